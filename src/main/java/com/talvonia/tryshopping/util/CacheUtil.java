package com.talvonia.tryshopping.util;

import com.google.gson.Gson;

/**
 * 把对象以 JSON 存入本地, 下次启动先显示缓存内容
 */
public class CacheUtil {

    private static final String PREFIX = "cache_";

    private CacheUtil() {
    }

    public static void set(String key, Object value) {
        PreferenceUtil.setString(PREFIX + key, value == null ? null : new Gson().toJson(value));
    }

    /**
     * 缓存的 JSON, 没有时为空字符串
     */
    public static String getString(String key) {
        return PreferenceUtil.getString(PREFIX + key);
    }
}
