/*
 * Base for started or bound services. onCreate sets api, copies xConfig from the application when
 * it is an XApplication, starts a named worker thread with xWorkHandler on its looper, then calls
 * init. onBind stores whatever getIBinder returns in xBinder. onDestroy clears the queues of all
 * three handlers and quits the worker thread. It also cancels OkHttp or Volley requests tagged
 * with this service when those clients are enabled.
 */
package hyl.xsdk.sdk.framework.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.other_api.XVolleyUtils;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.XTempData;
import hyl.xsdk.sdk.api.operation.base.model.XConfig;
import hyl.xsdk.sdk.framework.XApplication;
import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;

public abstract class XSDKService extends Service {
    public Android_API api;
    public XSDKService service;
    public IBinder xBinder;
    public XConfig xConfig;
    private HandlerThread xHandlerThread;
    public Handler xHandler;
    public XWeakHandler xWeakHandler;
    public XWeakHandler xWorkHandler;
    public String sign;

    /**
     * 获得Binder对象,用于activity与service对象进行通信
     */
    public abstract IBinder getIBinder();

    private void initHandlerThread() {
        if (xHandlerThread == null) {
            xHandlerThread = new HandlerThread("XSDK_HandlerThread_" + this.getClass().getSimpleName());
            xHandlerThread.start();
        }
        if (xWorkHandler == null) {
            // xWorkHandler posts to the worker thread, not the main thread. xHandler and
            // xWeakHandler are not assigned here; onDestroy clears them only if a subclass has set
            // them.
            xWorkHandler = new XWeakHandler(xHandlerThread.getLooper());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            service = this;
            api = Android_API.getInstance(this);
            if (getApplicationContext() instanceof XApplication) {
                // Otherwise xConfig stays null, so subclasses must check it before use.
                xConfig = ((XApplication) getApplicationContext()).xConfig;
            }
            initHandlerThread();
            init();
        } catch (Exception xe) {
            // An exception from setup or init is only logged, and any field not yet set when it
            // was thrown stays null.
            L.sdk(xe);
        }
    }

    public abstract void init();

    /**
     * 如需要通信则实现getIBinder()
     */
    @Override
    public IBinder onBind(Intent intent) {
        xBinder = getIBinder();
        return xBinder;
    }

    @Override
    public void onDestroy() {
        if (xWorkHandler != null) {
            xWorkHandler.removeCallbacksAndMessages(null);
        }
        if (xHandlerThread != null) {
            xHandlerThread.quit();
        }
        if (xHandler != null) {
            xHandler.removeCallbacksAndMessages(null);
        }
        if (xWeakHandler != null) {
            xWeakHandler.removeCallbacksAndMessages(null);
        }
        if (XTempData.isEnableOkHttp) {
            // Only requests made with this service as their tag are cancelled here.
            XOkHttpUtils.cancelAllCallByTag(this);
        }
        if (XTempData.isEnableVolley) {
            XVolleyUtils.cancelAllRequestsByTag(this);
        }
        super.onDestroy();
    }
}
