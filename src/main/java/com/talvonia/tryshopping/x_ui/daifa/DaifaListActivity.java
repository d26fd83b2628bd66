/*
 * Shows a paged list of daifa orders in the RecyclerView supplied by XBasePageListActivity, with a
 * header bar that holds a newest-first sort button and a filter button. Each page is fetched
 * through apii.daifaOrderList with the current searchBeans. A page with index 1 replaces the list,
 * any other page is appended, and then the adapter is refreshed. Filters picked in FilterActivity
 * come back through onActivityResult with request code 303, replace searchBeans and reload from
 * the first page. An update broadcast also reloads from the first page; its receiver is registered
 * in initializeView and unregistered in onDestroy.
 */
package com.talvonia.tryshopping.x_ui.daifa;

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
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Bean_Content_daifaList;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Bean_Data_daifaList;
import com.talvonia.tryshopping.xsdkoperation.bean.daifa.Response_daifaList;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DaifaListActivity extends XBasePageListActivity {
    /**
     * Backing data for the adapter, filled by updateOfPage; the adapter holds this same instance,
     * so it must be changed in place, never reassigned.
     */
    List<Bean_Content_daifaList> list = new ArrayList<>();
    /**
     * Current filters, passed both to FilterActivity and to every page request; cleared when the
     * newest button is pressed.
     */
    List<FilterBean> searchBeans = new ArrayList<>();

    /**
     * Sort state; it is read only by onClick and topbarUI, which use it to decide the header
     * colours.
     */
    private String orderSort = "desc";
    private String orderField = "newWhsIn";
    TextView tv_desc_news, filter_text, tv_order_by_txt;
    ImageView iv_order_by_img;
    View tv_desc_price;


    @Override
    public void initializeView() {
        // Registered here and released in onDestroy, so the receiver lives exactly as long as this
        // screen.
        registerBroadcastReceiver();
        setXTitleBar_CenterText("代发订单");

        // The header is inflated by hand and added to layout_topbar at 48dp high; clicks on its
        // two buttons are routed to onClick.
        View topView = api.getView(activity, R.layout.layout_fragment_head);
        topView.findViewById(R.id.common_filter).setOnClickListener(this);

        tv_desc_news = topView.findViewById(R.id.tv_desc_news);
        filter_text = topView.findViewById(R.id.filter_text);
        tv_order_by_txt = topView.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = topView.findViewById(R.id.iv_order_by_img);
        tv_desc_price = topView.findViewById(R.id.tv_desc_price);

        // The price sort from the shared header layout is not offered on this screen.
        tv_desc_price.setVisibility(View.GONE);

        tv_desc_news.setOnClickListener(this);
        topView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48.0F)));
        layout_topbar.addView(topView);
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        // A zero height and a null colour for the divider between rows.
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
                Bean_Content_daifaList item = list.get(position);

                holder.setTextView(R.id.tv_titleName, item.orderNo);

                {
                    // Visibility is set on every bind because RecyclerView reuses holders between
                    // positions.
                    holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                    holder.setTextView(R.id.tv_orderStatus, item.statusName);
                    // The colour string comes from the status name and must be a form
                    // Color.parseColor accepts, such as "#RRGGBB"; otherwise the bind throws
                    // IllegalArgumentException.
                    String orderStatus_color = apii.getStatusColor(item.statusName);
                    holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatus_color));
                }

                {
                    // Each row shows four key/value lines: type, quantity, creator and creation
                    // time.
                    holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                    holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                    holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                    holder.setVisibility(R.id.layout_line4, View.VISIBLE);
                    holder.setTextView(R.id.tv_line_key1, "类型");
                    holder.setTextView(R.id.tv_line_key2, "数量");
                    holder.setTextView(R.id.tv_line_key3, "创建人");
                    holder.setTextView(R.id.tv_line_key4, "创建时间");


                    holder.setTextView(R.id.tv_line_value1, item.orderTypeName);
                    holder.setTextView(R.id.tv_line_value2, XNumberUtils.formatDoubleX(item.totalQuantity));
                    holder.setTextView(R.id.tv_line_value3, item.createName);
                    holder.setTextView(R.id.tv_line_value4, item.createDate);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_Content_daifaList item = list.get(position);
                // Opens the detail screen for the tapped order, passing its id.
                api.startActivitySerializable(activity, DaifaDetailActivity.class, false, item.id);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Empty, because the header buttons get their listeners directly in initializeView.
        return new int[0];
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close this screen; it navigates to NavActivity, the same as the
        // title-bar back icon.
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.common_filter) {
            // The request code 303 must match the check in onActivityResult, or the chosen filters
            // are ignored.
            startActivityForResult(FilterActivity.createIntent(activity, "orderHq", null, searchBeans), 303);
        } else if (id == R.id.tv_desc_news) {
            // The sort state and header colours are reset only when another field was active.
            // Filters are cleared and page 1 is reloaded on every press.
            if (!(orderField != null && orderField.equals("newWhsIn"))) {
                orderField = "newWhsIn";
                orderSort = "desc";
                topbarUI();
            }
            searchBeans.clear();
            restartToGetFristPage();
        } else if (id == R.id.x_titlebar_left_iv) {
            startActivityWithAnim(NavActivity.class, true);
        }
    }


    private void topbarUI() {
        // Shows the newest label dark, the sort and filter labels grey, and resets the arrow icon.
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
        // A cancelled filter screen, or any other request code, leaves the current filters
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 303) {
                searchBeans.clear();
                // The "item" extra carries the chosen filters as a JSON list of FilterBean.
                String json = data.getStringExtra("item");
                List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
                searchBeans.addAll(newFilters);
                // The filter label turns blue while filters are active and grey when none is set;
                // topbarUI also turns it grey again.
                filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
                restartToGetFristPage();
            }
        }
    }


    /**********************http**************************************/

    @Override
    public void updateOfPage(int pageIndex) {
        // Called by the base class with the page to load; the current searchBeans are sent with
        // each request.
        apii.daifaOrderList(activity, pageIndex, searchBeans, null, new XResponseListener2<Response_daifaList>() {
            @Override
            public void succeed(Response_daifaList resp, Map<String, String> headers) {
                // The refresh indicator is stopped on both success and failure.
                setSwipeRefreshLayoutIsRefreshing(false);

                Bean_Data_daifaList data = resp.data;
                // A response without data leaves the list and the page counters unchanged.
                if (data == null) {
                    return;
                }

                // Page counters are taken from the server's response, not from the requested
                // pageIndex.
                PageIndex = data.pageIndex;
                PageCount = data.pageCount;

                // Example: 10 rows are shown and page 2 returns 10 more, giving 20 rows; a later
                // page 1 response clears the list and leaves its own 10.
                if (PageIndex == 1)
                    list.clear();

                List<Bean_Content_daifaList> content = data.content;
                // Null content adds nothing, but the adapter is still notified.
                if (content != null)
                    list.addAll(content);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String code, String msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
            }
        });
    }


    @Override
    public void onDestroy() {
        // The receiver is released before the base teardown runs.
        unregisterReceiver();
        super.onDestroy();
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_DaifaOrder_list);
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(App.BroadcastReceiver_Action_Update_DaifaOrder_list)) {
                intent.getStringExtra("0");
                intent.getStringExtra("1");
                intent.getStringExtra("2");
                // Any matching broadcast reloads from page 1 and keeps the current filters.
                restartToGetFristPage();
            }
        }
    };
    public void unregisterReceiver(){
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
