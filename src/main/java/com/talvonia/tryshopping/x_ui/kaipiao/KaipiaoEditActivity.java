/*
 * Shows a stored invoice profile and lets the user change only its email and delivery details.
 * setView reads the profile from the launching intent. It fills read-only text views with the
 * type, title, tax number and company bank data, and editable fields with the rest. Submitting
 * reuses the add request, identified by item.id, then broadcasts a list refresh and closes.
 */
package com.talvonia.tryshopping.x_ui.kaipiao;

import android.view.View;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Bean_DataLine_kaipiaoList;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;

import java.util.Map;

/**
 * 开票编辑信息
 */
public class KaipiaoEditActivity extends XBaseActivity {

    Bean_DataLine_kaipiaoList item;

    @Override
    public int getContentView() {
        return R.layout.a_activity_kaipiao_edit;
    }

    @Override
    public void setView() {
        // The profile arrives as a Serializable under the key "0"; setView dereferences it at
        // once, so the screen cannot start without it in the intent.
        item = (Bean_DataLine_kaipiaoList) getIntent().getSerializableExtra("0");
        setXTitleBar_CenterText("编辑开票信息");

        setTextView(R.id.tv_type, item.typeName);
        setTextView(R.id.tv_fptaitou, item.name);
        setTextView(R.id.tv_shuihao, item.taxpayerNumber);
        setTextView(R.id.tv_khyinhang, item.bank);
        setTextView(R.id.tv_yhzhanghao, item.bankAccount);
        setTextView(R.id.tv_zcdizhi, item.address);
        setTextView(R.id.tv_zcdianhua, item.phone);

        setEditText(R.id.et_email, item.email);
        setEditText(R.id.et_shdizhi, item.receivingAdress);
        setEditText(R.id.et_shoujianren, item.receivingName);
        setEditText(R.id.et_shoujihao, item.receivingPhone);

    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.bt_bottom_ok};
    }

    @Override
    public void onClick(final View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_bottom_ok:

                showLoad();
                // Only the email, delivery address, recipient, mobile number and item.id are sent;
                // every other argument, including the type and the default flag, goes as null. No
                // field is checked for emptiness before submitting.
                apii.kaipiaoAdd(activity, null, null, null
                        , null, null
                        , null, null
                        , null, null
                        , getStringByEditText(R.id.et_email)
                        , getStringByEditText(R.id.et_shdizhi), getStringByEditText(R.id.et_shoujianren), getStringByEditText(R.id.et_shoujihao)
                        , item.id, null, null//是否默认
                        , null, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                                hideLoad();
                                // KaipiaoListActivity listens for this same action string, so the
                                // list reloads with the edited values.
                                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_kaipiaoList);
                                finish();
                            }

                            @Override
                            public void failed(String reason_code, String reason) {
                                hideLoad();
                                toast(reason);
                            }
                        });
                break;

        }
    }


}
