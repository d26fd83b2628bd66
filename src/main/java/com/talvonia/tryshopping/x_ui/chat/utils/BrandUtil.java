package com.talvonia.tryshopping.x_ui.chat.utils;

import android.os.Build;

/**
 * Tells the phone maker, to pick the vendor push channel.
 */
public class BrandUtil {

    public static boolean isBrandXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
