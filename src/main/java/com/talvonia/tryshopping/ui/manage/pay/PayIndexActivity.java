/*
 * Shows the order number, amount and charge kind (full payment, deposit or balance), then starts
 * the payment flow the user picks. SelectPayType maps a tapped label to a payType. Cash, Alipay
 * and WeChat start PayActivity for result with PAY_C, PAY_A or PAY_W. Card first runs GetIBoxTask,
 * whose reply starts CashBoxPayActivity or PayActivity with PAY_B. onActivityResult stores the
 * returned "type" and calls OkFinish when the "log" extra is one of the four codes. PayCashTask,
 * sent from pay, posts a cash-payment request and also calls OkFinish on success.
 */
package com.talvonia.tryshopping.ui.manage.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.pay.IBoxBoolRequest;
import com.talvonia.tryshopping.entity.request.pay.PayCashCommonRequest;
import com.talvonia.tryshopping.entity.response.pay.IBoxBoolResponse;
import com.talvonia.tryshopping.entity.response.pay.PayCashCommonResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.CashBoxPayActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

import java.util.HashMap;
import java.util.Map;

public class PayIndexActivity extends BaseActivity {

    /**
     * bPay is shown only when moneyType is "R".
     */
    public static Intent createIntent(Context context, double payAmount, String orderNo, String orderId, String moneyType, String code, double bPay) {
        return new Intent(context, PayIndexActivity.class)
                .putExtra("payAmount", payAmount).putExtra("orderNo", orderNo)
                .putExtra("orderId", orderId).putExtra("moneyType", moneyType)
                .putExtra("code", code).putExtra("bPay", bPay);
    }

    TextView orderNumber;
    TextView money;
    TextView isDingJing;
    TextView pPay;
    TextView xianjing;
    TextView unicode;
    TextView ali;
    TextView weChat;

    @Override
    protected int getContentView() {
        return R.layout.buy_index;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A missing amount becomes 0.
        payAmount = intent.getDoubleExtra("payAmount", 0);
        orderNo = intent.getStringExtra("orderNo");
        orderId = intent.getStringExtra("orderId");
        orderNumber.setText(orderNo);
        money.setText(Utils.MoneyFormat(payAmount));
        payCode = intent.getStringExtra("code");
        moneyType = intent.getStringExtra("moneyType");
        bPay = intent.getDoubleExtra("bPay", 0);
        // getValue turns moneyType into the label text; null or unknown codes fall back to the
        // full-payment label.
        isDingJing.setText(getValue(moneyType));
        // The null check comes before equals. Only "R" (balance) shows the deposit already
        // received, formatted from bPay.
        if (moneyType != null && moneyType.equals("R")) {
            pPay.setVisibility(View.VISIBLE);
            pPay.setText("已收定金￥" + Utils.MoneyFormat(bPay));
        }

    }

