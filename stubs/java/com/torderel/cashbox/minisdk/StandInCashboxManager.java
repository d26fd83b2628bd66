// Stand-in for the cash-box device behind ICashboxManager: keeps every request it is sent and answers each trade, auth and card read as failed (unpaid).
package com.torderel.cashbox.minisdk;

import android.os.RemoteException;

import com.torderel.cashbox.minisdk.callback.AuthCallback;
import com.torderel.cashbox.minisdk.callback.FetchCardInfoCallback;
import com.torderel.cashbox.minisdk.callback.TradeCallback;
import com.torderel.cashbox.minisdk.model.Config;
import com.torderel.cashbox.minisdk.model.ErrorMsg;
import com.torderel.cashbox.minisdk.model.ParcelableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StandInCashboxManager extends ICashboxManager.Stub {
    /** One entry per request: the method name followed by its arguments. */
    public final List<List<Object>> received = new ArrayList<>();

    private void keep(Object... call) {
        received.add(Arrays.asList(call));
    }

    @Override
    public void initAppInfo(String packageName, Config config) {
        keep("initAppInfo", packageName, config);
    }

    @Override
    public void initAppInfoWithAuth(String packageName, Config config, AuthCallback callback) throws RemoteException {
        keep("initAppInfoWithAuth", packageName, config);
        callback.onAuthFail(new ErrorMsg());
    }

    @Override
    public int authCashbox(String packageName, AuthCallback callback) throws RemoteException {
        keep("authCashbox", packageName);
        callback.onAuthFail(new ErrorMsg());
        return 0;
    }

    @Override
    public int startTrading(String packageName, int payType, String amount, String outTradeNo, String transactionId, int signType, String sign, ParcelableMap additionalMap, TradeCallback callback) throws RemoteException {
        keep("startTrading", packageName, payType, amount, outTradeNo, transactionId, signType, sign, additionalMap);
        callback.onTradeFail(new ErrorMsg());
        return 0;
    }

    @Override
    public int cancelTrading(String packageName, String amount, String outTradeNo, String cbTradeNo, String transactionId, String sign, int signType, ParcelableMap additionalMap, TradeCallback callback) throws RemoteException {
        keep("cancelTrading", packageName, amount, outTradeNo, cbTradeNo, transactionId, sign, signType, additionalMap);
        callback.onTradeFail(new ErrorMsg());
        return 0;
    }

    @Override
    public int showTradeDetail(String packageName, String transactionId, String outTradeNo, String cbTradeNo, int signType, String sign, ParcelableMap additionalMap) {
        keep("showTradeDetail", packageName, transactionId, outTradeNo, cbTradeNo, signType, sign, additionalMap);
        return 0;
    }

    @Override
    public void fetchCardInfo(FetchCardInfoCallback callback) throws RemoteException {
        keep("fetchCardInfo");
        callback.onFetchCardInfoFail(new ErrorMsg());
    }

    @Override
    public void fetchM1CardInfo(int blockNum, String serialNum, int pwType, String pw, FetchCardInfoCallback callback) throws RemoteException {
        keep("fetchM1CardInfo", blockNum, serialNum, pwType, pw);
        callback.onFetchCardInfoFail(new ErrorMsg());
    }
}
