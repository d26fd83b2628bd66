/*
 * Shows purchase orders as a paged list, with a header bar for sorting by newest or by amount and
 * for opening a filter screen, and title-bar icons for adding an order (when permitted) and for
 * scanning a search keyword. initializeView registers a broadcast receiver and builds the header.
 * updateOfPage sends the current sort field, sort direction, filter list and keyword with each
 * page request, and its success callback fills the shared list that the adapter renders. Results
 * from the filter screen (303) and the scanner (222) update the filters or the keyword, then
 * reload from the first page. A broadcast either patches one loaded order's status in place or
 * triggers a reload, and the receiver is unregistered in onDestroy.
 */
package com.talvonia.tryshopping.x_ui.caigou;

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
import com.talvonia.tryshopping.entity.model.goodsin.GoodsInOrderItemBean;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderListResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.ScanXActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.activity.XSDKActivity;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**采购订单*/

public class CaigouOrderListActivity extends XBasePageListActivity{

    /**
     * Header views, assigned in initializeView; topbarUI and onActivityResult recolor them, so
     * they must be set before either runs.
     */
    TextView tv_desc_news,filter_text,tv_order_by_txt;
    ImageView iv_order_by_img;
    View tv_desc_price;

    /**
     * Shared by paging and the adapter, which is built on this same reference, so it is cleared
     * and refilled rather than reassigned.
     */
    List<GoodsInOrderItemBean> list = new ArrayList<>();
    /**
     * Sent with every page request; replaced wholesale by a filter-screen result and emptied
     * whenever a sort label is tapped.
     */
    List<FilterBean> searchBeans=new ArrayList<FilterBean>(); //筛选初始值为空
    /**
     * Set from the scanner result and reset to null by pull-to-refresh.
     */
    String keyword;
    /**
     * Read once here; when false, amounts are masked as "***" in every row.
     */
    boolean isShowGoodItemPrice;

