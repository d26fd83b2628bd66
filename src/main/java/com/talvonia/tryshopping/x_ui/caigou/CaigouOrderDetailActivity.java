/*
 * Shows one purchase order: apii.jinhuoDetail loads it 20 goods lines per page, and each response
 * fills a header view, the paged goods list and a title-bar popup menu built from the order status
 * and permission checks. The header shows order info, acceptance records, linked documents,
 * delivery tracking numbers and a receiving address. uiTopView and updateOfPage cache fields such
 * as supplyingOrder, allotStatue, typeName and totalCount, which the goods row binder and the menu
 * actions read later, so they hold real values only after a load has succeeded. Menu actions open
 * other screens or call delete, finish-receiving, cancel or accept endpoints. On success they
 * either reload page 1 with restartToGetFristPage or broadcast a list update and finish.
 */
package com.talvonia.tryshopping.x_ui.caigou;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderDetailResponse;
import com.talvonia.tryshopping.ui.exchange.ExchangeDetailVer2Activity;
import com.talvonia.tryshopping.ui.order.OrderOperateActivity;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.x_ui.common.ScanDiaoBoCaigouShouHuoActivity;
import com.talvonia.tryshopping.x_ui.diaobo.AllotOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DingHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.TuiHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order_take.DeliveryDetailActivity;
import com.talvonia.tryshopping.x_ui.picker.PickDetailActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RukuChukuDetailActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.WuliuListActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Bean_caigou_shouhuo_address;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_orderDetail_sourceOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_acceptInfo;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_acceptRecords;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_wuliu;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_caigou_shouli;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_cancelCaigouOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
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

/**
 * 采购单详情
 */
public class CaigouOrderDetailActivity extends XBasePageListActivity {


    /**
     * Header text views. initTopBar looks them up in the inflated header layout, and uiTopView
     * fills them again from every successful response.
     */
    TextView tv_orderName, tv_creater, tv_createTime, tv_type, tv_cangku, tv_gys, tv_daohuoTime, tv_remark, tv_orderStatus,
            tv_shouhuoren, tv_shouhuoaddress, tv_slcaozuoren, tv_slcaozuoTime, tv_slResult, tv_slRemark, tv_number, tv_money, tv_outOrderNo;
    TextView tv_cancel, tv_otherStatus; // 取消原因  直发标记
    /**
     * Header sections that uiTopView switches between VISIBLE and GONE, depending on whether the
     * response carries that section. iv_sl appears only when more than one acceptance record
     * exists.
     */
    View layout_cancel, layout_slInfo, layout_guanlian, layout_wuliu, layout_shouhuoInfo, iv_sl;
    XFixHeightListView listview_guanlian, listview_wuliu;

    /**
     * Goods lines of the main RecyclerView. A response reporting PageIndex 1 replaces them, and
     * later pages append to them.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    /**
     * Copy of the response's sourceOrder list, backing adapter_guanlian. It is cleared before each
     * copy, so reloads do not duplicate rows.
     */
    List<Bean_orderDetail_sourceOrder> list_guanlian = new ArrayList<>();
    X1Adapter_ListView adapter_guanlian; // 关联单据列表适配器
    /**
     * Only the delivery entries that have a non-empty logisticsNumber; this list backs
     * adapter_wuliu.
     */
    List<Bean_wuliu> list_wuliu = new ArrayList<>();
    X1Adapter_ListView adapter_wuliu; // 发货物流列表适配器
    ImageView iv_clear;
    EditText et_Search;


    /**
     * Read from intent extra "0". It is sent with every request made here and passed to most
     * screens opened from here.
     */
    String orderId;
    /**
     * The header shows only the first record. The whole list is serialised to JSON for
     * CaigouAcceptListActivity when it holds two or more records.
     */
    List<Bean_acceptRecords> acceptRecords; // 受理信息
    /**
     * Read once in initializeView. When false, the header total and each unit price are shown as
     * "***", while quantities stay visible.
     */
    boolean isShowGoodItemPrice; //true:显示进货价格 false：不显示
    /**
     * Set from each response before uiTopView runs. The goods binder compares it with three status
     * names to decide whether the received-quantity row is shown.
     */
    String allotStatue;// 单据状态名称
    /**
     * Updated by the TextWatcher on every edit of the search box, but sent only when a page is
     * requested.
     */
    String keywork;// 搜索
    String orderStatusName; // 单据状态
    /**
     * Read by the goods binder, which shows the shipped row with deliveryQuantity, and by
     * handleMenu, which drops the receiving entries for status YO.
     */
    int supplyingOrder; // 0非直发 1是直发
    /**
     * Cached from the latest order data and handed to the scan-receiving screen when 扫码收货 is
     * chosen.
     */
    String typeName, whsName, supplierName; // 用于扫码收货
    /**
     * Updated only by loads made with an empty keyword. For example, an unfiltered load reporting
     * 57 keeps this at 57 even after a search returns 3 lines, so getTotalGoods and 采购收货 still see
     * the full count.
     */
    int totalCount; // 用于采购总数编辑



