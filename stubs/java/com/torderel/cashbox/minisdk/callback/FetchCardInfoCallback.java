// Stand-in for the cash-box mini SDK's binder card-reading callback.
package com.torderel.cashbox.minisdk.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.torderel.cashbox.minisdk.model.ErrorMsg;

public interface FetchCardInfoCallback extends IInterface {
    void onFetchCardInfoSuccess(String cardInfo) throws RemoteException;

    void onFetchCardInfoFail(ErrorMsg msg) throws RemoteException;

    abstract class Stub extends Binder implements FetchCardInfoCallback {
        public Stub() {
            attachInterface(this, "com.torderel.cashbox.minisdk.callback.FetchCardInfoCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
