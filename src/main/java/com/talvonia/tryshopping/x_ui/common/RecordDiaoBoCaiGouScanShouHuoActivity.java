/*
 * Shows the goods already scanned for a transfer or purchase receipt. It lets the user change each
 * line's received quantity and unit, then passes the result on to a submit screen or back to the
 * caller. The caller hands over every goods line as a JSON string, which setView and onNewIntent
 * parse into list. list_Scan holds only the lines with a nonzero quantity, and it is what the
 * adapter shows. Row taps either edit the quantity in place or open a batch, unique-code or unit
 * picker, keeping the tapped line in currentItem so onActivityResult can write the picked values
 * back. After each change the adapter is refreshed and updateTotalPriceAndCount recomputes the
 * totals in the top and bottom bars.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseListViewActivity;
import com.talvonia.tryshopping.x_ui.caigou.SubmitCaiGouScanShouHuoActivity;
import com.talvonia.tryshopping.x_ui.diaobo.SubmitDiaoBoScanShouHuoActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 调拨/采购  扫码收货信息界面
 *
 */
public class RecordDiaoBoCaiGouScanShouHuoActivity extends XBaseListViewActivity {
    String whsId;
    String inWhsName;
    String allotType;
    /**
     * Warehouse flags read from shared preferences in setView. They are handed to the isPici and
     * isWeiyima checks, which decide whether a row is edited through batches, through unique codes
     * or as a plain count.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    /**
     * When false, purchase rows show *** instead of their price and money.
     */
    boolean isShowGoodItemPrice;

    /**
     * Every goods line handed in through strlistAll, including lines at quantity zero. This whole
     * list, not just the scanned subset, goes to the submit screen and into the back broadcast.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    /**
     * Lines of list whose userSelectQuantity is nonzero. It holds the same objects as list, so an
     * edit made through a row also changes the entry in list. It backs the adapter, so each change
     * to it is followed by notifyDataSetChanged.
     */
    List<Bean_DataLine_SearchGood2> list_Scan = new ArrayList<>();
    /**
     * Sum of userSelectQuantity over list_Scan, in each row's chosen unit, kept by
     * updateTotalPriceAndCount. The submit button refuses to go on while it is zero.
     */
    double totalCount;
    TextView count;
    TextView price;
    AlertDialog clearAllDialog;
    String placeType;
    String orderId;
    /**
     * Builds the intent for a transfer receipt. Passing isSelectMore as false turns on the checks
     * that keep each line within its outbound quantity minus the quantity already received.
     */
    public static Intent createIntent(Context context, String placeType,String orderId,String inWhsName, String allotType,String strlistAll, boolean isSelectMore) {
        return new Intent(context, RecordDiaoBoCaiGouScanShouHuoActivity.class)
                .putExtra("placeType", placeType)
                .putExtra("orderId", orderId)
                .putExtra("inWhsName", inWhsName)
                .putExtra("allotType", allotType)
                .putExtra("strlistAll", strlistAll)
                .putExtra("isSelectMore", isSelectMore);
    }
    /**
     * Defaults to true, and the purchase overload never sets it. So only transfer receipts opened
     * with false get the remaining-quantity checks.
     */
    boolean isSelectMore = true;

    String whsName, supplierName,typeName;
    /**
     * Builds the intent for a purchase receipt, carrying the type, warehouse and supplier names
     * that the purchase submit screen takes.
     */
    public static Intent createIntent(Context context, String placeType,String orderId, String typeName, String whsName, String supplierName,String strlistAll) {
        return new Intent(context, RecordDiaoBoCaiGouScanShouHuoActivity.class)
                .putExtra("placeType", placeType)
                .putExtra("orderId", orderId)
                .putExtra("typeName", typeName)
                .putExtra("whsName", whsName)
                .putExtra("supplierName", supplierName)
                .putExtra("strlistAll", strlistAll);
    }

    @Override
    public int getListViewDividerHeight() {
        return 1;
    }

