/*
 * Creates or edits a price list on one form. setView decides the mode from the serialized item in
 * intent extra "0": if it is present, the form is prefilled and the title set for editing; if not,
 * the form is for adding. The OK button in the footer sends an update or an add request with the
 * entered name and a status of 1 or 0 from the switch. On success it broadcasts so the detail or
 * list screen can refresh, then finishes. On failure it shows the server's message.
 */
package com.talvonia.tryshopping.x_ui.jiageqingdan;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan.Bean_DataLine_jiageqingdan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.Map;

import org.apache.http.util.TextUtils;

public class AddOrEditJiageqingdanActivity extends XBaseActivity {
    /**
     * Starts from the "fid" preference and is replaced by the "id" extra of a result for request
     * code 3000.
     */
    String userId;

    @Override
    public int getContentView() {
        return R.layout.a_activity_add_jiageqingdan;
    }

    /**
     * Its checked state becomes the status sent to the server: 1 when checked, 0 otherwise.
     */
    SwitchCompat mSwitch;

    @Override
    public void setView() {
        setTextView(R.id.tv_userName, LoginManager.getUserName());
        userId = PreferenceUtil.getString("fid");

        mSwitch = findViewById(R.id.iv_status);
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        // A null value here means add mode. item1 decides both the title and which request the OK
        // button sends.
        item1 = (Bean_DataLine_jiageqingdan) getIntent().getSerializableExtra("0");
        if (item1 != null) {
            setEditText(R.id.et_qingdan_name, item1.priceName);
            // Any nonzero state turns the switch on. For example, a state of 2 shows as checked
            // and is saved back as 1.
            mSwitch.setChecked(item1.state != 0);
            setXTitleBar_CenterText("编辑价格清单");
        } else {
            setXTitleBar_CenterText("新增价格清单");
        }

        // The OK button's clicks go to this activity's onClick, because it is registered here and
        // not through getOnClickListenerViewIds.
        View bottombar = api.getView(activity, R.layout.c_button_ok);
        bottombar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_xFooterBar.addView(bottombar);
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Only the user-name view is registered through the base class. The footer button is wired
        // separately in setView.
        return new int[]{R.id.tv_userName};
    }

    Bean_DataLine_jiageqingdan item1;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_bottom_ok:
                // The check runs before showLoad, so an empty name never leaves the loading
                // indicator showing.
                if (TextUtils.isEmpty(getStringByEditText(R.id.et_qingdan_name))) {
                    toast("请输入清单名称");
                    return;
                }

                showLoad();
                if (item1 != null)
                //编辑
                {
                    // The record id comes from the "SP_JiageQingdanDetailId" shared preference,
                    // not from item1.
                    apii.updateSalePriceList(activity, XSharePreferencesUtils.getString("SP_JiageQingdanDetailId"),
                            getStringByEditText(R.id.et_qingdan_name), mSwitch.isChecked() ? 1 : 0,
                            LoginManager.getCompanyId(),
                            new XResponseListener2<BaseResponse_Talvonia>() {
                                @Override
                                public void succeed(BaseResponse_Talvonia resp, Map<String, String> headers) {

                                    // Each callback hides the loader, which balances the single
                                    // showLoad call above.
                                    hideLoad();

                                    //发送一个广播到价格清单详情页
                                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() +
                                            App.BroadcastReceiver_Action_update_jiageqingdanDetail,
                                            getStringByEditText(R.id.et_qingdan_name), mSwitch.isChecked() ? 1 : 0);

                                    finish();
                                }

                                @Override
                                public void failed(String errorCode, String errorMessage) {

                                    hideLoad();
                                    toast(errorMessage);
                                }
                            });
                } else
                //新增
                {
                    apii.addJiageqingdan(activity, getStringByEditText(R.id.et_qingdan_name),
                            mSwitch.isChecked() ? 1 : 0, LoginManager.getCompanyId(),
                            new XResponseListener2<BaseResponse_Talvonia>() {
                                @Override
                                public void succeed(BaseResponse_Talvonia resp, Map<String, String> headers) {

                                    hideLoad();

                                    //发送一个广播到价格清单列表页
                                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() +
                                            App.BroadcastReceiver_Action_update_jiageqingdanList);

                                    finish();
                                }

                                @Override
                                public void failed(String errorCode, String errorMessage) {

                                    hideLoad();
                                    toast(errorMessage);
                                }
                            });
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, and userId and the shown name stay as they
        // were.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 3000:
                // A result for request code 3000 must carry both an "id" extra and a "name" extra.
                userId = data.getStringExtra("id");
                setTextView(R.id.tv_userName, data.getStringExtra("name"));
                break;
        }
    }
}
