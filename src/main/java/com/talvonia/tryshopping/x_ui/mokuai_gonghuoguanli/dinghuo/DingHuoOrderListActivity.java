/*
 * Pages through order records from the server into a list with a sort header and a filter screen.
 * initializeView registers a broadcast receiver, builds the header and adds it to layout_topbar.
 * updateOfPage requests one page using the current orderField, orderSort and searchBeans; on
 * success it resets the list on page 1 and appends to it on later pages. Header taps change the
 * sort pair, repaint the header through topbarUI and restart from the first page, and a confirmed
 * filter result under request 303 replaces searchBeans and restarts too. A broadcast either
 * patches one row's status names in place or reloads from page 1, and onDestroy unregisters the
 * receiver.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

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
import com.talvonia.tryshopping.x_ui.common.ScanXActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist.GoodsLists_DingHuoTuiHuoActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Bean_dinghuoList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.Response_dinghuoList;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 供货管理:订货
 */
public class DingHuoOrderListActivity extends XBasePageListActivity {

    /**
     * Rows shown by the adapter. updateOfPage, the row binder and the broadcast receiver all use
     * this one list, so each changes it in place and then notifies the adapter.
     */
    List<Bean_dinghuoList> list = new ArrayList<>();

    /**
     * Read once from preferences in initializeView. When it is false, the paid-amount cell shows
     * "***" instead of the formatted total.
     */
    boolean isShowGoodItemPrice; //是否显示商品金额

    View tv_desc_price;
    TextView tv_desc_news;
    TextView filter_text;
    TextView tv_order_by_txt;
    ImageView iv_order_by_img;

