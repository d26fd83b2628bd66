/*
 * Confirms receipt of scanned goods against a purchase order and submits them as a stock-in.
 * createIntent packs the order id, display labels and a JSON array of scanned lines, and setView
 * reads them back and builds a header, a remark footer and a totals bar around the list. update
 * fetches the order detail, keeps each scanned line that matches an order line and is not yet
 * fully received, and copies the order's deal price onto it. Price edits come back through
 * onActivityResult, which refreshes the row and the totals. The submit click turns every line with
 * a nonzero quantity into a stock-in item and posts it with the remark.
 */
package com.talvonia.tryshopping.x_ui.caigou;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderDetailResponse;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseListViewActivity;
import com.talvonia.tryshopping.x_ui.common.ChangePriceActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_Items_CaigouRuku;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_caigouRuku;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.listener.KeyboardChangeListener;

import java.util.ArrayList;
import java.util.List;

public class SubmitCaiGouScanShouHuoActivity extends XBaseListViewActivity {

    /**
     * The extra keys here must match the ones setView reads; strlistAll is a JSON array that
     * update parses into Bean_DataLine_SearchGood2 objects.
     */
    public static Intent createIntent(Context context,
                                      String placeType, String orderId, String typeName, String whsName, String supplierName
            , String strlistAll
    ) {
        return new Intent(context, SubmitCaiGouScanShouHuoActivity.class)
                .putExtra("placeType", placeType)
                .putExtra("orderId", orderId)
                .putExtra("typeName", typeName)
                .putExtra("whsName", whsName)
                .putExtra("supplierName", supplierName)
                .putExtra("strlistAll", strlistAll)
                ;
    }

