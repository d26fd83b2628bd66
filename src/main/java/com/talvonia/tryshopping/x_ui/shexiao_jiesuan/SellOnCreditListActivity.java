/*
 * Lists credit settlement statements page by page and lets the user filter them, add a new one or
 * open one's detail. updateOfPage fetches the page it is given and replaces the rows when the
 * returned index is 0 or 1; otherwise it appends them. Filters picked in FilterActivity come back
 * through onActivityResult and replace searchBeans, which every page request sends.
 * restartToGetFristPage is also called on a new intent, and when App.isSellOnCreditListRefresh is
 * set, which the detail screen does after a cancel.
 */
package com.talvonia.tryshopping.x_ui.shexiao_jiesuan;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Bean_sell_on_credit;
import com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan.Response_sell_on_credit_list;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SellOnCreditListActivity extends XBasePageListActivity {

    /**
     * Request code that links the FilterActivity result to onActivityResult.
     */
    private static final int CODE_FILTER = 10010;
    private TextView tv_totalOrder;
    private TextView filter_text;
    /**
     * Original text colors of the filter label, kept so they can be restored when all filters are
     * cleared.
     */
    private ColorStateList filter_text_default;
    /**
     * Current filter set, sent with every page request and replaced as a whole by each filter
     * result.
     */
    private List<FilterBean> searchBeans = new ArrayList<>();

    /**
     * Rows shown by the adapter from getRecyclerViewAdapter; it is refilled in place so the
     * adapter keeps the same list.
     */
    private List<Bean_sell_on_credit> list = new ArrayList<>();

    @Override
    public void initializeView() {
        setXTitleBar_CenterText("赊销结算单");
        xTitleBar.setActionbarRightImages(R.mipmap.tianjia, -1, -1);
        initTopBar();
        initNoData();
    }

    private void initTopBar() {
        View topbar_service = api.getView(activity, R.layout.c_topbar_member_service_list);
        TextView tv_totalCount_tag = (TextView) topbar_service.findViewById(R.id.tv_totalCount_tag);
        tv_totalCount_tag.setText("单");
        // Shows the server's total count, which can be larger than the number of rows loaded so
        // far.
        tv_totalOrder = (TextView) topbar_service.findViewById(R.id.tv_totalCount_fw);
        filter_text = (TextView) topbar_service.findViewById(R.id.filter_text);
        filter_text_default = filter_text.getTextColors();
        // Clicks on the filter button are handled in onClick.
        topbar_service.findViewById(R.id.common_filter).setOnClickListener(this);
        layout_topbar.addView(topbar_service);
    }

    private void initNoData() {
        View nodata = api.getView(activity, R.layout.c_list_no_data);
        TextView text = (TextView) nodata.findViewById(R.id.tv_nodata_message);
        text.setText("还没有赊销结算单哦~");
        nodata.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(nodata);
        // The empty view starts visible and is hidden once a response brings rows.
        layout_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateOfPage(int toPage) {
        // toPage is sent as the page to fetch, together with the current filters.
        apii.getSettlementOnCreditList(activity, toPage, searchBeans, new XResponseListener2<Response_sell_on_credit_list>() {
            @Override
            public void succeed(Response_sell_on_credit_list response, Map<String, String> requestMap) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // When data is null, the rows, the count and the empty view keep their earlier
                // state.
                if (response.data != null) {
                    setSwipeRefreshLayoutIsRefreshing(false);
                    // The response's page index and page count are stored back into the paging
                    // fields.
                    PageIndex = response.data.pageIndex;
                    PageCount = response.data.pageCount;

                    tv_totalOrder.setText(String.valueOf(response.data.totalCount));
                    // An index of 0 or 1 counts as the first page and replaces the rows. Later
                    // pages append, so 10 rows plus a page 2 of 10 gives 20.
                    if (PageIndex == 0 || PageIndex == 1)
                        list.clear();
                    List<Bean_sell_on_credit> temp = response.data.content;
                    if (temp != null)
                        list.addAll(temp);
                    // The empty view depends on all rows gathered so far, not just this page.
                    layout_noData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(String code, String msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        restartToGetFristPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (App.isSellOnCreditListRefresh) {
            // The flag is reset before reloading, so one cancel on the detail screen causes
            // exactly one reload.
            App.isSellOnCreditListRefresh = false;
            restartToGetFristPage();
        }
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null,
                new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                        Bean_sell_on_credit bean = list.get(position);
                        // Opens the detail screen with the tapped statement's id.
                        api.startActivitySerializable(activity, SellOnCreditDetailActivity.class, false, bean.id);
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        Bean_sell_on_credit bean = list.get(position);
                        holder.setTextView(R.id.tv_titleName, bean.orderNo);

                        holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                        holder.setTextView(R.id.tv_orderStatus, bean.statusName);
                        String statusName_color = apii.getStatusColor(bean.statusName);
                        holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(statusName_color));

                        // All five rows are made visible on every bind, so a reused holder always
                        // shows the full layout.
                        holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line4, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line5, View.VISIBLE);

                        holder.setTextView(R.id.tv_line_key1, "类型");
                        holder.setTextView(R.id.tv_line_key2, "会员");
                        holder.setTextView(R.id.tv_line_key3, "金额");
                        holder.setTextView(R.id.tv_line_key4, "创建人");
                        holder.setTextView(R.id.tv_line_key5, "创建时间");

                        holder.setTextView(R.id.tv_line_value1, bean.orderDocTypeName);
                        holder.setTextView(R.id.tv_line_value2, bean.memberName);
                        // The amount is formatted by XNumberUtils.formatDoubleX rather than shown
                        // raw.
                        holder.setTextView(R.id.tv_line_value3, XNumberUtils.formatDoubleX(bean.totalRealAmount));
                        holder.setTextView(R.id.tv_line_value4, bean.createName);
                        holder.setTextView(R.id.tv_line_value5, bean.createDate);

                    }
                });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_filter:
                // Passes the current filters to the filter screen; its result comes back under
                // CODE_FILTER.
                startActivityForResult(FilterActivity.createIntent(activity, "creditStatement",
                        "core", searchBeans), CODE_FILTER);
                break;
            case R.id.x_titlebar_right_iv_a:
                api.startActivitySerializable(activity, AddSellOnCreditActivity.class, false);
                break;
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the filters and the loaded rows unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_FILTER:
                    // Highlights the filter label while any filter is set, and restores its
                    // default color when none is.
                    // Filters are replaced, not merged; the JSON list under "item" becomes the
                    // whole filter set, and a null parse result would throw on addAll.
                    searchBeans.clear();
                    String temp = data.getStringExtra("item");
                    List<FilterBean> tempListBeans = XJsonUtils.jsonToListX(temp, FilterBean.class);
                    searchBeans.addAll(tempListBeans);
                    if (searchBeans.isEmpty()) {
                        filter_text.setTextColor(filter_text_default);
                    } else {
                        filter_text.setTextColor(Color.parseColor("#0880c6"));
                    }

                    // The list is requested again so the rows match the new filter set.
                    restartToGetFristPage();

                    break;
            }
        }
    }
}
