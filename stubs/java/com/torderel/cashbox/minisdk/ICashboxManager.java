// Stand-in for the cash-box mini SDK's remote manager interface (the cash-box device's binder).
package com.torderel.cashbox.minisdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.torderel.cashbox.minisdk.callback.AuthCallback;
import com.torderel.cashbox.minisdk.callback.FetchCardInfoCallback;
import com.torderel.cashbox.minisdk.callback.TradeCallback;
import com.torderel.cashbox.minisdk.model.Config;
import com.torderel.cashbox.minisdk.model.ParcelableMap;

public interface ICashboxManager extends IInterface {
    void initAppInfo(String packageName, Config config) throws RemoteException;

    void initAppInfoWithAuth(String packageName, Config config, AuthCallback callback) throws RemoteException;

    int authCashbox(String packageName, AuthCallback callback) throws RemoteException;

    int startTrading(String packageName, int payType, String amount, String outTradeNo, String transactionId, int signType, String sign, ParcelableMap additionalMap, TradeCallback callback) throws RemoteException;

    int cancelTrading(String packageName, String amount, String outTradeNo, String cbTradeNo, String transactionId, String sign, int signType, ParcelableMap additionalMap, TradeCallback callback) throws RemoteException;

    int showTradeDetail(String packageName, String transactionId, String outTradeNo, String cbTradeNo, int signType, String sign, ParcelableMap additionalMap) throws RemoteException;

    void fetchCardInfo(FetchCardInfoCallback callback) throws RemoteException;

    void fetchM1CardInfo(int blockNum, String serialNum, int pwType, String pw, FetchCardInfoCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements ICashboxManager {
        private static final String DESCRIPTOR = "com.torderel.cashbox.minisdk.ICashboxManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICashboxManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICashboxManager ? (ICashboxManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
