/*
 * Runs one payment through the Cashbox SDK, with no layout of its own. It reads order id, pay type
 * and amount from its Intent, and finishes at once if any is missing or the amount is negative. If
 * the SDK plug-in is absent it starts the install. Otherwise, after 200 ms, it authenticates with
 * the API key, uses PayTask to ask the server for signed payment data with the returned token, and
 * starts the trade from that response. A failed auth, request or trade finishes the activity, and
 * a trade result of 0 calls OkFinish. onDestroy releases the SDK.
 */
package com.talvonia.tryshopping.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;

import com.torderel.cashbox.sdk.launcher.Cashbox;
import com.torderel.cashbox.sdk.launcher.ErrorMsg;
import com.torderel.cashbox.sdk.launcher.TradingStateCallback;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.pay.PaySignRequest;
import com.talvonia.tryshopping.entity.response.pay.PaySignResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.pay.PayIndexActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.json.JSONObject;

public class CashBoxPayActivity extends BaseActivity {

    private static final String API_KEY = "YOUR_CASHBOX_API_KEY";
    private static final String MERCHANT_SN = "YOUR_CASHBOX_SN";

    private Cashbox box;

    public static Intent createIntent(Activity context,String orderId,String type,double payAmount) {
        return new Intent(context,CashBoxPayActivity.class).putExtra("order",orderId).putExtra("type",type).putExtra("amount",payAmount);
    }
    @Override
    protected int getContentView() {
        return 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final String  orderId = intent.getStringExtra("order");
        final String  type = intent.getStringExtra("type");
        // A missing amount reads as -1, which the check below rejects; an amount of 0 passes.
        final double payAmount = intent.getDoubleExtra("amount",-1);

        if(TextUtils.isEmpty(orderId)||TextUtils.isEmpty(type)||payAmount<0){
            finish();
            return;
        }
        box = Cashbox.regist(this);
        // In the install branch no auth or payment request is started.
        if (!box.checkPlugInstall()) {
            box.installApk();
        } else {
            // The pay type string is mapped through PayIndexActivity.getPayCodeStr. An auth status
            // of 1 continues to the server request, and any other status finishes.
            new Handler().postDelayed(() -> box.authWithAPIKey(API_KEY, (status, token, errorMsg) -> {
                if(status==1){
                    new PayTask(orderId,payAmount,token,PayIndexActivity.getPayCodeStr(type)).send();
                }else{
                    finish();
                }
            }),200);
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // box is still null when onCreate finished early on bad extras.
        if (box == null) {
            return;
        }
        box.unRegist();
        box.release();
        // Reflection replaces the SDK's private mInstalledReceiver with a new object of the same
        // type, so box no longer references the earlier receiver. Any exception, such as a renamed
        // field, is printed and ignored.
        try {
            Field mReceiver = box.getClass().getDeclaredField("mInstalledReceiver");
            mReceiver.setAccessible(true);
            Class<?> aClass = mReceiver.getType();
            // getConstructor finds only a public constructor whose single parameter is the
            // receiver's own type, and throws into the catch otherwise.
            Constructor<?> con = aClass.getConstructor(aClass);
            // The explicit array passes one null argument rather than an empty argument list.
            Object o = con.newInstance(new Object[]{null});
            mReceiver.set(box, o);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Server request that signs the payment. The loading overlay covers the time from onStart to
     * onFinish.
     */
    public class PayTask extends AsyncHttpTask<PaySignResponse> {

        private String orderId;
        private double payAmount;
        private String token;
        private String type;

        public PayTask(String orderId,double payAmount,String token,String type) {
            this.orderId = orderId;
            this.payAmount = payAmount;
            this.token = token;
            this.type = type;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(PaySignResponse res) {
            // The trade uses the trade number and amount from the server response, not the local
            // payAmount.
            box.startTrading(MERCHANT_SN, API_KEY, res.getOutTradeNo(), null, res.getOrderAmount(), 1, new TradingStateCallback() {
                @Override
                public void onTradingCallback(int resultCode, JSONObject result, Parcelable parcelable, ErrorMsg errorMsg) {
                    // Only a result code of 0 counts as success.
                    if(resultCode!=0){
                        finish();
                    }else{
                        OkFinish();
                    }
                }
            });
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            finish();
        }

        @Override
        protected BaseRequest getRequest() {
            // Built from the values captured in the constructor: order id, amount, auth token and
            // mapped pay code.
            return new PaySignRequest(orderId,payAmount,token,type);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
