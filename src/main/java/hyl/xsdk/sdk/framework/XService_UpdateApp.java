/*
 * Update-check service. Each start command records the installed version code and calls the
 * subclass getServiceVersion. A receiver registered in init calls downloadLastApp when the
 * download broadcast prefixed with the app name arrives, such as the one the DownloadManager
 * update dialog sends. It gives no binder and is not restarted after being killed.
 */
package hyl.xsdk.sdk.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hyl.xsdk.sdk.api.operation.base.XConstants;

public abstract class XService_UpdateApp extends XService {

    public int updateType;
    public long currentVersionCode;
    public long serviceVersionCode;
    public String serviceVersionName;
    public String updateUrl;

    @Override
    public void init() {
        // The receiver is registered before initialize, so it is already listening during subclass
        // setup; onDestroy unregisters it before the base teardown.
        registerBaseBroadcastReceiver();
        initialize();
    }

    public abstract void initialize();

    @Override
    public void onDestroy() {
        unregisterBaseBroadcastReceiver();
        super.onDestroy();
    }

    @Override
    public XServiceBinder getXServiceBinder() {
        // Returning null means clients that bind to this service get no IBinder.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.currentVersionCode = api.getAppVersionCode();
        getServiceVersion();
        // START_NOT_STICKY: if the system kills the service, it is not recreated until it is
        // started again.
        return START_NOT_STICKY;
    }
    public abstract void getServiceVersion();
    //----------------------------------处理广播---------------------------------------
    public BroadcastReceiver baseBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is prefixed with the app name, the same string used when registering, so
            // only broadcasts for this app trigger a download.
            if (action.equals(api.getAppName() + XConstants.Broadcast_Action_To_Download_CurrentVersion_App)) {
                downloadLastApp();
            }
        }
    };
    //收到更新app的广播
    public abstract void downloadLastApp();
    public void registerBaseBroadcastReceiver() {
        api.registerBroadcastReceiver(baseBroadcastReceiver, api.getAppName() + XConstants.Broadcast_Action_To_Download_CurrentVersion_App);
    }

    public void unregisterBaseBroadcastReceiver() {
        api.unregisterReceiver(baseBroadcastReceiver);
    }
    //--------------------------------------------------------------------------------
}
