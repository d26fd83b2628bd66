/*
 * Shows a swipe-refresh list of coupons, one page at a time, and opens YouhuiquanDetailActivity
 * with the tapped coupon's couponId. updateOfPage sends the current searchBeans through
 * apii.youhuiquanList. A reply for page 0 or 1 replaces the rows in list, and a reply for any
 * later page appends to them. The filter screen (request code 303), the header taps and an update
 * broadcast each change searchBeans or the sort state, then reload from the first page through
 * restartToGetFristPage. orderField and orderSort are used only by topbarUI to style the header.
 */
package com.talvonia.tryshopping.x_ui.youhuiquan;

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
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Bean_DataLine_youhuiquan;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Response_youhuiquan_list;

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
 * Description: 优惠券列表
 */
public class YouhuiquanListActivity extends XBasePageListActivity {

    /**
     * Rows shown by the adapter. The code only clears this list and appends to it, never reassigns
     * it, so the row callbacks in getRecyclerViewAdapter and the replies in updateOfPage read and
     * write this one instance.
     */
    List<Bean_DataLine_youhuiquan> list = new ArrayList<>();
    /**
     * Filters sent with every page request. They are set to a fresh parse of defalut_filter_json
     * at start, on each header tap, and when the filter screen returns an empty list.
     */
    List<FilterBean> searchBeans = new ArrayList<>();
    TextView tv_desc_news, filter_text, tv_order_by_txt;
    ImageView iv_order_by_img;
    View tv_desc_price;

    /**
     * Header sort state. The field is "newOrder" or "amount" and the direction is "desc" or "asc".
     * It starts at newest, descending, which matches the first branch of topbarUI.
     */
    private String orderSort = "desc";
    private String orderField = "newOrder";

    /**
     * Parsed into a new list wherever the filters are reset. It holds one entry, typeCode
     * m.isActive, whose only item and current item both have itemValue 1, with pageIndex 1 and
     * pageSize 20.
     */
    String defalut_filter_json = "[{\"current\":{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"启用\",\"itemValue\":\"1\",\"maxValue\":\"\",\"minValue\":\"\"},\"dataType\":\"int\",\"isLikeSearch\":\"N\",\"isSingle\":\"N\",\"items\":[{\"isCustom\":\"N\",\"isRange\":\"N\",\"itemName\":\"启用\",\"itemValue\":\"1\",\"maxValue\":\"\",\"minValue\":\"\"}],\"pageIndex\":1,\"pageSize\":20,\"sword\":\"\",\"totalPage\":1,\"typeCode\":\"m.isActive\",\"typeName\":\"活跃状态\"}]";

    @Override
    public void initializeView() {
        // Registered before the views are built. onDestroy unregisters this same receiver
        // instance.
        registerBroadcastReceiver();

        setXTitleBar_CenterText("优惠券");

        View topview = api.getView(activity, R.layout.layout_fragment_head);
        topview.findViewById(R.id.tv_desc_price).setVisibility(View.GONE);
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        tv_desc_news = ((TextView) topview.findViewById(R.id.tv_desc_news));
        filter_text = ((TextView) topview.findViewById(R.id.filter_text));
        tv_order_by_txt = ((TextView) topview.findViewById(R.id.tv_order_by_txt));

        iv_order_by_img = ((ImageView) topview.findViewById(R.id.iv_order_by_img));
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);
        tv_desc_news.setOnClickListener(this);
        tv_desc_price.setOnClickListener(this);
        // The header is full width and fixed at 48dp before it is added to layout_topbar.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48)));
        layout_topbar.addView(topview);

