/*
 * Decides whether to prompt for an update and remembers a declined version. The handler compares
 * version codes, records the outcome in TalvoniaTempData, and broadcasts true or false on a
 * channel keyed by app name and version name. If the server code equals a code saved earlier in
 * SharedPreferences under the key appName + ":serviceVersionCode", no prompt appears. Otherwise it
 * opens DemoUpdateDialogActivity or starts a DownloadManager download. The receiver saves the code
 * when the dialog reports "not now". initialize registers that receiver and onDestroy unregisters
 * it, and getServiceVersion does nothing here.
 */
package hyl.xreabam_operation_api.common.update_app_demo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import hyl.xreabam_operation_api.base.TalvoniaTempData;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XConstants;
import hyl.xsdk.sdk.framework.service.XService_UpdateApp;

public class Demo_Service_UpdateApp_by_DownloadManager extends XService_UpdateApp {
    private String message, ok, cancel;
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (currentVersionCode < serviceVersionCode) {
                    TalvoniaTempData.tag_isHasNewVersion = true;
                    // Including the version name in the action means only listeners built for this
                    // exact version name receive it.
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionName() + XConstants.Broadcast_Action_To_Update_App_Notify_IsHasNewVersion, true);
                    // A default of 0 means nothing was declined. Example: the user declined 13, so
                    // 13 is stored; with a server code of 13 this returns silently, and with 14 it
                    // prompts again.
                    long notUpdateVersion = api.getLongBySharedPreferences(api.getAppName() + ":serviceVersionCode", 0);
                    L.sdk(api.getAppName() + ":serviceVersionCode=" + serviceVersionCode + ",notUpdateVersion=" + notUpdateVersion);
                    if (notUpdateVersion == serviceVersionCode) {
                        return;
                    }
                    if (updateType == 0) {
                        message = "检测有最新版本.";
                        ok = "更新";
                        cancel = "暂不";
                        // Exceptions from starting the activity are logged, so the handler keeps
                        // running.
                        try {
                            api.startActivityNewTaskSerializable(DemoUpdateDialogActivity.class,
                                    updateType,
                                    message,
                                    serviceVersionCode,
                                    serviceVersionName,
                                    ok,
                                    cancel);

                        } catch (Exception e) {
                            L.sdk(e);
                        }
                    } else if (updateType == 1) {
                        message = "检查有重要版本升级.";
                        ok = "马上更新";
                        cancel = null;
                        try {
                            api.startActivityNewTaskSerializable(DemoUpdateDialogActivity.class,
                                    updateType,
                                    message,
                                    serviceVersionCode,
                                    serviceVersionName,
                                    ok,
                                    cancel);

                        } catch (Exception e) {
                            L.sdk(e);
                        }
                    } else {
                        L.sdk("开始静默升级.");
                        downloadLastApp();
                    }
                } else {
                    L.sdk("当前版本已是最新.");
                    // Also reached when the server code is lower than the local one.
                    TalvoniaTempData.tag_isHasNewVersion = false;
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionName() + XConstants.Broadcast_Action_To_Update_App_Notify_IsHasNewVersion, false);
                }
            }
        }
    };

    /**
     * Acts only on the "not update current version" action that the dialog sends.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.sdk("BroadcastReceiver action=" + action);
            if (action.equals(api.getAppName() + XConstants.Broadcast_Action_Not_To_Update_CurrentVersion_App)) {
                L.sdk("send=" + api.getAppName() + ":serviceVersionCode");
                saveServiceVersionCode();
            }
        }

    };

    @Override
    public void initialize() {
        registerBroadcastReceiver();

    }


    @Override
    public void onDestroy() {
        unregisterReceiver();
        super.onDestroy();
    }


    @Override
    public void getServiceVersion() {
    }

    @Override
    public void downloadLastApp() {
        L.sdk("updateUrl=" + updateUrl);
        // The target file name embeds the server version name, for example
        // "TryShopping_2.1.0.apk".
        api.downloadAndInstallSingleAPKByDownloadManager(updateUrl, "TryShopping_" + serviceVersionName + ".apk");
        // Saving right after starting the download keeps the same version from prompting again,
        // including after a silent update.
        saveServiceVersionCode();
    }

    private void stopService() {
        stopSelf();
    }

    private void saveServiceVersionCode() {
        // Only one value is kept under this key, so a new decline replaces the previously stored
        // code.
        api.saveLongBySharedPreferences(api.getAppName() + ":serviceVersionCode", serviceVersionCode);
    }

    // 注册广播接收者
    public void registerBroadcastReceiver() {
        // Registers for the same joined action string that DemoUpdateDialogActivity broadcasts on
        // cancel.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + XConstants.Broadcast_Action_Not_To_Update_CurrentVersion_App);
    }

    // 取消广播注册
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
