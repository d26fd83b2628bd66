/*
 * Lets the user add goods to one shopping-cart line passed in by intent, and set how many of each
 * to add, then sends the result to the server. The line's existing productSet seeds selectItems,
 * the list of chosen goods. Pages of goods fetched for the line's itemKey and search word fill the
 * visible list, and each row takes its chosen quantity and codes from selectItems. Row buttons,
 * the unit popup and the results of the count, unique-code and batch screens all write to
 * currentItem and then go through saveChangeCount, which keeps selectItems and the footer total up
 * to date. submit turns selectItems into product entries, posts them, broadcasts a cart update and
 * closes.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_zhuhe_selectItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ItemsPage_shopcart_zenping_or_huangou;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_zhuhe_cuxiao_item;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_zhuhe_goodsItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_CartItems;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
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

/**续加*/
public class SelectShopCartZhuheItemAddtoActivity extends XBasePageListActivity {
	/**
	 * Read from intent extra "0" in initializeView and must be non-null: its itemKey keys both
	 * server calls and its productSet seeds the selection.
	 */
	Bean_CartItems cartItem;
    ImageView iv_search;
    EditText et_search;
    TextView tv_selectQty;
    PopupWindow popUnit;
    X1Adapter_ListView adapterUnit;
    /**
     * Search word, null until the first search; it is sent with every page request.
     */
    String sword, whsId;
    /**
     * isHasInvQtyKey is reset on each page response from whether the header "invQty" is present,
     * and when true stock is shown as "***"; the other two flags come from shared preferences and
     * feed the batch and unique-code checks.
     */
    boolean isHasInvQtyKey, isCangkuEnableUniqueCode, isCangkuEnablePici;
    /**
     * Passed to the apii batch and unique-code checks and to the child screens opened for a row.
     */
    String tag = "TAG_Add_New_XiaDan_XiaoShou";

    /**
     * Working selection across all pages and searches; entries are matched to rows with equals,
     * not by reference, so a row and its entry may be different objects.
     */
    List<Bean_DataLine_SearchGood2> selectItems = new ArrayList<>();
    /**
     * Backs the recycler adapter; holds only rows fetched since the last first-page load.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    /**
     * Backs the unit popup and is refilled from the tapped row's unitList each time the popup
     * opens.
     */
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();

