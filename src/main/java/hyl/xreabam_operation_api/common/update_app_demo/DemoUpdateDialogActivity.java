/*
 * Shows a transparent dialog-style prompt for an app update. It reads the update type, message,
 * version code and name, and cancel label from intent extras keyed "0" to "5". For types 0 and 1
 * it fills the message, version line, confirm button and optional cancel icon. Any other type
 * sends the download request at once. Each button sends a broadcast prefixed with the app name and
 * then closes the activity, and the back key is ignored.
 */
package hyl.xreabam_operation_api.common.update_app_demo;

import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;

import hyl.xreabam_operation_api.R;
import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XConstants;
import hyl.xsdk.sdk.framework.view.activity.XActivity_transparent_insteadOf_Dialog_PopWindow;

public class DemoUpdateDialogActivity extends XActivity_transparent_insteadOf_Dialog_PopWindow implements
        ActivityCompat.OnRequestPermissionsResultCallback,
        Android_API.PermissionGrant {
    /**
     * Filled from intent extras in initView.
     */
    public int updateType;
    public String message, ok, cancel;
    public long serviceVersionCode;
    public String serviceVersionName;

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
        // Requests two permissions before reading extras. The results return through
        // onRequestPermissionsResult.
        api.requestPermission(this, 6, this);
        api.requestPermission(this, 5, this);
        setView();

        //获取传递过来的数据
        updateType = getIntent().getIntExtra("0", -1);
        message = getIntent().getStringExtra("1");
        // Defaults to -1 when the extra is missing, which hides the version line below.
        serviceVersionCode = getIntent().getLongExtra("2", -1);
        serviceVersionName = getIntent().getStringExtra("3");
        // Fixed text that ignores extra "4", so the confirm button is always shown for types 0 and
        // 1.
        ok = "立即更新";
        // The important-update path in the demo service sends null here, so the cancel icon is
        // hidden below.
        cancel = getIntent().getStringExtra("5");

        L.sdk("updateType=" + updateType);
        //是否应该显示对话框? 强制升级不关闭;手动升级关闭;静默升级不显示;
        if (updateType == 0 || updateType == 1) {
            // An empty or missing message returns early and leaves the layout defaults showing.
            if (TextUtils.isEmpty(message))
                return;

            L.sdk("message=" + message);
            setTextView(R.id.tv_message, message);
            if (serviceVersionCode != -1)
                setTextView(R.id.tv_message2, "版本:" + serviceVersionName);
            else
                getTextView(R.id.tv_message2).setVisibility(View.GONE);

            if (!TextUtils.isEmpty(ok)) {
                getTextView(R.id.tv_warn_dialog_ok).setVisibility(View.VISIBLE);
                setTextView(R.id.tv_warn_dialog_ok, ok);
            } else
                getTextView(R.id.tv_warn_dialog_ok).setVisibility(View.GONE);

            if (!TextUtils.isEmpty(cancel)) {
                getImageView(R.id.iv_warn_dialog_cancel).setVisibility(View.VISIBLE);
            } else
                getImageView(R.id.iv_warn_dialog_cancel).setVisibility(View.GONE);

        } else {
            L.sdk("静默升级start to download app;");
            // Starts the download without filling any views.
            downloadApp();
        }
    }


    private void setView() {
        setXTitleBar_Hide();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_warn_dialog_ok) {
            // Sends the download request, then closes the dialog.
            downloadApp();
            finish();
        } else if (id == R.id.iv_warn_dialog_cancel) {
            // Tells the service to record this version as declined, then closes the dialog.
            notUpdateCurrentVersion();
            finish();
        }
    }

    /**
     * Doesn't call super, so back does nothing and only the buttons can close the dialog.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }


    // 马上升级
    public void downloadApp() {
        // The action is the app name joined with the constant, so receivers must register that
        // same joined string.
        api.sendBroadcastSerializable(api.getAppName() + XConstants.Broadcast_Action_To_Download_CurrentVersion_App);
    }

    // 不更新当前版本应用
    public void notUpdateCurrentVersion() {
        api.sendBroadcastSerializable(api.getAppName() + XConstants.Broadcast_Action_Not_To_Update_CurrentVersion_App);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands results to api, with this activity as the PermissionGrant callback.
        api.requestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        L.sdk("获取权限成功 requestCode=" + requestCode);
    }
}
