/*
 * Shows a paged list of the orders behind one analysed product entry, scoped by the entry,
 * analysis type and date range passed in as intent extras. updateOfPage sends the current sort
 * field, sort direction and filter list with each page request, then replaces or extends the
 * shared list before refreshing the adapter. The newest and amount controls in the header, and a
 * filter result with request code 303, change that state and restart from the first page. A
 * broadcast receiver, registered in initializeView and unregistered in onDestroy, either patches
 * the status names of one loaded order or triggers a reload. Tapping a row opens the order's
 * detail screen.
 */
package com.talvonia.tryshopping.x_ui.data_analysis;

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
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.shopcart.ScanActivity_xdsy;
import com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Bean_Data_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.bean.product_decoration.Response_productDecoration;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DataAnalysis_Qty_DateJson;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Bean_DateJson_order_minxi;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi.Response_order_mingxi;

import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 数据分析 订单明细列表
public class OrderMXListActivity extends XBasePageListActivity {

    /**
     * Pages are merged into this instance with clear and addAll rather than reassigned, and the
     * row binding, click handler and broadcast receiver all read it by position or iterate it.
     */
    List<Bean_DateJson_order_minxi> list = new ArrayList<>();

    TextView tv_desc_news,filter_text,tv_order_by_txt;
    View tv_desc_price;
    ImageView iv_order_by_img;
    // 按款式 还是 按sku
    String fxTypeName;
    /**
     * The analysed entry from extra "0"; its itemId and specId scope every page request.
     */
    Bean_DataAnalysis_Qty_DateJson item;
    // 开始时间 结束时间
    String BeginDate,EndDate;

