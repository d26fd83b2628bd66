/*
 * Forwards each cashbox request from the app to the remote ICashboxManager binder service and
 * relays the service's answers back to the caller's callbacks. Each method wraps the caller's
 * callback in an AIDL Stub that forwards every event unchanged. App-scoped requests carry the
 * app's package name. The service's integer result is turned into exceptions: -1 becomes
 * ConfigErrorException and -2 becomes IllegalArgumentException. A RemoteException is printed, and
 * for the auth-aware init, authorization and trade calls the shared CashboxProxy is also torn down
 * so its binding is released.
 */
package com.torderel.cashbox.minisdk;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.torderel.cashbox.minisdk.callback.AuthCallback;
import com.torderel.cashbox.minisdk.callback.FetchCardInfoCallback;
import com.torderel.cashbox.minisdk.callback.IAuthCallback;
import com.torderel.cashbox.minisdk.callback.IFetchCardInfoCallback;
import com.torderel.cashbox.minisdk.callback.ITradeCallback;
import com.torderel.cashbox.minisdk.callback.TradeCallback;
import com.torderel.cashbox.minisdk.exception.ConfigErrorException;
import com.torderel.cashbox.minisdk.model.Config;
import com.torderel.cashbox.minisdk.model.ErrorMsg;
import com.torderel.cashbox.minisdk.model.ParcelableBitmap;
import com.torderel.cashbox.minisdk.model.ParcelableMap;
import com.torderel.cashbox.minisdk.model.TradingNo;

/**
 * 用于调用钱盒提供的功能的类
 */
public class CashboxManager implements ICashbox {
    static String TAG = CashboxManager.class.getSimpleName();

    private ICashboxManager mBoxManagerService;
    private Context mContext;
    private String mPackageName;
    /**
     * Result codes returned synchronously by the remote calls. Values other than -1 and -2, 0
     * included, let the method return normally and leave the outcome to the callback.
     */
    private final static int CHECK_SUCCESS = 0;
    private final static int CONFIG_ERROR_CODE = -1;
    private final static int ILLEGAL_PARAMS_CODE = -2;

    public CashboxManager(Context context, ICashboxManager boxManagerService) {
        mContext = context;
        mBoxManagerService = boxManagerService;
        // Taken from the application context once and sent as the first argument of every
        // app-scoped remote call; the card-reading calls do not send it.
        mPackageName = context.getApplicationContext().getPackageName();
    }

