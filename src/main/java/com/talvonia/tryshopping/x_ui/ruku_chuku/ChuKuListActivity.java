/*
 * Lists outgoing stock orders page by page, with sort tabs and a filter screen above the list.
 * updateOfPage sends the shared orderField, orderSort and searchBeans with each page request. Page
 * 1 replaces the list and later pages are appended to it. Sort taps and filter results change
 * those three fields and then restart from the first page. A broadcast receiver, registered in
 * initializeView and released in onDestroy, either patches one row's status in place or triggers a
 * full reload. Back and the title bar's left icon both return to NavActivity.
 */
package com.talvonia.tryshopping.x_ui.ruku_chuku;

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

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.stock.OutStorageBean;
import com.talvonia.tryshopping.entity.response.stock.OutStorageResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.Utils;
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

public class ChuKuListActivity extends XBasePageListActivity {
    /**
     * Backing list for the adapter, also read and changed by updateOfPage and the broadcast
     * receiver.
     */
    List<OutStorageBean> list = new ArrayList<>();
    //筛选
    List<FilterBean> searchBeans = new ArrayList<>();
    /**
     * Starts as newest-first. The code only ever sets the pairs "newWhsOut"/"desc",
     * "amount"/"desc" and "amount"/"asc".
     */
    private String orderSort = "desc";
    private String orderField = "newWhsOut";

    TextView tv_desc_news, filter_text, tv_order_by_txt;
    ImageView iv_order_by_img;
    View tv_desc_price;

    @Override
    public void initializeView() {
        registerBroadcastReceiver();

        setXTitleBar_CenterText("商品出库");

        // The add icon is shown only when Utils.funs accepts this permission key, so without it
        // there is no right title-bar image to click.
        if (Utils.funs("product:Inventory:whsOut:add")) {
            setXTitleBar_RightImage(R.mipmap.tianjia);
        }

        View topview = api.getView(activity, R.layout.layout_fragment_head);
        (topview.findViewById(R.id.common_filter)).setOnClickListener(this);
        tv_desc_news = (TextView) topview.findViewById(R.id.tv_desc_news);
        filter_text = (TextView) topview.findViewById(R.id.filter_text);
        tv_order_by_txt = (TextView) topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = (ImageView) topview.findViewById(R.id.iv_order_by_img);
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);

