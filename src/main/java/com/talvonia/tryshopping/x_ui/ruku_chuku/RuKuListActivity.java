/*
 * Shows a paged list of StorageBean orders that can be sorted and filtered, and each row opens a
 * detail screen. updateOfPage asks apii.rukuOrderList for one page using the shared orderField,
 * orderSort and searchBeans state, and the callback fills list, which the adapter renders. The
 * header's latest, price and filter controls change that state and reload from the first page. A
 * broadcast receiver registered in initializeView and released in onDestroy either patches one
 * row's status or reloads the list when an order changes elsewhere.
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
import com.talvonia.tryshopping.entity.model.stock.StorageBean;
import com.talvonia.tryshopping.entity.response.stock.StorageResponse;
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

/**
 * 入库
 */
public class RuKuListActivity extends XBasePageListActivity {
    TextView tv_desc_news;//最新
    TextView filter_text;//筛选
    TextView tv_order_by_txt;//价格——文字
    ImageView iv_order_by_img;//价格——箭头
    View tv_desc_price;//价格
    /**
     * The adapter renders rows from this list, which is only cleared and appended in place, with
     * notifyDataSetChanged after each change.
     */
    List<StorageBean> list = new ArrayList();
    /**
     * These are the active filters, sent with every page request; onActivityResult replaces them
     * all, and they are emptied when either sort option is tapped.
     */
    List<FilterBean> searchBeans = new ArrayList();//筛选条件
    /**
     * orderSort and orderField start at newest first ("newWhsIn", "desc"), which topbarUI draws as
     * the default arrow.
     */
    private String orderSort = "desc";
    private String orderField = "newWhsIn";

