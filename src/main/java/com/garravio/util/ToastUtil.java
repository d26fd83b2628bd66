/*
 * Shows short messages through one shared Toast that is centered when first created and then
 * reused. Later messages replace its text and duration and show it again. All Toast work is posted
 * through a static Handler, so callers on any thread can use these methods.
 */
package com.garravio.util;

import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast帮助类功能：保证在线程下可以直接使用"显示吐丝"这样的操作
 */
public class ToastUtil {

    /**
     * The no-argument Handler binds to the Looper of the thread that loads this class, so that
     * thread must have a Looper.
     */
    private static final Handler HANDLER = new Handler();

    private static Toast toast;

    private ToastUtil() {
    }

    public static void initShow(CharSequence msg, int len) {
        toast = Toast.makeText(AppBridge.AppContext(), msg, len);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showMessage(CharSequence msg) {
        showMessage(msg, Toast.LENGTH_SHORT);
    }

    public static void showMessage(int resId) {
        showMessage(resId, Toast.LENGTH_SHORT);
    }

    public static void showMessage(final CharSequence msg, final int len) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // Only the first message builds the Toast; each later one reuses it, so a new
                // message replaces the old one rather than queuing.
                if (toast == null)
                    initShow(msg, len);
                else {
                    toast.setText(msg);
                    toast.setDuration(len);
                    toast.show();
                }
            }
        });

    }

    public static void showMessage(int resId, final int len) {
        // The string is resolved on the calling thread, before the post.
        showMessage(AppBridge.AppResources().getString(resId), len);
    }

    public static void cancelMessage() {
    }
}