    @Override
    public void initializeView() {
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        cartItem = (Bean_CartItems) getIntent().getSerializableExtra("0");

        setXTitleBar_Hide();

        View topbarSearchView = api.getView(this, R.layout.c_searchbar_goodlist_ghgl);
        iv_search = (ImageView) topbarSearchView.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        topbarSearchView.findViewById(R.id.iv_back).setOnClickListener(this);
        topbarSearchView.findViewById(R.id.iv_scan).setVisibility(View.GONE);
        et_search = (EditText) topbarSearchView.findViewById(R.id.et_search);
        // Any editor action, such as the keyboard's search or enter key, runs the same search as
        // tapping the icon, and returning true consumes the event.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                iv_search.performClick();
                return true;
            }
        });
        layout_topbar.addView(topbarSearchView);

        /**底部*/
        View bottomBar = api.getView(activity, R.layout.c_bottombar_select_gift);
        bottomBar.findViewById(R.id.tv_submit).setOnClickListener(this);
        tv_selectQty = (TextView) bottomBar.findViewById(R.id.tv_selectQty);
        layout_bottombar.addView(bottomBar);

        // The popup is built once here and reused for every row; its click handler works on
        // whichever row is currentItem.
        initUnitPop();

        // Seeding from productSet makes goods already on the cart line show their quantities when
        // pages load, and lets the footer total start from them.
        selectItems.clear();
        List<Bean_DataLine_SearchGood2> oldSelectList = cartItem.productSet;
        if(oldSelectList != null)selectItems.addAll(oldSelectList);
        uitotalSelect();
    }
    private void initUnitPop(){
        ListView lv = new XFixHeightListView(activity);
        lv.setDividerHeight(0);
        lv.setBackgroundResource(R.drawable.bg_ccc_2);
        adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit_22, listUnit, null,
                new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int i) {
                        Bean_UnitList_searchGood itemUnit = listUnit.get(i);
                        // Writes the picked unit name and its rate into the row that opened the
                        // popup, then stores the change in the selection like a quantity edit.
                        currentItem.itemUnit = itemUnit.unitName;
                        currentItem.userSelectUnitRate = itemUnit.unitRate;
                        saveChangeCount(currentItem);
                        popUnit.dismiss();
                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder viewHolder, int pos) {
                        Bean_UnitList_searchGood itemUnit = listUnit.get(pos);
                        viewHolder.setTextView(R.id.tv_name, itemUnit.unitName);
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View v, int i) {

                    }
                });
        lv.setAdapter(adapterUnit);

        // Fixed 50dp width, height wraps the unit list, and the background is fully transparent.
        popUnit = api.createPopupWindow(lv, api.dp2px(50), LinearLayout.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }
    /**
     * Sums itemQuantity over every selected item whatever its unit, for example 2 and 1.5 give
     * 3.5, then formats the sum and appends "件".
     */
    private void uitotalSelect() {
        double totalQuantity = 0;
        for (Bean_DataLine_SearchGood2 iitem : selectItems) {
            totalQuantity = XNumberUtils.add(totalQuantity, iitem.itemQuantity);
        }
        tv_selectQty.setText(XNumberUtils.formatDoubleX(totalQuantity) + "件");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // A new search word restarts paging from the first page, which clears the list
                // when the response arrives.
                sword = getStringByEditText(R.id.et_search);
                restartToGetFristPage();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    public void updateOfPage(int page){
        // Each page is requested for the cart line's itemKey, filtered by the current search word.
        apii.get_GWC_zhuhe_goodsItemList(activity,page, cartItem.itemKey, sword,
                new XResponseListener2<Response_get_gwc_zhuhe_goodsItemList>() {
                    @Override
                    public void succeed(Response_get_gwc_zhuhe_goodsItemList response, Map<String, String> headerMap) {
                        setSwipeRefreshLayoutIsRefreshing(false);
                        isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headerMap, "invQty");
                        Bean_Data_zhuhe_selectItem data = response.data;
                        // A response without data or without a page object leaves the list
                        // unchanged, but the refresh spinner is already stopped.
                        if(data == null)return;
                        Bean_ItemsPage_shopcart_zenping_or_huangou shopCartItemProducts = data.shopCartItemProducts;
                        if(shopCartItemProducts == null)return;
                        // The page number and page count come from the server; a page number of 0
                        // or 1 counts as the first page and clears the list, while any other page
                        // appends.
                        PageIndex = shopCartItemProducts.number;
                        PageCount = shopCartItemProducts.totalPages;
                        if (PageIndex == 0 || PageIndex == 1)list.clear();
                        if (shopCartItemProducts.content != null) {
                            for (Bean_DataLine_SearchGood2 item : shopCartItemProducts.content) {
                                // A row with no chosen unit falls back to its base unit, or to ""
                                // when that is null too, so itemUnit is never null in the match
                                // below.
                                if(TextUtils.isEmpty(item.itemUnit))item.itemUnit = item.unit == null ? "" : item.unit;
                                List<Bean_UnitList_searchGood> unitList = item.unitList;
                                // The rate is looked up only when the row has more than one unit,
                                // by a name match that ignores case; without a match the rate
                                // keeps its server value.
                                if(unitList != null && unitList.size() > 1){
                                    for(Bean_UnitList_searchGood unit:unitList){
                                        if(item.itemUnit.equalsIgnoreCase(unit.unitName)){
                                            item.userSelectUnitRate = unit.unitRate;
                                            break;
                                        }
                                    }
                                }
                                // A rate still at 0 is taken to be 1.0, so a single-unit row
                                // counts one to one.
                                if(item.userSelectUnitRate == 0.0)item.userSelectUnitRate = 1.0d;
                                // A row equal to a selected item takes that item's quantity, codes
                                // and batch list, so goods chosen earlier or already on the cart
                                // line show their counts again after paging or searching.
                                for (Bean_DataLine_SearchGood2 selectItem : selectItems) {
                                    if (item.equals(selectItem)) {
                                        item.itemQuantity = selectItem.itemQuantity;
                                        item.uniqueCodeSet = selectItem.uniqueCodeSet;
                                        item.barcodeList = selectItem.barcodeList;
                                        item.batchList = selectItem.batchList;
                                        if (item.batchList != null) {
                                            for (BeanPdaPici pici : item.batchList) {
                                                // Batches in the selection hold the amount in
                                                // quantity when they are seeded from the cart line,
                                                // so it is copied into userSelectQuantity, the field
                                                // the batch screen and the total in onActivityResult
                                                // read.
                                                pici.userSelectQuantity = pici.quantity;
                                            }
                                        }
                                        break;
                                    }
                                }
                                list.add(item);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void failed(String errorCode, String errorMsg) {
                        // On failure the list keeps its previous rows and only the server message
                        // is shown.
                        setSwipeRefreshLayoutIsRefreshing(false);
                        toast(errorMsg);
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

    /**
     * Row last tapped; the unit popup and every onActivityResult branch write to this object, so
     * it must be set before any of them runs.
     */
    Bean_DataLine_SearchGood2 currentItem;
    private void getItemPiciInfo() {//获取item批次信息
        // Makes sure the batch list exists before currentItem is serialized to JSON for the batch
        // screen, whose result returns under RequestCode_ITEM_PICI_INFO1.
        if (currentItem.batchList == null)
            currentItem.batchList = new ArrayList<>();
        api.startActivityForResultSerializable(this.activity, ItemEditPiciActivity.class, RequestCode_ITEM_PICI_INFO1,
                tag, null, null, XJsonUtils.obj2String(currentItem), null);
    }
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The four ids listed get their own click handling and reach onItemClick with the tapped
        // view, so the switch can tell them apart.
        return new X1Adapter_RecyclerView_addHeaderFooter(list,
                R.layout.d_listview_item_shopcart_select_gift_or_hg,
                new int[]{R.id.iv_del, R.id.tv_count, R.id.iv_add, R.id.tv_select_unit},
                null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int pos) {
                // currentItem is set first because the unit popup and the result handlers read it
                // later.
                currentItem = list.get(pos);
                List<Bean_UnitList_searchGood> unitList = currentItem.unitList;

                switch (v.getId()){
                    case R.id.iv_del:
                        // Batch tracking is checked before unique codes; for such items all three
                        // quantity controls open an editor instead of changing the count by one.
                        if (SelectShopCartZhuheItemAddtoActivity.this.apii.isPici(tag, currentItem, isCangkuEnablePici)) {//启用批次
                            getItemPiciInfo();
                            return;
                        }
                        if (SelectShopCartZhuheItemAddtoActivity.this.apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {//启用唯一码
                            startActivityForResult(AddUniqueCodeActivity.createIntent(SelectShopCartZhuheItemAddtoActivity.this.activity, tag, currentItem,
                                            XJsonUtils.obj2String(currentItem.barcodeList), -1),
                                    RequestCode_ADD_UNIQUECODE);
                            return;
                        }
                        // Quantities above 1 drop by one; a fraction such as 0.5 drops to 0, which
                        // saveChangeCount then takes out of the selection; at 0 nothing is saved.
                        if (currentItem.itemQuantity > 1) {
                            currentItem.itemQuantity = XNumberUtils.sub(currentItem.itemQuantity, 1);
                        } else if (currentItem.itemQuantity > 0) {
                            currentItem.itemQuantity = 0;
                        } else {
                            break;
                        }
                        saveChangeCount(currentItem);
                        break;
                    case R.id.tv_count:
                        if (SelectShopCartZhuheItemAddtoActivity.this.apii.isPici(tag, currentItem, isCangkuEnablePici)) {//启用批次
                            getItemPiciInfo();
                            return;
                        }
                        if (SelectShopCartZhuheItemAddtoActivity.this.apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {//启用唯一码
                            startActivityForResult(AddUniqueCodeActivity.createIntent(SelectShopCartZhuheItemAddtoActivity.this.activity, tag, currentItem,
                                            XJsonUtils.obj2String(currentItem.barcodeList), -1),
                                    RequestCode_ADD_UNIQUECODE);
                            return;
                        }
                        // Opens the count editor with the current quantity; the new value returns
                        // under RequestCode_CHANGE_COUNT.
                        api.startActivityForResultSerializableWithAnim(SelectShopCartZhuheItemAddtoActivity.this.activity, ChangeCountActivity.class, RequestCode_CHANGE_COUNT, android.R.anim.fade_in, android.R.anim.fade_out, "下单收银", currentItem.itemQuantity, -1);
                        break;
                    case R.id.iv_add:
                        if (SelectShopCartZhuheItemAddtoActivity.this.apii.isPici(tag, currentItem, isCangkuEnablePici)) {//启用批次
                            getItemPiciInfo();
                            return;
                        }
                        if (SelectShopCartZhuheItemAddtoActivity.this.apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {//启用唯一码
                            startActivityForResult(AddUniqueCodeActivity.createIntent(SelectShopCartZhuheItemAddtoActivity.this.activity, tag, currentItem,
                                            XJsonUtils.obj2String(currentItem.barcodeList), -1),
                                    RequestCode_ADD_UNIQUECODE);
                            return;
                        }
                        // One is added only while the quantity is below 99999, so 99998.5 becomes
                        // 99999.5 and 99999 stays as it is.
                        if (currentItem.itemQuantity < 99999) {
                            currentItem.itemQuantity = XNumberUtils.add(currentItem.itemQuantity, 1);
                            saveChangeCount(currentItem);
                        }
                        break;
                    case R.id.tv_select_unit:
                        // This control is visible only when unitList has more than one entry, so
                        // the list copied here is not null.
                        listUnit.clear();
                        listUnit.addAll(unitList);
                        adapterUnit.notifyDataSetChanged();
                        popUnit.showAsDropDown(v);
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View v, int pos) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int pos) {
                Bean_DataLine_SearchGood2 item = list.get(pos);

                // The default square image is used both while loading and on failure.
                XGlideUtils.loadImage(activity, item.headImage,
                        x1BaseViewHolder.getImageView(R.id.iv_headImg),
                        R.mipmap.defualt_square, R.mipmap.defualt_square);

                //商品名称[销售条码SKUBarcode]
                XTagsTextView tv_name = (XTagsTextView) x1BaseViewHolder.getItemView(R.id.tv_name);
                // The sales barcode is appended in square brackets only when present, for example
                // "Tea[6901]".
                tv_name.setText(item.itemName + (TextUtils.isEmpty(item.skuBarcode) ? "" : "[" + item.skuBarcode + "]"));

                //规格信息
                x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                //库存量
                x1BaseViewHolder.setVisibility(R.id.ll_inq, View.VISIBLE);
                if (isHasInvQtyKey) {
                    x1BaseViewHolder.setTextView(R.id.tv_inq, "***");
                } else {
                    // Shows the stock value from the row only when the response had no "invQty"
                    // header.
                    x1BaseViewHolder.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(item.invQty));
                }

                //售价 dealUnitPrice/unit
                x1BaseViewHolder.setTextView(R.id.tv_price, "¥" + XNumberUtils.formatDouble(2, item.dealUnitPrice) + "/" + item.unit);
                //数量
                x1BaseViewHolder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.itemQuantity));
                // Both unit views get the same text; the check below decides which one is visible.
                x1BaseViewHolder.setTextView(R.id.tv_unit, item.itemUnit);
                x1BaseViewHolder.setTextView(R.id.tv_select_unit, item.itemUnit);

                //多单位时显示单位选择
                List<Bean_UnitList_searchGood> unitList = item.unitList;
                // With at most one unit a plain label is shown; otherwise the clickable view that
                // opens the unit popup is shown.
                if(unitList == null || unitList.size() <= 1){
                    x1BaseViewHolder.setVisibility(R.id.tv_unit, View.VISIBLE);
                    x1BaseViewHolder.setVisibility(R.id.tv_select_unit, View.GONE);
                }else{
                    x1BaseViewHolder.setVisibility(R.id.tv_unit, View.GONE);
                    x1BaseViewHolder.setVisibility(R.id.tv_select_unit, View.VISIBLE);
                }
            }
        });
    }

    //保存修改的数量-------------------------------------------------------------------------
    private void saveChangeCount(Bean_DataLine_SearchGood2 item) {
        // Finds the selected entry equal to the row and copies quantity, codes, batches, unit and
        // rate onto it, removing it when the quantity is 0 or less; a row with no entry is added
        // itself when its quantity is not 0.
        boolean hasItem = false;
        ListIterator<Bean_DataLine_SearchGood2> iterator = selectItems.listIterator();
        while (iterator.hasNext()) {
            Bean_DataLine_SearchGood2 saveItem = iterator.next();
            if (saveItem.equals(item)) {
                hasItem = true;

                saveItem.itemQuantity = item.itemQuantity;
                saveItem.uniqueCodeSet = item.uniqueCodeSet;
                saveItem.barcodeList = item.barcodeList;
                saveItem.batchList = item.batchList;

                saveItem.itemUnit = item.itemUnit;
                saveItem.userSelectUnitRate = item.userSelectUnitRate;

                // For example, reducing a selected item from 1 to 0 copies 0 onto its entry and
                // then removes the entry from the selection.
                if (saveItem.itemQuantity <= 0) {
                    iterator.remove();
                }
                break;
            }
        }

        if (!hasItem && item.itemQuantity != 0) {
            selectItems.add(item);
        }

        // Every change redraws the rows and recomputes the footer total.
        adapter.notifyDataSetChanged();
        uitotalSelect();
    }

    private void submit() {
        // With nothing selected the screen closes without any server call.
        if (selectItems.size() == 0) {
            finish();
            return;
        }
        showLoad();
        List<Bean_ProductList_zhuhe_cuxiao_item> productList = new ArrayList<>();
        // Each selected item becomes one entry carrying its spec id, unit, quantity, unique codes
        // and batch list.
        for (Bean_DataLine_SearchGood2 item : selectItems) {
            Bean_ProductList_zhuhe_cuxiao_item iitem = new Bean_ProductList_zhuhe_cuxiao_item();
            iitem.specId = item.specId;
            iitem.itemUnit = item.itemUnit;
            iitem.quantity = item.itemQuantity;
            iitem.uniqueCodeSet = item.uniqueCodeSet;
            iitem.barcodeList = item.barcodeList;
            iitem.batchList = item.batchList;
            if (iitem.batchList != null) {
                // Copies the batch amounts the user chose into quantity; the batch objects are the
                // ones held by the selection, so they change as well.
                for (BeanPdaPici pici : iitem.batchList) {
                    pici.quantity = pici.userSelectQuantity;
                }
            }

            productList.add(iitem);
        }

        // The whole selection is posted for the cart line's itemKey; the loading indicator is
        // hidden on both outcomes.
        apii.select_GWC_zhuhe_chuxiaoItem(activity, cartItem.itemKey, productList, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> headerMap) {
                hideLoad();
                // The action is the app name plus version code plus the shared constant, so
                // receivers registered under the same string learn that the cart changed before
                // this screen closes.
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_shopcart_newApi);
                finish();
            }
            @Override
            public void failed(String errorCode, String errorMsg) {
                hideLoad();
                toast(errorMsg);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No views are wired through the base class this way; the clicks this screen needs are set
        // up in initializeView and the adapters.
        return new int[0];
    }

    /**
     * Request codes that tell apart, in onActivityResult, which child screen has returned.
     */
    public static final int RequestCode_CHANGE_COUNT = 555;
    public static final int RequestCode_ADD_UNIQUECODE = 123;
    public static final int RequestCode_ITEM_PICI_INFO1 = 822;
    /**
     * 修改数量、扫描唯一码、编辑批次返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave the current item untouched.
        if (resultCode != RESULT_OK) return;

        switch (requestCode){
            case RequestCode_CHANGE_COUNT:
                // A missing extra gives 0, which removes the item from the selection.
                double count = data.getDoubleExtra("0", 0);
                currentItem.itemQuantity = count;
                saveChangeCount(currentItem);
                break;
            case RequestCode_ADD_UNIQUECODE:
                String jsonList = data.getStringExtra("0");
                // The unique codes returned become both the barcode list and the quantity, so
                // three scanned codes give a quantity of 3.
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> barcodes = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList)
                    barcodes.add(iitem.barcode);

                currentItem.itemQuantity = barcodes.size();
                currentItem.uniqueCodeSet = barcodes;
                currentItem.barcodeList = unicodeList;

                saveChangeCount(currentItem);
                break;
            case RequestCode_ITEM_PICI_INFO1:
                String json_piciList = data.getStringExtra("0");
                List<BeanPdaPici> userPiciList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                // The quantity becomes the sum of the batch amounts chosen, for example 2 and 1.5
                // give 3.5, and the returned batch list replaces the row's list.
                double totalPiciCount = 0;
                for (BeanPdaPici pici : userPiciList)
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                currentItem.itemQuantity = totalPiciCount;
                currentItem.batchList = userPiciList;
                saveChangeCount(currentItem);
                break;
        }
    }
}