    @Override
    public void initAppInfo(Config config){
        try {
            // No result code is checked here, and a RemoteException is only printed, without
            // tearing down the proxy as the auth-aware overload does.
            mBoxManagerService.initAppInfo(mPackageName, config);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initAppInfo(final Config config, final IAuthCallback authCallback) throws ConfigErrorException {
        try {
            // The Stub is the object the service calls back into. Calls arriving from another
            // process run on a binder thread, so the caller's callback may not run on the main
            // thread.
            mBoxManagerService.initAppInfoWithAuth(mPackageName, config, new AuthCallback.Stub() {
                @Override
                public void onAuthSuccess() throws RemoteException {
                    authCallback.onAuthSuccess();
                }

                @Override
                public void onAuthFail(ErrorMsg msg) throws RemoteException {
                    authCallback.onAuthFail(msg);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            // destory clears the shared instance and unbinds the service, so later getInstance
            // calls build a new proxy instead of reusing this binding.
            CashboxProxy.getInstance(mContext).destory();
        }
    }

    @Override
    public void authCashbox(final IAuthCallback authCallback) throws ConfigErrorException {
        try {
            int checkCode = mBoxManagerService.authCashbox(mPackageName, new AuthCallback.Stub() {
                @Override
                public void onAuthSuccess() throws RemoteException {
                    authCallback.onAuthSuccess();
                }

                @Override
                public void onAuthFail(ErrorMsg msg) throws RemoteException {
                    authCallback.onAuthFail(msg);
                }
            });

            // Checked after the callback is registered. ConfigErrorException is not a
            // RemoteException, so it escapes the catch and reaches the caller.
            if(checkCode == CONFIG_ERROR_CODE){
                throw new ConfigErrorException("Config Error please check the Config of AppCode&&UserId");
            }

        } catch (RemoteException e) {
            e.printStackTrace();
            CashboxProxy.getInstance(mContext).destory();
        }
    }

    @Override
    public void startTrading(PayType payType, String amount, String outTradeNo, String transactionId, SignType signType, String sign, ParcelableMap additionalMap, final ITradeCallback tradeCallback) throws ConfigErrorException {
        try {
            // Enums are sent as their getType() codes. Amount, trade numbers, sign and map go
            // through unchanged, so their formatting and the signature are the caller's
            // responsibility.
            int checkCode = mBoxManagerService.startTrading(mPackageName, payType.getType(), amount, outTradeNo, transactionId, signType.getType(), sign, additionalMap, new TradeCallback.Stub() {
                @Override
                public void onTradeSuccess(ParcelableMap result) throws RemoteException {
                    tradeCallback.onTradeSuccess(result);
                }

                @Override
                public void onTradeSuccessWithSign(ParcelableMap result, ParcelableBitmap bitmap) throws RemoteException {
                    tradeCallback.onTradeSuccessWithSign(result, bitmap);
                }

                @Override
                public void onTradeFail(ErrorMsg msg) throws RemoteException {
                    tradeCallback.onTradeFail(msg);
                }
            });

            // Only -1 is mapped here; any other code returns as on success.
            if(checkCode == CONFIG_ERROR_CODE){
                throw new ConfigErrorException("Config Error please check the Config of AppCode&&UserId");
            }


        } catch (RemoteException e) {
            e.printStackTrace();
            CashboxProxy.getInstance(mContext).destory();
        }
    }

    @Override
    public void cancelTrading(String amount, String transactionId, String sign, SignType signType, TradingNo tradingNo, ParcelableMap additionalMap, final ITradeCallback tradeCallback) throws ConfigErrorException {
        try {
            // The TradingNo is split into its outTradeNo and cbTradeNo; CashboxProxy has already
            // required at least one of them to be non-null.
            int checkCode = mBoxManagerService.cancelTrading(mPackageName, amount, tradingNo.getOutTradeNo(), tradingNo.getCbTradeNo(), transactionId, sign, signType.getType(), additionalMap, new TradeCallback.Stub() {
                @Override
                public void onTradeSuccess(ParcelableMap result) throws RemoteException {
                    tradeCallback.onTradeSuccess(result);
                }

                @Override
                public void onTradeSuccessWithSign(ParcelableMap result, ParcelableBitmap bitmap) throws RemoteException {
                    tradeCallback.onTradeSuccessWithSign(result, bitmap);
                }

                @Override
                public void onTradeFail(ErrorMsg msg) throws RemoteException {
                    tradeCallback.onTradeFail(msg);
                }
            });

            if(checkCode == CONFIG_ERROR_CODE){
                throw new ConfigErrorException("Config Error please check the Config of AppCode&&UserId");
            }else if(checkCode == ILLEGAL_PARAMS_CODE){
                throw new IllegalArgumentException("please check the cancelTradingParams is right ? ");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            CashboxProxy.getInstance(mContext).destory();
        }
    }

    @Override
    public void showTradeDetail(String transactionId, String outTradeNo, String cbTradeNo, SignType signType, String sign, ParcelableMap additionalMap) throws ConfigErrorException {
        try {
            // Logs transactionId and the map's toString at debug level, so any values placed in
            // additionalMap appear in logcat.
            Log.d(TAG, "transactionId=" + transactionId + "   additionalMap=" + additionalMap);

            // Synchronous call with no callback: the int result is the only outcome reported. It
            // is mapped to the same exceptions as cancelTrading, message included.
            int ret = mBoxManagerService.showTradeDetail(mPackageName, transactionId, outTradeNo, cbTradeNo, signType.getType(), sign, additionalMap);
            if(ret == CONFIG_ERROR_CODE){
                throw new ConfigErrorException("Config Error please check the Config of AppCode&&UserId");
            }else if(ret == ILLEGAL_PARAMS_CODE){
                throw new IllegalArgumentException("please check the cancelTradingParams is right ? ");
            }
        } catch (RemoteException e) {
            // Unlike the trade calls, a RemoteException here leaves the proxy and binding in
            // place.
            e.printStackTrace();
        }
    }

    @Override
    public void fetchCardInfo(final IFetchCardInfoCallback callback) {
        try {
            // No package name is sent. The result arrives only through the callback, and a
            // RemoteException is just printed.
            mBoxManagerService.fetchCardInfo(new FetchCardInfoCallback.Stub() {
                @Override
                public void onFetchCardInfoSuccess(String cardInfo) throws RemoteException {
                    callback.onFetchCardInfoSuccess(cardInfo);
                }

                @Override
                public void onFetchCardInfoFail(ErrorMsg msg) throws RemoteException {
                    callback.onFetchCardInfoFail(msg);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchM1CardInfo(int blockNum, String serialNum, int pwType, String pw,
                                final IFetchCardInfoCallback callback) throws RemoteException{

        try {
            // Block number, serial number, password type and password go to the service as given.
            // A RemoteException is printed and not rethrown, so none leaves this method.
            mBoxManagerService.fetchM1CardInfo(blockNum, serialNum, pwType, pw, new FetchCardInfoCallback.Stub() {
                @Override
                public void onFetchCardInfoSuccess(String cardInfo) throws RemoteException {
                    callback.onFetchCardInfoSuccess(cardInfo);
                }

                @Override
                public void onFetchCardInfoFail(ErrorMsg msg) throws RemoteException {
                    callback.onFetchCardInfoFail(msg);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


}