    @Override
    public void initializeView() {
        // Paired with unregisterReceiver in onDestroy. While this screen is open, update
        // broadcasts reach its list.
        registerBroadcastReceiver();
        super.setXTitleBar_CenterText("订货单");
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");
        XSharePreferencesUtils.saveString("SP_DinghuoSelectAddressInfo", "");//每次打开清空一次

        //b2border:add:guide
        if (Utils.funs("b2border:add:guide")) {
            // Only the first image argument differs between the two branches: it gets an image
            // when Utils.funs passes and -1 otherwise.
            xTitleBar.setActionbarRightImages(R.mipmap.tianjia, R.mipmap.suosou_da, -1);
        } else {
            xTitleBar.setActionbarRightImages(-1, R.mipmap.suosou_da, -1);
        }

        View topview = api.getView(activity, R.layout.layout_fragment_head);
        // The three header views use this activity as their click listener, so their taps arrive
        // in onClick below.
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        tv_desc_news = (TextView) topview.findViewById(R.id.tv_desc_news);
        filter_text = (TextView) topview.findViewById(R.id.filter_text);
        tv_order_by_txt = (TextView) topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = (ImageView) topview.findViewById(R.id.iv_order_by_img);
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);
        tv_desc_news.setOnClickListener(this);
        tv_desc_price.setOnClickListener(this);
        // The header is full width and a fixed 48dp high.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48)));
        layout_topbar.addView(topview);
    }

    @Override
    public void updateOfPage(int pageIndex) {

        // Only the page number, sort field, sort direction and filter list vary between calls; the
        // other query arguments are passed as null.
        apii.dinghuoList_forGongHuoGuanLi(activity, pageIndex, null, null, null, null, null, null,
                null, orderField, orderSort, searchBeans, new XResponseListener<Response_dinghuoList>() {

                    @Override
                    public void failed(int code, String desc) {
                        // Both callbacks stop the refresh spinner. On failure the list keeps its
                        // old rows and only the message is shown.
                        setSwipeRefreshLayoutIsRefreshing(false);
                        toast(desc);
                    }

                    @Override
                    public void succeed(Response_dinghuoList result) {
                        setSwipeRefreshLayoutIsRefreshing(false);
                        // PageIndex and PageCount are inherited fields set from the response. The
                        // server's page number, not the requested one, decides below whether the
                        // list is reset.
                        PageIndex = result.PageIndex;//服务端返回的当前页面
                        PageCount = result.PageCount;
                        List<Bean_dinghuoList> list2 = result.DataLine;

                        // For example, a page-1 response with 20 rows replaces the list, and page
                        // 2 then appends, giving 40. A null DataLine keeps the rows already there.
                        if (PageIndex == 1) list.clear();//第一页，先清空一下
                        if (list2 != null) list.addAll(list2);

                        adapter.notifyDataSetChanged();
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
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null,
                new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                        Bean_dinghuoList bean = list.get(position);
                        // Only the orderId is passed to the detail screen.
                        startActivityWithAnim(DingHuoOrderDetailActivity.class, false, bean.orderId);
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        Bean_dinghuoList bean = list.get(position);

                        // A value of 0 hides the pay-status label; any other value shows it.
                        int isOpenOrderPay = bean.isOpenOrderPay;

                        holder.setTextView(R.id.tv_titleName, bean.orderNo);

                        holder.setTextView(R.id.tv_payStatus, bean.payStatusName);
                        // The colour for each status label comes from apii.getStatusColor, keyed
                        // by the status name text, and is then parsed with Color.parseColor.
                        String color = apii.getStatusColor(bean.payStatusName);
                        holder.getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor(color));

                        if (isOpenOrderPay == 0) {
                            holder.setVisibility(R.id.tv_payStatus, View.GONE);
                        } else {
                            holder.setVisibility(R.id.tv_payStatus, View.VISIBLE);
                        }

                        holder.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                        holder.setTextView(R.id.tv_orderStatus, bean.orderStatusName);
                        String color2 = apii.getStatusColor(bean.orderStatusName);
                        holder.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(color2));

                        // Every visibility this row uses is set on each bind, because RecyclerView
                        // reuses holders and a value left by another row would otherwise persist.
                        holder.setVisibility(R.id.layout_line1, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line2, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line3, View.VISIBLE);
                        holder.setVisibility(R.id.layout_line4, View.VISIBLE);

                        holder.setTextView(R.id.tv_line_key1, "订单类型");
                        holder.setTextView(R.id.tv_line_key2, "实付金额");
                        holder.setTextView(R.id.tv_line_key3, "创建人");
                        holder.setTextView(R.id.tv_line_key4, "创建时间");

                        holder.setTextView(R.id.tv_line_value1, bean.orderTypeName);

                        if (isShowGoodItemPrice) {
                            holder.setTextView(R.id.tv_line_value2, XNumberUtils.formatDoubleXX(2, bean.totalMoney));
                        } else {
                            holder.setTextView(R.id.tv_line_value2, "***");
                        }
                        holder.setTextView(R.id.tv_line_value3, bean.createName);
                        holder.setTextView(R.id.tv_line_value4, bean.orderDate);
                    }
                });
    }


    /**
     * Current filter and sort state. All three are sent with every page request and change only in
     * onClick and onActivityResult.
     */
    List<FilterBean> searchBeans = new ArrayList<>();
    /**
     * The starting pair is date descending, and tapping tv_desc_news always returns to it.
     */
    String orderField = "date"; //初始值
    String orderSort = "desc";//初始值

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.x_titlebar_right_iv_a://添加：跳转至添加页面
                startActivityWithAnim(GoodsLists_DingHuoTuiHuoActivity.class, false, "TAG_Add_New_DingHuo_Order");
                break;
            case R.id.x_titlebar_right_iv_b:
                api.startActivityForResultSerializable(activity, ScanXActivity.class, 222, "TAG_OrderList_dinghuo", "");
                break;

            case R.id.tv_desc_news:
                // Tapping the date header always ends in date/desc. It switches there from any
                // other field and changes nothing when date is already active, so date has no
                // ascending toggle.
                if (orderField == null || !orderField.equals("date")) {
                    orderField = "date";
                    orderSort = "desc";
                }
                topbarUI();

                // Changing the sort also drops any active filter before reloading from page 1.
                // topbarUI has already greyed filter_text to match.
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.tv_desc_price:
                // Trace of repeated price taps: date/desc becomes amount/desc, then amount/asc,
                // then amount/desc again.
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
            case R.id.common_filter:
                // The current searchBeans are put into FilterActivity's intent. The result comes
                // back in onActivityResult under request code 303.
                startActivityForResult(FilterActivity.createIntent(activity, "b2border", searchBeans), 303);
                break;
        }
    }

    /**
     * Repaints the header to match orderField and orderSort. The active label gets #333333 and the
     * others #666666. The arrow shows desc_default for date, or the amount direction. Any other
     * field value leaves the header unchanged.
     */
    private void topbarUI() {
        if (orderField != null && orderField.equals("date")) {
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
        // Only a confirmed result for request 303 is applied; anything else falls through after
        // the base class call.
        if (resultCode == RESULT_OK && requestCode == 303) {

            searchBeans.clear();
            // The filter result arrives as JSON text under "item". It is parsed into FilterBean
            // objects that replace the old filters entirely.
            String json = data.getStringExtra("item");
            List<FilterBean> list3 = XJsonUtils.jsonToListX(json, FilterBean.class);
            searchBeans.addAll(list3);
            // The filter label is highlighted while any filter is set, and greyed when none is.
            filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));

            // Turns the spinner on before the reload; the callbacks in updateOfPage turn it off
            // again.
            setSwipeRefreshLayoutIsRefreshing(true);
            restartToGetFristPage();
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver();
        super.onDestroy();
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        //当广播被收到时所执行的代码
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(App.BroadcastReceiver_Action_Update_dinghuoOrder_list)) {
                // Extras: "0" is the order id, "1" the order status name and "2" the pay status
                // name.
                String orderId = intent.getStringExtra("0");
                String orderStatusName = intent.getStringExtra("1");
                String paystatusName = intent.getStringExtra("2");
                // With no order id, the whole list reloads from page 1. With an id, only the first
                // matching loaded row is patched. If no loaded row matches, nothing changes, but
                // the adapter is still notified.
                if (TextUtils.isEmpty(orderId)) {
                    restartToGetFristPage();
                } else {
                    for (Bean_dinghuoList bean : list) {
                        if (bean.orderId.equals(orderId)) {
                            bean.payStatusName = paystatusName;
                            bean.orderStatusName = orderStatusName;
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };


    public void registerBroadcastReceiver() {
        // Registers for the single action that onReceive checks.
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_dinghuoOrder_list);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
