/*
 * Posts a system notification whose tap broadcasts to NotificationClickReceiver; send() passes its
 * arguments on in title-first order.
 */
package com.talvonia.tryshopping.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.talvonia.tryshopping.R;

public class PushMsgLogicEngine {

    public void send(Context context, String desc, String title, String url) {
        showNotification(context, title, desc, url);
    }

    private void showNotification(Context context, String contentTitle, String contentText, String url) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // The notification cancels itself when tapped, uses the default notification sound and
        // shows the full text when expanded. The vibrate pattern waits 100 ms, vibrates 200 ms and
        // then waits 300 ms.
        Notification notification = new NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(getContentIntent(context, url))
                .setLights(Color.BLUE, 5000, 5000)
                .setVibrate(new long[]{100, 200, 300})
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                .build();
        long logoutTime = System.currentTimeMillis();
        // XOR of the high and low 32 bits folds the millisecond time into an int id, so
        // notifications posted in different milliseconds normally get different ids and stay side
        // by side.
        manager.notify((int) (logoutTime >>> 32 ^ logoutTime), notification);
    }

    private PendingIntent getContentIntent(Context context, String url) {
        Intent intent = new Intent(context, NotificationClickReceiver.class)
                .putExtra("action", url);

        // The fixed request code 1111 and FLAG_UPDATE_CURRENT make every notification share one
        // PendingIntent, whose "action" extra is replaced by the latest url.
        return PendingIntent.getBroadcast(context, 1111, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
