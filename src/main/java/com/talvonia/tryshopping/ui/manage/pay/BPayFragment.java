/*
 * Shows the amount due and, when the submit view is tapped, sends an NBoxRequest built from the
 * arguments given to newInstance. A loading indicator covers the request, and on success the host
 * activity gets RESULT_OK with type "B" and log LOG_VALUE and finishes.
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
import com.talvonia.tryshopping.entity.request.pay.NBoxRequest;
import com.talvonia.tryshopping.entity.response.NBoxResponse;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class BPayFragment extends BaseFragment {
    /**
     * Returned as the "log" extra of a successful result.
     */
    private final int LOG_VALUE = 1001;
    @Bind(R.id.tv_money)
    TextView TVmoney;
    private double money;
    private String payCode, orderId;
    private MemberItemBean member;

    public static BPayFragment newInstance(double money, String payCode, String orderId, MemberItemBean member) {
        Bundle args = new Bundle();
        args.putDouble("money", money);
        args.putString("payCode", payCode);
        args.putString("orderId", orderId);
        args.putSerializable("member", member);
        BPayFragment fragment = new BPayFragment();
        fragment.setArguments(args);
        return fragment;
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
        // Each accepted tap builds and sends a new task; only the view binder's debouncing stops
        // rapid repeat taps.
        new NBoxTask().send();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_u;
    }

    private class NBoxTask extends AsyncHttpTask<NBoxResponse> {

        @Override
        public void onStart() {
            // showLoading here and dismissLoading in onFinish bracket the request.
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(NBoxResponse res) {
            super.onNormal(res);
            // Skips the result once isFinishing() is true, so a late response does not set a
            // result or finish again.
            if (isFinishing()) return;
            activity. setResult(Activity.RESULT_OK, new Intent().putExtra("type", "B").putExtra("log", LOG_VALUE));
            activity.finish();
        }

        @Override
        protected BaseRequest getRequest() {
            // Member id and name are both sent as null when no member was passed.
            return new NBoxRequest(orderId, PayIndexActivity.getPayCodeStr(payCode), money, member == null ? null : member.getMemberId(), member == null ? null : member.getMemberName());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
