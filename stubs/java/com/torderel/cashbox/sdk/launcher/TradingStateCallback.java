// Stand-in for the cash-box launcher SDK's trade result callback.
package com.torderel.cashbox.sdk.launcher;

import android.os.Parcelable;

import org.json.JSONObject;

public interface TradingStateCallback {
    void onTradingCallback(int resultCode, JSONObject result, Parcelable parcelable, ErrorMsg errorMsg);
}
