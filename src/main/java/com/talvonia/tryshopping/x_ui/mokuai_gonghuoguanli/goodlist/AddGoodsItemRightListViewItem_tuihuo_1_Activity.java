/*
 * Lets the user set return quantities for each spec of one goods item, where a spec is a colour,
 * or a colour plus one of its sizes. The chosen specs are collected as entries in item.xGGiList.
 * setView decodes the item from the intent, wires the quantity field, both spec rows and the
 * chosen-spec list, then requests the item detail; handlerResponse fills the spec rows and binds
 * the first spec through addOrDelSelectSpecItem. Quantity edits reach
 * addOrDelSelectSpecItemForEditText and updateUIChache through handler message 0, which keeps an
 * entry in the list only while its quantity is non-zero. Confirming saves the item under tag,
 * sends three update broadcasts and closes.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_ItemColours_xGoodDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_ItemSize_Detail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_MitemData_xGoodDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_SearchGoodDetail2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XJsonUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.widget.X1Adapter_ListView;
import hyl.xsdk.sdk.widget.X1BaseListener;
import hyl.xsdk.sdk.widget.X1BaseViewHolder;
import hyl.xsdk.sdk.widget.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView_Base;
import hyl.xsdk.sdk.widget.flow_view.X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Listener_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1ViewHolder_X1FlowView_Base;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects spec quantities of a goods item for a return order.
 */
public class AddGoodsItemRightListViewItem_tuihuo_1_Activity extends XBaseActivity {

    /**
     * Decoded from intent extra "1"; its xGGiList holds the chosen spec entries, is shown by
     * adapter_listView_Select and is what gets saved on confirm.
     */
    Bean_DataLine_SearchGood2 item;
    X1Adapter_X1FlowView adapter_flowview1;
    X1Adapter_X1FlowView adapter_flowview2;
    /**
     * Read from intent extra "0" and passed unchanged to the save call on confirm.
     */
    String tag;
    /**
     * Selected colour; null before the detail arrives or after its tag is deselected, and
     * addOrDelSelectSpecItem must not run while it is null.
     */
    Bean_ItemColours_xGoodDetail currentGG1;
    /**
     * Selected size; null when the colour has no sizes or the size tag is deselected, which makes
     * the colour itself the spec.
     */
    Bean_ItemSize_Detail currentGG2;
    /**
     * Shown only while the selected colour has at least one size.
     */
    View layout_gg2;
    Bean_DataLine_SearchGood2 currentGGItem;
    /**
     * Entry for the bound spec, either taken from item.xGGiList or newly built and not yet listed;
     * the quantity field writes into it.
     */
    Bean_DataLine_SearchGood2 currentSpecItem;
    X1Adapter_ListView adapter_listView_Select;
    /**
     * Cap on quantity: typed values above it are stored as the cap, and the plus button only adds
     * while the value is below it.
     */
    int maxLinit = 999999;

