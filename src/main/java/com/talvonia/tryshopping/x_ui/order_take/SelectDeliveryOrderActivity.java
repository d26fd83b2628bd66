/*
 * Shows the orders a user can pick for pickup or delivery, loaded page by page from the server,
 * with a header bar that sorts by newest or by amount and opens a filter screen. The sort fields,
 * the fixed filter type and the chosen filters feed every page request. The shared list is filled
 * by updateOfPage and read by the adapter. Tapping an order opens ConfirmDeliveryActivity for a
 * result. A successful result fetches the print settings and the delivery detail, then sends the
 * receipt to a connected Bluetooth printer as many times as the settings' quantity.
 */
package com.talvonia.tryshopping.x_ui.order_take;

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
import com.talvonia.tryshopping.entity.model.OrderItemBean;
import com.talvonia.tryshopping.entity.model.utilsbean.PrintMessageBean;
import com.talvonia.tryshopping.entity.response.delivery.DeliveryDetailResponse;
import com.talvonia.tryshopping.entity.response.place.OrderIndexResponse;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PrintMessageOfPayment;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Bean_PrintSet_printinfo;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_printInfo;

import hyl.xsdk.sdk.api.android.bluetooth.XScanBluetoothDevicesListActivity_BluetoothSocket;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择要提货配送的订单
 */
public class SelectDeliveryOrderActivity extends XBasePageListActivity {

    /**
     * Header-bar views, bound in initializeView; topbarUI and the filter result only recolour them
     * or swap the arrow image.
     */
    TextView tv_desc_news;
    TextView filter_text;
    TextView tv_order_by_txt;
    ImageView iv_order_by_img;
    View tv_desc_price;

    /**
     * Sent with every page request; it only toggles while orderField is "amount" and is reset to
     * "desc" whenever the sort field changes.
     */
    private String orderSort = "desc";//desc asc
    private String orderField = "newOrder";//newOrder amount
    /**
     * Passed unchanged to every orderSelectList call; nothing in this class changes it.
     */
    private String filterType = "2";
    /**
     * Filters chosen in FilterActivity, sent with each page request and handed back to
     * FilterActivity; a filter result replaces them and a sort tap clears them.
     */
    private List<FilterBean> searchBeans = new ArrayList<FilterBean>();


