/*
 * Shows a paged, sortable and filterable list of sales orders, and routes taps to the detail,
 * order-creation, scanner and filter screens. Launch extras "0" and "1" set customPay and tag.
 * With the "交班" tag, extras "2" and "3" choose a preset pay-status filter written as JSON. Every
 * fetch goes through updateOfPage, which sends the shared orderField, orderSort, customPay,
 * searchBeans and keyword to apii.orderList and fills the list the adapter reads. Header buttons,
 * screen results, new intents and a broadcast all change that shared state and then restart from
 * the first page; the receiver registered in initializeView is unregistered in onDestroy.
 */
package com.talvonia.tryshopping.x_ui.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.OrderItemBean;
import com.talvonia.tryshopping.entity.response.place.OrderIndexResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.ScanXActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.shopcart.ScanActivity_xdsy;
import com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Bean_Data_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Response_productDecoration;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 订单列表
public class OrderListActivity extends XBasePageListActivity {
    /**
     * Non-null when the screen is opened with extra "0". It then blocks taps on orders with status
     * "C" or "Y", disables the add button, and makes the filter screen open as "npayOrder" instead
     * of "order".
     */
    private String customPay;
    /**
     * Backing list shared by the adapter, updateOfPage and the broadcast receiver. It is changed
     * in place and never replaced, because the adapter is built around this one instance.
     */
    List<OrderItemBean> list = new ArrayList<>();
    /**
     * Current filter sent with every request. The presets replace it, the sort buttons clear it,
     * and the filter screen result refills it.
     */
    List<FilterBean> searchBeans = new ArrayList<>();
    /**
     * Sort direction, "desc" or "asc"; only the price button ever sets "asc".
     */
    private String orderSort = "desc";
    /**
     * Sort key, "newOrder" or "amount". The two header buttons always set it together with
     * orderSort.
     */
    private String orderField = "newOrder";
    String tag;

    TextView tv_desc_news;
    TextView filter_text;
    TextView tv_order_by_txt;
    ImageView iv_order_by_img;
    View tv_desc_price;

