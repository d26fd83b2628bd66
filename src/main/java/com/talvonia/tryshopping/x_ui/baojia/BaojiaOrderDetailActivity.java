/*
 * Shows one quote order's details and lets the user cancel it while it is in status "NA". update()
 * fetches the order by the id taken from the intent. ui() fills a header view and refills the
 * three lists that back the item rows, the supplier amounts and the title-bar menu. The menu's
 * "取消" entry opens a confirm dialog. Confirming calls cancelBaojiaOrder(), which sets
 * isSubmitCancel and reloads. On leaving, by back press or the left title icon, a set flag makes
 * the page broadcast the list-update action before finishing, so the list page reloads.
 */
package com.talvonia.tryshopping.x_ui.baojia;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_Items_baojiaOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_OrderInfo_baojiaOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_SupplierAmounts_baojiaOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_baojiaOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Response_cancelBaojiaOrder;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * initTopBar() needs the inherited adapter to already hold the
 * X1Adapter_RecyclerView_addHeaderFooter returned by getRecyclerViewAdapter(), because it casts it
 * to attach the header.
 */
public class BaojiaOrderDetailActivity extends XBaseRecyclerViewActivity {

    /**
     * Views of the order header, found once in initTopBar() and rewritten on every successful
     * detail response in ui().
     */
    TextView tv_orderName, tv_orderStatus,
            tv_creater,
            tv_createTime, tv_remark, tv_jhDate,
            tv_shr, tv_shAddress,
            tv_totalCount, tv_totalPrice;

    //支付列表
    XFixHeightListView listview_paytype;
    /**
     * Shows list_payment inside the header; ui() clears and refills that list, then notifies this
     * adapter.
     */
    X1Adapter_ListView adapter_payTypes;

    /**
     * Wraps the popup menu's RecyclerView; handlePop() notifies helper.adapter after changing
     * list_pop.
     */
    XRecyclerViewHelper helper;
    PopupWindow topPopWindow;
    RecyclerView listview_pop;

    /**
     * Built once in setView(). The positive button dismisses the dialog and starts the cancel
     * request; any other button only dismisses it.
     */
    AlertDialog cancelDialog;

    /**
     * Backs the item rows. ui() replaces its contents, so the adapter reads the same list instance
     * throughout.
     */
    List<Bean_Items_baojiaOrderDetail> list = new ArrayList<>();
    /**
     * Menu entries, filled only by handlePop(). It stays empty until an order with status "NA" is
     * loaded.
     */
    List<String> list_pop = new ArrayList<>();
    List<Bean_SupplierAmounts_baojiaOrderDetail> list_payment = new ArrayList<>();

    /**
     * Sent with both the detail request and the cancel request.
     */
    String orderId;
    boolean isShow = false;

    String jsonOrderInfo;

