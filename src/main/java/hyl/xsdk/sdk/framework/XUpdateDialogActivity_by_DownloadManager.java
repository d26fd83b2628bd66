/*
 * Transparent activity that stands in for an update dialog. It reads the update type, message,
 * version and button labels from intent extras keyed "0" to "5". For types 0 and 1 it fills in the
 * dialog text and hides each version line or button whose value is missing. Any other type,
 * including a missing extra that defaults to -1, sends the download request at once and closes.
 * Its actions go out as broadcasts prefixed with the app name, which XService_UpdateApp listens
 * for.
 */
package hyl.xsdk.sdk.framework;

import android.text.TextUtils;
import android.view.View;

import hyl.xsdk.R;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XConstants;

public class XUpdateDialogActivity_by_DownloadManager extends XActivity_transparent_insteadOf_Dialog_PopWindow {
    public int updateType;
    public String message;
    /**
     * Read as an int extra; -1 means no version was given, which hides the version line.
     */
    public int serviceVersionCode;
    public String serviceVersionName;
    public String ok;
    public String cancel;

    @Override
    public int getContentView() {
        return R.layout.x_layout_general_update_app_activity_instendof_dialog_by_downloadmanager;
    }

    @Override
    public int[] setItemViewOnClickListener() {
        return new int[]{R.id.tv_warn_dialog_ok, R.id.tv_warn_dialog_cancel,R.id.tv_update_hide};
    }

    @Override
    public void initView() {
        setView();
        //获取升级方式
        this.updateType=getIntent().getIntExtra("0",-1);
        this.message = getIntent().getStringExtra("1");
        this.serviceVersionCode = getIntent().getIntExtra("2",-1);
        this.serviceVersionName = getIntent().getStringExtra("3");
        this.ok = getIntent().getStringExtra("4");
        this.cancel = getIntent().getStringExtra("5");
        L.sdk("updateType="+updateType);
        if(updateType==0||updateType==1){
            if (TextUtils.isEmpty(message)) {
                // With an empty message the rest is skipped, so the layout keeps its default text
                // and button visibility.
                return;
            }
            L.sdk("message="+message);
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
        }else {
            //静默升级
            L.sdk("静默升级 start to download app;");
            // The activity closes right after the broadcast, so the download itself is handled by
            // whoever receives it.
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
        if (id == R.id.tv_warn_dialog_ok) {//升级
            downloadApp();
            // Choosing upgrade sends the download broadcast and then the same not-update broadcast
            // that cancel sends, then closes.
            notUpdateCurrentVersion();
            finish();
        } else if (id == R.id.tv_warn_dialog_cancel) {//不升级
            notUpdateCurrentVersion();
            finish();
        }
    }
    public void downloadApp(){
        //此时直接下载
        api.sendBroadcastSerializable(api.getAppName()+XConstants.Broadcast_Action_To_Download_CurrentVersion_App);
    }
    public void notUpdateCurrentVersion() {
        api.sendBroadcastSerializable(api.getAppName()+XConstants.Broadcast_Action_Not_To_Update_CurrentVersion_App);
    }

}
