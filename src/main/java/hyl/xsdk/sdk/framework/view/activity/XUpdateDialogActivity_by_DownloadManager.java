/*
 * Shows an app-update prompt in a transparent activity, or skips the prompt and asks for a
 * download at once. initView reads the update type, message, server version and button labels from
 * intent extras keyed "0" to "5". Types 0 and 1 fill the dialog. Any other value, including the -1
 * default when the extra is absent, requests the download and closes. Neither button does the work
 * itself: downloadApp and notUpdateCurrentVersion only send broadcasts whose actions start with
 * the app name, and whatever receiver listens for them acts on them.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.text.TextUtils;
import android.view.View;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XConstants;

public class XUpdateDialogActivity_by_DownloadManager extends XActivity_transparent_insteadOf_Dialog_PopWindow {
    public String message;
    public String ok;
    public String cancel;
    /**
     * Holds -1 when the sender passed no version code; that value hides the version line.
     */
    public int serviceVersionCode;
    public String serviceVersionName;

    /**
     * 0 or 1 shows the dialog; every other value takes the silent-download path.
     */
    public int updateType;

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_update_app_activity_instendof_dialog_by_downloadmanager;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_warn_dialog_ok, R.id.tv_warn_dialog_cancel, R.id.tv_update_hide};
    }

    @Override
    public void initView() {
        setView();
        // An absent extra yields -1, which falls into the silent-download branch below.
        updateType = getIntent().getIntExtra("0", -1);
        message = getIntent().getStringExtra("1");
        serviceVersionCode = getIntent().getIntExtra("2", -1);
        serviceVersionName = getIntent().getStringExtra("3");
        ok = getIntent().getStringExtra("4");
        cancel = getIntent().getStringExtra("5");
        L.sdk("updateType=" + updateType);
        if (updateType == 0 || updateType == 1) {
            // An empty or null message returns before the version line and buttons are configured,
            // so they keep whatever the layout defines.
            if (TextUtils.isEmpty(message)) return;
            L.sdk("message=" + message);
            setTextView(R.id.tv_message, message);
            // Visibility depends on the version code, but the shown text comes from
            // serviceVersionName.
            if (serviceVersionCode != -1) {
                getTextView(R.id.tv_message2).setVisibility(View.VISIBLE);
                setTextView(R.id.tv_message2, "版本:" + serviceVersionName);
            } else {
                getTextView(R.id.tv_message2).setVisibility(View.GONE);
            }
            // Each button is hidden when its label is empty, so passing no cancel label leaves
            // only the confirm button.
            if (!TextUtils.isEmpty(ok)) {
                getTextView(R.id.tv_warn_dialog_ok).setVisibility(View.VISIBLE);
                setTextView(R.id.tv_warn_dialog_ok, ok);
            } else {
                getTextView(R.id.tv_warn_dialog_ok).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(cancel)) {
                getTextView(R.id.tv_warn_dialog_cancel).setVisibility(View.VISIBLE);
                setTextView(R.id.tv_warn_dialog_cancel, cancel);
            } else {
                getTextView(R.id.tv_warn_dialog_cancel).setVisibility(View.GONE);
            }
        } else {
            // any other update type: download silently without showing the dialog
            L.sdk("静默升级 start to download app;");
            // The download is requested before finish, so the broadcast goes out even though no UI
            // is ever shown.
            downloadApp();
            finish();
        }
    }

    private void setView() {
        setXTitleBar_Hide();
        setVisibility(R.id.layout_update_dialog, View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_warn_dialog_ok) {

            // Confirm sends two broadcasts in order, download then not-update, and then closes the
            // screen.
            downloadApp();
            notUpdateCurrentVersion();

            finish();
        } else if (id == R.id.tv_warn_dialog_cancel) {

            // Cancel sends only the not-update broadcast.
            notUpdateCurrentVersion();

            finish();
        }
    }

    public void downloadApp() {
        // Prefixing the app name makes the action string differ between apps that use these
        // constants.
        api.sendBroadcastSerializable(api.getAppName() + XConstants.Broadcast_Action_To_Download_CurrentVersion_App);
    }

    public void notUpdateCurrentVersion() {
        api.sendBroadcastSerializable(api.getAppName() + XConstants.Broadcast_Action_Not_To_Update_CurrentVersion_App);
    }
}
