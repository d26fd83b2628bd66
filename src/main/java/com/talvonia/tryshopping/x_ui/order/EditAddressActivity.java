/*
 * Shows the receiver's name, phone and address from extras "0", "1" and "2" so they can be edited.
 * On confirm, it rejects any empty field with a message, then passes the three current values, in
 * that order, to api.startActivityWithResultSerializable.
 */
package com.talvonia.tryshopping.x_ui.order;

import android.text.TextUtils;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

/**
 * 编辑收货地址
 */
public class EditAddressActivity extends XBaseActivity {

    @Override
    public int getContentView() {
        return R.layout.a_activity_edit_addrsss;
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("修改收货地址");

        String name = getIntent().getStringExtra("0");
        String phone = getIntent().getStringExtra("1");
        String address = getIntent().getStringExtra("2");

        setTextView(R.id.tv_name, name);
        setTextView(R.id.tv_phone, phone);
        setTextView(R.id.tv_address, address);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.bt_bottom_ok};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.bt_bottom_ok) {
            // The fields are checked in order, so only the first empty one is reported.
            if (TextUtils.isEmpty(getStringByEditText(R.id.tv_name))) {
                toast("请输入收货人姓名");
                return;
            }
            if (TextUtils.isEmpty(getStringByEditText(R.id.tv_phone))) {
                toast("请输入收货人手机号码");
                return;
            }
            if (TextUtils.isEmpty(getStringByEditText(R.id.tv_address))) {
                toast("请输入收货地址");
                return;
            }
            api.startActivityWithResultSerializable(activity, getStringByEditText(R.id.tv_name), getStringByEditText(R.id.tv_phone), getStringByEditText(R.id.tv_address));
        }
    }
}
