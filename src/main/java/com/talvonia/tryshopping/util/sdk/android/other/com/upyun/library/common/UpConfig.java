package com.talvonia.tryshopping.util.sdk.android.other.com.upyun.library.common;

/**
 * Upload settings.
 */
public class UpConfig {
    /**
     * Number of uploads run at the same time.
     */
    public static int CONCURRENCY = 2;
}
