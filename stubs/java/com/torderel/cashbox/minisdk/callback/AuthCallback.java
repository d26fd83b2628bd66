// Stand-in for the cash-box mini SDK's binder auth callback.
package com.torderel.cashbox.minisdk.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.torderel.cashbox.minisdk.model.ErrorMsg;

public interface AuthCallback extends IInterface {
    void onAuthSuccess() throws RemoteException;

    void onAuthFail(ErrorMsg msg) throws RemoteException;

    abstract class Stub extends Binder implements AuthCallback {
        public Stub() {
            attachInterface(this, "com.torderel.cashbox.minisdk.callback.AuthCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
