/*
 * Shows a payment QR code for an amount and polls the server until the payment is confirmed.
 * Callers build the launching Intent with one of the creaeIntent factories, and initView reads
 * those extras back, resolves the member id and name, draws the QR image and starts polling. The
 * handler sends a SerialNumberDetailTask every TIME ms and re-arms itself after each send. The
 * task's answer either opens PayResultActivity or returns the paid amounts to the caller.
 * onDestroy, the return button and back key clear pending messages.
 */
package com.talvonia.tryshopping.ui.manage.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.request.SerialNumberDetailRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.pay.AlipayCodeRequest;
import com.talvonia.tryshopping.entity.request.pay.PayWXCommonRequest;
import com.talvonia.tryshopping.entity.request.place.OrderDetailRequest;
import com.talvonia.tryshopping.entity.request.service.ServiceDetailRequest;
import com.talvonia.tryshopping.entity.response.member.SerialNumberDetailResponse;
import com.talvonia.tryshopping.entity.response.pay.AlipayCodeResponse;
import com.talvonia.tryshopping.entity.response.pay.PayWXCommonResponse;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.entity.response.service.ServiceDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.ImageUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.pay.PayResultActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_Member;

import hyl.xsdk.sdk.api.android.utils.XBitmapUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

public class ScanPayActivity extends BaseActivity {
    @Bind(R.id.tv_money)
    TextView TVmoney;
    @Bind(R.id.wx_code)
    ImageView wxCode;
    @Bind(R.id.layout_shareWX)
    LinearLayout layout_shareWX;
    private MemberItemBean member;
    private Bean_Member member2;
    private String orderId, payCode, gid, payType,qrCode;
    private double payAmount;
    private String memberId, memberName;
    private String type,cardId;