    @Override
    public void initializeView() {
        // The receiver is registered first so that an update broadcast sent while this screen
        // exists is received; onDestroy undoes it.
        registerBroadcastReceiver();
        setXTitleBar_CenterText("商品入库");
        // The add icon appears only when Utils.funs accepts this key; a tap on it is handled under
        // x_titlebar_right_iv in onClick.
        if (Utils.funs("product:Inventory:whsin:add"))
            setXTitleBar_RightImage(R.mipmap.tianjia);
        View topview = api.getView(activity, R.layout.layout_fragment_head);
        // The header controls use this activity as their click listener, and onClick dispatches on
        // view id.
        topview.findViewById(R.id.common_filter).setOnClickListener(this);//筛选
        tv_desc_news = (TextView) topview.findViewById(R.id.tv_desc_news);
        filter_text = (TextView) topview.findViewById(R.id.filter_text);
        tv_order_by_txt = (TextView) topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = (ImageView) topview.findViewById(R.id.iv_order_by_img);
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);
        tv_desc_news.setOnClickListener(this);//最新
        tv_desc_price.setOnClickListener(this);//价格
        // Fixes the header at full width and 48dp tall, converted to pixels by api.dp2px, before
        // it is placed in layout_topbar.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48.0F)));
        layout_topbar.addView(topview);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the screen, not only on creation.
        apii.resetDefaultShouYinOrderType();
    }

    @Override
    public void updateOfPage(int PageIndex) {
        apii.rukuOrderList(activity, PageIndex, orderField, orderSort, searchBeans, new XResponseListener2<StorageResponse>() {
            @Override
            public void succeed(StorageResponse Bean, Map<String, String> map) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // The server's page numbers overwrite the local ones. For example, a reply with
                // PageIndex 1 clears the list before adding its rows, while PageIndex 2 appends to
                // the rows from page 1.
                RuKuListActivity.this.PageIndex = Bean.PageIndex;
                RuKuListActivity.this.PageCount = Bean.PageCount;
                if (RuKuListActivity.this.PageIndex == 1) list.clear();
                List<StorageBean> DataLine = Bean.DataLine;
                // A null DataLine adds nothing but still refreshes the adapter, so a page-1 reply
                // with no rows leaves an empty list.
                if (DataLine != null) list.addAll(DataLine);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String code, String desc) {
                // The spinner is stopped on both paths so a failed request does not leave it
                // running; the list keeps its previous rows.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(desc);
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
            public void onItemClick(X1BaseViewHolder BaseViewHolder, View view, int position) {
                StorageBean item = list.get(position);
                // Only the order's whsInId is passed to RukuChukuDetailActivity, under the
                // "storage" key.
                api.startActivitySerializable(activity, RukuChukuDetailActivity.class, false, "storage", item.getWhsInId());
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder BaseViewHolder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder BaseViewHolder, int position) {
                StorageBean item = list.get(position);
                BaseViewHolder.setTextView(R.id.tv_titleName, item.whsInNo);//订单号
                // The status view and all four key/value lines are set visible on every bind
                // instead of being left to the layout's defaults.
                BaseViewHolder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                BaseViewHolder.setTextView(R.id.tv_orderStatus, item.whsInStatusName);//订单状态
                // getStatusColor maps the status name to a color string, and Color.parseColor
                // throws IllegalArgumentException unless that string is in a form it accepts, such
                // as #RRGGBB.
                String orderStatusColor = apii.getStatusColor(item.whsInStatusName);
                BaseViewHolder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));

                BaseViewHolder.setVisibility(R.id.layout_line1, View.VISIBLE);
                BaseViewHolder.setVisibility(R.id.layout_line2, View.VISIBLE);
                BaseViewHolder.setVisibility(R.id.layout_line3, View.VISIBLE);
                BaseViewHolder.setVisibility(R.id.layout_line4, View.VISIBLE);

                BaseViewHolder.setTextView(R.id.tv_line_key1, "订单类型");//订单类型
                BaseViewHolder.setTextView(R.id.tv_line_key2, "商品数量");//商品数量
                BaseViewHolder.setTextView(R.id.tv_line_key3, "创建人");
                BaseViewHolder.setTextView(R.id.tv_line_key4, "创建时间");

                BaseViewHolder.setTextView(R.id.tv_line_value1, item.whsInTypeName);//订单类型
                BaseViewHolder.setTextView(R.id.tv_line_value2, XNumberUtils.formatDoubleX(item.totalQuantity));//商品数量
                BaseViewHolder.setTextView(R.id.tv_line_value3, item.createName);
                BaseViewHolder.setTextView(R.id.tv_line_value4, item.whsInDate);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are registered through this hook; the header controls get this activity as their
        // listener directly in initializeView.
        return new int[0];
    }

    @Override
    public void onBackPressed() {
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.x_titlebar_left_iv://左侧按钮
                startActivityWithAnim(NavActivity.class, true);
                break;
            case R.id.common_filter://筛选
                // Request code 303 ties the filter screen's reply to onActivityResult, and the
                // current filters are passed in.
                startActivityForResult(FilterActivity.createIntent(activity, "whsIn", searchBeans), 303);
                break;
            case R.id.x_titlebar_right_iv://添加
                startActivityWithAnim(NewRukuChukuYaohuoActivity.class, false, "storage");
                break;
            case R.id.tv_desc_news://最新入库
                // Latest has no direction toggle: orderSort is always "desc" while orderField is
                // "newWhsIn", so a second tap keeps the sort as it is.
                if (orderField == null || !orderField.equals("newWhsIn")) {
                    orderField = "newWhsIn";//newWhsIn：最新入库单
                    orderSort = "desc";
                }
                topbarUI();
                // A tap on either sort option drops the active filters and reloads from the first
                // page.
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.tv_desc_price://价格
                // Price cycles its direction. Starting from latest, one tap gives amount/desc, the
                // next gives amount/asc, and the one after gives amount/desc again.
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
                searchBeans.clear();
                restartToGetFristPage();
                break;
        }
    }

    /**
     * Redraws the header for the current sort. The active option gets #333333 and the other gets
     * #666666; the arrow shows desc_default for latest and desc_desc or desc_asc for price.
     * filter_text goes back to #666666 to match the filters that both callers clear. Any other
     * orderField leaves the header unchanged.
     */
    private void topbarUI() {
        if (orderField != null && orderField.equals("newWhsIn")) {//newWhsIn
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
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the 303 request is handled; a cancelled result leaves the
        // filters and the list as they were.
        if (resultCode == RESULT_OK && requestCode == 303) {//筛选
            searchBeans.clear();
            // The filter screen returns its selection as a JSON list under "item". It is parsed
            // back into FilterBean objects that replace the old filters.
            String json = data.getStringExtra("item");
            List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
            searchBeans.addAll(newFilters);
            // filter_text turns #0880c6 while any filter is active and goes back to #666666 when
            // the list is empty.
            filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
            restartToGetFristPage();
        }
    }


    /**
     * Listens for App.BroadcastReceiver_Action_Update_rukuOrder_list; extra "0" is the order id
     * and extra "1" is its new status name.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(App.BroadcastReceiver_Action_Update_rukuOrder_list)) {
                String whsInId = intent.getStringExtra("0");
                String whsInStatusName = intent.getStringExtra("1");
                intent.getStringExtra("2");
                // With an id, only the first matching row gets the new status, and the list is
                // redrawn without a request; if no loaded row matches, nothing changes. Without an
                // id, the whole list reloads from page 1.
                if (!TextUtils.isEmpty(whsInId)) {
                    for (StorageBean iitem : list) {
                        if (iitem.whsInId.equals(whsInId)) {
                            iitem.whsInStatusName = whsInStatusName;
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    RuKuListActivity.this.restartToGetFristPage();
                }
            }
        }
    };


    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy so it stops receiving before the
        // activity is torn down.
        unregisterReceiver();
        super.onDestroy();
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_rukuOrder_list);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
