// Stand-in for the UMeng analytics SDK (not served): it sends nothing and keeps the events it is given.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    /** What the app reported, in order, for a test to read. */
    public static final List<String> events = new ArrayList<>();

    public enum EScenarioType {
        E_UM_NORMAL, E_UM_ANALYTICS_OEM
    }

    public static class UMAnalyticsConfig {
        public final String appkey;
        public final String channelId;

        public UMAnalyticsConfig(Context context, String appkey, String channelId, EScenarioType type, boolean isCrashEnable) {
            this.appkey = appkey;
            this.channelId = channelId;
        }
    }

    public static void startWithConfigure(UMAnalyticsConfig config) {
        events.add("start " + config.appkey + " " + config.channelId);
    }

    public static void enableEncrypt(boolean enable) {
    }

    public static void setDebugMode(boolean enable) {
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
    }

    public static void reportError(Context context, Throwable e) {
        events.add("error " + e);
    }

    public static void reportError(Context context, String error) {
        events.add("error " + error);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void onProfileSignIn(String id) {
        events.add("signIn " + id);
    }

    public static void onProfileSignOff() {
        events.add("signOff");
    }
}
