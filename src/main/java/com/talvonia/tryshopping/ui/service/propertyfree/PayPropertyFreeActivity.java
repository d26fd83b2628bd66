/*
 * Shows one property-fee bill, lets the user pick coupons and a payment method, and requests
 * payment. initView reads the fee id from the intent and starts ToPayTask. Its response fills the
 * item rows, totals and coupon list, and stores totalPrice, which tMoney compares with the
 * selected-coupon sum it keeps in pr. OnClick_goPay collects the selected coupon ids and,
 * depending on payType, starts GetPayInfoTask or WxPayTask; both send totalPrice minus pr. A local
 * broadcast whose action is this class name and whose errorCode is "0" finishes the screen, and so
 * does an OK result for request 10000.
 */
package com.talvonia.tryshopping.ui.service.propertyfree;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.PropertyCouponBean;
import com.talvonia.tryshopping.entity.model.PropertyFreeItems;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.pay.WxPayFreeRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyFreeToPayConfirmRequest;
import com.talvonia.tryshopping.entity.request.service.PropertyFreeToPayRequest;
import com.talvonia.tryshopping.entity.response.pay.WxPayFreeResponse;
import com.talvonia.tryshopping.entity.response.service.PropertyFreeToPayConfirmResponse;
import com.talvonia.tryshopping.entity.response.service.PropertyFreeToPayResponse;
import com.talvonia.tryshopping.pay.AliPayTask;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业费缴费
 */
