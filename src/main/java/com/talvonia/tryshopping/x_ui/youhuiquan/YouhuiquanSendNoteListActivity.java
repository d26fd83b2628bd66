/*
 * Lists the coupon issue records for one orderId page by page, with the total count in the header
 * and an empty-state view when no rows are loaded. The orderId comes from the launching intent's
 * extra "0". Every page request sends it, together with the current searchBeans, to
 * apii.youhuiquanSendNoteList. A reply for page 0 or 1 replaces the rows, and a reply for any
 * later page appends to them. The filter screen (request code 303) and the coupon-list update
 * broadcast both call restartToGetFristPage, which reloads from the first page with whatever
 * filters are set at that moment.
 */
package com.talvonia.tryshopping.x_ui.youhuiquan;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Bean_DataLine_yhq_sendnote;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Response_youhuiquan_sendnote_list;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 派发优惠券
 */
public class YouhuiquanSendNoteListActivity extends XBasePageListActivity {

    /**
     * Read once in initializeView from the extra "0". It is null if the extra is absent and is
     * then passed on as null.
     */
    String orderId;
    List<Bean_DataLine_yhq_sendnote> list = new ArrayList<>();
    /**
     * Starts empty, so the first request carries no filter.
     */
    List<FilterBean> searchBeans = new ArrayList<>();
    TextView tv_totalCount_fw, filter_text;

    @Override
    public void initializeView() {
        registerBroadcastReceiver();
        orderId = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("派券记录");

        View topview = api.getView(activity, R.layout.c_topbar_member_service_list);
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(44)));
        filter_text = ((TextView) topview.findViewById(R.id.filter_text));
        tv_totalCount_fw = ((TextView) topview.findViewById(R.id.tv_totalCount_fw));
        ((TextView) topview.findViewById(R.id.tv_totalCount_tag)).setText("条");
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        layout_topbar.addView(topview);

        View noDataView = api.getView(activity, R.layout.c_list_no_data);
        TextView view = (TextView) noDataView.findViewById(R.id.tv_nodata_message);
        noDataView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(noDataView);
        // The empty view is shown from the start and stays until a reply brings rows.
        layout_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateOfPage(int pageIndex) {
        // orderId and searchBeans are read at call time, so a new filter takes effect on the next
        // page request.
        apii.youhuiquanSendNoteList(activity, pageIndex, orderId, searchBeans, new XResponseListener2<Response_youhuiquan_sendnote_list>() {
            @Override
            public void succeed(Response_youhuiquan_sendnote_list response, Map<String, String> map) {
                setSwipeRefreshLayoutIsRefreshing(false);
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // TotalCount is written on every reply, including replies for later pages.
                tv_totalCount_fw.setText(response.TotalCount + "");
                // Page 0 or 1 clears the old rows first. For example, 20 rows on page 1 and 7 on
                // page 2 leave 27.
                if (PageIndex == 0 || PageIndex == 1) {
                    list.clear();
                }
                List<Bean_DataLine_yhq_sendnote> DataLine = response.DataLine;
                if (DataLine != null) {
                    list.addAll(DataLine);
                }

                // The empty view follows the merged list, not just this page. A failed request
                // leaves it as it was.
                if (list.size() == 0) {
                    layout_noData.setVisibility(View.VISIBLE);
                } else {
                    layout_noData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String errorCode, String message) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(message);
            }
        });
    }

    /*  implements my ui class   */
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
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {


                Bean_DataLine_yhq_sendnote item = list.get(i);

                // sn is the row title. Visibility is set on each bind because the shared layout's
                // views are reused: the status labels are hidden and only three lines are shown.
                x1BaseViewHolder.setTextView(R.id.tv_titleName, item.sn);
                x1BaseViewHolder.setVisibility(R.id.tv_payStatus, View.GONE);
                x1BaseViewHolder.setVisibility(R.id.tv_orderStatus, View.GONE);
                x1BaseViewHolder.setVisibility(R.id.layout_line1, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line2, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line3, View.VISIBLE);

                x1BaseViewHolder.setTextView(R.id.tv_line_key1, "会员");
                x1BaseViewHolder.setTextView(R.id.tv_line_key2, "派发人");
                x1BaseViewHolder.setTextView(R.id.tv_line_key3, "派发时间");

                // The phone is added in brackets only when it is neither null nor empty. Name "M"
                // with phone "555" gives "M(555)"; with no phone it gives just "M". The staff line
                // follows the same rule.
                x1BaseViewHolder.setTextView(R.id.tv_line_value1, item.userName + (TextUtils.isEmpty(item.phone) ? "" : ("(" + item.phone + ")")));

                x1BaseViewHolder.setTextView(R.id.tv_line_value2, item.staffName + (TextUtils.isEmpty(item.staffPhone) ? "" : ("(" + item.staffPhone + ")")));
                x1BaseViewHolder.setTextView(R.id.tv_line_value3, item.getTime);

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. It starts NavActivity.
        startActivityWithAnim(NavActivity.class, true);
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs first. Only the filter button is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_filter:
                // Passes "couponGet" and the current filters. The answer comes back in
                // onActivityResult with request code 303.
                startActivityForResult(FilterActivity.createIntent(activity, "couponGet", "mem", searchBeans), 303);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 303) {
            // The chosen filters replace the old ones in place. An empty answer leaves no filter
            // at all and greys the label, while any filter turns the label #0880c6.
            searchBeans.clear();
            String json = data.getStringExtra("item");
            List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
            searchBeans.addAll(newFilters);
            filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
            restartToGetFristPage();
        } else {
            // Any other OK result just reloads the first page.
            restartToGetFristPage();
        }


    }

    /***********************************************************************************************************************************************************
     **************************************************************************************************************************************************************************************
     **/
    @Override
    public void onDestroy() {
        // Pairs with the registration at the start of initializeView.
        unregisterReceiver();
        super.onDestroy();
    }

    public void registerBroadcastReceiver() {
        // Listens for the same update action as the coupon list, built from the app name, the
        // version code and the App constant.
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
            // A matching broadcast reloads the first page with the current orderId and filters.
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_youhuiquanList)) {
                restartToGetFristPage();
            }
        }
    };
}
