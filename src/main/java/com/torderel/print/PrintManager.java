/*
 * Wraps the IPrintManager remote service, forwarding each call to mService and catching
 * RemoteException. Both print methods first reject a null request or one with more than three item
 * tasks, then attach the caller's callback to the PrintJobInfo before sending it. Failures surface
 * differently per method: printLocaleJob returns null and printCloudJob returns silently.
 * getPrintStatus throws IllegalStateException, and the callback methods swallow the error. Logging
 * happens only when DEBUG is true.
 */
package com.torderel.print;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.torderel.print.model.PrintJobInfo;
import com.torderel.print.model.PrintJobStatusResponse;

import java.util.List;

/**
 * Torderel 打印服务接口管理类
 *
 * <p>该类是打印服务的统一管理类：</p>
 * <ul>
 *     <li>打印设备的连接状态查询</li>
 *     <li>提供云打印以及本地打印服务接口</li>
 *     <li>管理打印状态回调</li>
 * </ul>
 *
 */
public final class PrintManager {
    private static final String LOG_TAG = "Torderel PrintManager";
    /**
     * Constant false, so none of the Log.e calls below run.
     */
    private static final boolean DEBUG = false;
    private IPrintManager mService;
    private Context mContext;
    private String mPackageName;

    public PrintManager(Context context, IPrintManager service) {
        mContext = context;
        mService = service;
    }

    /**
     * 本地订单打印接口
     *
     * @param printJobInfo 打印信息
     * @return {@link PrintJobStatusResponse} 打印请求响应结果
     */
    public PrintJobStatusResponse printLocaleJob(PrintJobInfo printJobInfo, IPrintJobStatusCallback iPrintJobStatusCallback) {
        // 一个打印请求最多包含3个打印任务
        if (printJobInfo == null || printJobInfo.getPrintJobItemsTask().size() > 3) {
            return null;
        } else {
            if (iPrintJobStatusCallback != null) {
                // A null callback leaves any callback already on printJobInfo unchanged.
                printJobInfo.setCallback(iPrintJobStatusCallback);
            }
            try {
                return mService.printLocaleJob(printJobInfo);
            } catch (RemoteException re) {
                if (DEBUG) Log.e(LOG_TAG, "RemoteException");
            }
        }
        // Reached only after a RemoteException.
        return null;
    }

    /**
     * 云订单打印接口
     *
     * @param taskId 该次请求的标识信息，每个请求的taskId必须是唯一的
     * @param printJobInfo 打印信息
     * @param iCloudPrintJobStatusCallback 云打印请请求打印结果回调
     * @param paymentChannelList 请求渠道过滤
     *                           （如果为空，或者Null时，表示所有渠道，目前只支持：2F92F1C5157B8A1229F05A261548CEB8-支付宝，
     *                           3D0C18166D25A8C032A82DAEBE66FC72-微信，没有指定的渠道会被过滤掉
     *                           ）
     */
    public void printCloudJob(String taskId, PrintJobInfo printJobInfo, ICloudPrintJobStatusCallback iCloudPrintJobStatusCallback, List<String> paymentChannelList) {
        // 一个打印请求最多包含3个打印任务
        if (printJobInfo == null || printJobInfo.getPrintJobItemsTask().size() > 3) {
            return;
        } else {
            if (iCloudPrintJobStatusCallback != null) {
                // The taskId is not stored on printJobInfo; it travels as a separate argument to
                // the service.
                printJobInfo.setCallback(iCloudPrintJobStatusCallback);
            }
            try {
                // Nothing is returned, so results arrive only through the callback; a
                // RemoteException is swallowed and the caller gets no signal.
                mService.printCloudJob(taskId, printJobInfo, paymentChannelList);
            } catch (RemoteException re) {
                if (DEBUG) Log.e(LOG_TAG, "RemoteException");
            }
        }
    }

    /**
     * 获取当前的打印机的连接状态
     *
     * @return printer_ready 打印机准备好
     *         no_printer 打印机未连接
     *         printer_no_pager 打印机缺纸
     *         printer_overheat 打印机过热
     *         printer_no_crystal 打印机无墨盒
     */
    public int getPrintStatus() {
        try {
            // Returns the service's int code as is; this class does not interpret it.
            return mService.getPrintStatus();
        } catch (RemoteException re) {
            if (DEBUG) Log.e(LOG_TAG, "RemoteException");
            // A failed remote call is reported as a service failure, not as a printer status.
            throw new IllegalStateException("Print service call failed", re);
        }
    }

    /**
     * 注册当前打印机状态回调
     *
     * @param callback 打印状态回调，用于打印机的健康检查，比如缺纸或者缺墨检测
     */
    public void registerCallback(IPrintStatusCallback callback) {
        try {
            // The same callback should later be passed to unregisterCallback to stop
            // notifications.
            mService.registerCallback(callback);
        } catch (RemoteException re) {
            if (DEBUG) Log.e(LOG_TAG, "RemoteException");
        }
    }

    /**
     * 取消注册打印机状态回调
     *
     * @param callback 打印状态回调
     */
    public void unregisterCallback(IPrintStatusCallback callback) {
        try {
            mService.unregisterCallback(callback);
        } catch (RemoteException re) {
            if (DEBUG) Log.e(LOG_TAG, "RemoteException");
        }
    }

}
