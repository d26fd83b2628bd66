/*
 * Lets the user choose gift or trade-up items for a single cart line or for the whole order, with
 * the mode picked by the label in intent extra "0". initializeView reads that label and loads the
 * items already chosen, from the object in extra "1", into selectItems, then builds the search bar
 * and the bottom bar. updateOfPage fetches one page from the endpoint for that mode, fills in the
 * required quantities, restores batch and code choices, and adds the rows to list_show. Edits from
 * the row buttons and from child screens all pass through saveChangeCount, which keeps selectItems
 * in step and refreshes the "selected/allowed" counter. Submit turns selectItems into that
 * endpoint's product list, posts it, broadcasts an update and closes.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_giftList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_huangouItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_order_cuxiaoHuangouItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_order_zpItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ItemsPage_shopcart_zenping_or_huangou;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_gwc_gift;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_huangouItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_order_cuxiao_huangouItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_zpItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_giftList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_huangouList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_order_cuxiao_huangouItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_order_zpItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_CartItems;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_Data_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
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
import java.util.ListIterator;
import java.util.Map;

/**
 * PageIndex, PageCount, adapter, layout_topbar, layout_bottombar, api and apii are not declared in
 * this class, so they come from XBasePageListActivity; the page loading here sets PageIndex and
 * PageCount from each server response.
 */
public class SelectShopCartGiftOrHGListActivity extends XBasePageListActivity {

    ImageView iv_search;
    EditText et_search;
    /**
     * The search keyword, captured only when iv_search is clicked; it stays null until the first
     * search and is passed to every list request, including later page loads.
     */
    String sword;

    /**
     * These two flags are read from shared preferences once and passed to apii.isWeiyima and
     * apii.isPici, which decide whether an item is edited through AddUniqueCodeActivity, through
     * ItemEditPiciActivity, or with the plain plus and minus buttons.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    String whsId;
    /**
     * Passed to isWeiyima, isPici and to both child editors, so every one of them receives the
     * same tag value.
     */
    String tag = "TAG_Add_New_XiaDan_XiaoShou";


    /**
     * Only the four labels compared in initializeView, updateOfPage and submit are handled; any
     * other value leaves cartItem, currentGWC and the mode-specific branches untouched, so no
     * request is sent.
     */
    String label;
    /**
     * Set only in the two single-line modes, which need its itemKey for loading and submitting;
     * currentGWC is set only in the two whole-order modes.
     */
    Bean_CartItems cartItem;
    Bean_Data_gwc currentGWC;
    TextView tv_topbar_info1;
    TextView tv_selectQty;
    /**
     * Points at the product set field of the object read from extra "1", so every add, change and
     * removal made here edits that object's list; submit sends exactly these entries.
     */
    List<Bean_DataLine_SearchGood2> selectItems;
    /**
     * Replaced by data.quantity on every successful page load; isCanAdd and isCanChange reject any
     * edit whose projected total would exceed it.
     */
    double totalSelectCount;//可选总数量. 注意： 和已选产品总数不一样

    /**
     * Becomes true when the response headers contain an "invQty" key; each row then shows "***" in
     * the stock column instead of the stock number.
     */
    boolean isHasInvQtyKey;

    /**
     * The rows the adapter draws. A response for page 0 or 1 clears it first, and later pages
     * append to it.
     */
    List<Bean_DataLine_SearchGood2> list_show = new ArrayList<>();