    @Override
    public void initializeView() {
        // Registered first so status updates are caught for the whole life of the screen;
        // onDestroy undoes it.
        registerBroadcastReceiver();
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");// 是否显示商品价格

            setXTitleBar_CenterText("采购订单");
            // Users with the add permission get two right-hand icons, otherwise only the search
            // icon; onClick routes x_titlebar_right_iv_a to adding and both x_titlebar_right_iv
            // and x_titlebar_right_iv_b to the scanner.
            if (Utils.funs("supply:order:purchase:add")) {
                xTitleBar.setActionbarRightImages(R.mipmap.tianjia,
                        R.mipmap.suosou_da,
                        -1);
            } else {
                setXTitleBar_RightImage(R.mipmap.suosou_da);
            }

        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops the scanned keyword but keeps the current filters and sort
                // order.
                keyword = null;
                restartToGetFristPage();
            }
        });

        View topview = api.getView(activity,R.layout.layout_fragment_head);
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        tv_desc_news = (TextView) topview.findViewById(R.id.tv_desc_news);
        filter_text = (TextView) topview.findViewById(R.id.filter_text);
        tv_order_by_txt = (TextView)topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = (ImageView)topview.findViewById(R.id.iv_order_by_img);
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);
        tv_desc_news.setOnClickListener(this);
        tv_desc_price.setOnClickListener(this);
        // The header is fixed at 48dp tall and fills the width of the top bar.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48)));
        layout_topbar.addView(topview);
    }
    /**
     * The default is newest first; both strings go out with each request and decide how topbarUI
     * draws the header.
     */
    private String orderSort="desc";
    private String orderField="newOrder";
    @Override
    public void updateOfPage(int PageIndex) {
        apii.caigouOrderList(activity,
                PageIndex,orderField,orderSort,
                searchBeans,
                keyword,
                new XResponseListener2<GoodsInOrderListResponse>() {
                    @Override
                    public void succeed(GoodsInOrderListResponse response, Map<String, String> other) {
                        setSwipeRefreshLayoutIsRefreshing(false);
                        // The paging fields are taken from the server's reply rather than from the
                        // requested index.
                        CaigouOrderListActivity.this.PageIndex = response.PageIndex;
                        CaigouOrderListActivity.this.PageCount = response.PageCount;
                        // Page 1 replaces the list, so any restart shows fresh data; for example
                        // page 1 of 3 clears, then pages 2 and 3 append.
                        if (CaigouOrderListActivity.this.PageIndex == 1)list.clear();
                        List<GoodsInOrderItemBean> DataLine = response.DataLine;
                        // A null page leaves the list as it was, but the adapter is still
                        // notified.
                        if (DataLine != null)list.addAll(DataLine);
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void failed(String errorInfoCode, String errorInfo) {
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                GoodsInOrderItemBean item  = list.get(position);
                x1BaseViewHolder.setTextView(R.id.tv_titleName, item.orderNo);

                x1BaseViewHolder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_orderStatus, item.statusName);
                // Color.parseColor throws if the returned string is not a color it can parse.
                String color_str = apii.getStatusColor(item.statusName);
                x1BaseViewHolder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(color_str));

                // All five detail lines are made visible on every bind because the row layout is
                // shared and recycled holders may have had them hidden.
                x1BaseViewHolder.setVisibility(R.id.layout_line1, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line2, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line3, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line4, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line5, View.VISIBLE);

                x1BaseViewHolder.setTextView(R.id.tv_line_key1, "供应商");
                x1BaseViewHolder.setTextView(R.id.tv_line_key2, "商品数量");
                x1BaseViewHolder.setTextView(R.id.tv_line_key3, "金额");
                x1BaseViewHolder.setTextView(R.id.tv_line_key4, "创建人");
                x1BaseViewHolder.setTextView(R.id.tv_line_key5, "创建时间");

                x1BaseViewHolder.setTextView(R.id.tv_line_value1, item.supplierName);
                x1BaseViewHolder.setTextView(R.id.tv_line_value2, XNumberUtils.formatDoubleX(item.totalQuantity));
                // The unmasked amount is the raw value joined to an empty string, so 12.5 shows as
                // "12.5".
                if(isShowGoodItemPrice)
                {
                    x1BaseViewHolder.setTextView(R.id.tv_line_value3, item.totalMoney+"");
                }else
                {
                    x1BaseViewHolder.setTextView(R.id.tv_line_value3, "***");
                }
                x1BaseViewHolder.setTextView(R.id.tv_line_value4, item.createName);
                x1BaseViewHolder.setTextView(R.id.tv_line_value5, item.createDate);
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {
                GoodsInOrderItemBean item = list.get(position);
                // Opens the detail screen for the tapped order by its id.
                startActivityWithAnim(CaigouOrderDetailActivity.class, false, item.getOrderId());
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onBackPressed() {
        // Back leads to NavActivity, the same destination as the title bar's left icon.
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;

            case R.id.x_titlebar_right_iv_a:
                apii.goToSelectActivityForCaigou((XSDKActivity) activity, "TAG_Add_New_CaiGouOrder");
                break;

            case R.id.x_titlebar_right_iv:
            case R.id.x_titlebar_right_iv_b:
                // Opens the scanner with the current keyword; the result comes back under request
                // code 222.
                api.startActivityForResultSerializable(
                        activity,
                        ScanXActivity.class,
                        222,
                        "TAG_OrderList_caigou",
                        keyword);
                break;

            case R.id.common_filter:
                // Passes the current filters to the filter screen under the "goodsInOrder" key;
                // the chosen filters return under request code 303.
                startActivityForResult(
                        FilterActivity.createIntent(activity,
                                "goodsInOrder",
                                searchBeans),
                        303);
                break;
            case R.id.tv_desc_news:
                // Tapping "newest" never toggles direction: it switches to newOrder/desc only if
                // another field was active, and a repeat tap keeps desc while still clearing
                // filters and reloading.
                if (orderField == null || (!orderField.equals("newOrder"))){
                    orderField = "newOrder";
                    orderSort ="desc";
                }
                topbarUI();
                searchBeans.clear();
                restartToGetFristPage();
                break;

            case R.id.tv_desc_price:
                // Tapping "amount" from another field starts at desc; each further tap flips it,
                // so the sequence is desc, asc, desc.
                if (orderField == null || (!orderField.equals("amount"))){
                    orderField = "amount";
                    orderSort ="desc";
                }else
                {
                    if (orderSort == null || (!orderSort.equals("desc")))
                    {
                        orderSort = "desc";
                    }else
                    {
                        orderSort = "asc";
                    }
                }
                topbarUI();
                searchBeans.clear();
                restartToGetFristPage();
                break;

            default:
                break;
        }
    }

    /**
     * The active label is drawn dark (#333333) and the others grey (#666666). The filter label
     * goes grey because both callers have just cleared the filters. The arrow shows the amount
     * direction, or a neutral image while sorting by newest.
     */
    private void topbarUI()
    {
        if (orderField != null&&orderField.equals("newOrder")){
            tv_desc_news.setTextColor(Color.parseColor("#333333"));
            tv_order_by_txt.setTextColor(Color.parseColor("#666666"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            iv_order_by_img.setImageResource(R.mipmap.desc_default);
        }else if (orderField != null&&orderField.equals("amount"))
        {
            tv_desc_news.setTextColor(Color.parseColor("#666666"));
            tv_order_by_txt.setTextColor(Color.parseColor("#333333"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            if (orderSort!= null&&orderSort.equals("desc")){
                iv_order_by_img.setImageResource(R.mipmap.desc_desc);
            }else
            {
                iv_order_by_img.setImageResource(R.mipmap.desc_asc);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if ((requestCode == 303)){
                searchBeans.clear();
                // The filter screen returns its selection as a JSON list under "item", which
                // replaces the previous filters completely.
                String json = data.getStringExtra("item");
                List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
                searchBeans.addAll(newFilters);
                // Highlights the filter label while any filter is set, and greys it when none is.
                filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
                restartToGetFristPage();
            } else if (requestCode == 222) {
                // The scanned text under extra "0" becomes the keyword; filters and sort order are
                // kept.
                keyword = data.getStringExtra("0");
                restartToGetFristPage();
            } else {
                // A successful return for any other request code just reloads from page 1.
                restartToGetFristPage();
            }
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////////////

    /* 1. 定义广播接收类*/
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Extra "0" carries an order id and extra "1" its new status name.
            if (action.equals(App.BroadcastReceiver_Action_Update_caigouorder_list)) {
                String id = intent.getStringExtra(0 + "");// 获取intent信息
                String statusName = intent.getStringExtra(1 + "");// 获取intent信息
                // With an id, only the first loaded order with that id gets the new status, and
                // the list is redrawn; an order not yet loaded is left alone. With no id, the
                // whole list is reloaded from page 1.
                if (!TextUtils.isEmpty(id)) {
                    for (GoodsInOrderItemBean iitem : list) {
                        if (iitem.orderId.equals(id)) {
                            iitem.statusName = statusName;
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

    @Override
    public void onDestroy() {
        // The receiver is removed before the base class tears the activity down.
        unregisterReceiver();
        super.onDestroy();
    }

    /* 2. 注册广播接收器 */
    public void registerBroadcastReceiver() {
        // Listens only for the purchase-order list update action; it is paired with
        // unregisterReceiver in onDestroy.
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_caigouorder_list);
    }

    /* 3. 取消广播注册 */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
