// Stand-in for the cash-box mini SDK's service binding interface.
package com.torderel.cashbox.minisdk;

interface ICashboxService {
    CashboxManager getCashboxManager();

    void getCashboxManager(CashboxProxy.GetCashboxManagerCallback callback);

    void destory();
}
