/*
 * Shows one order's detail screen: a header with order, consignee, logistics and linked-order
 * information, above a paged list of goods lines. The order id is read from the launching intent.
 * Each page load chains two requests. The order detail request fills the header through
 * handleOrderDetail, and only after it succeeds is the goods page requested and merged into the
 * shared list. Linked orders in the header open other detail screens chosen by their order type.
 * Clicking the logistics row opens a logistics list for the first delivery.
 */
package com.talvonia.tryshopping.x_ui.daifa;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaiGouTuiHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.caigou.CaigouOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.diaobo.AllotOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DingHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.TuiHuoOrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order_take.DeliveryDetailActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.RukuChukuDetailActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.WuliuListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Bean_SourceJson_guanlian_order;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Bean_Address_daifa;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Bean_Content_daifa;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Bean_Data_daifa;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Bean_Data_diafa;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Bean_wuliu_daifa;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Response_daifaDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Response_daifaGoods;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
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
 * 代发详情
 */
public class DaifaDetailActivity extends XBasePageListActivity {
    String tag = "TAG_Detail_Order_daifa";
    /**
     * Order id, read once in initializeView and used for both the detail request and the goods
     * request, and passed on to the logistics screen.
     */
    private String id;
    private String keywork;


    /**
     * Created in initPop and shown below the title bar's right icon from onClick.
     */
    PopupWindow topPopWindow;
    RecyclerView listview_pop;

