/*
 * Lets the signed-in user change the login password. A submit click runs local checks on the three
 * inputs, then sends a request through an inner async HTTP task. The task shows a loading
 * indicator while it runs and builds the request from the field values. On success it logs the
 * user out, opens the login screen, clears the stored IM token and closes this screen. The view
 * binder fills the three fields before any click can reach OnClick_Pwd.
 */
package com.talvonia.tryshopping.ui.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.mine.UpdatePwdRequest;
import com.talvonia.tryshopping.entity.response.mine.UpdatePwdResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.Hash;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.LoginActivity;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XStringUtils;

public class UpdatePwdActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.setting_update_pwd;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, UpdatePwdActivity.class);
    }

    // Bound by UpdatePwdActivity$$ViewBinder
    EditText mobile;
    EditText loginWord;
    EditText loginWordConfirm;

    @Override
    protected void initView() {
        super.initView();

        setTitle("修改密码");
    }

    /**
     * The checks stop at the first failure and show a toast: all fields filled, both passwords
     * equal, length 6 to 20 inclusive, then only ASCII letters and digits. For example, "abc12"
     * fails on length and "abc123" passes.
     */
    public void OnClick_Pwd() {
        if (!Utils.VerifyNotEmptyAndShowToast(mobile, loginWord, loginWordConfirm))
            return;
        if (!loginWord.getText().toString().equals(loginWordConfirm.getText().toString())) {
            toast("两次密码输入不一致");
            return;
        }
        // Measuring only the confirm field is enough, because the equality check above has already
        // passed.
        int length = loginWordConfirm.getText().toString().length();
        if (length < 6 || length > 20) {
            toast("请输入6~20位英文字母或数字的密码");
            return;
        }
        L.sdk("loginWordConfirm=***");
        if (!XStringUtils.check(loginWordConfirm.getText().toString(), "[0-9a-zA-Z]*")) {
            toast("请输入英文字母或数字的密码");
            return;
        }

        new UpdatePwdTask().send();
    }

    private class UpdatePwdTask extends AsyncHttpTask<UpdatePwdResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(UpdatePwdResponse res) {
            super.onNormal(res);
            toast("密码修改成功，请重新登陆");
            LoginManager.logout();
            startActivity(LoginActivity.createIntent(activity));
            PreferenceUtil.setString("IM_TOKEN", null);
            finish();
        }

        @Override
        protected BaseRequest getRequest() {
            // Each field value, the mobile number included, is passed through Hash.md5 before it
            // goes into the request.
            return new UpdatePwdRequest(Hash.md5(mobile.getText().toString())
                    , Hash.md5(loginWord.getText().toString())
                    , Hash.md5(loginWordConfirm.getText().toString()));
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

}
