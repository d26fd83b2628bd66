// Stand-in for the cash-box plug service's binder interface.
package com.torderel.cashbox.sdk.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface TORDERELInterface extends IInterface {
    int getSdkVersionCode() throws RemoteException;

    String getSdkVersionName() throws RemoteException;

    void registCallback(TORDERELResultInterface callback) throws RemoteException;

    void release() throws RemoteException;

    abstract class Stub extends Binder implements TORDERELInterface {
        private static final String DESCRIPTOR = "com.torderel.cashbox.sdk.service.TORDERELInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static TORDERELInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof TORDERELInterface ? (TORDERELInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
