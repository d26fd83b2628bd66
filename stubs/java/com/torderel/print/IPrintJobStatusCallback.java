// Stand-in for the printer service SDK's print-job status callback binder.
package com.torderel.print;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPrintJobStatusCallback extends IInterface {
    void onPrintJobStatusChange(int status, String taskId) throws RemoteException;

    abstract class Stub extends Binder implements IPrintJobStatusCallback {
        public Stub() {
            attachInterface(this, "com.torderel.print.IPrintJobStatusCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