    @Override
    public int getListViewDividerHeight() {
        return 0;
    }

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f8f8f8;
    }

    /**
     * Read once in setView from shared preferences; when false, rows show "***" instead of the
     * deal price and the price edit layout is hidden.
     */
    boolean isShowGoodItemPrice;

    //传递过来的事件参数
    String placeType;
    String orderId;
    String typeName;
    String whsName;
    String supplierName;
    String strlistAll;

    @Override
    public void setView() {
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");

        placeType = getIntent().getStringExtra("placeType");
        orderId = getIntent().getStringExtra("orderId");
        typeName = getIntent().getStringExtra("typeName");
        whsName = getIntent().getStringExtra("whsName");
        supplierName = getIntent().getStringExtra("supplierName");
        strlistAll = getIntent().getStringExtra("strlistAll");

        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_CenterText("确认收货");
        // Header showing the user name, order type, warehouse and supplier; its text is filled
        // only by uiTopView, after the order detail has loaded and both item lists are non-null.
        View topBar = api.getView(activity, R.layout.c_topbar_tuihuo_for_caigoushouhuo);
        {
            tv_userName = ((TextView) topBar.findViewById(R.id.tv_userName));
            tv_type = ((TextView) topBar.findViewById(R.id.tv_type));
            tv_cangku = ((TextView) topBar.findViewById(R.id.tv_cangku));
            tv_gys = ((TextView) topBar.findViewById(R.id.tv_gys));
        }


        View foot = api.getView(activity, R.layout.c_remark);
        {
            et_remark = (EditText) foot.findViewById(R.id.et_remark);
            // Prefilled from the remark held in App, which is what the submit call sends unless
            // the user edits it.
            et_remark.setText(App.caigou_diaobo_order_scan_remark);
            et_remark.requestFocus();
        }


        listview.addHeaderView(topBar);
        listview.addFooterView(foot);


        View bottomBar = api.getView(activity, R.layout.c_bottombar_tuihuo_for_caigoushouhuo);
        {
            tv_number = ((TextView) bottomBar.findViewById(R.id.tv_number));
            tv_moneyCount = ((TextView) bottomBar.findViewById(R.id.tv_moneyCount));
            // The submit button is registered here directly, because getOnClickListenerViewIds
            // returns no ids; the save-draft button is hidden on this screen.
            bottomBar.findViewById(R.id.tv_submit).setOnClickListener(this);
            bottomBar.findViewById(R.id.tv_saveTemp).setVisibility(View.GONE);
        }
        layout_bottombar.addView(bottomBar);

        //设置 键盘打开或者关闭的监听
        api.setListenerKeybroadOpenOrClose(activity, new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    TextView tv_number, tv_moneyCount;// 底部栏
    TextView tv_userName, tv_type, tv_cangku, tv_gys;//头部view
    EditText et_remark;


    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    /**
     * Large fixed value passed to jinhuoDetail together with 1 when loading the order detail.
     */
    int totalCount = 99999;

    @Override
    public void update() {
        showLoad();
        apii.jinhuoDetail(activity, 1, totalCount, orderId, null, new XResponseListener<GoodsInOrderDetailResponse>() {
            @Override
            public void succeed(GoodsInOrderDetailResponse response) {//采购订单详情
                hideLoad();
                // Stored before filtering, so viewHolder knows whether to show the
                // delivered-quantity row.
                supplyingOrder = response.getOrderData().supplyingOrder;

                list.clear();
                // Scanned lines come from the intent JSON, while the order lines come from the
                // response; only the scanned objects end up in the list.
                List<Bean_DataLine_SearchGood2> listData = XJsonUtils.jsonToListX(strlistAll, Bean_DataLine_SearchGood2.class);
                List<Bean_DataLine_SearchGood2> blist = response.orderData.items;
                // If either list is null, the list stays cleared and neither the rows, the header
                // nor the totals are refreshed.
                if (blist != null && listData != null) {
                    //筛选出 订单中存在且未收完的
                    for (Bean_DataLine_SearchGood2 iiitem : listData) {//扫码输入的
                        // Matching uses equals, and break makes the first matching order line win;
                        // scanned lines with no match are dropped.
                        for (Bean_DataLine_SearchGood2 iiListitem : blist) {
                            if (iiitem.equals(iiListitem)) {
                                // Both the editable price and the deal price start from the
                                // order's value, replacing whatever the scanned JSON carried.
                                iiitem.userSelectPrice = iiListitem.dealPrice;
                                iiitem.dealPrice = iiListitem.dealPrice;
                                // Only lines not yet fully received are kept: unitInQuantity 3
                                // with itemQuantity 5 is kept, while 5 with 5 is dropped.
                                if(iiitem.unitInQuantity<iiitem.itemQuantity){
                                    list.add(iiitem);
                                }
                                break;
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();
                    uiTopView();
                    uiUpdateBottombar();
                }
            }

            @Override
            public void failed(int responseCode, String responseMsg) {
                hideLoad();
                toast(responseMsg);
            }
        });


    }

    double sumQty = 0, sumPrice = 0;

    /**
     * Recomputes the totals from zero over the kept lines, and sumQty also gates submission.
     * Example: price 2.5 × quantity 4 plus price 10 × quantity 1 gives sumQty 5 and sumPrice 20.
     */
    private void uiUpdateBottombar() {
        sumQty = 0;
        sumPrice = 0;
        for (Bean_DataLine_SearchGood2 item : list) {
            sumQty += item.userSelectQuantity;
            sumPrice += item.userSelectPrice * item.userSelectQuantity;
        }

        tv_number.setText(XNumberUtils.formatDoubleX2(sumQty));
        tv_moneyCount.setText(XNumberUtils.formatDouble(2, sumPrice));
    }


    /**
     * 为1时显示已发数量
     */
    int supplyingOrder;

    @Override
    public XAdapter_ListView getListViewAdapter() {
        return new XAdapter_ListView(R.layout.d_listview_shouhuoforcaigou, list, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView xViewHolder, View v, int position) {
                // Recorded for any clicked view so onActivityResult knows which row to update;
                // only the price field opens ChangePriceActivity, with request code 340,
                // placeType, the current price and 0.
                currentSelectItem = list.get(position);
                switch (v.getId()) {
                    case R.id.et_price:
                        api.startActivityForResultSerializableWithAnim(activity, ChangePriceActivity.class,
                                340, android.R.anim.fade_in, android.R.anim.fade_out, placeType, currentSelectItem.userSelectPrice, 0);
                        break;
                }
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);

                XGlideUtils.loadImage(activity, item.imageUrlFull,
                        holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // The barcode is appended in brackets only when skuBarcode is non-empty.
                holder.setTextView(R.id.tv_name, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                holder.setTextView(R.id.tv_spec, item.specName);
                holder.setTextView(R.id.tv_quantity, "数量 " + XNumberUtils.formatDoubleX2(item.itemQuantity) + item.itemUnit);
                holder.setTextView(R.id.tv_number_total, "总数 " + XNumberUtils.formatDoubleX2(item.quantity) + item.unit);
                // The total row appears only when unit is set and differs from itemUnit.
                if (item.unit != null && !item.unit.equals(item.itemUnit)) {
                    holder.getItemView(R.id.tv_number_total).setVisibility(View.VISIBLE);
                } else {
                    holder.getItemView(R.id.tv_number_total).setVisibility(View.GONE);
                }
                if (isShowGoodItemPrice) {
                    // Shows dealPrice, the order's price, while the editable userSelectPrice
                    // appears in the price field below.
                    holder.setTextView(R.id.tv_price, item.dealPrice + "/" + item.unit);
                } else {
                    holder.setTextView(R.id.tv_price, "***");
                }

                if (supplyingOrder == 1) {
                    holder.getItemView(R.id.ll_yifaQuantity).setVisibility(View.VISIBLE);
                    holder.setTextView(R.id.tv_yifaQuantity, XNumberUtils.formatDoubleX(item.deliveryQuantity) + item.unit);
                } else {
                    holder.getItemView(R.id.ll_yifaQuantity).setVisibility(View.GONE);
                }

                // The received-quantity row is always shown, using unitInQuantity, the same value
                // the filter in update compared with itemQuantity.
                holder.getItemView(R.id.ll_refoundQuantity).setVisibility(View.VISIBLE);
                holder.setTextView(R.id.tv_refoundQuantity, XNumberUtils.formatDoubleX2(item.unitInQuantity) + item.unit);
                holder.getItemView(R.id.ll_add_and_del).setVisibility(View.VISIBLE);

                holder.setTextView(R.id.et_price, XNumberUtils.formatDouble(2, item.userSelectPrice));
                holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX2(item.userSelectQuantity));

                holder.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                holder.setImageView(R.id.iv_add, R.mipmap.jia_hui);
                holder.setTextView(R.id.tv_userUnit, item.unit);
                // INVISIBLE keeps the unit icon's space in the row while hiding it.
                holder.getItemView(R.id.iv_userUnit).setVisibility(View.INVISIBLE);
                if (isShowGoodItemPrice) {
                    holder.getItemView(R.id.layout_editCaigouPrice).setVisibility(View.VISIBLE);
                } else {
                    holder.getItemView(R.id.layout_editCaigouPrice).setVisibility(View.GONE);
                }


            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    private void uiTopView() {
        tv_userName.setText(LoginManager.getUserName());
        tv_type.setText(typeName);
        tv_cangku.setText(whsName);
        tv_gys.setText(supplierName);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                // Blocks submission while the totals bar shows zero quantity; sumQty changes only
                // in uiUpdateBottombar.
                if (sumQty == 0) {
                    toast("没有选择商品.");
                } else {
                    showLoad();

                    List<Bean_Items_CaigouRuku> itemList = new ArrayList<>();
                    for (Bean_DataLine_SearchGood2 item : list) {
                        // Lines left at zero are not sent, even when they remain in the list.
                        if (item.userSelectQuantity != 0) {
                            Bean_Items_CaigouRuku iitem = new Bean_Items_CaigouRuku();
                            iitem.orderItemId = item.orderItemId;
                            iitem.purchasePrice = item.userSelectPrice;
                            iitem.dealPrice = item.dealPrice;
                            // The selected quantity is divided by unitRate, so 12 selected with
                            // unitRate 6 sends 2.
                            iitem.quantity = item.userSelectQuantity/item.unitRate;
                            iitem.barcodes = item.uuids;//扫码的
                            iitem.barcodeList = item.barcodeList;//扫码的
                            // The JSON round trip creates fresh BeanPdaPici objects, so setting
                            // quantity from userSelectQuantity below changes only the submitted
                            // copies, not the row's own batches.
                            iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(item.batchList), BeanPdaPici.class);
                            for (BeanPdaPici pici : iitem.batchList) {
                                pici.quantity = pici.userSelectQuantity;
                            }
                            itemList.add(iitem);
                        }
                    }

                    // The remark is trimmed before sending.
                    apii.caigouRukuForCaigouOrderDetail(activity, orderId, et_remark.getText().toString().trim()
                            , itemList
                            , new XResponseListener<Response_caigouRuku>() {
                                @Override
                                public void succeed(Response_caigouRuku response_caigouRuku) {
                                    hideLoad();
                                    // On success, opens the order list and broadcasts the
                                    // list-update action so that screen reloads.
                                    startActivityWithAnim(CaigouOrderListActivity.class, true);
                                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_caigouorder_list);
                                }

                                @Override
                                public void failed(int responseCode, String responseMsg) {
                                    hideLoad();
                                    toast(responseMsg);
                                }
                            });
                }
                break;
        }
    }


    Bean_DataLine_SearchGood2 currentSelectItem;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Barcodes returned under extra "0" replace the row's scanned codes, and the selected
            // quantity becomes their count, so three codes give 3.
            if (requestCode == 450) {
                String jsonList = data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list1 = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list1.add(iitem.barcode);
                }
                currentSelectItem.uuids = list1;
                // The count is taken from uuids, which holds one barcode per parsed entry, so it
                // always equals the size of barcodeList.
                currentSelectItem.userSelectQuantity = currentSelectItem.uuids.size();
                currentSelectItem.barcodeList = unicodeList;
                adapter.notifyDataSetChanged();
                uiUpdateBottombar();
            } else if (requestCode == 340) {//调价结束返回
                // The new price arrives under extra "0"; a missing extra yields 0, which then
                // feeds straight into the totals.
                double price = data.getDoubleExtra("0", 0);
                currentSelectItem.userSelectPrice = price;
                adapter.notifyDataSetChanged();
                api.hideSoftKeyboard(activity);
                uiUpdateBottombar();
            }
        }
    }


    TextWatcher myTextWatcher;
    int currentEdittextIndex = -1;

}
