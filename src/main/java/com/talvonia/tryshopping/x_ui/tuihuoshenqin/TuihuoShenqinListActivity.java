/*
 * Shows a paged, sortable and filterable list of return applications. initializeView registers a
 * broadcast receiver and adds a header with a filter entry and two sort controls (newest and
 * amount). orderField, orderSort and searchBeans are shared state sent with every page request.
 * Tapping a sort control or coming back from the filter screen changes that state and restarts
 * from the first page. updateOfPage merges each response into the list that the adapter renders.
 * The receiver either reloads everything or changes one row's status, and onDestroy unregisters
 * it. Back and the title-bar left icon both go to NavActivity.
 */
package com.talvonia.tryshopping.x_ui.tuihuoshenqin;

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
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Bean_Content_tuihuoshenqin;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Bean_Data_tuihuoshenqin;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Response_tuihuoshenqin_list;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TuihuoShenqinListActivity extends XBasePageListActivity {
    /**
     * The adapter holds this same instance, so the list is only cleared or appended to, never
     * reassigned.
     */
    List<Bean_Content_tuihuoshenqin> list = new ArrayList<>();
    /**
     * Filters returned by FilterActivity; they go with every request and are cleared whenever a
     * sort control is tapped.
     */
    List<FilterBean> searchBeans;
    private String orderSort;
    private String orderField;

    /**
     * The list starts sorted by newest, descending.
     */
    public TuihuoShenqinListActivity() {
        searchBeans = new ArrayList<>();
        orderSort = "desc";
        orderField = "newOrder";
    }

    TextView tv_desc_news;
    View tv_desc_price;
    TextView filter_text;
    ImageView iv_order_by_img;
    TextView tv_order_by_txt;

    @Override
    public void initializeView() {
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // activity's life.
        registerBroadcastReceiver();

        setXTitleBar_CenterText("退货申请单");

        apii.resetDefaultShouYinOrderType();

        View topview = api.getView(activity, R.layout.layout_fragment_head);
        topview.findViewById(R.id.common_filter).setOnClickListener(this);

        tv_desc_news = (TextView) topview.findViewById(R.id.tv_desc_news);
        filter_text = (TextView) topview.findViewById(R.id.filter_text);
        tv_order_by_txt = (TextView) topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = (ImageView) topview.findViewById(R.id.iv_order_by_img);
        //价降
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);

        tv_desc_news.setOnClickListener(this);
        tv_desc_price.setOnClickListener(this);

        // Fixes the header strip at 48dp high and full width.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48)));
        layout_topbar.addView(topview);
    }

    @Override
    public void updateOfPage(int pageIndex) {
        // Requests the given page using the current sort field, direction and filters.
        apii.tuihuoshenqinList(activity, pageIndex, orderField, orderSort, searchBeans, new XResponseListener2<Response_tuihuoshenqin_list>() {
            @Override
            public void succeed(Response_tuihuoshenqin_list response, Map<String, String> responseHeaders) {
                setSwipeRefreshLayoutIsRefreshing(false);
                if (response.data != null) {
                    Bean_Data_tuihuoshenqin bean_data_tuihuoshenqin = response.data;
                    // PageIndex and PageCount are taken from the response, not from the requested
                    // pageIndex.
                    PageIndex = bean_data_tuihuoshenqin.pageIndex;
                    PageCount = bean_data_tuihuoshenqin.pageCount;
                    // A response page of 0 or 1 counts as the first page: pageIndex 1 clears the
                    // list and then refills it, while pageIndex 2 appends to what is there.
                    if (PageIndex == 0 || PageIndex == 1) {
                        list.clear();
                    }
                    if (bean_data_tuihuoshenqin.content != null) {
                        list.addAll(bean_data_tuihuoshenqin.content);
                    }
                    // The adapter is notified even when content is null, so a cleared first page
                    // shows as empty.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(String url, String model) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(model);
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
        // Binds rows straight from the shared list field, so updates made in updateOfPage and in
        // the receiver show after notifyDataSetChanged.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null,
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        Bean_Content_tuihuoshenqin item = list.get(position);

                        holder.setTextView(R.id.tv_titleName, item.applyNo);  // 设置 "标题行-第一列" 文本

                        holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);// 设置 "单据状态",显示这一行
                        holder.setTextView(R.id.tv_orderStatus, item.statusName);  // 设置 "单据状态" 文本
                        String status_color = apii.getStatusColor(item.statusName);   //  获取 "单据状态" 颜色值
                        // Color.parseColor throws IllegalArgumentException if getStatusColor
                        // returns a string it cannot parse.
                        holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(status_color));   // 用颜色值 设 "单据状态" 文本字体颜色

                        // 启用 "键值对行"
                        holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line4, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line5, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line6, View.VISIBLE);

                        holder.setTextView(R.id.tv_line_key1, "类型");
                        holder.setTextView(R.id.tv_line_key2, "会员");
                        holder.setTextView(R.id.tv_line_key3, "数量");
                        holder.setTextView(R.id.tv_line_key4, "金额");
                        holder.setTextView(R.id.tv_line_key5, "创建人");
                        holder.setTextView(R.id.tv_line_key6, "创建时间");

                        holder.setTextView(R.id.tv_line_value1, item.docTypeName);
                        // An empty name shows the retail-member label; name X with phone Y shows
                        // "X(Y)"; a name without a phone shows the name alone.
                        holder.setTextView(R.id.tv_line_value2, TextUtils.isEmpty(item.memberName) ? "零售会员" : item.memberName + (TextUtils.isEmpty(item.memberPhone) ? "" : ("(" + item.memberPhone + ")")));
                        // The quantity is formatted by XNumberUtils and given the piece-unit
                        // suffix.
                        holder.setTextView(R.id.tv_line_value3, XNumberUtils.formatDoubleX(item.totalRefundQty) + "件");
                        holder.setTextView(R.id.tv_line_value4, "¥" + item.totalRefundAmount);
                        holder.setTextView(R.id.tv_line_value5, item.createName);
                        holder.setTextView(R.id.tv_line_value6, item.createDate);
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                        Bean_Content_tuihuoshenqin item = list.get(position);
                        // Opens the detail screen and passes the application's id.
                        startActivityWithAnim(TuihuoShenqinDetailActivity.class, false, item.id);
                    }
                });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
        };
    }

    @Override
    public void onBackPressed() {
        // Back does not simply finish; it opens NavActivity, the same way the title-bar left icon
        // does.
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;
            case R.id.common_filter:
                // Opens the filter screen with the current filters; its result comes back under
                // request code 303.
                startActivityForResult(FilterActivity.createIntent(activity, "refundApply", "core", searchBeans), 303);
                break;
            case R.id.tv_desc_news:
                // Resets to newest-descending only when another field is active; tapping again
                // keeps the same sort and simply reloads.
                if (orderField == null || !orderField.equals("newOrder")) {
                    orderField = "newOrder";
                    orderSort = "desc";
                }
                topbarUI();
                // Clearing the filters here does not recolour filter_text; topbarUI sets it to the
                // neutral colour in both branches.
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.tv_desc_price:
                // Amount cycles its direction: the first tap gives amount descending, the second
                // ascending, the third descending again.
                if (orderField != null && orderField.equals("amount")) {
                    if (orderSort == null || !orderSort.equals("desc"))
                        orderSort = "desc";
                    else
                        orderSort = "asc";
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
     * In the newOrder state tv_order_by_txt is greyed; the amount branch darkens it.
     */
    private void topbarUI() {
        //默认下单时间
        if (orderField != null && orderField.equals("newOrder")) {
            tv_desc_news.setTextColor(Color.parseColor("#333333"));
            tv_order_by_txt.setTextColor(Color.parseColor("#666666"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            iv_order_by_img.setImageResource(R.mipmap.desc_default);
        } else if (orderField != null && orderField.equals("amount")) {  //价格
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
        // Only RESULT_OK results count; a request code other than 303 still reloads from the first
        // page.
        if (resultCode == RESULT_OK) {
            if (requestCode == 303) {
                searchBeans.clear();
                String json = data.getStringExtra("item");
                // This local list shadows the adapter's list field; only searchBeans is replaced
                // by the decoded filters.
                List<FilterBean> list = XJsonUtils.jsonToListX(json, FilterBean.class);
                searchBeans.addAll(list);
                // Marks the filter as active while any filter is set, and greys it when none is.
                filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
                restartToGetFristPage();
            } else {
                restartToGetFristPage();
            }
        }

    }

    /**
     * 接收列表刷新广播
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is built as app name + version code + constant, exactly as in
            // registerBroadcastReceiver; the two must match for the receiver to fire.
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_tuihuoshenqinList)) {
                String orderId = intent.getStringExtra("0");    //订单id
                String orderStatusName = intent.getStringExtra("1");
                String orderStatusValue = intent.getStringExtra("2");
                // An empty id reloads from the first page; otherwise only the first row with that
                // id gets the new status name, and the whole adapter is refreshed.
                if (TextUtils.isEmpty(orderId)) { //全部刷新
                    restartToGetFristPage();
                } else {  // 刷新指定项
                    for (Bean_Content_tuihuoshenqin iitem : list) {
                        if (iitem.id.equals(orderId)) {
                            iitem.statusName = orderStatusName;
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // The receiver is unregistered before the base class tears down.
        unregisterReceiver();
        super.onDestroy();
    }
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_tuihuoshenqinList);
    }
    public void unregisterReceiver(){
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