    /**
     * The map is rebuilt on every call. HashMap.get(null) returns null, so null input also takes
     * the fallback. For example, "E" gives the deposit label and "X" gives the full-payment label.
     */
    private String getValue(String value) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("F", "收全款");
        map.put("E", "收定金");
        map.put("R", "收尾款");
        return map.get(value) != null ? map.get(value) : "收全款";
    }

    /**
     * The indices passed to SelectPayType are 0 cash, 1 card, 2 Alipay and 3 WeChat.
     */
    public void OnClick_XianJing() {
        SelectPayType(0, xianjing);
    }

    public void OnClick_UniCode() {
        SelectPayType(1, unicode);
    }

    public void OnClick_Ali() {
        SelectPayType(2, ali);
    }

    public void OnClick_WeChat() {
        SelectPayType(3, weChat);
    }

    public void OnClick_Return() {
        OkFinish(new Intent().putExtra("key", "order"));
    }

    private double payAmount;
    private String orderNo;
    private String orderId;
    private String payCode;
    private String payType;
    private double bPay;
    private String moneyType;//F收全款，R收尾款,E收定金

    /**
     * These request codes double as the expected "log" values. PAY_B, 1001, equals PayActivity's
     * LOG_VALUE.
     */
    private final int PAY_C = 1000;
    private final int PAY_B = 1001;
    private final int PAY_A = 1002;
    private final int PAY_W = 1003;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        // Assumes data is non-null whenever the result is RESULT_OK.
        payType = data.getStringExtra("type");
        // The branch is chosen by the "log" extra, not by requestCode. A missing extra defaults to
        // PAY_W, so the activity still finishes. For example, PayActivity sends 1001, which
        // matches PAY_B and leads to OkFinish. A value outside 1000–1003 leaves the activity open.
        switch (data.getIntExtra("log", PAY_W)) {
            case PAY_C:
                OkFinish();
                break;
            case PAY_B:
                OkFinish();
                break;
            case PAY_A:
                OkFinish();
                break;
            case PAY_W:
                OkFinish();
                break;
        }

    }

    //选择支付方式
    public void SelectPayType(int i, TextView tv) {
        // All four labels go back to text_6, and none is turned green in this method.
        xianjing.setTextColor(getResources().getColor(R.color.text_6));
        unicode.setTextColor(getResources().getColor(R.color.text_6));
        ali.setTextColor(getResources().getColor(R.color.text_6));
        weChat.setTextColor(getResources().getColor(R.color.text_6));
        switch (i) {
            case 0:
                payType = "CashPay";
                startActivityForResult(PayActivity.createIntent
                        (activity, payType, payAmount, orderNo, orderId, payCode), PAY_C);
                break;
            case 1:
                payType = "TordeRel";
                // payType is set before the task is sent, because its reply passes payType to
                // PayActivity.
                new GetIBoxTask(payAmount).send();
                break;
            case 2:
                payType = "AliPay";
                startActivityForResult(PayActivity.createIntent
                        (activity, payType, payAmount, orderNo, orderId, payCode), PAY_A);
                break;
            case 3:
                payType = "wx_pay";
                startActivityForResult(PayActivity.createIntent
                        (activity, payType, payAmount, orderNo, orderId, payCode), PAY_W);
                break;
            // Any index outside 0..3 only shows a toast.
            default:
                toast("不支持当前支付类型！");
                break;
        }
    }

    //现金支付
    public void pay(String type) {
        if (type.equals("A")) {// 现金支付
        } else if (type.equals("B")) {// 刷卡支付

        }
        // The task is sent with type whatever the branch above; type must be non-null.
        new PayCashTask(type).send();
    }

    /**
     * payCode must be non-null. "A" gives "order", "B" gives "service" and "C" gives "card";
     * anything else gives "other".
     */
    public static String getPayCodeStr(String payCode) {
        if (payCode.equals("A")) {
            return "order";
        } else if (payCode.equals("B")) {
            return "service";
        } else if (payCode.equals("C")) {
            return "card";
        } else {
            return "other";
        }

    }

    //现金支付
    private class PayCashTask extends AsyncHttpTask<PayCashCommonResponse> {

        private String payTypes;

        public PayCashTask(String payType) {
            payTypes = payType;
        }

        @Override
        public void onStart() {
            // The loading indicator stays up from onStart until onFinish.
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            // The request is built from the activity's orderId, the mapped payCode and payAmount,
            // which is passed twice.
            return new PayCashCommonRequest(orderId, getPayCodeStr(payCode),
                    payAmount, payAmount, 0);
        }

        @Override
        public void onNormal(PayCashCommonResponse res) {
            // Skips the finish if the activity is already closing.
            if (isFinishing()) return;
            OkFinish();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    //云盒支付检测
    private class GetIBoxTask extends AsyncHttpTask<IBoxBoolResponse> {
        /**
         * This shadows the outer payAmount with the value captured at creation.
         */
        private double payAmount;

        public GetIBoxTask(double payAmount) {
            this.payAmount = payAmount;
        }

        @Override
        public void onNormal(IBoxBoolResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            // A value of 1 starts CashBoxPayActivity with orderId and the mapped pay code.
            // Otherwise PayActivity opens with payType "TordeRel" on its card page. Both use
            // PAY_B, but onActivityResult decides by the returned "log" extra.
            if (res.getHasTordeRel() == 1)
                startActivityForResult(CashBoxPayActivity.createIntent
                        (activity, orderId, getPayCodeStr(payCode), payAmount), PAY_B);
            else
                startActivityForResult(PayActivity.createIntent
                        (activity, payType, payAmount, orderNo, orderId, payCode), PAY_B);

        }

        @Override
        protected BaseRequest getRequest() {
            return new IBoxBoolRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }

}
