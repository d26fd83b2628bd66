/*
 * Handles taps on notifications posted by PushMsgLogicEngine. On Android Q and later, it finds the
 * app's task through Utils.getMyTask and starts that task's top activity by class name with
 * SINGLE_TOP. The existing screen is reused when it is on top. With an older version, no task or
 * no top activity, nothing happens.
 */
package com.talvonia.tryshopping.push;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talvonia.tryshopping.util.Utils;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityManager.RunningTaskInfo runningTaskInfo = Utils.getMyTask(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && runningTaskInfo != null) {
            ComponentName topActivity = runningTaskInfo.topActivity;
            if (topActivity != null) {
                context.startActivity(new Intent()
                        .setComponent(new ComponentName(context.getPackageName(), topActivity.getClassName()))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        }
    }

}
