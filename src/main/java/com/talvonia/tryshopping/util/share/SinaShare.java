/*
 * Posts a text share to the Weibo app by targeting its composer activity directly, with the title
 * followed by the URL as the text. If the intent cannot be started, the failure is logged at debug
 * level and a toast says Weibo is not installed.
 */
package com.talvonia.tryshopping.util.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;

import timber.log.Timber;

public class SinaShare {

    /**
     * 发布新浪微博
     *
     * @param activity
     * @param url
     * @param title
     */
    public static void sendUrlToWeiBo(Activity activity, String url,
                                      String title) {
        try {
            // Because the component is explicit, no chooser appears. On a device without that
            // package, startActivity throws, and the catch turns this into the toast.
            Intent sinaIntent = new Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .setComponent(
                            new ComponentName("com.sina.weibo",
                                    "com.sina.weibo.ComposerDispatchActivity"))
                    .addCategory("android.intent.category.LAUNCHER")
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .putExtra(Intent.EXTRA_TEXT, title + " " + url)
                    .putExtra(Intent.EXTRA_TITLE,
                            activity.getString(R.string.app_name))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(sinaIntent);
        } catch (Exception e) {
            Timber.d(e,"");
            App.api.toastxAlignCenter("设备未安装新浪微博");
        }
    }
}
