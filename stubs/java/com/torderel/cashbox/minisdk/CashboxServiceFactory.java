// Stand-in for the cash-box mini SDK's service factory: hands out the binding service.
package com.torderel.cashbox.minisdk;

import android.content.Context;

class CashboxServiceFactory {
    static ICashboxService getCashboxService(Context context) {
        return MobileCashboxService.getInstance(context);
    }
}