    @Override
    public void initializeView() {
        registerBroadcastReceiver();

        // Extras are read by key "0" to "3": entry, analysis type name, begin date, end date;
        // getStringExtra gives null for a key the caller did not set.
        item = (Bean_DataAnalysis_Qty_DateJson) getIntent().getSerializableExtra("0");
        fxTypeName = getIntent().getStringExtra("1");
        BeginDate = getIntent().getStringExtra("2");
        EndDate =   getIntent().getStringExtra("3");

        setXTitleBar_CenterText("订单明细");

        // The header with the newest, amount and filter controls is sized to 48dp and added to
        // layout_topbar, which is then set GONE, so the screen opens with it hidden.
        View topview = api.getView(activity, R.layout.layout_fragment_head);
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        tv_desc_news = ((TextView)topview.findViewById(R.id.tv_desc_news));
        filter_text = ((TextView)topview.findViewById(R.id.filter_text));
        tv_order_by_txt = ((TextView)topview.findViewById(R.id.tv_order_by_txt));
        iv_order_by_img = ((ImageView)topview.findViewById(R.id.iv_order_by_img));
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);
        tv_desc_news.setOnClickListener(this);
        tv_desc_price.setOnClickListener(this);
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,api.dp2px(48.0F)));
        layout_topbar.addView(topview);
        layout_topbar.setVisibility(View.GONE);
    }

    @Override
    public void updateOfPage(int pageIndex) {
        // Maps the display name to a request code: "按SKU" gives "A001", "按款式" gives "A002", and
        // null or any other name leaves fxType null; the same value is passed in two argument
        // positions.
        String fxType = null;
        if (fxTypeName !=null){
            if (fxTypeName.equals("按SKU")){
                fxType = "A001";
            } else if (fxTypeName.equals("按款式")){
                fxType = "A002";
            }
        }
        // The request reads orderField, orderSort and searchBeans at call time, so a sort or
        // filter change only reaches the server on the next page load.
        apii.orderMingxiList(activity, pageIndex, orderField, orderSort, item.itemId, item.specId, fxType,"itemsales",fxType, searchBeans , BeginDate, EndDate, new XResponseListener2<Response_order_mingxi>() {
            @Override
            public void succeed(Response_order_mingxi response_order_mingxi, Map<String, String> headerMap) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // The reply's PageIndex and PageCount overwrite the inherited paging fields that
                // the base list uses for its next page.
                PageIndex = response_order_mingxi.PageIndex;
                PageCount = response_order_mingxi.PageCount;
                // Page 0 or 1 counts as a fresh first page and drops the old rows; for example,
                // after a sort change a reply with PageIndex 1 replaces the list, while a later
                // reply with PageIndex 2 appends after it.
                if (PageIndex == 0 || PageIndex == 1) {
                    list.clear();
                }
                List<Bean_DateJson_order_minxi> DateJson = response_order_mingxi.DateJson;
                // A null DateJson adds nothing but still refreshes the adapter, so a first page
                // without data leaves the list empty.
                if (DateJson != null) {
                    list.addAll(DateJson);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String code, String message) {
                // On failure the rows already shown stay in place; only the refresh indicator
                // stops and the message is toasted.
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
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null,
                new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                        // Opens OrderDetailActivity with request code 1200 and the order id; an OK
                        // result for that code lands in the else branch of onActivityResult and
                        // reloads the first page.
                        Bean_DateJson_order_minxi item = list.get(position);
                        api.startActivityForResultSerializable(activity, OrderDetailActivity.class,
                                1200, item.orderId, "数据分析订单明细");

                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder vh, int position) {
                        Bean_DateJson_order_minxi item = list.get(position);
                        vh.setTextView(R.id.tv_titleName,item.orderNo);

                        vh.setVisibility(R.id.tv_payStatus,View.VISIBLE);
                        vh.setTextView(R.id.tv_payStatus,item.payStatusName);
                        // Color.parseColor accepts a "#RRGGBB"-style string or a known colour name
                        // and throws IllegalArgumentException for anything else, so getStatusColor
                        // must return such a value for every status name.
                        String payStatusNameColor = apii.getStatusColor(item.payStatusName);
                        vh.getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor(payStatusNameColor));

                        vh.setVisibility(R.id.tv_orderStatus,View.VISIBLE);
                        vh.setTextView(R.id.tv_orderStatus,item.statusName);
                        String orderStatusNameColor = apii.getStatusColor(item.statusName);
                        vh.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusNameColor));

                        // Recycled holders can carry state from an earlier bind, so every bind
                        // sets all five lines visible and writes every key and value.
                        vh.setVisibility(R.id.layout_line1,View.VISIBLE);
                        vh.setVisibility(R.id.layout_line2,View.VISIBLE);
                        vh.setVisibility(R.id.layout_line3,View.VISIBLE);
                        vh.setVisibility(R.id.layout_line4,View.VISIBLE);
                        vh.setVisibility(R.id.layout_line5,View.VISIBLE);

                        vh.setTextView(R.id.tv_line_key1,"订单类型");
                        vh.setTextView(R.id.tv_line_key2,"会员");
                        vh.setTextView(R.id.tv_line_key3,"实收金额");
                        vh.setTextView(R.id.tv_line_key4,"创建人");
                        vh.setTextView(R.id.tv_line_key5,"创建时间");

                        vh.setTextView(R.id.tv_line_value1,item.docTypeName);
                        // An empty member name shows "零售会员"; otherwise the name, with the phone in
                        // parentheses when present, e.g. name "A" and phone "123" give "A(123)",
                        // and name "A" with no phone gives "A".
                        vh.setTextView(R.id.tv_line_value2,TextUtils.isEmpty(item.memberName)?"零售会员":item.memberName+(TextUtils.isEmpty(item.memberPhone)?"":"("+item.memberPhone+")"));
                        // Concatenating with "" turns paidMoney into its default string form, so
                        // any numeric or null value gets no extra formatting.
                        vh.setTextView(R.id.tv_line_value3,item.paidMoney+"");
                        if (TextUtils.isEmpty(item.cashierName)){

                        }
                        vh.setTextView(R.id.tv_line_value4,item.cashierName);
                        vh.setTextView(R.id.tv_line_value5,item.createDate);

                    }
                });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * Sort state shared by onClick, topbarUI and updateOfPage; it starts as newest first,
     * descending.
     */
    private String orderSort = "desc";
    private String orderField = "newOrder";
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.x_titlebar_left_iv:
                finish();
                break;
            case R.id.tv_desc_news:
                // Every tap restyles the header, clears the filters and reloads from the first
                // page.
                if(orderField == null || !orderField.equals("newOrder")) {
                    orderField = "newOrder";
                    orderSort = "desc";
                }
                topbarUI();
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.tv_desc_price:
                // Amount toggling: the first tap from another field picks amount descending, and
                // each later tap flips the direction, e.g. newOrder, then amount desc, amount asc,
                // amount desc; any orderSort other than "desc" becomes "desc".
                if (orderField != null && orderField.equals("amount")){
                    if (orderSort != null && orderSort.equals("desc")){
                        orderSort = "asc";
                    }else {
                        orderSort = "desc";
                    }
                }else {
                    orderField = "amount";
                    orderSort = "desc";
                }
                topbarUI();

                // topbarUI has already set filter_text back to #666666, which matches the filter
                // list emptied here.
                searchBeans.clear();
                restartToGetFristPage();
                break;
        }
    }

    /**
     * Looks up the "Confirm_Dorder" decoration: a null or empty list, or a first entry whose code
     * equals "scanOrder" ignoring case, opens the scan screen; any other first entry sends the
     * shopping-cart update broadcast and then opens the submit screen.
     */
    private void xdsyselectActivity() {
        showLoad();
        apii.findProductDecoration(activity, "Confirm_Dorder", new XResponseListener2<Response_productDecoration>() {
            @Override
            public void succeed(Response_productDecoration response, Map<String, String> headerMap) {
                hideLoad();
                List<Bean_Data_productDecoration> data = response.data;

                if (data != null && data.size() != 0) {
                    Bean_Data_productDecoration item = data.get(0);
                    if ("scanOrder".equalsIgnoreCase(item.code)) {// 扫码
                        startActivityWithAnim(ScanActivity_xdsy.class, false, "TAG_Add_New_XiaDan_XiaoShou");
                    } else {//购物车
                        // 更新购物车 SubmitXDSYOrderActivity，更新数据
                        api.sendBroadcastSerializable(api.getAppName()+ api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                        startActivityWithAnim(SubmitXDSYOrderActivity.class, false);
                    }
                } else {
                    startActivityWithAnim(ScanActivity_xdsy.class, false, "TAG_Add_New_XiaDan_XiaoShou");
                }

            }

            @Override
            public void failed(String code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    /**
     * Gives the active sort control #333333 and the others #666666; the arrow shows desc_default
     * for newest, and desc_desc or desc_asc for amount by direction, while any other orderField
     * leaves the header unchanged.
     */
    private void topbarUI() {
        if (orderField != null && orderField.equals("newOrder")){
            tv_desc_news.setTextColor(Color.parseColor("#333333"));
            tv_order_by_txt.setTextColor(Color.parseColor("#666666"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            iv_order_by_img.setImageResource(R.mipmap.desc_default);
        }else if (orderField != null && orderField.equals("amount")){
            tv_desc_news.setTextColor(Color.parseColor("#666666"));
            tv_order_by_txt.setTextColor(Color.parseColor("#333333"));
            filter_text.setTextColor(Color.parseColor("#666666"));
            if (orderSort != null && orderSort.equals("desc")){
                iv_order_by_img.setImageResource(R.mipmap.desc_desc);
            }else {
                iv_order_by_img.setImageResource(R.mipmap.desc_asc);
            }
        }
    }

    /**
     * Active filters, sent with every page request; a 303 result replaces them all, and any sort
     * tap clears them.
     */
    List<FilterBean> searchBeans = new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results cause no reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == 303) {
                searchBeans.clear();
                // The filter screen returns its filters as a JSON list under "item"; the filter
                // label turns #0880c6 while at least one filter is set and #666666 when the list
                // comes back empty.
                String json = data.getStringExtra("item");
                List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
                searchBeans.addAll(newFilters);
                filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));
                restartToGetFristPage();
            } else {
                // Every other OK result, such as 1200 from the detail screen, reloads from the
                // first page without touching the filters.
                restartToGetFristPage();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops order-list broadcasts from reaching this receiver once the
        // activity is being torn down.
        unregisterReceiver();
        super.onDestroy();
    }

    public void registerBroadcastReceiver() {
        // The action is app name plus version code plus the constant; onReceive rebuilds the same
        // string to compare, so both places must build it identically.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName()
                + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderList);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderList)) {
                // Extras: "0" order id, "1" order status name, "2" pay status name.
                String orderId = intent.getStringExtra("0");
                String orderStatusName = intent.getStringExtra("1");
                String payStatusName = intent.getStringExtra("2");
                // With an order id, only the first loaded row whose id matches gets its two status
                // names patched in place, with no server request; an id not among the loaded pages
                // changes nothing but the refresh, and an empty or missing id reloads from the
                // first page.
                if (!TextUtils.isEmpty(orderId)){
                    for (Bean_DateJson_order_minxi iitem : list) {
                        if (iitem.orderId.equals(orderId)){
                            iitem.payStatusName = payStatusName;
                            iitem.statusName = orderStatusName;
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    restartToGetFristPage();
                }

            }
        }
    };

}
