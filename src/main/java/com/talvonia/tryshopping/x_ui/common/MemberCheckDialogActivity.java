/*
 * Shows a dialog-style screen where a member proves identity, by an SMS code or by scanning a
 * member QR code, and hands the chosen method and entered value back. The allowed methods arrive
 * as JSON under intent key "0", with the phone under "1" and the order id under "2". setView
 * reveals one option row per supported code and picks a starting method, and uiCheckType redraws
 * the selection state each time checkType changes. The send button fires a SendMessageTask for the
 * SMS code, and the scan button launches ScanXActivity whose result fills the input field.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageRequest;
import com.talvonia.tryshopping.entity.response.SendMessageResponse;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Bean_DataJson_checkType;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Response_check_type;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.util.List;

/**
 * 功能描述：弹框
 */

public class MemberCheckDialogActivity extends XBaseActivity {

    /**
     * checkType holds "1" for the SMS code or "3" for the member QR code, and it drives
     * uiCheckType and the submitted result.
     */
    String memberPhone, orderId, checkType;
    boolean isBindMemberCard;
    EditText et_message;

    @Override
    public int getContentView() {
        return R.layout.a_activity_member_check_dialog;
    }

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_Hide();
        et_message = (EditText) getItemView(R.id.et_message);

        Response_check_type response_checkType = XJsonUtils.json2Obj(getIntent().getStringExtra("0"), Response_check_type.class);
        memberPhone = getIntent().getStringExtra("1");
        orderId = getIntent().getStringExtra("2");

        List<Bean_DataJson_checkType> DataJson = response_checkType.DataJson;
        // With no method list, the whole method section stays hidden and checkType remains null.
        if (DataJson != null && DataJson.size() != 0) {
            setVisibility(R.id.ll_checkType, View.VISIBLE);
            for (Bean_DataJson_checkType iitem : DataJson) {
                String code = iitem.code;
                // Each code only reveals its own row; code "2" and unknown codes show nothing
                // extra.
                if (code.equals("1")) {
                    // 手机验证码
                    setVisibility(R.id.layout_sjCheckCode, View.VISIBLE);
                } else if (code.equals("2")) {
                    // 无需显示额外选项
                } else if (code.equals("3")) {
                    // 会员二维码验证码
                    setVisibility(R.id.layout_memberQrCode, View.VISIBLE);
                    continue;
                }
            }
            // The server's default wins when present; otherwise the first listed code is used.
            // With an empty payDefault and codes ["3","1"], checkType becomes "3".
            checkType = response_checkType.payDefault;
            if (TextUtils.isEmpty(checkType)) {
                checkType = DataJson.get(0).code;
            }
            L.sdk("----默认值checkType=" + checkType);
            uiCheckType();
        } else {
            setVisibility(R.id.ll_checkType, View.GONE);
        }
    }

    private void uiCheckType() {
        L.sdk("---checkType=" + checkType);
        // A null checkType hides the input row, so no code can be entered or sent.
        if (checkType != null) {
            setVisibility(R.id.ll_sendCode, View.VISIBLE);
            if (checkType.equals("1")) {
                setImageView(R.id.iv_sjCheckCode, R.mipmap.d_xuanzhong);
                setImageView(R.id.iv_memberQrCode, R.mipmap.d_weixuanzhong);
                setVisibility(R.id.iv_scanMemberQrCode, View.GONE);

                setVisibility(R.id.tv_send, View.VISIBLE);
                // Each switch clears the field, so input typed for one method is not carried over
                // to the other.
                et_message.setText("");
                et_message.setHint("请输入验证码");
                et_message.setHintTextColor(Color.parseColor("#999999"));

            } else if (checkType.equals("3")) {
                setImageView(R.id.iv_sjCheckCode, R.mipmap.d_weixuanzhong);
                setImageView(R.id.iv_memberQrCode, R.mipmap.d_xuanzhong);
                setVisibility(R.id.iv_scanMemberQrCode, View.VISIBLE);

                setVisibility(R.id.tv_send, View.GONE);
                et_message.setText("");
                et_message.setHint("请扫描会员二维码");
                et_message.setHintTextColor(Color.parseColor("#999999"));
            }

        } else {
            setVisibility(R.id.ll_sendCode, View.GONE);
        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_close, R.id.layout_sjCheckCode, R.id.layout_memberQrCode, R.id.tv_send, R.id.ll_cancel, R.id.ll_submit, R.id.iv_scanMemberQrCode};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_scanMemberQrCode: {
                // Request code 222 is matched in onActivityResult to put the scanned value into
                // the field.
                api.startActivityForResultSerializable(activity, ScanXActivity.class, 222, "memberQrCode");
                break;
            }
            case R.id.iv_close:
            case R.id.ll_cancel:
                finish();
                break;
            case R.id.tv_send:
                new SendMessageTask().send();
                break;
            case R.id.ll_submit: {
                if (TextUtils.isEmpty(getStringByEditText(R.id.et_message))) {
                    toast("请输入验证内容");
                    break;
                }
                // Runs only with non-empty input, and the current method code goes along with the
                // text so both travel back together.
                api.startActivityWithResultSerializable(activity, checkType, getStringByEditText(R.id.et_message));
                break;
            }
            case R.id.layout_sjCheckCode: {
                // The redraw runs only when the method actually changes, because uiCheckType
                // clears the field and a tap on the already selected option would otherwise erase
                // typed input.
                if (!checkType.equals("1")) {
                    checkType = "1";
                    uiCheckType();
                }
                break;
            }
            case R.id.layout_memberQrCode: {
                if (!checkType.equals("3")) {
                    checkType = "3";
                    uiCheckType();
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan from request 222 is used; its value, read from extra "0",
        // replaces whatever was typed.
        if (resultCode == RESULT_OK && requestCode == 222) {
            String memberQr = data.getStringExtra("0");
            L.sdk("-----222 memberQr=" + memberQr);
            et_message.setText(memberQr);
        }
    }

    /**
     * A new instance is made for each tap on the send button; onStart and onFinish bracket the
     * request with the loading indicator, and onNormal shows the server's result text.
     */
    public class SendMessageTask extends AsyncHttpTask<SendMessageResponse> {

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        public void onNormal(SendMessageResponse res) {
            toast(res.getResultString());
        }

        @Override
        protected BaseRequest getRequest() {
            String msgType = "V";
            // The request is built from the phone and order id read from the intent in setView.
            return new SendMessageRequest(memberPhone, msgType, orderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
