/*
 * Shows the detail screen for one supply order. setView builds the header view, the action popup,
 * the invoice popup and the cancel-refund dialog. update then fetches the order by the id taken
 * from the intent and passes the response to ui, uiAccept, handlePop and handleSfList. After that
 * it chains a second request for account info, and that request's callback is what closes the
 * loading indicator. The goods list under the header is backed by the shared `list` field, which
 * holds each order item followed by its gift items. The action menu is rebuilt from the order's
 * status on every reload, and most menu actions either open another screen or call the server and
 * then run update again.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.DinghuoTuikuanRemarkActivity;
import com.talvonia.tryshopping.x_ui.common.OrderDetailItemUUIDActivity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity_SingTask;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.TuiHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemPiciListActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RukuChukuDetailActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.cangku.Bean_Data_cangku;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_Attrs_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.kaipiao.Bean_DataLine_kaipiaoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_AccountInfo_dinghuoshang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_OrderInfo_dinghuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuoDetail_sourceOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuoPaytype;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_acceptInfoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_detail_delivery;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuo_detail_jifen;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_refundSetWay;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_cancelDinghuoTuihuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoshang;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DingHuoOrderDetailActivity extends XBaseRecyclerViewActivity {
    /**
     * Read from intent extra "0" in setView and again in onNewIntent. It is the key for every
     * server call and for the broadcast sent on leaving.
     */
    String orderId;
    /**
     * Context key passed to isWeiyima/isPici and to the receiving and batch screens, so those
     * checks and screens know they serve this order detail.
     */
    String tag = "TAG_Detail_Order_dinghuo";
    /**
     * JSON snapshot of the order info last rendered by ui. It is handed unchanged to the pay
     * screen when "去支付" is picked.
     */
    String jsonOrderInfo;
    /**
     * The warehouse fields are all set together in update from response.inWarehouse and stay at
     * their defaults until the first successful load.
     */
    String whsId;
    Bean_Data_cangku warehouse;
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    /**
     * Both config strings come from the detail response and are passed through untouched to the
     * two receiving screens.
     */
    String notAllowModifyReceiptQty;
    String receivingDefaultQty;
    /**
     * update assigns this field and dinghuoOrderDetail from the same response.orderInfo, so both
     * fields point to one object after each load.
     */
    Bean_OrderInfo_dinghuoOrderDetail orderInfo;
    /**
     * Taken from the order info. Its isRequireRefundWay goes to the refund remark screen, and the
     * whole object goes to the return request screen.
     */
    Bean_refundSetWay refundSetWay;
    private int isRequireRefundWay;
    /**
     * Loaded from shared preferences in setView. When false, every money value in the header, item
     * rows and payment rows is shown as "***".
     */
    boolean isShowGoodItemPrice;
    /**
     * Rows of the main recycler adapter. Each order item is followed by its gift items, so a
     * position here does not line up with an index in orderInfo.items.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    RecyclerView listview_pop;
    /**
     * Labels of the action popup. The click handler dispatches by comparing these exact strings,
     * so a label added in handlePop needs a matching branch in initPop.
     */
    List<String> list_pop = new ArrayList<>();
    List<Bean_Attrs_dinghuo> list_orderAttr = new ArrayList<>();
    List<Bean_dinghuoDetail_sourceOrder> list_sf = new ArrayList<>();
    List<Bean_dinghuoPaytype> list_payment = new ArrayList<>();
    PopupWindow topPopWindow;
    PopupWindow kaipiaoPop;
    XRecyclerViewHelper helper;
    /**
     * Tracks whether the collapsible "more" section of the header is open. onClick flips it each
     * time layout_moreBar is tapped.
     */
    boolean isShow = false;

    Bean_OrderInfo_dinghuoOrderDetail dinghuoOrderDetail;
    /**
     * The three refund fields are filled from the refund remark screen's result in
     * onActivityResult and passed back into that screen when it is opened again.
     */
    public String tuikuanremark;
    public String tuikuanYuanyin;
    public String tuikuanYuanyinCode;
    /**
     * Reset to 0 at the start of each update and then set from response.needPay. handlePop reads
     * it to decide whether to offer "去支付".
     */
    int needPay;
    double advTotal;
    /**
     * Cached by ui on each load and broadcast on leaving the screen. Both are still null if no
     * load has succeeded yet.
     */
    String payStatusName;
    String orderStatusName;
    /**
     * These three are set in update's callback before ui runs, because ui reads isOpenOrderPay and
     * isB2bFreight to decide which rows to show.
     */
    int isOpenOrderPay;
    int isB2bFreight;
    int expressFeeCalculateType;

    @Override
    public void setView() {
        // Pull-to-refresh is off. Reloading happens through update, which is called from
        // onNewIntent, after menu actions and after a refund result.
        setSwipeRefreshLayoutEnable(false);
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");
        // The same extra key "0" is read in onNewIntent, so a caller passes the order id under "0"
        // in both cases.
        orderId = getIntent().getStringExtra("0");
        L.sdk("---orderId=" + orderId);
        setXTitleBar_CenterText("订货单详情");
        // initTopBar runs first because it creates the header view and the embedded list adapters
        // that ui and handleSfList later fill. initPop must also run before any load, since
        // handlePop notifies its helper and ui writes the invoice popup's text views.
        initTopBar();
        initPop();
        initDialog();
    }

    /**
     * Created in initDialog and shown only from the "取消退款" menu entry.
     */
    AlertDialog cancelTuikuanDialog;

    /**
     * On the positive button it dismisses, shows loading and asks the server to cancel the refund
     * request. On success it reloads through update, so the menu switches away from "取消退款". The
     * negative button and any other button only dismiss.
     */
    private void initDialog() {
        cancelTuikuanDialog = api.createAlertDialog(activity, "是否确认取消退款申请?", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        cancelTuikuanDialog.dismiss();
                        showLoad();
                        apii.cancelTuikuanForDinghuoOrder(activity, orderId, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response, Map<String, String> header) {
                                hideLoad();
                                update();
                            }

                            @Override
                            public void failed(String errorCode, String errorMsg) {
                                hideLoad();
                                toast(errorMsg);
                            }
                        });
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                    default:
                        cancelTuikuanDialog.dismiss();
                        break;
                }
            }
        });
    }

    View layout_kaipiao;
    View layout_yunfei;
    View layout_youhuiquan;
    TextView tv_youhuiquan;
    TextView tv_totalOverbookAmount;
    View layout_totalOverbookAmount;
    View layout_jifen_dikou;
    TextView tv_jifen_dikou;
    View layout_orderPlan;
    TextView tv_order_spTypeName;
    TextView tv_order_planTitle;
    TextView tv_fptype;
    TextView tv_fptaitou;
    TextView tv_shuihao;
    TextView tv_khyinhang;
    TextView tv_yhzhanghao;
    TextView tv_zcdizhi;
    TextView tv_zcdianhua;
    TextView tv_email;
    TextView tv_sjdizhi;
    TextView tv_sjren;
    TextView tv_shuojihao;
    View layout_paylist;
    TextView tv_kaipiao;
    XFixHeightListView listview_sf;
    XFixHeightListView listview_paytype;
    X1Adapter_ListView adapter_payTypes;
    XFixHeightListView listview_orderAttr;
    X1Adapter_ListView adapter_orderAttr;
    TextView tv_jhDate_name;
    TextView tv_jhDate;
    View layout_shAddress;
    TextView tv_shAddress;
    TextView tv_shr;
    TextView tv_deliveryMode;
    TextView tv_remark;
    View layout_payType;
    TextView tv_type;
    TextView tv_createTime;
    TextView tv_creater;
    TextView tv_orderStatus;
    TextView tv_payStatus;
    TextView tv_orderName;
    View layout_shr;
    View layout_wuliushang;
    TextView tv_wuliushang;
    X1Adapter_ListView adapter_sf;
    View layout_expectDeliveryDate;
    TextView tv_expectDeliveryDate;

    private void ui(Bean_OrderInfo_dinghuoOrderDetail orderInfo, Bean_dinghuo_detail_delivery deliveryInfo) {
        // Snapshot taken before any field is read, so "去支付" always sends the order exactly as last
        // shown.
        jsonOrderInfo = XJsonUtils.obj2String(orderInfo);
        //订单状态
        payStatusName = orderInfo.payStatusName;
        // Kept in fields so onBackPressed and the title-bar back button can broadcast the latest
        // status names.
        orderStatusName = orderInfo.orderStatusName;

        tv_orderName.setText(orderInfo.orderNo);
        tv_payStatus.setText(orderInfo.payStatusName);
        // Any value other than 0 shows the pay status and pay type rows.
        if (isOpenOrderPay == 0) {//是否开启了“开启订货时去支付”配置（0:未开启 1:开启）
            tv_payStatus.setVisibility(View.GONE);
            layout_payType.setVisibility(View.GONE);
        } else {
            tv_payStatus.setVisibility(View.VISIBLE);
            layout_payType.setVisibility(View.VISIBLE);
        }
        // getStatusColor turns the status name into a colour string for Color.parseColor. The
        // order status text below gets the same treatment.
        tv_payStatus.setTextColor(Color.parseColor(apii.getStatusColor(orderInfo.payStatusName)));
        tv_orderStatus.setText(orderInfo.orderStatusName);
        tv_orderStatus.setVisibility(View.VISIBLE);
        tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(orderInfo.orderStatusName)));

        tv_creater.setText(orderInfo.createName);
        tv_createTime.setText(orderInfo.orderDate);
        tv_type.setText(orderInfo.orderTypeName);
        tv_remark.setText(orderInfo.remark);

        //退款原因
        if (TextUtils.isEmpty(orderInfo.refundReasonName) && TextUtils.isEmpty(orderInfo.applyRefundRemark)) {
            // The refund block is hidden only when both the reason name and the remark are empty.
            // If either one is present, both texts are filled.
            layout_tuikuan.setVisibility(View.GONE);
        } else {
            layout_tuikuan.setVisibility(View.VISIBLE);
            tv_tuikuan_yuanyin.setText(orderInfo.refundReasonName);
            tv_tuikuan_Remark.setText(orderInfo.applyRefundRemark);
        }

        String consignee = orderInfo.consignee;
        String consiPhone = orderInfo.consiPhone;
        String conAddress = orderInfo.conAddress;
        String jiaohuoDay = deliveryInfo.deliveryDate;
        String deliveryMode = deliveryInfo.deliveryTypeName;//配送、自提
        // "配送" shows the consignee as name(phone), plus the address, carrier and expected delivery
        // date, and labels the date "到货日期". "自提" hides those rows and labels it "提货日期". Any other
        // value leaves visibility and label as the previous render set them.
        if (deliveryMode.equals("配送")) {
            tv_shr.setText(consignee + "(" + consiPhone + ")");
            tv_shAddress.setText(conAddress);
            tv_jhDate_name.setText("到货日期");
            tv_wuliushang.setText(deliveryInfo.expectLogisticsProviderName);
            tv_expectDeliveryDate.setText(deliveryInfo.expectDeliveryDate);
            layout_wuliushang.setVisibility(View.VISIBLE);
            layout_expectDeliveryDate.setVisibility(View.VISIBLE);
            layout_shr.setVisibility(View.VISIBLE);
            layout_shAddress.setVisibility(View.VISIBLE);
        } else if (deliveryMode.equals("自提")) {
            tv_jhDate_name.setText("提货日期");
            layout_shr.setVisibility(View.GONE);
            layout_shAddress.setVisibility(View.GONE);
            layout_wuliushang.setVisibility(View.GONE);
            layout_expectDeliveryDate.setVisibility(View.GONE);
        }
        tv_deliveryMode.setText(deliveryMode);
        tv_jhDate.setText(jiaohuoDay);

        // The freight row is shown only when isB2bFreight is exactly 1, but the freight amount
        // text is filled either way.
        if (isB2bFreight == 1) {
            layout_yunfei.setVisibility(View.VISIBLE);
        } else {
            layout_yunfei.setVisibility(View.GONE);
        }

        // Product and order coupons are added together. For example 5.0 + 3.5 = 8.5 is shown after
        // "-¥". A sum of 0 or less hides the row.
        double totalCouponAmount = orderInfo.productCouponAmount + orderInfo.orderCouponAmount;
        if (totalCouponAmount > 0) {
            layout_youhuiquan.setVisibility(View.VISIBLE);
            tv_youhuiquan.setText("-¥" + XNumberUtils.formatDouble(2, totalCouponAmount));
        } else {
            layout_youhuiquan.setVisibility(View.GONE);
        }
        //订货计划
        if (TextUtils.isEmpty(orderInfo.planTitle)) {
            // The plan row is driven by planTitle only. spTypeName is wrapped in brackets even if
            // it is empty.
            layout_orderPlan.setVisibility(View.GONE);
        } else {
            layout_orderPlan.setVisibility(View.VISIBLE);
            tv_order_spTypeName.setText("[" + orderInfo.spTypeName + "]");
            tv_order_planTitle.setText(orderInfo.planTitle);
        }
        double totalQuantity = orderInfo.totalQuantity;
        double expressFee = orderInfo.expressFee;
        double totalMoney = orderInfo.totalMoney;
        double realMoney = orderInfo.realMoney;
        double paidMoney = orderInfo.paidMoney;
        double promotionMoney = orderInfo.promotionMoney;
        // Quantity and freight are always shown. The four amounts below are masked as "***" unless
        // item prices may be shown.
        tv_totalCount.setText(XNumberUtils.formatDoubleX2(totalQuantity));
        tv_totalYunfei.setText("¥ " + XNumberUtils.formatDouble(2, expressFee));
        if (isShowGoodItemPrice) {
            tv_totalMoney.setText("¥ " + XNumberUtils.formatDoubleXX(2, totalMoney));
            tv_youhui.setText("-¥ " + XNumberUtils.formatDoubleXX(2, promotionMoney));
            tv_needPay.setText("¥ " + XNumberUtils.formatDoubleXX(2, realMoney));
            tv_realPay.setText("¥ " + XNumberUtils.formatDoubleXX(2, paidMoney));
        } else {
            tv_totalMoney.setText("¥ ***");
            tv_youhui.setText("-¥ ***");
            tv_needPay.setText("¥ ***");
            tv_realPay.setText("¥ ***");
        }

        Bean_dinghuo_detail_jifen ordExtend = orderInfo.ordExtend;
        // Any nonzero deduction shows the points row, including a negative one. A missing
        // ordExtend hides it, and the overbook row below also treats a null ordExtend as hidden.
        if (ordExtend != null && ordExtend.deductAmount != 0) {
            layout_jifen_dikou.setVisibility(View.VISIBLE);
            tv_jifen_dikou.setText("-¥ " + XNumberUtils.formatDouble(2, ordExtend.deductAmount));
        } else {
            layout_jifen_dikou.setVisibility(View.GONE);
        }
        //总超订金额
        if (ordExtend != null && ordExtend.totalOverbookAmount > 0) {
            // Shown only for a positive overbook total. The click listener sends taps to onClick,
            // which opens the overbooked products screen.
            layout_totalOverbookAmount.setVisibility(View.VISIBLE);
            tv_totalOverbookAmount.setText("¥ " + XNumberUtils.formatDoubleXX(2, ordExtend.totalOverbookAmount));
            layout_totalOverbookAmount.setOnClickListener(this);
        } else {
            layout_totalOverbookAmount.setVisibility(View.GONE);
        }
        //已付款时显示支付方式列表
        String payStatus = orderInfo.payStatusName;
        // The payment list is filled only when the pay status name is "已付款" and the payment list
        // is non-empty. In every other case the section is hidden.
        if ("已付款".equals(payStatus)){
            List<Bean_dinghuoPaytype> payment = orderInfo.payment;
            if (payment == null || payment.size() == 0) {
                layout_paylist.setVisibility(View.GONE);
            } else {
                layout_paylist.setVisibility(View.VISIBLE);
                list_payment.clear();
                list_payment.addAll(payment);
                adapter_payTypes.notifyDataSetChanged();
            }
        } else {
            layout_paylist.setVisibility(View.GONE);
        }

        // Flattens items with their gifts. Items [A with gifts g1,g2; B] become rows [A, g1, g2,
        // B]. If items is null, the rows from the previous load stay as they were.
        List<Bean_DataLine_SearchGood2> items = orderInfo.items;
        if (items != null) {
            list.clear();
            for (Bean_DataLine_SearchGood2 iiitem : items) {
                list.add(iiitem);
                List<Bean_DataLine_SearchGood2> giveItems = iiitem.giveItems;
                if (giveItems != null)
                    list.addAll(giveItems);
            }
            adapter.notifyDataSetChanged();
        }
        //如果是分销订单，不显示支付方式列表
        if (orderInfo.distributorOrder == 1) {
            // A distributor order with flag 1 always hides the payment list. The else-if repeats
            // the earlier test, so for other orders the visibility matches the decision made
            // above.
            layout_paylist.setVisibility(View.GONE);
        } else if ("已付款".equals(payStatus) && orderInfo.payment != null && orderInfo.payment.size() > 0) {
            layout_paylist.setVisibility(View.VISIBLE);
        }

        // Only the first invoice header is used. Its name fills the summary row, and all its
        // fields fill the full-screen popup views created in initPop.
        List<Bean_DataLine_kaipiaoList> invoiceHeaderList = orderInfo.invoiceHeaderList;
        if (invoiceHeaderList == null || invoiceHeaderList.size() == 0) {
            layout_kaipiao.setVisibility(View.GONE);
        } else {
            layout_kaipiao.setVisibility(View.VISIBLE);
            Bean_DataLine_kaipiaoList kaipiaoItem = invoiceHeaderList.get(0);
            tv_kaipiao.setText(kaipiaoItem.name);

            tv_fptype.setText(kaipiaoItem.typeName);
            tv_fptaitou.setText(kaipiaoItem.name);
            tv_shuihao.setText(kaipiaoItem.taxpayerNumber);
            tv_khyinhang.setText(kaipiaoItem.bank);
            tv_yhzhanghao.setText(kaipiaoItem.bankAccount);
            tv_zcdizhi.setText(kaipiaoItem.address);
            tv_zcdianhua.setText(kaipiaoItem.phone);
            tv_email.setText(kaipiaoItem.email);
            tv_sjdizhi.setText(kaipiaoItem.receivingAdress);
            tv_sjren.setText(kaipiaoItem.receivingName);
            tv_shuojihao.setText(kaipiaoItem.receivingPhone);
        }
    }

    TextView tv_totalCount;
    TextView tv_totalYunfei;
    TextView tv_totalMoney;
    TextView tv_needPay;
    TextView tv_youhui;
    TextView tv_realPay;

    /**
     * Inflates the header layout, binds its views, sets up the pay-type, attribute and
     * source-order lists, and registers click handlers on this activity. Finally it adds the
     * header to the base class's recycler adapter, so that adapter must already exist when setView
     * calls this method.
     */
    private void initTopBar() {
        View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_dinghuo_dingdan);
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_orderName = (TextView) orderInfoView.findViewById(R.id.tv_orderName);
        tv_payStatus = (TextView) orderInfoView.findViewById(R.id.tv_payStatus);
        tv_orderStatus = (TextView) orderInfoView.findViewById(R.id.tv_orderStatus);

        tv_creater = (TextView) orderInfoView.findViewById(R.id.tv_creater);
        tv_createTime = (TextView) orderInfoView.findViewById(R.id.tv_createTime);
        tv_type = (TextView) orderInfoView.findViewById(R.id.tv_type);

        layout_shr = orderInfoView.findViewById(R.id.layout_shr);
        layout_expectDeliveryDate = orderInfoView.findViewById(R.id.layout_expectDeliveryDate);
        layout_wuliushang = orderInfoView.findViewById(R.id.layout_wuliushang);
        layout_shAddress = orderInfoView.findViewById(R.id.layout_shAddress);

        tv_remark = (TextView) orderInfoView.findViewById(R.id.tv_remark);

        tv_jhDate = (TextView) orderInfoView.findViewById(R.id.tv_jhDate);
        tv_deliveryMode = (TextView) orderInfoView.findViewById(R.id.tv_deliveryMode);
        tv_shr = (TextView) orderInfoView.findViewById(R.id.tv_shr);
        tv_expectDeliveryDate = (TextView) orderInfoView.findViewById(R.id.tv_expectDeliveryDate);
        tv_wuliushang = (TextView) orderInfoView.findViewById(R.id.tv_wuliushang);
        tv_jhDate_name = (TextView) orderInfoView.findViewById(R.id.tv_jhDate_name);

        tv_totalCount = (TextView) orderInfoView.findViewById(R.id.tv_totalCount);
        tv_totalYunfei = (TextView) orderInfoView.findViewById(R.id.tv_totalYunfei);
        tv_youhui = (TextView) orderInfoView.findViewById(R.id.tv_youhui);
        tv_totalMoney = (TextView) orderInfoView.findViewById(R.id.tv_totalMoney);
        tv_totalOverbookAmount = (TextView) orderInfoView.findViewById(R.id.tv_totalOverbookAmount);
        layout_totalOverbookAmount = orderInfoView.findViewById(R.id.layout_totalOverbookAmount);

        tv_needPay = (TextView) orderInfoView.findViewById(R.id.tv_needPay);
        tv_realPay = (TextView) orderInfoView.findViewById(R.id.tv_realPay);

        tv_shAddress = (TextView) orderInfoView.findViewById(R.id.tv_shAddress);

        layout_paylist = orderInfoView.findViewById(R.id.layout_paylist);
        layout_kaipiao = orderInfoView.findViewById(R.id.layout_kaipiao);
        tv_kaipiao = (TextView) orderInfoView.findViewById(R.id.tv_kaipiao);

        layout_yunfei = orderInfoView.findViewById(R.id.layout_yunfei);
        tv_tuikuan_yuanyin = (TextView) orderInfoView.findViewById(R.id.tv_tuikuan_yuanyin);
        tv_tuikuan_Remark = (TextView) orderInfoView.findViewById(R.id.tv_tuikuan_Remark);
        layout_tuikuan = orderInfoView.findViewById(R.id.layout_tuikuan);

        layout_youhuiquan = orderInfoView.findViewById(R.id.layout_youhuiquan);
        tv_youhuiquan = (TextView) orderInfoView.findViewById(R.id.tv_youhuiquan);
        layout_orderPlan = orderInfoView.findViewById(R.id.layout_orderPlan);
        tv_order_spTypeName = (TextView) orderInfoView.findViewById(R.id.tv_order_spTypeName);
        tv_order_planTitle = (TextView) orderInfoView.findViewById(R.id.tv_order_planTitle);
        layout_jifen_dikou = orderInfoView.findViewById(R.id.layout_jifen_dikou);
        tv_jifen_dikou = (TextView) orderInfoView.findViewById(R.id.tv_jifen_dikou);
        layout_payType = orderInfoView.findViewById(R.id.layout_payType);
        listview_paytype = (XFixHeightListView) orderInfoView.findViewById(R.id.listview_paytype);
        listview_orderAttr = (XFixHeightListView) orderInfoView.findViewById(R.id.listview_orderAttr);
        // The list views must be found before these init methods run, because the methods set
        // adapters on them directly.
        initPayTypeList();
        initOrderAttrList();
        listview_sf = (XFixHeightListView) orderInfoView.findViewById(R.id.listview_sf);
        initListView();
        // The more bar, the invoice summary and the accept-record row all route clicks to onClick.
        orderInfoView.findViewById(R.id.layout_moreBar).setOnClickListener(this);
        orderInfoView.findViewById(R.id.layout_kaipiao).setOnClickListener(this);
        //受理信息
        layout_slInfo=orderInfoView.findViewById(R.id.layout_slInfo);
        layout_slInfo.setOnClickListener(this);
        tv_slcaozuoren=(TextView)orderInfoView.findViewById(R.id.tv_slcaozuoren);
        tv_slcaozuoTime=(TextView)orderInfoView.findViewById(R.id.tv_slcaozuoTime);
        tv_slResult=(TextView)orderInfoView.findViewById(R.id.tv_slResult);
        tv_slRemark=(TextView)orderInfoView.findViewById(R.id.tv_slRemark);
        iv_sl=orderInfoView.findViewById(R.id.iv_sl);
        // These rows of the shared header layout are hidden on this screen.
        orderInfoView.findViewById(R.id.layout_listTotalCount).setVisibility(View.GONE);
        orderInfoView.findViewById(R.id.layout_listTotalMoney).setVisibility(View.GONE);
        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);
    }

    TextView tv_slcaozuoren;
    TextView tv_slcaozuoTime;
    TextView tv_slResult;
    TextView tv_slRemark;
    View iv_sl;
    View layout_tuikuan;
    TextView tv_tuikuan_yuanyin;
    TextView tv_tuikuan_Remark;

    @Override
    public void update() {
        needPay = 0;
        showLoad();
        apii.dinghuoOrderDeatil_forGongHuoGuanLi(activity, orderId, new XResponseListener<Response_dinghuoOrderDetail>() {
            @Override
            public void succeed(Response_dinghuoOrderDetail response) {
                //赋值-仓库信息
                warehouse = response.inWarehouse;//入库仓库信息
                // Any nonzero isUniqueCode or isBatch counts as enabled. Item rows and clicks read
                // these flags to decide whether the received count links to the unique-code or
                // batch screens.
                whsId = warehouse.id;
                isCangkuEnableUniqueCode = warehouse.isUniqueCode == 0 ? false : true;//是否开启了唯一码
                isCangkuEnablePici = warehouse.isBatch == 0 ? false : true;//是否开启了批次

                orderInfo = response.orderInfo;
                refundSetWay = orderInfo.refundSetWay;
                //赋值-是否允许订货入库改变数量
                notAllowModifyReceiptQty = response.notAllowModifyReceiptQty;
                //赋值-订货入库是否开启了取原订货数量为入库数量
                receivingDefaultQty = response.receivingDefaultQty;

                // Item rows and row clicks compare the status names on this object, so it must be
                // set before ui notifies the adapter.
                dinghuoOrderDetail = response.orderInfo;
                isOpenOrderPay = dinghuoOrderDetail.isOpenOrderPay;//是否开启了“开启订货时去支付”配置（0:未开启 1:开启）

                needPay = response.needPay;//是否需要去支付 0：否 1：是
                isB2bFreight = dinghuoOrderDetail.isB2bFreight;//是否开启了运费-1是0否
                expressFeeCalculateType = dinghuoOrderDetail.expressFeeCalculateType;//运费计算方式
                // ui runs before handlePop so that handlePop's visibility changes to the
                // paid-amount and payment rows win. handlePop also relies on needPay having been
                // set just above.
                if (dinghuoOrderDetail != null) {
                    ui(dinghuoOrderDetail, response.deliveryInfo);
                    uiAccept(response);
                    handlePop(dinghuoOrderDetail);
                    handleSfList(response);
                }
                // The order attribute section is shown only when the response has attributes.
                // Otherwise the old attribute rows stay in the hidden list.
                List<Bean_Attrs_dinghuo> attrs = response.attrs;
                if (attrs != null && attrs.size() > 0) {
                    list_orderAttr.clear();
                    list_orderAttr.addAll(attrs);
                    adapter_orderAttr.notifyDataSetChanged();
                    setVisibility(R.id.layout_dinghuoOrderAttr, View.VISIBLE);
                } else {
                    setVisibility(R.id.layout_dinghuoOrderAttr, View.GONE);
                }
                // The second request keeps loading visible until the account info returns.
                updateAccountInfo();

            }

            @Override
            public void failed(int statusCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Binds `list` to the goods row layout. The id array names the views that get click
        // handling: the combo toggle, the received-count value and the image. Row binding reads
        // isShowGoodItemPrice, the warehouse flags and dinghuoOrderDetail's status names.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[]{R.id.ll_bmItems_show, R.id.tv_moreInfo_value2, R.id.iv_img}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);
                //名称
                XTagsTextView tv_name = ((XTagsTextView) holder.getItemView(R.id.tv_name));
                String productTypeName = item.productTypeName;
                // An empty product type or "商品" gets a plain name with an optional barcode suffix,
                // such as "Tea [6901]". Any other type is shown as a tag in front of the same
                // text, and its plan row is always hidden.
                if (TextUtils.isEmpty(productTypeName)||"商品".equals(productTypeName)) {
                    tv_name.setText(item.itemName + (!TextUtils.isEmpty(item.skuBarcode) ? String.format(" [%s]", item.skuBarcode) : ""));
                    // For plain goods the plan row appears only when a plan title exists and
                    // orderPromotion is 0.
                    if (TextUtils.isEmpty(item.planTitle) || item.orderPromotion != 0) {
                        holder.setVisibility(R.id.layout_item_plan, View.GONE);
                    } else {
                        holder.setVisibility(R.id.layout_item_plan, View.VISIBLE);
                        holder.setTextView(R.id.tv_spTypeName, "[" + item.spTypeName + "]");
                        holder.setTextView(R.id.tv_planTitle, item.planTitle);
                    }
                }else {
                    List<String> tags=new ArrayList<>();
                    tags.add(productTypeName);
                    tv_name.setTextAndTags(tags,R.layout.c_layout_tags_text_type,item.itemName + (!TextUtils.isEmpty(item.skuBarcode) ? String.format(" [%s]", item.skuBarcode) : ""));
                    holder.setVisibility(R.id.layout_item_plan, View.GONE);
                }

                //图片
                XGlideUtils.loadImage(activity, item.imageUrl, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                //规格
                holder.setTextView(R.id.tv_spec, item.specName);
                //价格
                if (isShowGoodItemPrice) {
                    // realPrice is concatenated as-is, not formatted, followed by "/" and the
                    // unit.
                    holder.setTextView(R.id.tv_price, item.realPrice + "/" + item.unit);
                } else {
                    holder.setTextView(R.id.tv_price, "*** /" + item.unit);
                }

                //数量
                holder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(item.itemQuantity) + item.itemUnit);
                // The total row appears only when the order unit differs from the base unit. For
                // example, itemQuantity 2 in "箱" with quantity 24 in "瓶" shows both "数量 2箱" and
                // "总数 24瓶".
                if (item.unit == null || (item.unit.equals(item.itemUnit))) {
                    holder.setVisibility(R.id.tv_totalumber, View.GONE);
                } else {
                    holder.setVisibility(R.id.tv_totalumber, View.VISIBLE);
                    holder.setTextView(R.id.tv_totalumber, "总数 " + XNumberUtils.formatDoubleX(item.quantity) + item.unit);
                }
                //组合商品明细
                List<Bean_DataLine_SearchGood2> bmItems = item.bmItems;
                // Combo sub-items are shown only when bmItems is non-empty. userIsShowBom is a
                // per-item flag flipped in onItemClick, so expanded state survives rebinding.
                if (bmItems == null || bmItems.size() == 0) {
                    holder.setVisibility(R.id.ll_bmItems, View.GONE);
                } else {
                    holder.setVisibility(R.id.ll_bmItems, View.VISIBLE);
                    if (item.userIsShowBom) {
                        holder.setVisibility(R.id.list_bmItems, View.VISIBLE);
                        holder.setTextView(R.id.tv_bmItems_show, "收起");
                        holder.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);
                        XFixHeightListView list_bmItems = (XFixHeightListView) holder.getItemView(R.id.list_bmItems);
                        list_bmItems.setDividerHeight(0);
                        // A new adapter is built over the item's bmItems on every bind while
                        // expanded. Sub-item prices are shown unmasked, whatever
                        // isShowGoodItemPrice says.
                        X1Adapter_ListView adapter_bmItems = new X1Adapter_ListView(R.layout.d_listview_userselect_record_item_ghgl_bomitem, bmItems, null, new X1BaseListener() {
                            @Override
                            public void viewHolder(X1BaseViewHolder holder, int position) {

                                Bean_DataLine_SearchGood2 bmItem = bmItems.get(position);
                                holder.setTextView(R.id.tv_name, bmItem.itemName);
                                holder.setTextView(R.id.tv_spec, bmItem.specName);
                                holder.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX(bmItem.realQuantity) + bmItem.unit);
                                holder.setTextView(R.id.tv_price, "" + bmItem.salePrice);
                                holder.setTextView(R.id.tv_unit, "/" + bmItem.unit);
                                XGlideUtils.loadImage(activity, bmItem.headImageFull, holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                            }

                            @Override
                            public void onItemClick(X1BaseViewHolder holder, View view, int position) {

                            }

                            @Override
                            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

                            }
                        });
                        list_bmItems.setAdapter(adapter_bmItems);
                    } else {
                        holder.setVisibility(R.id.list_bmItems, View.GONE);
                        holder.setTextView(R.id.tv_bmItems_show, "展开");
                        holder.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);
                    }
                }
                // The three counters show shipped, received and returned amounts, each in the base
                // unit, and they are always visible.
                holder.setVisibility(R.id.layout_moreInfo, View.VISIBLE);
                holder.setVisibility(R.id.layout_moreInfo1, View.VISIBLE);
                holder.setTextView(R.id.tv_moreInfo_key1, "已发货");
                holder.setTextView(R.id.tv_moreInfo_value1, XNumberUtils.formatDoubleX(item.baseDeQuantity) + item.unit);
                holder.setVisibility(R.id.layout_moreInfo2, View.VISIBLE);
                holder.setTextView(R.id.tv_moreInfo_key2, "已收货");
                holder.setTextView(R.id.tv_moreInfo_value2, XNumberUtils.formatDoubleX(item.baseReQuantity) + item.unit);

                holder.setVisibility(R.id.layout_moreInfo3, View.VISIBLE);
                holder.setTextView(R.id.tv_moreInfo_key3, "已退货");
                holder.setTextView(R.id.tv_moreInfo_value3, XNumberUtils.formatDoubleX(item.refundUnitQuantity) + item.unit);
                //唯一码或批次商品在可点击时显示蓝色带下划线，否则显示黑色
                if ((apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) || apii.isPici(tag, item, isCangkuEnablePici))) {//满足条件之一
                    //当且仅当在“已完成”或者“部分收货”的状态的前提下，“已收货”的数字才可以点击进入到唯一码或批次的选择弹框
                    if (("已完成".equalsIgnoreCase(dinghuoOrderDetail.orderStatusName)&&"已付款".equalsIgnoreCase(dinghuoOrderDetail.payStatusName))||("部分收货".equalsIgnoreCase(dinghuoOrderDetail.orderStatusName))&&"已付款".equalsIgnoreCase(dinghuoOrderDetail.payStatusName)) {
                        // Reached when the item is unique-code or batch tracked and the status
                        // test holds. Because && binds tighter than ||, both "已完成" and "部分收货" also
                        // require "已付款".
                        api.setTextUnderLine(holder.getTextView(R.id.tv_moreInfo_value2), true);
                        holder.getTextView(R.id.tv_moreInfo_value2).setTextColor(Color.parseColor("#0880c6"));
                    } else {
                        api.setTextUnderLine(holder.getTextView(R.id.tv_moreInfo_value2), false);
                        holder.getTextView(R.id.tv_moreInfo_value2).setTextColor(Color.parseColor("#333333"));
                    }
                } else {
                    api.setTextUnderLine(holder.getTextView(R.id.tv_moreInfo_value2), false);
                    holder.getTextView(R.id.tv_moreInfo_value2).setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                // The image opens the goods detail. The combo toggle flips the row's flag and
                // refreshes the whole adapter.
                Bean_DataLine_SearchGood2 item = list.get(position);
                switch (view.getId()) {
                    case R.id.iv_img:
                        startActivityWithAnim(GoodsNoteDetailActivity.class, false, item.itemId);
                        break;
                    case R.id.ll_bmItems_show:
                        item.userIsShowBom = !item.userIsShowBom;
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_moreInfo_value2:
                        // The unique-code check runs first, so an item that counts as both goes to
                        // the unique-code screen with the key "in_" plus orderItemId. The status
                        // condition is the same one used for styling, so only underlined values
                        // react.
                        if ((apii.isWeiyima(tag, item, isCangkuEnableUniqueCode))) {//调用“已收货”的唯一码的选择弹框
                            //当且仅当在“已完成”或者“部分收货”的状态的前提下，“已收货”的数字才可以点击进入到唯一码或批次的选择弹框
                            if (("已完成".equalsIgnoreCase(dinghuoOrderDetail.orderStatusName)&&"已付款".equalsIgnoreCase(dinghuoOrderDetail.payStatusName))||("部分收货".equalsIgnoreCase(dinghuoOrderDetail.orderStatusName))&&"已付款".equalsIgnoreCase(dinghuoOrderDetail.payStatusName))
                                api.startActivitySerializable(activity, OrderDetailItemUUIDActivity.class, false, orderId,"in_" + item.orderItemId);
                        } else if (apii.isPici(tag, item, isCangkuEnablePici)) {//调用“已收货”的批次的选择弹框
                            //当且仅当在“已完成”或者“部分收货”的状态的前提下，“已收货”的数字才可以点击进入到唯一码或批次的选择弹框
                            if (("已完成".equalsIgnoreCase(dinghuoOrderDetail.orderStatusName)&&"已付款".equalsIgnoreCase(dinghuoOrderDetail.payStatusName))||("部分收货".equalsIgnoreCase(dinghuoOrderDetail.orderStatusName))&&"已付款".equalsIgnoreCase(dinghuoOrderDetail.payStatusName))
                                startActivityWithAnim(ItemPiciListActivity.class, false, tag, orderId, item.orderItemId);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * Source-order rows show type name and number. A tap routes by orderType, ignoring case:
     * "WhsOut" opens the stock detail with "outStorage", "WhsIn" opens it with "storage", and
     * "B2bRefund" opens the return order detail. Any other type does nothing.
     */
    private void initListView() {
        listview_sf.setDividerHeight(0);
        adapter_sf = new X1Adapter_ListView(R.layout.d_listview_item_dinghuo_sf_recode, list_sf, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_dinghuoDetail_sourceOrder item = list_sf.get(position);
                holder.setTextView(R.id.tv_orderName, item.orderTypeName);
                holder.setTextView(R.id.tv_orderNo, item.orderNo);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_dinghuoDetail_sourceOrder item = list_sf.get(position);
                String orderTypeId = item.orderType;// 订单类型:，WhsOut出库、WhsIn入库、B2bRefund 退货退款
                if ("WhsOut".equalsIgnoreCase(orderTypeId)) {
                    api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "outStorage", item.orderId);
                } else if ("WhsIn".equalsIgnoreCase(orderTypeId)) {
                    api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "storage", item.orderId);
                } else if ("B2bRefund".equalsIgnoreCase(orderTypeId)) {
                    startActivityWithAnim(TuiHuoOrderDetailActivity.class, false, item.orderId);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        });
        listview_sf.setAdapter(adapter_sf);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        orderId = intent.getStringExtra("0");
        L.sdk("---onNewIntent,orderId=" + orderId);
        update();
    }

    /**
     * Final step of update's chain, and the one that hides its loading indicator. advTotal is
     * updated only when accountInfo is present.
     */
    private void updateAccountInfo() {
        apii.dinghuoshangInfo_forGongHuoGuanLi(activity, new XResponseListener<Response_dinghuoshang>() {
            @Override
            public void succeed(Response_dinghuoshang response) {
                hideLoad();
                Bean_AccountInfo_dinghuoshang accountInfo = response.accountInfo;
                if (accountInfo != null) {
                    advTotal = accountInfo.advTotal;
                }
            }

            @Override
            public void failed(int statusCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }


    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);

        // The popup width is App.menu_pop_listview_width converted from dp, and its background is
        // fully transparent.
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);
        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                holder.setTextView(R.id.tv_name, list_pop.get(position));
                // The separator line is hidden on the last row only.
                if (position == (list_pop.size() - 1)) {
                    holder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    holder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int position) {

                // The popup is dismissed before any action runs. The branches below match the
                // exact labels added in handlePop.
                String vaule = list_pop.get(position);
                topPopWindow.dismiss();

                if (vaule.equals("去支付")) {
                    startActivityWithAnim(RePayTypeListDingHuoActivity.class, false, jsonOrderInfo);//去支付
                } else if (vaule.equals("收货")) {
                    // Passes the tag, the order JSON, both receiving configs and the warehouse,
                    // which the receiving screen receives as they were at the last load.
                    startActivityWithAnim(ShouhuoForDingHuoOrderActivity.class, false, tag, orderId, XJsonUtils.obj2String(dinghuoOrderDetail), notAllowModifyReceiptQty, receivingDefaultQty, warehouse);
                } else if (vaule.equals("扫码收货")) {
                    // Clears earlier selections stored under the scan tag first, so a new
                    // scan-receive session starts empty.
                    apii.delAllUserSelectGHGL_forRecordList("TAG_Detail_Order_dinghuo_ScanShouhuo");
                    startActivity(ScanActivity_SingTask.createIntent(activity, "TAG_Detail_Order_dinghuo_ScanShouhuo", orderId, XJsonUtils.obj2String(dinghuoOrderDetail), notAllowModifyReceiptQty, receivingDefaultQty, warehouse));
                } else if (vaule.equals("取消")) {
                    // After a successful cancel, update reloads the order so the menu reflects the
                    // new status.
                    showLoad();
                    apii.cancelDinghuoOrder(activity, orderId, new XResponseListener<Response_cancelDinghuoTuihuoOrder>() {
                        @Override
                        public void succeed(Response_cancelDinghuoTuihuoOrder response) {
                            hideLoad();
                            update();
                        }

                        @Override
                        public void failed(int statusCode, String errorMsg) {
                            hideLoad();
                            toast(errorMsg);
                        }
                    });
                } else if (vaule.equals("复制")) {
                    // Asks the server to re-create the order, then opens the submit screen under
                    // the new-order tag. This screen is not reloaded.
                    showLoad();
                    apii.reNewOrderForDinghuo(activity, orderId, new XResponseListener2<BaseResponse_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Talvonia response, Map<String, String> header) {
                            hideLoad();
                            startActivityWithAnim(SubmitDingHuoOrderActivity.class, false, "TAG_Add_New_DingHuo_Order");
                        }

                        @Override
                        public void failed(String errorCode, String errorMsg) {
                            hideLoad();
                            toast(errorMsg);
                        }
                    });
                } else if (vaule.equals("申请退款")) {
                    // Request code 333 ties this call to the branch in onActivityResult. The
                    // previous reason and remark are passed in again.
                    api.startActivityForResultSerializable(activity, DinghuoTuikuanRemarkActivity.class, 333, "TAG_Detail_Order_dinghuo_tuikuan", tuikuanremark, tuikuanYuanyin, tuikuanYuanyinCode, refundSetWay.isRequireRefundWay);
                } else if (vaule.equals("取消退款")) {
                    cancelTuikuanDialog.show();
                } else if (vaule.equals("申请退货")) {
                    // Return is allowed when any row still has received minus returned above 0.
                    // For example, received 5 and returned 5 gives 0 and is not enough, while
                    // received 5 and returned 2 gives 3 and qualifies. Gift rows in `list` count
                    // too.
                    boolean isHasTuihuoCount = false;
                    for (Bean_DataLine_SearchGood2 iitem:list){
                        if(iitem.baseReQuantity-iitem.refundUnitQuantity>0){
                            isHasTuihuoCount=true;
                            break;
                        }
                    }
                    if (isHasTuihuoCount) {
                        // Tells the return screen whether any row already has a returned quantity.
                        boolean isHasTuihuo = false;
                        for (Bean_DataLine_SearchGood2 iitem:list){
                            if(iitem.refundUnitQuantity>0){
                                isHasTuihuo=true;
                                break;
                            }
                        }
                        startActivityWithAnim(ShenqinTuiHuoForDinghuoOrderActivity.class, false, orderId, isHasTuihuo, XJsonUtils.obj2String(list), orderInfo, refundSetWay);
                    } else {
                        toast("当前订单没有可退商品");
                    }
                } else if (vaule.equals("申请换货")) {
                }
            }
        })).setLinearToRecyclerView(RecyclerView.VERTICAL, 0, null);

        //开票信息
        View view_kaipiao_info = api.getView(activity, R.layout.c_pop_dinghuodetail_kaipiao_info);
        // Tapping the empty space or the close icon goes to onClick, which dismisses the invoice
        // popup.
        view_kaipiao_info.findViewById(R.id.layout_kaipiao_space).setOnClickListener(this);
        view_kaipiao_info.findViewById(R.id.iv_kaopiao_close).setOnClickListener(this);

        tv_fptype = (TextView) view_kaipiao_info.findViewById(R.id.tv_fptype);
        tv_fptaitou = (TextView) view_kaipiao_info.findViewById(R.id.tv_fptaitou);
        tv_shuihao = (TextView) view_kaipiao_info.findViewById(R.id.tv_shuihao);
        tv_khyinhang = (TextView) view_kaipiao_info.findViewById(R.id.tv_khyinhang);
        tv_yhzhanghao = (TextView) view_kaipiao_info.findViewById(R.id.tv_yhzhanghao);
        tv_zcdizhi = (TextView) view_kaipiao_info.findViewById(R.id.tv_zcdizhi);
        tv_zcdianhua = (TextView) view_kaipiao_info.findViewById(R.id.tv_zcdianhua);
        tv_email = (TextView) view_kaipiao_info.findViewById(R.id.tv_email);
        tv_sjdizhi = (TextView) view_kaipiao_info.findViewById(R.id.tv_sjdizhi);
        tv_sjren = (TextView) view_kaipiao_info.findViewById(R.id.tv_sjren);
        tv_shuojihao = (TextView) view_kaipiao_info.findViewById(R.id.tv_shuojihao);

        kaipiaoPop = api.createPopupWindowFullScreen(view_kaipiao_info, true, true);
    }

    private void initPayTypeList() {
        // Payment rows show the method name and the paid amount, which is masked when item prices
        // are hidden.
        listview_paytype.setDividerHeight(0);
        adapter_payTypes = new X1Adapter_ListView(R.layout.d_listview_item_dinghuo_paytype, list_payment, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_dinghuoPaytype item = list_payment.get(position);
                holder.setTextView(R.id.tv_name, item.payTypeName);
                //支付金额
                if (isShowGoodItemPrice) {

                    holder.setTextView(R.id.tv_Price, "¥ " + XNumberUtils.formatDoubleXX(2, item.payAmount));
                } else {
                    holder.setTextView(R.id.tv_Price, "¥ " + "***");
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        });
        listview_paytype.setAdapter(adapter_payTypes);
    }

    private void initOrderAttrList() {
        listview_orderAttr.setDividerHeight(0);
        // Reuses the payment row layout, with the attribute alias in the name slot and its value
        // in the price slot.
        adapter_orderAttr = new X1Adapter_ListView(R.layout.d_listview_item_dinghuo_paytype, list_orderAttr, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_Attrs_dinghuo item = list_orderAttr.get(position);
                holder.setTextView(R.id.tv_name, item.alias);
                holder.setTextView(R.id.tv_Price, item.value);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }
        });
        listview_orderAttr.setAdapter(adapter_orderAttr);
    }

    private void handleSfList(Response_dinghuoOrderDetail response) {
        // Cleared before refilling, so a null sourceOrder leaves the list empty. The goods list,
        // by contrast, keeps old rows on a null items value.
        list_sf.clear();
        List<Bean_dinghuoDetail_sourceOrder> sourceOrder = response.sourceOrder;
        if (sourceOrder != null) {
            list_sf.addAll(sourceOrder);
        }
        adapter_sf.notifyDataSetChanged();
    }

    /**
     * Shows only the first accept record. The arrow appears only when there are more records,
     * which matches onClick opening the full list only for more than one.
     */
    private void uiAccept(Response_dinghuoOrderDetail response) {
        acceptRecords = response.acceptRecords;
        if(acceptRecords==null||acceptRecords.size()==0){
            layout_slInfo.setVisibility(View.GONE);
        }else{
            layout_slInfo.setVisibility(View.VISIBLE);
            Bean_dinghuo_acceptInfoList slItem = acceptRecords.get(0);
            tv_slcaozuoren.setText(slItem.createName);
            tv_slcaozuoTime.setText(slItem.createDate);
            tv_slResult.setText(slItem.statusName);
            tv_slRemark.setText(slItem.remark);
            if(acceptRecords.size()>1){
                iv_sl.setVisibility(View.VISIBLE);
            }else {
                iv_sl.setVisibility(View.GONE);
            }
        }
    }


    List<Bean_dinghuo_acceptInfoList> acceptRecords;
    View layout_slInfo;

    private void handlePop(Bean_OrderInfo_dinghuoOrderDetail orderInfo) {//订货收货
        // Menu choices use the short status codes, while the refund and return rules further down
        // use the display names.
        String payStatus = orderInfo.payStatus;
        String payStatusName=orderInfo.payStatusName;
        String orderStatus = orderInfo.orderStatus;
        String orderStatusName=orderInfo.orderStatusName;

        list_pop.clear();
        // For "NP" or "UP" pay status the menu offers copy, plus cancel (with permission) and pay
        // (when needPay is 1), unless the order status is "YC".
        if (payStatus.equals("NP") || payStatus.equals("UP")) {
            setXTitleBar_RightImage(R.mipmap.more);//显示右上角的按钮

            list_pop.add("复制");

            L.sdk("---orderInfo.payTypeCode=" + orderInfo.payTypeCode);
            if(!orderStatus.equalsIgnoreCase("YC")) {
                if (Utils.funs("supply:order:return:cancel")) {
                    list_pop.add("取消");
                }
                if (needPay == 1) {//是否需要去支付 0：否 1：是
                    list_pop.add("去支付");
                }
            }
            // These run after ui, so for these pay statuses they override the payment list
            // visibility that ui chose.
            getItemView(R.id.layout_shifujine).setVisibility(View.GONE);//隐藏实付金额
            getItemView(R.id.layout_paylist).setVisibility(View.GONE);//隐藏支付方式
            getItemView(R.id.layout_sfDetail).setVisibility(View.VISIBLE);

        } else if ((orderStatus.equalsIgnoreCase("BS") || orderStatus.equalsIgnoreCase("YD") || orderStatus.equalsIgnoreCase("BD"))) {
            // For "BS", "YD" or "BD" the menu offers copy, receive and scan-to-receive.
            setXTitleBar_RightImage(R.mipmap.more);
            list_pop.add("复制");
            list_pop.add("收货");
            list_pop.add("扫码收货");
            getItemView(R.id.layout_sfDetail).setVisibility(View.VISIBLE);
        } else if(orderStatus.equalsIgnoreCase("NA")){
            setXTitleBar_RightImage(R.mipmap.more);//显示右上角的按钮
            list_pop.add("复制");
            // For "NA", cancel is offered only with permission and when the pay type code is not
            // "UnderLinePay".
            if (!"UnderLinePay".equals(orderInfo.payTypeCode) && Utils.funs("supply:order:return:cancel")) {
                list_pop.add("取消");
            }
            getItemView(R.id.layout_sfDetail).setVisibility(View.GONE);
        } else if(orderStatus.equalsIgnoreCase("YF")||orderStatus.equalsIgnoreCase("YO")||orderStatus.equalsIgnoreCase("YS")||orderStatus.equalsIgnoreCase("AR")){
            setXTitleBar_RightImage(R.mipmap.more);
            list_pop.add("复制");
            getItemView(R.id.layout_sfDetail).setVisibility(View.VISIBLE);
        }else {
            setXTitleBar_RightImage(R.mipmap.more);
            list_pop.add("复制");
            getItemView(R.id.layout_sfDetail).setVisibility(View.GONE);
        }

        //已付款且“已确认”的非月结订单可以申请退款
        if("已付款".equals(payStatusName)&&"已确认".equals(orderStatusName)&&!"MonthlyOrder".equals(orderInfo.orderType)){
                // A refund needs pay status "已付款", order status "已确认", an order type other than
                // "MonthlyOrder" and the permission. The contains checks stop duplicate labels.
                if (Utils.funs("b2b:order:allowreturn")) {
                    if (!list_pop.contains("申请退款")) {
                        list_pop.add("申请退款");
                    }
                }
        }
        //已付款的状态下，如果“申请退款”，那么出现按钮“取消退款”
        if("已付款".equals(payStatusName)&&"申请退款".equals(orderStatusName)){
            // "取消退款" is offered only while a paid order is in "申请退款" status and the permission is
            // granted.
            if (Utils.funs("b2b:order:allowreturn")) {
                if (!list_pop.contains("取消退款")) {
                    list_pop.add("取消退款");
                }
            }
        }
        //已完成或部分收货状态才可以去退货
        if("已完成".equals(orderStatusName)||"部分收货".equals(orderStatusName)){
            // Return needs "已完成" or "部分收货" and the refund permission. Whether anything can
            // actually be returned is checked later, when the entry is tapped.
            if (Utils.funs("b2b:order:refund")) {
                if (!list_pop.contains("申请退货")) {
                    list_pop.add("申请退货");
                }
            }
        }

        // The popup adapter is refreshed because list_pop was rebuilt in place.
        helper.adapter.notifyDataSetChanged();
        L.sdk("list_pop=" + list_pop.toString());
    }

    @Override
    public void onBackPressed() {
        // Broadcasts the id with the cached status names so a listening order list can update,
        // then closes. The title-bar back button does the same.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_dinghuoOrder_list, orderId, orderStatusName, payStatusName);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon and the empty space both dismiss the invoice popup.
            case R.id.iv_kaopiao_close:
            case R.id.layout_kaipiao_space:
                kaipiaoPop.dismiss();
                break;
            case R.id.layout_kaipiao:
                api.showAtLocationPopWindow(activity, kaipiaoPop);
                break;
            case R.id.layout_moreBar:
                // Toggles the "more" section and swaps its icon and text to match.
                if (isShow) {
                    isShow = false;
                    setImageView(R.id.iv_moreBar, R.mipmap.shouqihui_);
                    setTextView(R.id.tv_moreBar, "展开更多");
                    setVisibility(R.id.layout_more, View.GONE);
                } else {
                    isShow = true;
                    setImageView(R.id.iv_moreBar, R.mipmap.zhankaihui_);
                    setTextView(R.id.tv_moreBar, "收起更多");
                    setVisibility(R.id.layout_more, View.VISIBLE);
                }
                break;
            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_dinghuoOrder_list, orderId, orderStatusName, payStatusName);
                finish();
                break;
            case R.id.x_titlebar_right_iv:
                // Drops the action popup under the title-bar icon that handlePop shows.
                topPopWindow.showAsDropDown(v);
                break;
            case R.id.layout_totalOverbookAmount:
                api.startActivitySerializableWithAnim(activity, OverBookProductsActivity.class, false,android.R.anim.fade_in,android.R.anim.fade_out,orderId);
                break;
            case R.id.layout_slInfo:
                // Opens the full accept-record list only when there is more than one record. A
                // single record is already shown in the header.
                if (acceptRecords != null && acceptRecords.size() > 1)
                    startActivityWithAnim(DinghuoAcceptListActivity.class, false, XJsonUtils.obj2String(acceptRecords));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the refund remark result with code 333 and a non-null intent is handled. Extras
        // "0", "1" and "2" carry the remark, the reason name and the reason code.
        if (resultCode == RESULT_OK && requestCode == 333) {
            if (data != null) {
                tuikuanremark = data.getStringExtra("0");
                tuikuanYuanyin = data.getStringExtra("1");
                tuikuanYuanyinCode = data.getStringExtra("2");

                showLoad();
                // Only the remark and the reason code are sent. The reason name is kept locally
                // for reopening the remark screen.
                apii.tuikuanForDinghuoOrder(activity, orderId, tuikuanremark, tuikuanYuanyinCode, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> header) {
                        // Success goes straight to update, whose chained account request hides the
                        // loading started here.
                        update();
                    }

                    @Override
                    public void failed(String errorCode, String errorMsg) {
                        hideLoad();
                        toast(errorMsg);
                    }
                });
            }
        }
    }
}
