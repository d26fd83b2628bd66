/*
 * Checks the server for a newer app version and, based on the returned update type, either opens a
 * dialog activity or downloads and installs the APK silently. getServiceVersion fetches the
 * version record, copies its fields onto the service and posts message 0 to mHandler, which
 * compares version codes and picks the path. A receiver registered in initialize saves the server
 * version the user declined, so later checks skip the dialog for that same version. A downloaded
 * APK is installed only if its package name and signatures match this app.
 */
package com.talvonia.tryshopping.xsdkoperation.update_app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xreabam_operation_api.base.TalvoniaConfig;
import hyl.xreabam_operation_api.base.TalvoniaTempData;
import hyl.xreabam_operation_api.base.entity.get_app_last_version.Response_GetAppLastVersion;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XConstants;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.XService_UpdateApp;

import java.io.File;
import java.util.Arrays;

public class Service_UpdateApp_TryShopping_by_okhttp extends XService_UpdateApp {

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, so the
     * version decision posted from succeed runs on that thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Only message 0 is handled, and an update needs a strictly greater server code:
                // with current 12 and server 13 the update branch runs; with 13 and 13 the service
                // stops as up to date.
                if (currentVersionCode < serviceVersionCode) {
                    TalvoniaTempData.tag_isHasNewVersion = true;
                    // This key is written by myBroadcastReceiver when the user declines. If the
                    // user declined 13 and the server still reports 13, the method returns with no
                    // dialog, while tag_isHasNewVersion stays true. A later server version of 14
                    // no longer matches, so the user is asked again.
                    int notUpdateVersion = api.getIntBySharedPreferences(api.getAppName() + ":serviceVersionCode", 0);
                    L.sdk(api.getAppName() + ":serviceVersionCode,notUpdateVersion=" + notUpdateVersion);
                    if (notUpdateVersion == serviceVersionCode) {
                        return;
                    }
                    // Type 0 gives a cancel label and type 1 passes a null one. Any other value,
                    // for example 2, skips the dialog and downloads at once.
                    if (updateType == 0) {
                        message = "检测有最新版本.";
                        ok = "";
                        cancel = "暂不";
                        try {
                            // The dialog activity is looked up by name. If the class is missing,
                            // the error is only logged and the service keeps running.
                            final Class updateActivityClass = Class.forName("com.talvonia.tryshopping.xsdkoperation.update_app.TryShoppingUpdateDialogActivity");
                            api.startActivityNewTaskSerializable(updateActivityClass,
                                    updateType,
                                    message,
                                    serviceVersionCode,
                                    serviceVersionName,
                                    ok,
                                    cancel
                            );
                        } catch (ClassNotFoundException e) {
                            L.sdk(e);
                        }

                    } else if (updateType == 1) {
                        message = "检查有重要版本升级.";
                        ok = "";
                        cancel = null;
                        try {
                            final Class updateActivityClass = Class.forName("com.talvonia.tryshopping.xsdkoperation.update_app.TryShoppingUpdateDialogActivity");
                            api.startActivityNewTaskSerializable(updateActivityClass,
                                    updateType,
                                    message,
                                    serviceVersionCode,
                                    serviceVersionName,
                                    ok,
                                    cancel
                            );
                        } catch (ClassNotFoundException e) {
                            L.sdk(e);
                        }

                    } else {
                        L.sdk("开始静默升级.");
                        downloadLastApp();// 下载最新版本
                    }
                } else {
                    L.sdk("当前版本已是最新.");
                    TalvoniaTempData.tag_isHasNewVersion = false;
                    stopService();
                }
            }
        }
    };

    /**
     * Dialog texts set by the handler just before the activity start. They are passed after
     * updateType and the version code and name, in this order.
     */
    private String message;
    private String ok;
    private String cancel;

    // 监听用户没有更新当前版本app广播的广播接收器
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.sdk("BroadcastReceiver action=" + action);
            // The saved value is whatever serviceVersionCode holds when the broadcast arrives,
            // which is the version the handler just offered.
            if (action.equals(XConstants.broadcast_action_not_update_currentVersion_app)) {
                L.sdk("send=" + api.getAppName() + ":serviceVersionCode");
                api.saveIntBySharedPreferences(api.getAppName() + ":serviceVersionCode", serviceVersionCode);
            }
        }
    };
    /**
     * Created in initialize. getServiceVersion and downloadLastApp both call it, so initialize
     * must run before either of them.
     */
    private TryShopping_API apii;

    @Override
    public void initialize() {
        // Registered before any check runs, so a decline broadcast from the dialog is not missed.
        registerBroadcastReceiver();
        apii = TryShopping_API.getInstance(this, (TalvoniaConfig) xConfig);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver();
        super.onDestroy();
    }

    @Override
    public void getServiceVersion() {
        // On failure no message is posted, so the handler never runs and the service just stops.
        apii.getAppLastVersion(this, apii.getXUpdateAppTag(), new XResponseListener<Response_GetAppLastVersion>() {
            @Override
            public void succeed(Response_GetAppLastVersion response) {
                // All four fields must be set before the message is sent, because handleMessage
                // and downloadLastApp read them.
                Service_UpdateApp_TryShopping_by_okhttp.this.serviceVersionCode = response.Version;
                Service_UpdateApp_TryShopping_by_okhttp.this.serviceVersionName = response.VersionName;
                Service_UpdateApp_TryShopping_by_okhttp.this.updateType = response.IsForce;
                // The response's FileName is used directly as the download URL.
                Service_UpdateApp_TryShopping_by_okhttp.this.updateUrl = response.FileName;
                Service_UpdateApp_TryShopping_by_okhttp.this.mHandler.sendEmptyMessage(0);
            }

            @Override
            public void failed(int errorCode, String errorMsg) {
                stopService();
            }
        });
    }

    @Override
    public void downloadLastApp() {
        final String path = apii.getAppTempFilePath();
        XOkHttpUtils.downloadFile(updateUrl, path, "last_version.apk", new XOkHttpUtils.XDownloadCallbak() {
            @Override
            public void progress(int progress, long readcount, long total) {
                L.sdk("progress=" + progress);
                // Each progress callback is rebroadcast so a dialog can show download progress.
                api.sendBroadcastSerializable(XConstants.broadcast_action_progress_of_download_file, progress);
            }

            @Override
            public void complete() {
                L.sdk("complete to download.");
                // The completion broadcast goes out before verification, so listeners can receive
                // complete followed by failed for the same download.
                api.sendBroadcastSerializable(XConstants.broadcast_action_complete_to_download_file);
                File downloadApkFile = new File(path, "last_version.apk");
                // A file that fails the signature check is deleted and reported as a failed
                // download instead of being installed.
                if (!isSignedLikeThisApp(downloadApkFile)) {
                    L.sdk("failed to verify downloaded apk.");
                    downloadApkFile.delete();
                    api.sendBroadcastSerializable(XConstants.broadcast_action_failed_to_download_file);
                    stopService();
                    return;
                }
                api.installAPK(downloadApkFile);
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
        this.stopSelf();
    }

    /**
     * Returns false whenever a piece is missing: an unparsable archive, no signatures, a different
     * package name, or this package not being found. Otherwise it compares the two signature
     * arrays.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same length and equal signatures in the same order.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ***************************************************************************** 监听用户没有更新当前版本app广播.

    public void registerBroadcastReceiver() {
        // Only the decline action is registered, which is why onReceive checks just that one
        // action.
        api.registerBroadcastReceiver(myBroadcastReceiver, XConstants.broadcast_action_not_update_currentVersion_app);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
