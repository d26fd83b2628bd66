/*
 * Shows a paged list of booking orders for the member id in intent extra "0", under a header with
 * the total count and a filter button. updateOfPage sends memberId and filterList with each page
 * request. Page 1 replaces the rows and later pages append to them. Tapping a row opens
 * BookingDetailActivity. The filter button opens FilterActivity (request 303); the filters it
 * returns replace filterList and the list reloads from the first page. A broadcast receiver,
 * registered in initializeView and removed in onDestroy, patches one row's status names from the
 * detail screen, or reloads everything when no id is sent.
 */
package com.talvonia.tryshopping.x_ui.booking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Bean_DataLine_bookOrderList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.booking.Response_bookOrderList;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约单列表
 */
public class BookingListActivity extends XBasePageListActivity {

    TextView tv_shaixuan, tv_totalCount;
    /**
     * This keeps the label's original colours so they can be restored once the filters are
     * cleared.
     */
    ColorStateList tv_shaixuan_default;
    private List<FilterBean> filterList = new ArrayList<>();
    String memberId;
    /**
     * This is the adapter's backing list, so it is only cleared and appended in place and never
     * reassigned.
     */
    List<Bean_DataLine_bookOrderList> list = new ArrayList<>();

    @Override
    public void initializeView() {
        // The receiver is registered here and unregistered in onDestroy; the two calls must stay
        // paired.
        registerBroadcastReceiver();
        memberId = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("预约单");
        View topview = api.getView(activity, R.layout.c_booking_list_filter);
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(45.0f)));
        tv_totalCount = (TextView) topview.findViewById(R.id.tv_totalCount);
        tv_shaixuan = (TextView) topview.findViewById(R.id.tv_shaixuan);
        tv_shaixuan_default = tv_shaixuan.getTextColors();
        topview.findViewById(R.id.layout_shaixuan).setOnClickListener(this);
        layout_topbar.addView(topview);
    }

    @Override
    public void updateOfPage(int pageIndex) {
        // filterList is sent with every page, so the active filters apply to paging as well as to
        // the first load.
        apii.bookingOrderList(activity, pageIndex, memberId, filterList, new XResponseListener<Response_bookOrderList>() {
            @Override
            public void succeed(Response_bookOrderList responseBody) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // Page state is taken from the server's reply, not from the requested pageIndex.
                PageIndex = responseBody.PageIndex;
                PageCount = responseBody.PageCount;
                tv_totalCount.setText("" + responseBody.TotalCount);
                // A reply with PageIndex 1 (a refresh or a new filter) replaces all rows;
                // PageIndex 2 adds its rows after page 1.
                if (PageIndex == 1) {
                    list.clear();
                }
                List<Bean_DataLine_bookOrderList> listDatas = responseBody.DataLine;
                // A null DataLine adds nothing, but the adapter is still notified and the total
                // count still updates.
                if (listDatas != null) {
                    list.addAll(listDatas);
                }
                adapter.notifyDataSetChanged();
            }
            @Override
            public void failed(int failed_code, String errorMessage) {
                // On failure only the spinner stops, so the rows already loaded stay visible.
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorMessage);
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null,
                new X1BaseListener() {

                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        Bean_DataLine_bookOrderList item = list.get(position);
                        holder.setTextView(R.id.tv_titleName, item.orderNo);
                        //状态
                        holder.setVisibility(R.id.tv_payStatus, View.VISIBLE);
                        holder.setTextView(R.id.tv_payStatus, item.assignStatusName);
                        String payStatusColor = apii.getStatusColor(item.assignStatusName);
                        holder.getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor(payStatusColor));

                        holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                        holder.setTextView(R.id.tv_orderStatus, item.statusName);
                        String orderStatusColor = apii.getStatusColor(item.statusName);
                        holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));

                        // All six rows are made visible on every bind because holders are reused
                        // and may carry an earlier visibility.
                        holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line4, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line5, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line6, View.VISIBLE);

                        holder.setTextView(R.id.tv_line_key1, "顾客姓名");
                        holder.setTextView(R.id.tv_line_key2, "联系电话");
                        holder.setTextView(R.id.tv_line_key3, "预约项目");
                        holder.setTextView(R.id.tv_line_key4, "预约时间");
                        holder.setTextView(R.id.tv_line_key5, "创建人");
                        holder.setTextView(R.id.tv_line_key6, "创建时间");

                        holder.setTextView(R.id.tv_line_value1, item.userName);
                        holder.setTextView(R.id.tv_line_value2, item.phone);
                        holder.setTextView(R.id.tv_line_value3, item.bookingItemName);
                        holder.setTextView(R.id.tv_line_value4, item.bookingDate);
                        holder.setTextView(R.id.tv_line_value5, item.createName);
                        holder.setTextView(R.id.tv_line_value6, item.createDate);
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                        Bean_DataLine_bookOrderList item = list.get(position);
                        // The row's orderId is passed on, and the detail screen reads it as extra
                        // "0".
                        startActivityWithAnim(BookingDetailActivity.class, false, item.orderId);
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {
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
            case R.id.layout_shaixuan:
                // The current filterList is sent so FilterActivity can show it, and the result
                // comes back under request code 303.
                startActivityForResult(FilterActivity.createIntent(activity, "bookingOrder", "mem", filterList), 303);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 303:
                    filterList.clear();
                    // The chosen filters come back as JSON in extra "item" and replace the old
                    // ones completely.
                    String value = data.getStringExtra("item");
                    List<FilterBean> beans = XJsonUtils.jsonToListX(value, FilterBean.class);
                    filterList.addAll(beans);
                    // Colouring the filter label marks that a filter is applied; with none, the
                    // label gets its default colour back.
                    if (filterList.isEmpty()) {
                        tv_shaixuan.setTextColor(tv_shaixuan_default);
                    } else {
                        tv_shaixuan.setTextColor(Color.parseColor("#0880c6"));
                    }
                    // The spinner is shown before the first page is reloaded with the new filters.
                    setSwipeRefreshLayoutIsRefreshing(true);
                    restartToGetFristPage();
                    break;
                default:
                    break;
            }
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
            // An empty or null id reloads from page 1. Otherwise only the first row with an equal
            // orderId is patched: extra "1" goes into statusName and extra "2" into
            // assignStatusName. Example: id "A7" with "1"=X and "2"=Y sets only row A7. If no row
            // matches, the adapter is still notified.
            if (action.equals(App.BroadcastReceiver_Action_Update_booking_list)) {
                String orderId = intent.getStringExtra("0");
                String orderStatusName = intent.getStringExtra("1");
                String payStatusName = intent.getStringExtra("2");
                if (TextUtils.isEmpty(orderId)) {
                    restartToGetFristPage();
                } else {
                    for (Bean_DataLine_bookOrderList iitem : list) {
                        if (iitem.orderId.equals(orderId)) {
                            iitem.assignStatusName = payStatusName;
                            iitem.statusName = orderStatusName;
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver,
                App.BroadcastReceiver_Action_Update_booking_list);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