    @Override
    public void initializeView() {
        // Registered first so that order updates broadcast while the screen is alive reach the
        // receiver; onDestroy unregisters it.
        registerBroadcastReceiver();
        customPay = getIntent().getStringExtra("0");
        // Only a tag equal to "交班", ignoring case, has any effect below.
        tag = getIntent().getStringExtra("1");
        L.sdk("----tag=" + tag);
        // The two boolean extras pick one of three presets on "o.PayStatus". Both flags give items
        // "NP" and "BP", a single flag gives only its item, and no flag leaves searchBeans empty.
        // onNewIntent repeats the same choice.
        if ((tag != null) && (tag.equalsIgnoreCase("交班"))) {
            boolean isHasNpOrders = getIntent().getBooleanExtra("2", false);
            boolean isHasBdOrders = getIntent().getBooleanExtra("3", false);
            L.sdk("----isHasNpOrders=" + isHasNpOrders + ",isHasBdOrders=" + isHasBdOrders);
            if (isHasNpOrders && isHasBdOrders) {// 两个都有
                String json_filter = "[{\"current\":{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"未收银...\",\"itemValue\":\"ALL\",\"maxValue\":\"\",\"minValue\":\"\"},\"dataType\":\"String\",\"isLikeSearch\":\"N\",\"isSingle\":\"N\",\"items\":[{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"未收银\",\"itemValue\":\"NP\",\"maxValue\":\"\",\"minValue\":\"\"},{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"部分收银\",\"itemValue\":\"BP\",\"maxValue\":\"\",\"minValue\":\"\"}],\"pageIndex\":1,\"pageSize\":20,\"sword\":\"\",\"totalPage\":1,\"typeCode\":\"o.PayStatus\",\"typeName\":\"收银状态\"}]";
                searchBeans = XJsonUtils.jsonToListX(json_filter, FilterBean.class);
            } else if (isHasNpOrders) {// 只有未收银 
                String json_filter = "[{\"current\":{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"未收银\",\"itemValue\":\"ALL\",\"maxValue\":\"\",\"minValue\":\"\"},\"dataType\":\"String\",\"isLikeSearch\":\"N\",\"isSingle\":\"N\",\"items\":[{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"未收银\",\"itemValue\":\"NP\",\"maxValue\":\"\",\"minValue\":\"\"}],\"pageIndex\":1,\"pageSize\":20,\"sword\":\"\",\"totalPage\":1,\"typeCode\":\"o.PayStatus\",\"typeName\":\"收银状态\"}]";
                searchBeans = XJsonUtils.jsonToListX(json_filter, FilterBean.class);
            } else if (isHasBdOrders) {// 只有部分收银 
                String json_filter = "[{\"current\":{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"部分收银\",\"itemValue\":\"ALL\",\"maxValue\":\"\",\"minValue\":\"\"},\"dataType\":\"String\",\"isLikeSearch\":\"N\",\"isSingle\":\"N\",\"items\":[{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"部分收银\",\"itemValue\":\"BP\",\"maxValue\":\"\",\"minValue\":\"\"}],\"pageIndex\":1,\"pageSize\":20,\"sword\":\"\",\"totalPage\":1,\"typeCode\":\"o.PayStatus\",\"typeName\":\"收银状态\"}]";
                searchBeans = XJsonUtils.jsonToListX(json_filter, FilterBean.class);
            }
        }
        setXTitleBar_CenterText("销售订单");
        xTitleBar.setActionbarRightImages(R.mipmap.tianjia, R.mipmap.suosou_da, -1);
        // Pull to refresh drops any scanned keyword but keeps the filter and sort before
        // reloading.
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                keyword = null;
                restartToGetFristPage();
            }
        });

        // The header holds the filter, "newest" and price sort controls. They are bound to this
        // activity's onClick and kept in fields so that topbarUI and onActivityResult can recolour
        // them.
        View topview = api.getView(activity, R.layout.layout_fragment_head);
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        tv_desc_news = (TextView) topview.findViewById(R.id.tv_desc_news);
        filter_text = (TextView) topview.findViewById(R.id.filter_text);
        tv_order_by_txt = (TextView) topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = (ImageView) topview.findViewById(R.id.iv_order_by_img);
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);
        tv_desc_news.setOnClickListener(this);
        tv_desc_price.setOnClickListener(this);
        // The header spans the full width at a fixed 48dp height.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48.0F)));
        layout_topbar.addView(topview);

    }

    @Override
    public void updateOfPage(int pageIndex) {
        // All list state travels in the request, so callers must update the fields before
        // restarting paging.
        apii.orderList(activity, pageIndex, orderField, orderSort, customPay, searchBeans, keyword,
                new XResponseListener2<OrderIndexResponse>() {
                    @Override
                    public void succeed(OrderIndexResponse response, Map<String, String> headerMap) {
                        setSwipeRefreshLayoutIsRefreshing(false);
                        // PageIndex and PageCount are taken from the response rather than from the
                        // requested index.
                        PageIndex = response.PageIndex;
                        PageCount = response.PageCount;
                        // A page index of 0 or 1 replaces the list, and any later page appends.
                        // For example, if page 1 returns 20 rows and page 2 returns 15, the list
                        // holds 35 rows after both.
                        if (PageIndex == 0 || PageIndex == 1) {
                            list.clear();
                        }
                        List<OrderItemBean> DataLine = response.DataLine;
                        // A null DataLine adds nothing, but the adapter is still notified, so a
                        // cleared first page shows as empty.
                        if (DataLine != null) {
                            list.addAll(DataLine);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failed(String errorCode, String errorMsg) {
                        // On failure the list keeps its rows; only the spinner stops and the
                        // message is shown.
                        setSwipeRefreshLayoutIsRefreshing(false);
                        toast(errorMsg);
                    }
                });
    }

    /**
     * No divider height and no divider colour are given to the list.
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
        // Every row uses the shared module layout. The binding turns on the two status labels and
        // all five key/value lines each time, so no row depends on visibility left over from a
        // recycled view.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                OrderItemBean item = list.get(position);
                x1BaseViewHolder.setTextView(R.id.tv_titleName, item.orderNo);

                x1BaseViewHolder.setVisibility(R.id.tv_payStatus, View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_payStatus, item.payStatusName);
                // The colour string comes from apii.getStatusColor, keyed by the displayed status
                // name. Color.parseColor throws IllegalArgumentException on a string it cannot
                // parse.
                String payStatusColor = apii.getStatusColor(item.payStatusName);// 更改状态颜色;
                x1BaseViewHolder.getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor(payStatusColor));

                x1BaseViewHolder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_orderStatus, item.orderStatusName);
                String orderStatusColor = apii.getStatusColor(item.orderStatusName);// 更改状态颜色;
                x1BaseViewHolder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));

                x1BaseViewHolder.setVisibility(R.id.layout_line1, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line2, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line3, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line4, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line5, View.VISIBLE);

                x1BaseViewHolder.setTextView(R.id.tv_line_key1, "订单类型");
                x1BaseViewHolder.setTextView(R.id.tv_line_key2, "会员");
                x1BaseViewHolder.setTextView(R.id.tv_line_key3, "实收金额");
                x1BaseViewHolder.setTextView(R.id.tv_line_key4, "创建人");
                x1BaseViewHolder.setTextView(R.id.tv_line_key5, "创建时间");

                x1BaseViewHolder.setTextView(R.id.tv_line_value1, item.docTypeName);
                // An empty member name shows "零售会员". Otherwise the name is shown with the phone in
                // parentheses when present: name "A" with phone "123" shows "A(123)", and name "A"
                // without a phone shows "A".
                x1BaseViewHolder.setTextView(R.id.tv_line_value2, TextUtils.isEmpty(item.memberName) ? "零售会员" :
                        (item.memberName + (TextUtils.isEmpty(item.memberPhone) ? "" : "(" + item.memberPhone + ")")));
                x1BaseViewHolder.setTextView(R.id.tv_line_value3, item.paidMoney + "");
                // The fourth line shows source when it is non-empty and falls back to cashierName.
                x1BaseViewHolder.setTextView(R.id.tv_line_value4, TextUtils.isEmpty(item.source) ? item.cashierName : item.source);
                x1BaseViewHolder.setTextView(R.id.tv_line_value5, item.orderDate);
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                OrderItemBean item = list.get(position);
                // In customPay mode, orders with status "C" or "Y" only show a toast. Any other
                // order opens OrderDetailActivity with its id under request code 1200, and an OK
                // result from it falls into the reload branch of onActivityResult.
                if ((customPay != null) && ((item.getOrderStatus().equals("C")) || (item.getOrderStatus().equals("Y")))) {
                    toast("此商品已取消或已完成");
                    return;
                }
                api.startActivityForResultSerializable(activity, OrderDetailActivity.class, 1200, item.getOrderId());
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra ids are returned here; the header views are bound directly in initializeView.
        return new int[0];
    }

    @Override
    public void onBackPressed() {
        // Back and the left title button both go to NavActivity through the same call.
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;
            case R.id.x_titlebar_right_iv_a:
                // The add button does nothing in customPay mode.
                if (customPay != null) {
                    return;
                }
                xdsyselectActivity();
                break;
            case R.id.x_titlebar_right_iv_b:
                // Opens the scanner under request code 222 with the current keyword; its returned
                // extra "0" becomes the new keyword.
                api.startActivityForResultSerializable(activity, ScanXActivity.class, 222, "TAG_OrderList_xiaoshou", keyword);
                break;
            case R.id.common_filter:
                // The filter screen receives the current searchBeans and answers under request
                // code 303.
                startActivityForResult(FilterActivity.createIntent(activity, customPay == null ? "order" : "npayOrder", searchBeans), 303);
                break;
            case R.id.tv_desc_news:
                // Tapping "newest" while it is already active keeps the sort and only reloads;
                // switching from price resets the sort to "desc". Both sort buttons drop the
                // filter before reloading.
                if (orderField==null||!orderField.equals("newOrder")) {
                    orderField = "newOrder";
                    orderSort = "desc";
                }
                topbarUI();
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.tv_desc_price:
                // The price button cycles. The first tap sets amount/desc, the next flips to asc,
                // the next back to desc, and so on.
                if (orderField!=null&&orderField.equals("amount")) {
                    if (orderSort!=null&&orderSort.equals("desc")) {
                        orderSort = "asc";
                    } else {
                        orderSort = "desc";
                    }
                } else {
                    orderField = "amount";
                    orderSort = "desc";
                }
                topbarUI();
                searchBeans.clear();
                restartToGetFristPage();
                break;
        }
    }

    // 按配置进入扫码下单或提交下单页面
    private void xdsyselectActivity() {
        // Both callbacks hide the loader, so each request shows it exactly once.
        showLoad();
        apii.findProductDecoration(activity, "Confirm_Dorder", new XResponseListener2<Response_productDecoration>() {
            @Override
            public void succeed(Response_productDecoration response, Map<String, String> headerMap) {
                hideLoad();
                List<Bean_Data_productDecoration> data = response.data;
                // Only the first decoration entry for "Confirm_Dorder" decides the route. Code
                // "scanOrder" in any case, or no entries at all, opens ScanActivity_xdsy. Any
                // other code first broadcasts the cart update action and then opens
                // SubmitXDSYOrderActivity.
                if (data != null && data.size() != 0) {
                    Bean_Data_productDecoration item = data.get(0);
                    if ("scanOrder".equalsIgnoreCase(item.code)) {
                        startActivityWithAnim(ScanActivity_xdsy.class, false, "TAG_Add_New_XiaDan_XiaoShou");
                    } else {
                        // The action name is built from app name, version code and the constant,
                        // the same pattern this class uses for its own receiver.
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() +
                                App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                        startActivityWithAnim(SubmitXDSYOrderActivity.class, false);
                    }
                } else {
                    startActivityWithAnim(ScanActivity_xdsy.class, false, "TAG_Add_New_XiaDan_XiaoShou");
                }

            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }

    /**
     * Dark "#333333" marks the active sort button and grey "#666666" the others. The filter label
     * always turns grey here, which matches the sort buttons clearing searchBeans. If orderField
     * holds neither value, nothing changes.
     */
    private void topbarUI() {
        if (orderField!=null&&orderField.equals("newOrder")) {
            tv_desc_news.setTextColor(Color.parseColor("#333333"));
            tv_order_by_txt.setTextColor(Color.parseColor("#666666"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            iv_order_by_img.setImageResource(R.mipmap.desc_default);
        } else if (orderField!=null&&orderField.equals("amount")) {
            tv_desc_news.setTextColor(Color.parseColor("#666666"));
            tv_order_by_txt.setTextColor(Color.parseColor("#333333"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            // The arrow image on the price button follows orderSort; in "newOrder" mode it shows
            // the default icon.
            if (orderSort!=null&&orderSort.equals("desc")) {
                iv_order_by_img.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_order_by_img.setImageResource(R.mipmap.desc_asc);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing and trigger no reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 303) {
                searchBeans.clear();
                // The filter screen returns its selection as JSON under extra "item", and that
                // selection replaces the old filter entirely.
                String json = data.getStringExtra("item");
                List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
                searchBeans.addAll(newFilters);
                // The filter label turns blue while any filter is set and grey when none is. The
                // "newest" and price buttons recolour it grey again through topbarUI.
                filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
                restartToGetFristPage();
            } else if (requestCode == 222) {
                keyword = data.getStringExtra("0");
                restartToGetFristPage();
            } else {
                // Any other OK result, such as the detail screen under 1200, reloads with
                // unchanged state.
                restartToGetFristPage();
            }
        }
    }

    /**
     * Scanned search text sent with each request; null means no keyword. The scan result sets it
     * and pull to refresh clears it.
     */
    String keyword;

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration made in initializeView.
        unregisterReceiver();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent overwrites customPay and tag. "customPay" in any case just reloads; the
        // "交班" tag rebuilds the preset filter as initializeView does and then reloads; any other
        // intent reloads nothing.
        customPay = intent.getStringExtra("0");
        tag = intent.getStringExtra("1");
        if ("customPay".equalsIgnoreCase(customPay)) {
            restartToGetFristPage();
        } else {
            if ((tag != null) && (tag.equalsIgnoreCase("交班"))) {
                boolean isHasNpOrders = intent.getBooleanExtra("2", false);
                boolean isHasBdOrders = intent.getBooleanExtra("3", false);

                if (isHasNpOrders && isHasBdOrders) {// 两个都有
                    String json_filter = "[{\"current\":{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"未收银...\",\"itemValue\":\"ALL\",\"maxValue\":\"\",\"minValue\":\"\"},\"dataType\":\"String\",\"isLikeSearch\":\"N\",\"isSingle\":\"N\",\"items\":[{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"未收银\",\"itemValue\":\"NP\",\"maxValue\":\"\",\"minValue\":\"\"},{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"部分收银\",\"itemValue\":\"BP\",\"maxValue\":\"\",\"minValue\":\"\"}],\"pageIndex\":1,\"pageSize\":20,\"sword\":\"\",\"totalPage\":1,\"typeCode\":\"o.PayStatus\",\"typeName\":\"收银状态\"}]";
                    searchBeans = XJsonUtils.jsonToListX(json_filter, FilterBean.class);
                } else if (isHasNpOrders) {// 只有未收银 
                    String json_filter = "[{\"current\":{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"未收银\",\"itemValue\":\"ALL\",\"maxValue\":\"\",\"minValue\":\"\"},\"dataType\":\"String\",\"isLikeSearch\":\"N\",\"isSingle\":\"N\",\"items\":[{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"未收银\",\"itemValue\":\"NP\",\"maxValue\":\"\",\"minValue\":\"\"}],\"pageIndex\":1,\"pageSize\":20,\"sword\":\"\",\"totalPage\":1,\"typeCode\":\"o.PayStatus\",\"typeName\":\"收银状态\"}]";
                    searchBeans = XJsonUtils.jsonToListX(json_filter, FilterBean.class);
                } else if (isHasBdOrders) {// 只有部分收银 
                    String json_filter = "[{\"current\":{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"部分收银\",\"itemValue\":\"ALL\",\"maxValue\":\"\",\"minValue\":\"\"},\"dataType\":\"String\",\"isLikeSearch\":\"N\",\"isSingle\":\"N\",\"items\":[{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"部分收银\",\"itemValue\":\"BP\",\"maxValue\":\"\",\"minValue\":\"\"}],\"pageIndex\":1,\"pageSize\":20,\"sword\":\"\",\"totalPage\":1,\"typeCode\":\"o.PayStatus\",\"typeName\":\"收银状态\"}]";
                    searchBeans = XJsonUtils.jsonToListX(json_filter, FilterBean.class);
                }
                restartToGetFristPage();
            }
        }
    }

    //广播刷新页面
    public void registerBroadcastReceiver() {
        // The action is the app name plus the version code plus the constant; onReceive rebuilds
        // the same string to match it.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderList);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderList)) {
                // Extras "0", "1" and "2" carry the order id, order status name and pay status
                // name.
                String orderId = intent.getStringExtra("0");
                String orderStatusName = intent.getStringExtra("1");
                String payStatusName = intent.getStringExtra("2");
                // A known id patches the first matching loaded row in place and redraws without a
                // request. An unknown or empty id reloads from the first page, because the changed
                // order may not be among the loaded pages.
                if (!TextUtils.isEmpty(orderId)) {
                    boolean isHas = false;
                    for (OrderItemBean iitem : list) {
                        if (iitem.orderId.equals(orderId)) {
                            isHas = true;
                            iitem.payStatusName = payStatusName;
                            iitem.orderStatusName = orderStatusName;
                            break;
                        }
                    }
                    if (isHas) {
                        adapter.notifyDataSetChanged();
                    } else {
                        restartToGetFristPage();
                    }
                } else {
                    restartToGetFristPage();
                }
            }
        }
    };
}
