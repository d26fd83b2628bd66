/*
 * Shows a paged, sortable and filterable list of pending-checkout orders on top of
 * XBasePageListActivity. initializeView builds a header strip with "latest" and "amount" sort
 * toggles and a filter button, then fills searchBeans from the built-in JSON defaults.
 * updateOfPage sends orderField, orderSort and searchBeans to apii.pOrderList and merges each
 * returned page into list, which the adapter renders. The sort taps and the filter result change
 * that shared state, update the header look through topbarUI and reload from page one with
 * restartToGetFristPage. Tapping a row opens that order's detail screen, and back returns to
 * NavActivity.
 */
package com.talvonia.tryshopping.x_ui.order_pending;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.OrderItemBean;
import com.talvonia.tryshopping.entity.response.order.PendOrderIndexResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.order.PendOrderDetailActivity;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 挂单收银
 */

public class POrderListActivity extends XBasePageListActivity {
    /**
     * Header views looked up in initializeView; onClick and topbarUI use them, so they are only
     * usable once initializeView has run.
     */
    View tv_desc_price;
    TextView tv_desc_news;
    TextView filter_text;
    TextView tv_order_by_txt;
    ImageView iv_order_by_img;

    /**
     * Backing list shared with the adapter: updateOfPage replaces it on page 1 and appends to it
     * on later pages, and the row callbacks index it by position.
     */
    List<OrderItemBean> list = new ArrayList<>();

    /**
     * Default filter set, a JSON array of two FilterBean entries keyed by typeCode o.OrderStatus
     * and o.take_status; it is parsed into searchBeans at start and again on each "latest" tap.
     */
    String seachbeanJson = "[{\"current\":{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"未收银\",\"itemValue\":\"ALL\",\"maxValue\":\"\",\"minValue\":\"\"},\"dataType\":\"String\",\"isLikeSearch\":\"N\",\"isSingle\":\"Y\",\"items\":[{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"未收银\",\"itemValue\":\"NP\",\"maxValue\":\"\",\"minValue\":\"\"}],\"pageIndex\":1,\"pageSize\":20,\"sword\":\"\",\"totalPage\":1,\"typeCode\":\"o.OrderStatus\",\"typeName\":\"挂单状态\"},{\"current\":{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"否\",\"itemValue\":\"ALL\",\"maxValue\":\"\",\"minValue\":\"\"},\"dataType\":\"Number\",\"isLikeSearch\":\"N\",\"isSingle\":\"N\",\"items\":[{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"否\",\"itemValue\":\"0\",\"maxValue\":\"\",\"minValue\":\"\"}],\"pageIndex\":1,\"pageSize\":20,\"sword\":\"\",\"totalPage\":1,\"typeCode\":\"o.take_status\",\"typeName\":\"是否已取单\"}]";
    /**
     * Filters sent with every request and handed to FilterActivity; initializeView, the sort taps
     * and the filter result replace the whole list rather than merging into it.
     */
    List<FilterBean> searchBeans = new ArrayList<>();

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("挂单收银");

