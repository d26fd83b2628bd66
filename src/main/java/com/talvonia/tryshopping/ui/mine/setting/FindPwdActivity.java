/*
 * Runs the first step of password recovery. The user asks the server to send a message code to a
 * phone number, then submits the phone number and the code, and the server's answer opens
 * RestPwdActivity. SendMessageTask and ForgetPwdTask carry the two requests. timerUtil is tied to
 * the send button: it starts after a code has been sent and is cancelled when the screen is
 * destroyed. When the reset screen returns RESULT_OK for request 1000, this screen closes as well.
 */
package com.talvonia.tryshopping.ui.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageCommonRequest;
import com.talvonia.tryshopping.entity.request.mine.ForgetPwdRequest;
import com.talvonia.tryshopping.entity.response.ForgetPwdResponse;
import com.talvonia.tryshopping.entity.response.message.SendMessageCommonResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CountTimerUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class FindPwdActivity extends BaseActivity {

    /**
     * The phone string travels as the phoneStr extra, and initView reads it back into the phone
     * field.
     */
    public static Intent createIntent(Context context,String phoneStr) {
        return new Intent(context,FindPwdActivity.class).putExtra("phoneStr", phoneStr);
    }

    EditText phone;

    EditText msg;

    TextView tvSend;

    private CountTimerUtil timerUtil;

    @Override
    protected int getContentView() {
        return R.layout.find_pwd;
    }

    @Override
    protected void onDestroy() {
        // The timer is created only in initView, so the null check covers a destroy that comes
        // before that; cancelling it stops the timer along with the screen.
        if (timerUtil != null) {
            timerUtil.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();

        setTitle("找回密码");
        phone.setText(getIntent().getStringExtra("phoneStr"));

        // If a number is already filled in, focus and the cursor move to the code field, since the
        // code is all that is left to type.
        if (StringUtil.isNotEmpty(phone.getText().toString())) {
            msg.setFocusable(true);
            msg.setFocusableInTouchMode(true);
            msg.requestFocus();
            msg.requestFocusFromTouch();
            msg.setSelection(msg.getText().length());//将光标移至文字末尾
        }

        // Built once with tvSend, 60000 and 1000; it is not started here, only after a send
        // succeeds.
        timerUtil = new CountTimerUtil(60000l, 1000l, tvSend);
    }

    public void OnClick_Send() {
        if (!Utils.isPhone(phone.getText().toString())) {
            toast("请输入正确手机号码");
            return;
        }
        new SendMessageTask().send();
    }

    public void OnClick_submit() {
        if (!Utils.isPhone(phone.getText().toString())) {
            toast("请输入正确手机号码");
            return;
        }

        // The phone format is checked first and then the code must be non-empty; either failure
        // stops before any request is made.
        if (!Utils.VerifyNotEmptyAndShowToast(msg))
            return;

        new ForgetPwdTask(phone.getText().toString(), msg.getText().toString()).send();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;

        // 1000 is the request code used when ForgetPwdTask opens the reset screen; any other
        // result keeps this screen open so the user can try again.
        if (requestCode == 1000) {
            OkFinish();
        }
    }

    private class ForgetPwdTask extends AsyncHttpTask<ForgetPwdResponse> {

        /**
         * uCode holds the phone number and sCode holds the code the user typed, in the order
         * OnClick_submit passes them.
         */
        private String uCode;
        private String sCode;

        public ForgetPwdTask(String uCode, String sCode) {
            this.uCode = uCode;
            this.sCode = sCode;
        }

        @Override
        public void onNormal(ForgetPwdResponse res) {
            super.onNormal(res);

            if (isFinishing()) {
                return;
            }

            // The response's vcode and ucode go to the reset screen in that order, matching the
            // parameter order of createIntent.
            startActivityForResult(RestPwdActivity.createIntent(activity, res.getVcode(), res.getUcode()), 1000);
        }

        @Override
        protected BaseRequest getRequest() {
            return new ForgetPwdRequest(uCode, sCode);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }

    public class SendMessageTask extends AsyncHttpTask<SendMessageCommonResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(SendMessageCommonResponse res) {
            // The timer starts only on a normal response, so a failed send never starts it; the
            // server's result text is shown as a toast.
            timerUtil.start();
            toast(res.getResultString());
        }

        @Override
        protected BaseRequest getRequest() {
            // The phone number is read from the field when the request is built rather than
            // captured at click time, and it is sent with a fixed "F" flag.
            return new SendMessageCommonRequest(phone.getText().toString(), "F");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
