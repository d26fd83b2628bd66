/*
 * Checks the server for a newer app build and acts on the answer. initialize must run first,
 * because apii serves both the version query and the download path. A successful query copies the
 * version code, version name, force flag and download URL into inherited fields, then posts
 * message 0 to mHandler. The handler runs on the looper thread that created the service, which for
 * a service is the main thread. It compares versions and opens a cancelable dialog, opens a forced
 * dialog, downloads silently, or stops. Every failure path and the end of each download call
 * stopService, so the service ends on its own.
 */
package hyl.xreabam_operation_api.member_check.update_app;

import android.os.Handler;
import android.os.Message;

import hyl.xreabam_operation_api.base.TalvoniaConfig;
import hyl.xreabam_operation_api.base.entity.get_app_last_version.Response_GetAppLastVersion;
import hyl.xreabam_operation_api.member_check.MemberCheck_API;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XConstants;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.service.XService_UpdateApp;

import java.io.File;

public class Service_UpdateApp_MemberCheck extends XService_UpdateApp {

    /**
     * Assigned in initialize; null until then, so getServiceVersion and downloadLastApp depend on
     * initialize having run.
     */
    private MemberCheck_API apii;

    @Override
    public void initialize() {
        apii = MemberCheck_API.getInstance(this, (TalvoniaConfig) xConfig);
    }

    @Override
    public void getServiceVersion() {
        // The update tag selects which app's version record the server returns.
        apii.getAppLastVersion(this, apii.getXUpdateAppTag(), new XResponseListener<Response_GetAppLastVersion>() {
            @Override
            public void succeed(Response_GetAppLastVersion response) {
                serviceVersionCode = response.Version;
                serviceVersionName = response.VersionName;
                updateType = response.IsForce;
                updateUrl = response.FileName;
                // The four fields above must be set before this send, because handleMessage reads
                // them on the handler's thread.
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void failed(int code, String msg) {
                // Without a server version there is nothing to compare, so the service ends here.
                stopService();
            }
        });
    }

    @Override
    public void downloadLastApp() {
        String path = apii.getAppTempFilePath();
        // updateUrl is the FileName from the version response; the file is always saved as
        // last_version.apk under path, and complete reads it back by that same name.
        XOkHttpUtils.downloadFile(updateUrl, path, "last_version.apk", new XOkHttpUtils.XDownloadCallbak() {
            @Override
            public void progress(int progress, long bytesRead, long contentLength) {
                L.sdk("progress=" + progress);
                api.sendBroadcastSerializable(XConstants.broadcast_action_progress_of_download_file, progress);
            }

            @Override
            public void complete() {
                L.sdk("complete to download.");
                api.sendBroadcastSerializable(XConstants.broadcast_action_complete_to_download_file);
                File downloadApkFile = new File(path, "last_version.apk");
                api.installAPK(downloadApkFile);
                // The service stops right after handing the file to installAPK; it does not wait
                // on the install.
                stopService();
            }

            @Override
            public void failed() {
                L.sdk("failed to download.");
                api.sendBroadcastSerializable(XConstants.broadcast_action_failed_to_download_file);
                stopService();
            }
        });
    }

    private void stopService() {
        stopSelf();
    }

    @Override
    public void onDestroy() {
        L.sdk("updateAppService onDestroy...");
        super.onDestroy();
    }

    /**
     * Dialog texts, filled for each update type just before the dialog activity is started.
     */
    private String message;
    private String ok;
    private String cancel;

    public Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 准备更新
                    if (currentVersionCode < serviceVersionCode) {
                        // updateType 0 gives a prompt with a cancel text, 1 passes a null cancel
                        // text, and any other value downloads without asking.
                        if (updateType == 0) {
                            message = "\u68c0\u6d4b\u6709\u6700\u65b0\u7248\u672c.";
                            ok = "\u66f4\u65b0";
                            cancel = "\u6682\u4e0d";
                            api.startActivityNewTaskSerializable(UpdateDialogActivity_byokhttp_MemberCheck.class,
                                    updateType, message, serviceVersionCode, serviceVersionName, ok, cancel);
                        } else if (updateType == 1) {
                            message = "\u68c0\u67e5\u6709\u91cd\u8981\u7248\u672c\u5347\u7ea7.";
                            ok = "\u9a6c\u4e0a\u66f4\u65b0";
                            cancel = null;
                            api.startActivityNewTaskSerializable(UpdateDialogActivity_byokhttp_MemberCheck.class,
                                    updateType, message, serviceVersionCode, serviceVersionName, ok, cancel);
                        } else {
                            L.sdk("\u5f00\u59cb\u9759\u9ed8\u5347\u7ea7.");
                            downloadLastApp();
                        }
                    } else {
                        L.sdk("\u5f53\u524d\u7248\u672c\u5df2\u662f\u6700\u65b0.");
                        stopService();
                    }
                    break;
                default:
                    break;
            }
        }
    };

}
