package com.talvonia.tryshopping.x_ui.chat.utils;

/**
 * Vendor push ids of the IM offline push, filled from the app's string resources at start-up.
 */
public class PrivateConstants {
    /** Certificate id the IM console gives the Xiaomi push channel. */
    public static long XM_PUSH_BUZID = 0;
    public static String XM_PUSH_APPID = "";
    public static String XM_PUSH_APPKEY = "";
}
