/*
 * Base Service that on creation gets the shared Android_API, copies xConfig from an XApplication
 * host, starts a background HandlerThread for this service and then calls the subclass init.
 * onBind returns whatever getIBinder supplies and keeps it in xBinder. onDestroy clears the
 * handler queues, stops the thread and cancels OkHttp or Volley requests tagged with this service.
 */
package hyl.xsdk.sdk.framework;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import hyl.xsdk.sdk.api.android.Android_API;
import hyl.xsdk.sdk.api.android.other_api.XVolleyUtils;
import hyl.xsdk.sdk.api.android.other_api.okhttp.XOkHttpUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.operation.base.model.XConfig;
import hyl.xsdk.sdk.api.operation.base.XTempData;
import hyl.xsdk.sdk.widget.XWeakHandler;

public abstract class XSDKService extends Service {
   public XSDKService service;
   public Android_API api;
   /**
    * Stays null when the application is not an XApplication.
    */
   public XConfig xConfig;
   /**
    * Not assigned here; onDestroy clears its queue, and the queue of xWeakHandler, only when a
    * subclass has set them.
    */
   public Handler xHandler;//主线程的Handler
   public XWeakHandler xWeakHandler;//主线程的弱引用Handler
   private HandlerThread xHandlerThread;//子线程
   public XWeakHandler xWorkHandler; // 子线程的Handler
   private void initHandlerThread() {
      if(xHandlerThread==null) {
         xHandlerThread = new HandlerThread("XSDK_HandlerThread_" + getClass().getSimpleName());
         xHandlerThread.start();
      }
      if(xWorkHandler==null){
         xWorkHandler= new XWeakHandler(xHandlerThread.getLooper());
      }
   }
   @Override
   public void onCreate() {
      super.onCreate();
      try{
         service=this;
         api= Android_API.getInstance(this);
         Context application=getApplicationContext();
         if(application instanceof XApplication){
            xConfig=((XApplication)application).xConfig;
         }
         // The worker thread is started before init, so subclasses can post to xWorkHandler from
         // init.
         initHandlerThread();
         init();
      }catch (Exception e){
         // Failures in setup or in init are only logged; the service keeps running with whatever
         // fields were already set.
         L.sdk(e);
      }
   }

   public IBinder xBinder;
   public abstract IBinder getIBinder();

   @Override
   public IBinder onBind(Intent intent) {
      // The binder is fetched again on each bind, and the latest one is kept in xBinder.
      xBinder=getIBinder();
      return xBinder;
   }

   public abstract void init();

   @Override
   public void onDestroy() {
      if(xWorkHandler!=null){
         xWorkHandler.removeCallbacksAndMessages(null);
      }
      if(xHandlerThread!=null){
         xHandlerThread.quit();
      }
      if(xHandler!=null) {
         xHandler.removeCallbacksAndMessages(null);
      }
      if(xWeakHandler!=null) {
         xWeakHandler.removeCallbacksAndMessages(null);
      }
      if(XTempData.isEnableOkHttp) {
         XOkHttpUtils.cancelAllCallByTag(this);
      }
      if(XTempData.isEnableVolley) {
         XVolleyUtils.cancelAllRequestsByTag(this);
      }
      super.onDestroy();
   }
}
