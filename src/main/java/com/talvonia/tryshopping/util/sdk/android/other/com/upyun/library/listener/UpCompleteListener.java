/*
 * Callback reporting whether an upload succeeded, with its result text.
 */
package com.talvonia.tryshopping.util.sdk.android.other.com.upyun.library.listener;

public interface UpCompleteListener {

    public void onComplete(boolean isSuccess, String result);

}
