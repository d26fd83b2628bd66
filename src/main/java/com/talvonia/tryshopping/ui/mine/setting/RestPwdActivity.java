/*
 * Second step of password recovery. It takes vCode and uCode from the intent and checks the two
 * typed passwords. It then hashes both passwords and sends a RestPwdTask that carries both hashes
 * and the two codes. A normal response ends the screen with OkFinish.
 */
package com.talvonia.tryshopping.ui.mine.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.mine.RestPwdRequest;
import com.talvonia.tryshopping.entity.response.mine.RestPwdResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.Hash;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import hyl.xsdk.sdk.api.android.utils.XStringUtils;

public class RestPwdActivity extends BaseActivity {

    EditText pwd;

    EditText loginPwd;

    private String vCode;
    private String uCode;

    /**
     * The parameter order is vCode then uCode, the reverse of RestPwdTask's constructor, so
     * callers must keep the two apart.
     */
    public static Intent createIntent(Context context,String vCode,String uCode) {
        return new Intent(context,RestPwdActivity.class).putExtra("vCode",vCode).putExtra("uCode",uCode);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("重置密码");
        Intent intent=getIntent();
        // Both codes come only from the extras; getStringExtra returns null for a missing extra,
        // and that null is passed to the request unchanged.
        vCode=intent.getStringExtra("vCode");
        uCode=intent.getStringExtra("uCode");
    }

    @Override
    protected int getContentView() {
        return R.layout.rest_pwd;
    }

    public void OnClick_Sub(){
        String pwdStr=pwd.getText().toString();
        String loginPwdStr=loginPwd.getText().toString();
        if(!Utils.VerifyNotEmptyAndShowToast(pwd,loginPwd))
            return;

        if(!pwdStr.equals(loginPwdStr)){
            toast("两次密码输入不一致");
            return;
        }

        // The checks run in order: non-empty, equal, length 6 to 20 inclusive, then letters and
        // digits only. For example, "abc12" (5 chars) gets the length toast, and "abc_1234" (8
        // chars) fails the character pattern.
        int len=loginPwdStr.length();
        if(len>=6&&len<=20){
            if(!XStringUtils.check(loginPwdStr,"[0-9a-zA-Z]*")){
                toast("请输入英文字母或数字的密码");
                return;
            }
        }else {
            toast("请输入6~20位英文字母或数字的密码");
            return;
        }

         // Both strings are equal at this point, so the two hashes match; loginPwd is read again
         // from the field instead of reusing loginPwdStr.
         new RestPwdTask(Hash.md5(pwdStr),Hash.md5(loginPwd.getText().toString()),uCode,vCode).send();
    }

    private class RestPwdTask extends AsyncHttpTask<RestPwdResponse> {

        private String password;
        private String rPassword;
        private String uCode;
        private String vCode;

        public RestPwdTask(String password,String rPassword,String uCode,String vCode) {
            this.password=password;
            this.rPassword=rPassword;
            this.uCode=uCode;
            this.vCode=vCode;
        }

        @Override
        public void onNormal(RestPwdResponse res) {
            super.onNormal(res);
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            return new RestPwdRequest(password,rPassword,uCode,vCode);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            // Unlike the other tasks in these screens, this one calls super before showing or
            // hiding the loading indicator.
            super.onStart();
            showLoading();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dismissLoading();
        }
    }
}
