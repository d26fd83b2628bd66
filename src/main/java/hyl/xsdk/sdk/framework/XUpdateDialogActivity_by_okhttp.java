/*
 * Transparent update dialog that shows download progress in place. It reads the same extras as the
 * DownloadManager variant, except that the version code is a long. Choosing upgrade, or any type
 * other than 0 or 1, swaps the dialog layout for a progress layout and broadcasts a download
 * request. A receiver registered in initView updates the percentage, turns the hide button into a
 * retry button on failure, and closes the activity when the download completes; onDestroy
 * unregisters it. The broadcast actions are fixed XConstants values with no app-name prefix.
 */
package hyl.xsdk.sdk.framework;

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

    public int updateType;
    public String message;
    public long serviceVersionCode;
    public String serviceVersionName;
    public String ok;
    public String cancel;

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_update_app_activity_instendof_dialog_by_okhttp;
    }

    @Override
    public int[] setItemViewOnClickListener() {
        return new int[]{R.id.tv_warn_dialog_ok, R.id.tv_warn_dialog_cancel, R.id.tv_update_hide};
    }

    @Override
    public void initView() {
        // Registered first, so progress or failure broadcasts that arrive during setup are not
        // missed; onDestroy pairs it with unregisterReceiver.
        registerBroadcastReceiver();
        // Resets both layouts and their labels before the extras decide which one to show.
        setView();
        //获取升级方式
        this.updateType = getIntent().getIntExtra("0", -1);
        this.message = getIntent().getStringExtra("1");
        // Read as a long, so the sender must put a long extra; a missing value reads as -1 and
        // hides the version line.
        this.serviceVersionCode = getIntent().getLongExtra("2", -1);
        this.serviceVersionName = getIntent().getStringExtra("3");
        this.ok = getIntent().getStringExtra("4");
        this.cancel = getIntent().getStringExtra("5");
        Log.d("HYLTAG", "updateType=" + updateType);
        if (updateType == 0 || updateType == 1) {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            Log.d("HYLTAG", "message=" + message);
            setTextView(R.id.tv_message, message);
            if (serviceVersionCode != -1) {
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
            //静默升级
            Log.d("HYLTAG", "start to download app;");
            // Silent mode skips the dialog and stays open on the progress layout, unlike the
            // DownloadManager variant, which finishes right away.
            setVisibility(R.id.layout_update_dialog, View.GONE);
            setVisibility(R.id.layout_update_progress, View.VISIBLE);
            downloadApp();
        }

    }

    private void setView() {
        setXTitleBar_Hide();
        setVisibility(R.id.layout_update_dialog, View.VISIBLE);
        setVisibility(R.id.layout_update_progress, View.GONE);
        setTextView(R.id.tv_update_progress_title, "正在下载:");
        setTextView(R.id.tv_update_hide, "隐藏");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_warn_dialog_ok) {//升级
            setVisibility(R.id.layout_update_dialog, View.GONE);
            setVisibility(R.id.layout_update_progress, View.VISIBLE);
            downloadApp();
        } else if (id == R.id.tv_warn_dialog_cancel) {//不升级
            // Cancel sends the fixed not-update action and closes without starting a download.
            api.sendBroadcastSerializable(XConstants.broadcast_action_not_update_currentVersion_app);
            finish();
        } else if (id == R.id.tv_update_hide) {
            //若下载失败
            if (isFailToDownload) {
                isFailToDownload = false;
                setTextView(R.id.tv_update_hide, "隐藏");
                downloadApp();
            } else {
                finish();
            }
        }
    }

    public void downloadApp() {
        api.sendBroadcastSerializable(XConstants.broadcast_action_to_download_file);
    }

    public void notUpdateCurrentVersion() {
        api.sendBroadcastSerializable(XConstants.broadcast_action_not_update_currentVersion_app);
    }

    private ProgressBar progress_bar;
    /**
     * Set by the failure broadcast and cleared when the user retries.
     */
    private boolean isFailToDownload;

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The three actions checked here are the same ones passed to
            // registerBroadcastReceiver, so no other action reaches this receiver.
            if (action.equals(XConstants.broadcast_action_failed_to_download_file)) {
                isFailToDownload = true;
                setTextView(R.id.tv_update_progress_title, "下载失败!");
                setTextView(R.id.tv_update_hide, "重新下载");
            } else if (action.equals(XConstants.broadcast_action_progress_of_download_file)) {
                // Progress arrives as an int extra keyed "0" and is shown as a percentage, e.g. 42
                // becomes "42%"; a missing extra reads as 0.
                int progress = intent.getIntExtra("0", 0);
                setTextView(R.id.tv_update_progress, progress + "%");
            } else if (action.equals(XConstants.broadcast_action_complete_to_download_file)) {
                // Completion closes the activity, and onDestroy then unregisters this receiver.
                finish();
            }
        }
    };

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, XConstants.broadcast_action_failed_to_download_file, XConstants.broadcast_action_progress_of_download_file, XConstants.broadcast_action_complete_to_download_file);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver();
        super.onDestroy();
    }
}
