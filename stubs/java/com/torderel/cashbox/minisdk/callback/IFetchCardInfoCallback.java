// Stand-in for the cash-box mini SDK's card-reading callback.
package com.torderel.cashbox.minisdk.callback;

import com.torderel.cashbox.minisdk.model.ErrorMsg;

public interface IFetchCardInfoCallback {
    void onFetchCardInfoSuccess(String cardInfo);

    void onFetchCardInfoFail(ErrorMsg msg);
}
