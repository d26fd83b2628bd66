// Stand-in for the cash-box launcher SDK's auth callback.
package com.torderel.cashbox.sdk.launcher;

public interface AuthCallback {
    void onAuthCallback(int status, String token, ErrorMsg errorMsg);
}