public class PayPropertyFreeActivity extends BaseActivity implements
        IWXAPIEventHandler{

    @Bind(R.id.ll_items)
    LinearLayout items;
    @Bind(R.id.iv_UniCode)
    ImageView uniCode;
    @Bind(R.id.iv_aliPay)
    ImageView aliPay;
    @Bind(R.id.iv_weiChat)
    ImageView weiChat;

    @Bind(R.id.tv_total)
    TextView totalMoney;
    @Bind(R.id.tv_itemDate)
    TextView itemDate;
    @Bind(R.id.tv_totalMoney)
    TextView totalMoneyHead;
    @Bind(R.id.ll_couponList)
    LinearLayout layout;
    @Bind(R.id.ll_couponParent)
    LinearLayout couponParent;

    /**
     * The fee id travels under the "id" extra, the same key initView reads back.
     */
    public static Intent createIntent(Context context, String feeId) {
        return new Intent(context, PayPropertyFreeActivity.class)
                .putExtra("id", feeId);
    }

    @Override
    protected int getContentView() {
        return R.layout.propertynotice_cost_pay;
    }

    @Override
    protected void initView() {
        feeId = getIntent().getStringExtra("id");
        new ToPayTask().send();
    }

    /**
     * Holds one of "TordeRel", "AliPay" or "WxAppPay" once a pay row is tapped, and stays null
     * until then.
     */
    private String payType;

    public void OnClick_UniCode() {
        payType = "TordeRel";
        selectPayType(uniCode);
    }

    public void OnClick_AliPay() {
        payType = "AliPay";
        selectPayType(aliPay);
    }

    public void OnClick_WeiChat(){
        payType = "WxAppPay";
        selectPayType(weiChat);
    }

    /**
     * Clears all three icons before selecting the given one, so at most one payment icon shows as
     * selected.
     */
    public void selectPayType(ImageView img) {
        uniCode.setSelected(false);
        aliPay.setSelected(false);
        weiChat.setSelected(false);
        img.setSelected(true);
    }

    private String feeId;
    /**
     * totalPrice stays 0 until ToPayTask's response arrives, and it is the upper bound for coupon
     * discounts in tMoney.
     */
    private double totalPrice;
    private String feeNo;

    public void OnClick_goPay(View view) {
        // A null or empty payType means no row was tapped, and "TordeRel" is turned away with a
        // toast, so only "AliPay" and "WxAppPay" reach a request.
        if (!StringUtil.isNotEmpty(payType)) {
            toast("请选择支付方式");
        } else if (payType.equals("TordeRel")) {
            toast("目前不支持银联支付");
        } else {
            if(CollectionUtil.isNotEmpty(couponList)){
                // couponIds is rebuilt on every submit from the current isSelect flags; with no
                // coupons loaded this block is skipped and couponIds stays null, and the pay
                // requests then receive that null.
                couponIds = new ArrayList<>();
                for (PropertyCouponBean propertyCouponBean : couponList) {
                    if(propertyCouponBean.isSelect()){
                        couponIds.add(propertyCouponBean.getCouponId());
                    }
                }
            }
            if(payType.equals("AliPay")){
                new GetPayInfoTask().send();
            }else if(payType.equals("WxAppPay")){
                new WxPayTask().send();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result returns before the request code is checked, so a cancelled request
        // 10000 leaves the screen open.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 10000) {
            OkFinish();
        }
    }



    public class ToPayTask extends AsyncHttpTask<PropertyFreeToPayResponse> {

        @Override
        protected BaseRequest getRequest() {
            return new PropertyFreeToPayRequest(feeId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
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
        public void onNormal(PropertyFreeToPayResponse res) {
            // Skips the view updates when the activity is already finishing, because the response
            // can arrive after the user has left.
            if (isFinishing()) return;
            totalPrice = res.getTotalMoney();
            feeNo = res.getFeeNo();

            totalMoney.setText(Utils.MoneyFormat(res.getTotalMoney()));
            totalMoneyHead.setText(Utils.MoneyFormat(res.getTotalMoney()));
            // The fee date is filled in only when the status equals "Y" compared case-sensitively,
            // unlike the adapter's upper-cased check.
            if(res.getPayStatus().equals("Y")) {
                itemDate.setText(res.getFeeDate());
            }
            if (CollectionUtil.isNotEmpty(res.getItems())) {
                for (PropertyFreeItems pf : res.getItems()) {
                    // One common_property_cost row is inflated per item. getName turns the fee
                    // type into a display label, and the last cell holds unitPrice times quantity.
                    LinearLayout ll = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.common_property_cost, null);
                    TextView tv = (TextView) ll.findViewById(R.id.tv_propertyName);
                    tv.setText(getName(pf.getFeeType()));


                    tv = (TextView) ll.findViewById(R.id.tv_unitPrice);
                    tv.setText(""+pf.getUnitPrice());
                    tv = (TextView) ll.findViewById(R.id.tv_feeTypeName);
                    tv.setText(pf.getFeeTypeName());
                    tv = (TextView) ll.findViewById(R.id.tv_quantity);
                    tv.setText(""+pf.getQuantity());

                    tv = (TextView) ll.findViewById(R.id.tv_unitName);
                    tv.setText(pf.getUnitName());

                    tv = (TextView) ll.findViewById(R.id.tv_total);
                    tv.setText(String.format("%s", (pf.getUnitPrice() * pf.getQuantity())));
                    items.addView(ll);
                }
            }
            items.setVisibility(View.VISIBLE);
            // The rows are drawn from the response list before it is stored in couponList, which
            // load and tMoney then change and read.
            couponList(res.getCoupon());
            couponList = res.getCoupon();
        }

    }

    /**
     * Matches the fee type case-insensitively against four known names and returns a fallback
     * label for anything else.
     */
    public String getName(String feeType){
        if(feeType.toUpperCase().equals("ELECTRICITY")){
            return "电费";
        }else if(feeType.toUpperCase().equals("WATER")){
            return "水费";
        }else if(feeType.toUpperCase().equals("ESTATE")){
            return "物业费";
        }else if(feeType.toUpperCase().equals("RUBBISH")){
            return "垃圾费";
        }else{
            return "其他";
        }
    }



    public void couponList(List<PropertyCouponBean> coupon) {
        // Removes the old rows first, because load calls this again after each coupon toggle to
        // redraw the selection icons.
        layout.removeAllViews();
        if(CollectionUtil.isNotEmpty(coupon)) {
            for (int i = 0; i < coupon.size(); i++) {
                PropertyCouponBean item = coupon.get(i);
                LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.property_free_item, null);
                // The row's tag stores its index so the click listener can pass the position to
                // load.
                ll.setTag(i);
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        load((int) v.getTag());
                    }
                });
                ImageView iv_selectImg = (ImageView) ll.findViewById(R.id.iv_selectImg);
                if (item.isSelect()) {
                    iv_selectImg.setSelected(true);
                } else {
                    iv_selectImg.setSelected(false);
                }
                TextView tv_money = (TextView) ll.findViewById(R.id.tv_money);
                tv_money.setText(String.format("￥%s", item.getPrice()));
                TextView tv_des = (TextView) ll.findViewById(R.id.tv_des);
                tv_des.setText(Html.fromHtml("(满<font color='#666666'>" + item.getUseLimitAmt() + "</font>可使用)"));

                layout.addView(ll);
            }
        }else{
            // With no coupons the whole coupon section is hidden, and the list height set below
            // becomes zero.
            couponParent.setVisibility(View.GONE);
        }
        int couponCount = coupon == null ? 0 : coupon.size();
        // Fixes the list height at 48dp per coupon. For example, 3 coupons give
        // DisplayUtil.dip2px(48) × 3 pixels.
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(48) * couponCount));
    }

    /**
     * 切换指定位置优惠券的选中状态，超出总额时恢复原状态
     */
    public void load(int position) {
        // select keeps the coupon's flag from before the toggle, so it can be restored if the new
        // total is rejected.
        boolean select = false;
        if (CollectionUtil.isNotEmpty(couponList)) {
            if (couponList.contains(couponList.get(position))) {
                PropertyCouponBean couponBean = couponList.get(position);
                select = couponBean.isSelect();
                if (couponBean.isSelect()) {
                    couponBean.setIsSelect(false);
                } else {
                    couponBean.setIsSelect(true);
                }
            }
            // When tMoney accepts the new discount, the list is redrawn to show the toggle.
            // Otherwise the flag is reverted and tMoney runs again, so pr and the displayed total
            // match the restored selection. Example: the total is 100 and a 30 coupon is selected;
            // tapping an 80 coupon gives pr 110, the toast shows, the 80 coupon is unselected
            // again, and the total reads 70.
            if (tMoney()) {
                couponList(couponList);
            }else{
                couponList.get(position).setIsSelect(select);
                tMoney();
            }
        }
    }

    /**
     * Filled from ToPayTask's response. load flips the isSelect flags on these same objects, and
     * OnClick_goPay reads them to build couponIds.
     */
    private List<PropertyCouponBean> couponList;

    private List<String> couponIds;
    /**
     * pr holds the sum of selected coupon prices from the last tMoney call, and it is the discount
     * both pay requests subtract from totalPrice.
     */
    double pr;
    /**
     * Recomputes pr from zero on each call and accepts the selection only when the discount does
     * not exceed totalPrice. An equal discount is accepted and shows a total of 0, while a
     * rejection leaves the displayed total unchanged.
     */
    private boolean tMoney() {
        pr = 0;
        if (CollectionUtil.isNotEmpty(couponList)) {
            for (int i = 0; i < couponList.size(); i++) {
                PropertyCouponBean item = couponList.get(i);
                if (item.isSelect()) {
                    pr += Utils.parseDouble(item.getPrice());
                }
            }
        }
        if (pr > totalPrice) {
            toast("优惠金额不能大于物业费总额");
            return false;
        } else {
            double t = totalPrice - pr;
            totalMoney.setText(Utils.MoneyFormat(t));
            return true;
        }
    }

    public void aliPay(){
    }

    public class GetPayInfoTask extends AsyncHttpTask<PropertyFreeToPayConfirmResponse> {

        @Override
        protected BaseRequest getRequest() {
            // Sends the remaining amount, totalPrice minus pr, together with the pay type and the
            // coupon ids gathered on submit.
            return new PropertyFreeToPayConfirmRequest(feeId,payType,totalPrice-pr,couponIds);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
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
        public void onNormal(PropertyFreeToPayConfirmResponse res) {
            if (isFinishing()) return;
            if(payType.equals("WxAppPay")){
            }else if(payType.equals("AliPay")){
                // The AliPayTask subclass handles a true result with a success toast and OkFinish,
                // and a false result with a failure toast.
                new AliPayTask(activity){
                    @Override
                    protected void onPostExecute(Boolean res) {
                        super.onPostExecute(res);
                        if(res){
                            toast("付款成功");
                            OkFinish();
                        }else{
                            toast("支付失败");
                        }
                    }
                };
            }
        }

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        toast(baseResp.getType() + "");
    }

    PayReceiver payReceiver;

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the activity becomes visible, so the null check keeps the
        // receiver from being registered twice.
        if (payReceiver != null) return;
        payReceiver = new PayReceiver();
        IntentFilter filter = new IntentFilter();
        // The action is this class's fully qualified name, so a broadcast must use that exact
        // string to reach PayReceiver.
        filter.addAction(PayPropertyFreeActivity.class.getName());
        AppBridge.registerLocalReceiver(payReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, while registering happens once, in the first onStart.
        AppBridge.unregisterLocalReceiver(payReceiver);
    }

    public class PayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only an errorCode extra of "0" finishes the activity; any other code leaves it open.
            if(intent.getStringExtra("errorCode").equals("0")){
                PayPropertyFreeActivity.this.OkFinish();
            }
        }
    }

    public class WxPayTask extends AsyncHttpTask<WxPayFreeResponse> {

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
            // Unlike GetPayInfoTask, the WeChat request carries no pay type, only the fee id, the
            // remaining amount and the coupon ids.
            return new WxPayFreeRequest(feeId, totalPrice - pr, couponIds);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(WxPayFreeResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            wxPay(res);
        }

    }

    public void wxPay(WxPayFreeResponse res){
        // The SDK instance is created and registered with the app id string resource before
        // sendReq, while every PayReq field is copied from the response's signInfo.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, activity.getString(R.string.WX_APP_PAY));
        msgApi.registerApp(activity.getString(R.string.WX_APP_PAY));
        PayReq req = new PayReq();
        req.appId = res.getSignInfo().getAppId();
        req.partnerId = res.getSignInfo().getPartnerId();
        req.prepayId = res.getSignInfo().getPrepayId();
        req.nonceStr = res.getSignInfo().getNonceStr();
        req.timeStamp = res.getSignInfo().getTimeStamp();
        req.packageValue = res.getSignInfo().getPackageValue();
        req.sign = res.getSignInfo().getSign();
        msgApi.sendReq(req);
    }

}
