/*
 * Loads one return order, shows only the lines that need batch or unique-code entry, and submits
 * the confirmed quantities to the server. update() fetches the order and its warehouse flags,
 * fills list with every order line and showlist with the batch or unique-code lines, flattening
 * kits into their components. Tapping a row's count controls stores the row in currentItem and
 * opens a batch editor (request 822) or a unique-code screen (request 301). onActivityResult
 * writes the returned data back onto currentItem. The OK button checks each shown line's entered
 * total against its requested quantity, builds upload lines from list and calls
 * confirmTuihuoOrder.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.cangku.Bean_Data_cangku;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_Lines_tuihuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Bean_OrderInfo_tuihuoDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoOrderDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo.Response_tuihuoOrderconfirm;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TuiHuoOrderUniqueCodeGoodsActivity extends XBaseRecyclerViewActivity {
    /**
     * Read from intent extra "0" and passed to every isPici/isWeiyima call, so it takes part in
     * deciding which rows count as batch or unique-code rows.
     */
    String tag;
    String orderId;//退货出库单id
    String whsId;

    Bean_Data_cangku warehouse;
    /**
     * list keeps every order line as returned, including kit parents whose components sit in
     * bmItems, and is what onClick submits from. showlist holds only the rows the adapter draws.
     * Both hold the same objects, so batchList or barcodeList edits made through a shown row are
     * seen when submitting from list.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    List<Bean_DataLine_SearchGood2> showlist = new ArrayList<>();
    /**
     * Read from shared preferences on each setView; when false the price column shows "***"
     * instead of dealPrice.
     */
    boolean isShowGoodItemPrice;//是否显示商品单价 true显示价格, false的话, 就用***代替

    @Override
    public void setView() {
        setSwipeRefreshLayoutEnable(false);
        setXTitleBar_CenterText("确认退货");
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForTuiHuo");

        // Intent extra "1" carries the order id that both the detail request and the confirm
        // request use.
        tag = getIntent().getStringExtra("0");
        orderId = getIntent().getStringExtra("1");
        View bottombarView = api.getView(activity, R.layout.c_button_ok);
        // The bottom button is wired straight to this activity's onClick, where bt_bottom_ok
        // triggers the submit.
        bottombarView.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottombarView);
    }

    @Override
    public void update() {
        // Paired with hideLoad in both the success and failure callbacks.
        showLoad();
        apii.tuihuoOrderDetail_forGongHuoGuanLi(activity, orderId, new XResponseListener<Response_tuihuoOrderDetail>() {
            @Override
            public void succeed(Response_tuihuoOrderDetail response) {
                hideLoad();

                // outWarehouse is read without a null check, so the response must carry it before
                // the flags below can be set.
                warehouse = response.outWarehouse;
                whsId = warehouse.id;
                // Any nonzero value enables the flag, e.g. isUniqueCode 1 gives true and 0 gives
                // false.
                isCangkuEnableUniqueCode = warehouse.isUniqueCode != 0;//仓库的商品是否启用唯一码
                isCangkuEnablePici = warehouse.isBatch != 0;//仓库的商品是否启用批次

                Bean_OrderInfo_tuihuoDetail orderInfo = response.orderInfo;
                if (orderInfo != null) {
                    // Both lists are emptied first so that running update again replaces the rows
                    // instead of appending duplicates.
                    list.clear();
                    showlist.clear();
                    List<Bean_DataLine_SearchGood2> items = orderInfo.items;
                    if (items != null) {
                        list.addAll(items);
                        // The requested quantity becomes the starting user quantity; onClick later
                        // compares the entered batch or barcode totals against this value.
                        for (Bean_DataLine_SearchGood2 iitem : list) {//申请的数量覆给用户录入数量
                            iitem.userSelectQuantity = iitem.quantity;
                            iitem.userSelectUnitName = iitem.unitName;

                            // A kit parent is never added to showlist itself; only its components
                            // can be. A kit with no components is skipped here and again on
                            // submit.
                            if (iitem.component == 1) {//表示这是一个套装
                                List<Bean_DataLine_SearchGood2> bmItems = iitem.bmItems;
                                if (bmItems == null || bmItems.size() == 0) {
                                    continue;
                                }
                                if (iitem.component == 1) {//表示这是一个套装
                                    for (Bean_DataLine_SearchGood2 iiitem : bmItems) {//申请的数量覆给用户录入数量
                                        // Components take their quantity from realQuantity, unit
                                        // from unit and image from headImageFull, and orderItemId
                                        // is set from recordId so the submitted line points at the
                                        // component record.
                                        iiitem.userSelectQuantity = iiitem.realQuantity;
                                        iiitem.userSelectUnitName = iiitem.unit;
                                        iiitem.imageUrl = iiitem.headImageFull;
                                        iiitem.orderItemId = iiitem.recordId;//明细供货单的包含明细id

                                        // Batch is tested first, so an item matching both tests is
                                        // shown once, as a batch row. An item matching neither is
                                        // not shown but is still submitted from list with its
                                        // requested quantity.
                                        if (apii.isPici(tag, iiitem, isCangkuEnablePici)) {//启用了批次(优先判断批次)
                                            showlist.add(iiitem);
                                        } else if (apii.isWeiyima(tag, iiitem, isCangkuEnableUniqueCode)) {//启用了唯一码
                                            showlist.add(iiitem);
                                        }
                                    }
                                }

                            } else {//单个商品,
                                if (apii.isPici(tag, iitem, isCangkuEnablePici)) {//启用了批次(优先判断批次)
                                    showlist.add(iitem);
                                } else if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode)) {//启用了唯一码
                                    showlist.add(iitem);
                                }
                            }
                        }
                    }
                    // Runs only when orderInfo is present; otherwise the lists keep their previous
                    // contents.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failed(int stateCode, String errorInfo) {
                hideLoad();
                // On failure the error text is toasted and the lists are left as they were.
                toast(errorInfo);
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
        // The adapter is bound to showlist. The three ids listed are the count controls whose
        // clicks are routed to onItemClick.
        return new X1Adapter_RecyclerView_addHeaderFooter(showlist, R.layout.d_listview_order_detail_goods_item, new int[]{
                R.id.iv_del_spec,
                R.id.tv_count_spec,
                R.id.iv_add_spec,
        }, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {
                // Remembered so onActivityResult knows which row the returned batches or barcodes
                // belong to.
                currentItem = showlist.get(position);
                int i = v.getId();
                if (i == R.id.iv_add_spec || i == R.id.iv_del_spec || i == R.id.tv_count_spec) {
                    if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {//启用了批次(优先判断批次)
                        // The batch editor receives the item serialized as JSON and answers with
                        // request code 822.
                        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, "TAG_DingHuo_tuihuohuo_Order", null, null, XJsonUtils.obj2String(currentItem), null);
                    } else if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {//启用了唯一码
                        // The unique-code screen receives the name, spec, the current barcodes as
                        // JSON, the item and its requested quantity, and answers with request code
                        // 301.
                        startActivityForResult(AddUniqueCodeActivity.createIntent(activity, "TAG_DingHuo_tuihuohuo_Order", currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem, currentItem.userSelectQuantity), 301);
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_DataLine_SearchGood2 item = showlist.get(position);
                XTagsTextView tv_name = (XTagsTextView) x1BaseViewHolder.getItemView(R.id.tv_name);

                XGlideUtils.loadImage(activity, item.imageUrl, x1BaseViewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // The SKU barcode is appended in brackets when present, e.g. itemName "Tea" with
                // skuBarcode "123" shows "Tea [123]".
                tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : String.format(" [%s]", item.skuBarcode)));
                x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                if (isShowGoodItemPrice) {
                    x1BaseViewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, item.dealPrice) + (TextUtils.isEmpty(item.unitName) ? "" : " /" + item.unitName));// 单价
                } else {
                    x1BaseViewHolder.setTextView(R.id.tv_price, "***" + (TextUtils.isEmpty(item.unitName) ? "" : " /" + item.unitName));// 单价
                }

                // Kit component lists stay hidden because components already appear as their own
                // rows.
                x1BaseViewHolder.setVisibility(R.id.ll_bmItems, View.GONE);

                x1BaseViewHolder.setVisibility(R.id.tv_number, View.VISIBLE);
                // The requested quantity is shown here, while tv_count_spec shows what has been
                // entered so far.
                x1BaseViewHolder.setTextView(R.id.tv_number, "申请退货数量 " + XNumberUtils.formatDoubleX(item.userSelectQuantity) + item.userSelectUnitName);//申请退货数量
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.ll_spec_dd, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.tv_userUnit, View.GONE);
                x1BaseViewHolder.setVisibility(R.id.tv_itemUnit, View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_itemUnit, item.userSelectUnitName);
                x1BaseViewHolder.setTextView(R.id.tv_tag_changeCount, "现退数量");

                if (apii.isPici(tag, item, isCangkuEnablePici)) {//启用了批次(优先判断批次)
                    double totalPiciCount = 0;//所有批次加起来的总数
                    // The shown count is the sum of the entered quantities across batchList, e.g.
                    // batches of 3 and 2 show 5. batchList is iterated directly, so batch rows
                    // need a non-null list.
                    for (BeanPdaPici pici : item.batchList) {
                        totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                    }
                    x1BaseViewHolder.setTextView(R.id.tv_count_spec, XNumberUtils.formatDoubleX(totalPiciCount));

                } else if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {//启用了唯一码
                    // For unique-code rows the count is simply the number of barcodes entered.
                    x1BaseViewHolder.setTextView(R.id.tv_count_spec, "" + item.barcodeList.size());
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra ids are registered through this hook; the bottom button was wired directly in
        // setView.
        return new int[0];
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.bt_bottom_ok) {//下单
            // With nothing loaded, or an order without lines, the button does nothing.
            if (list.size() == 0) {
                return;
            }
            boolean isHasNoEnoughCount = false;
            // Only shown rows are validated. Totals must match exactly: requested 5 with batches 3
            // and 2 passes, while 3 and 1 fails, and the loop stops at the first mismatch.
            for (Bean_DataLine_SearchGood2 iitem : showlist) {
                if (apii.isPici(tag, iitem, isCangkuEnablePici)) {//启用了批次(优先判断批次)
                    double totalPiciCount = 0;
                    for (BeanPdaPici pici : iitem.batchList) {
                        totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                    }
                    if (totalPiciCount != iitem.userSelectQuantity) {
                        isHasNoEnoughCount = true;
                        break;
                    }
                } else if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode)) {//启用了唯一码
                    // The barcode count must equal the requested quantity, e.g. 4 codes against 5
                    // requested blocks the submit.
                    if (iitem.barcodeList.size() != iitem.userSelectQuantity) {
                        isHasNoEnoughCount = true;
                        break;
                    }
                }
            }
            if (isHasNoEnoughCount) {
                toast("唯一码/批次总数录入数量必须等于申请数量");
                return;
            }
            // The loader appears only after validation passes, so a rejected submit never leaves
            // it showing.
            showLoad();
            List<Bean_Lines_tuihuo> lines = new ArrayList<>();
            // Lines are built from list rather than showlist, so lines that need no batch or
            // unique-code entry are also sent, with their requested quantity.
            for (Bean_DataLine_SearchGood2 iitem : list) {
                if (iitem.component == 1) {//表示这是一个套装
                    List<Bean_DataLine_SearchGood2> bmItems = iitem.bmItems;
                    if (bmItems == null || bmItems.size() == 0) {
                        continue;
                    }
                    for (Bean_DataLine_SearchGood2 iiitem : bmItems) {
                        if (apii.isPici(tag, iiitem, isCangkuEnablePici)) {//启用了批次(优先判断批次)
                            Bean_Lines_tuihuo upItem = new Bean_Lines_tuihuo();
                            upItem.orderItemId = iiitem.orderItemId;
                            upItem.unit = iiitem.userSelectUnitName;
                            upItem.batchList = iiitem.batchList;
                            double totalPiciCount = 0;//所有批次加起来的总数
                            for (BeanPdaPici pici : upItem.batchList) {
                                // Each batch's entered quantity is copied into its quantity field
                                // so the uploaded batch objects carry it, and the line quantity is
                                // their sum.
                                pici.quantity = pici.userSelectQuantity;
                                totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                            }
                            upItem.quantity = totalPiciCount;
                            lines.add(upItem);

                        } else if (apii.isWeiyima(tag, iiitem, isCangkuEnableUniqueCode)) {//启用了唯一码
                            Bean_Lines_tuihuo upItem = new Bean_Lines_tuihuo();
                            List<String> barCodes = new ArrayList<>();
                            for (Bean_Items_detail_uniqueCode uuid : iiitem.barcodeList) {
                                barCodes.add(uuid.barcode);
                            }
                            upItem.orderItemId = iiitem.orderItemId;
                            // The line quantity is the barcode count, which validation has already
                            // made equal to the requested quantity.
                            upItem.quantity = iiitem.barcodeList.size();
                            upItem.unit = iiitem.userSelectUnitName;
                            upItem.barCodes = barCodes;
                            lines.add(upItem);

                        } else {
                            // A component that is neither batch nor unique-code is sent with its
                            // requested quantity and unit unchanged.
                            Bean_Lines_tuihuo upItem = new Bean_Lines_tuihuo();
                            upItem.orderItemId = iiitem.orderItemId;
                            upItem.quantity = iiitem.userSelectQuantity;
                            upItem.unit = iiitem.userSelectUnitName;
                            lines.add(upItem);
                        }
                    }

                } else {//单个商品,
                    // For a single item, unique code is checked before batch, which is the reverse
                    // of the order used elsewhere. A line with both enabled is submitted as a
                    // batch line, as it is validated.
                    if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode) && !apii.isPici(tag, iitem, isCangkuEnablePici)) {//启用了唯一码
                        Bean_Lines_tuihuo upItem = new Bean_Lines_tuihuo();
                        List<String> barCodes = new ArrayList<>();
                        for (Bean_Items_detail_uniqueCode uuid : iitem.barcodeList) {
                            barCodes.add(uuid.barcode);
                        }
                        upItem.orderItemId = iitem.orderItemId;
                        upItem.quantity = iitem.barcodeList.size();
                        upItem.unit = iitem.userSelectUnitName;
                        upItem.barCodes = barCodes;
                        lines.add(upItem);
                    } else if (apii.isPici(tag, iitem, isCangkuEnablePici)) {//启用了批次
                        Bean_Lines_tuihuo upItem = new Bean_Lines_tuihuo();
                        double totalPiciCount = 0;//所有批次加起来的总数
                        for (BeanPdaPici pici : iitem.batchList) {
                            pici.quantity = pici.userSelectQuantity;
                            totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                        }
                        upItem.orderItemId = iitem.orderItemId;
                        upItem.quantity = totalPiciCount;
                        upItem.unit = iitem.userSelectUnitName;
                        upItem.batchList = iitem.batchList;
                        lines.add(upItem);
                    } else {
                        Bean_Lines_tuihuo upItem = new Bean_Lines_tuihuo();
                        upItem.orderItemId = iitem.orderItemId;
                        upItem.quantity = iitem.userSelectQuantity;
                        upItem.unit = iitem.userSelectUnitName;
                        lines.add(upItem);
                    }
                }
            }

            // After a successful confirm, a broadcast is sent and TuiHuoOrderDetailActivity is
            // opened; on failure the error is toasted and the entered data stays on screen for
            // another try.
            apii.confirmTuihuoOrder(activity, orderId, lines, new XResponseListener<Response_tuihuoOrderconfirm>() {
                @Override
                public void succeed(Response_tuihuoOrderconfirm response_tuihuoOrderconfirm) {
                    hideLoad();
                    // Receivers registered for this action are told that the return order detail
                    // has changed.
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_tuihuo_order_detail);
                    startActivityWithAnim(TuiHuoOrderDetailActivity.class, false);
                }

                @Override
                public void failed(int stateCode, String errorInfo) {
                    hideLoad();
                    toast(errorInfo);
                }
            });
        }
    }

    /**
     * Set in onItemClick and read in onActivityResult; it stays null until a row has been tapped.
     */
    Bean_DataLine_SearchGood2 currentItem;
    boolean isCangkuEnableUniqueCode;//仓库的商品是否启用唯一码
    boolean isCangkuEnablePici;//仓库的商品是否启用批次

    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = this.activity;
        // Results other than RESULT_OK are ignored and leave the current row untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 301) {//获取唯一码
                String jsonList = data.getStringExtra("0");
                // The unique-code screen returns its barcode list as JSON in extra "0"; the list
                // replaces the row's barcodeList as a whole, and the redraw shows the new count.
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list.add(iitem.barcode);
                }
                currentItem.barcodeList = unicodeList;
                adapter.notifyDataSetChanged();
            } else if (requestCode == 822) {//获取多条批次数据
                String json_piciList = data.getStringExtra("0");
                // The returned batch list replaces the row's batchList; viewHolder and onClick
                // recompute the total from it.
                List<BeanPdaPici> userPiciList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);//用户录入 的批量数据
                double totalPiciCount = 0;//所有批次加起来的总数
                for (BeanPdaPici pici : userPiciList) {
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                currentItem.batchList = userPiciList;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
