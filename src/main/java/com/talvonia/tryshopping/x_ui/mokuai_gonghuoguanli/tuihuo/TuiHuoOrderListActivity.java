/*
 * Pages through return orders and shows them as cards. A header bar offers newest-first sorting,
 * an amount sort that flips direction, and a separate filter screen. orderField, orderSort and
 * searchBeans are sent with every page request, and a change to any of them reloads from page one.
 * A broadcast receiver is registered in initializeView and released in onDestroy. It patches one
 * row's status names in place when an order id is given and otherwise reloads the list. Amounts
 * are masked unless a shared preference allows them.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo;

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
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.GoodsLists_DingHuoTuiHuoActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_tuihuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoList;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TuiHuoOrderListActivity extends XBasePageListActivity {
    /**
     * Backing list for the adapter; page 1 replaces its contents and later pages append to it.
     */
    List<Bean_tuihuoList> list=new ArrayList<>();
    /**
     * Read only once in initializeView, so a change to the preference shows only after the screen
     * is created again.
     */
    boolean isShowGoodItemPrice;

    TextView tv_desc_news,tv_order_by_txt,filter_text;
    ImageView iv_order_by_img;
    View tv_desc_price;
    List<FilterBean> searchBeans = new ArrayList<>();
    /**
     * Starts in the same state the "newest" tap produces (date, desc); the click handlers only
     * ever set "date" or "amount".
     */
    String orderField="date";
    String orderSort="desc";

    @Override
    public void initializeView() {
        // Registered at start so broadcasts are caught while the screen lives; paired with
        // unregisterReceiver in onDestroy.
        registerBroadcastReceiver();
        setXTitleBar_CenterText("退货单");
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForTuiHuo");
        // The add icon appears only when this permission check passes; its click is handled by the
        // x_titlebar_right_iv case in onClick.
        if (Utils.funs("supply:order:return:add"))
            setXTitleBar_RightImage(R.mipmap.tianjia);


        View topview= api.getView(activity,R.layout.layout_fragment_head);
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        tv_desc_news= (TextView)topview.findViewById(R.id.tv_desc_news);
        filter_text = (TextView)topview.findViewById(R.id.filter_text);
        tv_order_by_txt = (TextView)topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = (ImageView)topview.findViewById(R.id.iv_order_by_img);
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);
        tv_desc_news.setOnClickListener(this);
        tv_desc_price.setOnClickListener(this);
        // The header height is fixed at 48dp, converted to pixels before it is added to
        // layout_topbar.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48)));
        layout_topbar.addView(topview);

    }

    @Override
    public void updateOfPage(int pageIndex) {
        // After the page index come four nulls, then the sort field, the sort direction and the
        // filter list, so each page reflects the current sort and filter state.
        apii.tuihuoList_forGongHuoGuanList(activity, pageIndex, null,null,null, null,orderField,orderSort,searchBeans, new XResponseListener<Response_tuihuoList>() {
            @Override
            public void succeed(Response_tuihuoList response) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // The paging state is taken from the response rather than from the requested
                // pageIndex.
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;

                List<Bean_tuihuoList> DataLine = response.DataLine;
                // Page 1 clears the list first, so a refresh or restart does not duplicate rows; a
                // null DataLine on page 1 leaves the list empty.
                if (PageIndex == 1)
                    list.clear();

                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int code, String e) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(e);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }


    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_tuihuoList item = list.get(position);
                startActivityWithAnim(TuiHuoOrderDetailActivity.class, false, item.orderId);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_tuihuoList item = list.get(position);
                int isOpenOrderPay = item.isOpenOrderPay;

                holder.setTextView(R.id.tv_titleName, item.orderNo);

                // Only visibility depends on isOpenOrderPay; text and colour are still set below,
                // so a recycled row is correct when it is shown again.
                if (isOpenOrderPay == 0) {
                    holder.setVisibility(R.id.tv_payStatus, View.GONE);
                } else {
                    holder.setVisibility(R.id.tv_payStatus, View.VISIBLE);
                }
                holder.setTextView(R.id.tv_payStatus, item.refundStatusName);
                String payStatusColor = apii.getStatusColor(item.refundStatusName);
                // getStatusColor must return a string Color.parseColor accepts, such as "#RRGGBB",
                // or parseColor throws IllegalArgumentException.
                holder.getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor(payStatusColor));

                holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                holder.setTextView(R.id.tv_orderStatus, item.orderStatusName);
                String orderStatusColor = apii.getStatusColor(item.orderStatusName);
                holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));


                // All four lines are made visible on every bind because holders are recycled
                // across rows.
                holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                holder.setVisibility(R.id.layout_line4, View.VISIBLE);

                holder.setTextView(R.id.tv_line_key1, "订单类型");
                holder.setTextView(R.id.tv_line_key2, "退货金额");
                holder.setTextView(R.id.tv_line_key3, "创建人");
                holder.setTextView(R.id.tv_line_key4, "创建时间");

                holder.setTextView(R.id.tv_line_value1, item.refundTypeName);
                // The amount is formatted with two decimals only when the preference read in
                // initializeView allows it; otherwise it is masked with asterisks.
                if (isShowGoodItemPrice)
                    holder.setTextView(R.id.tv_line_value2, XNumberUtils.formatDoubleXX(2,item.totalMoney));
                else
                    holder.setTextView(R.id.tv_line_value2, "***");
                holder.setTextView(R.id.tv_line_value3, item.createName	);
                holder.setTextView(R.id.tv_line_value4, item.orderDate);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first, so the base activity sees every click before the cases below.
        super.onClick(view);
        switch (view.getId()){
            case R.id.common_filter:
                // Request code 303 is matched in onActivityResult; the current searchBeans go
                // along with the "b2bRefund" key.
                startActivityForResult(FilterActivity.createIntent(activity, "b2bRefund", searchBeans), 303);
                break;
            case R.id.tv_desc_news:
                // Unlike the amount button, this tap never toggles and always ends in date/desc;
                // any tap also clears the filters and restarts at page 1.
                if (orderField==null||!orderField.equals("date")){
                    orderField="date";
                    orderSort="desc";
                }
                topbarUI();
                // The filters are dropped on any sort change, and topbarUI has already set the
                // filter label back to grey in both branches.
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.tv_desc_price:
                // The first tap coming from date lands on amount/desc through the block below.
                // After that, taps alternate: amount/desc becomes asc, and asc becomes desc again.
                if (orderField!=null&&orderField.equals("amount")&&orderSort!=null&&orderSort.equals("desc")){
                    orderSort="asc";
                }else {
                    orderSort="desc";
                }

                if (orderField==null||!orderField.equals("amount")){
                    orderField="amount";
                    orderSort="desc";
                }
                topbarUI();
                searchBeans.clear();
                restartToGetFristPage();

                break;
            case R.id.x_titlebar_right_iv:
                // Opens the goods list with a tag marking that a new return order is being
                // created.
                startActivityWithAnim(GoodsLists_DingHuoTuiHuoActivity.class,false,"TAG_Add_New_TuiHuo_Order");
                break;
            default:
                break;
        }
    }
    /**
     * Darkens the active sort label (#333333 against #666666) and picks the arrow icon; an
     * orderField other than "date" or "amount" leaves the views unchanged.
     */
    private void topbarUI(){
        if (orderField!=null&&orderField.equals("date")) {
            tv_desc_news.setTextColor(Color.parseColor("#333333"));
            tv_order_by_txt.setTextColor(Color.parseColor("#666666"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            iv_order_by_img.setImageResource(R.mipmap.desc_default);
        } else if(orderField!=null&&orderField.equals("amount")) {
            tv_desc_news.setTextColor(Color.parseColor("#666666"));
            tv_order_by_txt.setTextColor(Color.parseColor("#333333"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            if (orderSort!=null&&orderSort.equals("desc")){
                iv_order_by_img.setImageResource(R.mipmap.desc_desc);
            }else {
                iv_order_by_img.setImageResource(R.mipmap.desc_asc);
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the filter screen keeps the previous
        // filters and list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 303:
                    searchBeans.clear();
                    // The chosen filters arrive as a JSON list under the "item" extra and replace
                    // the old ones entirely.
                    String item = data.getStringExtra("item");
                    List<FilterBean> newFilters = XJsonUtils.jsonToListX(item, FilterBean.class);
                    searchBeans.addAll(newFilters);
                    // The filter label is highlighted while any filter is set, and greyed when none is.
                    filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));

                    // Shows the refresh spinner before reloading page 1; the succeed and failed
                    // callbacks in updateOfPage turn it off.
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
        // The receiver is released before super.onDestroy, so no list update can arrive for a
        // destroyed screen.
        unregisterReceiver();
        super.onDestroy();
    }

    /**
     * 接收退货单列表更新的广播: "0"=订单ID, "1"=订单状态, "2"=支付状态; 无订单ID时重新加载列表
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(App.BroadcastReceiver_Action_Update_tuihuoOrder_list)) {
                String orderId = intent.getStringExtra("0");
                String orderStatusName = intent.getStringExtra("1");
                String payStatusName = intent.getStringExtra("2");
                // With an id, the list is patched without a network call. The first matching row
                // gets extra "2" as refundStatusName and extra "1" as orderStatusName. If no row
                // matches, the rows are unchanged but the adapter is still notified.
                if (!TextUtils.isEmpty(orderId)) {
                    for (Bean_tuihuoList item : list) {
                        if (item.orderId.equals(orderId)) {
                            item.refundStatusName = payStatusName;
                            item.orderStatusName = orderStatusName;
                            break;
                        }

                    }
                    adapter.notifyDataSetChanged();
                }
                else {
                    // A broadcast with no order id reloads from page 1 with the current sort and
                    // filters.
                    restartToGetFristPage();
                }
            }
        }
    };

    /**
     * Registers only the return-list update action, the same action onReceive checks for.
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_tuihuoOrder_list);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