    @Override
    public int getContentView() {
        return R.layout.a_activity_hy_goodsitem_rightlistview_item_add_tuihuo_1;
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();
        // Created inside setView, so messages are handled on the thread that ran setView; message
        // 0 updates list membership and totals for the quantity just stored.
        xHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    addOrDelSelectSpecItemForEditText();
                    updateUIChache();
                }
            }
        };
        // Both extras are strings; a missing or unparsable JSON extra leaves item null.
        this.tag = getIntent().getStringExtra("0");
        String json = getIntent().getStringExtra("1");
        item = XJsonUtils.json2Obj(json, Bean_DataLine_SearchGood2.class);
        layout_gg2 = getItemView(R.id.layout_gg2);
        // With no item, nothing below runs, so there are no listeners, spec rows, chosen list or
        // detail request.
        if (item == null)
            return;
        String imageUrl = item.imageUrl;
        XGlideUtils.loadImage(activity, imageUrl, getImageView(R.id.iv_goodItem), R.mipmap.defualt_square, R.mipmap.defualt_square);
        setTextView(R.id.tv_itemName, item.itemName);
        setTextView(R.id.tv_unit, item.unit);
        setVisibility(R.id.layout_shuoming, View.GONE);
        api.setEditTextClearForce(getEditText(R.id.et_count));

        getEditText(R.id.et_count).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every programmatic setEditText also lands here, including the one in
                // addOrDelSelectSpecItem, so selecting a spec re-posts message 0 with the same
                // quantity. An empty field or a lone "." leaves the quantity unchanged.
                String countStr = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr) && !".".equals(countStr)) {
                    // The guard above rejects only empty text and a lone "."; a value such as "2."
                    // parses to 2.0.
                    double userCount = Double.valueOf(countStr);
                    if (userCount > maxLinit) {
                        toast("\u8d85\u51fa\u6700\u5927\u9650\u5236\u6570");
                        // Only the stored quantity is clamped; the field keeps the text the user
                        // typed.
                        userCount = maxLinit;
                    }
                    // currentSpecItem is only assigned by addOrDelSelectSpecItem, which first runs
                    // after the detail response arrives, so text typed before then is ignored.
                    if (currentSpecItem == null) {
                        return;
                    }
                    currentSpecItem.userSelectQuantity = userCount;
                    // Posting the message runs the list and total updates after this callback
                    // returns.
                    xHandler.obtainMessage(0).sendToTarget();
                }
            }
        });

        initX1FlowView();
        initSelectListView();
        update();
    }


    /**
     * Recomputes all three totals from every entry in item.xGGiList. For entries 2 × 10.5 and 3 ×
     * 4, the count is 5 and the money is 33.00. totalYunfei is never added to, so the freight text
     * always shows 0.00.
     */
    private void updateUIChache() {
        double totalCount = 0;
        double totalYunfei = 0;
        double totalMoney = 0;
        for (Bean_DataLine_SearchGood2 sItemap : item.xGGiList) {
            double count = sItemap.userSelectQuantity;
            // dealPrice is boxed for Double.valueOf; XNumberUtils.mul does the multiplication.
            double money = XNumberUtils.mul(count, Double.valueOf(sItemap.dealPrice));
            totalCount += count;
            totalMoney += money;
        }
        // The unit text is appended directly to the formatted count.
        setTextView(R.id.tv_totalCount, XNumberUtils.formatDoubleXX(totalCount) + item.unit);
        setTextView(R.id.tv_yunfei, XNumberUtils.formatDouble(2, totalYunfei));
        setTextView(R.id.tv_money, XNumberUtils.formatDouble(2, totalMoney));
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_close, R.id.tv_ok, R.id.iv_jian, R.id.iv_jia};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // Plus adds one to the parsed value and writes it back as a double string such as
            // "3.0". The write goes through afterTextChanged, which stores it on the bound spec.
            // An empty field becomes "0".
            case R.id.iv_jia:
                String countStr1 = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr1) && !".".equals(countStr1)) {
                    double count = Double.valueOf(countStr1);
                    // Only the value before adding is checked, so 999998.5 becomes 999999.5, and
                    // afterTextChanged then stores it as 999999.
                    if (count < maxLinit) {
                        count++;
                        setEditText(R.id.et_count, "" + count);
                    } else {
                        toast("\u8d85\u51fa\u6700\u5927\u9650\u5236\u6570");
                    }
                } else {
                    setEditText(R.id.et_count, "0");
                }
                break;
            // Minus never goes below zero: 2.5 becomes 1.5, and 0.5 becomes 0.
            case R.id.iv_jian:
                String countStr2 = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr2) && !".".equals(countStr2)) {
                    double count = Double.valueOf(countStr2);
                    // A value under one jumps straight to zero; zero itself is rewritten
                    // unchanged.
                    if (count >= 1)
                        count--;
                    else if (count > 0)
                        count = 0;
                    setEditText(R.id.et_count, "" + count);
                } else {
                    setEditText(R.id.et_count, "0");
                }
                break;
            case R.id.tv_ok:
                // At least one spec must have a non-zero quantity, because entries leave the list
                // when their quantity reaches zero.
                if (item.xGGiList.size() == 0) {
                    toast("\u8bf7\u6dfb\u52a0\u89c4\u683c\u6570\u91cf");
                    return;
                }
                L.sdk("----item=" + XJsonUtils.obj2String(item));
                // Saves the whole item, with its chosen entries, under the tag from the intent.
                apii.saveUserSelectItemGHGL_forScanIsAdd(tag, item, 0);
                // Three update broadcasts are sent before closing: the goods list, its total money
                // and the search list.
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_searchList_GHGL);
                finish();
                break;
        }
    }

    /**
     * Back and every finish() call both apply a fade transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * Filled in place from the detail response, so the first adapter, which holds this list, sees
     * changes after notifyDataSetChanged.
     */
    List<Bean_ItemColours_xGoodDetail> list_gg1 = new ArrayList<>();    //first spec level (colours)
    /**
     * Holds the sizes of the selected colour only; it is refilled whenever the colour changes.
     */
    List<Bean_ItemSize_Detail> list_gg2 = new ArrayList<>();    //second spec level (sizes)

    /**
     * Builds the colour row and the size row. Choosing a colour refills the size row and
     * preselects its first size. Choosing a colour or a size binds that spec so the quantity field
     * edits its entry.
     */
    private void initX1FlowView() {
        X1FlowView flowview1 = getItemView(R.id.flowview1);
        adapter_flowview1 = new X1Adapter_X1FlowView<Bean_ItemColours_xGoodDetail>(
                R.layout.d_listview_item_dinghuo_tuihou_gg,
                null, list_gg1, 1, new X1Listener_X1FlowView() {
            @Override
            public void onItemClick(X1ViewHolder_X1FlowView_Base x1ViewHolder, X1Adapter_X1FlowView_Base adapter, int i) {
            }

            @Override
            public void onItemSelect(X1Adapter_X1FlowView_Base adapter, SparseBooleanArray isSelect_lists, int i) {
                // The tapped colour is taken even on deselect, and is then cleared in the else
                // branch.
                currentGG1 = list_gg1.get(i);
                boolean b = isSelect_lists.get(i);
                // Cleared before the branch, so deselecting a colour also empties the size row.
                list_gg2.clear();
                if (b) {
                    List<Bean_ItemSize_Detail> itemSize = currentGG1.itemSize;
                    if (itemSize != null) {
                        list_gg2.addAll(itemSize);
                    }
                    if (list_gg2.size() != 0) {
                        currentGG2 = list_gg2.get(0);
                        layout_gg2.setVisibility(View.VISIBLE);
                        // The size row's selection marks are reset before the first size is
                        // selected, so a size picked under the previous colour does not stay
                        // marked.
                        adapter_flowview2.resetIsSelectTagArray();
                        adapter_flowview2.setItemSelect(0, true);
                    } else {
                        currentGG2 = null;
                        layout_gg2.setVisibility(View.GONE);
                    }
                    // Binds the new spec and loads its saved quantity into the field before totals
                    // are recomputed.
                    addOrDelSelectSpecItem();
                    updateUIChache();
                } else {
                    // Deselecting leaves currentSpecItem as it was, so the quantity field still
                    // edits the last bound entry.
                    currentGG1 = null;
                    currentGG2 = null;
                    layout_gg2.setVisibility(View.GONE);
                }
                adapter_flowview2.notifyDataSetChanged();
            }

            @Override
            public void viewHolder(X1ViewHolder_X1FlowView_Base x1ViewHolder, X1Adapter_X1FlowView_Base adapter, int dataPosition, int position, boolean isSelect) {
                Bean_ItemColours_xGoodDetail ggItem1 = list_gg1.get(dataPosition);
                x1ViewHolder.setTextView(R.id.tv_name, ggItem1.colourName);
                // Selected tags use the primary colour and the green-bordered background; other
                // tags use grey.
                if (isSelect) {
                    x1ViewHolder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_5a821a_2_tag);
                    x1ViewHolder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.primary_color));
                } else {
                    x1ViewHolder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_e4e4e4_2_tag);
                    x1ViewHolder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#333333"));
                }
            }
        });
        flowview1.setAdapter(adapter_flowview1);
        //second spec level
        X1FlowView flowview2 = getItemView(R.id.flowview2);
        adapter_flowview2 = new X1Adapter_X1FlowView<Bean_ItemSize_Detail>(
                R.layout.d_listview_item_dinghuo_tuihou_gg,
                null, list_gg2, 1, new X1Listener_X1FlowView() {
            @Override
            public void onItemClick(X1ViewHolder_X1FlowView_Base x1ViewHolder, X1Adapter_X1FlowView_Base adapter, int i) {
            }

            @Override
            public void onItemSelect(X1Adapter_X1FlowView_Base adapter, SparseBooleanArray isSelect_lists, int i) {
                // Deselecting a size clears only currentGG2; currentSpecItem stays on the
                // previously bound entry.
                currentGG2 = list_gg2.get(i);
                boolean b = isSelect_lists.get(i);
                if (b) {
                    // Binds the colour-plus-size spec and refreshes totals.
                    addOrDelSelectSpecItem();
                    updateUIChache();
                } else {
                    currentGG2 = null;
                }
            }

            @Override
            public void viewHolder(X1ViewHolder_X1FlowView_Base x1ViewHolder, X1Adapter_X1FlowView_Base adapter, int dataPosition, int position, boolean isSelect) {
                Bean_ItemSize_Detail ggItem2 = list_gg2.get(dataPosition);
                x1ViewHolder.setTextView(R.id.tv_name, ggItem2.sizeName);
                if (isSelect) {
                    x1ViewHolder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_5a821a_2_tag);
                    x1ViewHolder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.primary_color));
                } else {
                    x1ViewHolder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_e4e4e4_2_tag);
                    x1ViewHolder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#333333"));
                }
            }
        });
        flowview2.setAdapter(adapter_flowview2);

    }


    /**
     * Requests the item detail by the item's spec id with the "B2BOrder" argument. A success
     * without mitemData leaves the spec rows empty, and a failure shows the server message. The
     * loading indicator is hidden in both cases.
     */
    private void update() {
        showLoad();
        apii.goodDetail_forGongHuoGuanLi2(
                activity,
                item.specId,
                null,
                "B2BOrder",
                null,
                new XResponseListener2<Response_SearchGoodDetail2>() {
                    @Override
                    public void succeed(Response_SearchGoodDetail2 response, java.util.Map<String, String> headerMap) {
                        hideLoad();
                        Bean_MitemData_xGoodDetail mitemData = response.mitemData;
                        if (mitemData != null) {
                            handlerResponse(mitemData);
                        }
                    }

                    @Override
                    public void failed(String code, String failed) {
                        hideLoad();
                        toast(failed);
                    }
                }
        );
    }

    /**
     * Replaces both spec lists and preselects the first colour and its first size, then binds
     * currentSpecItem. An empty colour list leaves currentGG1 null and no spec to bind.
     */
    private void handlerResponse(Bean_MitemData_xGoodDetail mitemData) {
        // Both rows are rebuilt from scratch, so a repeated response replaces the previous spec
        // lists.
        list_gg1.clear();
        list_gg2.clear();
        List<Bean_ItemColours_xGoodDetail> itemColours = mitemData.itemColours;
        if (itemColours != null) {
            list_gg1.addAll(itemColours);
        }
        // currentGG1 is dereferenced later, so it is cleared first and set only when at least one
        // colour exists.
        currentGG1 = null;
        if (list_gg1.size() != 0) {
            currentGG1 = list_gg1.get(0);
            // Selection marks are reset before the first tag is selected, so old marks cannot stay
            // set.
            adapter_flowview1.resetIsSelectTagArray();
            adapter_flowview1.setItemSelect(0, true);
            List<Bean_ItemSize_Detail> itemSize = currentGG1.itemSize;
            if (itemSize != null) {
                list_gg2.addAll(itemSize);
            }
            currentGG2 = null;
            if (list_gg2.size() != 0) {
                currentGG2 = list_gg2.get(0);
                layout_gg2.setVisibility(View.VISIBLE);
                adapter_flowview2.resetIsSelectTagArray();
                adapter_flowview2.setItemSelect(0, true);
            }
        }
        adapter_flowview1.notifyDataSetChanged();
        adapter_flowview2.notifyDataSetChanged();
        // addOrDelSelectSpecItem reads currentGG1 in both of its branches, so it runs only when a
        // colour was picked.
        if (currentGG1 != null) {
            addOrDelSelectSpecItem();
        }
    }


    /**
     * Takes the spec fields from the size when one is selected, otherwise from the colour. It then
     * reuses the list entry with the same spec id, or builds a new one from those fields. For
     * colour "Red" with size "M" the spec name is "Red M". A missing minUnit gives empty unit
     * strings and a zero rate and fee.
     */
    private void addOrDelSelectSpecItem() {
        String minUnitName;
        String minUnitId;
        double specPrice;
        double minUnitRate;
        double minUnitExpressFee;
        String specId;
        String specName;
        String skuBarcode;
        if (currentGG2 != null) {
            minUnitName = currentGG2.minUnit == null ? "" : currentGG2.minUnit.unitName;
            minUnitId = currentGG2.minUnit == null ? "" : currentGG2.minUnit.unitId;
            specPrice = currentGG2.specPrice;
            specId = currentGG2.specId;
            specName = currentGG1.colourName + " " + currentGG2.sizeName;
            minUnitRate = currentGG2.minUnit == null ? 0 : currentGG2.minUnit.unitRate;
            minUnitExpressFee = currentGG2.minUnit == null ? 0 : currentGG2.minUnit.expressFee;
            skuBarcode = currentGG2.skuBarcode;
        } else {
            minUnitName = currentGG1.minUnit == null ? "" : currentGG1.minUnit.unitName;
            minUnitId = currentGG1.minUnit == null ? "" : currentGG1.minUnit.unitId;
            specPrice = currentGG1.specPrice;
            minUnitRate = currentGG1.minUnit == null ? 0 : currentGG1.minUnit.unitRate;
            minUnitExpressFee = currentGG1.minUnit == null ? 0 : currentGG1.minUnit.expressFee;
            specId = currentGG1.specId;
            specName = currentGG1.colourName;
            skuBarcode = currentGG1.skuBarcode;
        }
        setTextView(R.id.tv_price, "" + specPrice);
        boolean isHas = false;
        Bean_DataLine_SearchGood2 cItem;
        // Linear search by spec id; every listed entry needs a non-null specId for equals to be
        // called on it.
        for (int i = 0; i < item.xGGiList.size(); i++) {
            cItem = item.xGGiList.get(i);
            if (cItem.specId.equals(specId)) {
                currentSpecItem = cItem;
                isHas = true;
                break;
            }
        }
        // A new entry copies the item's id, name and image plus the spec's price and unit; it
        // joins the list only once its quantity is non-zero.
        if (!isHas) {
            currentSpecItem = new Bean_DataLine_SearchGood2();
            currentSpecItem.itemId = item.itemId;
            currentSpecItem.itemName = item.itemName;
            currentSpecItem.specId = specId;
            currentSpecItem.specName = specName;
            currentSpecItem.userSelectUnitId = minUnitId;
            currentSpecItem.userSelectUnitName = minUnitName;
            currentSpecItem.dealPrice = specPrice;
            currentSpecItem.userSelectUnitRate = minUnitRate;
            currentSpecItem.userSelectUnitExpressFee = minUnitExpressFee;
            currentSpecItem.skuBarcode = skuBarcode;
            currentSpecItem.imageUrl = item.imageUrl;
        }
        // Shows the bound entry's saved quantity, so switching specs displays that spec's own
        // count.
        setEditText(R.id.et_count, "" + currentSpecItem.userSelectQuantity);
        addOrDelSelectSpecItemForEditText();
    }

    /**
     * Keeps list membership in step with the bound entry's quantity: zero removes it, and any
     * other value adds it once. contains and remove rely on the bean's equals. currentSpecItem
     * must already be set.
     */
    private void addOrDelSelectSpecItemForEditText() {
        if (currentSpecItem.userSelectQuantity == 0) {
            if (item.xGGiList.contains(currentSpecItem)) {
                item.xGGiList.remove(currentSpecItem);
            }
        } else {
            if (!item.xGGiList.contains(currentSpecItem)) {
                item.xGGiList.add(currentSpecItem);
            }
        }
        // The chosen-list adapter holds item.xGGiList itself, so refreshing it shows the add or
        // removal.
        adapter_listView_Select.notifyDataSetChanged();
    }


    /**
     * Shows each chosen entry as spec name, price per unit and "×quantity". Tapping a row finds
     * the matching spec in the colour and size data, reselects it in both rows and binds it again.
     */
    private void initSelectListView() {
        XFixHeightListView listView_Select = getItemView(R.id.listView_Select);
        adapter_listView_Select = new X1Adapter_ListView<Bean_DataLine_SearchGood2>(
                R.layout.d_listivew_dinghuo_gooddetail,
                item.xGGiList,
                null,
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                        // The adapter works on item.xGGiList directly, so positions index that
                        // list.
                        Bean_DataLine_SearchGood2 sItem = item.xGGiList.get(position);
                        viewHolder.setTextView(R.id.tv_itemName, sItem.specName);
                        viewHolder.setTextView(R.id.tv_price, sItem.dealPrice + "/" + sItem.userSelectUnitName);
                        viewHolder.setTextView(R.id.tv_quantity, "\u00d7" + sItem.userSelectQuantity);

                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder viewHolder, View itemView, int position) {

                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder viewHolder, View itemView, int position) {
                        Bean_DataLine_SearchGood2 sItem = item.xGGiList.get(position);
                        String select_specId = sItem.specId;
                        for (int k = 0; k < list_gg1.size(); k++) {
                            Bean_ItemColours_xGoodDetail gg1 = list_gg1.get(k);
                            List<Bean_ItemSize_Detail> itemSize = gg1.itemSize;
                            // A colour with no sizes is itself a spec, so its own spec id is
                            // compared.
                            if (itemSize == null || itemSize.size() == 0) {
                                if (select_specId.equals(gg1.specId)) {
                                    // The size row is emptied because the matched colour has no
                                    // sizes.
                                    list_gg2.clear();
                                    adapter_flowview2.notifyDataSetChanged();
                                    adapter_flowview1.selectItemAutoToChange(k);
                                    currentGG1 = gg1;
                                    currentGG2 = null;
                                    addOrDelSelectSpecItem();
                                    updateUIChache();

                                    // This break leaves the colour loop, ending the search.
                                    break;
                                }
                            } else {
                                for (int j = 0; j < itemSize.size(); j++) {
                                    Bean_ItemSize_Detail gg2 = itemSize.get(j);
                                    if (select_specId.equals(gg2.specId)) {
                                        // The size row is refilled from the matched colour before
                                        // index j is selected, so j refers to the list that is now
                                        // shown.
                                        list_gg2.clear();
                                        list_gg2.addAll(itemSize);

                                        adapter_flowview1.selectItemAutoToChange(k);
                                        adapter_flowview2.selectItemAutoToChange(j);
                                        currentGG1 = gg1;
                                        currentGG2 = gg2;
                                        addOrDelSelectSpecItem();
                                        updateUIChache();

                                        // This break leaves only the size loop; the colour loop
                                        // keeps scanning the remaining colours.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
        // Attached after the adapter is built; later changes to item.xGGiList appear after
        // notifyDataSetChanged.
        listView_Select.setAdapter(adapter_listView_Select);
    }


}
