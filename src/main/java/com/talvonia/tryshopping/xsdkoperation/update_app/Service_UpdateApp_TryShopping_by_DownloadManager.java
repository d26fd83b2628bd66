/*
 * Checks the server for a newer app version and acts on the result. getServiceVersion queries
 * through apii, stores the reply in inherited fields and posts message 0, and mHandler then
 * compares version codes and picks a path. A forced update opens TryShoppingUpdateDialogActivity
 * with no cancel option. An optional update opens the same dialog unless the user already declined
 * that server code. Any other type downloads straight away. The server code is saved to
 * SharedPreferences when a download starts or when the dialog broadcasts a decline, and the
 * optional path reads that saved code back.
 */
package com.talvonia.tryshopping.xsdkoperation.update_app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;

import hyl.xreabam_operation_api.base.TalvoniaConfig;
import hyl.xreabam_operation_api.base.TalvoniaTempData;
import hyl.xreabam_operation_api.base.entity.get_app_last_version.Response_GetAppLastVersion;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XConstants;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.service.XService_UpdateApp;

/**
 * Describe：系系统自带DownWnloadManager下载
 */
public class Service_UpdateApp_TryShopping_by_DownloadManager extends XService_UpdateApp {

    private String message;
    private String ok;
    private String cancel;
    /**
     * App-specific API created in initialize and used only for the version query; preferences,
     * activities, broadcasts and downloads go through the inherited api.
     */
    private TryShopping_API apii;

    /**
     * The response listener only copies fields and posts message 0, so every version comparison
     * and follow-up action happens here.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // A server code equal to or lower than the installed one counts as no new version.
                if (currentVersionCode < serviceVersionCode) {//有新版本
                    TalvoniaTempData.tag_isHasNewVersion = true;
                    if (updateType == 1) {//强制更新
                        message = "检查有重要版本升级.";
                        ok = "马上更新";
                        // A null cancel makes the dialog hide its cancel button, so a forced
                        // update offers only the update action.
                        cancel = null;
                        try {
                            api.startActivityNewTaskSerializable(TryShoppingUpdateDialogActivity.class, updateType, message,
                                    serviceVersionCode, serviceVersionName, ok, cancel);
                        } catch (Exception e) {
                            L.sdk(e);
                        }
                    } else if (updateType == 0) {//非强制

                        // Holds the last server code that was declined or downloaded, defaulting
                        // to 0 when none is saved; for example, with 12 saved, a server Version of
                        // 12 returns early and 13 shows the dialog.
                        long not = api.getLongBySharedPreferences(api.getAppName()+":serviceVersionCode",0);
                        L.sdk(api.getAppName()+":serviceVersionCode="+serviceVersionCode+",notUpdateVersion="+not);
                        if(not==serviceVersionCode){
                            return;
                        }

                        message = "检测有最新版本.";
                        ok = "更新";
                        cancel = "暂不";
                        try {
                            api.startActivityNewTaskSerializable(TryShoppingUpdateDialogActivity.class, updateType, message,
                                    serviceVersionCode, serviceVersionName, ok, cancel);
                        } catch (Exception e) {
                            L.sdk(e);
                        }
                    } else {
                        L.sdk("开始静默升级.");
                        downloadLastApp();
                    }
                } else {
                    L.sdk("当前版本已是最新.");
                    TalvoniaTempData.tag_isHasNewVersion = false;
                }
            }
        }
    };

    @Override
    public void initialize() {
        registerBroadcastReceiver();
        // apii must be set before getServiceVersion runs, because the query goes through it.
        apii = TryShopping_API.getInstance(this, (TalvoniaConfig) xConfig);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before the base class tears down the service.
        unregisterReceiver();
        super.onDestroy();
    }

    @Override
    public void getServiceVersion() {
        apii.getAppLastVersion(this, apii.getXUpdateAppTag(),new XResponseListener<Response_GetAppLastVersion>() {
            @Override
            public void succeed(Response_GetAppLastVersion response) {
                // IsForce becomes updateType and FileName becomes the download URL; the handler
                // reads these fields after the message arrives.
                serviceVersionCode = response.Version;
                serviceVersionName = response.VersionName;
                updateType = response.IsForce;
                updateUrl = response.FileName;
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void failed(int errorCode, String message) {
                // On a failed query the service stops itself, so no dialog or download follows.
                stopService();
            }

        });
    }

    @Override
    public void downloadLastApp() {
        L.sdk("updateUrl=" + updateUrl);
        // The file name embeds the server version name, e.g. VersionName "2.1" gives
        // "TryShopping_2.1.apk".
        api.downloadAndInstallSingleAPKByDownloadManager(updateUrl,"TryShopping_"+serviceVersionName+".apk");
        // Saving the code here makes a later optional-update check for the same server code return
        // before showing the dialog.
        saveServiceVersionCode();
    }

    private void stopService() {
        stopSelf();
    }

    private void saveServiceVersionCode() {
        api.saveLongBySharedPreferences(api.getAppName()+":serviceVersionCode",serviceVersionCode);
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.sdk("BroadcastReceiver action=" + action);
            // The action is the app name plus the constant, the same string
            // TryShoppingUpdateDialogActivity sends when its cancel button is pressed.
            if (action.equals(api.getAppName()+XConstants.Broadcast_Action_Not_To_Update_CurrentVersion_App)) {//接受到不更新当前版本的广播
                L.sdk("send="+api.getAppName()+":serviceVersionCode");
                saveServiceVersionCode();
            }
        }
    };

    public void registerBroadcastReceiver() {
        // Registered under the same composite action that onReceive compares against.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName()+XConstants.Broadcast_Action_Not_To_Update_CurrentVersion_App);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
