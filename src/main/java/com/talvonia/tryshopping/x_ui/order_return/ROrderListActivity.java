/*
 * Shows a paged, sortable and filterable list of sales returns, fetched through apii.rOrderList
 * with the current orderField, orderSort and searchBeans. initializeView registers a broadcast
 * receiver, adds an optional title-bar add button and builds the sort and filter header; onDestroy
 * unregisters the receiver. Sort taps, a filter result or a matching broadcast change the shared
 * state and call restartToGetFristPage, and updateOfPage merges each returned page into list for
 * the adapter. Row taps open the return's detail screen, the add button opens a scan screen, and
 * back goes to NavActivity.
 */
package com.talvonia.tryshopping.x_ui.order_return;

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
import com.talvonia.tryshopping.entity.model.exchange.ExchangeIndexBean;
import com.talvonia.tryshopping.entity.response.exchange.ExchangeIndexResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.exchange.ExchangeDetailVer2Activity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity_SingTask;
import com.talvonia.tryshopping.x_ui.index.NavActivity;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 销售退货
 */

public class ROrderListActivity extends XBasePageListActivity {
    /**
     * Header views looked up in initializeView and then used by onClick and topbarUI.
     */
    View tv_desc_price;
    TextView tv_desc_news;
    TextView filter_text;
    TextView tv_order_by_txt;
    ImageView iv_order_by_img;

    /**
     * Backing list shared with the adapter: it is reset on page 1, appended to on later pages, and
     * indexed by position in the row callbacks.
     */
    List<ExchangeIndexBean> list = new ArrayList<>();
    /**
     * Starts empty, so the first request carries no filters; the filter result replaces it and
     * either sort tap empties it.
     */
    List<FilterBean> searchBeans = new ArrayList<>();

    @Override
    public void initializeView() {
        //注册广播
        registerBroadcastReceiver();

        setXTitleBar_CenterText("销售退货");

        // The add icon only appears when the return:without:source function is enabled; its click
        // is handled under x_titlebar_right_iv in onClick.
        if (Utils.funs("return:without:source")){//有无源单退货功能时显示添加按钮
            setXTitleBar_RightImage(R.mipmap.tianjia);
        }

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
    }

    /**
     * Sort state sent with each request: orderField is newOrder or amount, and orderSort is desc
     * or asc. The screen starts with newest first.
     */
    private String orderSort = "desc";//排序方式 asc或desc
    private String orderField = "newOrder";

    @Override
    public void updateOfPage(int RefreshOrLoadType) {
        apii.rOrderList(activity, RefreshOrLoadType, orderField, orderSort, searchBeans,
                new XResponseListener2<ExchangeIndexResponse>() {
                    @Override
                    public void succeed(ExchangeIndexResponse entity, Map<String, String> header) {
                        setSwipeRefreshLayoutIsRefreshing(false);

                        // Stores the server's page position in the base class's paging fields.
                        PageIndex = entity.PageIndex;
                        PageCount = entity.PageCount;

                        // Page 1 means a fresh load, so old rows are dropped; later pages are
                        // appended. A null DataLine adds nothing but still notifies the adapter.
                        if (PageIndex == 1) {
                            list.clear();
                        }

                        List<ExchangeIndexBean> DataLine = entity.DataLine;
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
        // Rows reuse the shared five-line key/value layout with the return's own fields.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                ExchangeIndexBean bean = list.get(position);
                // Opens ExchangeDetailVer2Activity with the tapped return's id.
                startActivityWithAnim(ExchangeDetailVer2Activity.class, false, bean.getId());
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder h, int position) {
                ExchangeIndexBean bean = list.get(position);

                h.setTextView(R.id.tv_titleName, bean.refundNo);
                h.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                h.setTextView(R.id.tv_orderStatus, bean.refundStatusName);
                // The colour is looked up from the same status name shown in the badge, then
                // parsed as a colour string.
                String statusColor = apii.getStatusColor(bean.refundStatusName);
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
                h.setTextView(R.id.tv_line_key3, "实退金额");
                h.setTextView(R.id.tv_line_key4, "创建人");
                h.setTextView(R.id.tv_line_key5, "创建时间");

                h.setTextView(R.id.tv_line_value1, bean.rgTypeName);
                // Member text is (空) when the name is empty; otherwise it is the name, followed by
                // the phone in parentheses when there is one. Example: name A and phone 123 give
                // A(123), and name A with no phone gives A.
                h.setTextView(R.id.tv_line_value2, TextUtils.isEmpty(bean.memberName)?"(空)":bean.memberName+(TextUtils.isEmpty(bean.memberPhone)?"":"("+bean.memberPhone+")"));
                // Concatenating with an empty string turns the amount into text as it is, with no
                // currency formatting.
                h.setTextView(R.id.tv_line_value3, bean.totalMoney+"");
                h.setTextView(R.id.tv_line_value4, bean.createName);
                h.setTextView(R.id.tv_line_value5, bean.createDate);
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
        // Back goes to NavActivity, the same as the title-bar left icon, instead of the default
        // back behaviour.
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_right_iv:
                // Opens the scan screen with the tag for a new sales return; plain startActivity,
                // so no result comes back to onActivityResult.
                startActivity(ScanActivity_SingTask.createIntent(activity, "TAG_Add_New_TuiHuo_XiaoShou"));
                break;
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;
            case R.id.common_filter://更多筛选
                // Sends the current filters under the refund key; request code 303 is matched in
                // onActivityResult.
                startActivityForResult(FilterActivity.createIntent(activity, "refund", searchBeans), 303);
                break;
            case R.id.tv_desc_news://最新
                // Latest always ends as newOrder/desc; if it is already active, the tap still
                // clears the filters, updates the header and reloads.
                if (orderField == null || !orderField.equals("newOrder")) {
                    orderField = "newOrder";
                    orderSort = "desc";
                }
                topbarUI();
                searchBeans.clear();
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
                searchBeans.clear();
                restartToGetFristPage();
                break;
            default:
                break;
        }
    }

    /**
     * Recolours the header to match orderField: the active label gets #333333, the other gets
     * #666666, and the arrow shows the default, desc or asc icon. The filter label is always
     * greyed here.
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
                // The filter label is highlighted in blue while filters are set and greyed when
                // the list is empty; topbarUI greys it again on the next sort change.
                filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
                restartToGetFristPage();
            } else {
                // An OK result for any other request code just reloads page one with the current
                // state.
                restartToGetFristPage();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registration done in initializeView.
        unregisterReceiver();
        super.onDestroy();
    }

    //注册广播
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is built the same way as in registerBroadcastReceiver, so both places
            // must keep one formula or updates will not match.
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderList_tuihuo)) {
                restartToGetFristPage();
            }
        }
    };

    public void registerBroadcastReceiver() {
        // Combining app name and version code with the constant gives the action string this
        // receiver listens for.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderList_tuihuo);
    }

    public void unregisterReceiver(){
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
