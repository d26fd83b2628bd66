/*
 * Shows one goods-in order: its header fields, status and a fragment listing its goods, with a
 * popup of actions that depend on the status. initView reads the order id from the intent and
 * sends GoodsInOrderDetailTask. onNormal fills the views, stores totalCount and builds the popup
 * from the status code. The popup's actions scan goods in, open the receipt screen, or ask for a
 * cancel remark. A successful cancel sends the detail task again, which refreshes the views and
 * rebuilds the popup for the new status. onActivityResult handles what the launched screens
 * return.
 */
package com.talvonia.tryshopping.ui.goodsIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garravio.util.ToastUtil;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.CommonGoodsInfoBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.goodsin.GoodsInOrderDetailRequest;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderDetailResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.StatusConstant;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.caigou.CaiGouOrderDetailShouHuoActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.x_ui.common.ScanDiaoBoCaigouShouHuoActivity;
import com.talvonia.tryshopping.x_ui.jinhuo.JinHuo_DiaoBoDetail_GoodsListFragment;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_cancelCaigouOrder;

import hyl.xsdk.sdk.api.android.utils.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsInOrderDetailActivity extends BaseActivity {
    @Bind(R.id.tv_orderNo)
    TextView tvOrderNo;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_createName)
    TextView tvCreateName;
    @Bind(R.id.tv_createDate)
    TextView tvCreateDate;
    @Bind(R.id.tv_typeName)
    TextView tvTypeName;
    @Bind(R.id.tv_whsName)
    TextView tvWhsName;
    @Bind(R.id.tv_supplierName)
    TextView tvSupplierName;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_cancelRemark)
    TextView tvCancelRemark;
    @Bind(R.id.rl_cancelRemark)
    LinearLayout rlCancelRemark;
    @Bind(R.id.iv_return)
    ImageView ivReturn;
    @Bind(R.id.iv_more_pop)
    ImageView ivMore_pop;
    @Bind(R.id.iv_null)
    ImageView ivNull;
    /**
     * Stays null until the first detail response arrives, which is why onClick checks it before
     * showing. It is replaced on every reload.
     */
    private PopupWindow pop;
    private String orderId;
    private String goodsInStatus;

    /**
     * Stores orderId under the key "orderId", which initView reads back with the same key.
     */
    public static Intent cereateIntent(Context context, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        return new Intent(context, GoodsInOrderDetailActivity.class).putExtras(bundle);
    }


    @Override
    protected void initView() {
        super.initView();
        // orderId must be set before send(), because getRequest builds the request from this
        // field.
        orderId = getIntent().getStringExtra("orderId");
        new GoodsInOrderDetailTask().send();
    }

    /**
     * Loads the order detail. onStart and onFinish show and hide the loading indicator around the
     * request, and onNormal applies the response to the views.
     */
    private class GoodsInOrderDetailTask extends AsyncHttpTask<GoodsInOrderDetailResponse> {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(GoodsInOrderDetailResponse res) {
            // The response can arrive after the activity has begun closing. In that case the views
            // are left untouched.
            if (isFinishing()) return;
            tvOrderNo.setText(res.getOrderData().getOrderNo());
            // The raw status code drives how tvStatus is shown. The same code is passed to initPop
            // below to choose which actions appear.
            StatusConstant.caigouInfo(res.getOrderData().getStatus(), tvStatus);
            goodsInStatus = res.getOrderData().getStatusName();
            tvCreateName.setText(res.getOrderData().getCreateName());
            tvCreateDate.setText(res.getOrderData().getCreateDate());
            tvTypeName.setText(res.getOrderData().getTypeName());
            tvWhsName.setText(res.getOrderData().getWhsName());
            tvSupplierName.setText(res.getOrderData().getSupplierName());
            tvRemark.setText(res.getOrderData().getRemark());
            // A blank cancel remark is shown as an empty string, so no stale text from an earlier
            // load stays in the view.
            tvCancelRemark.setText(StringUtil.isNotEmpty(res.getOrderData().getCancelRemark()) ? res.getOrderData().getCancelRemark() : "");
            String allotStatue = res.getOrderData().getStatusName();
            whsName = res.getOrderData().getWhsName();
            // The popup is rebuilt on every response, so after a cancel its actions match the
            // refreshed status.
            initPop(res.getOrderData().getStatus());
            // Must be stored here before any popup action runs. getTotalGoodItems and the receipt
            // screen both read totalCount.
            totalCount = res.totalCount;
            // Replaces the goods list fragment on each load, passing the status display name
            // instead of the code.
            initGoodItemListView(orderId, allotStatue, "isGoodsIn", "");
        }

        @Override
        protected BaseRequest getRequest() {
            return new GoodsInOrderDetailRequest(orderId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Stays 0 until the first detail response arrives.
     */
    int totalCount;

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_in_order_detail;
    }

    @OnClick({R.id.iv_return, R.id.iv_more_pop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_more_pop:
                // Shows the popup under the more icon, shifted 100 px left and 5 px down.
                if (pop != null) pop.showAsDropDown(ivMore_pop, -100, 5);
                break;
        }
    }

    /**
     * Only the "YB" and "YO" codes add entries to the popup. "YO" has the same scan and receipt
     * entries as "YB" plus a cancel entry. Any other code leaves just the hide entry. The receipt
     * and cancel entries also need a permission check through Utils.funs to pass.
     */
    private void initPop(String status) {
        View view = LayoutInflater.from(activity).inflate(R.layout.order_detail_pop, null);
        // The lambda reads the pop field when it is clicked. By then that field holds the window
        // created at the end of this method.
        view.findViewById(R.id.hide).setOnClickListener(v -> pop.dismiss());
        //订单已取消或已入库时隐藏更多按钮
        if (status.equals("YC") || status.equals("YI")){
            ivMore_pop.setVisibility(View.GONE);
            ivNull.setVisibility(View.VISIBLE);
        }
        //订单已取消时显示取消原因
        if (status.equals("YC")){
            rlCancelRemark.setVisibility(View.VISIBLE);
        }
        if (status.equals("YB")) {
            TextView tv_caigou_scan = (TextView) view.findViewById(R.id.tv_caigou_scan);
            tv_caigou_scan.setVisibility(View.VISIBLE);
            Utils.setEnable(true, tv_caigou_scan);
            tv_caigou_scan.setOnClickListener(v -> {
                getTotalGoodItems("扫描收货");
                pop.dismiss();
            });
            TextView tv_goodsIn = (TextView) view.findViewById(R.id.tv_goodsIn);
            // The receipt entry stays hidden unless this permission key passes. It opens the
            // receipt screen with orderId and the current totalCount.
            if (Utils.funs("amount:b2b:purchasereceipt:btn")) {
                tv_goodsIn.setVisibility(View.VISIBLE);
                Utils.setEnable(true, tv_goodsIn);
                tv_goodsIn.setOnClickListener(v -> {
                    api.startActivitySerializable(activity, CaiGouOrderDetailShouHuoActivity.class, false, "TAG_CaiGouOrder_shouhuo", orderId, totalCount);
                    pop.dismiss();
                });
            }
        } else if (status.equals("YO")){
            TextView tv_caigou_scan2 = (TextView) view.findViewById(R.id.tv_caigou_scan2);
            tv_caigou_scan2.setVisibility(View.VISIBLE);
            Utils.setEnable(true, tv_caigou_scan2);
            tv_caigou_scan2.setOnClickListener(v -> {
                getTotalGoodItems("扫描收货");
                pop.dismiss();
            });

            TextView tv_goodsIn2 = (TextView) view.findViewById(R.id.tv_goodsIn2);
            if (Utils.funs("amount:b2b:purchasereceipt:btn")) {
                tv_goodsIn2.setVisibility(View.VISIBLE);
                Utils.setEnable(true, tv_goodsIn2);
                tv_goodsIn2.setOnClickListener(v -> {
                    api.startActivitySerializable(activity, CaiGouOrderDetailShouHuoActivity.class, false, "TAG_CaiGouOrder_shouhuo", orderId, totalCount);
                    pop.dismiss();
                });
            }

            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            if (Utils.funs("Cancel:b2b:purchasereceipt")) {
                tv_cancel.setVisibility(View.VISIBLE);
                Utils.setEnable(true, tv_cancel);
                // The popup is dismissed before RemarkActivity starts. Request code 7100 sends the
                // result to the cancel branch of onActivityResult.
                tv_cancel.setOnClickListener(v -> {
                    pop.dismiss();
                    api.startActivityForResultSerializable(activity, RemarkActivity.class,
                            7100, "TAG_CaigouOrder");
                });
            }
        }

        pop = new PopupWindow();
        // The popup is created non-focusable and then made focusable. Setting a background
        // drawable together with outside-touchable lets a touch outside the popup dismiss it.
        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
    }


    /** 取消订单 */
    private void cancelOrder(String remark) {
        // The loading indicator is hidden in both callbacks. Success reloads the whole detail
        // instead of patching the views, so the status and the popup are refreshed together.
        showLoading();
        apii.cancelCaigouOrder(activity, orderId, remark, new XResponseListener<Response_cancelCaigouOrder>() {
            @Override
            public void succeed(Response_cancelCaigouOrder response_cancelCaigouOrder) {
                dismissLoading();
                new GoodsInOrderDetailTask().send();
            }

            @Override
            public void failed(int errorCode, String message) {
                dismissLoading();
                ToastUtil.showMessage(message);
            }
        });
    }


    /**
     * Requests the order again, passing 1 and the stored totalCount with orderId. The type,
     * warehouse and supplier names come from this fresh response. Only the tag "扫描收货" starts the
     * scan screen. Any other tag just hides the loading indicator.
     */
    private void getTotalGoodItems(String tag) {
        showLoading();
        apii.jinhuoDetail(activity, 1, totalCount, orderId, null, new XResponseListener<GoodsInOrderDetailResponse>() {
            @Override
            public void succeed(GoodsInOrderDetailResponse result) {
                dismissLoading();
                GoodsInOrderDetailResponse.OrderDataBean orderData = result.orderData;
                if (tag.equals("扫描收货")) {
                    startActivity(ScanDiaoBoCaigouShouHuoActivity.createIntent(
                            activity, "TAG_caigou_ruku_scan",
                            orderId, orderData.typeName, orderData.whsName, orderData.supplierName));
                }
            }

            @Override
            public void failed(int errorCode, String message) {
                dismissLoading();
                ToastUtil.showMessage(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled or not OK are ignored for every request code.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 7100://取消采购单
                // RemarkActivity returns the remark under the extra key "0", and that remark is
                // passed unchanged to cancelOrder.
                String remark = data.getStringExtra("0");
                cancelOrder(remark);
                break;
            case 1001://扫码收货完成
                // The "allotTemp" display is cleared before finishing, after a scan receipt
                // completes.
                StockUtil.clearDisplay("allotTemp");
                OkFinish();
                break;
            default:
                // Any other OK result, for example from the receipt screen, also finishes this
                // activity with OkFinish.
                OkFinish();
                break;
        }

    }


    private String whsName;

    /**
     * orderNo receives the order id from onNormal, and docType is always passed as an empty string
     * from there.
     */
    private void initGoodItemListView(String orderNo, String allotstatue, String type, String docType) {
        JinHuo_DiaoBoDetail_GoodsListFragment fragment = new JinHuo_DiaoBoDetail_GoodsListFragment();
        api.setDataToFragment(fragment, "jinhuo", orderNo, allotstatue, type, docType);
        api.replaceV4Fragment(activity, R.id.layout_fragment, fragment);
    }

    @Bind(R.id.layout_info)
    LinearLayout layout_info;
    @Bind(R.id.layout_more)
    LinearLayout layout_more;
    @Bind(R.id.iv_more)
    ImageView iv_more;
    @Bind(R.id.tv_more)
    TextView tv_more;

    /**
     * Starts false, so the first tap on layout_more shows layout_info and switches the label to
     * "收起".
     */
    boolean isShow = false;

    /**
     * 更多的明细点击事件
     */
    @OnClick(R.id.layout_more)
    public void onClick_total(View view) {
        // Each tap flips isShow and sets the icon, the label and the visibility of layout_info
        // together, so the three stay in step.
        switch (view.getId()) {
            case R.id.layout_more:
                if(isShow){
                    isShow = false;
                    iv_more.setImageResource(R.mipmap.gengduo);
                    tv_more.setText("更多");
                    layout_info.setVisibility(View.GONE);
                }else {
                    isShow = true;
                    iv_more.setImageResource(R.mipmap.shouqi);
                    tv_more.setText("收起");
                    layout_info.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
