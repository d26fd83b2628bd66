/*
 * Shows the details of one payment record on the cashier screen. The launching intent carries a
 * record id under the "gid" extra. initView sends that id in a detail request, and the response
 * fills the views that the binder assigned. A status icon and label show success or failure, and
 * two private helpers turn the response's pay-type and order-type codes into display labels.
 */
package com.talvonia.tryshopping.ui.manage.cashier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.SerialNumberDetailRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.member.SerialNumberDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class SerialNumberDetailActivity extends BaseActivity {

    /**
     * Callers should build the intent here so the extra key matches the one initView reads.
     */
    public static Intent createIntent(Context context, String id) {
        return new Intent(context, SerialNumberDetailActivity.class)
                .putExtra("gid", id);
    }

    private String gid;

    @Override
    protected int getContentView() {
        return R.layout.pay_serial_number_item_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("交易详情");

        // If the extra is absent, getStringExtra returns null, and that null is passed on
        // unchanged to the request.
        gid = getIntent().getStringExtra("gid");
        new SerialNumberDetailTask(gid).send();
    }

    /**
     * The task keeps its own copy of the id, which is the value the request is built from.
     */
    private class SerialNumberDetailTask extends AsyncHttpTask<SerialNumberDetailResponse> {

        public SerialNumberDetailTask(String gid) {
            this.gid = gid;
        }

        private String gid;

        @Override
        protected BaseRequest getRequest() {
            return new SerialNumberDetailRequest(gid);
        }

        @Override
        public void onNormal(SerialNumberDetailResponse res) {
            super.onNormal(res);
            // A response can arrive after the user has left the screen, so view updates are
            // skipped once the activity is finishing.
            if (SerialNumberDetailActivity.this.isFinishing()) return;
            payStatusImg.setVisibility(View.VISIBLE);
            // The upper-casing makes "y" count as success as well as "Y". A null or empty status,
            // or any other value, shows the failure icon state and label.
            if (StringUtil.isNotEmpty(res.getStatus()) && res.getStatus().toUpperCase().equals("Y")) {
                payStatusImg.setSelected(true);
                payStatusTxt.setText("交易成功！");
            } else {
                payStatusImg.setSelected(false);
                payStatusTxt.setText("交易失败！");
            }
            // The raw amount goes through Utils.MoneyFormat before display.
            orderMoney.setText(Utils.MoneyFormat(res.getPayAmount()));
            payType.setText(setText(res.getPayType()));
            orderType.setText(getPayType(res.getOrderType()));
            orderNo.setText(res.getOrderNo());
            serialNumber.setText(res.getTradeNo());
            payDate.setText(res.getCreateDate());
        }

        @Override
        protected Activity onBindActivity() {
            return SerialNumberDetailActivity.this.activity;
        }
    }

    /**
     * Despite its name, this is a private label lookup and not a TextView setter. Codes are
     * matched exactly and case-sensitively, so "cashpay" gives the unknown-method label, while
     * null or empty gives an empty string.
     */
    private String setText(String status) {
        if (StringUtil.isNotEmpty(status)) {
            if (status.equals("wx_pay_scan")) {
                return "微信二维码收款";
            } else if (status.equals("CashPay")) {
                return "现金收款";
            } else if (status.equals("TordeRel")) {
                return "支付宝二维码收款";
            }
            return "未知收款方式";
        } else {
            return "";
        }
    }

    /**
     * Anything other than "order" or "service" falls through to the custom label; a null argument
     * does too.
     */
    private String getPayType(String payType) {
        if ("order".equals(payType)) {
            return "订单";
        } else if ("service".equals(payType)) {
            return "服务";
        } else {
            return "自定义";
        }
    }

    /**
     * These fields are package-visible so the binder in the same package can assign them. They are
     * null until bind runs and again after unbind.
     */
    ImageView payStatusImg;
    TextView payStatusTxt;
    TextView orderMoney;
    TextView payType;
    TextView orderType;
    TextView orderNo;
    TextView serialNumber;
    TextView payDate;


}
