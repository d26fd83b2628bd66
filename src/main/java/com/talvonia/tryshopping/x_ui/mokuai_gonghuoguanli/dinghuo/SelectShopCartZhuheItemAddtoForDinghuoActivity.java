/*
 * Lets the user pick quantities and units of the combination products belonging to one order cart
 * item, then writes the whole choice back to the server. The cart item arrives as serializable
 * extra "0", and its existing productSet seeds the selection. Search text and paging drive
 * updateOfPage, which fills the visible rows. Row buttons, the unit popup and the results of child
 * screens all edit the row held in currentItem and then pass it to saveChangeCount, which merges
 * it into selectItems and refreshes the total. Submit posts selectItems for the cart item's
 * itemKey, broadcasts a cart update and closes.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_ProductList_selectCombination_shoppingcart_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_CartItems_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_zhuhe_selectItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ItemsPage_shopcart_zenping_or_huangou;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_zhuhe_goodsItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_goodUnit;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_getDinghuoGoodUnitList;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Paging, pull-to-refresh and the list view come from XBasePageListActivity; this class supplies
 * the page request, the row adapter and the top and bottom bars it adds to layout_topbar and
 * layout_bottombar.
 */
public class SelectShopCartZhuheItemAddtoForDinghuoActivity extends XBasePageListActivity {

    /**
     * The running selection that submit sends; it can hold products that are not on the currently
     * loaded pages, because it starts as a copy of the cart item's productSet.
     */
    List<Bean_DataLine_SearchGood2> selectItems = new ArrayList<>();

    ImageView iv_search;
    EditText et_search;
    String sword;
    Bean_CartItems_dinghuo cartItem;
    TextView tv_selectQty;
    /**
     * Rows of the loaded search pages; the first page replaces its contents and later pages are
     * appended.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();

    /**
     * Set from each page response by whether its headers carry an "invQty" key; while true, every
     * row's stock shows "***" instead of invQty.
     */
    boolean isHasInvQtyKey;

    /**
     * Read once at start from shared preferences; when false, prices are masked with "***".
     */
    boolean isShowGoodItemPrice;


