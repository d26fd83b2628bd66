// Stand-in for the cash-box mini SDK's proxy-binding callback.
package com.torderel.cashbox.minisdk.callback;

import com.torderel.cashbox.minisdk.CashboxProxy;

public interface GetCashboxProxyCallback {
    void getCashboxProxySuccess(CashboxProxy cashboxProxy);

    void getCashboxProxyFail();
}
