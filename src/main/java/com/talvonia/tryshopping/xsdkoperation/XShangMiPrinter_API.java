/*
 * Holds a binding to the Sunmi built-in printer service and forwards print calls to it. initPrint
 * binds through InnerPrinterManager; the service reference is set only once onConnected fires and
 * is cleared on onDisconnected. Until it is set, every printer method does nothing. release
 * unbinds using the stored callback. Errors from binding and from printer calls are logged with
 * L.sdk rather than thrown, and print results go to callbacks that ignore them.
 */
package com.talvonia.tryshopping.xsdkoperation;

import android.content.Context;
import android.os.RemoteException;

import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.InnerResultCallbcak;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import hyl.xsdk.sdk.api.android.utils.L;

/**
 * 文件描述：商米打印api工具类
 */
public class XShangMiPrinter_API {

    private Context context;

    public XShangMiPrinter_API(Context context) {
        this.context = context;

    }

    /**
     * Kept so release can unbind with the same callback; null means not bound or already released.
     */
    InnerPrinterCallback innerPrinterCallback;

    /**
     * Set by the service connection callbacks; each printer method checks it for null before
     * calling.
     */
    SunmiPrinterService sunmiPrinterService;

    public void initPrint() {
        try {
            innerPrinterCallback = new InnerPrinterCallback() {
                @Override
                protected void onConnected(SunmiPrinterService service) {
                    // The connection arrives after bindService returns, so calls made straight
                    // after initPrint still find null and are skipped.
                    sunmiPrinterService = service;
                }

                @Override
                protected void onDisconnected() {
                    L.sdk("--- SunmiPrinterService onDisconnected.");
                    sunmiPrinterService = null;
                }
            };
            InnerPrinterManager.getInstance().bindService(context, innerPrinterCallback);
        } catch (Exception e) {
            L.sdk(e);
        }
    }


    public void release() {
        try {
            if (innerPrinterCallback != null) {
                // Clearing the callback makes a second release do nothing.
                InnerPrinterManager.getInstance().unBindService(context, innerPrinterCallback);
                innerPrinterCallback = null;
            }
        } catch (Exception e) {
            L.sdk(e);
        }
    }

    /**
     * 获取打印机纸张规格
     */
    public int getPrinterPaper() {
        // 0 stands for no answer: either no service is connected or the call threw.
        if (sunmiPrinterService != null) {
            try {
                return sunmiPrinterService.getPrinterPaper();
            } catch (Exception e) {
                L.sdk(e);
            }
        }
        return 0;
    }


    /**
     * 打印文字
     */
    public void printText(String text) {
        if (sunmiPrinterService != null) {
            try {
                // The outcome goes to defalutInnerResultCallbcak, which discards it, so a failed
                // print is not reported back to the caller.
                sunmiPrinterService.printText(text, defalutInnerResultCallbcak);
            } catch (Exception e) {
                L.sdk(e);
            }
        }
    }


    // 默认打印机工具设置
    public void defaultPrinterSetting() {
        if (sunmiPrinterService != null) {
            try {
                sunmiPrinterService.printerInit(defalutInnerResultCallbcak);
            } catch (Exception e) {
                L.sdk(e);
            }
        }

    }


    public void lineWrap(int i) {
        if (sunmiPrinterService != null) {
            try {
                // Passes i to the service's lineWrap with its own empty callback; only
                // RemoteException is caught here.
                sunmiPrinterService.lineWrap(i, new InnerResultCallbcak() {
                    @Override
                    public void onPrintResult(int i, String s) throws RemoteException {

                    }

                    @Override
                    public void onRunResult(boolean b) throws RemoteException {

                    }

                    @Override
                    public void onReturnString(String s) throws RemoteException {

                    }

                    @Override
                    public void onRaiseException(int i, String s) throws RemoteException {

                    }
                });
            } catch (RemoteException e) {
                L.sdk(e);
            }
        }
    }


    /**
     * Shared by printText and defaultPrinterSetting. All four callbacks are empty, so results and
     * raised exceptions from the printer are dropped.
     */
    InnerResultCallbcak defalutInnerResultCallbcak = new InnerResultCallbcak() {
        @Override
        public void onRunResult(boolean isSuccess) throws RemoteException {
        }

        @Override
        public void onReturnString(String result) throws RemoteException {

        }

        @Override
        public void onRaiseException(int code, String msg) throws RemoteException {

        }

        @Override
        public void onPrintResult(int code, String msg) throws RemoteException {

        }
    };

}
