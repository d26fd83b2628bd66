/*
 * Lets the user pick the member products of one combination-promotion bundle for a cart line,
 * paging through the bundle's product list from the server with an optional search word.
 * selectItems starts as the bundle's existing selection and is the shared state: quantity changes
 * from the plus and minus buttons, a typed count (request 555), scanned unique codes (request 123)
 * or batch editing (request 822) all go through saveChangeCount, which adds, updates or drops an
 * entry. When the bundle controls quantity (isControlQty not 0), the summed selected quantity is
 * capped by totalSelectCount. Pressing OK returns selectItems as JSON to the caller.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_zhuhe_cuxiao_itemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ItemsPage_shopcart_zenping_or_huangou;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_PackageBoms_zhuhe_chuxiao;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_zhuhe_chuxiao_itemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_CartItems;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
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

public class SelectShopCartZhuheItemActivity extends XBasePageListActivity {
    ImageView iv_search;
    EditText et_search;
    TextView tv_taozhuangname, tv_TaoZhuangSelectCount;
    /**
     * isHasInvQtyKey is refreshed from each page response's headers; when true, stock is shown
     * masked as "***" instead of the number.
     */
    boolean isCangkuEnableUniqueCode, isHasInvQtyKey, isCangkuEnablePici;
    /**
     * tag is passed to apii.isWeiyima and apii.isPici and to the launched editors, so every check
     * here uses the same context value.
     */
    String tag = "TAG_Add_New_XiaDan_XiaoShou", whsId;
    /**
     * Cap on the sum of all selected quantities, taken from the bundle's userQuantity; it is only
     * enforced when isControlQty is not 0.
     */
    double totalSelectCount;


    /**
     * Search word captured when the search icon is clicked and sent with every page request; it
     * stays null until the first search.
     */
    String sWord;
    /**
     * When the bundle already has a selection, this is the same list object as
     * zhuheItem.shopCartItemProducts, so edits here change that list too.
     */
    List<Bean_DataLine_SearchGood2> selectItems;
    Bean_PackageBoms_zhuhe_chuxiao zhuheItem;
    Bean_CartItems cartItem;
    @Override
    public void initializeView() {
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        cartItem = (Bean_CartItems) getIntent().getSerializableExtra("0");
        zhuheItem = (Bean_PackageBoms_zhuhe_chuxiao) getIntent().getSerializableExtra("1");
        selectItems = zhuheItem.shopCartItemProducts;
        // A bundle with no previous selection gets an empty list so the loops and add calls below
        // never meet null.
        if (selectItems == null) {
            selectItems = new ArrayList<>();
        }
        totalSelectCount = zhuheItem.userQuantity;

        setXTitleBar_Hide();
        View topbarSearchView = api.getView(this, R.layout.c_topbar_zhuhe_select_item);
        iv_search = (ImageView) topbarSearchView.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        topbarSearchView.findViewById(R.id.iv_back).setOnClickListener(this);
        topbarSearchView.findViewById(R.id.iv_scan).setVisibility(View.GONE);
        et_search = (EditText) topbarSearchView.findViewById(R.id.et_search);
        // Any editor action, such as the keyboard's search or enter key, runs the same search as
        // tapping the icon.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                iv_search.performClick();
                return true;
            }
        });


        tv_taozhuangname = (TextView) topbarSearchView.findViewById(R.id.tv_taozhuangname);
        tv_TaoZhuangSelectCount = (TextView) topbarSearchView.findViewById(R.id.tv_TaoZhuangSelectCount);
        tv_taozhuangname.setText(zhuheItem.bomName);
        // When the bundle does not control quantity, the header shows the letter N instead of a
        // cap, and both isSelectCountAddOk methods return true.
        if (zhuheItem.isControlQty == 0) {
            tv_TaoZhuangSelectCount.setText("N");
        } else {
            tv_TaoZhuangSelectCount.setText(XNumberUtils.formatDoubleX(totalSelectCount));
        }

        layout_topbar.addView(topbarSearchView);

        View bottomBar = api.getView(activity, R.layout.c_button_ok);
        bottomBar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottomBar);

    }

    /**
     * Adds newCount on top of everything already selected and compares with the cap; the plus
     * button calls it with 1. Example: cap 5, rows at 2 and 2, adding 1 gives 5 and passes, adding
     * another gives 6 and fails.
     */
    private boolean isSelectCountAddOk(double newCount) {
        if (zhuheItem.isControlQty != 0) {
            double totalCount = 0;
            for (Bean_DataLine_SearchGood2 i2 : selectItems) {
                totalCount = XNumberUtils.add(totalCount, i2.quantity);
            }
            totalCount = XNumberUtils.add(totalCount, newCount);
            return totalCount <= totalSelectCount;
        }
        return true;
    }
    /**
     * Checks an absolute new quantity for one row: the row's stored quantity is replaced by
     * newCount rather than added to it, since typed counts, scans and batch picks set the whole
     * quantity. Example: cap 5, A=2 and B=2, setting A to 3 gives 3+2=5 and passes, setting A to 4
     * gives 6 and fails. A row not yet selected has newCount added to the total.
     */
    private boolean isSelectCountAddOk(Bean_DataLine_SearchGood2 newItem, double newCount) {//针对某一行
        if (zhuheItem.isControlQty != 0) {
            double totalCount = 0;
            boolean isHasFind = false;
            for (Bean_DataLine_SearchGood2 i2 : selectItems) {
                if (i2.equals(newItem)) {
                    isHasFind = true;
                    totalCount = XNumberUtils.add(totalCount, newCount);
                } else {
                    totalCount = XNumberUtils.add(totalCount, i2.quantity);
                }
            }
            if (!isHasFind) {
                totalCount = XNumberUtils.add(totalCount, newCount);
            }

            return totalCount <= totalSelectCount;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // The search word is read first so the restarted first-page request carries it.
                sWord = getStringByEditText(R.id.et_search);
                restartToGetFristPage();
                break;
            case R.id.bt_bottom_ok:
                // Required items filled in automatically by updateOfPage skip the per-change cap
                // checks, so the total is checked again here before anything is returned.
                if (zhuheItem.isControlQty != 0) {
                    double totalCount = 0;
                    for (Bean_DataLine_SearchGood2 i2 : selectItems) {
                        totalCount = XNumberUtils.add(totalCount, i2.quantity);
                    }
                    if (totalCount > totalSelectCount) {
                        toast("超出可选数量");
                        return;
                    }
                }
                // The whole selection, including codes and batches, goes back to the caller as one
                // JSON string.
                api.startActivityWithResultSerializable(activity, XJsonUtils.obj2String(selectItems));
                break;
        }
    }

    @Override
    public void updateOfPage(int pageIndex) {
        apii.get_GWC_zhuhe_chuxiaoItemList(activity, pageIndex, cartItem.itemKey, zhuheItem.bomId, sWord, new XResponseListener2<Response_get_gwc_zhuhe_chuxiao_itemList>() {
            @Override
            public void succeed(Response_get_gwc_zhuhe_chuxiao_itemList response, Map<String, String> headerMap) {
                setSwipeRefreshLayoutIsRefreshing(false);
                isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headerMap, "invQty");

                Bean_Data_zhuhe_cuxiao_itemList data = response.data;
                if (data != null) {
                    Bean_ItemsPage_shopcart_zenping_or_huangou data2 = data.shopCartItemProducts;
                    if (data2 != null) {
                        // Page number and page count are kept in the base class's paging fields; a
                        // page number of 0 or 1 is treated as the first page, so the visible list
                        // is cleared instead of appended to.
                        PageIndex = data2.number;
                        PageCount = data2.totalPages;
                        if (PageIndex == 0 || PageIndex == 1) {
                            list.clear();
                        }
                        List<Bean_DataLine_SearchGood2> beans = data2.content;
                        if (beans != null) {
                            L.sdk("---selectItems=" + XJsonUtils.obj2String(selectItems));
                            // Each row's quantity is reset to 0 and then restored from its
                            // matching selection entry, so earlier picks reappear after a new
                            // search or page load.
                            for (Bean_DataLine_SearchGood2 iitem : beans) {
                                iitem.quantity = 0;
                                {
                                    for (Bean_DataLine_SearchGood2 s2 : selectItems) {
                                        if (iitem.equals(s2)) {
                                            iitem.quantity = s2.quantity;
                                            iitem.uniqueCodeSet = s2.uniqueCodeSet;
                                            iitem.batchList = s2.batchList;
                                            if (iitem.batchList != null) {
                                                for (BeanPdaPici p2 : iitem.batchList) {
                                                    // Each batch's userSelectQuantity is seeded from its
                                                    // stored quantity so the batch editor opens with the
                                                    // saved amounts; the 822 result handler does the
                                                    // reverse.
                                                    p2.userSelectQuantity = p2.quantity;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }


                                // Required quantity scales with the cart line: requireQtyInSuit 2
                                // and cart quantity 3 give 6.
                                iitem.userRequireQtyInSuit = iitem.requireQtyInSuit * cartItem.quantity;
                                // Required items without unique codes or batches are filled in
                                // automatically and locked; unique-code and batch items are left
                                // to the user because their quantity comes from scanned codes or
                                // chosen batches.
                                if (iitem.userRequireQtyInSuit > 0 && !apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode) && !apii.isPici(tag, iitem, isCangkuEnablePici)) {

                                    // Example with 6 required: stock 8 gives 6; stock 4 with
                                    // isControlBuy 1 gives 4, stock -1 with isControlBuy 1 gives
                                    // 0; with any other isControlBuy it stays 6 whatever the
                                    // stock.
                                    if (iitem.invQty >= iitem.userRequireQtyInSuit) {
                                        iitem.quantity = iitem.userRequireQtyInSuit;
                                    } else {
                                        if (iitem.isControlBuy == 1) {//因为是必选，当isControlBuy==1 时，就算为负库存也不让去买
                                            if (iitem.invQty < 0) {
                                                iitem.quantity = 0;
                                            } else {
                                                iitem.quantity = iitem.invQty;
                                            }
                                        } else {
                                            iitem.quantity = iitem.userRequireQtyInSuit;
                                        }
                                    }


                                    // Stores the filled quantity in selectItems and refreshes the
                                    // adapter, once for each auto-filled row.
                                    saveChangeCount(iitem);
                                }
                                // Every returned row is shown, whether or not it is selected.
                                list.add(iitem);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failed(String errCode, String errMsg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errMsg);
            }
        });
    }

    /**
     * list holds the rows on screen; currentItem is the row last tapped, and onActivityResult
     * applies each returned result to it.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    Bean_DataLine_SearchGood2 currentItem;

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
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
        // The ids for the minus button, count text and plus button are routed to onItemClick; the
        // rest of the row is not clickable.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_shopcart_select_gift_or_hg, new int[]{R.id.iv_del, R.id.tv_count, R.id.iv_add}, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {

                // currentItem must be set before any editor is launched, because the result
                // arrives later in onActivityResult and is applied to whichever row is stored
                // here.
                currentItem = list.get(position);
                final double userRequireQtyInSuit = currentItem.userRequireQtyInSuit;
                switch (view.getId()) {
                    default:
                        break;
                    case R.id.iv_add:
                        // Same lock as the auto-fill: a required item without unique codes or
                        // batches keeps its computed quantity.
                        if (userRequireQtyInSuit > 0 && !apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode) && !apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                            toast("必选不可修改数量");
                            return;
                        } else {
                            // Batch items open the batch editor, unique-code items open the scan
                            // screen with their barcodes and required quantity, and plain items
                            // are raised by 1 after the cap check.
                            if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                                getItemPiciInfo();
                            } else {
                                if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {//是否是一物一码
                                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem, XJsonUtils.obj2String(currentItem.barcodeList), currentItem.userRequireQtyInSuit), 123);
                                } else {
                                    if (isSelectCountAddOk(1)) {
                                        currentItem.quantity = XNumberUtils.add(currentItem.quantity, 1);
                                        saveChangeCount(currentItem);
                                    } else {
                                        toast("超出可选数量.");
                                    }
                                }
                            }
                        }
                        break;
                    case R.id.iv_del:
                        if (userRequireQtyInSuit > 0 && !apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode) && !apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                            toast("必选不可修改数量");
                        } else {
                            if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                                getItemPiciInfo();
                            } else {
                                if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {//是否是一物一码
                                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem, XJsonUtils.obj2String(currentItem.barcodeList), currentItem.userRequireQtyInSuit), 123);
                                } else {
                                    // Above 1 the quantity drops by 1; a fractional quantity such
                                    // as 0.5 goes straight to 0, which removes the row from the
                                    // selection; at 0 nothing happens and no refresh is made.
                                    if (currentItem.quantity > 1) {
                                        currentItem.quantity = XNumberUtils.sub(currentItem.quantity, 1);
                                    } else if (currentItem.quantity > 0) {
                                        currentItem.quantity = 0;
                                    } else {
                                        return;
                                    }
                                    saveChangeCount(currentItem);
                                }
                            }
                        }
                        break;
                    case R.id.tv_count:
                        if (userRequireQtyInSuit > 0 && !apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode) && !apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                            toast("必选不可修改数量");
                        } else {
                            if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                                getItemPiciInfo();
                            } else {
                                if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
                                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem, XJsonUtils.obj2String(currentItem.barcodeList), currentItem.userRequireQtyInSuit), 123);
                                } else {
                                    // Opens the count input with the current quantity; its result
                                    // comes back under request 555 and is checked with the per-row
                                    // cap.
                                    api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, "下单收银", currentItem.quantity, -1);
                                }
                            }
                        }
                        break;
                }

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                // Binds one row: required items get a tag with their required quantity, and the
                // SKU barcode is appended in brackets only when it is not empty.
                Bean_DataLine_SearchGood2 item = list.get(position);
                final double userRequireQtyInSuit = item.userRequireQtyInSuit;
                XGlideUtils.loadImage(activity, item.headImage, holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);
                if (userRequireQtyInSuit > 0) {
                    List<String> tags = new ArrayList<>();
                    tags.add("必选"+ XNumberUtils.formatDoubleX(userRequireQtyInSuit)+"件");
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type, item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : "[" + item.skuBarcode + "]"));
                } else {
                    tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : "[" + item.skuBarcode + "]"));
                }
                holder.setTextView(R.id.tv_spec, item.specName);
                holder.setTextView(R.id.tv_price, "¥" + XNumberUtils.formatDouble(2, item.dealUnitPrice) + "/" + item.unit);
                holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.quantity));


                holder.setVisibility(R.id.ll_inq, View.VISIBLE);
                // The stock area is always shown, but its number is masked when the response
                // carried the invQty header.
                if (isHasInvQtyKey) {
                    holder.setTextView(R.id.tv_inq, "***");
                } else {
                    holder.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(item.invQty));
                }
                holder.setVisibility(R.id.tv_unit, View.VISIBLE);
                holder.setTextView(R.id.tv_unit, item.unit);

            }
        });
    }

    /**
     * Gives the row an empty batch list when it has none so the serialized item always carries a
     * list, then opens the batch editor under request 822.
     */
    private void getItemPiciInfo() {
        if (currentItem.batchList == null) {
            currentItem.batchList = new ArrayList<>();
        }
        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null, XJsonUtils.obj2String(currentItem), null);
    }

    /**
     * Keeps selectItems in step with one row, matched with equals: a quantity of 0 removes the
     * matching entry; otherwise the stored entry takes the row's quantity, codes and batches, and
     * an unmatched row with a nonzero quantity is added itself. The adapter is refreshed on every
     * path.
     */
    private void saveChangeCount(Bean_DataLine_SearchGood2 item) {

        boolean isHasFind = false;
        for (Bean_DataLine_SearchGood2 i2 : selectItems) {
            if (i2.equals(item)) {
                if (item.quantity == 0) {
                    // Returning straight after the removal matters: carrying on the for-each loop
                    // over a list that was just changed would throw
                    // ConcurrentModificationException.
                    selectItems.remove(item);
                    adapter.notifyDataSetChanged();
                    return;
                }
                isHasFind = true;
                i2.quantity = item.quantity;
                i2.uniqueCodeSet = item.uniqueCodeSet;
                i2.barcodeList = item.barcodeList;
                i2.batchList = item.batchList;
                break;
            }
        }
        if (!isHasFind && item.quantity != 0) {
            selectItems.add(item);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; after this check the returned Intent is used without a
        // null check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            default: {
                break;
            }
            case 555: {//输入数量返回
                // The typed count arrives in extra "0", defaulting to 0, and replaces the row's
                // quantity only if the per-row cap check passes.
                double newCount = data.getDoubleExtra("0", 0);
                if (isSelectCountAddOk(currentItem, newCount)) {
                    currentItem.quantity = newCount;
                    saveChangeCount(currentItem);
                } else {
                    toast("超出可选数量.");
                }
                break;
            }
            case 123: {//扫一扫有数据返回
                String jsonList = data.getStringExtra("0");
                // The row's quantity becomes the number of scanned codes; three codes give
                // quantity 3, and both the code strings and the full code beans are kept on the
                // row.
                List<Bean_Items_detail_uniqueCode> beanList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> barCodeList = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode i2 : beanList) {
                    barCodeList.add(i2.barcode);
                }
                if (isSelectCountAddOk(currentItem, barCodeList.size())) {
                    currentItem.quantity = barCodeList.size();
                    currentItem.uniqueCodeSet = barCodeList;
                    currentItem.barcodeList = beanList;
                    saveChangeCount(currentItem);
                } else {
                    toast("超出可选数量.");
                }
                break;
            }
            case 822: {//处理商品的批次信息

                String json_piciList = data.getStringExtra("0");
                List<BeanPdaPici> userPiciList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                double totalPiciCount = 0;
                // Each batch's chosen amount becomes its quantity, and their sum becomes the row's
                // quantity: batches of 2 and 1.5 give 3.5, which must still fit under the cap.
                for (BeanPdaPici p2 : userPiciList) {
                    p2.quantity = p2.userSelectQuantity;
                    totalPiciCount = XNumberUtils.add(totalPiciCount, p2.userSelectQuantity);
                }
                if (isSelectCountAddOk(currentItem, totalPiciCount)) {
                    currentItem.quantity = totalPiciCount;
                    currentItem.batchList = userPiciList;
                    saveChangeCount(currentItem);
                } else {
                    toast("超出可选数量.");
                }
                break;
            }
        }
    }
}
