/*
 * Hosts a camera code scanner whose results, and a typed query, are routed by the "placeType"
 * intent extra. Checkout ("shouyin") and stock ("kucun") codes open ScanActivity_SingTask. Order
 * and member codes are looked up with HTTP tasks that open detail screens. Coupon codes are
 * verified and collected into a same-member batch that is passed to CouponScanActivity. The
 * RemoteView scanner follows the activity's lifecycle, and the network tasks pause continuous
 * scanning while they run, then resume it 500 ms after finishing through mHandle.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.stock.ProductSearchBean;
import com.talvonia.tryshopping.entity.model.coupon.CouponBeUsedBean;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.model.coupon.CouponMemberInfoBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.coupon.CouponCheckRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.request.place.GoodsDetailRequest;
import com.talvonia.tryshopping.entity.request.place.OrderDetailRequest;
import com.talvonia.tryshopping.entity.response.coupon.CouponCheckResponse;
import com.talvonia.tryshopping.entity.response.goods.GoodsDetailResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.entity.response.place.OrderDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.coupon.CouponScanActivity;
import com.talvonia.tryshopping.ui.coupon.CouponScanFragment;
import com.talvonia.tryshopping.ui.manage.goods.GoodsDetailActivity;
import com.talvonia.tryshopping.ui.member.MemberDetailActivity;
import com.talvonia.tryshopping.ui.member.MemberIndexActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderListActivity;

import hyl.xsdk.sdk.api.android.sensor.XSensorUtils;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.framework.controller.support.XWeakHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用扫码类
 */

public class ScanCodeActivity extends BaseActivity {
    private boolean usernameFlag;
    private String placeType;
    private boolean couponFlag;
    private String resultType = "coupon";
    EditText queryTxt;
    ImageView ivReturn, iv_light;
    TextView tvTitle;
    private double countNum;
    private double tCountNum;
    private String tUserName;
    private String tCouponId;
    private String userName;
    private String couponId;
    private List<String> snList = new ArrayList<>();//下单扫码优惠券集合
    private List<CouponBean> couponBeen = new ArrayList<>();//下单扫码优惠券额度集合
    private CouponMemberInfoBean memberInfoBean = new CouponMemberInfoBean(); //存储优惠券用户信息
    private int ResultInt;//优惠券核验结果
    /**
     * Request code for every CouponScanActivity launch; it is never assigned here, so it keeps its
     * default of 0.
     */
    private int RESULTCODE;//打开优惠券核销页的请求码
    private String memberId = "";//存储一个用户id
    private int HEXIAO_RESULT;
    ViewGroup layout_camera;
    XWeakHandler mHandle;
    RemoteView remoteView;
    private String lastScanCode;//扫的上一次code
    public long lastScanTime;//上一次扫码时间
    private long scan_same_code_delay_time_for_min_interval = 500;//多少时间内扫相同code无效

    public static Intent createIntent(Context context, String place) {  //placeType: shouyin 收银  kucun 库存  order 提货  member 会员  coupon 优惠券
        return new Intent(context, ScanCodeActivity.class).putExtra("placeType", place);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ScanCodeActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.scan_index;
    }

    /*
    暂停
     */
    private void stopScan() {
        remoteView.pauseContinuouslyScan();
    }

