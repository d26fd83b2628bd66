/*
 * Shows the same update prompt, but keeps the activity open to show download progress. initView
 * registers a receiver for failure, progress and completion broadcasts, and onDestroy unregisters
 * it. Confirm swaps the dialog panel for the progress panel and broadcasts a download request. The
 * receiver writes the percentage, turns the hide button into a retry button on failure, and closes
 * the screen on completion. isFailToDownload is shared between the receiver and onClick and
 * decides whether the hide button retries or closes.
 */
package hyl.xsdk.sdk.framework.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.operation.base.XConstants;

public class XUpdateDialogActivity_by_okhttp extends XActivity_transparent_insteadOf_Dialog_PopWindow {
    /**
     * Set by the failure broadcast and cleared when the hide button starts a retry.
     */
    private boolean isFailToDownload;

    public String message;
    public String ok;
    public String cancel;
    /**
     * Read with getLongExtra, so the sender must store a long under "2"; an Android Bundle returns
     * the -1 default when the stored value has another type.
     */
    public long serviceVersionCode;
    public String serviceVersionName;

    public int updateType;

    private ProgressBar progress_bar;

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_update_app_activity_instendof_dialog_by_okhttp;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_warn_dialog_ok, R.id.tv_warn_dialog_cancel, R.id.tv_update_hide};
    }

    @Override
    public void initView() {
        // Registration comes before any early return, so onDestroy always has a registered
        // receiver to remove.
        registerBroadcastReceiver();
        setView();
        updateType = getIntent().getIntExtra("0", -1);
        message = getIntent().getStringExtra("1");
        serviceVersionCode = getIntent().getLongExtra("2", -1L);
        serviceVersionName = getIntent().getStringExtra("3");
        ok = getIntent().getStringExtra("4");
        cancel = getIntent().getStringExtra("5");
        Log.d("HYLTAG", "updateType=" + updateType);
        if (updateType == 0 || updateType == 1) {
            // An empty message returns with the buttons left as the layout defines them.
            if (TextUtils.isEmpty(message)) return;
            Log.d("HYLTAG", "message=" + message);
            setTextView(R.id.tv_message, message);
            if (serviceVersionCode != -1L) {
                getTextView(R.id.tv_message2).setVisibility(View.VISIBLE);
                setTextView(R.id.tv_message2, "版本:" + serviceVersionName);
            } else {
                getTextView(R.id.tv_message2).setVisibility(View.GONE);
            }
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
            Log.d("HYLTAG", "start to download app;");
            downloadApp();
            // Finishing right away triggers onDestroy, which unregisters the receiver.
            finish();
        }
    }

    private void setView() {
        setXTitleBar_Hide();
        setVisibility(R.id.layout_update_dialog, View.VISIBLE);
        // The progress panel stays hidden until the user confirms.
        setVisibility(R.id.layout_update_progress, View.GONE);
        setTextView(R.id.tv_update_progress_title, "正在下载:");
        setTextView(R.id.tv_update_hide, "隐藏");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_warn_dialog_ok) {

            // The activity stays open after confirm; it closes on the completion broadcast or when
            // the user presses hide.
            setVisibility(R.id.layout_update_dialog, View.GONE);
            setVisibility(R.id.layout_update_progress, View.VISIBLE);
            downloadApp();

        } else if (id == R.id.tv_warn_dialog_cancel) {
            // Cancel sends the not-update broadcast and closes.
            api.sendBroadcastSerializable(XConstants.broadcast_action_not_update_currentVersion_app);
            finish();
        } else if (id == R.id.tv_update_hide) {
            // After a failure the hide button retries: it resets the flag and label and sends the
            // download request again.
            if (isFailToDownload) {
                isFailToDownload = false;
                setTextView(R.id.tv_update_hide, "隐藏");
                downloadApp();
            } else {
                // Without a failure, hide just closes the activity; no stop or cancel broadcast is
                // sent.
                finish();
            }
        }
    }

    public void downloadApp() {
        // Unlike the DownloadManager variant, this action is not prefixed with the app name.
        api.sendBroadcastSerializable(XConstants.broadcast_action_to_download_file);
    }

    public void notUpdateCurrentVersion() {
        api.sendBroadcastSerializable(XConstants.broadcast_action_not_update_currentVersion_app);
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, XConstants.broadcast_action_failed_to_download_file, XConstants.broadcast_action_progress_of_download_file, XConstants.broadcast_action_complete_to_download_file);
    }

    /**
     * Any action other than the three registered ones falls through with no effect.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(XConstants.broadcast_action_failed_to_download_file)) {
                isFailToDownload = true;
                setTextView(R.id.tv_update_progress_title, "下载失败!");
                setTextView(R.id.tv_update_hide, "重新下载");
            } else if (action.equals(XConstants.broadcast_action_progress_of_download_file)) {
                // Percentage arrives in extra "0" and defaults to 0; for example, 42 is shown as
                // "42%".
                int progress = intent.getIntExtra("0", 0);
                setTextView(R.id.tv_update_progress, progress + "%");
            } else if (action.equals(XConstants.broadcast_action_complete_to_download_file)) {
                // Completion closes the screen; the download itself is handled elsewhere.
                finish();
            }

        }
    };

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the receiver is removed while the activity is
        // still intact.
        unregisterReceiver();
        super.onDestroy();
    }
}