    /**
     * Packs the order, amount, payment type and member into extras for initView; this variant
     * stores a MemberItemBean under "member" and sets no "cardId", so cardId reads back as null.
     */
    public static Intent creaeIntent(Context context, String orderId, String payCode, double payAmount, String payType, MemberItemBean member,
                                     String type, String memberId, String gid,String qrCode) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("payCode", payCode);
        bundle.putDouble("payAmount", payAmount);
        bundle.putString("payType", payType);
        bundle.putSerializable("member", member);
        bundle.putString("type", type);
        bundle.putString("memberId", memberId);
        bundle.putString("gid", gid);
        bundle.putString("qrCode",qrCode);
        return new Intent(context, ScanPayActivity.class).putExtras(bundle);
    }

    /**
     * Same extras as the other factory, but the member goes under "member2" as a Bean_Member and a
     * cardId is added, which is later passed on to PayResultActivity.
     */
    public static Intent creaeIntent(Context context, String orderId, String payCode, double payAmount, String payType, Bean_Member member,
                                     String type, String memberId, String gid,String qrCode,String cardId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("payCode", payCode);
        bundle.putDouble("payAmount", payAmount);
        bundle.putString("payType", payType);
        bundle.putSerializable("member2", member);
        bundle.putString("type", type);
        bundle.putString("memberId", memberId);
        bundle.putString("gid", gid);
        bundle.putString("qrCode",qrCode);
        bundle.putString("cardId",cardId);
        return new Intent(context, ScanPayActivity.class).putExtras(bundle);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_scan_pay;
    }

    @Override
    protected void initView() {
        // Square QR view at 52% of the screen width, e.g. 1080 px wide gives 1080 * 0.52 = 561.6,
        // truncated to 561 px.
        wxCode.setLayoutParams(new LinearLayout.LayoutParams((int) (DisplayUtil.getScreenWidth() * 0.52), (int) (DisplayUtil.getScreenWidth() * 0.52)));//宽高比是1
        orderId = getIntent().getStringExtra("orderId");
        payCode = getIntent().getStringExtra("payCode");
        // Defaults to 0 when the extra is absent; the same value is sent on to the result screen
        // or the requests.
        payAmount = getIntent().getDoubleExtra("payAmount", 0);
        TVmoney.setText(App.huobi_fuhao + XNumberUtils.formatDouble(2, payAmount));
        payType = getIntent().getStringExtra("payType");
        type = getIntent().getStringExtra("type");
        gid = getIntent().getStringExtra("gid");
        qrCode = getIntent().getStringExtra("qrCode");
        cardId =getIntent().getStringExtra("cardId");
        // The extra is only a fallback: a member object below overrides both id and name, and if
        // both objects are present member2 wins because it is applied last.
        memberId = getIntent().getStringExtra("memberId");

        member = (MemberItemBean) getIntent().getSerializableExtra("member");
        member2 = (Bean_Member) getIntent().getSerializableExtra("member2");
        if(member!=null){
            memberName=member.memberName;
            memberId=member.memberId;
        }
        if(member2!=null){
            memberName=member2.userName;
            memberId=member2.id;
        }

        // A null payType throws NullPointerException in a String switch; any value other than the
        // three cases leaves the QR view empty and starts no polling.
        switch (payType) {
            case "weixin"://微信支付
            case "zhifubao":
                // Only the text after the last comma of qrCode is handed to String2Bitmap, e.g.
                // "head,BODY" gives "BODY". Polling starts only when a code was supplied.
                if (qrCode!=null) {
                    //是服务端返回的图片
                    wxCode.setImageBitmap(ImageUtil.String2Bitmap(StringUtil.substringAfterLast(qrCode,",")));
                    handler.sendEmptyMessageDelayed(0, TIME);
                }
                layout_shareWX.setVisibility(View.VISIBLE);
                break;
            case "zhengsaozhifu":
                if (qrCode!=null) {
                    //是服务端返回的图片
                    wxCode.setImageBitmap(ImageUtil.String2Bitmap(StringUtil.substringAfterLast(qrCode,",")));
                    handler.sendEmptyMessageDelayed(0, TIME);
                }
                // Same image and polling as the cases above, but the share button is hidden for
                // this type.
                layout_shareWX.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick(R.id.iv_return)
    public void onClick_return() {
        finish();
        // Removing message 0 stops the next scheduled poll; a request already sent can still
        // answer, which SerialNumberDetailTask checks for.
        handler.removeMessages(0);
    }

    @OnClick(R.id.layout_shareWX)
    public void onClick_Share() {
        // Captures the QR view as currently drawn into a bitmap and passes it to
        // api.shareImage2Weixin.
        Bitmap bitmap = XBitmapUtils.viewOfShow2Bitmap(wxCode);
        api.shareImage2Weixin(activity, bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        // Request code 1000 is the PayResultActivity launch in SerialNumberDetailTask; only an OK
        // result from it calls OkFinish.
        if (requestCode == 1000) {
            OkFinish();
        }
    }

    private String payStatus;
    /**
     * Set once the result screen is started so later poll answers cannot launch it a second time.
     */
    private boolean resultOpened;
    /**
     * TIME is the poll interval in milliseconds; LOG_VALUE is put into the "log" result extra by
     * DetailTask and OrderDetailTask.
     */
    private final int TIME = 3000, LOG_VALUE = 1003;
    /**
     * Each message sends one status request and schedules the next without waiting for the answer,
     * so one initial message yields a request every 3000 ms until removeMessages(0).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //轮询流水详情接口的支付状态
            new SerialNumberDetailTask().send();

            handler.sendEmptyMessageDelayed(0, TIME);
        }
    };

    /**
     * Requests a code for the order and stores the returned gid, the id the status poll is built
     * with.
     */
    private class AlipayTask extends AsyncHttpTask<AlipayCodeResponse> {
        @Override
        protected BaseRequest getRequest() {
            return new AlipayCodeRequest(orderId, payCode, payAmount, memberId, memberName);
        }

        @Override
        public void onNormal(AlipayCodeResponse res) {
            super.onNormal(res);
            gid = res.gid;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    private class SerialNumberDetailTask extends AsyncHttpTask<SerialNumberDetailResponse> {
        @Override
        public void onNormal(SerialNumberDetailResponse res) {
            super.onNormal(res);
            if (isFinishing() || resultOpened)
                return;

            // A request already in flight can still answer after polling stops, so later answers
            // are ignored once the result screen is opened or the activity is finishing.
            if (res.getStatus().toUpperCase().equals("Y")) {
                // The check above is case-insensitive but this one is exact: an answer of "y"
                // passes the first test, stores "y", fails here, and polling continues.
                payStatus = res.getStatus();
                if (payStatus.equals("Y")) {
                    // Opens the result screen when the order's pay status is "YP" or this is a
                    // "chuzhi" payment; otherwise returns the order's payAmount, paidMoney and
                    // realMoney to the caller and closes.
                    if ("YP".equals(res.getOrderInfo().getPayStatus()) || "chuzhi".equals(type)) {
                        resultOpened = true;
                        startActivityForResult(PayResultActivity.createIntent(activity, payStatus, payAmount, orderId, payType, type, memberId, 0.00, 0.00, payAmount, res,cardId), 1000);
                    } else {
                        setResult(RESULT_OK, new Intent().putExtra("payAmount", res.getOrderInfo().getPayAmount()).putExtra("paidMoney", res.getOrderInfo().getPaidMoney()).putExtra("realMoney", res.getOrderInfo().getRealMoney()));
                        finish();
                    }
                    // Stops further polls in both branches; resultOpened covers answers already in
                    // flight.
                    handler.removeMessages(0);
                }
            }
        }

        @Override
        protected BaseRequest getRequest() {
            // Polls by gid, so gid must come from the extra or from AlipayTask or PayWXTask before
            // the first poll.
            return new SerialNumberDetailRequest(gid);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Finishes with RESULT_OK, "type" "W" and "log" LOG_VALUE once the service's pay status is
     * "Y"; any other status leaves the screen open.
     */
    public class DetailTask extends AsyncHttpTask<ServiceDetailResponse> {
        @Override
        protected BaseRequest getRequest() {
            return new ServiceDetailRequest(orderId);
        }

        @Override
        public void onNormal(ServiceDetailResponse res) {
            super.onNormal(res);
            if (isFinishing())
                return;
            if (res.getService().getPayStatus().equals("Y")) {
                ScanPayActivity.this.activity.setResult(RESULT_OK, new Intent().putExtra("type", "W").putExtra("log", LOG_VALUE));
                ScanPayActivity.this.activity.finish();
            }
        }

        @Override
        protected Activity onBindActivity() {
            return ScanPayActivity.this.activity;
        }
    }

    public class OrderDetailTask extends AsyncHttpTask<OrderDetailResponse> {
        @Override
        protected BaseRequest getRequest() {
            return new OrderDetailRequest(orderId);
        }

        /**
         * Errors are dropped here with no message or retry.
         */
        @Override
        public void onError(int retCode, String errorInfo) {

        }

        @Override
        public void onNormal(OrderDetailResponse res) {
            super.onNormal(res);
            if (isFinishing())
                return;
            // With no recorded status nothing is compared. Only the moves N to Y, N to P, or P to
            // Y count as collected; e.g. current "P" with server "P" does nothing.
            if (!StringUtil.isNotEmpty(orderCurrentStatus))
                return;
            if (orderCurrentStatus.equals("N") && (res.getOrder().getOrderStatus().equals("Y") || res.getOrder().getOrderStatus().equals("P"))) {
                toast("收款成功");
                ScanPayActivity.this.activity.setResult(RESULT_OK, new Intent().putExtra("type", "W").putExtra("log", LOG_VALUE));
                ScanPayActivity.this.activity.finish();
            }
            if (orderCurrentStatus.equals("P") && res.getOrder().getOrderStatus().equals("Y")) {
                toast("收款成功");
                ScanPayActivity.this.activity.setResult(RESULT_OK, new Intent().putExtra("type", "W").putExtra("log", LOG_VALUE));
                ScanPayActivity.this.activity.finish();
            }
        }

        @Override
        protected Activity onBindActivity() {
            return ScanPayActivity.this.activity;
        }
    }

    /**
     * Baseline order status that OrderDetailTask compares the server's status against; null or
     * empty disables that comparison.
     */
    private String orderCurrentStatus;

    /**
     * Requests a payment code, stores the returned gid, loads the returned QR image into wxCode
     * and then starts polling, so the first poll already has the gid; errors are ignored.
     */
    private class PayWXTask extends AsyncHttpTask<PayWXCommonResponse> {
        @Override
        protected BaseRequest getRequest() {
            return new PayWXCommonRequest(orderId, payCode, payAmount, memberId, memberName);
        }

        @Override
        public void onNormal(PayWXCommonResponse res) {
            if (isFinishing())
                return;
            gid = res.getGid();
            ImageLoaderUtils.loaderAvatar(res.getQrCode(), wxCode);
            handler.sendEmptyMessageDelayed(0, TIME);
        }

        @Override
        public void onError(int retCode, String errorInfo) {

        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears any pending poll so the handler stops rescheduling itself after the activity is
        // gone.
        handler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes and stops polling; false is returned for every key without calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                handler.removeMessages(0);
                break;
        }
        return false;
    }
}
