// Stand-in for the cash-box mini SDK's auth callback.
package com.torderel.cashbox.minisdk.callback;

import com.torderel.cashbox.minisdk.model.ErrorMsg;

public interface IAuthCallback {
    void onAuthSuccess();

    void onAuthFail(ErrorMsg msg);
}
