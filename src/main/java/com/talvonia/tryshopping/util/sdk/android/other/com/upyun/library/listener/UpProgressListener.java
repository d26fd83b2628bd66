/*
 * Callback receiving bytes written so far against the total content length.
 */
package com.talvonia.tryshopping.util.sdk.android.other.com.upyun.library.listener;

public interface UpProgressListener {

    public void onRequestProgress(long bytesWritten, long contentLength);
}
