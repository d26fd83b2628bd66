/*
 * Static helper that wraps an OkHttp RequestBody and an UpProgressListener in a new
 * ProgressRequestBody and returns it.
 */
package com.talvonia.tryshopping.util.sdk.android.other.com.upyun.library.common;

import com.upyun.library.listener.UpProgressListener;

import okhttp3.RequestBody;

public class ProgressHelper {

    public static ProgressRequestBody addProgressListener(RequestBody body, UpProgressListener listener) {
        return new ProgressRequestBody(body, listener);
    }
}
