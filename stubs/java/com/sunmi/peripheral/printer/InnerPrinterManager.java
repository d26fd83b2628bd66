// Stand-in for the Sunmi printer SDK's service binder: connects callers to a built-in printer that keeps what it is sent and shows it in the start's output.
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.os.RemoteException;

public class InnerPrinterManager {
    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    /** The printer every caller is connected to; a test reads what was printed from it. */
    public final KeptPrinter printer = new KeptPrinter();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, InnerPrinterCallback callback) {
        callback.onConnected(printer);
        return true;
    }

    public void unBindService(Context context, InnerPrinterCallback callback) {
        callback.onDisconnected();
    }

    public static class KeptPrinter implements SunmiPrinterService {
        /** 58 mm paper. */
        private static final int PAPER_58 = 1;

        /** Everything printed so far, line feeds included. */
        public final StringBuilder printed = new StringBuilder();
        public int initCount;

        @Override
        public int getPrinterPaper() {
            return PAPER_58;
        }

        @Override
        public void printText(String text, InnerResultCallbcak callback) throws RemoteException {
            printed.append(text);
            for (String line : text.split("\r?\n")) System.out.println("sunmi printer| " + line);
            callback.onRunResult(true);
        }

        @Override
        public void printerInit(InnerResultCallbcak callback) throws RemoteException {
            initCount++;
            callback.onRunResult(true);
        }

        @Override
        public void lineWrap(int n, InnerResultCallbcak callback) throws RemoteException {
            for (int i = 0; i < n; i++) {
                printed.append('\n');
            }
            callback.onRunResult(true);
        }
    }
}
