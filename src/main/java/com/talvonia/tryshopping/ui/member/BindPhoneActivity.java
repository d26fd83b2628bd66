/*
 * Collects a phone number, an optional SMS code and, depending on the launch extras, a member name
 * and birthday, then submits them to bind the phone. initView reads the extras, toggles rows, and
 * asks the server whether an SMS code is required, storing the answer in isNeedMsgCode. onClick
 * validates input and starts one of two tasks. SendMessageTask starts the resend countdown on
 * success, and BindPhoneTask returns the entered phone to the caller on success. The tag extra
 * also decides whether a birthday is required and sent.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.BindPhoneRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageRequest;
import com.talvonia.tryshopping.entity.response.SendMessageResponse;
import com.talvonia.tryshopping.entity.response.member.BindPhoneResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CountTimerUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.xsdkoperation.entity.member.renzheng.Response_memberneedcheckcode;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

/**
 * 绑定手机  认证会员
 */
public class BindPhoneActivity extends BaseActivity {

    EditText etPhone;
    EditText etMessage;
    TextView tvSend;
    LinearLayout llMemberName;
    LinearLayout layout_checkcode;
    ImageView ivLine;
    TextView tvSubmit;

    /**
     * Set from the launch Intent in initView. id goes into both requests, and a non-empty entrance
     * switches the screen into the member-name mode, which also requires etMemberName on submit.
     */
    private String id;
    private String tag;
    private String entrance;
    private CountTimerUtil timerUtil;
    TextView tv_birthday;

    EditText etMemberName;
    private String memberName;
    View layout_birthday;

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onDestroy() {
        // timerUtil is only created in initView, so it is checked before cancelling.
        if (timerUtil != null) {
            timerUtil.cancel();
        }
        super.onDestroy();
    }


    /**
     * Each extra is read back under the same key in initView; an extra that was never put reads
     * back as null.
     */
    public static Intent createIntent(Context context, String tag, String id, String entrance, String memberName) {
        return new Intent(context, BindPhoneActivity.class)
                .putExtra("tag", tag)
                .putExtra("id", id)
                .putExtra("entrance", entrance)
                .putExtra("memberName", memberName)
                ;
    }

    @Override
    protected void initView() {
        super.initView();
        // A countdown of 60000 ms ticking every 1000 ms, tied to tvSend. It is started only in
        // SendMessageTask.onNormal, after the server accepted a send.
        timerUtil = new CountTimerUtil(60000, 1000, tvSend);

        id = getIntent().getStringExtra("id");
        tag = getIntent().getStringExtra("tag");
        entrance = getIntent().getStringExtra("entrance");
        memberName = getIntent().getStringExtra("memberName");
        L.sdk("memberName=" + memberName);
        if (StringUtil.isNotEmpty(entrance)) {
            llMemberName.setVisibility(View.VISIBLE);
            ivLine.setVisibility(View.VISIBLE);
            tvSubmit.setText("确定");
        }
        etMemberName.setText(memberName);
        // A tag other than the two literals leaves layout_birthday as the layout declares it and
        // keeps the default title, yet onClick still demands a birthday for it.
        if ("绑定手机号".equals(tag)) {
            layout_birthday.setVisibility(View.GONE);
            setTitle("绑定手机号");
        } else if ("认证会员".equals(tag)) {
            layout_birthday.setVisibility(View.VISIBLE);
        }
        showLoading();
        apii.memberNeedCheckCode(activity, new XResponseListener<Response_memberneedcheckcode>() {
            @Override
            public void succeed(Response_memberneedcheckcode response) {
                dismissLoading();
                // Only the value 1 shows the code row and makes etMessage mandatory; any other
                // value hides it. Until this reply arrives isNeedMsgCode stays 0, so submit treats
                // the code as optional.
                isNeedMsgCode = response.isNeedMsgCode;
                if (isNeedMsgCode == 1) {
                    layout_checkcode.setVisibility(View.VISIBLE);
                } else {
                    layout_checkcode.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(int errorCode, String message) {
                dismissLoading();
                toast(message);
            }
        });


    }

    int isNeedMsgCode;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                if (Utils.VerifyNotEmptyAndShowToast(etPhone)) {
                    new SendMessageTask().send();
                }
                break;

            case R.id.tv_submit:
                // Every tag except the bind-phone literal, a null tag included, needs a birthday
                // picked first.
                if (!"绑定手机号".equals(tag) && TextUtils.isEmpty(tv_birthday.getText().toString().trim())) {
                    toast("请选择生日日期");
                    return;
                }
                // Accepts only exactly eleven characters beginning with 1, with no trimming.
                // "10000000000" passes, while a leading space or a ten-digit number is rejected.
                if (!etPhone.getText().toString().startsWith("1") || etPhone.getText().toString().length() != 11) {
                    toast("手机号码不正确");
                    return;
                }
                // With an entrance, the member name is always required and the code only when
                // isNeedMsgCode is 1. Without an entrance, only the code may be required, and if
                // it isn't, the task is sent with no further check.
                if (StringUtil.isNotEmpty(entrance)) {
                    if (isNeedMsgCode == 1) {
                        if (Utils.VerifyNotEmptyAndShowToast(etMemberName, etMessage)) {

                            new BindPhoneTask().send();
                        }
                    } else {
                        if (Utils.VerifyNotEmptyAndShowToast(etMemberName)) {
                            new BindPhoneTask().send();
                        }
                    }
                } else {
                    if (isNeedMsgCode == 1) {
                        if (Utils.VerifyNotEmptyAndShowToast(etMessage)) {
                            new BindPhoneTask().send();
                        }
                    } else {
                        new BindPhoneTask().send();
                    }
                }

                break;

            case R.id.layout_birthday:
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so one is added, and month and day are
                        // padded to two digits. For example, monthOfYear 2 and dayOfMonth 5 give
                        // the suffix -03-05, while monthOfYear 10 and dayOfMonth 12 give -11-12.
                        String selected = year + "-" + (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : monthOfYear + 1) + "-" + (dayOfMonth < 10 ? ("0" + dayOfMonth) : dayOfMonth);
                        tv_birthday.setText(selected);
                    }
                });
                break;
        }
    }

    //获取短信验证码
    public class SendMessageTask extends AsyncHttpTask<SendMessageResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(SendMessageResponse res) {
            // The countdown starts only once the server has accepted the send, not when the button
            // is tapped.
            timerUtil.start();
            toast(res.getResultString());
        }

        @Override
        protected BaseRequest getRequest() {
            return new SendMessageRequest(etPhone.getText().toString(), "M", id);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    //提交设置
    public class BindPhoneTask extends AsyncHttpTask<BindPhoneResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onNormal(BindPhoneResponse res) {
            super.onNormal(res);
            // Hands OkFinish an Intent carrying the submitted phone, as currently typed, under the
            // key data.
            OkFinish(new Intent().putExtra("data", etPhone.getText().toString()));
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            // The birthday is sent only for tags other than the bind-phone literal; otherwise null
            // goes in its place. The message code and member name are always sent as typed, even
            // when empty or hidden.
            String s = null;
            if (!"绑定手机号".equals(tag)) {
                s = tv_birthday.getText().toString();

            }
            return new BindPhoneRequest(id, etPhone.getText().toString(), etMessage.getText().toString(),
                    etMemberName.getText().toString(), s, null
            );
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
