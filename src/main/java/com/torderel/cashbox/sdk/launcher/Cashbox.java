/*
 * Connects a host app to a separately installed payment plug-in package. It binds to the plug-in's
 * service, registers a Binder stub for results, and opens the plug-in's trade or auth screens
 * through explicit intents. Call regist first: it stores the Context, creates the main-thread
 * Handler and starts binding, and startTrading only proceeds once the connection has registered
 * the result stub. Results arrive on a Binder thread, are posted to the main looper, parsed as
 * JSON and mapped to numeric codes for the stored TradingStateCallback or AuthCallback. When the
 * plug-in is missing, installApk listens for the package-added broadcast and binds when it
 * arrives.
 */
package com.torderel.cashbox.sdk.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.torderel.cashbox.sdk.service.TORDERELInterface;
import com.torderel.cashbox.sdk.service.TORDERELResultInterface;
import com.torderel.cashbox.sdk.service.SignBitmap;

import org.json.JSONException;
import org.json.JSONObject;

public class Cashbox implements ICashboxApi {
    private static final String TAG = Cashbox.class.getSimpleName();
    /**
     * Minimum plug-in versionCode: checkPlugInstall treats an installed versionCode of 1 as not
     * installed and 2 or higher as installed.
     */
    private static final int LAST_VERSION_CODE = 2;
    private Context mContext;
    private static Cashbox sCashbox;
    private Handler mMainLooperHandler;
    private TradingStateCallback mTradingStateCallback;
    private AuthCallback mAuthCallback;
    private TORDERELInterface mTordeRelInterface;
    /**
     * Gates startTrading; set only after the result stub is registered and cleared on disconnect.
     */
    private boolean mConnected = false;
    /**
     * Non-null means an install is still being waited for; setContext uses this to re-register the
     * receiver on a new Context.
     */
    private PlugInstalledReceiver mInstalledReceiver;

    private Cashbox() {
        // serviceIntent is declared further down, but Java runs every field initializer before the
        // constructor body, so it already exists here; this component is what bindService and
        // stopService target.
        serviceIntent.setComponent(new ComponentName("com.torderel.cashbox.sdk",
                "com.torderel.cashbox.sdk.service.PayService"));
    }

    /**
     * Returns the shared object without attaching a Context, so mContext stays null until regist
     * runs, and any method that uses it fails before then.
     */
    public static Cashbox getInstance() {
        if (sCashbox == null) {
            sCashbox = new Cashbox();
        }
        return sCashbox;
    }

    /**
     * Creates the singleton if needed and attaches the Context; calling again with the same
     * Context only rebuilds the Handler.
     */
    public static Cashbox regist(Context c) {
        if (sCashbox == null) {
            sCashbox = new Cashbox();
        }
        sCashbox.setContext(c);
        return sCashbox;
    }

    /**
     * 得到刷卡器SN号
     */
    public String getCashBoxSn(Context c) {
        //配置刷卡器SN的机器是s300 机型
        if (isS300Device()) {
            // Reads a system setting, which gives null when the key has never been set.
            return Settings.System.getString(c.getContentResolver(),"mpos_sn");
        } else {
            //无法获取到刷卡器SN 返回字符false
            return "false";
        }
    }

    /**
     * 判断机器是不是S300机型
     */
    private boolean isS300Device() {
        // Comparison is exact and case-sensitive, so only these three model strings match; any
        // other model makes getCashBoxSn return the literal string "false".
        if (Build.MODEL.equals("z501") ||
                Build.MODEL.equals("S300") ||
                Build.MODEL.equals("s300")){
            return true;
        }

        return false;
    }

    @Override
    public void startTrading(String appCode, String apiKey, String outTradeNo, String cBTradeNo, long orderAmount, int tradeType, TradingStateCallback callback) {
        // Delegates with no merchant name and payType 1.
        startTrading(appCode, apiKey, null, outTradeNo, cBTradeNo, orderAmount, tradeType, 1, callback);
    }

    @Override
    public void startTrading(String appCode, String apiKey, String outTradeNo, String cBTradeNo, long orderAmount, int tradeType, int payType, TradingStateCallback callback) {
        startTrading(appCode, apiKey, null, outTradeNo, cBTradeNo, orderAmount, tradeType, payType, callback);
    }

