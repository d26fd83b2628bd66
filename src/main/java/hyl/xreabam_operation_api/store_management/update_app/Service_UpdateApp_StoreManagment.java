/*
 * Checks the server for a newer app build, then either prompts the user or downloads and installs
 * it. getServiceVersion fetches the latest version, copies the version, force flag and file URL
 * into inherited fields, then posts message 0 to mHandler. The handler compares the server version
 * with the current version code and, based on updateType, opens the update dialog or calls
 * downloadLastApp directly. initialize must run before any other call, because it sets apii.
 */
package hyl.xreabam_operation_api.store_management.update_app;

import android.os.Handler;
import android.os.Message;

import hyl.xreabam_operation_api.base.TalvoniaConfig;
import hyl.xreabam_operation_api.base.entity.get_app_last_version.Response_GetAppLastVersion;
import hyl.xreabam_operation_api.store_management.StoreManagement_API;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XConstants;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.service.XService_UpdateApp;

import java.io.File;

public class Service_UpdateApp_StoreManagment extends XService_UpdateApp {

    private StoreManagement_API apii;
    private String message, ok, cancel;

    //region 常用方法

    @Override
    public void initialize() {
        // Casts the inherited xConfig to TalvoniaConfig; any other config type throws
        // ClassCastException here.
        apii = StoreManagement_API.getInstance(this, (TalvoniaConfig) xConfig);
    }

    @Override
    public void getServiceVersion() {
        apii.<Response_GetAppLastVersion>getAppLastVersion(this, apii.getXUpdateAppTag(),
                new XResponseListener<Response_GetAppLastVersion>() {
            @Override
            public void succeed(Response_GetAppLastVersion response) {
                serviceVersionCode = response.Version;
                serviceVersionName = response.VersionName;
                updateType = response.IsForce;
                updateUrl = response.FileName;

                // Posting to mHandler moves the version decision onto the looper of the thread
                // that created the service, out of the network callback.
                mHandler.sendEmptyMessage(0);
            }

            // A failed lookup posts no message, so neither a dialog nor a download follows.
            @Override
            public void failed(int code, String msg) {
            }
        });
    }

    @Override
    public void downloadLastApp() {
        String path = apii.getAppTempFilePath();
        // Saves the download as last_version.apk under the temp path; complete() rebuilds that
        // same path to install the file.
        XOkHttpUtils.downloadFile(updateUrl, path, "last_version.apk", new XOkHttpUtils.XDownloadCallbak() {
            @Override
            public void progress(int progress, long bytesRead, long contentLength) {
                L.sdk("progress=" + progress);
                // Each progress value is broadcast under the download-progress action.
                api.sendBroadcastSerializable(XConstants.broadcast_action_progress_of_download_file, progress);
            }

            @Override
            public void complete() {
                L.sdk("complete to download.");
                api.sendBroadcastSerializable(XConstants.broadcast_action_complete_to_download_file);

                File downloadApkFile = new File(path,"last_version.apk");
                api.installAPK(downloadApkFile);
            }

            @Override
            public void failed() {
                L.sdk("failed to download.");
                api.sendBroadcastSerializable(XConstants.broadcast_action_failed_to_download_file);
            }
        });
    }

    //endregion

    //region Handler 对象

    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Only a strictly higher server code leads on; e.g. current 12 against server
                    // 13 proceeds, while 13 against 13 logs that the app is already current.
                    if (currentVersionCode < serviceVersionCode) {
                        // updateType 0 offers an optional update with both an ok and a cancel
                        // label.
                        if (updateType == 0) {
                            message = "检测有最新版本.";
                            ok = "更新";
                            cancel = "暂不";
                            // Launched as a new task because the caller is a service, not an
                            // activity.
                            api.startActivityNewTaskSerializable(UpdateDialogActivity_byokhttp_StoreManagement.class,
                                    updateType, message, serviceVersionCode, serviceVersionName, ok, cancel);
                        } else if (updateType == 1) {
                            message = "检查有重要版本升级.";
                            ok = "马上更新";
                            // In the forced case the dialog gets a null cancel label.
                            cancel = null;
                            api.startActivityNewTaskSerializable(UpdateDialogActivity_byokhttp_StoreManagement.class,
                                    updateType, message, serviceVersionCode, serviceVersionName, ok, cancel);
                        } else {
                            // Any other updateType, e.g. 2, downloads and installs with no prompt.
                            L.sdk("开始静默升级.");
                            downloadLastApp();
                        }
                    } else {
                        L.sdk("当前版本已是最新.");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //endregion

}