    @Override
    public void setView() {
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");
        placeType = getIntent().getStringExtra("placeType");
        orderId = getIntent().getStringExtra("orderId");
        L.sdk("---placeType=" + placeType);

        inWhsName = getIntent().getStringExtra("inWhsName");
        allotType = getIntent().getStringExtra("allotType");
        // A missing extra reads as true, which means no quantity cap.
        isSelectMore = getIntent().getBooleanExtra("isSelectMore", true);

        typeName = getIntent().getStringExtra("typeName");
        whsName = getIntent().getStringExtra("whsName");
        supplierName = getIntent().getStringExtra("supplierName");

        // A null parse result leaves list empty instead of failing, and the clear beforehand drops
        // any earlier content.
        String strlistAll = getIntent().getStringExtra("strlistAll");
        List<Bean_DataLine_SearchGood2> listData = XJsonUtils.jsonToListX(strlistAll, Bean_DataLine_SearchGood2.class);
        list.clear();
        if (listData != null)
            list.addAll(listData);

        setXTitleBar_CenterText("已扫商品");
        setSwipeRefreshLayoutEnable(false);

        // On confirm, the handler sets each scanned line to zero and empties list_Scan, while list
        // keeps those lines at quantity zero. The dialog is dismissed in both branches.
        clearAllDialog = api.createAlertDialog(activity, "确认清除吗?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    clearAllDialog.dismiss();
                    for (Bean_DataLine_SearchGood2 item : list_Scan) {
                        item.userSelectQuantity = 0;
                    }
                    list_Scan.clear();
                    adapter.notifyDataSetChanged();
                    updateTotalPriceAndCount();
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    clearAllDialog.dismiss();
                }
            }
        });

        // The clear icon in the top bar and the submit button in the bottom bar both route to this
        // activity's onClick.
        View topbar = api.getView(activity, R.layout.b_fragment_record_topbar);
        count = (TextView) topbar.findViewById(R.id.tv_count);
        topbar.findViewById(R.id.iv_clear).setOnClickListener(this);
        layout_topbar.addView(topbar);

        View bottombar = api.getView(activity, R.layout.b_fragment_record_bottombar);
        price = (TextView) bottombar.findViewById(R.id.tv_price);
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_bottombar.addView(bottombar);
        listview.setDividerHeight(0);
    }

    @Override
    public void update() {
        // Rebuilds the scanned subset from list, so only lines with a nonzero quantity are shown,
        // then refreshes the view and the totals.
        list_Scan.clear();
        for (Bean_DataLine_SearchGood2 item : list) {
            if (item.userSelectQuantity != 0) {
                list_Scan.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        updateTotalPriceAndCount();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A relaunch with a new strlistAll replaces the whole list and rebuilds the scanned subset
        // the same way update does.
        String strlistAll = intent.getStringExtra("strlistAll");
        List<Bean_DataLine_SearchGood2> listData = XJsonUtils.jsonToListX(strlistAll, Bean_DataLine_SearchGood2.class);
        list.clear();
        if (listData != null)
            list.addAll(listData);

        list_Scan.clear();
        for (Bean_DataLine_SearchGood2 item : list) {
            if (item.userSelectQuantity != 0) {
                list_Scan.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        updateTotalPriceAndCount();
    }

    @Override
    public XAdapter_ListView getListViewAdapter() {
        // Binds list_Scan to the row layout. The minus, plus, count and unit views are the
        // clickable ids handled in onItemClick.
        return new XAdapter_ListView(R.layout.d_listview_userselect_record_item_ghgl,//
                list_Scan, //
                new int[]{R.id.iv_del, R.id.iv_add, R.id.tv_count, R.id.tv_select_unit},
                new XAdapterListener_RecyclerView_ListView() {
                    @Override
                    public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view, int position) {
                        // The tapped line is stored in the field so that onActivityResult can
                        // apply a picker's result to it.
                        currentItem = list_Scan.get(position);
                        switch (view.getId()) {
                            case R.id.iv_add:
                                // A batch-managed line is edited only through
                                // ItemEditPiciActivity. It receives a JSON copy of the line made
                                // by a serialize-and-parse round trip, and the picked batches come
                                // back under request 822.
                                if (apii.isPici(placeType, currentItem, isCangkuEnablePici)) {
                                    Bean_DataLine_SearchGood2 currentItem_OneSearch = XJsonUtils.json2Obj(XJsonUtils.obj2String(RecordDiaoBoCaiGouScanShouHuoActivity.this.currentItem), Bean_DataLine_SearchGood2.class);
                                    api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,//
                                            placeType, null, null, XJsonUtils.obj2String(currentItem_OneSearch), orderId);
                                } else if (apii.isWeiyima(placeType, currentItem, isCangkuEnableUniqueCode)) {
                                    // A unique-code line is edited through AddUniqueCodeActivity,
                                    // and the chosen codes come back under request 450.
                                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType,//
                                            currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem), 450);
                                } else {
                                    // For a plain line, a transfer adds one, with the
                                    // remaining-quantity check only when isSelectMore is false. A
                                    // purchase adds one with no limit. Any other placeType leaves
                                    // the quantity unchanged but still refreshes.
                                    if (placeType.equals("TAG_diaobo_ruku_scan")) {
                                        if (isSelectMore) {
                                            currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1.0);
                                        } else {
                                            // The remainder is in base units. For example,
                                            // outQuantity 10 and inQuantity 4 give 6. With unit
                                            // rate 3, the step from 1 to 2 passes because 6 ≤ 6,
                                            // but the step from 2 to 3 is refused because 9 > 6.
                                            double SYCount = currentItem.outQuantity - currentItem.inQuantity;
                                            // The step is refused when the new quantity in base
                                            // units (times the unit rate) would pass the
                                            // remainder, and the quantity stays unchanged.
                                            if (!((currentItem.userSelectQuantity + 1.0) * currentItem.userSelectUnitRate <= SYCount)) {
                                                toast("已超出可收货数量.");
                                                return;
                                            } else {
                                                currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1.0);
                                            }
                                        }
                                    } else if (placeType.equals("TAG_caigou_ruku_scan")) {
                                        currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1.0);
                                    }
                                    adapter.notifyDataSetChanged();
                                    updateTotalPriceAndCount();
                                }
                                break;
                            case R.id.iv_del:
                                if (apii.isPici(placeType, currentItem, isCangkuEnablePici)) {
                                    Bean_DataLine_SearchGood2 currentItem_OneSearch = XJsonUtils.json2Obj(XJsonUtils.obj2String(RecordDiaoBoCaiGouScanShouHuoActivity.this.currentItem), Bean_DataLine_SearchGood2.class);
                                    api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,//
                                            placeType, null, null, XJsonUtils.obj2String(currentItem_OneSearch), orderId);
                                } else if (apii.isWeiyima(placeType, currentItem, isCangkuEnableUniqueCode)) {
                                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType,//
                                            currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem), 450);
                                } else {
                                    // Steps down by one. A fractional quantity below one, such as
                                    // 0.5, drops straight to 0. A line already at 0 or below is
                                    // left untouched, with no refresh.
                                    if (currentItem.userSelectQuantity > 1) {
                                        currentItem.userSelectQuantity = XNumberUtils.sub(currentItem.userSelectQuantity, 1.0);
                                    } else if (currentItem.userSelectQuantity > 0) {
                                        currentItem.userSelectQuantity = 0;
                                    } else
                                        return;
                                    // A line that reaches zero leaves list_Scan and disappears
                                    // from the view, but it stays in list with quantity 0.
                                    if (currentItem.userSelectQuantity == 0) {
                                        list_Scan.remove(currentItem);
                                    }
                                    adapter.notifyDataSetChanged();
                                    updateTotalPriceAndCount();
                                }
                                break;
                            case R.id.tv_count:
                            case R.id.tv_select_unit:
                                if (apii.isPici(placeType, currentItem, isCangkuEnablePici)) {
                                    Bean_DataLine_SearchGood2 currentItem_OneSearch = XJsonUtils.json2Obj(XJsonUtils.obj2String(RecordDiaoBoCaiGouScanShouHuoActivity.this.currentItem), Bean_DataLine_SearchGood2.class);
                                    api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,//
                                            placeType, null, null, XJsonUtils.obj2String(currentItem_OneSearch), orderId);
                                } else if (apii.isWeiyima(placeType, currentItem, isCangkuEnableUniqueCode)) {
                                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, placeType,//
                                            currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem), 450);
                                } else {
                                    // Opens the count and unit picker under request 666. It passes
                                    // the current quantity, mode, base unit, chosen unit name and
                                    // unit list, and the reply is applied in onActivityResult.
                                    api.startActivityForResultSerializableWithAnim(activity, ChangeCountUnitModeActivity.class, 666, android.R.anim.fade_in, android.R.anim.fade_out,//
                                            placeType, currentItem.userSelectQuantity, 0.0, currentItem.userSelectMode, currentItem.unit, currentItem.userSelectUnitName, XJsonUtils.obj2String(currentItem.unitList));
                                }
                                break;
                        }
                    }

                    @Override
                    public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                        Bean_DataLine_SearchGood2 item = list_Scan.get(position);
                        final String unit = item.unit;
                        XGlideUtils.loadImage(activity, item.imageUrlFull, holder.getImageView(R.id.iv_headImg),//
                                R.mipmap.defualt_square, R.mipmap.defualt_square);
                        // The SKU barcode is appended in square brackets only when it is
                        // non-empty.
                        holder.setTextView(R.id.tv_name, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                        holder.setTextView(R.id.tv_spec, item.specName);
                        holder.getItemView(R.id.layout_kucun).setVisibility(View.GONE);
                        holder.getItemView(R.id.layout_yunfei).setVisibility(View.GONE);

                        holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.userSelectQuantity));
                        holder.setTextView(R.id.tv_select_unit, item.userSelectUnitName);
                        // Money uses the quantity in base units times the deal price. For example,
                        // 2 of a unit with rate 12 at price 1.5 give 24 base units and 36.
                        double totalMoney_item = item.userSelectQuantity * item.userSelectUnitRate * item.dealPrice;

                        double totalCount_item = item.userSelectQuantity * item.userSelectUnitRate;
                        // The base-unit total is rounded to four places before display, followed
                        // by the base unit name when there is one.
                        holder.setTextView(R.id.tv_totalCount, XNumberUtils.formatDoubleX(XNumberUtils.formatDouble(4, totalCount_item)) + (!TextUtils.isEmpty(item.unit) ? item.unit : ""));

                        // The price is masked only for purchase rows with the price flag off.
                        // Transfer rows always show it.
                        if (!isShowGoodItemPrice && placeType.equalsIgnoreCase("TAG_caigou_ruku_scan")) {
                            holder.setTextView(R.id.tv_price, "***");
                            holder.setTextView(R.id.tv_money, "¥ ***");
                        } else {
                            // The deal price is shown per base unit, which matches the rate used
                            // in the money.
                            holder.setTextView(R.id.tv_price, item.dealPrice + "/" + item.unit);
                            holder.setTextView(R.id.tv_money, "¥ " + XNumberUtils.formatDouble(2, totalMoney_item));
                        }
                    }
                });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra view ids are registered through the base class. The bar buttons get this
        // listener directly in setView.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                // The back arrow hands the whole list, including lines edited here, back through a
                // broadcast. Its action is the app name, the version name and the update constant
                // joined together, and the screen then closes the same way onBackPressed does.
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionName() + App.BroadcastReceiver_Action_Update_Scan_shouhuo, XJsonUtils.obj2String(list));
                finish();
                break;
            case R.id.tv_submit:
                // Nothing is submitted while the scanned quantities add up to zero.
                if (totalCount == 0) {
                    toast("请重新扫描商品.");
                    return;
                }
                // The submit screen is chosen by placeType and receives the full list, zero lines
                // included. Any other placeType opens nothing.
                if (placeType.equalsIgnoreCase("TAG_diaobo_ruku_scan")) {
                    startActivity(SubmitDiaoBoScanShouHuoActivity.createIntent(activity, placeType,orderId, this.inWhsName, this.allotType, XJsonUtils.obj2String(list), this.isSelectMore));
                } else if (placeType.equalsIgnoreCase("TAG_caigou_ruku_scan")) {
                    startActivity(SubmitCaiGouScanShouHuoActivity.createIntent(activity, placeType,orderId, this.typeName, this.whsName, this.supplierName, XJsonUtils.obj2String(list)));
                }
                break;
            case R.id.iv_clear://(已扫)清空列表
                // Unlike the dialog handler, this also empties each line's unique codes and clears
                // list. A later back broadcast therefore carries an empty list.
                for (Bean_DataLine_SearchGood2 item : list_Scan) {
                    item.userSelectQuantity = 0;
                    if (item.uuids != null) {
                        item.uuids.clear();
                    }
                }
                list_Scan.clear();
                list.clear();
                adapter.notifyDataSetChanged();
                updateTotalPriceAndCount();
                break;
        }
    }

    /**
     * The line last tapped in the list. Each result case in onActivityResult writes into it.
     */
    Bean_DataLine_SearchGood2 currentItem;

    private void updateTotalPriceAndCount() {
        // Both totals are rebuilt from list_Scan on every call. The count adds quantities in each
        // row's chosen unit without the rate, while the money applies the rate. For example, 2 at
        // rate 12 and price 1.5 plus 3 at rate 1 and price 2 give a count of 5 and money of 36 + 6
        // = 42.
        totalCount = 0;
        double totalMoney = 0;
        for (Bean_DataLine_SearchGood2 item : list_Scan) {
            totalCount += item.userSelectQuantity;
            totalMoney += item.dealPrice * item.userSelectQuantity * item.userSelectUnitRate;
        }
        count.setText(XNumberUtils.formatDoubleX2(totalCount));
        price.setText(XNumberUtils.formatDouble(2, totalMoney));
    }

    @Override
    public void onBackPressed() {
        // Same broadcast and close as the title bar's back arrow.
        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionName() + App.BroadcastReceiver_Action_Update_Scan_shouhuo, XJsonUtils.obj2String(list));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing, and for an OK result the data intent is read without a
        // null check.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 450:// 添加唯一码
                // Unique codes come back as JSON under extra "0". The local list here holds their
                // barcodes and hides the field of the same name.
                String jsonList = data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList)
                    list.add(iitem.barcode);

                // The line's quantity becomes the number of codes. When isSelectMore is false, a
                // code count above outQuantity minus inQuantity is refused and the line is left
                // unchanged. That count is compared without the unit rate.
                if (isSelectMore) {
                    currentItem.uuids = list;
                    currentItem.userSelectQuantity = currentItem.uuids.size();
                    currentItem.barcodeList = unicodeList;
                } else {
                    double SYCount = currentItem.outQuantity - currentItem.inQuantity;
                    if (list.size() <= SYCount) {
                        currentItem.uuids = list;
                        currentItem.userSelectQuantity = currentItem.uuids.size();
                        currentItem.barcodeList = unicodeList;
                    } else {
                        toast("已超出可收货数量.");
                        return;
                    }
                }
                adapter.notifyDataSetChanged();
                updateTotalPriceAndCount();
                break;
            case 822:// 选择批次
                // Batch quantities are summed with XNumberUtils.add. For example, batches of 1.5
                // and 2 give 3.5, which becomes the line's quantity.
                String json_piciList = data.getStringExtra("0");
                List<BeanPdaPici> userBatchList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                double totalPiciCount = 0;
                for (BeanPdaPici pici : userBatchList) {
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }

                // With isSelectMore false, a batch sum above the remainder is refused. The line
                // then keeps its old batches and quantity.
                if (isSelectMore) {
                    currentItem.batchList = userBatchList;
                    currentItem.userSelectQuantity = totalPiciCount;
                    adapter.notifyDataSetChanged();
                    updateTotalPriceAndCount();
                } else {
                    double SYCount = currentItem.outQuantity - currentItem.inQuantity;
                    if (totalPiciCount <= SYCount) {
                        currentItem.batchList = userBatchList;
                        currentItem.userSelectQuantity = totalPiciCount;
                        adapter.notifyDataSetChanged();
                        updateTotalPriceAndCount();
                    } else {
                        toast(currentItem.itemName + "的收货数量已大于等于已发数量，不能再进行收货");
                        return;
                    }
                }
                break;
            case 666:
                // The picker replies with the count under "0", the mode under "1" and the unit
                // name under "2". The mode is stored before any check, so a refused count still
                // keeps the new mode.
                double count = data.getDoubleExtra("0", 0.0);
                int selectMode = data.getIntExtra("1", 0);
                String selectUnit = data.getStringExtra("2");

                currentItem.userSelectMode = selectMode;
                // The chosen unit's rate is looked up by name in unitList, taking the first match.
                // When the list is null, no name matches or the rate is 0, it falls back to 1.
                double userSelectUnitRate = 0;
                if (currentItem.unitList != null) {
                    for (Bean_UnitList_searchGood unitItem : currentItem.unitList) {
                        if (unitItem.unitName.equals(selectUnit)) {
                            userSelectUnitRate = unitItem.unitRate;
                            break;
                        }
                    }
                }
                if (userSelectUnitRate == 0) {
                    userSelectUnitRate = 1;
                }
                // A transfer takes the new count, and with isSelectMore false only if count times
                // rate fits the remainder. A purchase always takes it. Any other placeType keeps
                // the old count but still gets the new unit.
                if (placeType.equals("TAG_diaobo_ruku_scan")) {
                    if (isSelectMore) {
                        currentItem.userSelectQuantity = count;
                    } else {
                        double SYCount = currentItem.outQuantity - currentItem.inQuantity;
                        // Here the check uses base units, count times rate, as the plus button
                        // does.
                        if (count * userSelectUnitRate <= SYCount) {
                            currentItem.userSelectQuantity = count;
                        } else {
                            toast("已超出可收货数量.");
                            return;
                        }
                    }
                } else if (placeType.equals("TAG_caigou_ruku_scan")) {
                    currentItem.userSelectQuantity = count;
                }
                // The unit is saved only after the count check, so a refused change keeps the old
                // unit and rate.
                currentItem.userSelectUnitName = selectUnit;
                currentItem.userSelectUnitRate = userSelectUnitRate;
                // A count set to zero takes the line out of the scanned view, while it stays in
                // list.
                if (currentItem.userSelectQuantity == 0)
                    list_Scan.remove(currentItem);

                adapter.notifyDataSetChanged();
                updateTotalPriceAndCount();
                break;
        }
    }

}
