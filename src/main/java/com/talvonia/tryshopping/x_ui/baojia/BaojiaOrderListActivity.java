/*
 * Shows a paged list of quote orders and opens the detail page for a tapped row. updateOfPage()
 * asks for one page and adopts the page index and count from the response. Page 1 replaces the
 * shown rows and later pages append. A receiver registered in initializeView() and removed in
 * onDestroy() listens for the list-update action that the detail page sends after a cancel, and
 * restarts from the first page. The right title icon, shown only with the "supply:order:offer:add"
 * permission, opens the goods list to create a new quote order.
 */
package com.talvonia.tryshopping.x_ui.baojia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.GoodsLists_DingHuoTuiHuoActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_DataLine_baojiaOrderList_Item;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_baojiaOrderList;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BaojiaOrderListActivity extends XBasePageListActivity {

    @Override
    public void initializeView() {
        // Registered first so that an update broadcast is received for the whole life of the
        // screen; onDestroy() unregisters it.
        registerBroadcastReceiver();

        setXTitleBar_CenterText("订货报价单");

        // Without this permission the add icon is never shown, so the right-icon branch in
        // onClick() has nothing to tap.
        if (Utils.funs("supply:order:offer:add")) {//供货->订货->报价单->创建
            setXTitleBar_RightImage(R.mipmap.tianjia);
        }


        // A fixed 48dp header is added to the inherited top bar container.
        View topview = api.getView(activity, R.layout.layout_fragment_head);
        // Fixed 48dp header height.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48)));
        layout_topbar.addView(topview);


    }

    /**
     * Backs the adapter, which reads it by position. It is cleared and appended in place and never
     * replaced.
     */
    List<Bean_DataLine_baojiaOrderList_Item> list = new ArrayList<>();


    @Override
    public void updateOfPage(int PageIndex) {

        apii.baojiaOrderList(activity,
                PageIndex,
                new XResponseListener<Response_baojiaOrderList>() {
                    @Override
                    public void succeed(Response_baojiaOrderList response) {
                        // Stops the refresh spinner on success and on failure alike.
                        setSwipeRefreshLayoutIsRefreshing(false);

                        // The server's page index and count are written into the inherited paging
                        // fields, so later paging continues from what the server reported.
                        BaojiaOrderListActivity.this.PageIndex = response.PageIndex;
                        BaojiaOrderListActivity.this.PageCount = response.PageCount;
                        List<Bean_DataLine_baojiaOrderList_Item> DataLine = response.DataLine;


                        // Page 1 drops the old rows, for example after a pull refresh or a
                        // broadcast restart; page 2 and later append to the end.
                        if (BaojiaOrderListActivity.this.PageIndex == 1) {
                            list.clear();
                        }

                        // A null DataLine adds nothing, but the adapter is still notified.
                        if (DataLine != null) {
                            list.addAll(DataLine);
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failed(int code, String message) {
                        setSwipeRefreshLayoutIsRefreshing(false);
                        toast(message);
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
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, final int position) {

                final Bean_DataLine_baojiaOrderList_Item item = list.get(position);
                x1BaseViewHolder.setTextView(R.id.tv_titleName, item.orderNo);

                x1BaseViewHolder.setVisibility(R.id.tv_payStatus, View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_payStatus, item.payStatusName);
                // Each status text gets the colour that apii.getStatusColor returns for its name,
                // parsed with Color.parseColor.
                String payStatusColor = apii.getStatusColor(item.payStatusName);
                x1BaseViewHolder.getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor(payStatusColor));

                x1BaseViewHolder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_orderStatus, item.orderStatusName);
                String orderStatusColor = apii.getStatusColor(item.orderStatusName);
                x1BaseViewHolder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));

                // Visibility and labels are set on every bind because rows are reused by the
                // RecyclerView.
                x1BaseViewHolder.setVisibility(R.id.layout_line1, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line2, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line3, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.layout_line4, View.VISIBLE);

                x1BaseViewHolder.setTextView(R.id.tv_line_key1, "订单类型");
                x1BaseViewHolder.setTextView(R.id.tv_line_key2, "实退金额");
                x1BaseViewHolder.setTextView(R.id.tv_line_key3, "创建人");
                x1BaseViewHolder.setTextView(R.id.tv_line_key4, "创建时间");

                x1BaseViewHolder.setTextView(R.id.tv_line_value1, "");
                // totalMoney is formatted with XNumberUtils.formatDouble and a first argument of
                // 2.
                x1BaseViewHolder.setTextView(R.id.tv_line_value2, XNumberUtils.formatDouble(2, item.totalMoney));
                x1BaseViewHolder.setTextView(R.id.tv_line_value3, item.createName);
                x1BaseViewHolder.setTextView(R.id.tv_line_value4, item.orderDate);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                Bean_DataLine_baojiaOrderList_Item item = list.get(position);
                // Passes the row's orderId as the start argument that the detail page reads back
                // as its order id.
                startActivityWithAnim(BaojiaOrderDetailActivity.class, false, item.orderId);

            }
        });
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first, then the right icon opens the goods list with the tag for
        // a new quote order.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.x_titlebar_right_iv:
                startActivityWithAnim(GoodsLists_DingHuoTuiHuoActivity.class, false, "TAG_Add_New_BaoJia_Order");
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the base teardown, pairing with the registration in
        // initializeView().
        unregisterReceiver();
        super.onDestroy();
    }


    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_BaojiaOrderList);//报价详情：取消；则刷新列表
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the list-update action restarts the list from its first page.
            if (action.equals(App.BroadcastReceiver_Action_Update_BaojiaOrderList)) {
                restartToGetFristPage();
            }
        }
    };

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
