/*
 * A goods-receipt screen for a purchase order lists the order lines that are not yet fully
 * received and lets the user set the quantity, purchase price and unit for each before posting the
 * receipt. setView reads warehouse flags from shared preferences and the order id from the intent,
 * then builds the header, remark footer, bottom bar and unit popup; update loads the order detail
 * and addGoosInGoodBean fills the row list. Each row tap stores the tapped line in
 * currentSelectItem, and the popup click or onActivityResult later writes the chosen value back
 * into that same object before uiUpdateBottombar recomputes the totals. Submitting sends every
 * line with a nonzero quantity, then opens the purchase order list and broadcasts a list refresh.
 */
package com.talvonia.tryshopping.x_ui.caigou;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.response.goodsin.GoodsInOrderDetailResponse;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.x_ui.base.XBaseListViewActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.common.ChangePriceActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order_caigou.Bean_OrderDataBean_caigou;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Bean_Items_CaigouRuku;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.Response_caigouRuku;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.listener.KeyboardChangeListener;

import java.util.ArrayList;
import java.util.List;

public class CaiGouOrderDetailShouHuoActivity extends XBaseListViewActivity {
    @Override
    public int getListViewDividerHeight() {
        return 0;
    }

    @Override
    public int initTheme() {
        return R.style.x_AppTheme_background_f8f8f8;
    }

    TextView tv_userName, tv_type, tv_cangku, tv_gys, tv_number, tv_moneyCount;
    EditText et_remark;

