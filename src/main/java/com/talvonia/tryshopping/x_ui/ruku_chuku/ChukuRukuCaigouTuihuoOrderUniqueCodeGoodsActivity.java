/*
 * Shows a confirmation list of goods for a warehouse receipt, a warehouse dispatch or a purchase
 * return, with the mode chosen by the tag in intent extra "0". The goods arrive as a JSON list in
 * intent extra "2" and are rendered through a header/footer RecyclerView adapter. Tapping an
 * item's count controls opens a batch editor or a unique-code editor. The result comes back
 * through onActivityResult and is written onto the item remembered in currentItem. The OK button
 * checks that each batch total or barcode count equals the requested quantity, then builds the
 * request for the current mode. On success it broadcasts a refresh action and finishes.
 */
package com.talvonia.tryshopping.x_ui.ruku_chuku;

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
import com.talvonia.tryshopping.xsdkoperation.bean.caigou.Bean_ItemList_caigoutuihuo;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.chuku.Bean_OutboundOrderItems_submit;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.ruku.Bean_ReceiptItems_submit_ruku;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChukuRukuCaigouTuihuoOrderUniqueCodeGoodsActivity extends XBaseRecyclerViewActivity {

    @Override
    public void setView() {
        // The list is filled only from the intent in update, so pull-to-refresh has nothing to
        // reload.
        setSwipeRefreshLayoutEnable(false);
        // These flags are read once here. They feed every apii.isPici/apii.isWeiyima call and the
        // price display, so a settings change takes effect only when the screen is reopened.
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForTuiHuo");

        // The tag decides the title, the row labels, which price field is shown, the quantity
        // validated against and which submit method runs.
        tag = getIntent().getStringExtra("0");
        orderId = getIntent().getStringExtra("1");

        // Only these three tag values set a title. Matching here ignores case.
        if ("storage".equalsIgnoreCase(tag)) {
            setXTitleBar_CenterText("确认入库");
        } else if ("outStorage".equalsIgnoreCase(tag)) {
            setXTitleBar_CenterText("确认出库");
        } else if ("TAG_Detail_Order_caigou_tuihuo".equalsIgnoreCase(tag)) {
            setXTitleBar_CenterText("确认退货");
        }

        // The inflated OK button reports to this activity's onClick, where validation and
        // submission happen.
        View bottombarView = api.getView(activity, R.layout.c_button_ok);
        bottombarView.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottombarView);
    }

    String tag, orderId;

    @Override
    public void update() {
        // The list is parsed again from the launching intent on each call. Any barcode or batch
        // data already held by the items is replaced with the intent's copies.
        String jsonList = getIntent().getStringExtra("2");
        List<Bean_DataLine_SearchGood2> confirmItemList = XJsonUtils.jsonToListX(jsonList, Bean_DataLine_SearchGood2.class);
        // The adapter holds this same list object, so it is refilled in place rather than
        // reassigned.
        list.clear();
        list.addAll(confirmItemList);
        adapter.notifyDataSetChanged();
    }

    boolean isShowGoodItemPrice;
    /**
     * This list is shared by the adapter, the click handler, the validation loop and all three
     * submit methods. Batch edits and barcode edits are stored directly on its elements.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<Bean_DataLine_SearchGood2>();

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
        // Clicks on the three listed child views (minus icon, count text, plus icon) are delivered
        // to onItemClick. All three open the same editor.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[]{R.id.iv_del_spec, R.id.tv_count_spec, R.id.iv_add_spec}, new X1BaseListener() {

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {
                // The tapped item is remembered so onActivityResult can attach the editor's result
                // to it.
                currentItem = list.get(position);

                int id = v.getId();
                if (id == R.id.iv_add_spec || id == R.id.iv_del_spec || id == R.id.tv_count_spec) {

                    // When an item qualifies for both, the batch editor is used.
                    if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                        // The item is passed to the batch editor as JSON under request code 822.
                        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(currentItem), null);
                    } else if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
                        // The unique-code editor receives the item's name, spec, its current
                        // barcodes as JSON, the item itself and the requested quantity, under
                        // request code 301.
                        startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem.itemName, currentItem.specName, XJsonUtils.obj2String(currentItem.barcodeList), currentItem, currentItem.userSelectQuantity), 301);
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);
                XTagsTextView tv_name = (XTagsTextView) x1BaseViewHolder.getItemView(R.id.tv_name);

                XGlideUtils.loadImage(activity, item.imageUrl, x1BaseViewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                // A non-empty SKU barcode is appended in brackets. For example, name "Milk" with
                // skuBarcode "123" shows "Milk [123]".
                tv_name.setText(item.itemName + ((TextUtils.isEmpty(item.skuBarcode)) ? "" : String.format(" [%s]", item.skuBarcode)));
                x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);

                // Receipt and dispatch rows show salePrice with unit. Purchase returns show
                // dealPrice with unitName. When prices are hidden, "***" is shown with unitName
                // whatever the tag.
                if (isShowGoodItemPrice) {
                    if ("storage".equalsIgnoreCase(tag) || "outStorage".equalsIgnoreCase(tag)) {
                        x1BaseViewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, item.salePrice) + (TextUtils.isEmpty(item.unit) ? "" : " /" + item.unit));
                    } else {
                        x1BaseViewHolder.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, item.dealPrice) + (TextUtils.isEmpty(item.unitName) ? "" : " /" + item.unitName));
                    }
                } else {
                    x1BaseViewHolder.setTextView(R.id.tv_price, "***" + (TextUtils.isEmpty(item.unitName) ? "" : " /" + item.unitName));
                }

                x1BaseViewHolder.setVisibility(R.id.ll_bmItems, View.GONE);
                x1BaseViewHolder.setVisibility(R.id.tv_number, View.VISIBLE);
                // Receipt and dispatch show itemQuantity. Returns show the requested return
                // quantity userSelectQuantity in the user's chosen unit.
                if ("storage".equalsIgnoreCase(tag) || "outStorage".equalsIgnoreCase(tag)) {
                    x1BaseViewHolder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(item.itemQuantity) + item.unit);
                } else {
                    x1BaseViewHolder.setTextView(R.id.tv_number, "申请退货数量 " + XNumberUtils.formatDoubleX(item.userSelectQuantity) + item.userSelectUnitName);
                }

                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo, View.VISIBLE);
                x1BaseViewHolder.setVisibility(R.id.ll_spec_dd, View.VISIBLE);

                x1BaseViewHolder.setVisibility(R.id.tv_userUnit, View.GONE);
                x1BaseViewHolder.setVisibility(R.id.tv_itemUnit, View.VISIBLE);
                x1BaseViewHolder.setTextView(R.id.tv_itemUnit, item.userSelectUnitName);

                // The label beside the editable count reads "entered quantity" for receipt and
                // dispatch, and "current return quantity" for returns.
                if ("storage".equalsIgnoreCase(tag) || "outStorage".equalsIgnoreCase(tag)) {
                    x1BaseViewHolder.setTextView(R.id.tv_tag_changeCount, "录入数量");
                } else {
                    x1BaseViewHolder.setTextView(R.id.tv_tag_changeCount, "现退数量");
                }

                // For batch items the count cell shows the sum of the batches' selected
                // quantities. For example, batches of 1.5 and 2 show 3.5. For unique-code items it
                // shows how many barcodes are attached.
                if (apii.isPici(tag, item, isCangkuEnablePici)) {
                    double totalPiciCount = 0;
                    for (BeanPdaPici pici : item.batchList) {
                        totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                    }
                    x1BaseViewHolder.setTextView(R.id.tv_count_spec, XNumberUtils.formatDoubleX(totalPiciCount));
                } else if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)) {
                    x1BaseViewHolder.setTextView(R.id.tv_count_spec, item.barcodeList.size() + "");
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra views are registered here. The OK button's listener is set directly in setView.
        return new int[0];
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (id == R.id.bt_bottom_ok) {
            // An empty list does nothing, and no message is shown.
            if (list.size() == 0) return;

            // Each batch or unique-code item must be fully covered before submitting. Receipt and
            // dispatch compare against quantity, and returns compare against userSelectQuantity.
            // The loop stops at the first mismatch. Items that qualify for neither are not
            // checked.
            boolean isHasNoEnoughCount = false;
            for (Bean_DataLine_SearchGood2 iitem : list) {
                if (apii.isPici(tag, iitem, isCangkuEnablePici)) {
                    double totalPiciCount = 0;
                    for (BeanPdaPici pici : iitem.batchList) {
                        totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                    }
                    if ("storage".equalsIgnoreCase(tag) || "outStorage".equalsIgnoreCase(tag)) {
                        // The batch total must equal the target exactly. For example, batches 2
                        // and 3 give 5, which passes against quantity 5. Batches 2 and 2 give 4,
                        // which fails.
                        if (totalPiciCount != iitem.quantity) {
                            isHasNoEnoughCount = true;
                            break;
                        }
                    } else {
                        if (totalPiciCount != iitem.userSelectQuantity) {
                            isHasNoEnoughCount = true;
                            break;
                        }
                    }
                } else if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode)) {
                    if ("storage".equalsIgnoreCase(tag) || "outStorage".equalsIgnoreCase(tag)) {
                        // The barcode count must equal the target. For example, 4 scanned codes
                        // against a quantity of 5 blocks submission.
                        if (iitem.barcodeList.size() != iitem.quantity) {
                            isHasNoEnoughCount = true;
                            break;
                        }
                    } else {
                        if (iitem.barcodeList.size() != iitem.userSelectQuantity) {
                            isHasNoEnoughCount = true;
                            break;
                        }
                    }
                }
            }

            if (isHasNoEnoughCount) {
                // The message says the unique-code or batch total must equal the requested
                // quantity.
                toast("唯一码/批次总数录入数量必须等于申请数量");
                return;
            }
            // The loading indicator is hidden in each submit method's succeed and failed
            // callbacks.
            showLoad();
            if (tag.equals("storage")) {
                submitRuku();
            } else if (tag.equals("outStorage")) {
                submitChuku();
            } else if (tag.equals("TAG_Detail_Order_caigou_tuihuo")) {
                submitCaigouTuihuo();
            }
        }
    }

    /**
     * Builds one return line per unique-code or batch item, keyed by purchaseReturnItemId. Items
     * that qualify for neither are left out of the request.
     */
    private void submitCaigouTuihuo() {
        List<Bean_ItemList_caigoutuihuo> itemList = new ArrayList<>();

        for (Bean_DataLine_SearchGood2 iitem : list) {
            if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode)) {
                Bean_ItemList_caigoutuihuo upItem = new Bean_ItemList_caigoutuihuo();
                upItem.purchaseReturnItemId = iitem.purchaseReturnItemId;
                // The full barcode objects are sent, and their barcode strings are also sent as a
                // flat list. A null barcodeList leaves barcodes unset.
                upItem.barcodeList = iitem.barcodeList;
                if (upItem.barcodeList != null) {
                    upItem.barcodes = new ArrayList<>();
                    for (Bean_Items_detail_uniqueCode uuid : upItem.barcodeList) {
                        upItem.barcodes.add(uuid.barcode);
                    }
                }
                itemList.add(upItem);
            } else if (apii.isPici(tag, iitem, isCangkuEnablePici)) {
                Bean_ItemList_caigoutuihuo upItem = new Bean_ItemList_caigoutuihuo();
                double totalPiciCount = 0;
                for (BeanPdaPici pici : iitem.batchList) {
                    // quantity is overwritten with the user's selection on the shared batch
                    // objects. These objects are also the ones sent, so the request carries the
                    // chosen amounts.
                    pici.quantity = pici.userSelectQuantity;
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                upItem.purchaseReturnItemId = iitem.purchaseReturnItemId;
                upItem.batchList = iitem.batchList;
                // A batch line's quantity is the sum of its batches. For example, 1 + 2.5 gives
                // 3.5.
                upItem.quantity = totalPiciCount;
                itemList.add(upItem);
            }
        }

        // The order id, the literal "YT" and the built lines are passed on. On success the return
        // detail screen is told to refresh and this screen closes. On failure the server message
        // is toasted and the screen stays open.
        apii.confirmCaigouTuihuo(activity, orderId, "YT", null, itemList, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headers) {
                hideLoad();
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_caigoutuihuo_order_detail);
                finish();
            }

            @Override
            public void failed(String errCode, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }

    /**
     * Builds receipt lines keyed by whsInItemId, carrying barcodes or batches. Items that qualify
     * for neither are left out.
     */
    private void submitRuku() {
        List<Bean_ReceiptItems_submit_ruku> receiptItems = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 iitem : list) {
            if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode)) {
                Bean_ReceiptItems_submit_ruku upItem = new Bean_ReceiptItems_submit_ruku();
                upItem.whsInItemId = iitem.whsInItemId;
                upItem.barcodeList = iitem.barcodeList;
                receiptItems.add(upItem);
            } else if (apii.isPici(tag, iitem, isCangkuEnablePici)) {
                Bean_ReceiptItems_submit_ruku upItem = new Bean_ReceiptItems_submit_ruku();
                double totalPiciCount = 0;
                for (BeanPdaPici pici : iitem.batchList) {
                    // Copies the selected amount into quantity on each batch before the list is
                    // attached to the request.
                    pici.quantity = pici.userSelectQuantity;
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                upItem.whsInItemId = iitem.whsInItemId;
                upItem.batchList = iitem.batchList;
                receiptItems.add(upItem);
            }
        }

        // On success the receipt/dispatch detail screen is told to refresh and this screen
        // finishes. On failure the error text is toasted.
        apii.submitRuku(activity, orderId, whsId, receiptItems, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headers) {
                hideLoad();

                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_chukuruku_order_detail);
                finish();
            }

            @Override
            public void failed(String errCode, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }

    /**
     * Mirrors submitRuku for dispatch, keyed by whsOutItemId, and sends the same refresh
     * broadcast.
     */
    private void submitChuku() {

        List<Bean_OutboundOrderItems_submit> outboundOrderItems = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 iitem : list) {
            if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode)) {
                Bean_OutboundOrderItems_submit upItem = new Bean_OutboundOrderItems_submit();
                upItem.whsOutItemId = iitem.whsOutItemId;
                upItem.barcodeList = iitem.barcodeList;
                outboundOrderItems.add(upItem);
            } else if (apii.isPici(tag, iitem, isCangkuEnablePici)) {
                Bean_OutboundOrderItems_submit upItem = new Bean_OutboundOrderItems_submit();
                double totalPiciCount = 0;
                for (BeanPdaPici pici : iitem.batchList) {
                    // Each batch's quantity is set from its selected amount so the attached list
                    // reports what the user chose.
                    pici.quantity = pici.userSelectQuantity;
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                upItem.whsOutItemId = iitem.whsOutItemId;
                upItem.batchList = iitem.batchList;
                outboundOrderItems.add(upItem);
            }
        }

        // On failure the loader is hidden and the error toasted. The list and its edits stay as
        // they are, so OK can be pressed again.
        apii.submitChuku(activity, orderId, whsId, outboundOrderItems, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headers) {
                hideLoad();

                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_chukuruku_order_detail);
                finish();
            }

            @Override
            public void failed(String errCode, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }

    String whsId;
    boolean isCangkuEnableUniqueCode, isCangkuEnablePici;
    /**
     * Set on each row tap and read in onActivityResult. The result always lands on the last tapped
     * item.
     */
    Bean_DataLine_SearchGood2 currentItem;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = this.activity;
        // A cancelled editor leaves the item's barcodes or batches unchanged.
        if (resultCode != Activity.RESULT_OK) return;

        // 301: unique codes from AddUniqueCodeActivity, 822: batches from ItemEditPiciActivity
        switch (requestCode) {
            case 301:
                // The editor returns the complete barcode list as JSON in extra "0". It replaces
                // currentItem.barcodeList wholesale, and the row then shows its size.
                String jsonList = data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list.add(iitem.barcode);
                }
                currentItem.barcodeList = unicodeList;
                adapter.notifyDataSetChanged();
                break;
            case 822:
                // The batch editor returns the full batch list as JSON in extra "0". It replaces
                // currentItem.batchList, and the row total is recomputed when the adapter rebinds.
                String json_piciList = data.getStringExtra("0");
                List<BeanPdaPici> userPiciList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                double totalPiciCount = 0;
                for (BeanPdaPici pici : userPiciList) {
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                currentItem.batchList = userPiciList;
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
