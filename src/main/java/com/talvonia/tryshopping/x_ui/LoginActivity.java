/*
 * Account-and-password login screen. initView restores the last account and, if one was stored,
 * the saved password. The bound handlers toggle password visibility, clear the account field and
 * flip the remember-password flag. Submitting checks both inputs, stores the account, and sends
 * LoginTask with the hashed password. On success LoginTask writes the session and profile to
 * LoginManager and preferences, then sends LoginInfoTask, whose success refreshes that state,
 * broadcasts UI updates and opens NavActivity.
 */
package com.talvonia.tryshopping.x_ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.common.LoginInfoRequest;
import com.talvonia.tryshopping.entity.request.common.LoginRequest;
import com.talvonia.tryshopping.entity.response.common.LoginInfoResponse;
import com.talvonia.tryshopping.entity.response.common.LoginResponse;
import com.talvonia.tryshopping.ui.RegisterActivity;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.mine.setting.FindPwdActivity;
import com.talvonia.tryshopping.util.Hash;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.xsdkoperation.AppConstants;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

/**
 * 帐号密码登录界面
 */
public class LoginActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, Android_API.PermissionGrant {

    /**
     * Request code for the registration screen; onActivityResult matches it to fill in the new
     * account.
     */
    private final int REGISTER = 1000;

