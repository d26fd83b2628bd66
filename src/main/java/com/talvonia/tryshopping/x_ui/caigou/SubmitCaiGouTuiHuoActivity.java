/*
 * Shows the lines of a purchase return order and lets the user choose how many of each to send
 * back, then submits those choices. setView reads warehouse switches from preferences and the
 * order id and header from the intent, fills the header, builds the line list and the unit popup,
 * and then loads the order detail, which initData turns into editable rows. A row click sets
 * currentItem, and the count buttons, count dialog, unit popup and editor results in
 * onActivityResult all act on that row. Rows that need unique codes or batches are sent to editor
 * screens, and their results come back through onActivityResult. doCaiGouTuiHuo gathers the rows
 * with a positive selection and sends them in one confirm call.
 */
package com.talvonia.tryshopping.x_ui.caigou;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Bean_ItemList_caigoutuihuo;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Bean_PurchaseReturnItemciagoutuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Bean_PurchaseReturn_caigoutuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.caigou.caigoutuihuo.Response_caigouTuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubmitCaiGouTuiHuoActivity extends XBaseActivity {

    /**
     * Adapter over list; every change to a row's selection ends with notifyDataSetChanged on it so
     * the shown counts follow the data.
     */
    private X1Adapter_ListView adapter;
    private List<Bean_DataLine_SearchGood2> list;
    /**
     * Adapter and popup for picking a unit; listUnit is refilled from the tapped row's unitList
     * before each showing, so the popup only ever lists that row's units.
     */
    private X1Adapter_ListView adapterUnit;
    private PopupWindow popUnit;
    private List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();

    /**
     * Row last tapped in the main list; the unit popup, the count dialog and the editor results
     * all write to this row, so a row must be tapped before any of them runs.
     */
    private Bean_DataLine_SearchGood2 currentItem;
    private String purchaseReturnId;
    /**
     * Passed with 1 to the detail request; read from intent extra "1", and 20 when that extra is
     * absent.
     */
    private int count;
    /**
     * Passed to each apii unique-code and batch check and to both editor screens along with the
     * row.
     */
    private String tag = "TAG_Detail_Order_caigou_tuihuo";
    /**
     * Read once in setView; each apii check takes one of these with the row to decide whether the
     * row goes through an editor screen.
     */
    private boolean isCangkuEnableUniqueCode, isCangkuEnablePici;
    private String whsId;

    @Override
    public int getContentView() {
        return R.layout.a_act_submit_caigou_tuihuo;
    }

    @Override
    public void setView() {
        setXTitleBar_CenterText("确认退货");
        list = new ArrayList<>();

        whsId = XSharePreferencesUtils.getString("SP_whsId");

        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        // Intent extras use the keys "0", "1" and "2" for the order id, the count and the header
        // bean.
        purchaseReturnId = getIntent().getStringExtra("0");
        count = getIntent().getIntExtra("" + 1, 20);
        Bean_PurchaseReturn_caigoutuihuoOrderDetail mDetailReturn = (Bean_PurchaseReturn_caigoutuihuoOrderDetail) getIntent().getSerializableExtra("" + 2);
        initTop(mDetailReturn);

        initListView();
        initUnitPop();

        // Runs after initListView and initUnitPop because the response fills list through adapter,
        // and row clicks need the unit popup.
        getCaiGouTuiHuoDetail();
    }

    private void initTop(Bean_PurchaseReturn_caigoutuihuoOrderDetail bean) {
        // A missing header bean leaves all four header fields unset, the user name included.
        if (bean == null) return;
        setTextView(R.id.tv_userName, LoginManager.getUserName());
        setTextView(R.id.tv_type, bean.purchaseReturnTypeName);
        setTextView(R.id.tv_cangku, bean.whsName);
        setTextView(R.id.tv_gys, bean.supName);
    }

    // Opens the unique-code or batch editor when the current item needs one; returns true if opened
    private boolean isWeiYiMaOrPiCi() {
        // The unique-code check runs first, so a row that qualifies for both goes only to the
        // unique-code editor.
        if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
            // Request codes 450 and 822 pick the matching case in onActivityResult, which writes
            // the result back to currentItem.
            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag,
                    currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem),
                    450);
            return true;
        } else if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
            // The row goes to the batch editor as JSON together with the order id.
            api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(currentItem), purchaseReturnId);
            return true;
        }
        return false;
    }

    private void initListView() {
        XFixHeightListView listview = (XFixHeightListView) getItemView(R.id.listview);
        listview.setDividerHeight(0);
        listview.setAdapter(adapter = new X1Adapter_ListView(R.layout.exchange_confrim_goodsinfo_item,
                list, new int[]{R.id.tv_count, R.id.iv_add, R.id.iv_del, R.id.tv_userUnit},
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        Bean_DataLine_SearchGood2 item = list.get(position);
                        // The shared row layout has parts that this screen does not use; they are
                        // hidden here, and the add and remove controls are shown.
                        holder.setVisibility(R.id.ll_refoundQuantity, View.GONE);
                        holder.setVisibility(R.id.ll_yiti, View.GONE);
                        holder.setVisibility(R.id.ll_tihuopeisong_order, View.GONE);
                        holder.setVisibility(R.id.tv_spec, View.GONE);
                        holder.setVisibility(R.id.tv_returnPrice, View.GONE);
                        holder.setVisibility(R.id.x_dotted_line, View.GONE);
                        holder.setVisibility(R.id.ll_add_and_del, View.VISIBLE);

                        XGlideUtils.loadImage(activity, item.imageUrl, holder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                        // Name followed by the SKU barcode in brackets, for example "Tea [123]".
                        holder.setTextView(R.id.tv_name, item.itemName + String.format(" [%s]", item.skuBarcode));
                        // The price gets "/unit" only when a unit is chosen, for example 5.0/box.
                        holder.setTextView(R.id.tv_price, item.dealPrice + (TextUtils.isEmpty(item.userSelectUnitName) ? "" : "/" + item.userSelectUnitName));
                        // tv_quantity shows the line's limit in its own unit, while tv_count below
                        // shows the selection in the chosen unit.
                        holder.setTextView(R.id.tv_quantity, "数量 " + XNumberUtils.formatDoubleX(item.quantity) + item.unit);
                        holder.setTextView(R.id.tv_userUnit, item.userSelectUnitName);
                        holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.userSelectQuantity));
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View view, final int position) {
                        // Set before the switch so isWeiYiMaOrPiCi, the dialog and the popup all
                        // see the tapped row.
                        currentItem = list.get(position);
                        switch (view.getId()) {
                            case R.id.iv_add:
                                // Rows that need codes or batches open their editor instead of
                                // changing the count directly.
                                if (isWeiYiMaOrPiCi()) break;
                                // The new count times unitRate must stay within quantity: at rate
                                // 12 and a quantity of 24, going from 2 to 3 gives 36 and is
                                // refused.
                                if ((currentItem.userSelectQuantity + 1) * currentItem.unitRate > currentItem.quantity) {
                                    toast("超过最大数量");
                                    break;
                                }
                                currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1.0);
                                adapter.notifyDataSetChanged();
                                break;
                            case R.id.iv_del:
                                // Nothing is removed at zero; this check runs before the editor
                                // test, so removing from an empty coded row does not open the
                                // editor.
                                if (currentItem.userSelectQuantity <= 0) break;
                                if (isWeiYiMaOrPiCi()) break;
                                // A fraction below one, such as 0.5, drops to zero rather than
                                // going negative.
                                if (currentItem.userSelectQuantity < 1) {
                                    currentItem.userSelectQuantity = 0;
                                } else
                                    currentItem.userSelectQuantity = XNumberUtils.sub(currentItem.userSelectQuantity, 1.0);
                                adapter.notifyDataSetChanged();
                                break;
                            case R.id.tv_count:
                                if (isWeiYiMaOrPiCi()) break;
                                // One-element array so the lambda below can store the parsed
                                // value.
                                final double goodsNum[] = {0};
                                // The dialog is seeded with the count cast to int, so 2.5 shows as
                                // 2.
                                final Dialog dialogEditgoods = AlertDialogUtil.showEditGoodsNum(activity, (int) currentItem.userSelectQuantity);
                                dialogEditgoods.findViewById(R.id.ll_submit).setOnClickListener(v -> {
                                    api.hideSoftKeyboard(activity);
                                    EditText tvCount = (EditText) dialogEditgoods.findViewById(R.id.tv_count);
                                    // Empty input keeps the dialog open and leaves the count
                                    // unchanged.
                                    if (!StringUtil.isNotEmpty(tvCount.getText().toString())) {
                                        return;
                                    }
                                    // A value that is not a number keeps the dialog open and
                                    // changes nothing.
                                    try {
                                        goodsNum[0] = Double.valueOf(tvCount.getText().toString());
                                    } catch (NumberFormatException e) {
                                        return;
                                    }
                                    dialogEditgoods.dismiss();
                                    InputMethodUtil.hideSoftInputFromWindow(view);

                                    // The typed number goes through the same base-unit check as
                                    // the add button, so 3 boxes at rate 12 against a quantity of
                                    // 24 is refused.
                                    if ((goodsNum[0]) * currentItem.unitRate > currentItem.quantity) {
                                        toast("超过最大数量");
                                        return;
                                    }
                                    // A typed value within the limit replaces the count, including
                                    // fractions and zero.
                                    currentItem.userSelectQuantity = goodsNum[0];
                                    adapter.notifyDataSetChanged();
                                });
                                break;
                            case R.id.tv_userUnit:
                                // listUnit is shared with the popup adapter; it is cleared first,
                                // so a row whose unitList is null opens an empty popup.
                                listUnit.clear();
                                if (currentItem.unitList != null)
                                    listUnit.addAll(currentItem.unitList);
                                adapterUnit.notifyDataSetChanged();
                                // The popup opens as a drop-down under the tapped unit label.
                                popUnit.showAsDropDown(view);
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

                    }
                }));
    }

    private void getCaiGouTuiHuoDetail() {
        showLoad(false);
        // Asks for page 1 with count lines of this order; on success the returned lines replace
        // the rows.
        apii.caigouTuiHuoOrderDetail(activity, 1, count, purchaseReturnId, "", new XResponseListener<Response_caigouTuihuoOrderDetail>() {
            @Override
            public void succeed(Response_caigouTuihuoOrderDetail mResponse) {
                hideLoad();
                List<Bean_PurchaseReturnItemciagoutuihuoOrderDetail> purchaseItem = mResponse.purchaseReturnItem;
                initData(purchaseItem);

            }

            @Override
            public void failed(int code, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }


    private void initData(List<Bean_PurchaseReturnItemciagoutuihuoOrderDetail> purchaseItem) {
        // A null line list keeps the current rows; a non-null one replaces them all.
        if (purchaseItem == null) return;
        list.clear();

        for (Bean_PurchaseReturnItemciagoutuihuoOrderDetail iitem : purchaseItem) {
            Bean_DataLine_SearchGood2 item = new Bean_DataLine_SearchGood2();
            item.purchaseReturnItemId = iitem.purchaseReturnItemId;
            item.specType = iitem.specType;
            item.specId = iitem.specId;
            item.itemCode = iitem.itemCode;
            // The price arrives as text and is parsed with Double.parseDouble for each field;
            // dealPrice, specPrice and userSelectPrice all get the same value.
            item.dealPrice = Double.parseDouble(iitem.purchasePrice);
            item.specPrice = Double.parseDouble(iitem.purchasePrice);
            item.itemId = iitem.itemId;
            item.unit = iitem.unit;
            item.unitRate = iitem.unitRate;
            item.itemName = iitem.itemName;
            item.specName = iitem.specName;
            item.imageUrl = iitem.imageUrlFull;
            item.skuBarcode = iitem.skuBarcode;
            item.isUniqueCode = iitem.isUniqueCode;
            item.isBatch = iitem.isBatch;
            // quantity takes itemQuantity, the limit that every count check compares against,
            // while the starting selection below uses the separate quantity field.
            item.quantity = iitem.itemQuantity;
            item.unitList = iitem.unitList;

            // The line's own unit name is used first; failing that the base unit, and otherwise
            // empty.
            item.userSelectUnitName = iitem.itemUnit;
            if (TextUtils.isEmpty(item.userSelectUnitName))
                item.userSelectUnitName = TextUtils.isEmpty(item.unit) ? "" : item.unit;
            item.userSelectPrice = Double.parseDouble(iitem.purchasePrice);

            // Items that need unique codes or batches start with nothing selected and an empty
            // barcode list, so the quantity can only come from the editor screens; other lines
            // start with the line's full quantity.
            if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) || apii.isPici(tag, item, isCangkuEnablePici)) {
                item.userSelectQuantity = 0;
                if (item.barcodeList != null) item.barcodeList.clear();
            } else
                item.userSelectQuantity = iitem.quantity;

            // Rows are added in the order the response lists them, and list is shown only after
            // the loop.
            list.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    private void initUnitPop() {
        XFixHeightListView unitListView = new XFixHeightListView(activity);
        unitListView.setDividerHeight(0);
        unitListView.setBackgroundResource(R.drawable.bg_ccc_2);
        unitListView.setAdapter(adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit_22,
                listUnit, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                holder.setTextView(R.id.tv_name, itemUnit.unit);
            }

            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                // Switching units rechecks the current count at the new rate: 4 selected with a
                // rate-12 unit against a quantity of 24 gives 48 and is refused, and the old unit
                // stays.
                if ((currentItem.userSelectQuantity * itemUnit.unitRate) > currentItem.quantity) {
                    toast("超过最大数量");
                    return;
                }
                currentItem.userSelectUnitName = itemUnit.unit;
                // unitRate is overwritten on the row, so later limit checks use the chosen unit's
                // rate.
                currentItem.unitRate = itemUnit.unitRate;
                adapter.notifyDataSetChanged();
                popUnit.dismiss();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }
        }));
        // The popup is 80dp wide with a transparent window background, so only the list's own
        // background shows.
        popUnit = api.createPopupWindow(unitListView, api.dp2px(80), ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }


    @Override
    public int[] getOnClickListenerViewIds() {
        // Only the submit button is registered for clicks through the base class, which routes
        // them to onClick.
        return new int[]{R.id.tv_submit};
    }

    private void doCaiGouTuiHuo() {
        List<Bean_ItemList_caigoutuihuo> itemList = new ArrayList<>();
        double total = 0;

        // Only rows with a positive selection are sent; all others are skipped.
        for (Bean_DataLine_SearchGood2 item : list)
            if (item.userSelectQuantity > 0) {
                Bean_ItemList_caigoutuihuo iitem = new Bean_ItemList_caigoutuihuo();
                iitem.purchaseReturnItemId = item.purchaseReturnItemId;
                // The chosen unit name is sent, not the base unit.
                iitem.unit = item.userSelectUnitName;

                if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                    // For unique-code rows, the quantity sent is the number of codes, along with
                    // both the code strings and the full code beans.
                    iitem.quantity = item.uiqCodeList.size();
                    iitem.barcodes = item.uiqCodeList;
                    iitem.barcodeList = item.barcodeList;

                    total += item.userSelectQuantity;
                } else if (apii.isPici(tag, item, isCangkuEnablePici)) {
                    double totalPiciCount = 0;
                    iitem.batchList = item.batchList;
                    // Each batch's chosen count is copied into its quantity field before sending;
                    // the batch sum feeds only total, while the line quantity is the row's
                    // selection, which onActivityResult sets to that same sum.
                    for (BeanPdaPici pici : iitem.batchList) {
                        pici.quantity = pici.userSelectQuantity;
                        totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                    }
                    iitem.quantity = item.userSelectQuantity;

                    total += totalPiciCount;
                } else {
                    iitem.quantity = item.userSelectQuantity;

                    total += item.userSelectQuantity;
                }

                itemList.add(iitem);
            }

        // If every selection is zero, the user is asked to pick goods and no request is made.
        if (total <= 0) {
            toast("请选择商品.");
            return;
        }
        showLoad();
        apii.confirmCaigouTuihuo(activity, purchaseReturnId, "YT", null, itemList,
                new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia mResponse, Map<String, String> mOther) {
                        hideLoad();
                        api.startActivityWithResultSerializable(activity);
                    }

                    @Override
                    public void failed(String apiName, String errMsg) {
                        hideLoad();
                        toast(errMsg);
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // The base class handles the click first; only tv_submit is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                doCaiGouTuiHuo();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and missing data leave currentItem unchanged.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        String jsonList;
        List<Bean_Items_detail_uniqueCode> unicodeList;
        switch (requestCode) {
            case 450:
                jsonList = data.getStringExtra("0");
                // The code editor returns JSON under extra "0"; each bean's barcode is copied into
                // uiqCodeList, and the beans are kept as barcodeList.
                unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list1 = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList)
                    list1.add(iitem.barcode);
                currentItem.uiqCodeList = list1;
                currentItem.barcodeList = unicodeList;

                // The count becomes the number of codes, so 3 codes give 3; no limit check is made
                // here.
                currentItem.userSelectQuantity = currentItem.uiqCodeList.size();
                adapter.notifyDataSetChanged();
                break;
            case 822:
                String json_piciList = data.getStringExtra("0");
                List<BeanPdaPici> piciList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);

                double totalPiciCount = 0;
                // Adds up each batch's chosen count; for example, batches of 2 and 1.5 give 3.5.
                for (BeanPdaPici pici : piciList) {
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                // When the batch total is over the limit, the batch list and the count are both
                // left unchanged.
                if (totalPiciCount > currentItem.quantity) {
                    toast("超过最大数量");
                    return;
                }
                // Within the limit, the returned batches replace the row's list, and the count
                // becomes their total.
                currentItem.batchList = piciList;
                currentItem.userSelectQuantity = totalPiciCount;
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
