// Stand-in for the cash-box mini SDK's trade callback.
package com.torderel.cashbox.minisdk.callback;

import com.torderel.cashbox.minisdk.model.ErrorMsg;
import com.torderel.cashbox.minisdk.model.ParcelableBitmap;
import com.torderel.cashbox.minisdk.model.ParcelableMap;

public interface ITradeCallback {
    void onTradeSuccess(ParcelableMap result);

    void onTradeSuccessWithSign(ParcelableMap result, ParcelableBitmap bitmap);

    void onTradeFail(ErrorMsg msg);
}