    EditText mobile;
    EditText pwd;
    ImageView showPwd;
    ImageView del;
    RelativeLayout layout;
    TextView subTxt;
    LinearLayout register;
    LinearLayout submit;
    TextView restPwd;
    ImageView ivRemeberpsw;
    /**
     * True while OnClick_ClearPwd has the password shown as plain text; each tap flips it.
     */
    private boolean isFlag = false;
    /**
     * Set in initView from whether a password is stored and toggled by onClick_RemeberPsw. loginOn
     * reads it to decide whether to save the password, and LoginTask passes it on to apii.
     */
    private boolean isRemeberPsw = false;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.a_activity_login;
    }

    @Override
    protected void initView() {

        String brand = api.getDeviceBRAND();
        String model = api.getDeviceMODEL();
        String MANUFACTURER = api.getDeviceMANUFACTURER();
        L.sdk("-----------------brand=" + brand);
        L.sdk("-----------------model=" + model);
        L.sdk("-----------------MANUFACTURER=" + MANUFACTURER);

        // These keys are written by loginOn, so they hold what was entered at the last submit.
        String username = PreferenceUtil.getString("log_user");
        String password = PreferenceUtil.getString("password");

		// With a stored account, focus goes to the password field so the user only has to type the
		// password.
		if (!"".equals(username)) {
			pwd.setFocusable(true);
			pwd.setFocusableInTouchMode(true);
			pwd.requestFocus();
			pwd.requestFocusFromTouch();
			pwd.setSelection(pwd.getText().length());
		}

        mobile.setText(username);
        // A stored password both fills the field and checks the remember toggle. For example, a
        // stored "abc" gives a checked box and a filled field, while an empty value leaves the box
        // unchecked and the field blank.
        if (StringUtil.isNotEmpty(password)) {
            isRemeberPsw = true;
            ivRemeberpsw.setSelected(true);
            pwd.setText(password);
        }else {
            isRemeberPsw = false;
            ivRemeberpsw.setSelected(false);
        }
        // Shows the delete icon when a restored account is present.
        if (mobile.getText().toString().length() > 0) {
            del.setVisibility(View.VISIBLE);
        }

        // Lets the keyboard's Done key on the password field submit the form.
        pwd.setOnEditorActionListener(editorActionListener);
        try {
            // appVersion comes from the package's versionName and is sent in LoginRequest; it
            // stays null if the lookup throws.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //申请一个或多个权限
        api.requestMultiPermissions(this, this);
    }

    //未登录时销毁则发送未登录广播
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The "unlogin" broadcast goes out only when the screen closes without an active session.
        if (!LoginManager.isLogin()) {
            AppBridge.sendLocalBroadcast(new Intent("unlogin"));
        }
    }

    /**
     * Switches between masked and plain text. Example: with isFlag false, a tap shows the text,
     * sets the yanjing_hight icon and makes isFlag true; the next tap reverses all three.
     */
    public void OnClick_ClearPwd() {
        if (isFlag) {
            //隐藏密码
            pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

            showPwd.setImageResource(R.mipmap.yanjing_normal);
            isFlag = false;
        } else {
            //显示密码
            pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showPwd.setImageResource(R.mipmap.yanjing_hight);
            isFlag = true;
        }
        pwd.postInvalidate();
        // Moves the cursor to the end of the text after the display method changes.
        CharSequence text = pwd.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    /**
     * Clears the account and hides the delete icon, then returns focus to the account field for
     * new input.
     */
    public void OnClick_Del() {
        mobile.setText("");
        del.setVisibility(View.GONE);
        mobile.setFocusable(true);
        mobile.setFocusableInTouchMode(true);
        mobile.requestFocus();
    }

    /**
     * Called by the binder's text watcher after each edit, so the delete icon is visible only
     * while the account text is non-empty.
     */
    public void OnTextChanged_ShowDel() {
        if (mobile.getText().toString().length() > 0) {
            del.setVisibility(View.VISIBLE);
        } else {
            del.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the account first, then the password; the first empty one shows a toast and stops the
     * submit.
     */
    public void OnClick_Submit() {

        if (TextUtils.isEmpty(mobile.getText())) {
            toast("\u8bf7\u8f93\u5165\u767b\u5f55\u8d26\u53f7");
            return;
        }
        if (TextUtils.isEmpty(pwd.getText())) {
            toast("\u8bf7\u8f93\u5165\u767b\u5f55\u5bc6\u7801");
            return;
        }

        // Compares with the previously stored account before loginOn overwrites it.
        // StockUtil.clearAll runs only when they differ; for example, stored "a" with typed "b"
        // clears, and typed "a" does not.
        String oldName = PreferenceUtil.getString("log_user");
        if (!oldName.equals(mobile.getText().toString())) {
            StockUtil.clearAll();
        }

        loginOn();
    }


    public void OnClick_Register() {
        // Empties the password before registering; a successful registration returns the account
        // in the "item" extra.
        pwd.setText("");
        startActivityForResult(RegisterActivity.createIntent(activity), REGISTER);
    }

    public void OnClick_Rest() {
        // Passes the account text typed so far to the password-reset screen.
        startActivity(FindPwdActivity.createIntent(activity, mobile.getText().toString()));
    }

    /**
     * Only flips the flag and icon; nothing is stored until loginOn runs.
     */
    public void onClick_RemeberPsw() {
        if (!isRemeberPsw) {
            ivRemeberpsw.setSelected(true);
            isRemeberPsw = true;
        } else {
            ivRemeberpsw.setSelected(false);
            isRemeberPsw = false;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling registration leaves the account
        // field unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REGISTER:
                mobile.setText(data.getStringExtra("item"));
                break;
        }
    }

    private String appVersion;
    /**
     * Handed to LoginManager.verifyLogin2Task when a login fails with code 9999.
     */
    private Runnable task;

    /**
     * 登录任务
     */
    public class LoginTask extends AsyncHttpTask<LoginResponse> {

        private String username;
        private String password;
        private String jpushRegId;

        /**
         * pwd is expected in hashed form, as loginOn passes the Hash.md5 output.
         */
        public LoginTask(String username, String pwd, String jpushId) {
            this.username = username;
            this.password = pwd;
            this.jpushRegId = jpushId;
        }

        @Override
        protected BaseRequest getRequest() {
            // appVersion is read from the activity when the request is built; "phone_android" is
            // sent as a fixed value.
            return new LoginRequest(username, password, appVersion, jpushRegId, "phone_android");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(LoginResponse res) {
            String serverAddress = res.getDataLine().getServerAddress();
            String zuulServerAddress = res.getDataLine().zuulServerAddress;
            L.sdk("---zuulServerAddress=" + zuulServerAddress);
            // Any address that is empty or does not start with "http" is replaced by the fixed
            // fallback, for example a bare host name. The same check is applied to
            // zuulServerAddress below.
            if (TextUtils.isEmpty(serverAddress) || !serverAddress.startsWith("http")) {
                serverAddress = "http://127.0.0.1";
            }
            if (TextUtils.isEmpty(zuulServerAddress) || !zuulServerAddress.startsWith("http")) {
                zuulServerAddress = "http://127.0.0.1";
            }
           //--------------------------用户信息成功的保存-----------------------------
            PreferenceUtil.removeString("IM_TOKEN");
            // These setters change LoginManager in memory; LoginManager.save() below persists
            // them.
            LoginManager.setSessionToken(res.getDataLine().getTokenId());
            LoginManager.setUserCode(res.getDataLine().getUserCode());
            LoginManager.setUserName(res.getDataLine().getUserName());
            LoginManager.setUserAudit(res.getDataLine().getUserStatus());
            LoginManager.setCompanyName(res.getDataLine().getCompanyName());
            LoginManager.setCompanyId(res.getDataLine().getCompanyId());
            LoginManager.setUserType(res.getDataLine().getUserType());
            LoginManager.setUserTypeName(res.getDataLine().userTypeName);
            // HOST_Dy receives the checked address, so it is never empty.
            AppConstants.HOST_Dy = serverAddress;
		    PreferenceUtil.setString("user_url", serverAddress);
            PreferenceUtil.setString("AUDIT", res.getDataLine().getUserStatus());
            PreferenceUtil.setString("COMPANYNAME", res.getDataLine().getCompanyName());
            PreferenceUtil.setString("GROUPNAME", res.getDataLine().getGroupName());
            PreferenceUtil.setString("groupId", res.getDataLine().getGroupId());
            PreferenceUtil.setString("CompanyId", res.getDataLine().getCompanyId());
            PreferenceUtil.setString("fid", res.getDataLine().getFid());//员工fid
            PreferenceUtil.setList("funConfigs", res.getDataLine().getFunConfigs());
            PreferenceUtil.setList("funs", res.getDataLine().getFuns());
            PreferenceUtil.setList("menus", res.getDataLine().getMenus());
            XSharePreferencesUtils.saveString("XBrandLogo", res.getDataLine().brandLogo);
            XSharePreferencesUtils.saveString("SP_DinghuoSelectAddressInfo", "");
            XSharePreferencesUtils.saveString("SP_guideSet", XJsonUtils.obj2String(res.getDataLine().guideSet));
            XSharePreferencesUtils.saveString("SP_LoginUserName", res.getDataLine().getUserName());
            XSharePreferencesUtils.saveString("SP_LoginUserId", res.getDataLine().getFid());//员工fid

            int merchantDeposit = res.getDataLine().merchantDeposit;
            // Stored as true only when merchantDeposit equals 1; any other value stores false.
            XSharePreferencesUtils.saveBoolean("SP_Shanghu_baozhengjin", merchantDeposit==1);//true or false

            // The whole response is serialized with Gson. username and password are this task's
            // fields, so the password passed here is the hashed one, and isRemeberPsw fills both
            // flag arguments.
            apii.saveAndInitAllLogInfo(new Gson().toJson(res), serverAddress,
                    zuulServerAddress, res.getDataLine().getTokenId(),
                    isRemeberPsw, isRemeberPsw, username, password);
            umeng_api.onProfileSignIn(res.getDataLine().getUserCode());
            LoginManager.save();
            // The "login" broadcast is sent after LoginManager.save(), so receivers read saved
            // state.
            AppBridge.sendLocalBroadcast(new Intent("login"));

            // The second request is sent only after this one succeeds, and navigation happens in
            // its handler.
            new LoginInfoTask().send();

        }

        @Override
        public void onError(int retCode, String errorInfo) {
            // verifyLogin runs for every error code. Code 9999 then goes to verifyLogin2Task with
            // task; any other code shows the server's errorInfo.
            LoginManager.verifyLogin(retCode);
			 if (9999 == retCode) {
					LoginManager.verifyLogin2Task(task);
				} else {
					toast(errorInfo);
				}
        }

        @Override
        public void onFinish() {
            // Paired with showLoading in onStart, so the loading indicator closes whether the
            // request succeeds or fails.
            dismissLoading();
        }

        @Override
        public void onStart() {
            showLoading();
        }
    }

    public class LoginInfoTask extends AsyncHttpTask<LoginInfoResponse> {

        @Override
        protected BaseRequest getRequest() {
            return new LoginInfoRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(final LoginInfoResponse res) {
            // Uses the same fallback check as LoginTask. This response overwrites the token and
            // profile set moments earlier, and it adds fields such as head image, location and
            // sex.
            String serverAddress = res.getServerAddress();
            if (TextUtils.isEmpty(serverAddress) || !serverAddress.startsWith("http")) {
                serverAddress = "http://127.0.0.1";
            }

            LoginManager.setSessionToken(res.getTokenId());
            LoginManager.setUserAudit(res.getUserStatus());
            LoginManager.setCompanyId(res.getCompanyId());
            LoginManager.setCompanyName(res.getCompanyName());
            LoginManager.setGroupName(res.getGroupName());
            LoginManager.setImageUrl(res.getHeadImageUrl());
            LoginManager.setUserType(res.getUserType());
            LoginManager.setUserTypeName(res.userTypeName);
            LoginManager.setLongitude(res.getLongitude());
            LoginManager.setLatitude(res.getLatitude());
            LoginManager.setSex(res.getSex());
            LoginManager.save();

            AppConstants.HOST_Dy = serverAddress;
            PreferenceUtil.setString("user_url", serverAddress);
            PreferenceUtil.setString("AUDIT", res.getUserStatus());
            PreferenceUtil.setString("COMPANYNAME", res.getCompanyName());
            PreferenceUtil.setString("GROUPNAME", res.getGroupName());
            PreferenceUtil.setString("userImage", res.getHeadImageUrl());
            PreferenceUtil.setString("companyQty", res.getCompanyQty());
            PreferenceUtil.setString("groupId", res.getGroupId());
            PreferenceUtil.setString("CompanyId", res.getCompanyId());
            PreferenceUtil.setString("coursePath", res.getCoursePath());


            //更新UI
			AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MANAGE_RECEIVER));// 更新manage
			// Each receiver constant gets its own broadcast; the Find receiver gets an empty "url"
			// extra.
			AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.SERVICE_RECEIVER));
			AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_RECEIVER));
			AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.Find_RECEIVER).putExtra("url", ""));


            // The token and server address are passed to apii before NavActivity starts.
            apii.saveAndInitTokenId(res.getTokenId());
            apii.saveAndInitServerUrl(serverAddress);
            api.startActivityClearAndNewTaskParcelable(NavActivity.class);

        }
    }

    //授权
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the permission results to api with this activity as the PermissionGrant callback;
        // the request was made at the end of initView.
        api.requestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionGranted(int permissionsCode) {
    }

    //软键盘完成按钮监听
    private TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        // Only the Done action is handled. It hides the keyboard, submits and returns true to
        // consume the event; other actions return false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            OnClick_Submit();
            return true;
        }
        return false;
    };


    //登录
    private void loginOn() {
        // The account is saved on every submit, before the request, so it is kept even if the
        // login fails. The password is saved only while remembering; otherwise null is written
        // under the same key.
        PreferenceUtil.setString("log_user", mobile.getText().toString());
        if (isRemeberPsw) {
            PreferenceUtil.setString("password", pwd.getText().toString());
        } else {
            PreferenceUtil.setString("password", null);
        }

        String jpushId = PreferenceUtil.getString("EXTRA_REGISTRATION_ID");
        L.sdk("----jpushId=" + jpushId);

        // Sends the account text and the Hash.md5 digest of the password, never the raw password
        // text.
        new LoginTask(mobile.getText().toString(),
        Hash.md5(pwd.getText().toString()), jpushId).send();
    }


    @Override
    public void onBackPressed() {
        // Back presses go to api's double-press helper with the toast text and 1500 instead of
        // closing the screen directly.
        api.goBackToScreenByDoubleClick("\u518d\u6309\u4e00\u6b21\u9000\u51fa.", 1500);
    }
}
