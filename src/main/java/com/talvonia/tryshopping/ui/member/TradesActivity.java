/*
 * Shows a member's transaction history as a paged, filterable list under a header of summary
 * figures. initializeView reads the member id and three summary numbers from intent extras "0" to
 * "3", builds the header and empty-state views and registers a broadcast receiver. updateOfPage
 * fetches one page with the current filterList into the shared list that the RecyclerView adapter
 * renders, and tapping a row opens a detail screen chosen by its order type. The right title
 * button opens FilterActivity, whose result replaces filterList and reloads from the first page,
 * and order-update broadcasts patch or reload the list until onDestroy unregisters the receiver.
 */
package com.talvonia.tryshopping.ui.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.TradesBean;
import com.talvonia.tryshopping.entity.response.TradesResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.exchange.ExchangeDetailVer2Activity;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order_take.DeliveryDetailActivity;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TradesActivity extends XBasePageListActivity {


    String memberId;
    TextView tv_xfMoney,tv_xfOrderCount, tv_noXFDays;
    /**
     * Starts empty, so requests are unfiltered until onActivityResult replaces the whole list with
     * the chosen filters.
     */
    private List<FilterBean> filterList = new ArrayList<>();
    /**
     * The adapter is built around this list object, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old rows.
     */
    List<TradesBean> list = new ArrayList<>();

    @Override
    public void initializeView() {
        // Registered before anything else so order updates sent while this screen is open are
        // received, and onDestroy unregisters the same receiver.
        registerBroadcastReceiver();

        memberId = getIntent().getStringExtra("0");
        // Missing extras default to 0, so the header shows zero figures rather than failing, while
        // a missing memberId stays null.
        double tradeMoney = getIntent().getDoubleExtra("1",0);
        int consumeCount = getIntent().getIntExtra("2",0);
        int unConsumeDays = getIntent().getIntExtra("3",0);


        setXTitleBar_CenterText("交易明细");
        setXTitleBar_RightText("筛选");

        View c_topbar_jiaoyimx = api.getView(activity, R.layout.c_topbar_jiaoyimx);
        tv_xfMoney = (TextView) c_topbar_jiaoyimx.findViewById(R.id.tv_xfMoney);
        tv_xfOrderCount = (TextView) c_topbar_jiaoyimx.findViewById(R.id.tv_xfOrderCount);
        tv_noXFDays = (TextView) c_topbar_jiaoyimx.findViewById(R.id.tv_noXFDays);
        layout_topbar.addView(c_topbar_jiaoyimx);


        // The three header values come from the intent only and are not refreshed by later page
        // loads.
        tv_xfMoney.setText(XNumberUtils.formatDouble(2,tradeMoney));
        tv_xfOrderCount.setText("" +consumeCount);
        tv_noXFDays.setText("" +unConsumeDays);


        View no_data = api.getView(activity, R.layout.c_list_no_data);
        TextView tv_message = (TextView) no_data.findViewById(R.id.tv_nodata_message);
        tv_message.setText("还没有交易明细哦~");
        no_data.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(no_data);
        // The empty view starts visible and updateOfPage hides it once the list has rows.
        layout_noData.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateOfPage(final int page) {
        // The request carries the page number, memberId and the filterList current at call time.
        apii.memberJYDetailList(
                activity,
                page,
                memberId,
                filterList,
                new XResponseListener2<TradesResponse>() {
                    @Override
                    public void succeed(TradesResponse tradesResponse, Map<String, String> stringStringMap) {
                        // The pull-to-refresh spinner is stopped on success and on failure alike.
                        setSwipeRefreshLayoutIsRefreshing(false);
                        L.sdk("-------------------tradesResponse="+ XJsonUtils.obj2String(tradesResponse));
                        if(tradesResponse.data != null) {
                            // Paging follows the indices the server returns, and a response with
                            // null data leaves the list, paging and empty view unchanged.
                            PageIndex = tradesResponse.data.pageIndex;
                            PageCount = tradesResponse.data.pageCount;
                            List<TradesBean> DataLine = tradesResponse.data.content;

                            // Page index 0 or 1 marks a first page, which replaces the list; for
                            // example page 1 with 20 rows then page 2 with 20 rows leaves 40 rows,
                            // while a new page 1 with 5 rows leaves 5.
                            if (PageIndex == 0 || PageIndex == 1)
                                list.clear();

                            // A null content list adds nothing but still lets the empty view and
                            // adapter update.
                            if (DataLine != null)
                                list.addAll(DataLine);

                            if (list.size() == 0)
                                layout_noData.setVisibility(View.VISIBLE);
                            else
                                layout_noData.setVisibility(View.GONE);

                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failed(String code, String message) {
                        setSwipeRefreshLayoutIsRefreshing(false);
                        toast(code);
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

        // Rows are drawn from list with the d_listview_common_module_list layout, so the position
        // given to each listener callback indexes straight into list.
        return new X1Adapter_RecyclerView_addHeaderFooter(
                list,
                R.layout.d_listview_common_module_list,
                null,
                new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                        TradesBean tradesBean = list.get(i);
                        if (StringUtil.isNotEmpty(tradesBean.getOrderType())) {
                            // Matching here ignores case; order and booking both open
                            // OrderDetailActivity with "TradesActivity" as an extra argument, and
                            // any other type does nothing on tap.
                            switch (tradesBean.getOrderType().toLowerCase()) {
                                case "order":
                                case "booking":
                                    api.startActivitySerializable(activity, OrderDetailActivity.class, false, tradesBean.getOrderId(), "TradesActivity");
                                    break;
                                case "refund":
                                    api.startActivitySerializable(activity, ExchangeDetailVer2Activity.class, false, tradesBean.getOrderId());
                                    break;
                                case "delivery":
                                    api.startActivitySerializable(activity, DeliveryDetailActivity.class, false, tradesBean.getOrderId());
                                    break;
                            }
                        } else {
                            // Shown when the order type is empty, even though the order id itself
                            // is not checked.
                            toast("订单号不存在!");
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder helper, int position) {
                        TradesBean item = list.get(position);
                        helper.setTextView(R.id.tv_titleName, item.orderNo);

                        helper.setVisibility(R.id.tv_payStatus, View.VISIBLE);
                        helper.setTextView(R.id.tv_payStatus, item.payStatusName);
                        // The color string returned for a status name must be in a form
                        // Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
                        // IllegalArgumentException.
                        String statusColor = apii.getStatusColor(item.payStatusName);
                        helper.getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor(statusColor));

                        helper.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                        helper.setTextView(R.id.tv_orderStatus, item.orderStatusName);
                        String statusColor2 = apii.getStatusColor(item.orderStatusName);
                        helper.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(statusColor2));

                        // Visibility and text are set on every bind, so a recycled row shows
                        // nothing left over from the item it held before.
                        helper.setVisibility(R.id.layout_line1, View.VISIBLE);
                        helper.setVisibility(R.id.layout_line2, View.VISIBLE);
                        helper.setVisibility(R.id.layout_line3, View.VISIBLE);
                        helper.setVisibility(R.id.layout_line4, View.VISIBLE);
                        helper.setVisibility(R.id.layout_line5, View.VISIBLE);
                        helper.setTextView(R.id.tv_line_key1, "类型");
                        helper.setTextView(R.id.tv_line_key2, "订单金额");
                        helper.setTextView(R.id.tv_line_key3, "已退金额");
                        helper.setTextView(R.id.tv_line_key4, "实际消费金额");
                        helper.setTextView(R.id.tv_line_key5, "创建时间");
                        // docTypeName stays in this line only when the order type matches none of
                        // the four cases below.
                        helper.setTextView(R.id.tv_line_value1, item.docTypeName);
                        // The order amount; the order-type label for the four known types is
                        // shown in the type line below.
                        helper.setTextView(R.id.tv_line_value2, XNumberUtils.formatDouble(2, item.realMoney));
                        helper.setTextView(R.id.tv_line_value3, XNumberUtils.formatDouble(2, item.refundAmount));
                        helper.setTextView(R.id.tv_line_value4, XNumberUtils.formatDouble(2, item.realSpendingAmount));
                        helper.setTextView(R.id.tv_line_value5, item.orderDate);


                        // Unlike onItemClick, this switch is case-sensitive; a null orderType
                        // matches no case.
                        String orderType = item.getOrderType();
                        switch (orderType == null ? "" : orderType) {
                            case "order":
                                helper.setTextView(R.id.tv_line_value1, "订单");
                                break;
                            case "refund":
                                helper.setTextView(R.id.tv_line_value1, "退货");
                                break;
                            case "delivery":
                                helper.setTextView(R.id.tv_line_value1, "提货");
                                break;
                            case "booking":
                                helper.setTextView(R.id.tv_line_value1, "预售");
                                break;
                        }
                    }
                }
        );
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View view) {
        // The base handler runs first, then the right title text opens the filter screen with
        // request code 10000, which must match the check in onActivityResult.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.x_titlebar_right_tv:
                startActivityForResult(FilterActivity.createIntent(activity,"memberTrades",filterList),10000);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the filter request is handled, so cancelling keeps the
        // previous filters.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            String json = data.getStringExtra("item");
            Type listType = new TypeToken<List<FilterBean>>() {
            }.getType();
            // The "item" extra holds the chosen filters as a JSON array, read with a TypeToken so
            // Gson builds FilterBean elements instead of generic maps.
            filterList = new Gson().fromJson(json, listType);

            // Reloads from page one so results under the new filters replace the old list.
            restartToGetFristPage();
        }
    }






    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerBroadcastReceiver in initializeView so the receiver is not left
        // registered after the activity is gone.
        unregisterReceiver();
    }

    /**
     * 接收广播
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // The action is built the same way as in registerBroadcastReceiver, app name plus
            // version code plus the constant, and both must stay in step or no broadcast matches.
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderList2)) {
                String orderId = intent.getStringExtra("0");
                String orderStatusName = intent.getStringExtra("1");
                String payStatusName = intent.getStringExtra("2");

                // With an order id, extra "1" becomes the order status and "2" the pay status of
                // the first item with that id before the list is redrawn; without one, the whole
                // list reloads from page one.
                if (!TextUtils.isEmpty(orderId)) {//更新订单
                    for (TradesBean item : list) {
                        // Only the first matching item changes, and if none matches the adapter is
                        // still notified with no data changed.
                        if (item.orderId.equals(orderId)) {
                            item.payStatusName = payStatusName;
                            item.orderStatusName = orderStatusName;
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                else {
                    // 刷新订单列表
                    restartToGetFristPage();
                    return;
                }



            }
        }
    };

    /**
     * 注册广播
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(
                myBroadcastReceiver,
                api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderList2);
    }

    /**
     * 取消广播注册
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(
                myBroadcastReceiver);
    }

}
