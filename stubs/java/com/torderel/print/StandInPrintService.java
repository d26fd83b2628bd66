// Stand-in for the printer service behind IPrintManager: keeps every job it is sent, shows its text in the start's output and reports each one printed.
package com.torderel.print;

import android.os.RemoteException;

import com.torderel.print.model.PrintItemJobInfo;
import com.torderel.print.model.PrintJobInfo;
import com.torderel.print.model.PrintJobStatusResponse;

import java.util.ArrayList;
import java.util.List;

public class StandInPrintService implements IPrintManager {
    public static final int PRINTER_READY = 0;
    private static final int STATUS_DONE = 0;

    public final List<PrintJobInfo> jobs = new ArrayList<>();
    public final List<IPrintStatusCallback> callbacks = new ArrayList<>();

    @Override
    public PrintJobStatusResponse printLocaleJob(PrintJobInfo printJobInfo) throws RemoteException {
        keep(printJobInfo);
        if (printJobInfo.getCallback() != null) {
            printJobInfo.getCallback().onPrintJobStatusChange(STATUS_DONE, printJobInfo.getTaskId());
        }
        return new PrintJobStatusResponse();
    }

    @Override
    public void printCloudJob(String taskId, PrintJobInfo printJobInfo, List<String> paymentChannelList) throws RemoteException {
        printJobInfo.setTaskId(taskId);
        keep(printJobInfo);
        if (printJobInfo.getCallback() != null) {
            printJobInfo.getCallback().onPrintJobStatusChange(STATUS_DONE, taskId);
        }
    }

    @Override
    public int getPrintStatus() {
        return PRINTER_READY;
    }

    @Override
    public void registerCallback(IPrintStatusCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unregisterCallback(IPrintStatusCallback callback) {
        callbacks.remove(callback);
    }

    private void keep(PrintJobInfo job) {
        jobs.add(job);
        for (PrintItemJobInfo item : job.getPrintJobItemsTask()) {
            for (String line : String.valueOf(item.getText()).split("\r?\n")) System.out.println("printer service| " + line);
        }
    }
}
