// Stand-in for the Sunmi printer SDK's printer service interface.
package com.sunmi.peripheral.printer;

import android.os.RemoteException;

public interface SunmiPrinterService {
    int getPrinterPaper() throws RemoteException;

    void printText(String text, InnerResultCallbcak callback) throws RemoteException;

    void printerInit(InnerResultCallbcak callback) throws RemoteException;

    void lineWrap(int n, InnerResultCallbcak callback) throws RemoteException;
}