        // The header is built once, sized to full width and 48dp high, and added to layout_topbar;
        // its filter, latest and amount views send their clicks to onClick.
        View topview = api.getView(activity, R.layout.layout_fragment_head);
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        tv_desc_news = (TextView) topview.findViewById(R.id.tv_desc_news);
        filter_text = (TextView) topview.findViewById(R.id.filter_text);
        tv_order_by_txt = (TextView) topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = (ImageView) topview.findViewById(R.id.iv_order_by_img);
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);

        tv_desc_news.setOnClickListener(this);
        tv_desc_price.setOnClickListener(this);

        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48.0F)));
        layout_topbar.addView(topview);

        {
            // Clearing first keeps the defaults from being added twice if initializeView runs
            // again.
            searchBeans.clear();

            L.sdk("------------" + seachbeanJson);

            List<FilterBean> filterList_weishouyin = XJsonUtils.jsonToListX(seachbeanJson, FilterBean.class);
            searchBeans.addAll(filterList_weishouyin);
        }
    }

    /**
     * Sort state sent with each request: orderField is newOrder or amount, and orderSort is desc
     * or asc. The screen starts with newest first.
     */
    private String orderSort = "desc";//排序方式 asc或desc
    private String orderField = "newOrder";

    @Override
    public void updateOfPage(int RefreshOrLoadType) {
        // RefreshOrLoadType comes from the base class; the page position used afterwards is the
        // PageIndex and PageCount this response writes back.
        apii.pOrderList(activity, RefreshOrLoadType, orderField, orderSort, searchBeans,
                new XResponseListener2<PendOrderIndexResponse>() {
                    @Override
                    public void succeed(PendOrderIndexResponse entity, Map<String, String> header) {
                        setSwipeRefreshLayoutIsRefreshing(false);

                        // Stores the server's page position in the base class's paging fields.
                        PageIndex = entity.PageIndex;
                        PageCount = entity.PageCount;

                        // Page 1 means a fresh load, so old rows are dropped; later pages are
                        // appended. A null DataLine adds nothing but still notifies the adapter.
                        if (PageIndex == 1) {
                            list.clear();
                        }

                        List<OrderItemBean> DataLine = entity.DataLine;
                        if (DataLine != null) {
                            list.addAll(DataLine);
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failed(String ErrorCode, String ErrorInfo) {
                        // The refresh spinner is stopped on failure too, and the rows already
                        // shown are kept.
                        setSwipeRefreshLayoutIsRefreshing(false);
                        toast(ErrorInfo);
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
        // Every row uses the shared common-module layout with five key/value lines; the third
        // argument is passed as null.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                // Passes the tapped row's order id to PendOrderDetailActivity.
                OrderItemBean bean = list.get(position);
                startActivityWithAnim(PendOrderDetailActivity.class, false, bean.getOrderId());
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder h, int position) {
                OrderItemBean bean = list.get(position);

                h.setTextView(R.id.tv_titleName, bean.orderNo);
                h.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                h.setTextView(R.id.tv_orderStatus, bean.orderStatusName);
                // The colour is looked up from the same status name shown in the badge, then
                // parsed as a colour string.
                String statusColor = apii.getStatusColor(bean.orderStatusName);
                h.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(statusColor));

                // All five lines are switched on at every bind instead of relying on the layout's
                // default visibility.
                h.setVisibility(R.id.layout_line1, View.VISIBLE);
                h.setVisibility(R.id.layout_line2, View.VISIBLE);
                h.setVisibility(R.id.layout_line3, View.VISIBLE);
                h.setVisibility(R.id.layout_line4, View.VISIBLE);
                h.setVisibility(R.id.layout_line5, View.VISIBLE);

                h.setTextView(R.id.tv_line_key1, "订单类型");
                h.setTextView(R.id.tv_line_key2, "会员");
                h.setTextView(R.id.tv_line_key3, "实收金额");
                h.setTextView(R.id.tv_line_key4, "创建人");
                h.setTextView(R.id.tv_line_key5, "创建时间");

                h.setTextView(R.id.tv_line_value1, bean.docTypeName);
                h.setTextView(R.id.tv_line_value2, bean.memberName);
                // Concatenating with an empty string turns the amount into text as it is, with no
                // currency formatting.
                h.setTextView(R.id.tv_line_value3, bean.realMoney+"");
                h.setTextView(R.id.tv_line_value4, bean.source);
                h.setTextView(R.id.tv_line_value5, bean.orderDate);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are registered through this hook; header clicks are wired by hand in
        // initializeView.
        return new int[0];
    }

    @Override
    public void onBackPressed() {
        // Back goes to NavActivity through startActivityWithAnim, the same as the title-bar left
        // icon, instead of the default back behaviour.
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;
            case R.id.common_filter://更多筛选
                // Sends the current filters under the pendOrder key; request code 303 is matched
                // in onActivityResult, which reads the chosen filters back.
                startActivityForResult(FilterActivity.createIntent(activity, "pendOrder", searchBeans), 303);
                break;
            case R.id.tv_desc_news://最新
                // Tapping "latest" while already sorting by latest still updates the UI, resets the
                // filters and reloads.
                if (orderField == null || !orderField.equals("newOrder")) {
                    orderField = "newOrder";
                    orderSort = "desc";
                }
                topbarUI();
                searchBeans.clear();
                List<FilterBean> filterList_weishouyin = XJsonUtils.jsonToListX(seachbeanJson, FilterBean.class);
                searchBeans.addAll(filterList_weishouyin);
                restartToGetFristPage();
                break;
            case R.id.tv_desc_price://金额
                // Tapping amount again only flips the direction. Example: starting from newOrder,
                // the first tap gives amount/desc, the second amount/asc and the third
                // amount/desc.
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
                // Unlike the latest tap, this empties searchBeans without reloading the defaults,
                // so the amount-sorted list is requested with no filters.
                searchBeans.clear();
                restartToGetFristPage();
                break;
            default:
                break;
        }
    }

    /**
     * Recolours the header to match orderField: the active label gets the darker #333333, the
     * other gets #666666, and the arrow shows the default, desc or asc icon. The filter label is
     * always greyed here.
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
        // Any result other than OK leaves the state as it is and skips the reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == 303) {
                searchBeans.clear();
                // The filter screen returns its choice as a JSON string under the item key, which
                // is parsed back into FilterBean objects.
                String stringExtra = data.getStringExtra("item");
                List<FilterBean> filterList = XJsonUtils.jsonToListX(stringExtra, FilterBean.class);
                searchBeans.addAll(filterList);
                // Highlights the filter label while a custom filter is active, else greys it. topbarUI
                // resets it to grey on the next sort change.
                filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
                restartToGetFristPage();
            } else {
                // An OK result for any other request code just reloads page one with the current
                // state.
                restartToGetFristPage();
            }
        }
    }
}
