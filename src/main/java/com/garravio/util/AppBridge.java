/*
 * Holds one Application in a static field and reaches its context, resources, system services and
 * LocalBroadcastManager through static methods. Injection must run before the other methods,
 * because AppContext, AppResources and AppSystemService dereference the field. Every broadcast
 * helper gets its manager from AppLocalBroadcastManager, so receivers registered here are the ones
 * that sends made here reach.
 */
package com.garravio.util;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * AppBridge是个快捷帮助类 提高调用Application级别操作的代码简洁度
 */
public class AppBridge {
    private static Application app;

    private AppBridge() {

    }

    public static void Injection(Application bridge) {
        app = bridge;
    }

    public static Application App() {
        return app;
    }

    public static Context AppContext() {
        return app.getApplicationContext();
    }

    public static Resources AppResources() {
        return app.getResources();
    }

    public static <T> T AppSystemService(String name) {
        // The cast is unchecked: a wrong T fails with ClassCastException where the caller assigns
        // the result, not inside this method.
        return (T) app.getSystemService(name);
    }


    public static BroadcastReceiver registerLocalReceiver(BroadcastReceiver receiver,
                                                          IntentFilter filter) {
        AppLocalBroadcastManager()
                .registerReceiver(receiver, filter);
        // Hands back the same receiver so the caller can keep it for unregisterLocalReceiver.
        return receiver;
    }

    public static void unregisterLocalReceiver(BroadcastReceiver receiver) {
        AppLocalBroadcastManager().unregisterReceiver(
                receiver
        );
    }


    public static boolean sendLocalBroadcast(Intent intent) {
        return AppLocalBroadcastManager().sendBroadcast(intent);
    }

    public static void sendLocalBroadcastSync(Intent intent) {
        // Unlike sendLocalBroadcast, the matching receivers run before this call returns.
        AppLocalBroadcastManager().sendBroadcastSync(intent);
    }


    public static LocalBroadcastManager AppLocalBroadcastManager() {
        return LocalBroadcastManager
                .getInstance(app);
    }

}
