/*
 * Gives the app one shared entry point to the cashbox and reads the device serial number. The
 * singleton is created either synchronously, with the manager filled in later when the service
 * answers, or through a callback API that queues concurrent requesters behind a single binding and
 * reports its result to all of them. Each API method rejects null required arguments with
 * NullPointerException, then delegates to the CashboxManager. If no manager has arrived yet it
 * only logs an error, so calls made before binding completes are dropped without a callback.
 * destory clears the singleton and unbinds the service.
 */
package com.torderel.cashbox.minisdk;

import android.content.Context;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import com.torderel.cashbox.minisdk.callback.GetCashboxProxyCallback;
import com.torderel.cashbox.minisdk.callback.IAuthCallback;
import com.torderel.cashbox.minisdk.callback.IFetchCardInfoCallback;
import com.torderel.cashbox.minisdk.callback.ITradeCallback;
import com.torderel.cashbox.minisdk.exception.ConfigErrorException;
import com.torderel.cashbox.minisdk.model.Config;
import com.torderel.cashbox.minisdk.model.ParcelableMap;
import com.torderel.cashbox.minisdk.model.TradingNo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CashboxProxy implements ICashbox{
    private static final String TAG = "CashboxProxy";
    /**
     * volatile so the unsynchronized first check in getInstance sees a fully built proxy published
     * by another thread.
     */
    private static volatile CashboxProxy sInstance;
    /**
     * Callbacks waiting for the in-flight binding, guarded by the class lock. The first entry
     * marks that a binding has been started, and settle empties the list.
     */
    private static final List<GetCashboxProxyCallback> sPendingCallbacks = new ArrayList<>();
    /**
     * Source of the CashboxManager and the object that destory unbinds.
     */
    private ICashboxService mCashboxService;
    
    /**
     * Null until the service delivers a manager, and stays null if binding fails; every delegating
     * method checks it.
     */
    private ICashbox mCashboxManager;

    private CashboxProxy(Context context, CashboxManager cashboxManager) {
        // Used only by the callback path, which already holds a ready manager, so the proxy is
        // usable at once.
        mCashboxService = CashboxServiceFactory.getCashboxService(context);
        mCashboxManager = cashboxManager;
    }

    private CashboxProxy(Context context) {
        mCashboxService = CashboxServiceFactory.getCashboxService(context);
        // If the service already caches a manager, the callback runs inside this constructor.
        // Otherwise the field is set later, after getInstance has returned this proxy with a null
        // manager.
        mCashboxService.getCashboxManager(new GetCashboxManagerCallback() {
            @Override
            public void getCashboxManagerSuccess(CashboxManager cashboxManager) {
                Log.e(TAG, "get CashboxManager ok !!!");
                mCashboxManager = cashboxManager;
            }

            @Override
            public void getCashoboxManagerFail() {
                Log.e(TAG, "get CashboxManager error !!!");
            }
        });
    }

    public static CashboxProxy getInstance(Context context) {
        // checkParams is false for a null context; the same NullPointerException is used
        // throughout for missing arguments.
        if(!checkParams(context)){
            throw new NullPointerException("params can't be null ,please check the params");
        }

        if(sInstance == null){
            synchronized (CashboxProxy.class){
                if(sInstance == null) {
                    // The instance is published before its manager may be ready; callers that need
                    // a usable proxy at once should use the callback overload.
                    sInstance = new CashboxProxy(context);
                }
            }
        }

        return sInstance;
    }

    /**
     * The success and fail callbacks may run after the lock is released, so early callers are queued
     * behind a single binding and all are told its result.
     */
    public static void getInstance(final Context context, final GetCashboxProxyCallback callback) {
        if(!checkParams(context ,callback)){
            throw new NullPointerException("params can't be null ,please check the params");
        }

        if(sInstance == null){
            synchronized (CashboxProxy.class){
                if(sInstance == null) {
                    // The first waiter starts the binding; later ones see a size above 1 and
                    // return, to be answered by settle. Example: A enqueues (size 1) and binds; B
                    // arrives before the answer (size 2) and returns; on success both A and B
                    // receive the same proxy.
                    sPendingCallbacks.add(callback);
                    if (sPendingCallbacks.size() > 1) {
                        return;
                    }
                    ICashboxService serivce = CashboxServiceFactory.getCashboxService(context);
                    // If the service answers synchronously, settle runs on this thread while it
                    // still holds the class lock. Java monitors are reentrant, so this does not
                    // deadlock.
                    serivce.getCashboxManager(new GetCashboxManagerCallback() {
                        @Override
                        public void getCashboxManagerSuccess(CashboxManager cashboxManager) {
                            CashboxProxy proxy = new CashboxProxy(context, cashboxManager);
                            // settle publishes the proxy and returns a copy of the waiters, so the
                            // callbacks run outside the lock and cannot block new requesters.
                            for (GetCashboxProxyCallback waitingCallback : settle(proxy)) {
                                waitingCallback.getCashboxProxySuccess(proxy);
                            }
                        }

                        @Override
                        public void getCashoboxManagerFail() {
                            // sInstance stays null and the queue is emptied, so the next request
                            // starts a fresh binding attempt.
                            for (GetCashboxProxyCallback waitingCallback : settle(null)) {
                                waitingCallback.getCashboxProxyFail();
                            }
                        }
                    });
                } else {
                    // Another thread published the instance between the two checks.
                    callback.getCashboxProxySuccess(sInstance);
                }
            }
        }else {
            callback.getCashboxProxySuccess(sInstance);
        }
    }

    /**
     * Sets sInstance to the binding's result and hands back the callers queued behind it.
     */
    private static List<GetCashboxProxyCallback> settle(CashboxProxy instance) {
        synchronized (CashboxProxy.class) {
            sInstance = instance;
            // Copied before clearing so the caller can iterate after the lock is released.
            List<GetCashboxProxyCallback> waiting = new ArrayList<>(sPendingCallbacks);
            sPendingCallbacks.clear();
            return waiting;
        }
    }

    @Override
    public void initAppInfo(Config config){
        // Only config is checked; with no manager the call is logged and dropped.
        if(!checkParams(config)){
            throw new NullPointerException("params can't be null ,please check the params");
        }

        if(mCashboxManager != null){
            mCashboxManager.initAppInfo(config);
        } else {
            Log.e(TAG, "get CashboxSevice error !!!");
        }
    }

    @Override
    public void initAppInfo(Config config, IAuthCallback authCallback) throws ConfigErrorException {
        if(!checkParams(config)){
            throw new NullPointerException("params can't be null ,please check the params");
        }

        if(mCashboxManager != null){
            mCashboxManager.initAppInfo(config, authCallback);
        } else {
            Log.e(TAG, "get CashboxSevice error !!!");
        }
    }

    /**
     * authCallback is not null-checked at this layer and is passed on as given.
     */
    @Override
    public void authCashbox(IAuthCallback authCallback) throws ConfigErrorException {
        if(mCashboxManager != null){
            mCashboxManager.authCashbox(authCallback);
        } else {
            Log.e(TAG, "get CashboxSevice error !!!");
        }
    }

    @Override
    public void startTrading(PayType payType, String amount, String outTradeNo, String transactionId, SignType signType, String sign, ParcelableMap additionalMap, ITradeCallback tradeCallback) throws ConfigErrorException {
        // additionalMap and tradeCallback are optional at this layer and pass through even when
        // null.
        if(!checkParams(payType, amount, outTradeNo, transactionId, signType, sign)){
            throw new NullPointerException("params can't be null ,please check the params");
        }

        if(mCashboxManager != null){
            mCashboxManager.startTrading(payType, amount, outTradeNo, transactionId, signType, sign, additionalMap, tradeCallback);
        } else {
            Log.e(TAG, "get CashboxSevice error !!!");
        }
    }

    @Override
    public void cancelTrading(String amount, String transactionId, String sign, SignType signType, TradingNo tradingNo, ParcelableMap additionalMap, ITradeCallback tradeCallback) throws ConfigErrorException{
        // The TradingNo itself must be non-null, and so must at least one of its trade numbers:
        // cbTradeNo null with outTradeNo set passes, but both null throws.
        if(!checkParams(amount, transactionId, sign, signType, tradingNo)){
            throw new NullPointerException("params can't be null ,please check the params");
        } else if(!checkParams(tradingNo.getCbTradeNo()) && !checkParams(tradingNo.getOutTradeNo())){
            throw new NullPointerException("params can't be null ,please check the params");
        }

        if(mCashboxManager != null){
            mCashboxManager.cancelTrading(amount, transactionId, sign, signType, tradingNo, additionalMap, tradeCallback);
        } else {
            Log.e(TAG, "get CashboxSevice error !!!");
        }
    }

    @Override
    public void showTradeDetail(String transactionId, String outTradeNo, String cbTradeNo, SignType signType, String sign, ParcelableMap additionalMap) throws ConfigErrorException{
        // cbTradeNo may be null here, unlike the other identifiers.
        if(!checkParams(transactionId, outTradeNo, sign, signType)){
            throw new NullPointerException("params can't be null ,please check the params");
        }

        if(mCashboxManager != null){
            mCashboxManager.showTradeDetail(transactionId, outTradeNo, cbTradeNo, signType, sign, additionalMap);
        } else {
            Log.e(TAG, "get CashboxSevice error !!!");
        }
    }

    @Override
    public void fetchCardInfo(IFetchCardInfoCallback callback) {
        if (mCashboxManager != null) {
            try {
                // A RemoteException is printed and swallowed, so the caller learns of failures
                // only through the callback.
                mCashboxManager.fetchCardInfo(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "fetch CardInfo error !!!");
        }
    }

    @Override
    public void fetchM1CardInfo(int blockNum, String serialNum, int pwType, String pw,
                                IFetchCardInfoCallback callback) throws RemoteException {
        if (mCashboxManager != null) {
            try {
                mCashboxManager.fetchM1CardInfo(blockNum, serialNum, pwType, pw, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
                // Rethrown after logging so the caller sees the failure.
                throw e;
            }
        } else {
            Log.e(TAG, "fetch CardInfo error !!!");
        }
    }

    /**
     * Checks every argument with no early exit; a call with no arguments returns true.
     */
    private static boolean checkParams(Object... obj){
        boolean check = true;
        for (Object anObj : obj) {
            if (anObj == null) check = false;
        }
        return check;
    }

    /**
     * Result of asking an ICashboxService for a manager; the failure method's name is used as
     * spelled by every implementer.
     */
    interface GetCashboxManagerCallback{
        void getCashboxManagerSuccess(CashboxManager cashboxManager);

        void getCashoboxManagerFail();
    }


    public void destory(){
        // Cleared without the class lock. The next getInstance builds a new proxy, while this
        // object keeps its manager reference.
        sInstance = null;
        mCashboxService.destory();
    }

    /*
    获取盒子sn号
     */
    public static String getBoxSn(Context context){
        // Reads the mpos_sn system setting, which is null if the key is absent. On other devices
        // the literal string "false" is returned, so callers must test for that value as well as
        // null.
        if(isTorderelDevice()){
            return Settings.System.getString(context.getContentResolver(),"mpos_sn");
        }
        else {
            return "false";
        }
    }

    private static boolean isTorderelDevice(){

        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection.
            // getBoolean reads the ro.torderel.device property with default false, and any
            // reflection failure also yields false.
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            if (systemPropertiesClass != null){
                Method getBooleanMethod = systemPropertiesClass.getMethod("getBoolean",String.class, boolean.class);
                if (getBooleanMethod != null) {
                    return (boolean)getBooleanMethod.invoke(null, "ro.torderel.device", false);
                }

            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }
}
