/*
 * Edits one supplier delivery address passed in as extra "0" and hands the changed item back as
 * the activity result. Extra "1" decides whether the region can be re-picked through
 * AreaSelectActivity, and the item's allowEdit flag decides whether the street address is
 * editable. Region and default-flag changes go straight into the item, while the text fields are
 * copied in only on submit.
 */
package com.talvonia.tryshopping.x_ui.baojia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.pub.AreaSelectActivity;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_AddressInfo_GYS;

public class BaojiaAddressEditActivity extends XBaseActivity {

    @Override
    public void setView() {
        setXTitleBar_CenterText("修改收货信息");
        item = (Bean_AddressInfo_GYS) getIntent().getSerializableExtra("0");
        // Compared as an int below, so callers must supply this extra; 1 locks the region.
        isB2bFreight = (Integer) getIntent().getSerializableExtra("1");
        setTextView(R.id.tv_diqu, item.provinceName + item.cityName + item.regionName);
        setEditText(R.id.tv_address, item.conAddress);
        setEditText(R.id.tv_name, item.consignee);
        setEditText(R.id.tv_phone, item.consiPhone);
        setTextView(R.id.tv_receiveNetName, TextUtils.isEmpty(item.receiveNetName) ? "无" : item.receiveNetName);
        // With value 1 the region is greyed and gets no click listener, so the tv_diqu branch in
        // onClick is only reachable otherwise.
        if (isB2bFreight == 1) {
            getTextView(R.id.tv_diqu).setTextColor(Color.parseColor("#999999"));
        } else {
            getTextView(R.id.tv_diqu).setTextColor(Color.parseColor("#333333"));
            setViewOnClickListener(getTextView(R.id.tv_diqu));
        }
        // Only allowEdit 1 unlocks the street field; 0 or any other value greys and disables it.
        if (item.allowEdit == 1) {
            getEditText(R.id.tv_address).setEnabled(true);
            getEditText(R.id.tv_address).setTextColor(Color.parseColor("#333333"));
        } else {
            getEditText(R.id.tv_address).setEnabled(false);
            getEditText(R.id.tv_address).setTextColor(Color.parseColor("#999999"));
        }

        uiDefalut();
    }

    /**
     * Mirrors item.isDefault in the checkbox image: 1 is checked, anything else unchecked.
     */
    private void uiDefalut() {
        if (item.isDefault == 1) {
            setImageView(R.id.iv_checked, R.mipmap.jizhumima_hight);
        } else {
            setImageView(R.id.iv_checked, R.mipmap.jizhumima_normal);
        }
    }

    Bean_AddressInfo_GYS item;
    Integer isB2bFreight;

    @Override
    public int getContentView() {
        return R.layout.a_activity_baojia_address_edit;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.ll_submit, R.id.layout_setdefault};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        switch (vId) {
            case R.id.layout_setdefault:
                // Toggle: 0 becomes 1, and any other value becomes 0, so a stray value such as 2
                // resets to 0.
                if (item.isDefault == 0) {
                    item.isDefault = 1;
                } else {
                    item.isDefault = 0;
                }
                uiDefalut();
                break;
            case R.id.tv_diqu:
                startActivityForResult(AreaSelectActivity.createIntent(activity), 1000);
                break;
            case R.id.ll_submit:
                // Only the three text fields are copied back here; the region and the default flag
                // were already written into item when they changed.
                item.consignee = getStringByEditText(R.id.tv_name);
                item.consiPhone = getStringByEditText(R.id.tv_phone);
                item.conAddress = getStringByEditText(R.id.tv_address);
                // BaojiaAddressListActivity reads this result back under key "0".
                api.startActivityWithResultSerializable(activity, item);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 1000 matches the AreaSelectActivity request from onClick; the picked names replace the
        // item's region and its label.
        if (requestCode == 1000) {
            item.provinceName = data.getStringExtra("province");
            item.cityName = data.getStringExtra("city");
            item.regionName = data.getStringExtra("district");
            setTextView(R.id.tv_diqu, item.provinceName + item.cityName + item.regionName);
        }
    }
}
