/*
 * Shows one returned-goods order: a header with order fields, totals, attachments and related
 * orders, over a RecyclerView of goods lines, plus a title-bar menu of actions. setView builds the
 * header, dialogs, popup menu and two list adapters. update() loads the detail; ui() then fills
 * the header and the goods list, and handlePop() rebuilds the menu from the order status,
 * permissions and those goods. Cancel, confirm and pick-outbound actions call the service and then
 * call update() again, as does a matching broadcast. Leaving the screen broadcasts the order id
 * and the two status names.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.exchange.ExchangeDetailVer2Activity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaiGouShouHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaiGouTuiHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaigouOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.common.OrderDetailItemUUIDActivity;
import com.talvonia.tryshopping.x_ui.diaobo.AllotOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DingHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order_take.DeliveryDetailActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemPiciListActivity;
import com.talvonia.tryshopping.x_ui.picker.PickDetailActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RukuChukuDetailActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.cangku.Bean_Data_cangku;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_orderDetail_sourceOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.pick.Bean_OutboundOrderItems;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuoPaytype;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_cancelDinghuoTuihuoOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_OrderInfo_tuihuoDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoOrderconfirm;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli.Bean_dakuanOrder_img;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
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

/**
 * 供货管理 退货单详情
 */

public class TuiHuoOrderDetailActivity extends XBaseRecyclerViewActivity {

    /**
     * Constant key passed to apii.isWeiyima, apii.isPici and apii.isPlaceTypeEnableUuid, and as
     * the first extra to the unique-code and batch screens, so all those calls share one key.
     */
    String tag = "TAG_DingHuo_tuihuohuo_Order";
    View ll_accpet, ll_close;
    /**
     * Copied from orderInfo in update() before ui() runs; ui() reads it to hide or show
     * tv_payStatus.
     */
    int isOpenOrderPay; //为0时不显示退款状态
    /**
     * orderId comes from intent extra "0" and is used for every service call here. The two names
     * are set by ui() and sent in the leave-screen broadcast, so they stay null if the user leaves
     * before the first load succeeds.
     */
    String orderId, payStatusName, orderStatusName;
    Bean_OrderInfo_tuihuoDetail orderInfo;
    TextView tv_orderName, tv_orderStatus, tv_creater, tv_createTime, tv_payStatus, tv_type, tv_reason, tv_remark,
            tv_totalCount, tv_totalPrice, tv_hptkMoney, tv_stMoney, tv_acceptRemark, tv_closeRemark, tv_order_spTypeName, tv_order_planTitle;
    X1Adapter_ListView adapter_payTypes, adapter_guanlian;

    View layout_paylist, layout_guanlian, layout_stMoney, layout_hpTK, layout_orderPlan;
    XFixHeightListView listview_paytype, listview_guanlian;

    /**
     * Backing list of the goods RecyclerView adapter; ui() clears and refills it, handlePop scans
     * its pickQuantity values, and pickDialog builds outbound lines from it.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    List<Bean_dinghuoPaytype> list_payment = new ArrayList<Bean_dinghuoPaytype>();
    /**
     * Entries of the title-bar popup menu; the popup click handler compares the entry text, so the
     * labels added in handlePop must match those literals exactly.
     */
    List<String> list_pop = new ArrayList<>();
    RecyclerView listview_pop;
    XRecyclerViewHelper helper;
    List<Bean_orderDetail_sourceOrder> list_guanlian = new ArrayList<Bean_orderDetail_sourceOrder>();

    /**
     * Both dialogs are built once in initDialog and only shown from the popup menu.
     */
    AlertDialog tuihuoDialog, pickDialog;

    /**
     * Three header slots for iv_1, iv_2 and iv_3; slot i shows attachments[i], and onClick maps
     * each slot to the same index in showPop.
     */
    ImageView imageViews[];
    boolean isShow = false;
    PopupWindow pop_BigPhoto;               //图片放大对话框
    /**
     * Kept so ui() can read sourceOrder, which sits on the whole response rather than on
     * orderInfo.
     */
    Response_tuihuoOrderDetail response_tuihuoOrderDetail;

    List<Bean_dakuanOrder_img> attachments;
    PopupWindow topPopWindow;

    /**
     * Reset to false at the start of every update() and only set to true in ui(), so it reflects
     * the latest load alone.
     */
    boolean isHasUniquecodeOrComponent;    //是否有唯一码或批次商品，确认退货时跳转到唯一码商品页面

    /**
     * Read once in setView; when false, prices and amounts in rows, payment lines and totals show
     * "***" instead.
     */
    boolean isShowGoodItemPrice;            //是否显示商品单价

    String whsId;
    Bean_Data_cangku warehouse;
    /**
     * Set in update() from the out-warehouse: any nonzero isUniqueCode or isBatch counts as on,
     * e.g. 1 or 2 gives true and 0 gives false.
     */
    boolean isCangkuEnableUniqueCode, isCangkuEnablePici;           //仓库是否开启了唯一码、批次管理


