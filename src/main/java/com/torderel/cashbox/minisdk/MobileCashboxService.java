/*
 * Binds to the cashbox service in a separate package and turns its binder into a cached
 * CashboxManager for CashboxProxy. getCashboxManager returns the cached manager at once or starts
 * a bind. When the service connects, the inner connection builds the manager, stores it in the
 * shared field and reports it to the single pending callback. Disconnection clears the cache so
 * the next request binds again; destory clears it and unbinds.
 */
package com.torderel.cashbox.minisdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * 回调给开发者CashboxManager对象
 */
class MobileCashboxService implements ICashboxService {
    private Context mContext;
    private CashboxManager mCashboxManager;

    private static final long BIND_SERVICE_TIMEOUT = 2;
    private static final String TAG = "MobileCashboxService";
    private CashboxConnection mCashboxConnection;

    private static MobileCashboxService sInstance;
    private Intent serviceIntent;

    private MobileCashboxService(Context context) {
        serviceIntent = new Intent();
        // Explicit component because bindService rejects implicit intents on Android 5.0 and
        // later.
        serviceIntent.setComponent(new ComponentName("com.torderel.cashbox.sdk.plug", "com.torderel.cashbox.sdk.plug.app.MobileCashboxManagerService"));
        // The application context keeps this process-wide singleton from holding an Activity.
        mContext = context.getApplicationContext();
        mCashboxConnection = new CashboxConnection();
    }

    public static MobileCashboxService getInstance(Context context) {
        if (sInstance == null) {
            synchronized (MobileCashboxService.class) {  // 类级别的同步锁，只能有一个线程能执行到此处
                if (sInstance == null) {
                    sInstance = new MobileCashboxService(context);
                }
            }
        }

        return sInstance;
    }

    private void bindCashboxService(Context context, CashboxProxy.GetCashboxManagerCallback callback) {
        Log.e(TAG, "start binder");

        // Only one callback is held; a second bind request made before the service connects
        // replaces the first.
        mCashboxConnection.setGetCashboxManagerCallback(callback);
        // false means the service could not be found or bound, so the failure is reported at once.
        // On success the answer comes later through onServiceConnected.
        boolean bind = context.getApplicationContext().bindService(serviceIntent, mCashboxConnection, Context.BIND_AUTO_CREATE);
        Log.e(TAG, "bind = " + bind);

        if (!bind) {
            callback.getCashoboxManagerFail();
        }
    }

    @Override
    public CashboxManager getCashboxManager() {
        // Only the callback form is supported, since binding is asynchronous.
        throw new RuntimeException("It does not support this method");
    }

    @Override
    public void getCashboxManager(CashboxProxy.GetCashboxManagerCallback callback) {
        if (mCashboxManager != null) {
            callback.getCashboxManagerSuccess(mCashboxManager);
        } else {
            bindCashboxService(mContext, callback);
        }
    }

    class CashboxConnection implements ServiceConnection {

        private CashboxProxy.GetCashboxManagerCallback getCashboxManagerCallback;

        protected void setGetCashboxManagerCallback(CashboxProxy.GetCashboxManagerCallback getCashboxManagerCallback) {
            this.getCashboxManagerCallback = getCashboxManagerCallback;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.d(TAG, "cashboxConnection connected");
            ICashboxManager cashboxManager = ICashboxManager.Stub.asInterface(iBinder);
            // Shared with the outer class, so later getCashboxManager calls return it without
            // binding.
            mCashboxManager = new CashboxManager(mContext, cashboxManager);

            // The callback is kept after use, so a later reconnection reports the new manager to
            // it again.
            if (getCashboxManagerCallback != null) {
                getCashboxManagerCallback.getCashboxManagerSuccess(mCashboxManager);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.d(TAG, "connect failed");
            // Clearing the cache makes the next getCashboxManager call bind again.
            mCashboxManager = null;
        }
    }

    @Override
    public void destory() {
        try {
            mCashboxManager = null;
            // unbindService throws IllegalArgumentException when the connection is not bound; the
            // catch absorbs that.
            mContext.getApplicationContext().unbindService(mCashboxConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
