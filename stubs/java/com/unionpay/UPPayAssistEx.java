// Stand-in for the UnionPay payment assistant SDK: keeps the transaction numbers it is sent and pays none of them (unpaid).
package com.unionpay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UPPayAssistEx {
    public static final List<String> startedTn = new ArrayList<>();

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        startedTn.add(orderInfo);
        return 0;
    }
}
