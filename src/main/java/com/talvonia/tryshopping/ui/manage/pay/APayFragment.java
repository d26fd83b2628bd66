/*
 * Shows the amount due and, for payType "AliPay", requests a payment code from the server, then
 * polls every TIME milliseconds until the payment is reported complete. AlipayTask's success
 * stores gid, sets codeReady and posts the first tick to handler. Each tick picks a status request
 * by payCode ("A" order, "B" service, "O" serial number via gid) and reposts itself. onPause and
 * onDestroyView clear pending ticks, and onResume restarts them only when codeReady is set. Any
 * status task that sees a paid state sets RESULT_OK with type "A" and log LOG_VALUE on the host
 * activity and finishes it.
 */
package com.talvonia.tryshopping.ui.manage.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.request.SerialNumberDetailRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.pay.AlipayCodeRequest;
import com.talvonia.tryshopping.entity.request.place.OrderDetailRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceDetailRequest;
import com.talvonia.tryshopping.entity.response.member.SerialNumberDetailResponse;
import com.talvonia.tryshopping.entity.response.pay.AlipayCodeResponse;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class APayFragment extends BaseFragment {
    /**
     * LOG_VALUE is sent back as the "log" extra of a successful result; TIME is the polling
     * interval in milliseconds given to sendEmptyMessageDelayed.
     */
    private final int LOG_VALUE = 1002,TIME=3000;
    @Bind(R.id.wx_code)
    ImageView wxCode;
    @Bind(R.id.tv_money)
    TextView TVmoney;
    private double money;
    private String payCode, orderId,payType;
    private String gid;
    private MemberItemBean member;
    /**
     * Set only when the code request succeeds; onResume restarts polling only while it is true,
     * and onDestroyView clears it so a new view waits for a new code.
     */
    private boolean codeReady;

    public static APayFragment newInstance(double money, String payCode, String orderId,String payType, MemberItemBean member) {
        Bundle args = new Bundle();
        args.putDouble("money", money);
        args.putString("payCode", payCode);
        args.putString("orderId", orderId);
        args.putString("payType", payType);
        args.putSerializable("member", member);
        APayFragment fragment = new APayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_a;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            money = bundle.getDouble("money");
            payCode = bundle.getString("payCode");
            orderId = bundle.getString("orderId");
            payType = bundle.getString("payType");
            member = (MemberItemBean) bundle.getSerializable("member");
        }
        // Makes the code image a square of 0.42 times the screen width, e.g. a width of 1080 gives
        // (int) 453.6 = 453 per side.
        wxCode.setLayoutParams(new LinearLayout.LayoutParams((int) (DisplayUtil.getScreenWidth() * 0.42), (int) (DisplayUtil.getScreenWidth() * 0.42)));
        // money + "" turns the double into text, e.g. 12.5 becomes "12.5", before formatting;
        // without arguments money stays 0.0.
        TVmoney.setText(Utils.getNumberFormat(money + ""));
        // payType must be non-null here, so the fragment needs arguments from newInstance; any
        // other payType shows the amount but never starts polling, because codeReady stays false.
        if (payType.equals("AliPay"))
            new AlipayTask().send();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued ticks so no status request starts after the view is gone.
        handler.removeCallbacksAndMessages(null);
        codeReady = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (codeReady) {
            // Clearing first keeps a single tick chain, e.g. when AlipayTask already posted a tick
            // before the fragment resumed.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, TIME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops polling while paused; onResume schedules it again once the code has been received.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each message is one polling tick; payCode must be non-null, and an unmatched code sends
     * nothing but still reposts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (payCode.equals("A"))
                new OrderDetailTask().send();
            else if (payCode.equals("B"))
                new DetailTask().send();
            else if (payCode.equals("O"))
                new SerialNumberDetailTask().send();
            // Reposts unconditionally, so a request goes out every 3000 ms whether or not the
            // previous one has answered, until onPause or onDestroyView removes the message.
            handler.sendEmptyMessageDelayed(0, TIME);
        }
    };

    /**
     * Polls by the gid saved from the code response; the status is upper-cased first, so "y" and
     * "Y" both count as paid.
     */
    private class SerialNumberDetailTask extends AsyncHttpTask<SerialNumberDetailResponse> {

        @Override
        public void onNormal(SerialNumberDetailResponse res) {
            super.onNormal(res);
            // Skips the result once isFinishing() is true, so a late response does not set a
            // result or finish again.
            if (isFinishing()) return;
            if (res.getStatus().toUpperCase().equals("Y")){
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("type", "A").putExtra("log", LOG_VALUE));
                activity.finish();
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new SerialNumberDetailRequest(gid);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
    /**
     * Polls the service record by orderId and finishes when its pay status is exactly "Y", without
     * showing a toast.
     */
    public class DetailTask extends AsyncHttpTask<ServiceDetailResponse> {

        @Override
        public void onNormal(ServiceDetailResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            if (res.getService().getPayStatus().equals("Y")) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("type", "A").putExtra("log", LOG_VALUE));
                activity.finish();
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new ServiceDetailRequest(orderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
    public class OrderDetailTask extends AsyncHttpTask<OrderDetailResponse> {
        @Override
        public void onNormal(OrderDetailResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            // When the status is empty by StringUtil.isNotEmpty nothing happens, and the next tick
            // polls again.
            if (StringUtil.isNotEmpty(res.getOrder().getOrderStatus())) {
                if (res.getOrder().getOrderStatus().equals("N")) {
                    if (res.getOrder().getOrderStatus().equals("Y") || res.getOrder().getOrderStatus().equals("P")) {
                        toast("收款成功");
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("type", "A").putExtra("log", LOG_VALUE));
                        activity.finish();
                    }
                }
                if (res.getOrder().getOrderStatus().equals("P")) {
                    if (res.getOrder().getOrderStatus().equals("Y")) {
                        toast("收款成功");
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("type", "A").putExtra("log", LOG_VALUE));
                        activity.finish();
                    }
                }
                if (res.getOrder().getOrderStatus().equals("Y")) {
                    //已收齐款项的订单，则收款成功
                    toast("收款成功");
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("type", "A").putExtra("log", LOG_VALUE));
                    activity.finish();
                }
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new OrderDetailRequest(orderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        /**
         * Replaces AsyncHttpTask's error handling with nothing for this task only, so a failed
         * poll is silent and the next tick simply retries.
         */
        @Override
        public void onError(int retCode, String errorInfo) {
            //轮询时忽略错误
        }
    }

    /**
     * Requests the payment code with orderId, the string PayIndexActivity.getPayCodeStr gives for
     * payCode, money, and the member's id and name, or null for both when no member was passed.
     */
    private class AlipayTask extends AsyncHttpTask<AlipayCodeResponse> {

        @Override
        public void onNormal(AlipayCodeResponse res) {
            super.onNormal(res);
            // gid must be stored before polling starts, because SerialNumberDetailTask builds its
            // request from it.
            gid = res.gid;
            codeReady = true;
            handler.sendEmptyMessageDelayed(0, TIME);//每3秒刷新一次，收款成功则退出
        }

        @Override
        protected BaseRequest getRequest() {
            return new AlipayCodeRequest(orderId, PayIndexActivity.getPayCodeStr(payCode), money, member == null ? null : member.getMemberId(), member == null ? null : member.getMemberName());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