    /**
     * Order matters: initTopBar finds listview_paytype and listview_guanlian inside the header, so
     * it must run before initPayTypeList and initGuanlianList. initPop creates helper, which
     * handlePop later notifies. initTopBar casts the base class adapter to the header-capable type
     * that getRecyclerViewAdapter returns.
     */
    @Override
    public void setView() {
        // Registered here and unregistered in onDestroy, so the detail reloads while the screen
        // lives.
        registerBroadcastReceiver();
        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_CenterText("退货单详情");
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForTuiHuo");
        // The order id is read from the extra named "0"; if it is absent, orderId is null and is
        // passed as is to the detail request.
        orderId = getIntent().getStringExtra("0");
        initTopBar();
        initDialog();
        initPop();
        initPayTypeList();
        initGuanlianList();
    }

    //关联单据列表
    private void initGuanlianList() {
        // Sets up the related-orders list in the header over list_guanlian, which ui() fills from
        // the response's sourceOrder. Each row shows a type label, the order number and the date;
        // a tap opens the detail screen matching the row's orderType.
        listview_guanlian.setDividerHeight(0);
        adapter_guanlian = new X1Adapter_ListView(R.layout.d_listview_item_guanlian, list_guanlian, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder helper, int position) {
                Bean_orderDetail_sourceOrder orderDetail_sourceOrder = list_guanlian.get(position);
                String orderType = orderDetail_sourceOrder.orderType;
                String orderTypeName = "";
                String orderNo = orderDetail_sourceOrder.orderNo;
                String orderDate = orderDetail_sourceOrder.createDate;
                if ("Delivery".equalsIgnoreCase(orderType))
                    orderTypeName = "提货单";
                // Only "Delivery" gets a label; any other type shows an empty prefix, e.g. orderNo
                // "A1" gives "(A1)   " plus the date. A createDate longer than 10 characters is
                // cut to its first 10; createDate must be non-null for the length check.
                helper.setTextView(R.id.tv_item, orderTypeName + "(" + orderNo + ")   " + (orderDate.length() > 10 ? orderDate.substring(0, 10) : orderDate));
            }

            @Override
            public void onItemClick(X1BaseViewHolder helper, View view, int position) {
                Bean_orderDetail_sourceOrder orderDetail_sourceOrder = list_guanlian.get(position);
                // This local orderId is the related order's id and shadows the field, so every
                // branch below opens the related order, not this one.
                String orderId = orderDetail_sourceOrder.orderId;
                // Navigation uses orderType, as the row label above does.
                String orderType = orderDetail_sourceOrder.orderType;
                // Called on every tap, before the type is checked, even when no branch below
                // matches.
                apii.resetDefaultShouYinOrderType();
                // Types are compared ignoring case; an unmatched type opens nothing. The two
                // RukuChukuDetailActivity branches differ only in the first extra, "storage" or
                // "outStorage", and "B2bRefund" opens a new instance of this same screen.
                if ("Delivery".equalsIgnoreCase(orderType)) {
                    startActivityWithAnim(DeliveryDetailActivity.class, false, orderId);
                } else if ("Dorder".equalsIgnoreCase(orderType)) {
                    api.startActivitySerializable(activity, OrderDetailActivity.class, false, orderId, "PickDetailActivity");
                } else if ("WhsIn".equalsIgnoreCase(orderType)) {
                    api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "storage", orderId);
                } else if ("WhsOut".equalsIgnoreCase(orderType)) {
                    api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "outStorage", orderId);
                } else if ("WhsOutPicking".equalsIgnoreCase(orderType)) {
                    startActivityWithAnim(PickDetailActivity.class, false, orderId);
                } else if ("Dallotorder".equalsIgnoreCase(orderType)) {
                    startActivityWithAnim(AllotOrderDetailActivity.class, false, orderId);
                } else if ("B2bOrder".equalsIgnoreCase(orderType)) {
                    startActivityWithAnim(DingHuoOrderDetailActivity.class, false, orderId);
                } else if ("B2bRefund".equalsIgnoreCase(orderType)) {
                    startActivityWithAnim(TuiHuoOrderDetailActivity.class, false, orderId);

                } else if ("GoodsinOrder".equalsIgnoreCase(orderType)) {
                    startActivityWithAnim(CaigouOrderDetailActivity.class, false, orderId);
                } else if ("PurchaseReturn".equalsIgnoreCase(orderType)) {
                    startActivityWithAnim(CaiGouTuiHuoOrderDetailActivity.class, false, orderId);
                } else if ("Purchase".equalsIgnoreCase(orderType)) {
                    startActivityWithAnim(CaiGouShouHuoOrderDetailActivity.class, false, orderId);

                } else if ("Drefund".equalsIgnoreCase(orderType)) {
                    startActivityWithAnim(ExchangeDetailVer2Activity.class, false, orderId);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {

            }
        });
        listview_guanlian.setAdapter(adapter_guanlian);
    }

    /**
     * Inflates the shared detail header, looks up every header view the other methods use, hides
     * the two list-total rows, and attaches the header to the goods adapter so it scrolls with the
     * goods.
     */
    private void initTopBar() {
        View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_dinghuo_tuihuo);
        // Explicit params give the header the full row width and a height that wraps its content.
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_orderName = orderInfoView.findViewById(R.id.tv_orderName);
        tv_orderStatus = orderInfoView.findViewById(R.id.tv_orderStatus);
        tv_creater = orderInfoView.findViewById(R.id.tv_creater);
        tv_createTime = orderInfoView.findViewById(R.id.tv_createTime);
        tv_payStatus = orderInfoView.findViewById(R.id.tv_payStatus);
        tv_type = orderInfoView.findViewById(R.id.tv_type);
        tv_reason = orderInfoView.findViewById(R.id.tv_reason);
        tv_remark = orderInfoView.findViewById(R.id.tv_remark);
        tv_totalCount = orderInfoView.findViewById(R.id.tv_totalCount);
        tv_totalPrice = orderInfoView.findViewById(R.id.tv_totalPrice);
        tv_hptkMoney = orderInfoView.findViewById(R.id.tv_hptkMoney);
        layout_stMoney = orderInfoView.findViewById(R.id.layout_stMoney);
        layout_hpTK = orderInfoView.findViewById(R.id.layout_hpTK);
        tv_stMoney = orderInfoView.findViewById(R.id.tv_stMoney);
        ll_accpet = orderInfoView.findViewById(R.id.ll_accpet);
        tv_acceptRemark = orderInfoView.findViewById(R.id.tv_acceptRemark);
        ll_close = orderInfoView.findViewById(R.id.ll_close);
        tv_closeRemark = orderInfoView.findViewById(R.id.tv_closeRemark);
        layout_paylist = orderInfoView.findViewById(R.id.layout_paylist);
        layout_guanlian = orderInfoView.findViewById(R.id.layout_guanlian);
        listview_paytype = orderInfoView.findViewById(R.id.listview_paytype);
        listview_guanlian = orderInfoView.findViewById(R.id.listview_guanlian);
        layout_orderPlan = orderInfoView.findViewById(R.id.layout_orderPlan);
        tv_order_spTypeName = orderInfoView.findViewById(R.id.tv_order_spTypeName);
        tv_order_planTitle = orderInfoView.findViewById(R.id.tv_order_planTitle);
        //不需要显示
        orderInfoView.findViewById(R.id.layout_listTotalCount).setVisibility(View.GONE);
        orderInfoView.findViewById(R.id.layout_listTotalMoney).setVisibility(View.GONE);
        // The three attachment images route taps to this activity's onClick, which opens the
        // matching image full screen.
        orderInfoView.findViewById(R.id.iv_1).setOnClickListener(this);
        orderInfoView.findViewById(R.id.iv_2).setOnClickListener(this);
        orderInfoView.findViewById(R.id.iv_3).setOnClickListener(this);
        // The array order fixes the slot index used by ui() and showPop, so iv_1 must stay first.
        imageViews = new ImageView[]{orderInfoView.findViewById(R.id.iv_1), orderInfoView.findViewById(R.id.iv_2), orderInfoView.findViewById(R.id.iv_3)};
        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);
    }

    /**
     * Loads the order detail; on success it stores the response and the warehouse flags, then
     * redraws via ui() and handlePop(). On failure only a toast is shown and the old content
     * stays. The cancel, confirm and pick actions and the refresh broadcast all call this again.
     */
    @Override
    public void update() {
        // ui() only ever sets this flag to true, so without this reset a true from an earlier load
        // would survive a reload.
        isHasUniquecodeOrComponent = false;

        showLoad();
        apii.tuihuoOrderDetail_forGongHuoGuanLi(activity, orderId, new XResponseListener<Response_tuihuoOrderDetail>() {
            @Override
            public void succeed(Response_tuihuoOrderDetail mApiResponse_share) {
                hideLoad();
                response_tuihuoOrderDetail = mApiResponse_share;
                // outWarehouse must be non-null here, since its id and flags are read without a
                // check.
                warehouse = mApiResponse_share.outWarehouse;

                whsId = warehouse.id;

                // These flags must be set before ui(), because both the unique-code check and the
                // row styling read them.
                isCangkuEnableUniqueCode = warehouse.isUniqueCode == 0 ? false : true;
                isCangkuEnablePici = warehouse.isBatch == 0 ? false : true;

                orderInfo = mApiResponse_share.orderInfo;
                // With a null orderInfo the header, goods and menu stay as they were from any
                // earlier load.
                if (orderInfo != null) {
                    // Read before ui(), which uses it to show or hide the refund status.
                    isOpenOrderPay = orderInfo.isOpenOrderPay;
                    ui(orderInfo);
                    // Must follow ui(), because handlePop scans list for pickQuantity and ui() is
                    // what refills list; in the other order the menu would use the previous load's
                    // goods.
                    handlePop(orderInfo);
                }
            }

            @Override
            public void failed(int errCode, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }

    /**
     * Goods rows are drawn with no divider, so no color is needed either.
     */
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
        // Builds the goods adapter. The id array makes iv_img, ll_bmItems_show and
        // tv_moreInfo_value1 clickable, and onItemClick switches on those same ids.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[]{R.id.ll_bmItems_show, R.id.tv_moreInfo_value1, R.id.iv_img}, new X1BaseListener() {

            @Override
            public void viewHolder(X1BaseViewHolder helper, final int position) {
                final Bean_DataLine_SearchGood2 little = list.get(position);
                XTagsTextView tv_name = (XTagsTextView) helper.getItemView(R.id.tv_name);
                XGlideUtils.loadImage(activity, little.imageUrl, helper.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // The barcode is appended only when present, e.g. itemName "Tea" with skuBarcode
                // "123" shows "Tea [123]", and with an empty barcode just "Tea".
                tv_name.setText(little.itemName + (TextUtils.isEmpty(little.skuBarcode) ? "" : String.format(" [%s]", little.skuBarcode)));
                helper.setTextView(R.id.tv_spec, little.specName);

                // The plan line shows only when planTitle is non-empty and orderPromotion is 0;
                // any other orderPromotion value hides it.
                if (!TextUtils.isEmpty(little.planTitle) && little.orderPromotion == 0) {
                    helper.setVisibility(R.id.layout_item_plan, View.VISIBLE);
                    helper.setTextView(R.id.tv_spTypeName, "[" + little.spTypeName + "]");
                    helper.setTextView(R.id.tv_planTitle, little.planTitle);
                } else {
                    helper.setVisibility(R.id.layout_item_plan, View.GONE);
                }

                // Two decimals plus the unit, e.g. dealPrice 3.5 with unitName "box" gives "3.50
                // /box"; hidden prices keep the unit suffix.
                if (isShowGoodItemPrice) {
                    helper.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, little.dealPrice) + (TextUtils.isEmpty(little.unitName) ? "" : " /" + little.unitName));
                } else {
                    helper.setTextView(R.id.tv_price, "***" + (TextUtils.isEmpty(little.unitName) ? "" : " /" + little.unitName));
                }
                // tv_number uses unitQuantity with itemUnit and tv_totalumber uses quantity with
                // unitName. The second line is hidden when both units are equal, and unitName must
                // be non-null for that check.
                helper.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(little.unitQuantity) + little.itemUnit);
                helper.setTextView(R.id.tv_totalumber, "总数 " + XNumberUtils.formatDoubleX(little.quantity) + little.unitName);

                if (little.unitName.equals(little.itemUnit)) {
                    helper.setVisibility(R.id.tv_totalumber, View.GONE);
                } else {
                    helper.setVisibility(R.id.tv_totalumber, View.VISIBLE);
                }

                //bm小商品
                final List<Bean_DataLine_SearchGood2> bmItems = little.bmItems;
                // The sub-item block shows only for a non-empty bmItems list. userIsShowBom,
                // toggled in onItemClick, picks between the expanded list and the collapsed label.
                if (bmItems != null && bmItems.size() != 0) {
                    helper.setVisibility(R.id.ll_bmItems, View.VISIBLE);
                    if (little.userIsShowBom) {                                          //展开  显示列表
                        helper.setVisibility(R.id.list_bmItems, View.VISIBLE);
                        helper.setTextView(R.id.tv_bmItems_show, "收起");
                        helper.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);

                        final XFixHeightListView list_bmItems = (XFixHeightListView) helper.getItemView(R.id.list_bmItems);
                        list_bmItems.setDividerHeight(0);
                        // A new adapter is made on each bind of an expanded row, so the sub-list
                        // always shows the current bmItems of that row.
                        X1Adapter_ListView adapter_bmItems = new X1Adapter_ListView(R.layout.d_listview_userselect_record_item_ghgl_bomitem, bmItems, null, new X1BaseListener() {
                            @Override
                            public void viewHolder(X1BaseViewHolder helper, int position) {
                                Bean_DataLine_SearchGood2 little = bmItems.get(position);
                                helper.setTextView(R.id.tv_name, little.itemName);
                                helper.setTextView(R.id.tv_spec, little.specName);
                                helper.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX(little.realQuantity) + little.unit);
                                XGlideUtils.loadImage(activity, little.headImageFull, helper.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                            }

                            @Override
                            public void onItemClick(X1BaseViewHolder helper, View view, int position) {
                            }

                            @Override
                            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {

                            }
                        });
                        list_bmItems.setAdapter(adapter_bmItems);
                    } else {                                    //  收缩    隐藏列表
                        helper.setVisibility(R.id.list_bmItems, View.GONE);
                        helper.setTextView(R.id.tv_bmItems_show, "展开");
                        helper.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);
                    }
                } else {
                    helper.setVisibility(R.id.ll_bmItems, View.GONE);
                }

                // layout_moreInfo shows only when the header status text equals one of these four
                // literals. ui() sets tv_orderStatus before it notifies the adapter, so rows bind
                // against the current status.
                if (getStringByTextView(R.id.tv_orderStatus).equals("已完成") ||
                        getStringByTextView(R.id.tv_orderStatus).equals("已收货") ||
                        getStringByTextView(R.id.tv_orderStatus).equals("部分收货") ||
                        getStringByTextView(R.id.tv_orderStatus).equals("已确认")) {

                    helper.setVisibility(R.id.layout_moreInfo, View.VISIBLE);
                } else {
                    helper.setVisibility(R.id.layout_moreInfo, View.GONE);
                }

                // The first extra line always shows, with baseReQuantity as its value; the second
                // shows only when pickQuantity is above zero.
                helper.setVisibility(R.id.layout_moreInfo1, View.VISIBLE);
                helper.setTextView(R.id.tv_moreInfo_key1, "已收货");
                helper.setTextView(R.id.tv_moreInfo_value1, XNumberUtils.formatDoubleX(little.baseReQuantity));

                if (little.pickQuantity > 0) {
                    helper.setVisibility(R.id.layout_moreInfo2, View.VISIBLE);
                    helper.setTextView(R.id.tv_moreInfo_key2, "已拣配");
                    helper.setTextView(R.id.tv_moreInfo_value2, XNumberUtils.formatDoubleX(little.pickQuantity));
                } else {
                    helper.setVisibility(R.id.layout_moreInfo2, View.GONE);
                }

                // The received value is styled as a link only when baseReQuantity > 0 and the item
                // has unique codes or batches, the same condition onItemClick tests. Both branches
                // set the style because row views are reused for other items.
                if (little.baseReQuantity > 0 && (apii.isWeiyima(tag, little, isCangkuEnableUniqueCode) || apii.isPici(tag, little, isCangkuEnablePici))) {
                    boolean isShowPiciUniquecode = true;
                    api.setTextUnderLine(helper.getTextView(R.id.tv_moreInfo_value1), isShowPiciUniquecode);
                    helper.getTextView(R.id.tv_moreInfo_value1).setTextColor(Color.parseColor("#0880c6"));
                } else {
                    api.setTextUnderLine(helper.getTextView(R.id.tv_moreInfo_value1), false);
                    helper.getTextView(R.id.tv_moreInfo_value1).setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder helper, View view, int position) {
                // Dispatches on the id of the tapped child view; ids not in the switch do nothing.
                final Bean_DataLine_SearchGood2 little = list.get(position);
                switch (view.getId()) {
                    case R.id.iv_img:
                        startActivityWithAnim(GoodsNoteDetailActivity.class, false, little.itemId);
                        break;
                    case R.id.ll_bmItems_show:
                        // Flipping the flag and notifying the whole adapter rebinds the row with
                        // the sub-list shown or hidden.
                        little.userIsShowBom = !little.userIsShowBom;
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_moreInfo_value1:
                        if (little.baseReQuantity > 0) {
                            // The unique-code check comes first, so an item that has both unique
                            // codes and batches opens the unique-code screen. Both screens get
                            // "in_" plus orderItemId, e.g. orderItemId "9" gives "in_9".
                            if (apii.isWeiyima(tag, little, isCangkuEnableUniqueCode)) {
                                api.startActivitySerializable(activity, OrderDetailItemUUIDActivity.class, false, orderId, "in_" + little.orderItemId);
                            } else if (apii.isPici(tag, little, isCangkuEnablePici)) {
                                startActivityWithAnim(ItemPiciListActivity.class, false, tag, orderId, "in_" + little.orderItemId);
                            }
                        }
                        break;
                }


            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra activity-level click ids are registered; the goods rows and header set their
        // own listeners.
        return new int[0];
    }

    /**
     * Shows the refund payment lines in the header from list_payment, which ui() fills. Amounts
     * have two decimals, e.g. 12 shows "¥ 12.00", or "¥ ***" when prices are hidden.
     */
    private void initPayTypeList() {
        listview_paytype.setDividerHeight(0);
        adapter_payTypes = new X1Adapter_ListView(R.layout.d_listview_item_dinghuo_paytype, list_payment, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder helper, int position) {
                Bean_dinghuoPaytype paytype = list_payment.get(position);
                helper.setTextView(R.id.tv_name, paytype.payTypeName);
                if (isShowGoodItemPrice) {
                    helper.setTextView(R.id.tv_Price, "¥ " + XNumberUtils.formatDouble(2, paytype.payAmount));
                } else {
                    helper.setTextView(R.id.tv_Price, "¥ ***");
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder helper, View view, int position) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {
            }
        });
        listview_paytype.setAdapter(adapter_payTypes);
    }

    //退货对话框
    private void initDialog() {
        // Builds the two confirmation dialogs. A positive answer on tuihuoDialog confirms the
        // return. A positive answer on pickDialog creates an outbound order from the goods lines.
        // Each call reloads the detail on success so the status and menu match the server.
        tuihuoDialog = api.createAlertDialog(activity, "确认退货后，商品将会从商户仓库出库，是否继续当前操作？", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any button other than positive only dismisses the dialog.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        tuihuoDialog.dismiss();
                        showLoad();
                        // The second argument is passed as null; after success update() redraws
                        // the status, goods and menu.
                        apii.confirmTuihuoOrder(activity, orderId, null, new XResponseListener<Response_tuihuoOrderconfirm>() {
                            @Override
                            public void succeed(Response_tuihuoOrderconfirm mApiResponse_share) {
                                hideLoad();
                                update();
                            }

                            @Override
                            public void failed(int errCode, String errMsg) {
                                hideLoad();
                                toast(errMsg);
                            }
                        });
                        break;
                    default://取消
                        tuihuoDialog.dismiss();
                        break;
                }
            }
        });
        pickDialog = api.createAlertDialog(activity, "是否确认拣配出库?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        pickDialog.dismiss();
                        showLoad();
                        // Builds one outbound line per plain goods line, with component 0, and one
                        // per child of a component-1 line. Lines with another component value, or
                        // component lines with no children, add nothing. E.g. one plain line and
                        // one component-1 line with two children give three entries.
                        List<Bean_OutboundOrderItems> outboundOrderItems = new ArrayList<>();
                        for (Bean_DataLine_SearchGood2 iitem : list) {
                            if (iitem.component == 0) {
                                Bean_OutboundOrderItems outboundItem = new Bean_OutboundOrderItems();
                                // A plain line maps its order-line id, quantity and units
                                // directly; unitName becomes unit and unitQuantity becomes
                                // itemQuantity.
                                outboundItem.orderItemId = iitem.orderItemId;
                                outboundItem.itemId = iitem.itemId;
                                outboundItem.specId = iitem.specId;
                                outboundItem.quantity = iitem.quantity;
                                outboundItem.unit = iitem.unitName;
                                outboundItem.itemUnit = iitem.itemUnit;
                                outboundItem.itemQuantity = iitem.unitQuantity;
                                outboundItem.unitRate = iitem.unitRate;
                                outboundOrderItems.add(outboundItem);
                            } else {
                                List<Bean_DataLine_SearchGood2> bmItems = iitem.bmItems;
                                if (bmItems != null && bmItems.size() != 0) {
                                    // Children use recordId as the order-line id, realQuantity for
                                    // both quantities, the child's unit for both unit fields, and
                                    // a rate of 1.0.
                                    if (iitem.component == 1) {                                //这个是组装商品
                                        for (Bean_DataLine_SearchGood2 iiitem : bmItems) {
                                            Bean_OutboundOrderItems outboundItem = new Bean_OutboundOrderItems();
                                            outboundItem.orderItemId = iiitem.recordId;
                                            outboundItem.itemId = iiitem.itemId;
                                            outboundItem.specId = iiitem.specId;
                                            outboundItem.quantity = iiitem.realQuantity;
                                            outboundItem.unit = iiitem.unit;
                                            outboundItem.itemUnit = iiitem.unit;
                                            outboundItem.itemQuantity = iiitem.realQuantity;
                                            outboundItem.unitRate = 1.0;
                                            outboundOrderItems.add(outboundItem);
                                        }
                                    }
                                }
                            }
                        }
                        // Uses orderInfo's id and number as the source order; the fixed codes are
                        // passed as given. orderInfo is non-null here because this menu entry is
                        // only added by handlePop after a load with an orderInfo.
                        apii.createOutboundOrder(activity, null, null, null,
                                "CK010", "订货退货出库", null,
                                orderInfo.orderId, "Db2brefund", orderInfo.orderNo, null, 3,
                                null, null, null, null, null, null, null, "WhsOut", "拣配出库",
                                null, null, null, outboundOrderItems, new XResponseListener2<BaseResponse_Talvonia>() {
                                    @Override
                                    public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                                        hideLoad();
                                        update();
                                    }

                                    @Override
                                    public void failed(String errCode, String errMsg) {
                                        hideLoad();
                                        toast(errMsg);
                                    }
                                });
                        break;
                    default://取消
                        pickDialog.dismiss();
                        break;
                }
            }
        });
    }

    //右上角pop  列表
    private void initPop() {
        // Builds the title-bar dropdown: a transparent popup whose width is
        // App.menu_pop_listview_width in dp, holding a vertical list over list_pop. handlePop
        // fills the list and onClick shows the popup under the right title icon.
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = view_menu_list.findViewById(R.id.listView_menu_pop);

        int w = api.dp2px(App.menu_pop_listview_width);
        int h = ViewGroup.LayoutParams.WRAP_CONTENT;
        topPopWindow = api.createPopupWindow(view_menu_list, w, h, new ColorDrawable(Color.parseColor("#00000000")), false, true);

        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int pos) {
                holder.setTextView(R.id.tv_name, list_pop.get(pos));
                // The divider is hidden on the last entry only, e.g. with two entries only the
                // first shows iv_line.
                if (pos == list_pop.size() - 1) {
                    holder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    holder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int pos) {
                // The popup is dismissed before the chosen action runs; the action is picked by
                // comparing the entry text.
                final String vaule = list_pop.get(pos);
                topPopWindow.dismiss();
                // Cancelling calls the service and then reloads, which rebuilds the menu for the
                // new status.
                if (vaule.equals("取消")) {
                    showLoad();
                    apii.cancelTuihuoOrder(activity, orderId, new XResponseListener<Response_cancelDinghuoTuihuoOrder>() {
                        @Override
                        public void succeed(Response_cancelDinghuoTuihuoOrder mApiResponse_share) {
                            hideLoad();
                            update();
                        }

                        @Override
                        public void failed(int errCode, String errMsg) {
                            hideLoad();
                            toast(errMsg);
                        }
                    });

                } else if (vaule.equals("确认退货")) {

                    // When any goods line or child has unique codes or batches, the confirm step
                    // moves to TuiHuoOrderUniqueCodeGoodsActivity with the tag and order id
                    // instead of the plain confirm dialog.
                    if (isHasUniquecodeOrComponent) {
                        startActivityWithAnim(TuiHuoOrderUniqueCodeGoodsActivity.class, false, tag, orderId);
                    } else {
                        tuihuoDialog.show();
                    }
                } else if (vaule.equals("拣配出库")) {
                    pickDialog.show();
                }
            }
        })).setLinearToRecyclerView(1, 0, null);
    }

    //处理右上角菜单
    private void handlePop(Bean_OrderInfo_tuihuoDetail response) {
        // Rebuilds the menu from scratch on each load: status "NA" may offer cancel, and "YA" may
        // offer confirm and pick-outbound, each behind its own Utils.funs permission. Any other
        // status leaves the menu empty and the right icon hidden. The icon is set whenever an
        // entry is added. orderStatus must be non-null.
        String orderStatus = response.orderStatus;
        list_pop.clear();
        setXTitleBar_HideRight();
        if (orderStatus.equalsIgnoreCase("NA")) {
            if (Utils.funs("guide:supply:order:return:cancel")) {
                setXTitleBar_RightImage(R.mipmap.more);
                list_pop.add("取消");
            }
        } else if (orderStatus.equalsIgnoreCase("YA")) {
            if (Utils.funs("retail:sales:allowReturnGoods")) {
                setXTitleBar_RightImage(R.mipmap.more);
                list_pop.add("确认退货");
            }
            if (Utils.funs("supply:order:return:picking")) {
                // Pick-outbound is offered only when no goods line has been picked yet, e.g.
                // pickQuantity values 0 and 0 add the entry, while 0 and 2.5 do not.
                boolean isHasPick = false;
                for (Bean_DataLine_SearchGood2 iitem : list) {
                    double pickQuantity = iitem.pickQuantity;
                    if (pickQuantity > 0) {
                        isHasPick = true;
                        break;
                    }
                }
                if (!isHasPick) {
                    setXTitleBar_RightImage(R.mipmap.more);
                    list_pop.add("拣配出库");
                }
            }
        }
        // The popup list has its own adapter, so it must be told the entries changed.
        helper.adapter.notifyDataSetChanged();
    }

    /**
     * Fills the header from the order info and then refills the goods list. On the way it sets
     * isHasUniquecodeOrComponent, shows up to three attachments, and loads the related-orders
     * list. update() passes orderInfo itself, so response and the orderInfo field are the same
     * object here.
     */
    private void ui(Bean_OrderInfo_tuihuoDetail response) {
        String acceptRemark = response.acceptRemark;
        String acceptDate = response.acceptDate;
        double totalQuantity = response.totalQuantity;
        double totalMoney = response.totalMoney;
        double expressFee = response.expressFee;
        double realMoney = response.realMoney;
        orderStatusName = response.orderStatusName;
        payStatusName = response.refundStatusName;

        tv_orderName.setText(response.orderNo);
        tv_payStatus.setText(response.refundStatusName);

        // Depends on isOpenOrderPay having been set in update() before this call.
        if (isOpenOrderPay == 0) {
            tv_payStatus.setVisibility(View.GONE);
        } else {
            tv_payStatus.setVisibility(View.VISIBLE);
        }

        tv_payStatus.setTextColor(Color.parseColor(apii.getStatusColor(response.refundStatusName)));

        tv_orderStatus.setText(response.orderStatusName);
        tv_orderStatus.setVisibility(View.VISIBLE);
        tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(response.orderStatusName)));
        tv_creater.setText(response.createName);
        tv_createTime.setText(response.orderDate);
        tv_type.setText(response.refundTypeName);
        tv_reason.setText(response.refundGoodReason);
        tv_remark.setText(response.remark);

        if (TextUtils.isEmpty(response.planTitle)) {
            layout_orderPlan.setVisibility(View.GONE);
        } else {
            layout_orderPlan.setVisibility(View.VISIBLE);
            tv_order_spTypeName.setText("[" + response.spTypeName + "]");
            tv_order_planTitle.setText(response.planTitle);
        }

        tv_totalCount.setText(XNumberUtils.formatDoubleX(totalQuantity));

        // The total uses formatDoubleXX with 2 digits, while the requested refund amount uses the
        // overload without a digit count.
        if (isShowGoodItemPrice) {
            tv_totalPrice.setText("¥ " + XNumberUtils.formatDoubleXX(2, totalMoney));
            tv_hptkMoney.setText("¥ " + XNumberUtils.formatDoubleXX(response.applicationAmount));
        } else {
            tv_totalPrice.setText("¥ ***");
            tv_hptkMoney.setText("¥ ***");
        }

        String OrderStatusNmae = orderInfo.orderStatusName;
        // For status "已完成", the settled amount replaces the requested refund row. refundMoney is
        // appended unformatted, unlike the other amounts.
        if ("已完成".equals(OrderStatusNmae)) {
            layout_stMoney.setVisibility(View.VISIBLE);
            layout_hpTK.setVisibility(View.GONE);
            if (isShowGoodItemPrice) {
                tv_stMoney.setText("¥ " + orderInfo.refundMoney);
            } else {
                tv_stMoney.setText("¥ ***");
            }
        } else {
            layout_stMoney.setVisibility(View.GONE);
            layout_hpTK.setVisibility(View.VISIBLE);
        }


        // The accept block shows only with a non-empty acceptRemark; the close block shows only
        // for status "已关闭", which needs a non-null orderStatusName.
        if (!TextUtils.isEmpty(acceptRemark)) {
            ll_accpet.setVisibility(View.VISIBLE);
            tv_acceptRemark.setText(acceptRemark);
        } else {
            ll_accpet.setVisibility(View.GONE);
        }

        if (response.orderStatusName.equals("已关闭")) {
            ll_close.setVisibility(View.VISIBLE);
            tv_closeRemark.setText(response.closeRemark);
        } else {
            ll_close.setVisibility(View.GONE);
        }

        List<Bean_dinghuoPaytype> payment = response.payment;
        // The payment list is hidden when it is null or empty, or when the refund status is "未退款".
        // In that case list_payment keeps its old contents, but the block is not visible.
        if (payment == null || payment.size() == 0 || "未退款".equals(response.refundStatusName)) {
            layout_paylist.setVisibility(View.GONE);
        } else {
            layout_paylist.setVisibility(View.VISIBLE);
            list_payment.clear();
            list_payment.addAll(payment);
            adapter_payTypes.notifyDataSetChanged();
        }

        // Cleared every load, so a null items list leaves the goods area empty rather than stale.
        list.clear();
        List<Bean_DataLine_SearchGood2> items = response.items;
        if (items != null) {
            list.addAll(items);
            // The flag is worked out when the place type allows unique codes and the warehouse
            // has them on, or when the warehouse has batch management on.
            if ((apii.isPlaceTypeEnableUuid(tag) && isCangkuEnableUniqueCode) || isCangkuEnablePici) {
                // Stops at the first match. Component-1 lines test their children and other lines
                // test themselves. The inner break only leaves the child loop, so the check below
                // ends the outer loop. E.g. a plain line without codes and then a component with a
                // batched child sets true at the second line.
                for (Bean_DataLine_SearchGood2 iitem : items) {
                    int component = iitem.component;
                    if (component == 1) {
                        List<Bean_DataLine_SearchGood2> bmItems = iitem.bmItems;
                        if (bmItems != null && bmItems.size() != 0) {
                            for (Bean_DataLine_SearchGood2 iiitem : bmItems) {
                                if (apii.isWeiyima(tag, iiitem, isCangkuEnableUniqueCode) || apii.isPici(tag, iiitem, isCangkuEnablePici)) {//子商品有唯一码或批次
                                    isHasUniquecodeOrComponent = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode) || apii.isPici(tag, iitem, isCangkuEnablePici)) {//商品有唯一码或批次
                            isHasUniquecodeOrComponent = true;
                        }
                    }
                    if (isHasUniquecodeOrComponent) {
                        break;
                    }
                }
            }
        }
        // Notified after list and the flag are both updated, so rows bind against the new goods
        // and status.
        adapter.notifyDataSetChanged();

        // All slots are hidden first so images from an earlier load do not linger, e.g. going from
        // three attachments to one leaves only iv_1 visible.
        for (int i = 0; i < 3; i++) {
            imageViews[i].setVisibility(View.GONE);
        }

        attachments = orderInfo.attachments;
        if (attachments != null && attachments.size() != 0) {
            setVisibility(R.id.tv_nullfujian, View.GONE);
            // There are only three image slots; only the first three attachments are shown.
            for (int i = 0; i < attachments.size() && i < imageViews.length; i++) {
                imageViews[i].setVisibility(View.VISIBLE);
                XGlideUtils.loadImage(activity, attachments.get(i).fileFullUrl, imageViews[i], R.mipmap.defualt_square, R.mipmap.defualt_square);
            }
        } else {
            setVisibility(R.id.tv_nullfujian, View.VISIBLE);
        }

        //关联单据
        List<Bean_orderDetail_sourceOrder> sourceOrder = response_tuihuoOrderDetail.sourceOrder;
        // Related orders come from the whole response. When the list is empty the section is
        // hidden and list_guanlian keeps its old rows, which are not shown.
        if (sourceOrder == null || sourceOrder.size() == 0) {
            layout_guanlian.setVisibility(View.GONE);
        } else {
            list_guanlian.clear();
            list_guanlian.addAll(sourceOrder);
            if (list_guanlian.size() != 0) {
                layout_guanlian.setVisibility(View.VISIBLE);
            } else {
                layout_guanlian.setVisibility(View.GONE);
            }
            adapter_guanlian.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the order id and the latest status names to receivers of this action before
        // closing; the left title icon does the same.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_tuihuoOrder_list, orderId, orderStatusName, payStatusName);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The attachment slots open their image at the same index, the right icon drops the menu
        // down under itself, and the left icon sends the same broadcast as back before closing.
        switch (v.getId()) {
            case R.id.iv_1:
                showPop(0);
                break;
            case R.id.iv_2:
                showPop(1);
                break;
            case R.id.iv_3:
                showPop(2);
                break;
            case R.id.x_titlebar_right_iv:
                topPopWindow.showAsDropDown(v);
                break;
            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_tuihuoOrder_list, orderId, orderStatusName, payStatusName);
                finish();
                break;
        }
    }

    private void showPop(int position) {                //点击附件显示大图
        // Builds a new full-screen view each time for attachments[position]. Slots are only
        // visible when an attachment exists at that index, and views set to GONE get no taps, so
        // the index is in range.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundColor(Color.parseColor("#ffffff"));
        XGlideUtils.loadImage_fitCenter(activity, attachments.get(position).fileFullUrl, imageView, R.mipmap.defualt_square, R.mipmap.defualt_square);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pop_BigPhoto is replaced on every call; tapping the image dismisses the popup
                // shown last.
                if (pop_BigPhoto != null)
                    pop_BigPhoto.dismiss();
            }
        });
        pop_BigPhoto = api.createPopupWindowFullScreen(imageView, true, true);
        api.showAtLocationPopWindow(activity, pop_BigPhoto);
    }


    /**
     * 收到刷新广播时重新加载详情
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the detail-update action triggers a reload; other actions are ignored. The
            // intent must carry an action, since equals is called on it.
            String action = intent.getAction();
            if (action.equals(App.BroadcastReceiver_Action_update_tuihuo_order_detail)) {
                update();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters the receiver that setView registered, so the reload no longer fires after
        // the screen is gone.
        super.onDestroy();
        unregisterReceiver();
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_update_tuihuo_order_detail);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
