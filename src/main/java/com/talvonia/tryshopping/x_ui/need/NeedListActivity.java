/*
 * Shows a paged list of need orders that the server sorts and filters, and keeps it in step with
 * the user's sort and filter choices. initializeView builds a header bar with "newest", "amount"
 * and filter controls. Each control changes orderField, orderSort or searchBeans and then calls
 * restartToGetFristPage. updateOfPage sends the current page, sort and filters, and its response
 * fills list, which the adapter renders. A broadcast receiver is registered during setup and
 * unregistered in onDestroy; when another screen sends the matching action, the list reloads from
 * the first page.
 */
package com.talvonia.tryshopping.x_ui.need;

import android.app.Activity;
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
import com.talvonia.tryshopping.entity.model.need.NeedBean;
import com.talvonia.tryshopping.entity.response.need.NeedListResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.ruku_chuku.NewRukuChukuYaohuoActivity;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 要货单列表
 */
public class NeedListActivity extends XBasePageListActivity {

    /**
     * Rows shown by the adapter; the response for page 1 replaces the contents and later pages are
     * appended.
     */
    List<NeedBean> list = new ArrayList<>();
    /**
     * Filter criteria sent with every page request. They are filled from the FilterActivity
     * result, handed back to FilterActivity so it can show the current choices, and cleared
     * whenever a sort control is tapped.
     */
    List<FilterBean> searchBeans = new ArrayList<>();
    TextView tv_desc_news;
    View tv_desc_price;
    TextView filter_text;
    TextView tv_order_by_txt;
    ImageView iv_order_by_img;

    /**
     * Only toggled while orderField is "amount"; selecting "newOrder" always resets it to "desc".
     */
    private String orderSort = "desc"; // asc desc
    private String orderField = "newOrder";// newOrder -->最新 // amount


