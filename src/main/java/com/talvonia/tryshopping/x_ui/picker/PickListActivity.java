/*
 * Shows a paged list of picking orders fetched from the server, under a header bar that offers a
 * filter screen and a newest-first sort. updateOfPage asks for one page with the current filter
 * conditions and merges the rows into the single list that the adapter draws: page 1 replaces the
 * list and later pages append to it. Filter results come back through onActivityResult under
 * request code 303. A broadcast, such as the one sent after a pick is submitted, reloads the list
 * from the first page. The receiver is registered in initializeView and unregistered in onDestroy.
 */
package com.talvonia.tryshopping.x_ui.picker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.stock.OutStorageBean;
import com.talvonia.tryshopping.entity.response.stock.OutStorageResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PickListActivity extends XBasePageListActivity {

    TextView filter_text, tv_order_by_txt;
    TextView tv_desc_news;
    ImageView iv_order_by_img;
    View tv_desc_price;
    /**
     * The adapter is built over this exact list instance, so rows must be cleared and added in
     * place; assigning a new list would leave the adapter drawing the old one.
     */
    List<OutStorageBean> list = new ArrayList<>();
    // 过滤条件
    List<FilterBean> searchBeans = new ArrayList<>();

    // 排序方式
    private String orderSort = "desc";
    // 排序关键字
    private String orderField = "newWhsIn";

    @Override
    public void initializeView() {
        // Registered as the view is built and released in onDestroy, so the list reloads on update
        // broadcasts only while this screen exists.
        registerBroadcastReceiver();
        setXTitleBar_CenterText("拣配订单");
        // The shared head layout also carries a price sort entry; hiding it leaves only the
        // newest-first sort and the filter.
        View topview = api.getView(activity, R.layout.layout_fragment_head);
        topview.findViewById(R.id.common_filter).setOnClickListener(this);

        tv_desc_news = topview.findViewById(R.id.tv_desc_news);
        filter_text = topview.findViewById(R.id.filter_text);
        tv_order_by_txt = topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = topview.findViewById(R.id.iv_order_by_img);

        tv_desc_price = topview.findViewById(R.id.tv_desc_price);
        tv_desc_price.setVisibility(View.GONE);

        tv_desc_news.setOnClickListener(this);

        // The header gets a fixed 48dp height and the full width before it is added to the top bar
        // container.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48f)));
        layout_topbar.addView(topview);

    }

    @Override
    public void updateOfPage(int PageIndex_Next) {
        // The current filter conditions go with every page request, so paging after a filter keeps
        // returning filtered rows.
        apii.pickOrderList(activity, PageIndex_Next, searchBeans, null, new XResponseListener2<OutStorageResponse>() {
            @Override
            public void succeed(OutStorageResponse response, Map<String, String> headers) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // Paging state is taken from the response rather than from the requested index, so
                // the inherited fields match what the server actually returned.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // For example, a reload after a filter returns PageIndex 1, so old rows are
                // dropped first; a following page 2 keeps them and appends.
                if (PageIndex == 1) {
                    list.clear();
                }
                List<OutStorageBean> DataLine = response.DataLine;
                // A null DataLine leaves the list as it is, but the adapter is still told to
                // redraw.
                if (DataLine != null)
                    list.addAll(DataLine);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String errorType, String errorInfo) {
                // The refresh spinner is stopped on the failure path as well, so a failed load
                // does not leave it running.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorInfo);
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
        // Rows come from the list that updateOfPage fills, with no footer layout passed.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int pos) {
                OutStorageBean iitem = list.get(pos);
                holder.setTextView(R.id.tv_titleName, iitem.whsNo);
                holder.setVisibility(R.id.tv_orderStatus,View.VISIBLE);
                holder.setTextView(R.id.tv_orderStatus, iitem.whsStatusName);
                // The colour string comes from the status name; Color.parseColor throws
                // IllegalArgumentException if that string is not a colour it can parse.
                String orderStatusColor = apii.getStatusColor(iitem.whsStatusName);
                holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));

                // All four key/value rows are set visible on every bind, so a recycled row view
                // never keeps a hidden line.
                holder.setVisibility(R.id.layout_line1,View.VISIBLE);
                holder.setVisibility(R.id.layout_line2,View.VISIBLE);
                holder.setVisibility(R.id.layout_line3,View.VISIBLE);
                holder.setVisibility(R.id.layout_line4,View.VISIBLE);

                holder.setTextView(R.id.tv_line_key1, "单据类型");
                holder.setTextView(R.id.tv_line_key2, "商品数量");
                holder.setTextView(R.id.tv_line_key3, "创建人");
                holder.setTextView(R.id.tv_line_key4, "创建时间");

                holder.setTextView(R.id.tv_line_value1, iitem.whsTypeName);
                holder.setTextView(R.id.tv_line_value2, XNumberUtils.formatDoubleX(iitem.totalQuantity));
                holder.setTextView(R.id.tv_line_value3, iitem.createName);
                holder.setTextView(R.id.tv_line_value4, iitem.whsDate);
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View v, int pos) {
                OutStorageBean iitem = list.get(pos);
                // Only the order's whsId is handed to the detail screen; the detail screen loads
                // the rest itself.
                api.startActivitySerializable(activity, PickDetailActivity.class, false, iitem.whsId);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View v, int pos) {

            }

        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    @Override
    public void onBackPressed() {
        // Back does not pop this screen but goes to NavActivity, the same call the title bar's
        // left icon makes.
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                // 回退页面
                startActivityWithAnim(NavActivity.class, true);
                break;
            case R.id.common_filter:
                // The current conditions are passed to the filter screen; 303 must match the check
                // in onActivityResult.
                startActivityForResult(FilterActivity.createIntent(activity, "whsOutPicking", "product", searchBeans), 303);
                break;
            case R.id.tv_desc_news:
                // Switching back to the newest-first sort resets the sort direction to descending
                // and recolours the top bar, which also greys the filter label that the reload
                // below clears.
                if (orderField == null || !orderField.equals("newWhsIn")) {
                    orderField = "newWhsIn";
                    orderSort = "desc";
                }
                topbarUI();
                // Choosing the newest-first sort also drops every filter condition before
                // reloading page 1.
                searchBeans.clear();
                restartToGetFristPage();
                break;
        }
    }

    private void topbarUI() {
        // The colours only change while the sort key is newWhsIn: the sort label goes dark and the
        // other label and the filter label go grey.
        if (orderField != null && orderField.equals("newWhsIn")) {
            tv_desc_news.setTextColor(Color.parseColor("#333333"));
            tv_order_by_txt.setTextColor(Color.parseColor("#666666"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            iv_order_by_img.setImageResource(R.mipmap.desc_default);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 筛选回调方法
        if (resultCode == RESULT_OK && requestCode == 303) {
            searchBeans.clear();
            // The "item" extra is a JSON array of FilterBean; because the old conditions were
            // cleared first, the result replaces them rather than adding to them.
            String json = data.getStringExtra("item");
            List<FilterBean> newFiters = XJsonUtils.jsonToListX(json, FilterBean.class);
            searchBeans.addAll(newFiters);
            // The filter label turns blue while filter conditions are applied, grey when none are.
            filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
            // 加载数据
            restartToGetFristPage();
        }
    }

    /**
     * Any broadcast with the pick-list update action reloads from the first page, whatever extras
     * it carries.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 收到广播的动作标记
            String action = intent.getAction();
            // 更新拣配订单列表的广播
            if (action.equals(App.BroadcastReceiver_Action_Update_pickOrder_list)) {
                intent.getStringExtra("0");
                intent.getStringExtra("1");
                intent.getStringExtra("2");
                restartToGetFristPage();
            }
        }
    };

    @Override
    public void onDestroy() {
        // The receiver is released before the base class tears the activity down.
        unregisterReceiver();
        super.onDestroy();
    }

    public void registerBroadcastReceiver() {
        // 注册广播
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_pickOrder_list);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
