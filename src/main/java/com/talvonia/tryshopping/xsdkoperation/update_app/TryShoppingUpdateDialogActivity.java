/*
 * Shows the update prompt as a dialog-style activity started by the update service, or triggers a
 * download directly for a silent update. initView reads the version details from intent extras and
 * shows or hides the message, version line and cancel button. Pressing update sends a download
 * broadcast and closes the activity. Pressing cancel sends a decline broadcast, and the service
 * saves the server version code on receiving it.
 */
package com.talvonia.tryshopping.xsdkoperation.update_app;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.talvonia.tryshopping.R;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XConstants;
import hyl.xsdk.sdk.framework.view.activity.XActivity_transparent_insteadOf_Dialog_PopWindow;

/**
 * Describe：提示框形式升级
 */
public class TryShoppingUpdateDialogActivity extends XActivity_transparent_insteadOf_Dialog_PopWindow
        implements ActivityCompat.OnRequestPermissionsResultCallback, Android_API.PermissionGrant {

    /**
     * Filled from intent extras in initView; ok is fixed text rather than read from the intent.
     */
    public int updateType;
    public String message;
    public long serviceVersionCode;
    public String serviceVersionName;
    public String ok;
    public String cancel;

    @Override
    public int getContentView() {
        return R.layout.x_tryshopping_update_dialog;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_warn_dialog_ok, R.id.iv_warn_dialog_cancel};
    }

    @Override
    public void initView() {
        // 请求权限
        api.requestPermission(this, 6, this);
        // Both permission results come back through onRequestPermissionsResult.
        api.requestPermission(this, 5, this);
        setView();
        //receiver intent
        Intent intent = getIntent();
        // Extras are read under keys "0" to "5" in the same order as the values the service passes
        // when starting this activity; key "4" is not read.
        updateType = intent.getIntExtra("0", -1);
        message = intent.getStringExtra("1");
        serviceVersionCode = intent.getLongExtra("2", -1);
        serviceVersionName = intent.getStringExtra("3");
        ok = "立即更新";
        cancel = intent.getStringExtra("5");
        L.sdk("updateType=" + updateType);
        // Values 0 and 1 show the dialog; any other value, including the -1 default, downloads
        // without showing it.
        if (updateType == 0 || updateType == 1) {//强制更新or非强制
            // An empty message returns here, leaving the version line and both buttons as the
            // layout defines them.
            if (TextUtils.isEmpty(message)) return;
            L.sdk("message=" + message);
            setTextView(R.id.tv_message, message);
            //version
            if (serviceVersionCode != -1) {
                setTextView(R.id.tv_message2, "版本:" + serviceVersionName);
            } else {
                getTextView(R.id.tv_message2).setVisibility(View.GONE);
            }
            //ok
            if (!TextUtils.isEmpty(ok)) {
                getTextView(R.id.tv_warn_dialog_ok).setVisibility(View.VISIBLE);
                setTextView(R.id.tv_warn_dialog_ok, ok);
            } else {
                getTextView(R.id.tv_warn_dialog_ok).setVisibility(View.GONE);
            }
            //cancel
            if (!TextUtils.isEmpty(cancel)) {
                getImageView(R.id.iv_warn_dialog_cancel).setVisibility(View.VISIBLE);
            } else {
                getImageView(R.id.iv_warn_dialog_cancel).setVisibility(View.GONE);
            }

        } else {
            L.sdk("静默升级start to download app;");
            downloadApp();
        }
    }

    private void setView() {
        setXTitleBar_Hide();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_warn_dialog_ok://立即更新
                downloadApp();
                // Finishing right after the broadcast closes the prompt once the download is
                // requested.
                finish();
                break;
            case R.id.iv_warn_dialog_cancel://取消
                // The service's receiver saves the current server code on this broadcast, so the
                // same optional version is not offered again.
                notUpdateCurrentVersion();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored, so the dialog closes only through its buttons; for a forced update that
        // means only the update button.
        return;
    }

    public void downloadApp() {
        api.sendBroadcastSerializable(api.getAppName()+XConstants.Broadcast_Action_To_Download_CurrentVersion_App);
    }

    public void notUpdateCurrentVersion() {
        api.sendBroadcastSerializable(api.getAppName()+XConstants.Broadcast_Action_Not_To_Update_CurrentVersion_App);
    }

    /**
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to api with this activity as the grant callback.
        api.requestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // A granted permission is only logged.
        L.sdk("获取权限成功 requestCode=" + requestCode);
    }
}
