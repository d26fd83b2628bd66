// Stand-in for the cash-box mini SDK's ICashbox interface.
package com.torderel.cashbox.minisdk;

import android.os.RemoteException;

import com.torderel.cashbox.minisdk.callback.IAuthCallback;
import com.torderel.cashbox.minisdk.callback.IFetchCardInfoCallback;
import com.torderel.cashbox.minisdk.callback.ITradeCallback;
import com.torderel.cashbox.minisdk.exception.ConfigErrorException;
import com.torderel.cashbox.minisdk.model.Config;
import com.torderel.cashbox.minisdk.model.ParcelableMap;
import com.torderel.cashbox.minisdk.model.TradingNo;

public interface ICashbox {
    void initAppInfo(Config config);

    void initAppInfo(Config config, IAuthCallback authCallback) throws ConfigErrorException;

    void authCashbox(IAuthCallback authCallback) throws ConfigErrorException;

    void startTrading(PayType payType, String amount, String outTradeNo, String transactionId, SignType signType, String sign, ParcelableMap additionalMap, ITradeCallback tradeCallback) throws ConfigErrorException;

    void cancelTrading(String amount, String transactionId, String sign, SignType signType, TradingNo tradingNo, ParcelableMap additionalMap, ITradeCallback tradeCallback) throws ConfigErrorException;

    void showTradeDetail(String transactionId, String outTradeNo, String cbTradeNo, SignType signType, String sign, ParcelableMap additionalMap) throws ConfigErrorException;

    void fetchCardInfo(IFetchCardInfoCallback callback) throws RemoteException;

    void fetchM1CardInfo(int blockNum, String serialNum, int pwType, String pw, IFetchCardInfoCallback callback) throws RemoteException;
}
