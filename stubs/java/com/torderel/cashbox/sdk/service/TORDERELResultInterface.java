// Stand-in for the cash-box plug service's result callback binder.
package com.torderel.cashbox.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface TORDERELResultInterface extends IInterface {
    void payResultCallback(String resultStr) throws RemoteException;

    void retResultCallback(String s, SignBitmap signBitmap) throws RemoteException;

    void authResultCallback(String resultStr) throws RemoteException;

    abstract class Stub extends Binder implements TORDERELResultInterface {
        public Stub() {
            attachInterface(this, "com.torderel.cashbox.sdk.service.TORDERELResultInterface");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