        // The list starts with the default filter, so the very first request is already narrowed.
        searchBeans = XJsonUtils.jsonToListX(defalut_filter_json, FilterBean.class);


    }

    @Override
    public void updateOfPage(int pageIndex) {
        // The four nulls are passed through as they are. Only pageIndex and searchBeans change
        // between calls. Both callbacks stop the refresh spinner first, so it stops whichever way
        // the request ends.
        apii.youhuiquanList(activity, pageIndex, null, null, null, null, searchBeans, new XResponseListener2<Response_youhuiquan_list>() {

            @Override
            public void failed(String errorCode, String message) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(message);
            }

            @Override
            public void succeed(Response_youhuiquan_list response, Map<String, String> map) {
                setSwipeRefreshLayoutIsRefreshing(false);

                // Paging state is taken from the reply, not from the requested pageIndex.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // Page 0 or 1 means a fresh load, so the old rows are dropped. For example, 20
                // rows on page 1 and then 20 on page 2 gives 40 rows, and a refresh back to page 1
                // gives 20 again.
                if (PageIndex == 0 || PageIndex == 1) {
                    list.clear();
                }
                List<Bean_DataLine_youhuiquan> DataLine = response.DataLine;
                // A null DataLine adds nothing, but the adapter is still notified. So a first-page
                // reply with no rows leaves the list empty.
                if (DataLine != null) {
                    list.addAll(DataLine);
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    /*     implements UI      */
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
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int pos) {
                // The tapped row's couponId is passed as the extra when the detail screen opens.
                Bean_DataLine_youhuiquan item = list.get(pos);
                startActivityWithAnim(YouhuiquanDetailActivity.class, false, item.couponId);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {


                Bean_DataLine_youhuiquan item = list.get(i);

                x1BaseViewHolder.setTextView(R.id.tv_titleName, item.coupnsCode);
                // Visibility is set on every bind because the layout is shared and its views are
                // reused. The two status labels are hidden and all seven key/value lines are
                // shown.
                x1BaseViewHolder.setVisibility(R.id.tv_payStatus, View.GONE);
                x1BaseViewHolder.setVisibility(R.id.tv_orderStatus, View.GONE);
                x1BaseViewHolder.setVisibility(R.id.layout_line1, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line2, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line3, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line4, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line5, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line6, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line7, View.VISIBLE);

                x1BaseViewHolder.setTextView(R.id.tv_line_key1, "劵名");
                x1BaseViewHolder.setTextView(R.id.tv_line_key2, "类型");
                x1BaseViewHolder.setTextView(R.id.tv_line_key3, "发行数量");
                x1BaseViewHolder.setTextView(R.id.tv_line_key4, "活跃状态");
                x1BaseViewHolder.setTextView(R.id.tv_line_key5, "有效期");
                x1BaseViewHolder.setTextView(R.id.tv_line_key6, "创建人");
                x1BaseViewHolder.setTextView(R.id.tv_line_key7, "创建时间");

                x1BaseViewHolder.setTextView(R.id.tv_line_value1, item.title);
                x1BaseViewHolder.setTextView(R.id.tv_line_value2, item.couponTypeName);
                x1BaseViewHolder.setTextView(R.id.tv_line_value3, XNumberUtils.formatDoubleX(item.qty));
                // Only 0 reads as disabled. Any other value, such as 1 or 2, shows as enabled.
                x1BaseViewHolder.setTextView(R.id.tv_line_value4, item.isActive == 0 ? "停用" : "启用");
                x1BaseViewHolder.setTextView(R.id.tv_line_value6, item.createName);
                x1BaseViewHolder.setTextView(R.id.tv_line_value7, item.createDate);

                String dateTypeCode = item.dateTypeCode;
                // A FixedDays type, in any letter case, shows a day count: days 30 gives "30天".
                // Any other type shows the first ten characters of beginDate and endDate joined by
                // "~". Both must be non-null and at least ten characters long, or substring
                // throws.
                if ("FixedDays".equalsIgnoreCase(dateTypeCode)) {
                    x1BaseViewHolder.setTextView(R.id.tv_line_value5, item.days + "天");
                } else {
                    x1BaseViewHolder.setTextView(R.id.tv_line_value5, item.beginDate.substring(0, 10) + "~" + item.endDate.substring(0, 10));
                }


            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra view ids go to the base class. The header views get this activity as their
        // listener directly in initializeView.
        return new int[0];
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. It starts NavActivity, the same as the title-bar left icon in
        // onClick.
        startActivityWithAnim(NavActivity.class, true);
    }


    @Override
    public void onClick(View v) {
        // super.onClick is not called, so the title-bar left icon is handled here.
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;
            case R.id.common_filter:
                // The current searchBeans go to FilterActivity. Its answer comes back in
                // onActivityResult under the same request code 303.
                startActivityForResult(FilterActivity.createIntent(activity, "coupon", "mem", searchBeans), 303);
                break;

            case R.id.tv_desc_news: // 最新
            {
                // Tapping "newest" again still restyles the top bar, resets the filters and
                // reloads.
                if (orderField == null || !orderField.equals("newOrder")) {
                    orderField = "newOrder";
                    orderSort = "desc";
                }
                topbarUI();
                // The filters are reset to the default active-only filter, so this reload still
                // lists only active coupons. orderField and orderSort are never sent in the
                // request.
                searchBeans = XJsonUtils.jsonToListX(defalut_filter_json, FilterBean.class);
                restartToGetFristPage();
            }
            break;

            case R.id.tv_desc_price: // 价格
            {
                // Repeated price taps toggle the direction: amount/desc on the first tap, asc on
                // the second, desc again on the third. Coming from newest always starts at desc.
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
                // As with newest, the filters drop back to the default before the reload from the
                // first page.
                searchBeans = XJsonUtils.jsonToListX(defalut_filter_json, FilterBean.class);
                restartToGetFristPage();
            }
            break;
        }
    }


    /**
     * Only colours the header. The active sort label turns #333333 and the others #666666. The
     * filter label is greyed because both callers have just reset the filters. An orderField other
     * than the two known values leaves the header unchanged.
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
        // A result other than RESULT_OK changes nothing and triggers no reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // The filter screen's answer is a JSON list in the "item" extra. An empty list falls back
        // to the default filter, so this path never sends a request with no filter.
        if (requestCode == 303) {
            searchBeans.clear();
            String json = data.getStringExtra("item");
            List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
            if (newFilters.size() == 0) {
                searchBeans = XJsonUtils.jsonToListX(defalut_filter_json, FilterBean.class);
            } else {
                searchBeans.addAll(newFilters);
            }
            // The filter label is highlighted only for a chosen filter, not for the default one.
            filter_text.setTextColor(Color.parseColor(newFilters.isEmpty() ? "#666666" : "#0880c6"));
            restartToGetFristPage();
        } else {
            // Any other request code that returns OK just reloads from the first page.
            restartToGetFristPage();
        }
    }

    /*   register broadcast    **************************************************************************************************************************************************************
    **************************************************************************************************************************************************************************************
    **  */
    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, pairing with the registration in initializeView.
        unregisterReceiver();
        super.onDestroy();
    }

    public void registerBroadcastReceiver() {
        // The action is the app name, version code and
        // App.BroadcastReceiver_Action_update_youhuiquanList joined together, so it differs per
        // app and per version. onReceive rebuilds the same string to match it.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_youhuiquanList);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    // *** register BroadcastReceiver ***
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A matching broadcast reloads from the first page and keeps the current filters.
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_youhuiquanList)) {
                restartToGetFristPage();
            }
        }
    };
}