    /**
     * The row most recently clicked. The unit popup and both activity results write into it, so a
     * row click must come before any of them.
     */
    Bean_DataLine_SearchGood2 currentItem;
    PopupWindow popUnit;
    X1Adapter_ListView adapterUnit;
    /**
     * Units for currentItem, refilled from the server each time the unit label is tapped; the
     * popup adapter reads this same list.
     */
    List<Bean_goodUnit> listUnit = new ArrayList<>();

    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are registered here; the search, back and submit listeners are attached directly
        // in initializeView.
        return new int[0];
    }

    @Override
    public void initializeView() {
        // Must run before anything reads cartItem: its itemKey scopes both the page request and
        // the submit call.
        cartItem = (Bean_CartItems_dinghuo) getIntent().getSerializableExtra("0");
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");

        setXTitleBar_Hide();

        //无标题时的topbar
        View topbar_searchView = api.getView(this, R.layout.c_searchbar_goodlist_ghgl);
        iv_search = (ImageView) topbar_searchView.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        topbar_searchView.findViewById(R.id.iv_back).setOnClickListener(this);
        topbar_searchView.findViewById(R.id.iv_scan).setVisibility(View.GONE);
        et_search = (EditText) topbar_searchView.findViewById(R.id.et_search);
        // Any editor action, including the keyboard's search or enter key, runs the same path as
        // tapping the search icon, and returning true keeps the event from going further.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                iv_search.performClick();
                return true;
            }
        });
        layout_topbar.addView(topbar_searchView);


        View bottomView = api.getView(activity, R.layout.c_bottombar_select_gift);
        bottomView.findViewById(R.id.tv_submit).setOnClickListener(this);
        tv_selectQty = (TextView) bottomView.findViewById(R.id.tv_selectQty);
        layout_bottombar.addView(bottomView);


        // Copies the existing productSet rather than keeping a reference to it, so quantity
        // changes that remove entries do not remove them from that list.
        selectItems.clear();
        List<Bean_DataLine_SearchGood2> oldSelectList = cartItem.productSet;
        if (oldSelectList != null) selectItems.addAll(oldSelectList);

        // Shows the starting total before any page loads; for example two kept products with
        // quantities 2 and 3.5 give 5.5.
        uitotalSelect();

        initUnitPop();
    }

    /**
     * Builds the unit popup once: a fixed-height list 50dp wide with a transparent background.
     * Picking a unit stores its unitName on currentItem, merges the row through saveChangeCount
     * and closes the popup.
     */
    private void initUnitPop() {
        XFixHeightListView list = new XFixHeightListView(activity);
        list.setDividerHeight(0);
        list.setBackgroundResource(R.drawable.bg_ccc_2);
        adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit_22, listUnit, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                Bean_goodUnit itemUnit = listUnit.get(position);
                currentItem.itemUnit = itemUnit.unitName;
                saveChangeCount(currentItem);

                popUnit.dismiss();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_goodUnit itemUnit = listUnit.get(position);

                holder.setTextView(R.id.tv_name, itemUnit.unitName);
            }
        });
        list.setAdapter(adapterUnit);

        popUnit = api.createPopupWindow(list, api.dp2px(50), LinearLayout.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }

    /**
     * Sums itemQuantity over selectItems, not over the visible rows, with XNumberUtils.add; the
     * sum is formatted by formatDoubleX and followed by 件.
     */
    private void uitotalSelect() {
        double count = 0;
        for (Bean_DataLine_SearchGood2 item : selectItems) {
            count = XNumberUtils.add(count, item.itemQuantity);
        }
        tv_selectQty.setText(XNumberUtils.formatDoubleX(count) + "件");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.iv_search:
                // The query text is kept in sword so that every later page request uses the same
                // filter until the next search.
                sword = getStringByEditText(R.id.et_search);
                restartToGetFristPage();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void updateOfPage(int pageIndex) {
        // Requests one page of combination products for the cart item, filtered by sword; a
        // failure only stops the refresh spinner and shows the message.
        apii.listShoppingcartCombinationForDinghuo(activity, pageIndex, cartItem.itemKey, sword, new XResponseListener2<Response_get_gwc_zhuhe_goodsItemList>() {
            @Override
            public void succeed(Response_get_gwc_zhuhe_goodsItemList response, Map<String, String> headerMap) {
                setSwipeRefreshLayoutIsRefreshing(false);
                isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headerMap, "invQty");
                // A response without data or without shopCartItemProducts leaves the list and the
                // page counters as they were.
                if (response.data != null && response.data.shopCartItemProducts != null) {
                    Bean_ItemsPage_shopcart_zenping_or_huangou data = response.data.shopCartItemProducts;


                    PageIndex = data.number;
                    PageCount = data.totalPages;
                    // Page number 0 or 1 is treated as a fresh first page and replaces the rows;
                    // any higher number appends, so scrolling to page 3 keeps pages 1 and 2 on
                    // screen.
                    if (PageIndex == 0 || PageIndex == 1)
                        list.clear();
                    if (data.content != null) list.addAll(data.content);
                    adapter.notifyDataSetChanged();

                }

            }

            @Override
            public void failed(String errorCode, String msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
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
        // The four ids passed in get their own click handling, so onItemClick receives the tapped
        // child view and switches on its id.
        X1Adapter_RecyclerView_addHeaderFooter adapter = new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_shopcart_select_gift_or_hg, new int[]{R.id.iv_del, R.id.tv_count, R.id.iv_add, R.id.tv_select_unit}, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                currentItem = list.get(position);
                switch (v.getId()) {
                    case R.id.iv_del:
                        // Minus steps down by one but never below zero: 1.5 becomes 0.5, then 0;
                        // at 0 the method returns without saving, so nothing is merged or redrawn.
                        if (currentItem.itemQuantity > 1) {
                            currentItem.itemQuantity = XNumberUtils.sub(currentItem.itemQuantity, 1);
                        } else if(currentItem.itemQuantity > 0){
                            currentItem.itemQuantity = 0;
                        }else{
                            return;
                        }
                        saveChangeCount(currentItem);
                        break;
                    case R.id.iv_add:
                        // Plus only acts below 99999, so 99998.5 can still rise to 99999.5 but
                        // 99999 stays unchanged.
                        if (currentItem.itemQuantity < 99999) {
                            currentItem.itemQuantity = XNumberUtils.add(currentItem.itemQuantity, 1);
                            saveChangeCount(currentItem);
                        }
                        break;
                    case R.id.tv_count:
                        // Opens the count editor with request code 555 and the current quantity;
                        // the new value comes back through onActivityResult and is applied to
                        // currentItem.
                        api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class,
                                555, android.R.anim.fade_in, android.R.anim.fade_out,
                                "下单收银", currentItem.itemQuantity,-1);
                        break;
                    case R.id.tv_select_unit:
                        // Units are fetched only for products with a unitGroupId; for other
                        // products the tap does nothing. On success the fetched units replace
                        // listUnit and the popup opens under the tapped label.
                        if(!TextUtils.isEmpty(currentItem.unitGroupId)){
                            showLoad(false);
                            apii.getDinghuoGoodUnitList(activity, currentItem.itemId, new XResponseListener<Response_getDinghuoGoodUnitList>() {
                                @Override
                                public void succeed(Response_getDinghuoGoodUnitList response) {
                                    hideLoad();

                                    listUnit.clear();
                                    if (response.DataLine != null) listUnit.addAll(response.DataLine);
                                    adapterUnit.notifyDataSetChanged();

                                    popUnit.showAsDropDown(v);
                                }

                                @Override
                                public void failed(int errorCode, String msg) {
                                    hideLoad();
                                    toast(msg);
                                }
                            });
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_DataLine_SearchGood2 item = list.get(position);


                //控卖1,   不控卖为0
                holder.setVisibility(R.id.tv_select_unit, View.VISIBLE);
                XGlideUtils.loadImage(activity, item.headImage, holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);
                tv_name.setText(item.itemName);
                holder.setTextView(R.id.tv_spec, item.specName);

                if (item.isControlBuy == 1) {
                    holder.setVisibility(R.id.ll_inq, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.ll_inq, View.GONE);
                }
                // Stock is shown only when the "invQty" header was absent from the last page
                // response.
                if (isHasInvQtyKey) {
                    holder.setTextView(R.id.tv_inq, "***");
                } else {
                    holder.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(item.invQty));
                }

                if (isShowGoodItemPrice) {
                    holder.setTextView(R.id.tv_price, "¥" + XNumberUtils.formatDouble(2, item.dealUnitPrice) + "/" + item.unit);
                } else {
                    holder.setTextView(R.id.tv_price, "***");
                }

                holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.itemQuantity));

                holder.setTextView(R.id.tv_select_unit, XNumberUtils.formatDoubleX(item.itemUnit));
            }
        });
        return adapter;
    }

    /**
     * Merges a changed row into selectItems, matching entries with equals. A match gets the row's
     * quantity, unit and both code lists, and is dropped once its quantity is zero or below. A row
     * with no match is added only if its quantity is not zero, so lowering an unselected row to
     * zero adds nothing. The adapter is refreshed and the total is recomputed afterwards.
     */
    private void saveChangeCount(Bean_DataLine_SearchGood2 item) {
        ListIterator<Bean_DataLine_SearchGood2> listIterator = selectItems.listIterator();
        boolean hasItem = false;
        while (listIterator.hasNext()) {
            Bean_DataLine_SearchGood2 next = listIterator.next();
            if (next.equals(item)) {
                hasItem = true;
                next.itemQuantity = item.itemQuantity;
                next.uniqueCodeSet = item.uniqueCodeSet;
                next.barcodeList = item.barcodeList;
                next.itemUnit = item.itemUnit;
                if (next.itemQuantity <= 0)
                    listIterator.remove();
                // Stops at the first match, so at most one entry is updated or removed per call.
                break;
            }
        }
        if (!hasItem) {
            if(item.itemQuantity!=0){
                selectItems.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        uitotalSelect();
    }

    private void submit() {
        // With nothing selected the screen closes without any request, so the cart item's stored
        // combination stays as it was.
        if (selectItems.size() == 0) {
            finish();
            return;
        }

        showLoad();

        List<Bean_ProductList_selectCombination_shoppingcart_dinghuo> productList = new ArrayList<>();
        // Only specId, itemQuantity and itemUnit are sent for each product; the code lists held on
        // the rows are not included.
        for (Bean_DataLine_SearchGood2 item : selectItems) {
            Bean_ProductList_selectCombination_shoppingcart_dinghuo product = new Bean_ProductList_selectCombination_shoppingcart_dinghuo();
            product.specId = item.specId;
            product.itemQuantity = item.itemQuantity;
            product.itemUnit = item.itemUnit;
            productList.add(product);
        }
        apii.selectShoppingcartCombinationForDinghuo(activity, cartItem.itemKey, productList, new XResponseListener2<BaseResponse_Page_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Page_Talvonia response, Map<String, String> headerMap) {
                hideLoad();
                // The broadcast lets other screens listening for the order cart action reload, and
                // it is sent before this screen closes.
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart);
                finish();
            }

            @Override
            public void failed(String errorCode, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so currentItem keeps its quantity.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Result 123 carries a JSON list of unique-code beans in extra "0": the quantity
            // becomes the number of entries, uniqueCodeSet receives their barcode strings and
            // barcodeList receives the bean list itself, so three scanned codes give a quantity of
            // 3.
            case 123:
                String json = data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeSet = XJsonUtils.jsonToListX(json, Bean_Items_detail_uniqueCode.class);
                List<String> barcodeList = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode u : unicodeSet) {
                    barcodeList.add(u.barcode);
                }
                currentItem.itemQuantity = barcodeList.size();
                currentItem.uniqueCodeSet = barcodeList;
                currentItem.barcodeList = unicodeSet;
                saveChangeCount(currentItem);
                break;
            case 555:
                // Result 555 carries the edited count as a double in extra "0"; a missing extra
                // reads as 0, which takes the row out of the selection.
                double count = data.getDoubleExtra("0", 0);
                currentItem.itemQuantity = count;
                saveChangeCount(currentItem);
                break;
        }
    }
}