    @Override
    public void setView() {
        // Swipe refresh is off, so the page reloads only through update(), for example after a
        // successful cancel.
        setSwipeRefreshLayoutEnable(false);

        setXTitleBar_CenterText("订货报价单详情");
        // The list page opens this screen with the order id as its start argument, and it is read
        // back here under the extra key "0".
        orderId = getIntent().getStringExtra("0");

        // Must run before initPayTypeList(), which uses listview_paytype found here; reversing the
        // order would call setDividerHeight on null.
        initTopBar();

        // Reset on each setView() so a fresh screen does not broadcast a refresh on exit.
        isSubmitCancel = false;
        cancelDialog = api.createAlertDialog(activity, "是否确定取消?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        cancelDialog.dismiss();
                        cancelBaojiaOrder();
                        break;
                    default:
                        cancelDialog.dismiss();
                        break;
                }
            }
        });

        // Creates helper, which handlePop() dereferences when a detail response arrives.
        initPop();

        //支付方式列表
        initPayTypeList();

    }

    private void initTopBar() {
        // Inflated as a header row of the item list, at full width and wrapped height so it
        // scrolls with the items.
        View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_dinghuo_baojia);
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        tv_orderName = orderInfoView.findViewById(R.id.tv_orderName);
        tv_orderStatus = orderInfoView.findViewById(R.id.tv_orderStatus);
        tv_creater = orderInfoView.findViewById(R.id.tv_creater);
        tv_createTime = orderInfoView.findViewById(R.id.tv_createTime);
        //支付方式列表
        listview_paytype = orderInfoView.findViewById(R.id.listview_paytype);


        tv_remark = orderInfoView.findViewById(R.id.tv_remark);//remark

        tv_jhDate = orderInfoView.findViewById(R.id.tv_jhDate);//deliveryDate

        tv_shr = orderInfoView.findViewById(R.id.tv_shr);
        tv_shAddress = orderInfoView.findViewById(R.id.tv_shAddress);

        tv_totalCount = orderInfoView.findViewById(R.id.tv_totalCount);
        tv_totalPrice = orderInfoView.findViewById(R.id.tv_totalPrice);

        // The shared detail layout has list-total rows that this screen does not fill, so they are
        // hidden.
        orderInfoView.findViewById(R.id.layout_listTotalCount).setVisibility(View.GONE);
        orderInfoView.findViewById(R.id.layout_listTotalMoney).setVisibility(View.GONE);

        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);
    }

    @Override
    public void update() {
        // Both callbacks call hideLoad(), so the loading indicator closes on success and on
        // failure.
        showLoad();
        apii.baojiaOrderDetail(activity, orderId, new XResponseListener<Response_baojiaOrderDetail>() {
            @Override
            public void succeed(Response_baojiaOrderDetail response) {
                hideLoad();

                Bean_OrderInfo_baojiaOrderDetail orderInfo = response.orderInfo;

                // A response without orderInfo only hides the loading indicator, and the
                // previously shown values stay.
                if (orderInfo != null) {
                    ui(orderInfo);
                    // Runs after ui(), so the menu state always matches the status just displayed.
                    handlePop(orderInfo);
                }
            }

            @Override
            public void failed(int code, String message) {
                hideLoad();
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
        // R.id.iv_img is passed as a clickable child id, which is how onItemClick receives the
        // image view and can switch on its id.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[]{R.id.iv_img}, new X1BaseListener() {

            @Override
            public void viewHolder(final X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_Items_baojiaOrderDetail item = list.get(position);
                final XTagsTextView tv_name = (XTagsTextView) x1BaseViewHolder.getItemView(R.id.tv_name);

                XGlideUtils.loadImage(activity, item.imageUrl,
                        x1BaseViewHolder.getImageView(R.id.iv_img),
                        R.mipmap.defualt_square, R.mipmap.defualt_square);
                // Barcodes are appended in brackets only when non-empty: itemName "Tea" with
                // barcodes "6901" shows "Tea [6901]", and null or "" barcodes show just "Tea".
                tv_name.setText(item.itemName + (TextUtils.isEmpty(item.barcodes) ? "" : String.format(" [%s]", item.barcodes)));

                x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                x1BaseViewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, item.realPrice) + item.unit);
                x1BaseViewHolder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(item.itemQuantity) + item.itemUnit);

                // The total line appears only when unit is set and differs from itemUnit, e.g.
                // unit "box" and itemUnit "pcs". Both branches set the visibility so a reused row
                // never keeps the previous item's state.
                if (item.unit != null && !item.unit.equals(item.itemUnit)) {
                    x1BaseViewHolder.setVisibility(R.id.tv_totalumber, View.VISIBLE);
                    x1BaseViewHolder.setTextView(R.id.tv_totalumber, "总数 " + XNumberUtils.formatDoubleX(item.quantity) + item.unit);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.tv_totalumber, View.GONE);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                Bean_Items_baojiaOrderDetail item = list.get(position);
                // Only a tap on the image opens the goods detail page, and other ids fall through.
                switch (view.getId()) {
                    case R.id.iv_img:
                        //图片->商品详情->
                        startActivityWithAnim(GoodsNoteDetailActivity.class, false, item.itemId);
                        break;
                }
            }
        });
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    /**
     * On success it does not call hideLoad(). update() calls showLoad() again, and its own
     * callbacks close the indicator.
     */
    private void cancelBaojiaOrder() {
        showLoad();
        apii.cancelBaojiaOrder(activity, orderId, new XResponseListener<Response_cancelBaojiaOrder>() {
            @Override
            public void succeed(Response_cancelBaojiaOrder response_Xdd_cancelOrder) {
                // Makes the exit path broadcast the list-update action.
                isSubmitCancel = true;
                update();
            }

            @Override
            public void failed(int code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }

    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = view_menu_list.findViewById(R.id.listView_menu_pop);
        // The width comes from App.menu_pop_listview_width in dp. The background is fully
        // transparent, so only the menu layout itself is visible.
        topPopWindow = api.createPopupWindow(view_menu_list,
                api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), false, true);
        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView xViewHolder, int position) {
                xViewHolder.setTextView(R.id.tv_name, list_pop.get(position));

                // The separator is hidden under the last entry. With the single entry "取消",
                // position 0 equals size - 1, so no line is drawn.
                if (position == list_pop.size() - 1) {
                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView xViewHolder, View view, int position) {
                // The popup closes before the action, and only the "取消" entry opens the confirm
                // dialog.
                final String vaule = list_pop.get(position);
                topPopWindow.dismiss();

                if (vaule.equals("取消")) {
                    cancelDialog.show();
                }

            }
        }));

        // Lays the menu entries out as a vertical list.
        helper.setLinearToRecyclerView(LinearLayoutManager.VERTICAL, 0, null);
    }

    private void initPayTypeList() {
        //设置listview没有分隔线
        listview_paytype.setDividerHeight(0);

        adapter_payTypes = new X1Adapter_ListView(R.layout.d_listview_item_dinghuo_paytype, list_payment, null,
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                        Bean_SupplierAmounts_baojiaOrderDetail item = list_payment.get(position);
                        // supplierName,totalAmount

                        x1BaseViewHolder.setTextView(R.id.tv_name, item.supplierName);
                        // totalAmount is concatenated as is after "¥", without the two-digit
                        // formatting used for tv_totalPrice.
                        x1BaseViewHolder.setTextView(R.id.tv_Price, "¥" + item.totalAmount);

                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                    }
                });
        listview_paytype.setAdapter(adapter_payTypes);
    }

    private void handlePop(Bean_OrderInfo_baojiaOrderDetail orderInfo) {
        // Status "NA" shows the menu icon and resets the menu to one entry. Clearing first keeps
        // repeated updates from stacking duplicate entries. Any other status hides the right title
        // button.
        if (orderInfo.orderStatus.equals("NA")) {
            setXTitleBar_RightImage(R.mipmap.more);

            list_pop.clear();
            list_pop.add("取消");

            helper.adapter.notifyDataSetChanged();
        } else {
            setXTitleBar_HideRight();
        }
    }


    private void ui(Bean_OrderInfo_baojiaOrderDetail orderInfo) {

        // Snapshot of the latest order as JSON, overwritten on each call.
        jsonOrderInfo = XJsonUtils.obj2String(orderInfo);

        tv_orderName.setText(orderInfo.orderNo);
        L.sdk("------orderInfo.orderStatusName=" + orderInfo.orderStatusName + "," + orderInfo.orderStatus);
        tv_orderStatus.setText(orderInfo.orderStatusName);
        tv_orderStatus.setVisibility(View.VISIBLE);

        // The colour string comes from apii.getStatusColor for the status name and is parsed with
        // Color.parseColor.
        tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(orderInfo.orderStatusName)));

        tv_creater.setText(orderInfo.createName);
        tv_createTime.setText(orderInfo.orderDate);

        tv_remark.setText(orderInfo.remark);

        String consignee = orderInfo.consignee;
        String consiPhone = orderInfo.consiPhone;
        String conAddress = orderInfo.conAddress;
        String jiaohuoDay = orderInfo.deliveryDate;
        // A non-empty delivery date is trimmed and cut to its first 10 characters, so a
        // 16-character value keeps only characters 0 to 9; null or empty is set as is.
        if (!TextUtils.isEmpty(jiaohuoDay)) {
            jiaohuoDay = jiaohuoDay.trim();
            if (jiaohuoDay.length() > 10) {
                jiaohuoDay = jiaohuoDay.substring(0, 10);
            }
        }


        tv_jhDate.setText(jiaohuoDay);

        tv_shr.setText(consignee + "(" + consiPhone + ")");
        tv_shAddress.setText(conAddress);


        double totalQuantity = orderInfo.totalQuantity;
        double expressFee = orderInfo.expressFee;
        double totalMoney = orderInfo.totalMoney;
        double realMoney = orderInfo.realMoney;
        double paidMoney = orderInfo.paidMoney;
        double promotionMoney = orderInfo.promotionMoney;


        tv_totalCount.setText(XNumberUtils.formatDoubleX2(totalQuantity));//普通 数字

        tv_totalPrice.setText("¥" + XNumberUtils.formatDouble(2, totalMoney));//币种符号 补0


        //payment
        List<Bean_SupplierAmounts_baojiaOrderDetail> payment = orderInfo.supplierAmounts;
        // Cleared before adding, so a null supplierAmounts leaves the list empty rather than
        // stale.
        list_payment.clear();
        if (payment != null) {
            list_payment.addAll(payment);
        }
        adapter_payTypes.notifyDataSetChanged();


        List<Bean_Items_baojiaOrderDetail> items = orderInfo.items;
        list.clear();
        if (items != null) {
            list.addAll(items);
        }

        // Notifies the header-and-footer adapter, which redraws the item rows from the refilled
        // list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Set to true only by a successful cancel; both exit paths read it.
     */
    boolean isSubmitCancel;

    @Override
    public void onBackPressed() {
        // Broadcasting before finish() lets the list page, which registers for this action, reload
        // its first page; both branches finish.
        if (isSubmitCancel) {
            api.sendBroadcastParcelable(App.BroadcastReceiver_Action_Update_BaojiaOrderList);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same exit logic as onBackPressed().
            case R.id.x_titlebar_left_iv:
                if (isSubmitCancel) {
                    api.sendBroadcastParcelable(App.BroadcastReceiver_Action_Update_BaojiaOrderList);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.x_titlebar_right_iv:
                // The menu drops down under the right icon, which handlePop() shows only for
                // status "NA".
                topPopWindow.showAsDropDown(v);
                break;
        }
    }
}