    @Override
    public void initializeView() {
        // The id is read under key "0". The linked-order handler below reopens this same screen
        // with a linked order's id as the first extra value.
        id = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("代发详情");
        // initTopBar casts the base adapter to the header/footer adapter type, so it relies on
        // getRecyclerViewAdapter having returned that type.
        initTopBar();
        initPop();
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    TextView tv_orderName;//订单号
    TextView tv_orderStatus;//订单状态
    TextView tv_creater;//店员
    TextView tv_createTime;//创建时间

    TextView tv_type;//订单类型
    TextView tv_member;//下单会员
    TextView tv_remark;//备注
    TextView tv_shouhuoren;//收货人
    TextView tv_shouhuoaddress;//收货地址

    TextView tv_wuliushang;//物流商
    TextView tv_wuliuOrder;//物流单号
    TextView tv_number;//商品件数

    /**
     * Clickable logistics row. handleOrderDetail hides it when the order has no deliveries, and
     * onClick opens the logistics list from the first delivery.
     */
    View layout_wuliu_info;

    private void initTopBar() {
        // 订单信息
        View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_daifa);
        // Full list width with wrap-content height, so the header spans the list and grows to fit
        // the linked-order rows.
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_orderName = orderInfoView.findViewById(R.id.tv_orderName);
        tv_orderStatus = orderInfoView.findViewById(R.id.tv_orderStatus);
        tv_creater = orderInfoView.findViewById(R.id.tv_creater);
        tv_createTime = orderInfoView.findViewById(R.id.tv_createTime);

        tv_type = orderInfoView.findViewById(R.id.tv_type);
        tv_member = orderInfoView.findViewById(R.id.tv_member);
        tv_remark = orderInfoView.findViewById(R.id.tv_remark);
        tv_shouhuoren = orderInfoView.findViewById(R.id.tv_shouhuoren);
        tv_shouhuoaddress = orderInfoView.findViewById(R.id.tv_shouhuoaddress);

        tv_wuliushang = orderInfoView.findViewById(R.id.tv_wuliushang);
        tv_wuliuOrder = orderInfoView.findViewById(R.id.tv_wuliuOrder);
        layout_wuliu_info = orderInfoView.findViewById(R.id.layout_wuliu_info);
        // Routes clicks on this row to this activity's onClick, which matches it by view id.
        layout_wuliu_info.setOnClickListener(this);

        tv_number = orderInfoView.findViewById(R.id.tv_number);

        // The linked-order list lives inside the header, so it must be set up before the header is
        // attached.
        initGuanlianOrder(orderInfoView);

        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);
    }

    X1Adapter_ListView adapter_guanlianOrder;
    /**
     * Set by handleOrderDetail on each detail load; onClick reads element 0 when the logistics row
     * is tapped.
     */
    List<Bean_wuliu_daifa> deliverys;

    /**
     * Backing list held by the linked-order adapter. It is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same list.
     */
    List<Bean_SourceJson_guanlian_order> list_guanlian_order = new ArrayList<>();

    private void initGuanlianOrder(View orderInfoView) {
        XFixHeightListView listview_guanlian = orderInfoView.findViewById(R.id.listview_guanlian);
        listview_guanlian.setDividerHeight(0);
        listview_guanlian.setAdapter(adapter_guanlianOrder = new X1Adapter_ListView(R.layout.d_listview_item_guanlian, list_guanlian_order, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {
                Bean_SourceJson_guanlian_order bean = list_guanlian_order.get(position);
                // Types are matched ignoring case. A type not listed here does nothing on click.
                // Order and picking, inbound and outbound entries pass an extra mode string ahead
                // of or after the id; the other types pass only the id.
                String type = bean.orderType;
                if ("Delivery".equalsIgnoreCase(type)) {// 送货单
                    startActivityWithAnim(DeliveryDetailActivity.class, false, bean.orderId);
                } else if ("Dorder".equalsIgnoreCase(type)) {// 拣货单
                    api.startActivitySerializable(activity, OrderDetailActivity.class, false, bean.orderId, "PickDetailActivity");
                } else if ("WhsIn".equalsIgnoreCase(type)) {// 入库单
                    api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "storage", bean.orderId);
                } else if ("WhsOut".equalsIgnoreCase(type)) {// 出库单
                    api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "outStorage", bean.orderId);
                } else if ("WhsOutPicking".equalsIgnoreCase(type)) {// 代发单
                    // A linked order of this type opens another instance of this same screen for
                    // that order's id.
                    startActivityWithAnim(DaifaDetailActivity.class, false, bean.orderId);
                } else if ("Dallotorder".equalsIgnoreCase(type)) {// 调拨单
                    startActivityWithAnim(AllotOrderDetailActivity.class, false, bean.orderId);
                } else if ("B2bOrder".equalsIgnoreCase(type)) {// 订货单
                    startActivityWithAnim(DingHuoOrderDetailActivity.class, false, bean.orderId);
                } else if ("B2bRefund".equalsIgnoreCase(type)) {// 订货退货单
                    startActivityWithAnim(TuiHuoOrderDetailActivity.class, false, bean.orderId);
                } else if ("GoodsinOrder".equalsIgnoreCase(type)) {// 采购单
                    startActivityWithAnim(CaigouOrderDetailActivity.class, false, bean.orderId);
                } else if ("PurchaseReturn".equalsIgnoreCase(type)) {// 采退单
                    startActivityWithAnim(CaiGouTuiHuoOrderDetailActivity.class, false, bean.orderId);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View v, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_SourceJson_guanlian_order bean = list_guanlian_order.get(position);
                // Keeps only the first 10 characters of longer values. For example, a 19-character
                // timestamp shows its first 10 characters, and a value of 10 or fewer is shown
                // whole.
                String date = bean.createDate.length() > 10 ? bean.createDate.substring(0, 10) : bean.createDate;
                // Row text reads as type name, order number in parentheses, three spaces, then the
                // trimmed date.
                x1BaseViewHolder.setTextView(R.id.tv_item, bean.orderTypeName + "(" + bean.orderNo + ")   " + date);
            }
        }));
    }

    /**
     * 处理顶部:订单信息
     */
    private void handleOrderDetail(Bean_Data_daifa order) {
        tv_orderName.setText(order.orderNo);
        tv_orderStatus.setText(order.statusName);
        tv_orderStatus.setVisibility(View.VISIBLE);
        // The colour string comes from apii.getStatusColor for the status name. Color.parseColor
        // throws IllegalArgumentException if that string is not a colour it recognises.
        tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(order.statusName)));

        // Creator and creation time come from the nested orderDetail object, not from the order
        // itself.
        tv_creater.setText(order.orderDetail.createName);
        tv_createTime.setText(order.orderDetail.createDate);

        tv_type.setText(order.orderTypeName);
        // An empty member name shows the fixed retail-member label instead. Otherwise it shows the
        // name followed by the phone in parentheses.
        tv_member.setText(TextUtils.isEmpty(order.orderDetail.memberName) ? "零售会员" : order.orderDetail.memberName + "(" + order.orderDetail.memberPhone + ")");
        tv_remark.setText(order.remark);

        Bean_Address_daifa address = order.address;
        // With no address, the consignee and address labels keep whatever text they already had.
        if (address != null) {
            // The phone is appended in parentheses only when it is not empty.
            tv_shouhuoren.setText(address.consignee + (TextUtils.isEmpty(address.phone) ? "" : "(" + address.phone + ")"));
            tv_shouhuoaddress.setText(address.address);
        }

        deliverys = order.deliverys;
        // Only the first delivery is shown. An order with three deliveries displays the first
        // one's company and number.
        if (deliverys == null || deliverys.size() == 0) {
            layout_wuliu_info.setVisibility(View.GONE);
        } else {
            layout_wuliu_info.setVisibility(View.VISIBLE);
            tv_wuliushang.setText(deliverys.get(0).expressCompany);
            tv_wuliuOrder.setText("(" + deliverys.get(0).expressNumber + ")");
        }

        // Clearing before adding means a refresh replaces the linked orders instead of duplicating
        // them.
        list_guanlian_order.clear();
        List<Bean_SourceJson_guanlian_order> tmp = order.sourceOrders;
        if (tmp != null) {
            list_guanlian_order.addAll(tmp);
        }
        adapter_guanlianOrder.notifyDataSetChanged();
    }

    @Override
    public void updateOfPage(final int pageIndex) {
        // The detail is fetched on every page load, including later pages. That way the header is
        // refreshed before the goods request is made from inside the success callback.
        apii.daifaOrderDetail(activity, id, new XResponseListener2<Response_daifaDetail>() {

            @Override
            public void succeed(Response_daifaDetail response, Map<String, String> map) {
                // 进入详情，订单信息-----------------------
                Bean_Data_daifa order = response.data;
                handleOrderDetail(order);

                apii.daifaDetailGoods(activity, pageIndex, id, null, null, new XResponseListener2<Response_daifaGoods>() {

                    @Override
                    public void succeed(Response_daifaGoods response, Map<String, String> map) {
                        // The refresh indicator is stopped on success and on failure of either
                        // request, so it never stays spinning after a response.
                        setSwipeRefreshLayoutIsRefreshing(false);
                        Bean_Data_diafa data = response.data;
                        // With no data, the list and counters stay unchanged and only the
                        // indicator is stopped.
                        if (data != null) {
                            // The page counters are taken from the server response rather than
                            // from the requested pageIndex.
                            PageIndex = data.pageIndex;
                            PageCount = data.pageCount;

                            // Shows the server's total count across all pages, not the number of
                            // rows loaded so far.
                            tv_number.setText(XNumberUtils.formatDoubleX(data.totalCount));

                            // Page 1 replaces the list and later pages append. For example, 20
                            // rows on page 1 followed by 20 on page 2 leaves 40 rows.
                            if (PageIndex == 1) {
                                list.clear();
                            }
                            List<Bean_Content_daifa> tmp = data.content;
                            if (tmp != null) {
                                list.addAll(tmp);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failed(String errorCode, String message) {
                        setSwipeRefreshLayoutIsRefreshing(false);
                        toast(message);
                    }
                });

            }

            @Override
            public void failed(String errorCode, String message) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(message);
            }
        });

    }


    /**
     * listview  adapter
     */
    List<Bean_Content_daifa> list = new ArrayList<>();


    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item
                , new int[]{R.id.tv_number, R.id.iv_img}, new X1BaseListener() {

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View v, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_Content_daifa bean = list.get(position);
                XTagsTextView tv_name = (XTagsTextView) x1BaseViewHolder.getItemView(R.id.tv_name);
                XGlideUtils.loadImage(activity, bean.imageUrlFull, x1BaseViewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);

                // The barcode is appended as " [barcode]" only when present.
                tv_name.setText(bean.itemName + (TextUtils.isEmpty(bean.skuBarcode) ? "" : String.format(" [%s]", bean.skuBarcode)));
                x1BaseViewHolder.setTextView(R.id.tv_spec, bean.specName);

                // The sale price gets a "/unit" suffix only when the unit is not empty.
                x1BaseViewHolder.setTextView(R.id.tv_price, bean.salePrice + (TextUtils.isEmpty(bean.unit) ? "" : "/" + bean.unit));
                x1BaseViewHolder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(bean.itemQuantity) + bean.itemUnit);
                x1BaseViewHolder.setTextView(R.id.tv_totalumber, "总数 " + XNumberUtils.formatDoubleX(bean.quantity) + bean.unit);
                // The total line is hidden when there is no unit or when it matches the item unit
                // ignoring case. An item unit "box" with unit "pcs" shows both lines.
                if (TextUtils.isEmpty(bean.unit) || bean.unit.equalsIgnoreCase(bean.itemUnit)) {
                    x1BaseViewHolder.setVisibility(R.id.tv_totalumber, View.GONE);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.tv_totalumber, View.VISIBLE);
                }

                // All six extra-info rows are set visible on every bind, because recycled row
                // views may carry earlier visibility.
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo1, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo2, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo3, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo4, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo5, View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_key1, "实收价");
                // The received price is shown with two decimals after the currency sign.
                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_value1, "¥" + XNumberUtils.formatDouble(2, bean.realPrice));
                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_key2, "是否赠品");
                // A gift flag of 0 shows "no"; any other value shows "yes".
                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_value2, bean.isGift == 0 ? "否" : "是");

                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_key3, "待发货");
                // Pending quantity is total minus delivered. For example, quantity 10 with 4
                // delivered shows 6 followed by the unit.
                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_value3, XNumberUtils.formatDoubleX(bean.quantity - bean.deliveryQuantity) + bean.unit);
                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_key4, "已发货");
                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_value4, XNumberUtils.formatDoubleX(bean.deliveryQuantity) + bean.unit);

                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_key5, "备注");
                x1BaseViewHolder.setTextView(R.id.tv_moreInfo_value5, bean.remark);
            }
        });
    }

    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
        // The width comes from the app's menu width in dp converted to pixels, and the height
        // wraps content. The background is fully transparent.
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);

        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null
                , new XAdapterListener_RecyclerView_ListView() {

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View v, int position) {
                String vaule = list_pop.get(position);
                // The popup is dismissed before the chosen label is examined.
                topPopWindow.dismiss();
                if (vaule.equals("扫描录入")) {
                } else if (vaule.equals("取消")) {
                }
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                holder.setTextView(R.id.tv_name, list_pop.get(position));
                // The separator line is hidden on the last menu item only.
                if (position == list_pop.size() - 1) {
                    holder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    holder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }
        }));
        // 1: 竖向列表
        helper.setLinearToRecyclerView(1, 0, null);
    }

    List<String> list_pop = new ArrayList<>();
    XRecyclerViewHelper helper;


    @Override
    public int[] getOnClickListenerViewIds() {
        // No view ids are registered through this hook. The logistics row registers its own click
        // in initTopBar.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        // Base-class click handling runs first, before this screen's own ids are checked.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.x_titlebar_right_iv:
                // The popup is dropped just below the clicked title-bar icon.
                topPopWindow.showAsDropDown(v);
                break;
            case R.id.layout_wuliu_info:
                // The logistics row is visible only when handleOrderDetail found at least one
                // delivery, so reading element 0 depends on that order of events. It passes the
                // order id plus the first delivery's number, company and creation date.
                startActivityWithAnim(WuliuListActivity.class, false, id, deliverys.get(0).expressNumber
                        , deliverys.get(0).expressCompany, deliverys.get(0).createDate);
                break;
        }
    }

    boolean isCangkuEnableUniqueCode;//是否启用唯一码（有没有开唯一码管理）
    boolean isCangkuEnablePici;
}