    @Override
    public void initializeView() {
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        // The mode label; it decides how extra "1" is cast and which endpoints updateOfPage and
        // submit call.
        label = getIntent().getStringExtra("0");
        // Pull-to-refresh is off, so the list reloads only through a search, which restarts
        // paging.
        setSwipeRefreshLayoutEnable(false);
        // Each branch casts extra "1" to the type that mode expects, Bean_CartItems for a cart
        // line or Bean_Data_gwc for the whole order, and takes its gift set or its trade-up set as
        // the current selection.
        if ("赠品".equalsIgnoreCase(label)) {
            cartItem = (Bean_CartItems) getIntent().getSerializableExtra("1");
            selectItems = cartItem.giftProductSet;
        } else if ("换购".equalsIgnoreCase(label)) {
            cartItem = (Bean_CartItems) getIntent().getSerializableExtra("1");
            selectItems = cartItem.additionalItemProductSet;
        } else if ("整单赠品".equalsIgnoreCase(label)) {
            currentGWC = (Bean_Data_gwc) getIntent().getSerializableExtra("1");
            selectItems = currentGWC.giftProductSet;
        } else if ("整单换购".equalsIgnoreCase(label)) {
            currentGWC = (Bean_Data_gwc) getIntent().getSerializableExtra("1");
            selectItems = currentGWC.additionalItemProductSet;
        }

        // A missing set is replaced with an empty list, so the loops, additions and submit below
        // never meet null.
        if (selectItems == null) {
            selectItems = new ArrayList<>();
        }
        L.sdk("----selectItems=" + XJsonUtils.obj2String(selectItems));

        setXTitleBar_Hide();
        // 处理topbar中的情况
        View view_item = api.getView(this, R.layout.c_searchbar_goodlist_ghgl);
        view_item.findViewById(R.id.layout_topbar_info).setVisibility(View.VISIBLE);
        iv_search = (ImageView) view_item.findViewById(R.id.iv_search);
        tv_topbar_info1 = (TextView) view_item.findViewById(R.id.tv_topbar_info1);
        iv_search.setOnClickListener(this);
        view_item.findViewById(R.id.iv_back).setOnClickListener(this);
        view_item.findViewById(R.id.iv_scan).setVisibility(View.GONE);
        et_search = view_item.findViewById(R.id.et_search);
        // Any editor action, such as pressing enter, triggers the same path as tapping the search
        // icon; returning true consumes the event.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                iv_search.performClick();
                return true;
            }
        });
        layout_topbar.addView(view_item);

        // The bottom bar carries the submit button and tv_selectQty, which uiSelectCount keeps up
        // to date.
        View view_bottom = api.getView(activity, R.layout.c_bottombar_select_gift);
        view_bottom.findViewById(R.id.tv_submit).setOnClickListener(this);
        tv_selectQty = (TextView) view_bottom.findViewById(R.id.tv_selectQty);
        layout_bottombar.addView(view_bottom);

        // The dialog is built once here because the submit click may show it at any time.
        initDialog();

    }//end initializeView

    /**
     * The confirmation for must-select items that are short on stock: the positive button
     * dismisses the dialog and then submits, and any other button only dismisses it, leaving the
     * selection as it is.
     */
    private void initDialog() {
        dialog_mustItemNotQty = api.createAlertDialog(activity, "必选赠品库存不足，是否继续下单?", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog_mustItemNotQty.dismiss();
                        submit();
                        break;
                    default:
                        dialog_mustItemNotQty.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Adds up quantity over every entry in selectItems and shows it beside totalSelectCount, both
     * run through formatDoubleX2; with entries of 1 and 2 and an allowance of 5 this gives the
     * values 3 and 5 followed by 件.
     */
    private void uiSelectCount() {
        double selectCount = 0.0;
        for (Bean_DataLine_SearchGood2 good : selectItems) {
            selectCount = selectCount + good.quantity;
        }
        tv_selectQty.setText(String.format("%s/%s件", XNumberUtils.formatDoubleX2(selectCount), XNumberUtils.formatDoubleX2(totalSelectCount)));
    }

    /**
     * Returns whether adding `add` to item keeps the selected total within totalSelectCount.
     * Matching uses equals on the selected entries. Example: A=2 and B=1 with an allowance of 4;
     * adding 1 to A gives 3+1=4 and passes, and adding 1 again gives 5 and fails.
     */
    private boolean isCanAdd(Bean_DataLine_SearchGood2 item, double add) {
        double dd = 0.0;
        boolean isFind = false;
        for (Bean_DataLine_SearchGood2 good : selectItems) {
            if (good.equals(item)) {
                isFind = true;
                dd = XNumberUtils.add(dd, good.quantity + add);
            } else {
                dd = XNumberUtils.add(dd, good.quantity);
            }
        }
        // When the item is not selected yet, it contributes only the amount being added.
        if (isFind) {
        } else {
            dd = XNumberUtils.add(dd, add);
        }

        // Reaching the allowance exactly is still accepted.
        if (dd <= totalSelectCount) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Like isCanAdd, but `change` is the item's new absolute quantity, not an increment; it is
     * used for the results of child editors. Example: A=2 and B=1 with an allowance of 4; setting
     * A to 3 gives 3+1=4 and passes, and setting it to 4 gives 5 and fails.
     */
    private boolean isCanChange(Bean_DataLine_SearchGood2 item, double change) {
        double dd = 0.0;
        boolean isFind = false;
        for (Bean_DataLine_SearchGood2 good : selectItems) {
            if (good.equals(item)) {
                isFind = true;
                dd = XNumberUtils.add(dd, change);
            } else {
                dd = XNumberUtils.add(dd, good.quantity);
            }
        }
        if (isFind) {
        } else {
            dd = XNumberUtils.add(dd, change);
        }

        if (dd <= totalSelectCount) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns no ids because the search, back and submit views are wired to this listener directly
     * in initializeView.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the ids below are matched.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_search:
                // The keyword is read before restartToGetFristPage, so the first page request
                // already uses it, and that page's response clears list_show.
                sword = getStringByEditText(R.id.et_search);
                restartToGetFristPage();
                break;
            case R.id.tv_submit:
                // Looks for any selected must-select item under purchase control (isControlBuy ==
                // 1) whose required count is above its stock; the first such item is enough.
                boolean hasMustItemQty = false;
                for (Bean_DataLine_SearchGood2 item : selectItems) {
                    //必选赠品/换购库存不足时，提示店员
                    if (item.giftMustQty > 0 && item.isControlBuy == 1 && item.giftMustQty > item.invQty) {
                        hasMustItemQty = true;
                        break;
                    }
                }

                // One short item is enough to ask for confirmation first; otherwise the selection
                // is submitted at once.
                if (hasMustItemQty) {
                    dialog_mustItemNotQty.show();
                } else {
                    submit();
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void updateOfPage(int PageNum) {
        // Every request pairs showLoad with hideLoad in both its success and failure callbacks;
        // the four branches share one shape and differ only in endpoint, response type and whether
        // the cart line's itemKey is sent.
        showLoad();
        if ("赠品".equalsIgnoreCase(label)) {
            apii.get_GWC_giftList(activity, PageNum, cartItem.itemKey, sword, new XResponseListener2<Response_get_gwc_giftList>() {
                @Override
                public void succeed(Response_get_gwc_giftList response, Map<String, String> headerMap) {
                    hideLoad();
                    // Computed per response, so the stock column follows the headers of the latest
                    // page.
                    isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headerMap, "invQty");
                    Bean_Data_giftList data = response.data;
                    if (data != null) {
                        tv_topbar_info1.setText(data.planTitle);
                        Bean_ItemsPage_shopcart_zenping_or_huangou itemsPage = data.itemsPage;
                        if (itemsPage != null) {
                            // The server's page number and page count drive the base class's
                            // paging; clearing on both 0 and 1 handles a first page numbered
                            // either way.
                            PageIndex = itemsPage.number;
                            PageCount = itemsPage.totalPages;
                            if (PageIndex == 0 || PageIndex == 1) {
                                list_show.clear();
                            }
                            List<Bean_DataLine_SearchGood2> content = itemsPage.content;
                            if (content != null) {
                                for (Bean_DataLine_SearchGood2 item : content) {
                                    // A must-select item that is neither code- nor batch-tracked
                                    // gets a forced quantity: the required count if stock covers
                                    // it, otherwise under purchase control the stock clamped at
                                    // zero, and without control still the required count. Example:
                                    // required 3, stock 1: control 1 gives 1, stock -2 gives 0,
                                    // control 0 gives 3.
                                    if (item.giftMustQty > 0 && !apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) && !apii.isPici(tag, item, isCangkuEnablePici)) {
                                        if (item.invQty >= item.giftMustQty) {
                                            item.quantity = item.giftMustQty;
                                        } else {
                                            if (item.isControlBuy == 1) {
                                                //[是否控制购买:1为是，0为否](若控制销量,则该库存量不能小于0。)
                                                if (item.invQty < 0) {
                                                    item.quantity = 0;
                                                } else {
                                                    item.quantity = item.invQty;
                                                }
                                            } else {
                                                item.quantity = item.giftMustQty;
                                            }
                                        }
                                        // Syncs the forced quantity into selectItems; a forced 0
                                        // removes the item from the selection.
                                        saveChangeCount(item);
                                    } else {
                                        //过滤回显保留状态
                                        if (item.quantity > 0 &&
                                                (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) || apii.isPici(tag, item, isCangkuEnablePici))) {
                                            for (Bean_DataLine_SearchGood2 good : selectItems) {
                                                if (item.equals(good)) {
                                                    item.barcodeList = good.barcodeList;
                                                    item.batchList = good.batchList;
                                                    if (item.batchList != null) {
                                                        for (BeanPdaPici pici : item.batchList) {
                                                            pici.userSelectQuantity = pici.quantity;
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    // Each item in the page is shown, whichever branch handled it.
                                    list_show.add(item);
                                }
                            }
                            // The allowance comes from the latest page, and the counter and list
                            // are refreshed only after all of its rows are processed.
                            totalSelectCount = data.quantity;
                            uiSelectCount();
                            adapter.notifyDataSetChanged();
                        }
                    }

                }

                @Override
                public void failed(String ErrorCode, String errorMsg) {
                    hideLoad();
                    toast(errorMsg);
                }
            });
        } else if ("换购".equalsIgnoreCase(label)) {
            // Same flow as the gift branch, against the trade-up list for the cart line identified
            // by cartItem.itemKey.
            apii.get_GWC_huangouItemList(activity, PageNum, cartItem.itemKey, sword, new XResponseListener2<Response_get_gwc_huangouList>() {
                @Override
                public void succeed(Response_get_gwc_huangouList response, Map<String, String> headerMap) {
                    hideLoad();
                    isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headerMap, "invQty");
                    Bean_Data_huangouItem data = response.data;
                    if (data != null) {
                        tv_topbar_info1.setText(data.planTitle);
                        Bean_ItemsPage_shopcart_zenping_or_huangou itemsPage = data.itemsPage;
                        if (itemsPage != null) {
                            PageIndex = itemsPage.number;
                            PageCount = itemsPage.totalPages;
                            if (PageIndex == 0 || PageIndex == 1) {
                                list_show.clear();
                            }
                            List<Bean_DataLine_SearchGood2> content = itemsPage.content;
                            if (content != null) {
                                for (Bean_DataLine_SearchGood2 item : content) {
                                    if (item.giftMustQty > 0 && !apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) && !apii.isPici(tag, item, isCangkuEnablePici)) {
                                        if (item.invQty >= item.giftMustQty) {
                                            item.quantity = item.giftMustQty;
                                        } else {
                                            if (item.isControlBuy == 1) {
                                                //[是否控制购买:1为是，0为否](若控制销量,则该库存量不能小于0。)
                                                if (item.invQty < 0) {
                                                    item.quantity = 0;
                                                } else {
                                                    item.quantity = item.invQty;
                                                }
                                            } else {
                                                item.quantity = item.giftMustQty;
                                            }
                                        }
                                        saveChangeCount(item);
                                    } else {
                                        //过滤回显保留状态
                                        if (item.quantity > 0 &&
                                                (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) || apii.isPici(tag, item, isCangkuEnablePici))) {
                                            for (Bean_DataLine_SearchGood2 good : selectItems) {
                                                if (item.equals(good)) {
                                                    item.barcodeList = good.barcodeList;
                                                    item.batchList = good.batchList;
                                                    if (item.batchList != null) {
                                                        for (BeanPdaPici pici : item.batchList) {
                                                            pici.userSelectQuantity = pici.quantity;
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    list_show.add(item);
                                }
                            }
                            totalSelectCount = data.quantity;
                            uiSelectCount();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void failed(String ErrorCode, String errorMsg) {
                    hideLoad();
                    toast(errorMsg);
                }
            });
        } else if ("整单赠品".equalsIgnoreCase(label)) {
            // Whole-order gift list; no cart line key is sent, only the page and the keyword.
            apii.get_GWC_order_zpItem(activity, PageNum, sword, new XResponseListener2<Response_get_gwc_order_zpItemList>() {
                @Override
                public void succeed(Response_get_gwc_order_zpItemList response, Map<String, String> headerMap) {
                    hideLoad();
                    isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headerMap, "invQty");
                    Bean_Data_order_zpItemList data = response.data;
                    if (data != null) {
                        tv_topbar_info1.setText(data.planTitle);
                        Bean_ItemsPage_shopcart_zenping_or_huangou itemsPage = data.itemsPage;
                        tv_topbar_info1.setText(data.planTitle);
                        if (itemsPage != null) {
                            PageIndex = itemsPage.number;
                            PageCount = itemsPage.totalPages;
                            if (PageIndex == 0 || PageIndex == 1) {
                                list_show.clear();
                            }
                            List<Bean_DataLine_SearchGood2> content = itemsPage.content;
                            if (content != null) {
                                for (Bean_DataLine_SearchGood2 item : content) {
                                    if (item.giftMustQty > 0 && !apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) && !apii.isPici(tag, item, isCangkuEnablePici)) {
                                        if (item.invQty >= item.giftMustQty) {
                                            item.quantity = item.giftMustQty;
                                        } else {
                                            if (item.isControlBuy == 1) {
                                                //[是否控制购买:1为是，0为否](若控制销量,则该库存量不能小于0。)
                                                if (item.invQty < 0) {
                                                    item.quantity = 0;
                                                } else {
                                                    item.quantity = item.invQty;
                                                }
                                            } else {
                                                item.quantity = item.giftMustQty;
                                            }
                                        }
                                        saveChangeCount(item);
                                    } else {
                                        //过滤回显保留状态
                                        if (item.quantity > 0 &&
                                                (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) || apii.isPici(tag, item, isCangkuEnablePici))) {
                                            for (Bean_DataLine_SearchGood2 good : selectItems) {
                                                if (item.equals(good)) {
                                                    item.barcodeList = good.barcodeList;
                                                    item.batchList = good.batchList;
                                                    if (item.batchList != null) {
                                                        for (BeanPdaPici pici : item.batchList) {
                                                            pici.userSelectQuantity = pici.quantity;
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    list_show.add(item);
                                }
                            }
                            totalSelectCount = data.quantity;
                            uiSelectCount();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void failed(String ErrorCode, String errorMsg) {
                    hideLoad();
                    toast(errorMsg);
                }
            });
        } else if ("整单换购".equalsIgnoreCase(label)) {
            // Whole-order trade-up list; it follows the same prefill and restore rules as the
            // other three branches.
            apii.get_GWC_order_cuxiao_huangouItemList(activity, PageNum, sword, new XResponseListener2<Response_get_gwc_order_cuxiao_huangouItemList>() {
                @Override
                public void succeed(Response_get_gwc_order_cuxiao_huangouItemList response, Map<String, String> headerMap) {
                    hideLoad();
                    isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headerMap, "invQty");
                    Bean_Data_order_cuxiaoHuangouItem data = response.data;
                    if (data != null) {
                        tv_topbar_info1.setText(data.planTitle);
                        Bean_ItemsPage_shopcart_zenping_or_huangou itemsPage = data.itemsPage;
                        if (itemsPage != null) {
                            PageIndex = itemsPage.number;
                            PageCount = itemsPage.totalPages;
                            if (PageIndex == 0 || PageIndex == 1) {
                                list_show.clear();
                            }
                            List<Bean_DataLine_SearchGood2> content = itemsPage.content;
                            if (content != null) {
                                for (Bean_DataLine_SearchGood2 item : content) {
                                    if (item.giftMustQty > 0 && !apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) && !apii.isPici(tag, item, isCangkuEnablePici)) {
                                        if (item.invQty >= item.giftMustQty) {
                                            item.quantity = item.giftMustQty;
                                        } else {
                                            if (item.isControlBuy == 1) {
                                                //[是否控制购买:1为是，0为否](若控制销量,则该库存量不能小于0。)
                                                if (item.invQty < 0) {
                                                    item.quantity = 0;
                                                } else {
                                                    item.quantity = item.invQty;
                                                }
                                            } else {
                                                item.quantity = item.giftMustQty;
                                            }
                                        }
                                        saveChangeCount(item);
                                    } else {
                                        //过滤回显保留状态
                                        if (item.quantity > 0 &&
                                                (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode) || apii.isPici(tag, item, isCangkuEnablePici))) {
                                            for (Bean_DataLine_SearchGood2 good : selectItems) {
                                                if (item.equals(good)) {
                                                    item.barcodeList = good.barcodeList;
                                                    item.batchList = good.batchList;
                                                    if (item.batchList != null) {
                                                        for (BeanPdaPici pici : item.batchList) {
                                                            pici.userSelectQuantity = pici.quantity;
                                                        }
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    list_show.add(item);
                                }
                            }
                            totalSelectCount = data.quantity;
                            uiSelectCount();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void failed(String ErrorCode, String errorMsg) {
                    hideLoad();
                    toast(errorMsg);
                }
            });
        }
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Taps on iv_del, tv_count and iv_add in each row are routed to onItemClick below; the
        // rows come from list_show.
        return new X1Adapter_RecyclerView_addHeaderFooter(list_show, R.layout.d_listview_item_shopcart_select_gift_or_hg, new int[]{
                R.id.iv_del,
                R.id.tv_count,
                R.id.iv_add
        }, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder helper, final View view, int position) {
                // The tapped row is kept in currentItem, because the results of child editors in
                // onActivityResult and getItemPiciInfo apply to it.
                currentItem = list_show.get(position);
                final double giftMustQty = currentItem.giftMustQty;
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Must-select plain items are locked because their quantity was forced
                        // during loading; all three buttons only show a toast for them.
                        if (giftMustQty > 0
                                && !apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)
                                && !apii.isPici(tag, currentItem, isCangkuEnablePici)
                                ) {
                            toast("必选不可修改数量");
                            break;
                        }

                        // Batch-tracked items open the batch editor and code-tracked items open
                        // AddUniqueCodeActivity with request code 123; the quantity then changes
                        // only when onActivityResult returns.
                        if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                            getItemPiciInfo();
                        } else if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem, XJsonUtils.obj2String(currentItem.barcodeList), -1), 123);
                        } else {
                            // Minus lowers the quantity by 1 while it is above 1, drops a fraction
                            // at or below 1 to 0 (for example 2.5 becomes 1.5, and 0.5 becomes 0),
                            // and does nothing at 0; saveChangeCount removes the item once it
                            // reaches 0.
                            if (currentItem.quantity > 1) {
                                currentItem.quantity = XNumberUtils.sub(currentItem.quantity, 1);
                            } else if (currentItem.quantity > 0) {
                                currentItem.quantity = 0;
                            } else {
                                break;
                            }
                            saveChangeCount(currentItem);
                        }
                        break;
                    case R.id.tv_count:
                        if (giftMustQty > 0
                                && !apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)
                                && !apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                            toast("必选不可修改数量");
                            break;
                        }

                        if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                            getItemPiciInfo();
                        } else if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem, XJsonUtils.obj2String(currentItem.barcodeList), -1), 123);
                        } else {
                            // Opens the count editor with request code 555 and the current
                            // quantity; the new value is checked against the allowance with
                            // isCanChange when it returns.
                            api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555,
                                    android.R.anim.fade_in,
                                    android.R.anim.fade_out,
                                    "下单收银", currentItem.quantity, -1);
                        }
                        break;
                    case R.id.iv_add:
                        if (giftMustQty > 0
                                && !apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)
                                && !apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                            toast("必选不可修改数量");
                            break;
                        }

                        if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {
                            getItemPiciInfo();
                        } else if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {
                            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem, XJsonUtils.obj2String(currentItem.barcodeList), -1), 123);
                        } else {
                            // Plus checks the projected total first; at an allowance of 4 with 4
                            // already selected, the tap is refused with a toast and nothing
                            // changes.
                            if (isCanAdd(currentItem, 1)) {
                                currentItem.quantity = XNumberUtils.add(currentItem.quantity, 1);
                                saveChangeCount(currentItem);
                            } else {
                                toast("超出可选数.");
                            }
                        }
                        break;
                }
            }

            @Override
            public void viewHolder(X1BaseViewHolder helper, int position) {
                // Binds one row. Must-select items get a "必选N件" tag in front of the name, plus a
                // different count colour and button images; the name carries the SKU barcode in
                // brackets when there is one.
                Bean_DataLine_SearchGood2 item = list_show.get(position);
                double giftMustQty = item.giftMustQty;

                XTagsTextView tv_name = (XTagsTextView) helper.getItemView(R.id.tv_name);
                if (giftMustQty > 0) {
                    List<String> tags = new ArrayList<>();
                    tags.add("必选" + XNumberUtils.formatDoubleX(giftMustQty) + "件");
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type,
                            item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : ("[" + item.skuBarcode + "]")));
                    helper.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#999999"));
                    helper.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                    helper.setImageView(R.id.iv_add, R.mipmap.jia_hui);
                } else {
                    tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : ("[" + item.skuBarcode + "]")));
                    helper.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#333333"));
                    helper.setImageView(R.id.iv_del, R.mipmap.jian_hui);
                    helper.setImageView(R.id.iv_add, R.mipmap.jia);
                }

                // Loads the product image, with the default square image as the placeholder and
                // the error image.
                XGlideUtils.loadImage(activity, item.headImage, helper.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);

                helper.setTextView(R.id.tv_spec, item.specName);
                // The price is shown with two decimals per unit, followed by the unit name.
                helper.setTextView(R.id.tv_price, "¥" + XNumberUtils.formatDouble(2, item.dealUnitPrice) + "/" + item.unit);
                helper.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.quantity));
                helper.setVisibility(R.id.tv_unit, View.VISIBLE);
                helper.setTextView(R.id.tv_unit, item.unit);

                helper.setVisibility(R.id.ll_inq, View.VISIBLE);
                // When the response headers carried the invQty key, the stock number is masked.
                if (isHasInvQtyKey) {
                    helper.setTextView(R.id.tv_inq, "***");
                } else {
                    helper.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(item.invQty));
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View view, int position) {
            }
        });
    }

    /**
     * Makes sure batchList is not null before currentItem is serialized to JSON for
     * ItemEditPiciActivity, then starts it with request code 822; the chosen batches come back
     * through onActivityResult.
     */
    private void getItemPiciInfo() {
        if (currentItem.batchList == null) {
            currentItem.batchList = new ArrayList<>();
        }
        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822,
                tag, null, null, XJsonUtils.obj2String(currentItem), null);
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
     * Finds the selected entry equal to item. A quantity of 0 or less removes it; otherwise the
     * quantity and the code and batch fields are copied onto that stored entry, which may be a
     * different object from the row. Only the first match is touched.
     */
    private void saveChangeCount(Bean_DataLine_SearchGood2 item) {
        boolean isFind = false;
        ListIterator<Bean_DataLine_SearchGood2> it = selectItems.listIterator();
        while (it.hasNext()) {
            Bean_DataLine_SearchGood2 good = it.next();
            if (good.equals(item)) {
                isFind = true;
                if (item.quantity <= 0) {
                    it.remove();
                } else {
                    good.quantity = item.quantity;
                    good.uniqueCodeSet = item.uniqueCodeSet;
                    good.batchList = item.batchList;
                    good.barcodeList = item.barcodeList;
                }
                break;
            }
        }
        // An item that is not selected yet is added only when its quantity is above zero, so
        // unselected rows never leave zero entries behind.
        if (isFind) {
        } else {
            if (item.quantity > 0) {
                selectItems.add(item);
            }
        }

        //UI

        uiSelectCount();
        // Every change refreshes the counter and redraws the whole list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Each branch maps selectedItems to that endpoint's product bean, copying specId, quantity,
     * code set, barcodes and batches.
     */
    private void submit() {
        showLoad();
        if ("赠品".equalsIgnoreCase(label)) {
            List<Bean_ProductList_gwc_gift> productList = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 item : selectItems) {
                Bean_ProductList_gwc_gift bean_ProductList_gwc_gift = new Bean_ProductList_gwc_gift();
                bean_ProductList_gwc_gift.specId = item.specId;
                bean_ProductList_gwc_gift.quantity = item.quantity;
                bean_ProductList_gwc_gift.uniqueCodeSet = item.uniqueCodeSet;
                bean_ProductList_gwc_gift.barcodeList = item.barcodeList;
                bean_ProductList_gwc_gift.batchList = item.batchList;
                // Each batch's quantity is overwritten with userSelectQuantity before sending;
                // these BeanPdaPici objects are the ones held in selectItems, so the change also
                // shows there.
                if (bean_ProductList_gwc_gift.batchList != null) {
                    for (BeanPdaPici pici : bean_ProductList_gwc_gift.batchList) {
                        pici.quantity = pici.userSelectQuantity;
                    }
                }
                productList.add(bean_ProductList_gwc_gift);
            }

            // On success the loader is hidden, a broadcast whose action joins app name, version
            // code and the cart-update constant is sent so listeners reload the cart, and the
            // screen closes; on failure only a toast shows and the selection is kept.
            apii.select_GWC_gift(activity, cartItem.itemKey, productList, new XResponseListener2<BaseResponse_Talvonia>() {
                @Override
                public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerMap) {
                    hideLoad();
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_shopcart_newApi);
                    finish();
                }

                @Override
                public void failed(String ErrorCode, String errorMsg) {
                    hideLoad();
                    toast(errorMsg);
                }
            });
        } else if ("换购".equalsIgnoreCase(label)) {
            List<Bean_ProductList_huangouItem> productList = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 item : selectItems) {
                Bean_ProductList_huangouItem bean_ProductList_gwc_gift = new Bean_ProductList_huangouItem();
                bean_ProductList_gwc_gift.specId = item.specId;
                bean_ProductList_gwc_gift.quantity = item.quantity;
                bean_ProductList_gwc_gift.uniqueCodeSet = item.uniqueCodeSet;
                bean_ProductList_gwc_gift.barcodeList = item.barcodeList;
                bean_ProductList_gwc_gift.batchList = item.batchList;
                if (bean_ProductList_gwc_gift.batchList != null) {
                    for (BeanPdaPici pici : bean_ProductList_gwc_gift.batchList) {
                        pici.quantity = pici.userSelectQuantity;
                    }
                }
                productList.add(bean_ProductList_gwc_gift);
            }
            // Posts the trade-up choices for the cart line identified by itemKey, and handles the
            // result the same way as the gift branch.
            apii.select_GWC_huangouItem(activity, cartItem.itemKey, productList, new XResponseListener2<BaseResponse_Talvonia>() {
                @Override
                public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerMap) {
                    hideLoad();
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_shopcart_newApi);
                    finish();
                }

                @Override
                public void failed(String ErrorCode, String errorMsg) {
                    hideLoad();
                    toast(errorMsg);
                }
            });
        } else if ("整单赠品".equalsIgnoreCase(label)) {
            List<Bean_ProductList_zpItem> productList = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 item : selectItems) {
                Bean_ProductList_zpItem bean_ProductList_gwc_gift = new Bean_ProductList_zpItem();
                bean_ProductList_gwc_gift.specId = item.specId;
                bean_ProductList_gwc_gift.quantity = item.quantity;
                bean_ProductList_gwc_gift.uniqueCodeSet = item.uniqueCodeSet;
                bean_ProductList_gwc_gift.barcodeList = item.barcodeList;
                bean_ProductList_gwc_gift.batchList = item.batchList;
                if (bean_ProductList_gwc_gift.batchList != null) {
                    for (BeanPdaPici pici : bean_ProductList_gwc_gift.batchList) {
                        pici.quantity = pici.userSelectQuantity;
                    }
                }

                productList.add(bean_ProductList_gwc_gift);
            }
            // Whole-order gifts are posted without a cart line key, and success sends the
            // order-submit update broadcast instead of the cart one.
            apii.select_GWC_order_zpItem(activity, productList, new XResponseListener2<BaseResponse_Talvonia>() {
                @Override
                public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerMap) {
                    hideLoad();
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                    finish();
                }

                @Override
                public void failed(String ErrorCode, String errorMsg) {
                    hideLoad();
                    toast(errorMsg);
                }
            });
        } else if ("整单换购".equalsIgnoreCase(label)) {
            List<Bean_ProductList_order_cuxiao_huangouItem> productList = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 item : selectItems) {
                Bean_ProductList_order_cuxiao_huangouItem bean_ProductList_gwc_gift = new Bean_ProductList_order_cuxiao_huangouItem();
                bean_ProductList_gwc_gift.specId = item.specId;
                bean_ProductList_gwc_gift.quantity = item.quantity;
                bean_ProductList_gwc_gift.uniqueCodeSet = item.uniqueCodeSet;
                bean_ProductList_gwc_gift.barcodeList = item.barcodeList;
                bean_ProductList_gwc_gift.batchList = item.batchList;
                if (bean_ProductList_gwc_gift.batchList != null) {
                    for (BeanPdaPici pici : bean_ProductList_gwc_gift.batchList) {
                        pici.quantity = pici.userSelectQuantity;
                    }
                }

                productList.add(bean_ProductList_gwc_gift);
            }
            // Posts the whole-order trade-up choices and, on success, sends the same order-submit
            // update broadcast before closing.
            apii.select_GWC_order_cuxiao_huangouItem(activity, productList, new XResponseListener2<BaseResponse_Talvonia>() {
                @Override
                public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerMap) {
                    hideLoad();
                    api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi);
                    finish();
                }

                @Override
                public void failed(String ErrorCode, String errorMsg) {
                    hideLoad();
                    toast(errorMsg);
                }
            });
        }
    }

    /**
     * The row last tapped; it must be set before any child editor returns, because every result
     * case below writes into it.
     */
    Bean_DataLine_SearchGood2 currentItem;
    AlertDialog dialog_mustItemNotQty;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Batch result: each batch's quantity takes its userSelectQuantity, and the sum
                // becomes the new quantity (batches of 2 and 1.5 give 3.5). The item is updated
                // and saved only if isCanChange accepts that total.
                case 822:
                    String json = data.getStringExtra("0");
                    List<BeanPdaPici> list = XJsonUtils.jsonToListX(json, BeanPdaPici.class);
                    double quantity = 0;
                    for (BeanPdaPici pici : list) {
                        pici.quantity = pici.userSelectQuantity;
                        quantity = XNumberUtils.add(quantity, pici.userSelectQuantity);
                    }

                    if (isCanChange(currentItem, quantity)) {
                        currentItem.quantity = quantity;
                        currentItem.batchList = list;
                        saveChangeCount(currentItem);
                    } else {
                        toast("超过可选数.");
                    }
                    break;
                // Count result: a missing value defaults to 0, and an accepted 0 removes the item
                // from the selection through saveChangeCount.
                case 555:
                    double count = data.getDoubleExtra("0", 0);
                    if (isCanChange(currentItem, count)) {
                        currentItem.quantity = count;
                        saveChangeCount(currentItem);
                    } else {
                        toast("超过可选数.");
                    }
                    break;
                // Code result: the barcodes are collected and their count becomes the quantity, so
                // three codes give a quantity of 3, checked against the allowance before the code
                // set and barcode list are stored.
                case 123:
                    json = data.getStringExtra("0");
                    List<Bean_Items_detail_uniqueCode> list2 = XJsonUtils.jsonToListX(json, Bean_Items_detail_uniqueCode.class);
                    List<String> sets = new ArrayList<>();
                    for (Bean_Items_detail_uniqueCode item : list2) {
                        sets.add(item.barcode);
                    }
                    if (isCanChange(currentItem, sets.size())) {
                        currentItem.quantity = sets.size();
                        currentItem.uniqueCodeSet = sets;
                        currentItem.barcodeList = list2;
                        saveChangeCount(currentItem);
                    } else {
                        toast("超过可选数.");
                    }
                    break;
            }
        }
    }
}//end Activity
