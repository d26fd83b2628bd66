/*
 * Lists transfer orders page by page, with sorting, a filter screen, a keyword search screen and a
 * live-update broadcast. initializeView sets up the title bar, a default 90-day creation-date
 * filter, the sort and filter header, and the receiver. updateOfPage sends orderField, orderSort,
 * searchBeans and keyword with each page request and merges the response into list. Sort taps,
 * filter and search results, pull-to-refresh and broadcasts change that shared state and then
 * reload from page one. The one exception is a broadcast about an order that is already loaded,
 * which updates that row in place.
 */
package com.talvonia.tryshopping.x_ui.diaobo;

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
import com.talvonia.tryshopping.entity.model.allot.AllotOrderItemBean;
import com.talvonia.tryshopping.entity.response.allot.AllotOrderIndexResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.ScanXActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;

import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DiaoBoListActivity extends XBasePageListActivity {


    @Override
    public void initializeView() {
        setXTitleBar_CenterText("调拨单");
        apii.resetDefaultShouYinOrderType();
        registerBroadcastReceiver();

        // Only users holding the allot add permission get the extra add icon beside the search
        // icon. onClick sends x_titlebar_right_iv_a to the new-order screen and the other
        // right-side ids to search.
        if (Utils.funs("product:Inventory:allot:add")) {
            xTitleBar.setActionbarRightImages(R.mipmap.tianjia, R.mipmap.suosou_da, -1);
        } else {
            setXTitleBar_RightImage(R.mipmap.suosou_da);
        }


        // 90 * 24 * 60 * 60 = 7,776,000 still fits in an int. The trailing 1000l turns the final
        // product into the long 7,776,000,000 ms (90 days), so minDate is the date 90 days before
        // today.
        String minDate = XDateUtils.getStringOfDate(new Date(System.currentTimeMillis() - 90 * 24 * 60 * 60 * 1000l), "yyyy-MM-dd");
        String maxDate = XDateUtils.getStringOfCurrent("yyyy-MM-dd");
        // Builds a one-element filter list by hand: a single-choice Date filter on o.CreateDate
        // labelled minDate~maxDate, plus a custom range item bounded by the same two dates.
        String searchJson = "[{\"current\":{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"" + minDate + "~" + maxDate + "\"," +
                "\"itemValue\":\"ALL\",\"maxValue\":\"\",\"minValue\":\"\"},\"dataType\":\"Date\",\"isLikeSearch\":\"N\",\"isSingle\":\"Y\"," +
                "\"items\":[{\"isCustom\":\"Y\",\"isRange\":\"Y\",\"itemName\":\"自定义\",\"itemValue\":\"\",\"maxValue\":" + maxDate + ",\"minValue\":" + minDate + "}]," +
                "\"pageIndex\":1,\"pageSize\":20,\"sword\":\"\",\"totalPage\":1,\"typeCode\":\"o.CreateDate\",\"typeName\":\"时间\"}]";
        // These become the starting searchBeans, so the first page is limited to the last 90 days
        // until the user filters or re-sorts.
        searchBeans = XJsonUtils.jsonToListX(searchJson, FilterBean.class);


        // Pull-to-refresh drops the search keyword but keeps the filters and the sort order.
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                keyword = null;
                restartToGetFristPage();
            }
        });


        View topview = api.getView(activity, R.layout.layout_fragment_head);
        // The activity handles the filter click itself; the common_filter id is matched in
        // onClick.
        topview.findViewById(R.id.common_filter).setOnClickListener(this);

        tv_desc_news = (TextView) topview.findViewById(R.id.tv_desc_news);
        filter_text = (TextView) topview.findViewById(R.id.filter_text);
        tv_order_by_txt = (TextView) topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = (ImageView) topview.findViewById(R.id.iv_order_by_img);
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);

        tv_desc_news.setOnClickListener(this);
        tv_desc_price.setOnClickListener(this);

        // The header spans the full width of the top bar and is 48 dp tall.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48)));
        layout_topbar.addView(topview);
    }

    TextView tv_desc_news, filter_text, tv_order_by_txt;
    ImageView iv_order_by_img;
    View tv_desc_price;

    /**
     * Shared with the adapter by reference; updateOfPage and the receiver change it in place.
     */
    List<AllotOrderItemBean> list = new ArrayList<>();
    /**
     * Sent with every page request and passed to the filter screen. It is cleared whenever a sort
     * header is tapped.
     */
    List<FilterBean> searchBeans = new ArrayList<>();
    /**
     * Null means no keyword search. It is set from the search screen's result and cleared on
     * pull-to-refresh.
     */
    String keyword;
    /**
     * Together with orderField this is the current sort, which starts as newest first.
     */
    private String orderSort = "desc";
    private String orderField = "newOrder";

    /**
     * Requests one page using the current sort, filters and keyword. On success, page 1 replaces
     * the rows and later pages are appended.
     */
    @Override
    public void updateOfPage(int updatePage) {
        apii.diaoboOrderList(activity,
                updatePage,
                orderField,
                orderSort,
                searchBeans,
                keyword,
                new XResponseListener2<AllotOrderIndexResponse>() {
                    @Override
                    public void succeed(AllotOrderIndexResponse response, Map<String, String> data) {
                        setSwipeRefreshLayoutIsRefreshing(false);
                        // The page index and count are taken from the server response, not from
                        // updatePage.
                        PageIndex = response.PageIndex;
                        PageCount = response.PageCount;
                        // A first-page response replaces the rows, so a reload after a sort or
                        // filter change shows only the new results. A page-2 response appends its
                        // orders after page 1's.
                        if (PageIndex == 1) list.clear();

                        List<AllotOrderItemBean> datas = response.DataLine;
                        // A page with no DataLine adds nothing but still refreshes the adapter.
                        if (datas != null) {
                            list.addAll(datas);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failed(String code, String msg) {
                        // On failure the spinner stops and the rows stay as they were.
                        setSwipeRefreshLayoutIsRefreshing(false);
                        toast(msg);
                    }
                }
        );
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                AllotOrderItemBean item = list.get(position);
                holder.setTextView(R.id.tv_titleName, item.orderNo);
                holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                holder.setTextView(R.id.tv_orderStatus, item.statusName);
                // apii maps the status name to a colour string, and Color.parseColor turns it into
                // the text colour.
                String color = apii.getStatusColor(item.statusName);
                holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(color));
                // All seven detail rows are set visible and every label and value is rebound,
                // because the row layout is shared and recycled.
                holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                holder.setVisibility(R.id.layout_line4, View.VISIBLE);
                holder.setVisibility(R.id.layout_line5, View.VISIBLE);
                holder.setVisibility(R.id.layout_line6, View.VISIBLE);
                holder.setVisibility(R.id.layout_line7, View.VISIBLE);
                holder.setTextView(R.id.tv_line_key1, "订单类型");
                holder.setTextView(R.id.tv_line_key2, "从仓库");
                holder.setTextView(R.id.tv_line_key3, "到仓库");
                holder.setTextView(R.id.tv_line_key4, "商品数量");
                holder.setTextView(R.id.tv_line_key5, "到货日期");
                holder.setTextView(R.id.tv_line_key6, "创建人");
                holder.setTextView(R.id.tv_line_key7, "创建时间");
                holder.setTextView(R.id.tv_line_value1, item.allotType);
                holder.setTextView(R.id.tv_line_value2, item.getOutWhsName());
                holder.setTextView(R.id.tv_line_value3, item.getInWhsName());
                holder.setTextView(R.id.tv_line_value4, XNumberUtils.formatDoubleX(item.totalQuantity));
                // A null or empty arrival date shows 无 instead of a blank.
                holder.setTextView(R.id.tv_line_value5, TextUtils.isEmpty(item.arrivedDate) ? "无" : item.arrivedDate);
                holder.setTextView(R.id.tv_line_value6, item.createName);
                holder.setTextView(R.id.tv_line_value7, item.createDate);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View parent, int position) {
                AllotOrderItemBean item = list.get(position);

                // Opens the detail screen for the tapped order and passes its id.
                startActivityWithAnim(AllotOrderDetailActivity.class, false, item.getOrderId());
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View parent, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onBackPressed() {
        // Back does not just close the list: it goes to NavActivity, the same as the left title
        // icon.
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:// 左图
                startActivityWithAnim(NavActivity.class, true);
                break;


            case R.id.x_titlebar_right_iv:// 右图
            case R.id.x_titlebar_right_iv_b:// 右2图
                // Opens the scan/search screen with request code 222 and the current keyword. Its
                // text comes back in onActivityResult as extra "0".
                api.startActivityForResultSerializable(activity, ScanXActivity.class, 222, "TAG_OrderList_diaobo", keyword);
                break;


            case R.id.x_titlebar_right_iv_a:// 右3图
                // Opens the new-order screen with "allotOrder" as its argument; it is not started
                // for a result.
                api.startActivitySerializable(activity, NewDiaoboOrderActivity.class, false, "allotOrder");
                break;

            case R.id.tv_desc_news:
                // Tapping the newest header while already on newOrder keeps the current sort. From
                // any other field it switches to newOrder desc.
                if (orderField == null || !orderField.equals("newOrder")) {
                    orderField = "newOrder";
                    orderSort = "desc";
                }
                topbarUI();  //改变图片
                // Re-sorting drops every filter, including the default 90-day date range, before
                // reloading from page one.
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.tv_desc_price:
                // The amount header toggles: the first tap sets amount desc, the next sets amount
                // asc, then desc again.
                if (orderField != null && orderField.equals("amount")) {
                    if (orderSort != null && orderSort.equals("desc")) {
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

            case R.id.common_filter:
                // Opens the filter screen with the current filters; its result comes back under
                // request code 303.
                startActivityForResult(FilterActivity.createIntent(activity, "allotOrder", searchBeans), 303);
                break;
        }
    }

    /**
     * Highlights the active sort header in dark grey and greys the other one. The filter label is
     * greyed in both branches, which matches the filters being cleared. Only the amount sort shows
     * an asc or desc arrow; newOrder always shows the default icon.
     */
    private void topbarUI() {
        if (orderField != null && orderField.equals("newOrder")) {
            tv_desc_news.setTextColor(Color.parseColor("#333333"));
            tv_order_by_txt.setTextColor(Color.parseColor("#666666"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            iv_order_by_img.setImageResource(R.mipmap.desc_default);
        } else if (orderField != null && orderField.equals("amount")) {
            tv_desc_news.setTextColor(Color.parseColor("#666666"));
            tv_order_by_txt.setTextColor(Color.parseColor("#333333"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            if (orderSort != null && orderSort.equals("desc")) {
                iv_order_by_img.setImageResource(R.mipmap.desc_desc);
            } else {
                iv_order_by_img.setImageResource(R.mipmap.desc_asc);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and leave all state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 303) {
                // The filter screen returns the full filter list as JSON in extra "item". That
                // list replaces the current filters rather than being added to them.
                searchBeans.clear();
                String json = data.getStringExtra("item");
                List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
                searchBeans.addAll(newFilters);
                // The filter label turns blue only while at least one filter is set.
                filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
                restartToGetFristPage();
            } else if (requestCode == 222) {
                // The returned text becomes the keyword for every following page until
                // pull-to-refresh clears it.
                keyword = data.getStringExtra("0");
                restartToGetFristPage();
            } else {
                // Any other successful result simply reloads from page one.
                restartToGetFristPage();
            }
        }
    }


    @Override
    public void onDestroy() {
        // Unregisters the receiver before the base class tears down, pairing with the registration
        // in initializeView.
        unregisterReceiver();
        super.onDestroy();
    }


    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_diaoboOrder_list);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * Reacts to the list-update action, where extra "0" is an order id and extra "1" its new
     * status name.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(App.BroadcastReceiver_Action_Update_diaoboOrder_list)) {
                String orderId = intent.getStringExtra("0");
                String orderStatusName = intent.getStringExtra("1");
                // With no id there is no row to match, so the whole list reloads.
                if (TextUtils.isEmpty(orderId)) {
                    restartToGetFristPage();
                    return;
                }

                // A linear scan stops at the first order with that id and updates its status in
                // place, without a network call. If the id belongs to an order already in the
                // loaded pages, only that row's status text and colour change.
                boolean isHas = false;
                for (AllotOrderItemBean iitem : list) {
                    if (iitem.orderId.equals(orderId)) {
                        isHas = true;
                        iitem.statusName = orderStatusName;
                        break;
                    }
                }
                if (isHas) {
                    adapter.notifyDataSetChanged();
                } else {
                    // If the id is not among the loaded rows, the list reloads from page one so
                    // that order can appear.
                    restartToGetFristPage();
                }
            }
        }
    };
}
