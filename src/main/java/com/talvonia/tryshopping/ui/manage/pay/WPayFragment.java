/*
 * Shows a payment amount and a code image for one order, then polls the server until payment is
 * seen and finishes the host activity with an OK result. Arguments from newInstance are read in
 * onViewCreated, and when payType is "wx_pay" PayWXTask fetches the code image, the starting order
 * status and gid, then starts the handler loop. Every TIME ms the handler sends one of three
 * detail tasks chosen by payCode, and each task ends the activity when its status field shows
 * payment. Polling stops in onPause and onDestroyView and restarts in onResume only once codeShown
 * is set.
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

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.request.SerialNumberDetailRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.pay.PayWXCommonRequest;
import com.talvonia.tryshopping.entity.request.place.OrderDetailRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceDetailRequest;
import com.talvonia.tryshopping.entity.response.member.SerialNumberDetailResponse;
import com.talvonia.tryshopping.entity.response.pay.PayWXCommonResponse;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class WPayFragment extends BaseFragment {


    ImageView wxCode;//二维码
    TextView TVmoney;
    private double money;
    private String orderNo;
    private String payType;
    private String orderId;
    /**
     * Chooses which status task the handler sends ("A", "B" or "O") and also goes through
     * PayIndexActivity.getPayCodeStr into the code request.
     */
    private String payCode;
    /**
     * Status returned with the code; OrderDetailTask compares later statuses against it.
     */
    private String orderCurrentStatus;
    private MemberItemBean member;
    /**
     * Becomes true only in PayWXTask.onNormal; onResume uses it to tell whether a poll loop was
     * started.
     */
    private boolean codeShown;


    /**
     * Stores all values as fragment arguments; member may be null and is stored as a Serializable.
     */
    public static WPayFragment newInstance(double money, String orderNo, String payType, String orderId, String payCode,
                                           MemberItemBean member) {
        Bundle args = new Bundle();
        args.putDouble("money", money);
        args.putString("payType", payType);
        args.putString("orderNo", orderNo);
        args.putString("orderId", orderId);
        args.putString("payCode", payCode);
        args.putSerializable("member", member);
        WPayFragment fragment = new WPayFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_pay_w;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Square image at 42% of screen width, truncated to int: a 1080 px screen gives 1080 *
        // 0.42 = 453.6, so 453 by 453 px.
        wxCode.setLayoutParams(new LinearLayout.LayoutParams((int) (DisplayUtil.getScreenWidth() * 0.42), (int) (DisplayUtil.getScreenWidth() * 0.42)));

        Bundle bundle = getArguments();
        if (bundle != null) {
            money = bundle.getDouble("money");
            orderNo = bundle.getString("orderNo");
            payType = bundle.getString("payType");
            orderId = bundle.getString("orderId");
            payCode = bundle.getString("payCode");
            member = (MemberItemBean) bundle.getSerializable("member");
        }

        TVmoney.setText(Utils.getNumberFormat(money + ""));

        // Only "wx_pay" fetches a code; for any other payType no request is made and, since
        // codeShown stays false, no polling starts.
        if (payType.equals("wx_pay")) {
            new PayWXTask().send();
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending polls are dropped, so no queued message runs against a destroyed view.
        handler.removeCallbacksAndMessages(null);
        codeShown = false;
    }

    private final int TIME = 3000;
    // Polls the payment status every TIME ms
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With a payCode other than "A", "B" or "O" no request is sent, yet the line below
            // still reschedules.
            if (payCode.equals("A")) {
                new OrderDetailTask().send();
            } else if (payCode.equals("B")) {
                new DetailTask().send();
            } else if (payCode.equals("O")) {
                new SerialNumberDetailTask().send();
            }
            // Each message queues the next one, so the loop runs until removeCallbacksAndMessages
            // clears it in onPause or onDestroyView.
            handler.sendEmptyMessageDelayed(0, TIME);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling starts again once the fragment is back, if a code has already been shown.
        if (codeShown) {
            // The restart fires at once rather than after TIME, so a payment made while paused is
            // checked straight away.
            handler.sendEmptyMessage(0);
        }
    }


    /**
     * Fetches the code image for the order and, on success, starts polling.
     */
    private class PayWXTask extends AsyncHttpTask<PayWXCommonResponse> {

        @Override
        public void onNormal(PayWXCommonResponse res) {
            if (isFinishing()) {
                return;
            }

            // Both values serve later polls: the status as the baseline for OrderDetailTask, gid
            // as the key for SerialNumberDetailTask.
            orderCurrentStatus = res.getOrderStatus();
            gid = res.getGid();

            ImageLoaderUtils.loaderAvatar(res.getQrCode(), wxCode);

            codeShown = true;
            handler.sendEmptyMessageDelayed(0, TIME);
        }

        @Override
        protected BaseRequest getRequest() {
            // With no member, id and name are both sent as null.
            return new PayWXCommonRequest(orderId, PayIndexActivity.getPayCodeStr(payCode), money,
                    member == null ? null : member.getMemberId(),
                    member == null ? null : member.getMemberName());
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    public class OrderDetailTask extends AsyncHttpTask<OrderDetailResponse> {
        /**
         * Errors are ignored, so a failed poll shows nothing and the handler loop goes on.
         */
        @Override
        public void onError(int retCode, String errorInfo) {
        }

        @Override
        public void onNormal(OrderDetailResponse res) {
            super.onNormal(res);

            if (isFinishing()) {
                return;
            }

            // Success needs a change from the baseline: "N" to "Y" or "P", or "P" to "Y". An empty
            // baseline, "Y", or any other value never finishes.
            if (StringUtil.isNotEmpty(orderCurrentStatus)) {
                if (orderCurrentStatus.equals("N")) {
                    if (res.getOrder().getOrderStatus().equals("Y") || res.getOrder().getOrderStatus().equals("P")) {
                        toast("收款成功");
                        // The result intent carries type "W" and LOG_VALUE under "log"; finishing
                        // the activity takes this fragment through onPause, which stops the
                        // polling.
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("type", "W").putExtra("log", LOG_VALUE));
                        activity.finish();
                    }
                }

                if (orderCurrentStatus.equals("P")) {
                    if (res.getOrder().getOrderStatus().equals("Y")) {
                        toast("收款成功");
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("type", "W").putExtra("log", LOG_VALUE));
                        activity.finish();
                    }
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
    }

    private String gid;

    /**
     * Polls by gid for payCode "O"; gid is only set by PayWXTask.
     */
    private class SerialNumberDetailTask extends AsyncHttpTask<SerialNumberDetailResponse> {
        @Override
        public void onNormal(SerialNumberDetailResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }

            // Upper-casing makes the check case-insensitive, so "y" also counts; this path reports
            // type "O".
            if (res.getStatus().toUpperCase().equals("Y")) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("type", "O").putExtra("log", LOG_VALUE));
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

    private final int LOG_VALUE = 1003;

    /**
     * Polls the service record for payCode "B", using orderId as the service id.
     */
    public class DetailTask extends AsyncHttpTask<ServiceDetailResponse> {

        @Override
        public void onNormal(ServiceDetailResponse res) {
            super.onNormal(res);

            if (isFinishing()) {
                return;
            }

            if (res.getService().getPayStatus().equals("Y")) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("type", "W").putExtra("log", LOG_VALUE));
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
}
