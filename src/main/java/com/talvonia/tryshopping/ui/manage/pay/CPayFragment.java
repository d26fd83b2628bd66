/*
 * Shows the amount due and, on tapping submit, sends one of two PayCashCommonRequest variants
 * chosen by payCode. Codes "O" and "A" go through PayCashTask, which also sends the member's id
 * and name; every other code goes through OrderPayCashTask, which sends no member data. Both show
 * loading during the request and, on success, set RESULT_OK with type "C" and log LOG_VALUE on the
 * host activity and finish it.
 */
package com.talvonia.tryshopping.ui.manage.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.pay.PayCashCommonRequest;
import com.talvonia.tryshopping.entity.response.pay.PayCashCommonResponse;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class CPayFragment extends BaseFragment {
    /**
     * Returned as the "log" extra of a successful result.
     */
    private final int LOG_VALUE = 1000;
    @Bind(R.id.tv_money)
    TextView TVmoney;
    private double money;
    private String payCode, orderId;
    private MemberItemBean member;

    public static CPayFragment newInstance(double money, String payCode, String orderId, MemberItemBean member) {
        Bundle args = new Bundle();
        args.putDouble("money", money);
        args.putString("payCode", payCode);
        args.putString("orderId", orderId);
        args.putSerializable("member", member);
        CPayFragment fragment = new CPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_c;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            money = bundle.getDouble("money");
            payCode = bundle.getString("payCode");
            orderId = bundle.getString("orderId");
            member = (MemberItemBean) bundle.getSerializable("member");
        }

        // Without arguments money stays 0.0, so the amount shown comes from "0.0".
        TVmoney.setText(Utils.getNumberFormat(money + ""));
    }

    @OnClick(R.id.tv_submit)
    public void OnClick_Submit() {
        // payCode must be non-null here; e.g. "A" goes to PayCashTask, while "B" goes to
        // OrderPayCashTask.
        if (payCode.equals("O") || payCode.equals("A"))
            new PayCashTask(payCode).send();
        else
            new OrderPayCashTask(payCode).send();
    }

    /**
     * Used for every payCode other than "O" and "A"; the request carries no member data.
     */
    private class OrderPayCashTask extends AsyncHttpTask<PayCashCommonResponse> {

        private String payTypes;

        public OrderPayCashTask(String payTypes) {
            this.payTypes = payTypes;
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
        protected BaseRequest getRequest() {
            // Sends orderId, the string PayIndexActivity.getPayCodeStr gives for the outer
            // payCode, money twice, then 0.
            return new PayCashCommonRequest(orderId, PayIndexActivity.getPayCodeStr(payCode), money, money, 0);
        }

        @Override
        public void onNormal(PayCashCommonResponse res) {
            // Skips the result once isFinishing() is true, so a late response does not set a
            // result or finish again.
            if (isFinishing()) return;
            activity. setResult(Activity.RESULT_OK, new Intent().putExtra("type", "C").putExtra("log", LOG_VALUE));
            activity.finish();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Used for payCode "O" or "A"; the request also carries the member's id and name, both null
     * when no member was passed.
     */
    private class PayCashTask extends AsyncHttpTask<PayCashCommonResponse> {

        private String payTypes;

        public PayCashTask(String payTypes) {
            this.payTypes = payTypes;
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
        protected BaseRequest getRequest() {
            // Argument order is orderId, code string, money, member id, member name, money again,
            // then 0.
            return new PayCashCommonRequest(orderId == null ? null : orderId, PayIndexActivity.getPayCodeStr(payCode), money, member == null ? null : member.getMemberId(), member == null ? null : member.getMemberName(), money, 0);
        }

        @Override
        public void onNormal(PayCashCommonResponse res) {
            // Skips the result once isFinishing() is true, so a late response does not set a
            // result or finish again.
            if (isFinishing()) return;
            activity. setResult(Activity.RESULT_OK, new Intent().putExtra("type", "C").putExtra("log", LOG_VALUE));
            activity.finish();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
