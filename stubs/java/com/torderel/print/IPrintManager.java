// Stand-in for the printer service SDK's remote print service interface.
package com.torderel.print;

import android.os.RemoteException;

import com.torderel.print.model.PrintJobInfo;
import com.torderel.print.model.PrintJobStatusResponse;

import java.util.List;

public interface IPrintManager {
    PrintJobStatusResponse printLocaleJob(PrintJobInfo printJobInfo) throws RemoteException;

    void printCloudJob(String taskId, PrintJobInfo printJobInfo, List<String> paymentChannelList) throws RemoteException;

    int getPrintStatus() throws RemoteException;

    void registerCallback(IPrintStatusCallback callback) throws RemoteException;

    void unregisterCallback(IPrintStatusCallback callback) throws RemoteException;
}