    @Override
    public void startTrading(String appCode, String apiKey, final String merchantName, String outTradeNo, String cBTradeNo, long orderAmount, int tradeType, int payType, TradingStateCallback callback) {
        // Stored before validation so the error codes below reach this caller; it also replaces
        // any earlier callback, so results from the plug-in go to the most recent caller.
        mTradingStateCallback = callback;
        // Zero passes; only negative amounts are rejected, with a toast and no callback.
        if (orderAmount < 0) {
            Toast.makeText(mContext, "金额不能为负数", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d(TAG, "startTrading 启动 Login");
        // Returns with no callback, so a call made before binding finishes gets no result at all.
        if (!mConnected) {
            Log.e(getClass().toString(), "couldn't connect service");
            return;
        }
        if (TextUtils.isEmpty(outTradeNo)) {
            mTradingStateCallback.onTradingCallback(1003, null, null, new ErrorMsg("0", "trading failed, out trade no cannot be null"));
            return;
        }
        // Trade type 3 needs the reader-side trade number, which is sent as the "tradeNo" extra.
        if (tradeType == 3) {
            if (TextUtils.isEmpty(cBTradeNo)) {
                mTradingStateCallback.onTradingCallback(1003, null, null, new ErrorMsg("0", "trading failed, cbTradeNo cannot be null when tradeType is 3"));
                return;
            }
        }
        // The action plus setPackage limits resolution to the plug-in package; if nothing there
        // handles it, startActivity throws and the catch reports -3.
        final Intent intent = new Intent("com.torderel.cashbox.sdk.login");
        intent.setPackage("com.torderel.cashbox.sdk");
        intent.putExtra("appCode", appCode);
        intent.putExtra("apiKey", apiKey);
        intent.putExtra("merchantName", merchantName);
        intent.putExtra("outTradeNo", outTradeNo);
        intent.putExtra("tradeNo", cBTradeNo);
        intent.putExtra("orderAmount", orderAmount);
        intent.putExtra("tradeType", tradeType);
        intent.putExtra("payType", payType);
        intent.putExtra("method_name", "trade");
        try {
            long curr = SystemClock.elapsedRealtime();
            // Debounce: with the last call at 5000 ms, a call at 5800 (gap 800) is dropped; a
            // rejected call also moves the timestamp to 5800, so a call at 6900 (gap 1100) starts
            // but one at 6500 would not.
            if (curr - mLastTradingTime > 1000) {
                mLastTradingTime = curr;
                mContext.startActivity(intent);
            } else {
                mLastTradingTime = curr;
                Log.e(TAG, "couldn't start trading less than 1 second");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTradingStateCallback.onTradingCallback(-3, null, null, new ErrorMsg("0", "trading plug not install,please check plug install before start trading"));
        }
    }

    @Override
    public void authWithAPIKey(String apiKey, AuthCallback authCallback) {
        // Auth needs both an installed plug-in of at least LAST_VERSION_CODE (else 2008) and a
        // bound service (else 2009, a retry case).
        if (checkPlugInstall()) {
            if (mTordeRelInterface != null) {
                final Intent intent = new Intent("com.torderel.cashbox.sdk.login");
                intent.setPackage("com.torderel.cashbox.sdk");
                intent.putExtra("apiKey", apiKey);
                intent.putExtra("method_name", "auth");
                try {
                    mContext.startActivity(intent);
                    // Stored only after the launch succeeds, so a failed launch leaves any earlier
                    // auth callback in place.
                    mAuthCallback = authCallback;
                } catch (Exception e) {
                    e.printStackTrace();
                    authCallback.onAuthCallback(2008, null, new ErrorMsg("0", "trading plug not install,please check plug install before start trading"));
                }
            } else {
                authCallback.onAuthCallback(2009, null, new ErrorMsg("0", "please try  again later"));
            }
        } else {
            authCallback.onAuthCallback(2008, null, new ErrorMsg("0", "not install plug"));
        }
    }

    private void setContext(Context c) {
        // Rebuilt on every call, which also restores the Handler after release has nulled it.
        mMainLooperHandler = new Handler(Looper.getMainLooper());
        // The same Context means the binding and receiver are already in place, so nothing else is
        // redone.
        if (mContext != c) {
            if (c != null) {
                boolean waitingInstall = false;
                if (mContext != null) {
                    try {
                        // unbindService throws IllegalArgumentException when the connection is not
                        // bound to the old Context; that case is only logged so switching can
                        // continue.
                        mContext.unbindService(mConn);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    if (mInstalledReceiver != null) {
                        // A pending install is carried over: the receiver is removed from the old
                        // Context and registered again on the new one after binding.
                        waitingInstall = true;
                        try {
                            mContext.unregisterReceiver(mInstalledReceiver);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        mInstalledReceiver = null;
                    }
                }
                mContext = c;
                bindService();
                if (waitingInstall) {
                    registerIntentReceivers();
                }
            } else {
                Log.e(getClass().toString(), "please call Cashbox.getInstance().startTrading");
            }
        }
    }

    /**
     * Binder callbacks run on a Binder thread, so each one posts to the main-looper Handler before
     * calling the app's callback.
     */
    TORDERELResultInterface.Stub mPayResultInterface = new TORDERELResultInterface.Stub() {
        @Override
        public void payResultCallback(final String resultStr) throws RemoteException {
            Log.d(getClass().toString(), "resultStr:" + resultStr);
            if (mTradingStateCallback != null) {
                mMainLooperHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Mapping: empty gives -1; paySuccess true gives 0 with the full JSON;
                        // false gives 1001; no paySuccess key gives 1002; unparsable gives -2.
                        // Example: {"paySuccess":false,"errorCode":"E1"} yields 1001 with
                        // ErrorMsg("E1", "") because optString returns an empty string for a
                        // missing key.
                        if (TextUtils.isEmpty(resultStr)) {
                            mTradingStateCallback.onTradingCallback(-1, null, null, new ErrorMsg("0", "plug message is null:" + resultStr));
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(resultStr);
                                if (jsonObject.has("paySuccess")) {
                                    boolean paySuccess = jsonObject.optBoolean("paySuccess");
                                    if (paySuccess) {
                                        mTradingStateCallback.onTradingCallback(0, jsonObject, null, new ErrorMsg());
                                    } else {
                                        mTradingStateCallback.onTradingCallback(1001, null, null, new ErrorMsg(jsonObject.optString("errorCode"), jsonObject.optString("errorMsg")));
                                    }
                                } else {
                                    mTradingStateCallback.onTradingCallback(1002, null, null, new ErrorMsg(jsonObject.optString("errorCode"), jsonObject.optString("errorMsg")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mTradingStateCallback.onTradingCallback(-2, null, null, new ErrorMsg("0", "plug message is not json object:" + resultStr));
                            }
                        }
                    }
                });
            } else {
                Log.e(getClass().toString(), "trading callback is null");
            }
        }

        @Override
        public void retResultCallback(final String s, SignBitmap signBitmap) throws RemoteException {
            // Same mapping as payResultCallback except that there is no empty check, so an empty
            // string fails parsing and reports -2 instead of -1; nothing is logged when no
            // callback is set.
            if (mTradingStateCallback != null) {
                mMainLooperHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mTradingStateCallback.onTradingCallback(-2, null, null, new ErrorMsg("0", "plug message is not json object:" + s));
                            return;
                        }
                        if (jsonObject.has("paySuccess")) {
                            boolean paySuccess = jsonObject.optBoolean("paySuccess");
                            if (paySuccess) {
                                mTradingStateCallback.onTradingCallback(0, jsonObject, null, new ErrorMsg());
                            } else {
                                mTradingStateCallback.onTradingCallback(1001, null, null, new ErrorMsg(jsonObject.optString("errorCode"), jsonObject.optString("errorMsg")));
                            }
                        } else {
                            mTradingStateCallback.onTradingCallback(1002, null, null, new ErrorMsg(jsonObject.optString("errorCode"), jsonObject.optString("errorMsg")));
                        }
                    }
                });
            }
        }

        @Override
        public void authResultCallback(final String resultStr) throws RemoteException {
            Log.d(getClass().toString(), "resultStr:" + resultStr);
            if (mAuthCallback != null) {
                mMainLooperHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(resultStr)) {
                            mAuthCallback.onAuthCallback(2009, null, new ErrorMsg("0", "plug message is null:" + resultStr));
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(resultStr);
                                // optInt returns 0 when status is absent or not numeric, so such a
                                // reply reaches the app as status 0, with the token as an empty
                                // string if it is missing.
                                int status = jsonObject.optInt("status");
                                ErrorMsg error = new ErrorMsg(jsonObject.optString("errorCode"), jsonObject.optString("errorMsg"));
                                mAuthCallback.onAuthCallback(status, jsonObject.optString("token"), error);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mAuthCallback.onAuthCallback(2009, null, new ErrorMsg("0", "plug message is not json object:" + resultStr));
                            }
                        }
                    }
                });
            }
        }
    };

    private Intent serviceIntent = new Intent();
    private long mLastTradingTime = 0l;

    private ServiceConnection mConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(getClass().toString(), "connected");
            // The interface is stored before the version query and registration, so authWithAPIKey
            // can launch even if registration below fails.
            mTordeRelInterface = TORDERELInterface.Stub.asInterface(service);
            try {
                Log.d(getClass().toString(), "code:" + mTordeRelInterface.getSdkVersionCode() + " name:" + mTordeRelInterface.getSdkVersionName());
                // mConnected becomes true only after the result stub registers; if registration
                // throws, trading stays blocked even though mTordeRelInterface is set.
                mTordeRelInterface.registCallback(mPayResultInterface);
                mConnected = true;
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(getClass().toString(), "onServiceDisconnected");
            // Until reconnection, startTrading returns silently and authWithAPIKey reports 2009.
            mConnected = false;
            mTordeRelInterface = null;
        }
    };

    /**
     * Stops and unbinds the service, drops any install receiver and clears the Context; callbacks
     * and mConnected are left as they are. With mContext null, a later regist skips the unbind
     * step and binds fresh.
     */
    public void unRegist() {
        mContext.stopService(serviceIntent);
        mContext.unbindService(mConn);
        if (mInstalledReceiver != null) {
            mContext.unregisterReceiver(mInstalledReceiver);
            Log.e(TAG, "unRegist  ---  mInstalledReceiver =  null ");
            mInstalledReceiver = null;
        }
        mContext = null;
    }

    /**
     * Asks the remote side to release, then clears local references; the binding itself is left in
     * place.
     */
    public void release() {
        if (mTordeRelInterface != null) {
            try {
                mTordeRelInterface.release();
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        reset();
    }

    private void bindService() {
        // BIND_AUTO_CREATE starts the service if needed; the connection result arrives later
        // through mConn, not on return.
        mContext.bindService(serviceIntent, mConn, Context.BIND_AUTO_CREATE);
    }

    private void reset() {
        // The stub checks the callbacks, which are cleared here too, before using the Handler, so
        // late results are dropped; the next regist recreates the Handler.
        mMainLooperHandler = null;
        mTradingStateCallback = null;
        mAuthCallback = null;
        mTordeRelInterface = null;
        Log.d(getClass().toString(), "reset cashbox");
    }

    public boolean checkPlugInstall() {
        String pkgName = "com.torderel.cashbox.sdk";
        // Uses mContext, so regist must have been called first.
        PackageManager pckManager = mContext.getPackageManager();
        try {
            PackageInfo packageInfo = pckManager.getPackageInfo(pkgName, 1);
            // Example: an installed versionCode of 1 returns false, and 2 returns true; a missing
            // package falls through to false.
            if (packageInfo.versionCode < LAST_VERSION_CODE)
                return false;
            else
                return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    public void installApk() {
        Log.d(getClass().toString(), "apk not install");
        // The receiver is registered before the install starts so the package-added broadcast
        // cannot arrive unheard.
        registerIntentReceivers();
        InstallationHelper installationHelper = new InstallationHelper(mContext);
        installationHelper.installation();
    }


    private void registerIntentReceivers() {
        // Package-added broadcasts carry a "package:" URI, so the filter needs this data scheme or
        // it never matches.
        IntentFilter filter = new IntentFilter(
                Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        // Replaces any existing receiver so at most one is registered.
        if (mInstalledReceiver != null) {
            mContext.unregisterReceiver(mInstalledReceiver);
            Log.e(TAG, "registerIntentReceivers  ---  mInstalledReceiver =  null ");
            mInstalledReceiver = null;
        }
        mInstalledReceiver = new PlugInstalledReceiver();

        mContext.registerReceiver(mInstalledReceiver, filter);
    }


    public class PlugInstalledReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("CashboxLog", intent.getDataString());
            // The data string is "package:" plus the name; installs of other packages are ignored
            // and the receiver stays registered.
            if ("package:com.torderel.cashbox.sdk".equals(intent.getDataString())) {
                bindService();
                // Unregisters itself after binding, so later installs of the same package do not
                // bind again.
                mContext.unregisterReceiver(mInstalledReceiver);
                mInstalledReceiver = null;
            }
        }
    }
}
