/*
 * Supplies device and app identity values: the OS name and release and the brand-plus-model
 * string, read once from Build when the class loads, and the app's version code and name, read
 * from the package manager the first time they are asked for and then cached.
 */
package com.talvonia.tryshopping.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.garravio.util.AppBridge;

public class UaInfo {
    public static final String SYSTEM_NAME = "Android";
    public static final String SYSTEM_VERSION = android.os.Build.VERSION.RELEASE;
    /**
     * Brand and model are joined by a single space.
     */
    public static final String BAND = Build.BRAND + " " + Build.MODEL;

    private UaInfo() {
    }

    private static int version;

    public static int GetVersionCode() {
        // Zero means not yet loaded, so a failed lookup leaves 0, and the next call tries again.
        if (version == 0) {
            try {
                PackageInfo packageInfo = AppBridge.App().getPackageManager().getPackageInfo(AppBridge.App().getPackageName(), 0);
                version = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return version;
    }

    private static String versionName;

    public static String GetVersionName() {
        // The name is cached once it is non-empty; a null or empty result is looked up again on
        // the next call.
        if (TextUtils.isEmpty(versionName)) {
            try {
                PackageInfo packageInfo = AppBridge.App().getPackageManager().getPackageInfo(AppBridge.App().getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionName;
    }
}
