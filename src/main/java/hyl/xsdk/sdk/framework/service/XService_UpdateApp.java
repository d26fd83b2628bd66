/*
 * Checks for and downloads app updates. Each start command records the installed version code and
 * calls getServiceVersion. A receiver registered during init calls downloadLastApp when the
 * app-name-prefixed download action arrives. Binding returns no binder.
 */
package hyl.xsdk.sdk.framework.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hyl.xsdk.sdk.api.operation.base.XConstants;

/**
 * 通过广播Action触发下载最新版本的app
 */
public abstract class XService_UpdateApp extends XService {

    public String serviceVersionName;
    public long serviceVersionCode, currentVersionCode;
    public String updateUrl;
    public int updateType;

    //根据本地与服务器的版本号,进行判断,发起是否下载新app的通知,确定覆盖更新
    public abstract void getServiceVersion();

    //更新应用
    public abstract void downloadLastApp();

    public abstract void initialize();

    @Override
    public void init() {
        registerBaseBroadcastReceiver();
        // The receiver is registered before initialize runs, and onDestroy unregisters it before
        // the base cleanup.
        initialize();
    }

    @Override
    public void onDestroy() {
        unregisterBaseBroadcastReceiver();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // currentVersionCode is set before getServiceVersion, so the subclass can compare it with
        // serviceVersionCode. START_NOT_STICKY means a killed service is not restarted until it is
        // started again.
        currentVersionCode = api.getAppVersionCode();
        getServiceVersion();
        return START_NOT_STICKY;
    }

    @Override
    public XServiceBinder getXServiceBinder() {
        return null;
    }

    public BroadcastReceiver baseBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is the app name followed by the constant, the same string used for
            // registration, so each app name yields its own action.
            if (action.equals(api.getAppName() + XConstants.Broadcast_Action_To_Download_CurrentVersion_App)) {
                downloadLastApp();
            }
        }
    };

    public void registerBaseBroadcastReceiver() {
        api.registerBroadcastReceiver(baseBroadcastReceiver, api.getAppName() + XConstants.Broadcast_Action_To_Download_CurrentVersion_App);
    }

    public void unregisterBaseBroadcastReceiver() {
        api.unregisterReceiver(baseBroadcastReceiver);
    }
}