    /**
     * Order matters here. initTopBar must run first because it finds listview_guanlian and
     * listview_wuliu, which the next two calls configure. handleMenu uses the helper created by
     * initPop, so initPop must have run before any load succeeds.
     */
    @Override
    public void initializeView() {
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");
        orderId = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("采购订单详情");

        initTopBar();   // 顶部头部列表
        initGuanlianList(); // 关联单据列表
        initWuliuList(); // 发货物流列表
        initDialog();
        initPop();
    }


    /**
     * Copies one response into the header and caches fields that other methods read. It runs for
     * every page loaded, not only page 1, so the header always reflects the newest response.
     */
    private void uiTopView(GoodsInOrderDetailResponse res) {
        String status = res.getOrderData().getStatus();
        typeName = res.getOrderData().typeName;
        whsName = res.getOrderData().whsName;
        supplierName = res.getOrderData().supplierName;
        orderStatusName = res.getOrderData().statusName;

        //采购订单
        tv_orderName.setText(res.getOrderData().getOrderNo());
        tv_outOrderNo.setText(res.getOrderData().outOrderNo);
        tv_orderStatus.setText(res.getOrderData().statusName);
        tv_orderStatus.setVisibility(View.VISIBLE);
        tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(res.getOrderData().statusName)));
        tv_creater.setText(res.getOrderData().getCreateName());
        tv_createTime.setText(res.getOrderData().getCreateDate());
        tv_type.setText(res.getOrderData().getTypeName());
        tv_cangku.setText(res.getOrderData().getWhsName());
        tv_gys.setText(res.getOrderData().getSupplierName());
        tv_daohuoTime.setText(res.getOrderData().arrivalDate);
        tv_remark.setText(res.getOrderData().getRemark());
        // Stored in a static field on App, so the remark outlives this screen and anything reading
        // App.caigou_diaobo_order_scan_remark sees it.
        App.caigou_diaobo_order_scan_remark = res.getOrderData().getRemark();

        supplyingOrder = res.getOrderData().supplyingOrder;
        // Any value other than 1 hides the 直发 tag.
        if(supplyingOrder==1){
            tv_otherStatus.setVisibility(View.VISIBLE);
            tv_otherStatus.setText("直发");
        }else{ //0
            tv_otherStatus.setVisibility(View.GONE);
        }

        // Only status code "YC" shows the cancel block with cancelRemark. Every other code hides
        // it, so a stale reason never stays visible after a reload.
        if (status.equals("YC")) {
            layout_cancel.setVisibility(View.VISIBLE);
            tv_cancel.setText(res.getOrderData().getCancelRemark());
        } else {
            layout_cancel.setVisibility(View.GONE);
        }

        //数量；金额；
        tv_number.setText(XNumberUtils.formatDoubleX(res.orderData.totalQuantity));
        if (isShowGoodItemPrice) {
            tv_money.setText(Utils.MoneyFormat(res.orderData.totalMoney));
        } else {
            tv_money.setText("***");
        }

        //受理信息
        acceptRecords = res.acceptRecords;
        // An empty or null list hides the whole block. With two or more records the arrow iv_sl
        // appears, and tapping layout_slInfo opens the full list in onClick.
        if (acceptRecords != null && acceptRecords.size() != 0) {
            layout_slInfo.setVisibility(View.VISIBLE);
            Bean_acceptRecords slItem = acceptRecords.get(0);
            tv_slcaozuoren.setText(slItem.modifyName);
            tv_slcaozuoTime.setText(slItem.modifyDate);
            tv_slResult.setText(slItem.statusName);
            tv_slRemark.setText(slItem.remark);
            if (acceptRecords.size() > 1) {
                iv_sl.setVisibility(View.VISIBLE);
            } else {
                iv_sl.setVisibility(View.GONE);
            }
        } else {
            layout_slInfo.setVisibility(View.GONE);
        }

        //关联单据
        List<Bean_orderDetail_sourceOrder> sourceOrder = res.sourceOrder;
        if (sourceOrder != null && sourceOrder.size() != 0) {
            // Cleared before copying, so a refresh or a next-page load does not append the same
            // linked documents again.
            list_guanlian.clear();
            for (Bean_orderDetail_sourceOrder itemGL : sourceOrder) {
                list_guanlian.add(itemGL);
            }
            if (list_guanlian.size() != 0) {
                layout_guanlian.setVisibility(View.VISIBLE);
            } else {
                layout_guanlian.setVisibility(View.GONE);
            }
            adapter_guanlian.notifyDataSetChanged();
        } else {
            layout_guanlian.setVisibility(View.GONE);
        }

        //发货物流
        list_wuliu.clear();
        layout_wuliu.setVisibility(View.GONE);
        List<Bean_wuliu> supplyingDeliveryList = res.supplyingDeliveryList;
        if (supplyingDeliveryList != null && supplyingDeliveryList.size() != 0) {
            for (Bean_wuliu wl : supplyingDeliveryList) {
                if (!TextUtils.isEmpty(wl.logisticsNumber)) {
                    list_wuliu.add(wl);
                }
            }
            if (list_wuliu.size() != 0) {
                layout_wuliu.setVisibility(View.VISIBLE);
            }
            adapter_wuliu.notifyDataSetChanged();
        }

        //收货信息
        List<Bean_caigou_shouhuo_address> addressList = res.addressList;
        // Only the first address is used. It shows as consignee(phone) and as province, city,
        // region and street joined with no separators.
        if (addressList != null && addressList.size() != 0) {
            layout_shouhuoInfo.setVisibility(View.VISIBLE);
            Bean_caigou_shouhuo_address address = addressList.get(0);
            tv_shouhuoren.setText(address.consignee + "(" + address.consiPhone + ")");
            tv_shouhuoaddress.setText(address.provinceName + address.cityName + address.regionName + address.conAddress);
        } else {
            layout_shouhuoInfo.setVisibility(View.GONE);
        }

    }

    /**
     * Inflates the header layout, binds its views, wires the search box and adds the header to the
     * main adapter, so the header scrolls together with the goods lines.
     */
    private void initTopBar() {  // 顶部头部列表
        View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_caigouorder);
        // MATCH_PARENT width makes the header span the RecyclerView, and WRAP_CONTENT lets it grow
        // as sections are shown.
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        //通用
        tv_orderName = (TextView) orderInfoView.findViewById(R.id.tv_orderName);
        tv_outOrderNo = (TextView) orderInfoView.findViewById(R.id.tv_outOrderNo);
        tv_orderStatus = (TextView) orderInfoView.findViewById(R.id.tv_orderStatus);
        tv_creater = (TextView) orderInfoView.findViewById(R.id.tv_creater);
        tv_createTime = (TextView) orderInfoView.findViewById(R.id.tv_createTime);
        tv_type = (TextView) orderInfoView.findViewById(R.id.tv_type);
        tv_cangku = (TextView) orderInfoView.findViewById(R.id.tv_cangku);
        tv_gys = (TextView) orderInfoView.findViewById(R.id.tv_gys);
        tv_daohuoTime = (TextView) orderInfoView.findViewById(R.id.tv_daohuoTime);
        tv_remark = (TextView) orderInfoView.findViewById(R.id.tv_remark);
        layout_cancel = orderInfoView.findViewById(R.id.layout_cancel);
        tv_cancel = (TextView) orderInfoView.findViewById(R.id.tv_cancel);
        tv_otherStatus = (TextView) orderInfoView.findViewById(R.id.tv_otherStatus);

        layout_shouhuoInfo = orderInfoView.findViewById(R.id.layout_shouhuoInfo);
        tv_shouhuoren = (TextView) orderInfoView.findViewById(R.id.tv_shouhuoren);
        tv_shouhuoaddress = (TextView) orderInfoView.findViewById(R.id.tv_shouhuoaddress);
        layout_guanlian = orderInfoView.findViewById(R.id.layout_guanlian);
        listview_guanlian = (XFixHeightListView) orderInfoView.findViewById(R.id.listview_guanlian);
        layout_wuliu = orderInfoView.findViewById(R.id.layout_wuliu);
        listview_wuliu = (XFixHeightListView) orderInfoView.findViewById(R.id.listview_wuliu);
        iv_sl = orderInfoView.findViewById(R.id.iv_sl);
        tv_slcaozuoren = (TextView) orderInfoView.findViewById(R.id.tv_slcaozuoren);
        tv_slcaozuoTime = (TextView) orderInfoView.findViewById(R.id.tv_slcaozuoTime);
        tv_slResult = (TextView) orderInfoView.findViewById(R.id.tv_slResult);
        tv_slRemark = (TextView) orderInfoView.findViewById(R.id.tv_slRemark);
        layout_slInfo = orderInfoView.findViewById(R.id.layout_slInfo);
        // Of the header views, only layout_slInfo, iv_query and iv_clear get this activity as
        // click listener; onClick handles them by id.
        layout_slInfo.setOnClickListener(this);

        tv_number = (TextView) orderInfoView.findViewById(R.id.tv_number);
        tv_money = (TextView) orderInfoView.findViewById(R.id.tv_money);


        orderInfoView.findViewById(R.id.iv_query).setOnClickListener(this);
        iv_clear = (ImageView) orderInfoView.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);
        et_Search = (EditText) orderInfoView.findViewById(R.id.et_Search);
        // Any editor action starts a new search and returns true so the action is consumed. The
        // keyword itself was already stored by the TextWatcher.
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {
                // 任意输入法动作都触发搜索
                restartToGetFristPage();
                return true;
            }
        });
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed, so whitespace-only input counts as empty: the clear button
                // hides and the next search sends no keyword.
                keywork = editable.toString().trim();
                if (TextUtils.isEmpty(keywork)) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });

        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);
    }

    /**
     * Each row shows a linked document's type name, number and a shortened createDate. A click
     * opens the detail screen matching its orderType.
     */
    private void initGuanlianList() {// 关联单据列表
        listview_guanlian.setDividerHeight(0);

        adapter_guanlian = new X1Adapter_ListView(R.layout.d_listview_item_guanlian, list_guanlian, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder helper, int position) {
                Bean_orderDetail_sourceOrder item = list_guanlian.get(position);
                // A createDate longer than 10 characters keeps only its first 10; for example, a
                // 19-character value is cut to 10.
                helper.setTextView(R.id.tv_item, item.orderTypeName + "(" + item.orderNo + ")   "
                        + (item.createDate.length()>10?item.createDate.substring(0, 10):item.createDate));
            }

            @Override
            public void onItemClick(X1BaseViewHolder helper, View view, int position) {
                Bean_orderDetail_sourceOrder item = list_guanlian.get(position);
                // Called before any navigation, whichever orderType the row has.
                apii.resetDefaultShouYinOrderType();
                String orderType = item.orderType;
                // orderType is compared ignoring case. A type that matches none of the branches
                // makes the click do nothing. "GoodsinOrder" opens a new instance of this same
                // screen.
                if ("Delivery".equalsIgnoreCase(orderType)) {
                    startActivityWithAnim(DeliveryDetailActivity.class, false,item.orderId);//送货单
                } else if ("Dorder".equalsIgnoreCase(orderType)) { //订单
                    // This screen gets the extra "PickDetailActivity" after the id, and the two
                    // RukuChukuDetailActivity branches pass "storage" or "outStorage" before the
                    // id. The other screens receive only the id.
                    api.startActivitySerializable(activity, OrderDetailActivity.class, false,item.orderId, "PickDetailActivity");
                } else if ("WhsIn".equalsIgnoreCase(orderType)) {//入库单
                    api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false,"storage",item.orderId);
                } else if ("WhsOut".equalsIgnoreCase(orderType)) {//出库单
                    api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false,"outStorage",item.orderId);
                } else if ("WhsOutPicking".equalsIgnoreCase(orderType)) {//拣货单
                    startActivityWithAnim(PickDetailActivity.class, false,item.orderId);
                }  else if ("Dallotorder".equalsIgnoreCase(orderType)) {//调拨单
                    startActivityWithAnim(AllotOrderDetailActivity.class, false,item.orderId);
                }  else if ("B2bOrder".equalsIgnoreCase(orderType)) {// 订货单
                    startActivityWithAnim(DingHuoOrderDetailActivity.class, false,item.orderId);
                }   else if ("B2bRefund".equalsIgnoreCase(orderType)) { // 退货单
                    startActivityWithAnim(TuiHuoOrderDetailActivity.class, false,item.orderId);
                } else if ("GoodsinOrder".equalsIgnoreCase(orderType)) { // 采购单
                    startActivityWithAnim(CaigouOrderDetailActivity.class,false,item.orderId);
                } else if ("PurchaseReturn".equalsIgnoreCase(orderType)) { // 采购退货单
                    startActivityWithAnim(CaiGouTuiHuoOrderDetailActivity.class,false,item.orderId);
                } else if ("Purchase".equalsIgnoreCase(orderType)) { // 采购收货
                    startActivityWithAnim(CaiGouShouHuoOrderDetailActivity.class,false,item.orderId);
                } else if ("Drefund".equalsIgnoreCase(orderType)) {// 退换货单
                    startActivityWithAnim(ExchangeDetailVer2Activity.class,false,item.orderId);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {

            }
        });
        listview_guanlian.setAdapter(adapter_guanlian);
    }

    /**
     * Each row shows the carrier name and tracking number. A click opens WuliuListActivity with
     * this order's id, the tracking number, the carrier name and the deliveryDate.
     */
    private void initWuliuList() {// 发货物流列表
        listview_wuliu.setDividerHeight(0);

        adapter_wuliu = new X1Adapter_ListView(R.layout.d_listview_item_wuliu, list_wuliu, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder helper, int position) {
                Bean_wuliu item = list_wuliu.get(position);
                helper.setTextView(R.id.tv_wuliushang, item.logisticsName);
                helper.setTextView(R.id.tv_wuliuOrder, item.logisticsNumber);
            }

            @Override
            public void onItemClick(X1BaseViewHolder helper, View view, int position) {
                Bean_wuliu item = list_wuliu.get(position);
                startActivityWithAnim(WuliuListActivity.class, false,orderId, item.logisticsNumber, item.logisticsName, item.deliveryDate);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {

            }
        });
        listview_wuliu.setAdapter(adapter_wuliu);
    }

    /**
     * Fetches one page of 20 lines. On success it stops the refresh spinner, updates the status
     * and count caches, the header and the menu, then replaces or appends the goods lines.
     */
    @Override
    public void updateOfPage(int page) {
        // The keyword is captured when the request is made. Edits to the search box while it is in
        // flight therefore do not change whether this response updates totalCount.
        final String kw = keywork;
        apii.jinhuoDetail(activity, page, 20, orderId,kw, new XResponseListener<GoodsInOrderDetailResponse>() {
            @Override
            public void succeed(GoodsInOrderDetailResponse res) {
                setSwipeRefreshLayoutIsRefreshing(false);
                allotStatue = res.getOrderData().getStatusName();
                if (TextUtils.isEmpty(kw)) totalCount = res.totalCount; // 用于采购总数编辑

                uiTopView(res); // 通用部分刷新

                handleMenu(res); // 菜单

                // The paging fields come from the response, not from the requested page number.
                PageIndex = res.PageIndex;
                PageCount = res.PageCount;
                // Only a response for page 1 clears the list, so later pages append after the
                // lines already shown.
                if (PageIndex == 1) list.clear();

                List<Bean_DataLine_SearchGood2> items = res.orderData.items;// 商品列表部分刷新
                // A null items list leaves the current lines untouched, but the adapter is still
                // notified.
                if (items != null) {
                    list.addAll(items);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int code, String err) {
                // On failure the header, menu and goods list keep their previous contents, and
                // only the error text is shown.
                setSwipeRefreshLayoutIsRefreshing(false);// 结束刷新
                toast(err);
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

    /**
     * A header/footer adapter over list that registers iv_img as a clickable child, so onItemClick
     * receives image taps with the view that was tapped.
     */
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item,
                new int[]{R.id.iv_img}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder helper, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);

                // ==> 商品名/条码。
                XTagsTextView tv_name = (XTagsTextView) helper.getItemView(R.id.tv_name);
                // Only productType "Gift" gets a tag showing productTypeName. A non-empty barcode
                // is appended in brackets, so name "Tea" with barcode "123" reads "Tea [123]".
                if (StringUtil.isNotEmpty(item.productType) && item.productType.equals("Gift")) {
                    List<String> tags = new ArrayList<String>();
                    tags.add(item.productTypeName);
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                } else {
                    tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                }

                XGlideUtils.loadImage(activity, item.imageUrl, helper.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                helper.setTextView(R.id.tv_spec, item.specName);
                // Quantity is shown in itemUnit and the total in unit. When the two unit strings
                // are equal, the total row is hidden because it would repeat the same figure.
                helper.setTextView(R.id.tv_number, "数量 "+XNumberUtils.formatDoubleX(item.itemQuantity) + item.itemUnit);
                helper.setTextView(R.id.tv_totalumber, "总数 "+XNumberUtils.formatDoubleX(item.quantity) + item.unit);
                if(item.unit.equals(item.itemUnit)){
                    helper.setVisibility(R.id.tv_totalumber, View.GONE);
                }else{
                    helper.setVisibility(R.id.tv_totalumber, View.VISIBLE);
                }

                if (isShowGoodItemPrice) {
                    helper.setTextView(R.id.tv_price, item.dealPrice + (!TextUtils.isEmpty(item.unit) ? "/" + item.unit : ""));
                } else {
                    helper.setTextView(R.id.tv_price, "***" + (!TextUtils.isEmpty(item.unit) ? "/" + item.unit : ""));
                }

                // Styling and the three extra-info rows are reset on every bind because
                // RecyclerView reuses row views. Without the reset, rows shown for one line would
                // stay visible on another.
                api.setTextUnderLine(helper.getTextView(R.id.tv_number), false);
                helper.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                helper.setVisibility(R.id.layout_moreInfo, View.GONE);
                helper.setVisibility(R.id.layout_moreInfo1, View.GONE);
                helper.setVisibility(R.id.layout_moreInfo2, View.GONE);

                // 已发货
                helper.setTextView(R.id.tv_moreInfo_key1, "已发货");
                helper.setTextView(R.id.tv_moreInfo_value1,  XNumberUtils.formatDoubleX(item.unitOutQuantity) + item.itemUnit);

                // 已收货
                helper.setTextView(R.id.tv_moreInfo_key2, "已收货");
                helper.setTextView(R.id.tv_moreInfo_value2, XNumberUtils.formatDoubleX(item.unitInQuantity) + item.itemUnit);
                // The received row and its container open only for these three status names. The
                // shipped row stays hidden unless the direct-shipping branch below opens it.
                if ("已收货".equals(allotStatue) || allotStatue.equals("部分收货") || allotStatue.equals("已完成")) {
                    helper.setVisibility(R.id.layout_moreInfo, View.VISIBLE);//已收货
                    helper.setVisibility(R.id.layout_moreInfo2, View.VISIBLE);//已收货
                }

                // 直发
                if (supplyingOrder == 1) {
                    helper.setVisibility(R.id.layout_moreInfo, View.VISIBLE);//已发货
                    helper.setVisibility(R.id.layout_moreInfo1, View.VISIBLE);//已发货

                    helper.setTextView(R.id.tv_moreInfo_key1, "已发货");
                    helper.setTextView(R.id.tv_moreInfo_value1, XNumberUtils.formatDoubleX(item.deliveryQuantity) + item.itemUnit);

                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder helper, View view, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);

                // Only taps on the registered image open the goods note screen. Other taps on the
                // row fall through the switch and do nothing.
                switch (view.getId()) {
                    case R.id.iv_img:
                        startActivityWithAnim(GoodsNoteDetailActivity.class, false, item.itemId);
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
        return new int[0];
    }


    /**
     * Built in initDialog. It is shown only from the 删除 menu entry, which handleMenu adds for
     * status ND.
     */
    AlertDialog delOrderDialog;

    /**
     * Each listener dismisses its own dialog through the field. This works because the listener
     * runs only after the assignment has finished.
     */
    private void initDialog() {
        delOrderDialog = api.createAlertDialog(activity, "是否确认删除当前草稿单?", "确认", "取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int button) {
                switch (button) {

                    case DialogInterface.BUTTON_POSITIVE:
                        delOrderDialog.dismiss();

                        showLoad();
                        // On success the list-update broadcast carries no extras and the screen
                        // closes. On failure the screen stays and shows the error message.
                        apii.delCaigouOrder(activity, orderId, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                                hideLoad();
                                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_caigouorder_list);
                                finish();
                            }

                            @Override
                            public void failed(String errcode, String errmsg) {
                                hideLoad();
                                toast(errmsg);
                            }
                        });

                        break;
                    default:
                        delOrderDialog.dismiss();
                        break;
                }
            }
        });

        // After a successful finish, page 1 is reloaded so handleMenu rebuilds the menu from the
        // new status.
        finishCaigoushouhuoOrderDialog = api.createAlertDialog(activity, "部分收货的订单收货完成后，将不能继续收货，是否确认操作收货完成?", "确认", "取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int button) {
                switch (button) {

                    case DialogInterface.BUTTON_POSITIVE:
                        finishCaigoushouhuoOrderDialog.dismiss();

                        showLoad();
                        apii.finishCaigouShouhuoOrder(activity, orderId, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                                hideLoad();
                                restartToGetFristPage();
                            }

                            @Override
                            public void failed(String errcode, String errmsg) {
                                hideLoad();
                                toast(errmsg);
                            }
                        });

                        break;
                    default:
                        finishCaigoushouhuoOrderDialog.dismiss();
                        break;
                }
            }
        });
    }


    /**
     * Sends orderId and the last loaded orderStatusName, the same as the title-bar back button in
     * onClick, so a listening list can update this order's row.
     */
    @Override
    public void onBackPressed() {
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_caigouorder_list,orderId, orderStatusName);
        finish();
    }

    AlertDialog finishCaigoushouhuoOrderDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                // 通知列表更新状态
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_caigouorder_list, orderId, orderStatusName );
                finish();
                break;

            // With zero or one record a tap does nothing. The records are passed as a JSON string.
            case R.id.layout_slInfo: // 受理多于1，跳转受理列表
                if (acceptRecords != null && acceptRecords.size() > 1) {
                    startActivityWithAnim(CaigouAcceptListActivity.class, false,XJsonUtils.obj2String(acceptRecords));
                }
                break;

            case R.id.x_titlebar_right_iv:
                // The popup drops down under the right title-bar icon and lists whatever
                // handleMenu last put in list_pop.
                topPopWindow.showAsDropDown(v);
                break;

            //搜索
            case R.id.iv_query:
                restartToGetFristPage();
                break;
            case R.id.iv_clear:
                // Clearing the text fires the TextWatcher, which empties keywork and hides this
                // button. It does not reload the list.
                et_Search.setText("");
                break;
        }
    }


    RecyclerView listview_pop;
    XRecyclerViewHelper helper;
    PopupWindow topPopWindow;
    /**
     * Menu labels, rebuilt by handleMenu on every load. The click handler dispatches on these
     * exact strings.
     */
    List<String> list_pop = new ArrayList<>();

    /**
     * Builds the title-bar popup: a RecyclerView over list_pop inside a PopupWindow with a fully
     * transparent background and a width of App.menu_pop_listview_width converted from dp to px.
     */
    private void initPop() {
        View view_menu_list = api.getView(activity,R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), LinearLayout.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), false, true);

        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int position) {
                // Dispatch goes by label text, so every label added in handleMenu must match one
                // of these strings exactly, or choosing it only closes the popup.
                String vaule = list_pop.get(position);

                topPopWindow.dismiss();
                if (vaule.equals("扫码收货")) {
                    // The scan-receiving screen gets a tag, the order id and the type, warehouse
                    // and supplier names cached by uiTopView.
                    startActivity(ScanDiaoBoCaigouShouHuoActivity.createIntent(
                            activity,
                            "TAG_caigou_ruku_scan",
                            orderId,
                            typeName, whsName, supplierName));
                } else if (vaule.equals("采购收货")) {
                    api.startActivitySerializable(activity,CaiGouOrderDetailShouHuoActivity.class,false,"TAG_CaiGouOrder_shouhuo", orderId, totalCount);
                } else if (vaule.equals("取消")) {
                    // Request code 7100 sends the remark returned by RemarkActivity to cancelOrder
                    // through onActivityResult.
                    api.startActivityForResultSerializable(activity, RemarkActivity.class, 7100,"TAG_CaigouOrder");
                } else if (vaule.equals("编辑")) {
                    getTotalGoods(); // 获取全部商品后进入编辑
                } else if (vaule.equals("删除")) {
                    delOrderDialog.show();
                } else if (vaule.equals("确认受理")) {
                    // Request codes 551 and 552 become shouli("YO") and shouli("YR") in
                    // onActivityResult, each with the remark the operate screen returns.
                    startActivityForResult(OrderOperateActivity.createIntent(activity, "确认受理", null), 551);
                } else if (vaule.equals("拒绝受理")) {
                    startActivityForResult(OrderOperateActivity.createIntent(activity, "拒绝受理", null), 552);
                } else if (vaule.equals("收货完成")) {
                    finishCaigoushouhuoOrderDialog.show();
                }

            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                holder.setTextView(R.id.tv_name, list_pop.get(position));
                // The divider is hidden under the last entry only, so the list does not end with a
                // line.
                if (position == list_pop.size() - 1) {
                    holder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    holder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }
        }));
        helper.setLinearToRecyclerView(1, 0, null);
    }

    private void getTotalGoods() {
        showLoad(false);
        // Asks for page 1 with a page size of totalCount so that one response holds every goods
        // line before editing. totalCount comes from the last paged load without a keyword, so this must not run
        // before updateOfPage has succeeded. The keyword is null here so a search filter never
        // trims the list handed to the editor.
        apii.jinhuoDetail(activity, 1, totalCount, orderId,null, new XResponseListener<GoodsInOrderDetailResponse>() {
            @Override
            public void succeed(GoodsInOrderDetailResponse response) {
                hideLoad();
                // The whole response is serialised to JSON for the editor screen. This path is
                // reached only from 编辑, which handleMenu offers only for status ND.
                startActivityWithAnim(NewCaiGou_SH_TH_OrderActivity.class, false, "TAG_CaiGouOrder_CaoGao", XJsonUtils.obj2String(response));
            }

            @Override
            public void failed(int code, String err) {
                hideLoad();
                toast(err);
            }
        });
    }

    // 根据单据状态生成右上角菜单
    private void handleMenu(GoodsInOrderDetailResponse res) {
        // The icon is hidden and the menu cleared first, so entries from an earlier status
        // disappear. Each branch shows the icon again; status codes not listed leave no icon and
        // an empty menu.
        String status = res.getOrderData().getStatus();
        String statusName = res.getOrderData().statusName;
        setXTitleBar_HideRight();
        list_pop.clear();
        if (status.equals("NA")) {
            Bean_acceptInfo acceptInfo = res.acceptInfo;
            // Accept and reject are offered only when acceptInfo exists and hasAuthority is 1.
            if (acceptInfo != null && acceptInfo.hasAuthority == 1) {
                setXTitleBar_RightImage(R.mipmap.more);
                if (!list_pop.contains("确认受理")) list_pop.add("确认受理");
                if (!list_pop.contains("拒绝受理")) list_pop.add("拒绝受理");
            }
        } else if (status.equals("YB")) {
            setXTitleBar_RightImage(R.mipmap.more);
            if (!list_pop.contains("扫码收货")) list_pop.add("扫码收货");
            // Utils.funs is checked with a permission key before each permission-gated entry is
            // added; 扫码收货 needs no such check.
            if (Utils.funs("amount:b2b:purchasereceipt:btn") && !list_pop.contains("采购收货")) {
                list_pop.add("采购收货");
            }
            if (Utils.funs("supply:GoodsInOrder:receiving:finish") && !list_pop.contains("收货完成")) {
                list_pop.add("收货完成");
            }

        } else if (status.equals("YO")) {
            setXTitleBar_RightImage(R.mipmap.more);
            // 直发单不显示收货操作
            if(supplyingOrder != 1){
                if (!list_pop.contains("扫码收货")) {
                    list_pop.add("扫码收货");
                }
                if (Utils.funs("amount:b2b:purchasereceipt:btn") && !list_pop.contains("采购收货")) {
                    list_pop.add("采购收货");
                }
            }
            if (Utils.funs("Cancel:b2b:purchasereceipt") && !list_pop.contains("取消")) {
                list_pop.add("取消");
            }
        } else if (status.equals("ND")) {
            setXTitleBar_RightImage(R.mipmap.more);
            if (!list_pop.contains("编辑")) list_pop.add("编辑");
            if (!list_pop.contains("删除")) list_pop.add("删除");
        } else if (status.equals("YD") || status.equals("BD")) {
            setXTitleBar_RightImage(R.mipmap.more);
            if (!list_pop.contains("扫码收货")) list_pop.add("扫码收货");
            if (Utils.funs("amount:b2b:purchasereceipt:btn") && !list_pop.contains("采购收货"))
                list_pop.add("采购收货"); // 采购收货
            if (Utils.funs("Cancel:b2b:purchasereceipt") && !list_pop.contains("取消"))
                list_pop.add("取消");
        }
        // Refreshes the popup's adapter so the next time the popup opens it shows the rebuilt
        // menu.
        helper.adapter.notifyDataSetChanged();
    }


    /**
     * Sends the remark returned by RemarkActivity. On success page 1 is reloaded, so the header
     * and menu show the cancelled state.
     */
    private void cancelOrder(String remark) { // 取消的原因
        showLoad();
        apii.cancelCaigouOrder(activity, orderId, remark, new XResponseListener<Response_cancelCaigouOrder>() {
            @Override
            public void succeed(Response_cancelCaigouOrder data) {
                hideLoad();
                restartToGetFristPage();
            }

            @Override
            public void failed(int code, String err) {
                hideLoad();
                toast(err);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so backing out of a sub-screen changes
        // nothing. Any other request code returning OK closes this screen through the default
        // branch.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 551:
                shouli("YO", data.getStringExtra("0"));
                break;
            case 552:
                shouli("YR", data.getStringExtra("0"));
                break;
            case 1001:// 调拨
                StockUtil.clearDisplay("allotTemp");
                finish();
                break;
            case 7100:
                // The cancel remark comes back in extra "0", the same key the accept and reject
                // results use.
                String remark = data.getStringExtra("0");
                cancelOrder(remark);
                break;
            default:
                finish();
                break;
        }
    }

    /**
     * Sends the given status code with the remark. On success page 1 is reloaded so the acceptance
     * block and the menu show the new state.
     */
    private void shouli(String status, String remark) {
        showLoad();// YO,确认受理; YR,拒绝受理
        apii.caigouShouli(activity, orderId, status, remark, new XResponseListener2<Response_caigou_shouli>() {
            @Override
            public void succeed(Response_caigou_shouli resp, Map<String, String> headers) {
                hideLoad();
                restartToGetFristPage();
            }

            @Override
            public void failed(String errcode, String errmsg) {
                hideLoad();
                toast(errmsg);
            }
        });
    }


}
