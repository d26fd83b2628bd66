package hyl.xsdk.sdk.api.android.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hyl.xsdk.sdk.api.android.Android_API;

/**
 * 开机启动广播接收器（在AndroidManifest文件中添加<intent-filter ><action android:name="android.intent.action.BOOT_COMPLETED" /></intent-filter>）：
 *
 */
public class BroadcastReceiver_AndroidOS_BOOT_COMPLETED_AutoStartSelfApp extends BroadcastReceiver {

    public Android_API api;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (api == null) {
            api = Android_API.getInstance(context);
        }
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            api.startAppSelfByPackageName();
        }
    }
}