    @Override
    public void initializeView() {
        setXTitleBar_CenterText("要货订单");

        registerBroadcastReceiver();

        // The add button appears only with this permission; its click is handled as
        // x_titlebar_right_iv in onClick.
        if (Utils.funs("product:Inventory:need:add")) {
            setXTitleBar_RightImage(R.mipmap.tianjia);
        }

        // The header's clicks go to this activity's onClick, since getOnClickListenerViewIds
        // returns no ids.
        View topview = api.getView(activity, R.layout.layout_fragment_head);
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        tv_desc_news = (TextView) topview.findViewById(R.id.tv_desc_news);
        filter_text = (TextView) topview.findViewById(R.id.filter_text);
        tv_order_by_txt = (TextView) topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = (ImageView) topview.findViewById(R.id.iv_order_by_img);
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);
        tv_desc_news.setOnClickListener(this);
        tv_desc_price.setOnClickListener(this);
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48)));
        layout_topbar.addView(topview);

    }

    @Override
    public void updateOfPage(int currPageIndex) {
        // Each call sends the requested page together with the current sort field, sort direction
        // and filters, so a page fetched after a sort change uses the new order.
        apii.needOrderList(activity, currPageIndex, orderField, orderSort, searchBeans, new XResponseListener2<NeedListResponse>() {
            @Override
            public void succeed(NeedListResponse response, Map<String, String> header) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // Paging state is taken from the response rather than from currPageIndex, so the
                // next page follows what the server actually returned.
                PageIndex = response.PageIndex;// 当前请求成功后的页码（提供给页面使用）
                PageCount = response.PageCount;// 总页码（提供给页面使用）

                // Example: a refresh returns PageIndex 1, so old rows are dropped before the new
                // ones are added; PageIndex 2 keeps page 1's rows and appends to them.
                if (PageIndex == 1) {//第一页
                    list.clear();
                }
                // A null DataLine adds nothing but the adapter is still notified, so a first page
                // with no data shows an empty list.
                if (response.DataLine != null) {
                    list.addAll(response.DataLine);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String code, String msg) {
                // On failure the rows already loaded stay as they were and only the message is
                // shown.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                NeedBean bean = list.get(position);

                holder.setTextView(R.id.tv_titleName, bean.needNo);

                holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                holder.setTextView(R.id.tv_orderStatus, bean.needStatusName);
                // The returned string must be a colour that Color.parseColor accepts, such as
                // "#RRGGBB", or parseColor throws.
                String color = apii.getStatusColor(bean.needStatusName);
                holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(color));

                // The item layout is shared, so every bind explicitly shows all four key/value
                // rows this list uses.
                holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                holder.setVisibility(R.id.layout_line4, View.VISIBLE);

                holder.setTextView(R.id.tv_line_key1, "订单类型");
                holder.setTextView(R.id.tv_line_key2, "商品数量");
                holder.setTextView(R.id.tv_line_key3, "创建人");
                holder.setTextView(R.id.tv_line_key4, "创建时间");

                holder.setTextView(R.id.tv_line_value1, bean.nTypeName);
                holder.setTextView(R.id.tv_line_value2, XNumberUtils.formatDoubleX(bean.totalQuantity));
                holder.setTextView(R.id.tv_line_value3, bean.createName);
                holder.setTextView(R.id.tv_line_value4, bean.createDate);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                NeedBean bean = list.get(position);
                // Opens the detail screen for the tapped row, passing its need id.
                startActivityWithAnim(NeedDetailActivity.class, false, bean.getNeedId());
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Returns no ids because the header listeners are attached directly in initializeView.
        return new int[]{};
    }

    /**
     * Back goes to NavActivity instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;

            case R.id.x_titlebar_right_iv:
                startActivityWithAnim(NewRukuChukuYaohuoActivity.class, false, "TAG_Add_New_Need");
                break;

            case R.id.common_filter:
                // Request code 303 is matched in onActivityResult; the current searchBeans are
                // passed so the filter screen starts from them.
                startActivityForResult(FilterActivity.createIntent(activity, "needOrder", searchBeans), 303);
                break;

            case R.id.tv_desc_news:
                // Selecting "newest" always sorts descending; a repeat tap keeps that order but
                // still clears the filters and reloads.
                if (orderField == null || !orderField.equals("newOrder")) {
                    orderField = "newOrder";
                    orderSort = "desc";
                }
                topbarUI();
                searchBeans.clear();
                restartToGetFristPage();
                break;

            case R.id.tv_desc_price:
                // Cycles the amount sort. The first tap gives amount/desc, the second gives asc
                // and the third gives desc again. Switching from "newest" always starts at desc.
                if (orderField == null || !orderField.equals("amount")) {
                    orderField = "amount";
                    orderSort = "desc";
                } else {
                    if (orderSort == null || !orderSort.equals("desc")) {
                        orderSort = "desc";
                    } else {
                        orderSort = "asc";
                    }
                }
                topbarUI();
                // A sort change drops any active filters, which matches topbarUI greying the
                // filter label.
                searchBeans.clear();
                restartToGetFristPage();
                break;
        }
    }

    /**
     * Marks the active sort label #333333 and greys the others. For amount, the arrow image shows
     * the current direction; for newest, it shows the neutral image.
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
            if (orderSort == null || !orderSort.equals("desc")) {
                iv_order_by_img.setImageResource(R.mipmap.desc_asc);
            } else {
                iv_order_by_img.setImageResource(R.mipmap.desc_desc);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload. Other request codes, such as returning from the detail
        // or add screen, simply restart from page 1.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 303) {
                searchBeans.clear();
                // The filter screen must return an Intent whose "item" extra holds the filters as
                // a JSON list; the new list fully replaces the old one.
                String json = data.getStringExtra("item");
                List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
                searchBeans.addAll(newFilters);
                // Highlights the filter label while filters are active, and greys it when none is.
                filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));

                restartToGetFristPage();
            } else {
                //必须是刷新当前页面数据
                restartToGetFristPage();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initializeView, so the receiver no longer fires once the
        // activity is gone.
        unregisterReceiver();
        super.onDestroy();

    }


    //--------------------广播相关----------------------

    //广播接收动作
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The receiver is registered only for this action; a match reloads from the first
            // page.
            if (action.equals(App.BroadcastReceiver_Action_Update_yaohuoOrder_list)) {
                restartToGetFristPage();
            }
        }
    };

    //注册广播接收器
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_yaohuoOrder_list);
    }

    //销毁广播
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