        tv_desc_news.setOnClickListener(this);
        tv_desc_price.setOnClickListener(this);
        // The header is given a fixed 48dp height, converted to pixels, before it is added to
        // layout_topbar.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48.0F)));
        layout_topbar.addView(topview);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, not just the first start.
        apii.resetDefaultShouYinOrderType();
    }

    @Override
    public void updateOfPage(int pageIndex) {
        // The request uses whatever sort and filter state is current at call time, so those fields
        // must be set before restartToGetFristPage is called.
        apii.chukuOrderList(activity, pageIndex, orderField, orderSort, searchBeans, new XResponseListener2<OutStorageResponse>() {
            @Override
            public void succeed(OutStorageResponse response, Map<String, String> map) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // Paging fields come from the server's answer rather than from pageIndex, so a
                // response for page 1 always clears the list, whichever page was asked for.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                if (PageIndex == 1) {
                    list.clear();
                }
                List<OutStorageBean> datalist = response.DataLine;
                // A null DataLine appends nothing, but the adapter is still notified.
                if (datalist != null)
                    list.addAll(datalist);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String key, String info) {
                // On failure the list keeps its current rows; only the refresh spinner is stopped
                // and the message is shown.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(info);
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
                OutStorageBean item = list.get(position);
                holder.setTextView(R.id.tv_titleName, item.whsOutNo);
                holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                holder.setTextView(R.id.tv_orderStatus, item.whsOutStatusName);
                // The status text colour comes from apii's lookup by status name, as a string that
                // Color.parseColor turns into a colour.
                String orderStatusColor = apii.getStatusColor(item.whsOutStatusName);
                holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));

                holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                holder.setVisibility(R.id.layout_line4, View.VISIBLE);
                holder.setTextView(R.id.tv_line_key1, "订单类型");
                holder.setTextView(R.id.tv_line_key2, "商品数量");
                holder.setTextView(R.id.tv_line_key3, "创建人");
                holder.setTextView(R.id.tv_line_key4, "创建时间");

                holder.setTextView(R.id.tv_line_value1, item.whsOutTypeName);
                holder.setTextView(R.id.tv_line_value2, XNumberUtils.formatDoubleX(item.totalQuantity));
                holder.setTextView(R.id.tv_line_value3, item.createName);
                holder.setTextView(R.id.tv_line_value4, item.whsOutDate);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                OutStorageBean item = list.get(position);
                // The detail screen gets the "outStorage" mode and the order id; this list is not
                // finished, so back returns here.
                api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "outStorage", item.getWhsOutId());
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

    @Override
    public void onBackPressed() {
        // Back does not simply pop the screen: it starts NavActivity with animation and finishes
        // this activity, the same as the title bar's left icon.
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;
            case R.id.x_titlebar_right_iv:
                startActivityWithAnim(NewRukuChukuYaohuoActivity.class, false, "outStorage");
                break;
            case R.id.common_filter:
                // Request code 303 is the one onActivityResult checks. The current filters are
                // passed along with the "whsOut" key.
                startActivityForResult(FilterActivity.createIntent(activity, "whsOut", searchBeans), 303);
                break;
            case R.id.tv_desc_news:
                // Tapping "newest" while already sorted by newest keeps the sort as it is. In
                // either case the filters are cleared and the list reloads from page 1. topbarUI
                // also greys filter_text, which matches the now-empty searchBeans.
                if (orderField == null || !orderField.equals("newWhsOut")) {
                    orderField = "newWhsOut";
                    orderSort = "desc";
                }
                topbarUI();
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.tv_desc_price:
                // The first tap on amount sorts descending, and each later tap flips the
                // direction. For example: newest, then amount desc, then amount asc, then amount
                // desc.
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
        }
    }

    /**
     * Only recolours tabs for the two known fields. tv_order_by_txt is greyed for "newest" and
     * highlighted for amount.
     */
    private void topbarUI() {
        // For newest, the arrow uses desc_default whatever orderSort holds; only the amount sort
        // shows a direction.
        if (orderField != null && orderField.equals("newWhsOut")) {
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
        // Only a successful result for request 303 is handled. The returned filters replace the
        // old ones rather than merging with them, and the sort field is left unchanged.
        // filter_text turns blue when any filter is set and grey when none is.
        if (resultCode == RESULT_OK && requestCode == 303) {
            this.searchBeans.clear();
            String item = data.getStringExtra("item");
            List<FilterBean> newFilters = XJsonUtils.jsonToListX(item, FilterBean.class);
            searchBeans.addAll(newFilters);
            filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
            restartToGetFristPage();
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver();
        super.onDestroy();
    }


    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Extra "0" carries the order id and "1" the new status name; "2" is read but its
            // value is not used.
            if (action.equals(App.BroadcastReceiver_Action_Update_chukuOrder_list)) {
                String whsid = intent.getStringExtra("0");
                String status = intent.getStringExtra("1");
                intent.getStringExtra("2");
                // With an id, the first row whose whsOutId matches gets the new status name, and
                // the list is redrawn even if nothing matched. Without an id, the whole list
                // reloads from page 1.
                if (!TextUtils.isEmpty(whsid)) {
                    for (OutStorageBean iitem : list) {
                        if (iitem.whsOutId.equals(whsid)) {
                            iitem.whsOutStatusName = status;
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    restartToGetFristPage();
                }
            }
        }
    };


    /**
     * Called from initializeView and paired with unregisterReceiver in onDestroy, so the receiver
     * lives exactly as long as this activity.
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_chukuOrder_list);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