    @Override
    public void setView() {
        // These preference flags decide whether a line is handled as batch-tracked or
        // unique-code-tracked (via apii.isPici / apii.isWeiyima), and whether prices are shown;
        // they are read once, so changes made elsewhere appear only when the screen is reopened.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");

        // Intent extras are keyed "0", "1" and "2": place type, order id and a count that falls
        // back to 99999 when absent; update passes this count on to the detail request.
        placeType = getIntent().getStringExtra("0");
        orderId = getIntent().getStringExtra("1");
        totalCount = getIntent().getIntExtra("2", 99999);

        // Pull-to-refresh is turned off, so update is the only path that reloads the rows.
        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_CenterText("确认收货");
        //top
        View listTop = api.getView(activity, R.layout.c_topbar_tuihuo_for_caigoushouhuo);
        tv_userName = listTop.findViewById(R.id.tv_userName);
        tv_type = listTop.findViewById(R.id.tv_type);
        tv_cangku = listTop.findViewById(R.id.tv_cangku);
        tv_gys = listTop.findViewById(R.id.tv_gys);
        //remark
        View view_remark = api.getView(activity, R.layout.c_remark);
        et_remark = view_remark.findViewById(R.id.et_remark);
        // The remark box takes focus at start; its text is sent trimmed as the remark on submit.
        et_remark.requestFocus();
        // The order header and remark box are added as list header and footer, so they scroll with
        // the item rows.
        listview.addHeaderView(listTop);
        listview.addFooterView(view_remark);
        //bottom
        View bottombar = api.getView(activity, R.layout.c_bottombar_tuihuo_for_caigoushouhuo);
        tv_number = bottombar.findViewById(R.id.tv_number);
        tv_moneyCount = bottombar.findViewById(R.id.tv_moneyCount);
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        // The save-draft button from the shared bottom-bar layout is hidden here; only submit gets
        // a click handler.
        bottombar.findViewById(R.id.tv_saveTemp).setVisibility(View.GONE);
        layout_bottombar.addView(bottombar);
        // Rows are redrawn whenever the soft keyboard opens or closes.
        api.setListenerKeybroadOpenOrClose(activity, new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                adapter.notifyDataSetChanged();
            }
        });
        // The unit popup is built once here and refilled with the tapped line's units each time it
        // is shown.
        initUnitPop();
    }


    String whsId;
    /**
     * Holds the units of whichever line was last tapped; it is cleared and refilled before each
     * showing of popUnit.
     */
    PopupWindow popUnit;
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();
    X1Adapter_ListView adapterUnit;

    private void initUnitPop() {
        View unitpopView = api.getView(activity, R.layout.c_pop_listview);
        unitpopView.setPadding(api.dp2px(5), 0, api.dp2px(5), 0);
        unitpopView.setBackgroundResource(R.drawable.bg_ccc_2);
        XFixHeightListView unitListView = unitpopView.findViewById(R.id.poplistview);
        // A pick in the popup writes the unit name, id, rate and express fee into
        // currentSelectItem, the line tapped just before, so the popup must only open from a row
        // tap.
        unitListView.setAdapter(adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit, listUnit, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v2, int index2) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(index2);
                currentSelectItem.userSelectUnitName = itemUnit.unit;
                currentSelectItem.userSelectUnitId = itemUnit.unitId;
                currentSelectItem.userSelectUnitRate = itemUnit.unitRate;
                currentSelectItem.userSelectUnitExpressFee = itemUnit.expressFee;
                uiUpdateBottombar();

                // Totals are recomputed before the list redraws because the new unit rate changes
                // each line's amount.
                popUnit.dismiss();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int index) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(index);
                x1BaseViewHolder.setTextView(R.id.tv_name, itemUnit.unit);
            }
        }));
        // Popup is 120dp wide with height fitting its rows, on a transparent background.
        popUnit = api.createPopupWindow(unitpopView, api.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }


    String orderId;
    int totalCount;

    @Override
    public void update() {
        // The loader is hidden on both success and failure, so exactly one of those callbacks must
        // end every request.
        showLoad();
        apii.jinhuoDetail(activity, 1, totalCount, orderId, null, new XResponseListener<GoodsInOrderDetailResponse>() {
            @Override
            public void succeed(GoodsInOrderDetailResponse response) {
                hideLoad();

                // Rows are rebuilt before the remark is filled in from the same response.
                addGoosInGoodBean(response);
                et_remark.setText(response.orderData.remark);
            }

            @Override
            public void failed(int i, String errorInfo) {
                hideLoad();
                toast(errorInfo);
            }
        });
    }


    /**
     * Rebuilds the row list from the loaded order and sets each line's editable defaults:
     * quantity, price, unit name and unit rate.
     */
    private void addGoosInGoodBean(GoodsInOrderDetailResponse response) {
        supplyingOrder = response.getOrderData().supplyingOrder;
        if (response.orderData != null)
            uiTopView(response.orderData);

        // Clearing first means a repeated load replaces the rows instead of appending duplicates.
        list.clear();
        List<Bean_DataLine_SearchGood2> blist = response.orderData.items;
        if (blist != null) {
            for (Bean_DataLine_SearchGood2 iiitem : blist) {
                // Batch-tracked and unique-code lines start at 0 because their quantity only comes
                // from the batches or codes picked in a child screen.
                if (apii.isPici(placeType, iiitem, isCangkuEnablePici)) {
                    iiitem.userSelectQuantity = 0;
                } else if (apii.isWeiyima(placeType, iiitem, isCangkuEnableUniqueCode)) {
                    iiitem.userSelectQuantity = 0;
                } else {
                    // A plain line defaults to the quantity still due: ordered 10 with 4 already
                    // received gives 6.
                    iiitem.userSelectQuantity = XNumberUtils.sub(iiitem.itemQuantity, iiitem.unitInQuantity);
                }
                // The editable purchase price starts at the order's deal price; both values are
                // sent on submit so the server sees the original and the edited price.
                iiitem.userSelectPrice = iiitem.dealPrice;

                iiitem.userSelectUnitName = iiitem.itemUnit;
                iiitem.userSelectUnitRate = iiitem.unitRate;

                // Only lines with something left to receive are shown; ordered 10 with 10 received
                // is dropped, although its defaults above were still set.
                if (iiitem.unitInQuantity < iiitem.itemQuantity)
                    list.add(iiitem);
            }
        }
        adapter.notifyDataSetChanged();
        uiUpdateBottombar();
    }

    /**
     * Backing list for the adapter; every index in click and bind callbacks refers to it.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    /**
     * Overwritten from preferences in setView; when false, prices show as "***" and the price
     * editor is hidden.
     */
    boolean isShowGoodItemPrice = true;
    String placeType;
    //bottombar
    double sumQty = 0, sumPrice = 0;

    /**
     * Recomputes both totals from every row. For each line the amount is quantity times unit rate
     * times price: 2 boxes at rate 12 and price 1.5 gives 24 units and 36 in money. The quantity
     * total adds the raw selected quantity, 2 in that case, not the 24 converted units.
     */
    private void uiUpdateBottombar() {
        sumQty = 0;
        sumPrice = 0;
        for (Bean_DataLine_SearchGood2 item : list) {
            double count = XNumberUtils.mul(item.userSelectQuantity, item.userSelectUnitRate);
            double money = XNumberUtils.mul(count, item.userSelectPrice);

            sumQty += item.userSelectQuantity;
            sumPrice += money;
        }
        // sumQty also gates submit, so it must be updated after every change to a line's quantity.
        tv_number.setText(XNumberUtils.formatDoubleX2(sumQty));
        tv_moneyCount.setText(XNumberUtils.formatDouble(2, sumPrice));
    }


    @Override
    public XAdapter_ListView getListViewAdapter() {
        // The id array lists the child views whose taps are routed to onItemClick below: unit
        // selector, minus, plus, count and price.
        return new XAdapter_ListView(R.layout.d_listview_shouhuoforcaigou, list, new int[]{R.id.layout_unit, R.id.iv_del, R.id.iv_add, R.id.tv_count, R.id.et_price}, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView x1BaseViewHolder, View v, int index) {
                // The tapped line is saved first because every branch, and the later popup or
                // result callback, reads it.
                currentSelectItem = list.get(index);
                switch (v.getId()) {
                    case R.id.et_price:
                        // Request code 340 returns a new price; the current price goes along as
                        // the starting value.
                        api.startActivityForResultSerializableWithAnim(activity, ChangePriceActivity.class, 340, android.R.anim.fade_in, android.R.anim.fade_out, placeType, currentSelectItem.userSelectPrice, 0);
                        break;
                    case R.id.iv_add://类似于商品加入购物车
                        if (apii.isPici(placeType, currentSelectItem, isCangkuEnablePici)) {//开了批次
                            // For batch lines, plus, minus and count all open the batch editor
                            // (822) with the line as JSON, because quantity is the sum of the
                            // chosen batches; unique-code lines likewise open the code picker
                            // (450).
                            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, placeType, null, null, XJsonUtils.obj2String(currentSelectItem), orderId);
                        } else if (apii.isWeiyima(placeType, currentSelectItem, isCangkuEnableUniqueCode)) {//开了唯一码
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentSelectItem.itemName, currentSelectItem.specName, XJsonUtils.obj2String(currentSelectItem.barcodeList), currentSelectItem), 450);
                        } else {
                            currentSelectItem.userSelectQuantity = XNumberUtils.add(currentSelectItem.userSelectQuantity, 1);
                            adapter.notifyDataSetChanged();
                            uiUpdateBottombar();
                        }
                        break;
                    case R.id.iv_del:
                        if (apii.isPici(placeType, currentSelectItem, isCangkuEnablePici)) {//开了批次
                            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, placeType, null, null, XJsonUtils.obj2String(currentSelectItem), orderId);
                        } else if (apii.isWeiyima(placeType, currentSelectItem, isCangkuEnableUniqueCode)) {//开了唯一码
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentSelectItem.itemName, currentSelectItem.specName, XJsonUtils.obj2String(currentSelectItem.barcodeList), currentSelectItem), 450);
                        } else {
                            // Minus takes whole steps while at least 1 remains; a fraction below
                            // 1, such as 0.5, goes straight to 0, so the quantity never goes
                            // negative, and at 0 nothing happens.
                            if (currentSelectItem.userSelectQuantity >= 1) {
                                currentSelectItem.userSelectQuantity = XNumberUtils.sub(currentSelectItem.userSelectQuantity, 1);
                                adapter.notifyDataSetChanged();
                                uiUpdateBottombar();
                            } else if (currentSelectItem.userSelectQuantity > 0) {
                                currentSelectItem.userSelectQuantity = 0;
                                adapter.notifyDataSetChanged();
                                uiUpdateBottombar();
                            }
                        }
                        break;
                    case R.id.tv_count:
                        if (apii.isPici(placeType, currentSelectItem, isCangkuEnablePici)) {//开了批次
                            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, placeType, null, null, XJsonUtils.obj2String(currentSelectItem), orderId);
                        } else if (apii.isWeiyima(placeType, currentSelectItem, isCangkuEnableUniqueCode)) {//开了唯一码
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType, currentSelectItem.itemName, currentSelectItem.specName, XJsonUtils.obj2String(currentSelectItem.barcodeList), currentSelectItem), 450);
                        } else {
                            // Plain lines type an exact quantity in the count screen (555), which
                            // is given the current value.
                            api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, placeType, currentSelectItem.userSelectQuantity, -1);
                        }
                        break;
                    case R.id.layout_unit:
                        // Units can't be changed on batch or unique-code lines; both cases show
                        // the same message.
                        if (apii.isWeiyima(placeType, currentSelectItem, isCangkuEnableUniqueCode) || apii.isPici(placeType, currentSelectItem, isCangkuEnablePici)) {
                            toast("该商品已开启唯一码管理.");
                            return;
                        }
                        // A line with no unit list, or an empty one, gets no popup and no message.
                        List<Bean_UnitList_searchGood> unitList = currentSelectItem.unitList;
                        if (unitList != null && unitList.size() != 0) {
                            listUnit.clear();
                            listUnit.addAll(unitList);
                            adapterUnit.notifyDataSetChanged();
                            // The keyboard is hidden before the popup drops down under the tapped
                            // unit view.
                            api.hideSoftKeyboard(activity);
                            popUnit.showAsDropDown(v);

                        }
                        break;
                }
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView x1BaseViewHolder, int index) {
                Bean_DataLine_SearchGood2 item = list.get(index);
                XGlideUtils.loadImage(activity, item.imageUrlFull, x1BaseViewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // The barcode, when present, is appended in brackets: "Tea" with SKU barcode
                // "6901" shows "Tea [6901]".
                x1BaseViewHolder.setTextView(R.id.tv_name, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                x1BaseViewHolder.setTextView(R.id.tv_quantity, XNumberUtils.formatDoubleX2(item.itemQuantity));
                // The deal price label follows the same price-visibility flag as the price editor
                // below.
                if (isShowGoodItemPrice) {
                    x1BaseViewHolder.setTextView(R.id.tv_price, "" + item.dealPrice);
                } else {
                    x1BaseViewHolder.setTextView(R.id.tv_price, "***");
                }

                // The delivered-quantity row appears only when the order's supplyingOrder flag is
                // exactly 1.
                if (supplyingOrder == 1) {
                    x1BaseViewHolder.getItemView(R.id.ll_yifaQuantity).setVisibility(View.VISIBLE);
                    x1BaseViewHolder.setTextView(R.id.tv_yifaQuantity, XNumberUtils.formatDoubleX(item.deliveryQuantity) + item.unit);
                } else {
                    x1BaseViewHolder.getItemView(R.id.ll_yifaQuantity).setVisibility(View.GONE);
                }

                // The already-received quantity with its unit is shown on every row.
                x1BaseViewHolder.getItemView(R.id.ll_refoundQuantity).setVisibility(View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_refoundQuantity, XNumberUtils.formatDoubleX2(item.unitInQuantity) + item.unit);

                x1BaseViewHolder.getItemView(R.id.ll_add_and_del).setVisibility(View.VISIBLE);

                x1BaseViewHolder.setTextView(R.id.et_price, XNumberUtils.formatDouble(2, item.userSelectPrice));
                x1BaseViewHolder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.userSelectQuantity));

                // A line with an empty unit name has its unit selector hidden, so the unit popup
                // can't be opened for it.
                if (!TextUtils.isEmpty(item.userSelectUnitName)) {
                    x1BaseViewHolder.getItemView(R.id.layout_unit).setVisibility(View.VISIBLE);
                    x1BaseViewHolder.setTextView(R.id.tv_userUnit, item.userSelectUnitName);
                } else {
                    x1BaseViewHolder.getItemView(R.id.layout_unit).setVisibility(View.GONE);
                }
                if (isShowGoodItemPrice) {
                    x1BaseViewHolder.getItemView(R.id.layout_editCaigouPrice).setVisibility(View.VISIBLE);
                } else {
                    x1BaseViewHolder.getItemView(R.id.layout_editCaigouPrice).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra view ids are registered; submit gets its listener directly in setView.
        return new int[0];
    }


    private void uiTopView(Bean_OrderDataBean_caigou orderData) {
        // The user name comes from the login state, not from the order data.
        tv_userName.setText(LoginManager.getUserName());
        tv_type.setText(orderData.typeName);
        tv_cangku.setText(orderData.whsName);
        tv_gys.setText(orderData.supplierName);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                // sumQty is the sum of selected quantities, so submit is refused only when every
                // line is at 0.
                if (sumQty == 0) {
                    toast("没有选择商品.");
                } else {
                    showLoad(false);
                    List<Bean_Items_CaigouRuku> itemList = new ArrayList<>();
                    for (Bean_DataLine_SearchGood2 item : list) {
                        // Lines left at 0 are skipped, so the request carries only lines being
                        // received.
                        if (item.userSelectQuantity != 0) {
                            Bean_Items_CaigouRuku iitem = new Bean_Items_CaigouRuku();
                            iitem.orderItemId = item.orderItemId;
                            // purchasePrice is the user's edited price and dealPrice the order's
                            // original price.
                            iitem.purchasePrice = item.userSelectPrice;
                            iitem.dealPrice = item.dealPrice;
                            iitem.unit = item.userSelectUnitName;
                            // Quantity and extra detail depend on the tracking type: batch lines
                            // send their batches, unique-code lines send their codes, others just
                            // the quantity.
                            if (apii.isPici(placeType, item, isCangkuEnablePici)) {
                                iitem.quantity = item.userSelectQuantity;
                                // The batches are round-tripped through JSON so the quantities
                                // below are set on new objects, not on the row's own batch list;
                                // each batch's quantity takes its chosen amount.
                                iitem.batchList = XJsonUtils.jsonToListX(XJsonUtils.obj2String(item.batchList), BeanPdaPici.class);
                                for (BeanPdaPici pici : iitem.batchList) {
                                    pici.quantity = pici.userSelectQuantity;
                                }
                            } else if (apii.isWeiyima(placeType, item, isCangkuEnableUniqueCode)) {
                                // For unique-code lines the quantity is the number of scanned
                                // codes, and the codes are sent as barcodes.
                                iitem.quantity = item.uuids.size();
                                iitem.barcodes = item.uuids;
                            } else {
                                iitem.quantity = item.userSelectQuantity;
                            }
                            itemList.add(iitem);
                        }
                    }
                    // The order id ties this receipt to the purchase order; the remark is trimmed
                    // of surrounding spaces.
                    apii.caigouRukuForCaigouOrderDetail(activity, orderId, et_remark.getText().toString().trim(), itemList, new XResponseListener<Response_caigouRuku>() {
                        @Override
                        public void succeed(Response_caigouRuku response_caigouRuku) {
                            hideLoad();
                            // After success the purchase order list opens and a broadcast tells
                            // list screens to reload.
                            startActivityWithAnim(CaigouOrderListActivity.class, true);
                            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_caigouorder_list);
                        }

                        @Override
                        public void failed(int i, String errorInfo) {
                            hideLoad();
                            toast(errorInfo);
                        }
                    });
                }
                break;
        }
    }


    /**
     * Copied from the loaded order; controls whether rows show the delivered quantity.
     */
    int supplyingOrder;
    /**
     * The line last tapped in the list; popup picks and every activity result are written into it.
     */
    Bean_DataLine_SearchGood2 currentSelectItem;
    boolean isCangkuEnableUniqueCode, isCangkuEnablePici;
    int currentEdittextIndex = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing; each handled result updates the line, redraws
        // and recomputes the totals.
        if (resultCode == RESULT_OK) {
            if (requestCode == 450) {//唯一码
                // The code picker returns its chosen codes as a JSON list under extra "0".
                String jsonList = data.getStringExtra("0");

                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                // A local list of barcode strings, separate from the row list field of the same
                // name.
                List<String> list = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list.add(iitem.barcode);
                }
                currentSelectItem.uuids = list;
                // Quantity equals the number of codes picked: 3 codes give a quantity of 3.
                currentSelectItem.userSelectQuantity = currentSelectItem.uuids.size();
                currentSelectItem.barcodeList = unicodeList;

                adapter.notifyDataSetChanged();
                uiUpdateBottombar();
            } else if (requestCode == 822) {//pici
                String json_piciList = data.getStringExtra("0");
                // The batch editor returns the full batch list as JSON under "0"; it replaces the
                // line's batches.
                currentSelectItem.batchList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                double totalPiciCount = 0;
                for (BeanPdaPici pici : currentSelectItem.batchList) {
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                // The line quantity is the sum of the batch picks: 2 and 3.5 give 5.5.
                currentSelectItem.userSelectQuantity = totalPiciCount;
                adapter.notifyDataSetChanged();
                uiUpdateBottombar();
            } else if (requestCode == 555) {
                // A count result without the "0" extra sets the quantity to 0.
                double count = data.getDoubleExtra("0", 0);
                currentSelectItem.userSelectQuantity = count;
                adapter.notifyDataSetChanged();
                uiUpdateBottombar();
            } else if (requestCode == 340) {
                double price = data.getDoubleExtra("0", 0);
                // A price result without the "0" extra sets the price to 0, and the keyboard
                // opened for the price edit is hidden.
                currentSelectItem.userSelectPrice = price;
                adapter.notifyDataSetChanged();
                api.hideSoftKeyboard(activity);
                uiUpdateBottombar();
            }
        }
    }

    TextWatcher myTextWatcher;
}