    /*
        500毫秒后重新开启扫码
         */
    private void restartScan() {
        // Message what 0 is the only one mHandle's callback acts on, resuming continuous scanning;
        // onDestroy removes pending what-0 messages so the callback cannot reach a destroyed
        // RemoteView.
        mHandle.sendEmptyMessageDelayed(0, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initHuaweiScan runs after super.onCreate because it adds the scanner to layout_camera,
        // which must already be bound by then.
        initHuaweiScan(savedInstanceState);
    }

    //初始化华为扫码控件大小
    private void initHuaweiScan(Bundle savedInstanceState) {

        mHandle = new XWeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    remoteView.resumeContinuouslyScan();
                }

                // Every message is reported as handled, including any with a what other than 0.
                return true;
            }

        });

        int mScreenWidth = api.getDisplaySizeX()[0];
        int mScreenHeight = api.getDisplaySizeX()[1];
        //扫码区域:屏幕全宽,垂直居中占屏幕一半高度
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = mScreenWidth;
        // For a 1920-pixel-high screen, top = 960 - 480 = 480 and bottom = 960 + 480 = 1440, so
        // the box covers the middle half.
        rect.top = mScreenHeight / 2 - mScreenHeight / 4;
        rect.bottom = mScreenHeight / 2 + mScreenHeight / 4;

        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        // 加载扫码服务界面
        remoteView.onCreate(savedInstanceState);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // The scanner view fills layout_camera in both directions, while recognition stays limited
        // to the bounding box given to the builder.
        layout_camera.addView(remoteView, params);
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only the first result is used, and only when it has a non-empty original value;
                // null or empty arrays are ignored.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    String scanResult = result[0].getOriginalValue();
                    // A different code is handled at once; a repeat of the last handled code must
                    // wait out the interval in scan_same_code_delay_time_for_min_interval.
                    if (scanResult.equals(lastScanCode)) {
                        long currentTime = XDateUtils.getCurrentTime_ms();
                        // lastScanTime moves only when a code is handled, so with the same code
                        // read at 1000 ms, 1300 ms and 1600 ms, the 1300 ms read is dropped (300 ≤
                        // 500) and the 1600 ms read is handled (600 > 500).
                        if (currentTime - lastScanTime > scan_same_code_delay_time_for_min_interval) {
                            lastScanTime = currentTime;
                            lastScanCode = scanResult;
                            //震动提醒
                            XSensorUtils.xVibrator(activity, 200);
                            // Checkout and stock codes go straight to ScanActivity_SingTask;
                            // order, member and coupon codes start tasks that pause scanning until
                            // they finish.
                            if (placeType.equals("shouyin")) {
                                startActivity(ScanActivity_SingTask.createIntent(activity, scanResult, "shouyin"));
                            } else if (placeType.equals("kucun")) {
                                startActivity(ScanActivity_SingTask.createIntent(activity, scanResult, "kucun"));
                            } else if (placeType.equals("order")) {
                                new OrderDetailTask(scanResult).send();
                            } else if (placeType.equals("member")) {
                                new MemberDetailTask(scanResult).send();
                            } else if (placeType.equals("coupon")) {
                                // The coupon id sent is derived from the scanned text using "/" as
                                // the separator, whereas a typed coupon code in OnClick_Query is
                                // sent unchanged.
                                String couponId = StringUtil.substringAfterLast(scanResult, "/");
                                new CouponCheckTask(couponId).send();
                            }
                        }
                    } else {
                        // The new code becomes lastScanCode and starts its own 500 ms window for
                        // repeats.
                        lastScanTime = XDateUtils.getCurrentTime_ms();
                        lastScanCode = scanResult;
                        //震动提醒
                        XSensorUtils.xVibrator(activity, 200);
                        if (placeType.equals("shouyin")) {
                            startActivity(ScanActivity_SingTask.createIntent(activity, scanResult, "shouyin"));
                        } else if (placeType.equals("kucun")) {
                            startActivity(ScanActivity_SingTask.createIntent(activity, scanResult, "kucun"));
                        } else if (placeType.equals("order")) {
                            new OrderDetailTask(scanResult).send();
                        } else if (placeType.equals("member")) {
                            new MemberDetailTask(scanResult).send();
                        } else if (placeType.equals("coupon")) {
                            String couponId = StringUtil.substringAfterLast(scanResult, "/");
                            new CouponCheckTask(couponId).send();
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void initView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        // placeType drives every later branch, and a switch on a String requires it to be
        // non-null.
        placeType = getIntent().getStringExtra("placeType");
        // Only order, member and coupon change the hint and title; shouyin and kucun keep the
        // layout's defaults.
        switch (placeType) {
            case "order":
                queryTxt.setHint("\u8bf7\u8f93\u5165\u8ba2\u5355\u7684\u63d0\u8d27\u7801\u641c\u7d22");
                tvTitle.setText("\u63d0\u8d27");
                break;
            case "member":
                queryTxt.setHint("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801/\u4f1a\u5458\u5361\u53f7\u641c\u7d22");
                tvTitle.setText("\u626b\u4f1a\u5458");
                break;
            case "coupon":
                queryTxt.setHint("\u8bf7\u8f93\u5165\u4f18\u60e0\u5238\u7801\u641c\u7d22");
                tvTitle.setText("\u6838\u9500\u5238");
                break;
        }

        // Request code 1 here is the one onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
        // Any editor action, such as the keyboard's search key, takes the same path as tapping the
        // query icon, and returning true consumes the event.
        queryTxt.setOnEditorActionListener((v, actionId, event) -> {
            iv_query.performClick();
            return true;
        });
    }


    /**
     * Mirrors the RemoteView light state into the icon; it runs after each toggle and in onResume
     * so the icon and the light agree.
     */
    private void uiLight() {
        if (remoteView.getLightStatus()) { //on
            iv_light.setImageResource(R.mipmap.shanguangdeng_hight);
        } else { //off
            iv_light.setImageResource(R.mipmap.shanguangdeng_normal);
        }
    }

    public void OnClick_light() {
        remoteView.switchLight();
        uiLight();
    }

    ImageView iv_query;

    /**
     * Typed codes follow the same placeType routing as scans, but without the repeat check or
     * coupon id extraction; an empty box does nothing. Shouyin and kucun first open
     * SearchGoodsResultActivity with request codes 1000 and 1001, which onActivityResult uses to
     * choose the target mode.
     */
    public void OnClick_Query() {
        String code = queryTxt.getText().toString();
        if (!TextUtils.isEmpty(code)) {
            if (placeType.equals("shouyin")) {
                startActivityForResult(SearchGoodsResultActivity.createIntent(activity, code), 1000);
            } else if (placeType.equals("kucun")) {
                startActivityForResult(SearchGoodsResultActivity.createIntent(activity, code), 1001);
            } else if (placeType.equals("order")) {
                new OrderDetailTask(code).send();
            } else if (placeType.equals("member")) {
                // A typed member query opens MemberIndexActivity with the text rather than looking
                // the member up here.
                api.startActivitySerializable(activity, MemberIndexActivity.class, false, null, code);
            } else if (placeType.equals("coupon")) {
                new CouponCheckTask(code).send();
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        // Each lifecycle callback is forwarded to the RemoteView, so the camera starts, resumes,
        // pauses, stops and is destroyed together with the activity.
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteView.onResume();
        uiLight();

        // When CouponScanFragment.couponStatus is 1, both batch lists are replaced with empty
        // ones. Because CouponCheckTask's same-member check applies only while snList is
        // non-empty, the old memberId then no longer blocks a coupon from another member.
        if (CouponScanFragment.couponStatus == 1) {
            couponBeen = new ArrayList<>();
            snList = new ArrayList<>();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        remoteView.onStop();
        // A light left on is toggled off here, so uiLight in onResume shows the off icon on
        // return.
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandle.removeMessages(0);
        remoteView.onDestroy();
    }

    @Override
    protected void initListener() {
        // Opens the list screen for the current mode, and kucun has no case, so the button does
        // nothing there. For coupons it reopens CouponScanActivity with the batch collected so
        // far.
        findViewById(R.id.iv_fenlei).setOnClickListener(v -> {
            switch (placeType) {
                case "shouyin":
                    startActivity(GoodsListsActivity.createIntent(activity, placeType));
                    break;
                case "order":
                    api.startActivitySerializable(activity, OrderListActivity.class, false);
                    break;
                case "member":
                    api.startActivitySerializable(activity, MemberIndexActivity.class, false);
                    break;
                case "coupon":
                    startActivityForResult(CouponScanActivity.createIntent(activity,
                            snList, couponBeen, memberInfoBean), RESULTCODE);
                    break;
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Matches the camera request made in initView; a denial triggers no action here.
        if (requestCode == 1) {
            // grantResults[0] is read only when the array is not empty.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                //拒绝打开相机

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled searches return nothing; only RESULT_OK carries the picked "ProductSearchBean".
        if (resultCode != RESULT_OK) return;
        // 1000 and 1001 are the search request codes from OnClick_Query, and the chosen item's
        // spec id is opened in shouyin or kucun mode.
        switch (requestCode) {
            case 1000:
                startActivity(ScanActivity_SingTask.createIntent(activity, ((ProductSearchBean) data.getSerializableExtra("ProductSearchBean")).getSpecId(), "shouyin"));
                break;
            case 1001:
                startActivity(ScanActivity_SingTask.createIntent(activity, ((ProductSearchBean) data.getSerializableExtra("ProductSearchBean")).getSpecId(), "kucun"));
                break;
        }
    }


    /**
     * 商品扫码 跳转页面
     */
    public class GoodsDetailTask extends AsyncHttpTask<GoodsDetailResponse> {

        private String code;

        public GoodsDetailTask(String code) {
            this.code = code;
        }

        @Override
        public void onNormal(GoodsDetailResponse res) {
            // Stops a late response from starting a screen once the activity has begun finishing.
            if (isFinishing()) return;
            startActivity(GoodsDetailActivity.createIntent(activity, code));
        }

        @Override
        protected BaseRequest getRequest() {
            return new GoodsDetailRequest(code);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * 会员扫码 跳转页面
     */
    public class MemberDetailTask extends AsyncHttpTask<MemberDetailResponse> {

        private String id;

        public MemberDetailTask(String id) {
            this.id = id;
        }

        @Override
        public void onStart() {
            // Pausing here and resuming in onFinish means no new scan results arrive while the
            // request is in flight.
            super.onStart();

            //暂停
            stopScan();
            showLoading();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dismissLoading();
            //稍后重新开启扫码
            restartScan();
        }

        @Override
        public void onNormal(MemberDetailResponse res) {
            if (isFinishing()) return;
            // Opens the member detail with the id from the response, not the scanned text.
            startActivity(MemberDetailActivity.createIntent(activity, res.memberId));
        }

        @Override
        protected BaseRequest getRequest() {
            return new MemberDetailRequest("memberId", id, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * 订单扫码 跳转页面
     */
    public class OrderDetailTask extends AsyncHttpTask<OrderDetailResponse> {

        private String orderId;

        public OrderDetailTask(String id) {
            this.orderId = id;
        }

        @Override
        public void onStart() {

            //暂停
            stopScan();
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
            //稍后重新开启扫码
            restartScan();
        }

        @Override
        public void onNormal(OrderDetailResponse res) {
            super.onNormal(res);
            // The order detail opens with the order id returned by the server, not the scanned or
            // typed code held in orderId.
            api.startActivitySerializable(activity, OrderDetailActivity.class, false, res.getOrder().getOrderId());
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

    /**
     * 优惠券核销 跳转页面
     */
    public class CouponCheckTask extends AsyncHttpTask<CouponCheckResponse> {

        private String code;

        public CouponCheckTask(String code) {
            this.code = code;
        }

        @Override
        public void onStart() {
            super.onStart();
            stopScan();
            showLoading();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            dismissLoading();
            restartScan();
        }

        @Override
        public void onNormal(CouponCheckResponse res) {
            super.onNormal(res);
            // ResultInt, userName and couponId are stored before the member check, so they reflect
            // the latest response even when that coupon is then rejected.
            ResultInt = res.getResultInt();
            userName = res.getMember().getUserName();
            couponId = res.getCoupon().getCouponId();
            CouponBeUsedBean couponBeUsedBean = new CouponBeUsedBean();
            couponBeUsedBean.setMember(res.getMember());
            // A batch holds coupons of one member only. Once snList is non-empty, a response whose
            // member id is non-empty and differs from memberId gets a toast and nothing is added;
            // for example, after a coupon for member A, a coupon for member B is refused. A
            // response with an empty member id skips this check.
            if (CollectionUtil.isNotEmpty(snList) && StringUtil.isNotEmpty(res.getMember().getId())) {
                if (!memberId.equals(res.getMember().getId())) {
                    toast("\u53ea\u80fd\u6838\u9500\u540c\u4e00\u4f1a\u5458\u4f18\u60e0\u5238");
                    return;
                }
            }
            // The member info is refreshed for every response that passes the member check,
            // including a duplicate code.
            memberInfoBean.setSex(res.getMember().getSex());
            memberInfoBean.setUserName(res.getMember().getUserName());
            memberInfoBean.setPhone(res.getMember().getPhone());
            // A code already in snList only produces a toast, so the batch never holds the same
            // code twice and CouponScanActivity is not reopened.
            if (snList.contains(code)) {
                toast("\u8be5\u4f18\u60e0\u5238\u5df2\u626b\u63cf");
            } else {
                // couponBeen and snList grow together here and are reset together in onResume, so
                // entry i of each describes the same coupon. memberId records which member the
                // batch now belongs to.
                couponBeen.add(res.getCoupon());
                snList.add(code);
                memberId = res.getMember().getId();
                // CouponScanActivity is reopened with the whole batch after each newly added
                // coupon.
                startActivityForResult(CouponScanActivity.createIntent(activity,
                        snList, couponBeen, memberInfoBean), RESULTCODE);
            }

        }

        @Override
        protected BaseRequest getRequest() {
            return new CouponCheckRequest(code);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Clears selection on every view in txts and then selects txt, so txt ends up selected even
     * when it also appears in txts.
     */
    private void selectTxt(TextView txt, TextView... txts) {
        for (TextView tw : txts) {
            tw.setSelected(false);
        }
        txt.setSelected(true);
    }

}