    @Override
    public void initializeView() {
        setXTitleBar_CenterText("选择订单");

        // Created before any result can arrive, because printPeisongTihuo uses it inside its
        // nested callback.
        printMessageOfPayment = new PrintMessageOfPayment(activity);

        // The header is inflated separately and added to layout_topbar; its filter area and both
        // sort labels send clicks to onClick.
        View topview = api.getView(activity, R.layout.layout_fragment_head);
        topview.findViewById(R.id.common_filter).setOnClickListener(this);
        tv_desc_news = (TextView) topview.findViewById(R.id.tv_desc_news);
        filter_text = (TextView) topview.findViewById(R.id.filter_text);
        tv_order_by_txt = (TextView) topview.findViewById(R.id.tv_order_by_txt);
        iv_order_by_img = (ImageView) topview.findViewById(R.id.iv_order_by_img);
        tv_desc_price = topview.findViewById(R.id.tv_desc_price);

        tv_desc_news.setOnClickListener(this);
        tv_desc_price.setOnClickListener(this);
        // The sort and filter bar spans the full width at a fixed 48dp height.
        topview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, api.dp2px(48)));
        layout_topbar.addView(topview);
    }

    @Override
    public void updateOfPage(int pageIndex) {
        // Requests one page with the current sort and filters; the response's PageIndex and
        // PageCount overwrite the base class paging fields.
        apii.orderSelectList(activity, pageIndex, orderField, orderSort, filterType, searchBeans, new XResponseListener2<OrderIndexResponse>() {

            @Override
            public void succeed(OrderIndexResponse response, Map<String, String> extra) {
                setSwipeRefreshLayoutIsRefreshing(false);
                PageIndex = response.PageIndex;
                PageCount = response.PageCount;
                // A PageIndex of 0 or 1 is treated as a fresh load and replaces the rows; any
                // later page appends, so PageIndex 2 keeps the page 1 rows and adds its own.
                if (PageIndex == 0 || PageIndex == 1) {
                    list.clear();
                }
                List<OrderItemBean> dataLine = response.DataLine;
                // A null DataLine adds nothing, but the adapter is still notified so the cleared
                // list shows as empty.
                if (dataLine != null) {
                    list.addAll(dataLine);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String statusCode, String errorMessage) {
                // On failure only the refresh indicator stops and the message is shown; the rows
                // already loaded stay.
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


    /**
     * Backing list shared by the adapter and updateOfPage; a field initializer, so it exists
     * before getRecyclerViewAdapter runs.
     */
    List<OrderItemBean> list = new ArrayList<>();

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_common_module_list, null, new X1BaseListener() {

            @Override
            public void onItemClick(X1BaseViewHolder helper, View view, int position) {
                // The position indexes list directly; the adapter gets null as its third argument.
                OrderItemBean item = list.get(position);
                // Request code 1000 selects the print branch in onActivityResult; "XTiHuoPeiSong"
                // is passed as given.
                startActivityForResult(ConfirmDeliveryActivity.createIntent(activity, item.getOrderId(), "XTiHuoPeiSong"), 1000);
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder helper, int position) {
                OrderItemBean item = list.get(position);
                helper.setTextView(R.id.tv_titleName, item.orderNo);
                helper.setVisibility(R.id.tv_payStatus, View.VISIBLE);
                helper.setTextView(R.id.tv_payStatus, item.payStatusName);
                // Both status colours are looked up from the status name text and parsed as colour
                // strings.
                String payStatusColor = apii.getStatusColor(item.payStatusName);
                helper.getTextView(R.id.tv_payStatus).setTextColor(Color.parseColor(payStatusColor));

                helper.setVisibility(R.id.tv_orderStatus, View.VISIBLE);
                helper.setTextView(R.id.tv_orderStatus, item.orderStatusName);
                String orderStatusColor = apii.getStatusColor(item.orderStatusName);
                helper.getTextView(R.id.tv_orderStatus).setTextColor(Color.parseColor(orderStatusColor));

                helper.setVisibility(R.id.layout_line1, View.VISIBLE);
                helper.setVisibility(R.id.layout_line2, View.VISIBLE);
                helper.setVisibility(R.id.layout_line3, View.VISIBLE);
                helper.setVisibility(R.id.layout_line4, View.VISIBLE);
                helper.setVisibility(R.id.layout_line5, View.VISIBLE); //这里只要用5行
                helper.setTextView(R.id.tv_line_key1, "订单类型");
                helper.setTextView(R.id.tv_line_key2, "会员");
                helper.setTextView(R.id.tv_line_key3, "实收金额");
                helper.setTextView(R.id.tv_line_key4, "创建人");
                helper.setTextView(R.id.tv_line_key5, "创建时间");

                helper.setTextView(R.id.tv_line_value1, item.docTypeName);
                // Name "A" with phone "123" shows "A(123)"; name "A" with an empty phone shows
                // "A"; an empty name shows the retail-member label whatever the phone is.
                String mn = TextUtils.isEmpty(item.memberName) ? "零售会员" : item.memberName + (TextUtils.isEmpty(item.memberPhone) ? "" : ("(" + item.memberPhone + ")"));
                helper.setTextView(R.id.tv_line_value2, mn);
                helper.setTextView(R.id.tv_line_value3, "" + item.paidMoney);
                // A non-empty source takes precedence over cashierName as the creator.
                String createUserName = TextUtils.isEmpty(item.source) ? item.cashierName : item.source;
                helper.setTextView(R.id.tv_line_value4, createUserName);
                helper.setTextView(R.id.tv_line_value5, item.orderDate);
            }
        }

        );
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are registered here; the header clicks are wired in initializeView.
        return new int[0];
    }

    /**
     * The active sort label gets the darker #333333 and the other labels #666666; the filter label
     * is also reset because each sort tap clears the filters. Any orderField other than the two
     * known values leaves the views unchanged.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_filter:
                gotoFilter();
                break;
            case R.id.tv_desc_news:
                // Tapping newest while it is already active keeps the sort, but still clears the
                // filters and reloads from the first page.
                if (orderField == null || !orderField.equals("newOrder")) {
                    orderField = "newOrder";
                    orderSort = "desc";
                }
                topbarUI();
                searchBeans.clear();
                restartToGetFristPage();
                break;
            case R.id.tv_desc_price:
                // From newest, the first amount tap gives amount/desc, the next gives asc and the
                // next desc again; the filters are cleared each time.
                if (orderField == null || !orderField.equals("amount")) {
                    orderField = "amount";
                    orderSort = "desc";
                } else {
                    if (orderSort == null || !orderSort.equals("desc")) {
                        orderSort = "desc";
                    } else {
                        orderSort = "asc";
                    }
                }
                topbarUI();
                searchBeans.clear();
                restartToGetFristPage();
                break;
            // The title bar's left image goes to NavActivity.
            case R.id.x_titlebar_left_iv:
                startActivityWithAnim(NavActivity.class, true);
                break;
        }
    }

    private void gotoFilter() {
        // 跳转到筛选
        startActivityForResult(FilterActivity.createIntent(activity, "ndeliveryOrder", searchBeans), 10000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                L.sdk("------配送/提货返回,DELIVERY");
                // The new delivery's id is read from the result extra keyed "0".
                String deliveryId = data.getStringExtra("0");
                printPeisongTihuo(deliveryId);
            }
             else if (requestCode == 10000) {

                // The returned list replaces the old filters, so returning an empty list removes
                // every filter.
                searchBeans.clear();

                String json = data.getStringExtra("item");
                List<FilterBean> newFilters = XJsonUtils.jsonToListX(json, FilterBean.class);
                searchBeans.addAll(newFilters);
                // Marks the filter label as active while any filter is set, else grey; a later sort
                // tap clears the filters and topbarUI sets the label back to grey.
                filter_text.setTextColor(Color.parseColor(searchBeans.isEmpty() ? "#666666" : "#0880c6"));

                restartToGetFristPage();
            }
        }
    }

    private PrintMessageOfPayment printMessageOfPayment;
    /**
     * Copy count taken from the print settings and read later inside the detail callback.
     */
    int printTimes;
    private void printPeisongTihuo(final String deliveryId) {
        showLoad();
        // First step: fetch the print settings for "GoodsDelicery" and the logged-in company. A
        // null printSet, or an isPrint other than 1, ends here with no print.
        apii.getPrintInfo(activity, "GoodsDelicery", LoginManager.getCompanyId(), new XResponseListener<Response_printInfo>() {
            @Override
            public void succeed(Response_printInfo response) {
                hideLoad();
                final Bean_PrintSet_printinfo printSet = response.printSet;
                if (printSet != null) {
                    printTimes = printSet.quantity;
                    if (printSet.isPrint == 1) {
                        showLoad();
                        // Second step: fetch the delivery detail and build the receipt message
                        // from it with handlePeisongTihuoPrint.
                        apii.tihuopeisongDetail(activity, deliveryId, new XResponseListener2<DeliveryDetailResponse>() {
                            @Override
                            public void succeed(DeliveryDetailResponse req, Map<String, String> extra) {
                                hideLoad();
                                PrintMessageBean peisongTihuoPrintMessageBean = apii.handlePeisongTihuoPrint(activity, req);
                                // Prints only over a connected socket; with a quantity of 2 the
                                // same message is sent twice, and with 0 nothing is sent.
                                if (App.bluetooth_Socket_api.socket != null && App.bluetooth_Socket_api.socket.isConnected()) {
                                    L.sdk("开始打印....");
                                    for (int n = 0; n < printTimes; n++) {
                                        printMessageOfPayment.printByXPrintApi(peisongTihuoPrintMessageBean);
                                    }
                                }
                                else {
                                    toast("正在连接蓝牙打印机...");
                                    // With no saved device address the scan screen opens,
                                    // otherwise a connection to the saved device starts; nothing
                                    // is printed in this call on either path.
                                    String deviceAddress = api.getStringBySharedPreferences("xsdk_bluetooth_socket_device_0", 1);
                                    if(TextUtils.isEmpty(deviceAddress)){
                                        api.startActivitySerializable(activity, XScanBluetoothDevicesListActivity_BluetoothSocket.class, false);
                                    } else {
                                        App.bluetooth_Socket_api.connectDeviceByBluetoothSocket_SPPUUID(deviceAddress);
                                    }
                                }
                            }

                            @Override
                            public void failed(String errorCode, String errorMessage) {
                                hideLoad();
                                toast(errorMessage);
                            }
                        });
                    }
                }
            }

            @Override
            public void failed(int errorCode, String error) {
                hideLoad();
                toast(error);
            }
        });
    }
}
