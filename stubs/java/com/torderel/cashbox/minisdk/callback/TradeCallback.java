// Stand-in for the cash-box mini SDK's binder trade callback.
package com.torderel.cashbox.minisdk.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.torderel.cashbox.minisdk.model.ErrorMsg;
import com.torderel.cashbox.minisdk.model.ParcelableBitmap;
import com.torderel.cashbox.minisdk.model.ParcelableMap;

public interface TradeCallback extends IInterface {
    void onTradeSuccess(ParcelableMap result) throws RemoteException;

    void onTradeSuccessWithSign(ParcelableMap result, ParcelableBitmap bitmap) throws RemoteException;

    void onTradeFail(ErrorMsg msg) throws RemoteException;

    abstract class Stub extends Binder implements TradeCallback {
        public Stub() {
            attachInterface(this, "com.torderel.cashbox.minisdk.callback.TradeCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
