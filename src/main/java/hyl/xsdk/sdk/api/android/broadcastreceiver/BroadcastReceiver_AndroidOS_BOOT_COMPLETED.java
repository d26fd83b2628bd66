package hyl.xsdk.sdk.api.android.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import hyl.xsdk.sdk.api.android.Android_API;

/**
 * 开机启动广播接收器（在AndroidManifest文件中添加<intent-filter ><action android:name="android.intent.action.BOOT_COMPLETED" /></intent-filter>）：
 *
 */
public abstract class BroadcastReceiver_AndroidOS_BOOT_COMPLETED extends BroadcastReceiver {

    public Android_API api;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (api == null) {
            api = Android_API.getInstance(context);
        }
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (setBootCompletedIsAutoStartApp()) {
                api.startAppSelfByPackageName();
            }
            notifyBootCompleted();
        }
    }

    /**
     * 子类实现该方法，开机完成的时候是否需要自启动应用
     *
     * @return
     */
    public abstract boolean setBootCompletedIsAutoStartApp();

    /**
     * 开机这种状态后，自定义通知其他组件
     */
    public abstract void notifyBootCompleted();
}
