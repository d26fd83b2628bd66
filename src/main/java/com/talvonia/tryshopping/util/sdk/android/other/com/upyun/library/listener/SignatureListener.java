/*
 * Callback that returns a signature string computed for the supplied content.
 */
package com.talvonia.tryshopping.util.sdk.android.other.com.upyun.library.listener;

public interface SignatureListener {
    String getSignature(String content);
}
