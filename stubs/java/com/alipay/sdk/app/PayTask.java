// Stand-in for the Alipay SDK's pay call: no payment happens here, so every order answers unpaid (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** The last order string sent to pay. */
    public static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        lastOrderInfo = orderInfo;
        return "resultStatus={6001};memo={};result={}";
    }
}
