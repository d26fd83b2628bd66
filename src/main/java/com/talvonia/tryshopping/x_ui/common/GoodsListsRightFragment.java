/*
 * Shows one category of goods as a paged, searchable list for placing an order, and turns taps on
 * a row into shopping-cart adds or decrements. The tap handler picks a path by the kind of item:
 * spec items and multi-unit items open their own add screens, BOM items go through getBomItems,
 * batch or unique-code items first fetch what the cart already holds and open an editor, labelled
 * items open the tag screen, and plain items add or remove one unit directly. The editors reply by
 * broadcast, and myBroadcastReceiver turns each reply into addGWC_item (row has no itemKey yet) or
 * changeGWC (row already in the cart). currentItem is the shared state that ties a tap to the
 * later reply. Every successful cart change broadcasts ORDER_PLACE and reloads page one. The
 * item-specific actions are prefixed with itemTypeCode, so only the fragment showing the same
 * category reacts to them.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.response.place.PlaceOrderGoodsResponse;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.x_ui.base.XBasePageListFragment;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.x_ui.shopcart.AddGoodsItemRightListViewItem_xdsy_0_Activity;
import com.talvonia.tryshopping.x_ui.shopcart.AddGoodsItemRightListViewItem_xdsy_1_Activity;
import com.talvonia.tryshopping.x_ui.shopcart.Tags2Activity;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_itemUniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_item_gwc_pici;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_change_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_itemPici;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_itemUniqueCodeSet;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Bean_DataLine_tags;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.tags.Bean_Labels;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order_pandian.Response_pandian_bom_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_shopcartItem;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsListsRightFragment extends XBasePageListFragment{
    /**
     * Default used when the arguments set by newInstance carry no placeType.
     */
    private String placeType="TAG_Add_New_XiaDan_XiaoShou";
    boolean isCangkuEnablePici;//仓库是否开批次
    boolean isCangkuEnableUniqueCode;//仓库是否支持唯一码
    @Override
    public void initializeView() {
        setXTitleBar_Hide();
        // whsId is only stored here. The two warehouse flags decide, through apii.isPici and
        // apii.isWeiyima, whether a tapped row takes the batch path or the unique-code path.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        // Precondition: the fragment must be built by newInstance, because the arguments are used
        // without a null check.
        Bundle b = getArguments();
        // getString with a default keeps the field's initial value when the arguments carry no
        // placeType.
        placeType = b.getString("placeType", placeType);

        L.sdk("----placeType="+placeType);
        itemTypeCode = b.getString("itemTypeCode");
        // itemTypeCode must be set before registerBroadcastReceiver runs further down, because
        // three of the action names are built from it.
        PreferenceUtil.setString("itemTypeCode",itemTypeCode);

        View searchbar = api.getView(getActivity(),R.layout.c_listview_searchbar);
        iv_query = (ImageView)searchbar.findViewById(R.id.iv_query);
        iv_query.setOnClickListener(this);
        iv_clear = (ImageView)searchbar.findViewById(R.id.iv_clear);
        iv_clear.setOnClickListener(this);
        et_Search = (EditText)searchbar.findViewById(R.id.et_Search);
        // Any editor action, not only the search key, runs the same query as the search icon.
        // Returning true consumes the event.
        et_Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                iv_query.performClick();
                return true;
            }
        });
        et_Search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // A blank box sets keywork to null rather than an empty string, so goodsList then
                // searches without a keyword. Typing alone never reloads the list; only iv_query
                // does.
                keywork = s.toString().trim();//关键词：条码、名称、助记码
                if(TextUtils.isEmpty(keywork)){
                    keywork = null;
                    iv_clear.setVisibility(View.GONE);
                }else{
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });
        layout_topbar.addView(searchbar);

        refreshReceiver = new RefreshReceiver();
        // This local receiver only reloads the first page. It is released in onDestroy.
        IntentFilter filter = new IntentFilter(ReceiverConstant.ORDER_PLACE_SUB);
        AppBridge.registerLocalReceiver(refreshReceiver, filter);

        registerBroadcastReceiver();

        // Left padding of 10dp and bottom padding of 48dp, converted to pixels by
        // DisplayUtil.dip2px.
        recyclerview.setPadding(DisplayUtil.dip2px(10),0,0, DisplayUtil.dip2px(48));
    }

    @Override
    public void updateOfPage(int PageIndex) {
        // Called by the base class with the page to load. The order type comes from getOrderType,
        // and the filter type comes from the placeType read in initializeView.
        apii.goodsList(getActivity(), PageIndex, itemTypeCode,getOrderType(), apii.getSearchFilterType(placeType),keywork, new XResponseListener2<PlaceOrderGoodsResponse>() {
            @Override
            public void succeed(PlaceOrderGoodsResponse response, Map<String, String> headerMap) {
                setSwipeRefreshLayoutIsRefreshing(false);
                // When the response header has an invQty key, viewHolder masks the stock column as
                // "***" instead of showing the number.
                isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headerMap,"invQty");

                // The server's page index and page count replace the base-class paging state. Page
                // 1 clears the list, so a refresh replaces the rows while later pages append to
                // them.
                GoodsListsRightFragment.this.PageIndex = response.PageIndex;
                GoodsListsRightFragment.this.PageCount = response.PageCount;
                if(GoodsListsRightFragment.this.PageIndex ==1)list.clear();
                List<Bean_DataLine_SearchGood2> DataLine = response.DataLine;
                // A null DataLine adds nothing, but on page 1 the list has already been cleared
                // and will show empty.
                if(DataLine!=null)list.addAll(DataLine);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String result_code, String alert) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(alert);
            }
        });
    }
    @Override
    public int getRecyclerViewDividerHeight() {return 1;}
    @Override
    public String getRecyclerViewDividerColor() {return null;}

    /**
     * Resolves the components of the BOM item in currentItem. A row already in the cart (itemKey
     * set) is read back from the cart; a new row loads its detail by bomId. If any component takes
     * the batch or unique-code path, BomItemsActivity is opened with currentItem serialized, and
     * its answer comes back as the bom_items broadcast. Otherwise editTag "-" removes one unit and
     * "+" adds one unit directly.
     */
    private void getBomItems(final String editTag){
        showLoad();
        if(!TextUtils.isEmpty(currentItem.itemKey)){
            apii.get_GWC_item(getActivity(), currentItem.itemKey, new XResponseListener2<Response_shopcartItem>() {
                @Override
                public void succeed(Response_shopcartItem response, Map<String, String> headerMap) {
                    hideLoad();
                    if(response.data!=null) {
                        List<Bean_DataLine_SearchGood2> productSet = response.data.productSet;
                        if (productSet != null) {
                            for (Bean_DataLine_SearchGood2 iiitem : productSet) {
                                // Matching relies on the bean's equals. The loop does not stop at
                                // the first match, so every matching product in productSet is
                                // handled.
                                if (iiitem.equals(currentItem)) {
                                    final List<Bean_DataLine_SearchGood2> bomItems = iiitem.userBomItemList;
                                    if (bomItems == null || bomItems.size() == 0) {
                                        toast("bom商品明细为空.");
                                        // An empty component list only shows a toast and moves on
                                        // to the next product.
                                        continue;
                                    }
                                    // The scan stops at the first component that needs batches or
                                    // unique codes. isPici is checked before isWeiyima.
                                    boolean isHasUP = false;//是否有批次或唯一码
                                    for (Bean_DataLine_SearchGood2 iitem : bomItems) {
                                        if (apii.isPici(placeType, iitem, isCangkuEnablePici)) {
                                            isHasUP = true;
                                            break;
                                        } else if (apii.isWeiyima(placeType, iitem, isCangkuEnableUniqueCode)) {
                                            isHasUP = true;
                                            break;
                                        }
                                    }
                                    if (isHasUP) {
                                        // Storing the components on currentItem puts them into the
                                        // JSON passed to the next screen. addGWC_item and
                                        // changeGWC also read userBomItemList from it later.
                                        currentItem.userBomItemList = bomItems;
                                        api.startActivitySerializable(getActivity(), BomItemsActivity.class, false, placeType, "GoodsListsRightFragment", itemTypeCode, XJsonUtils.obj2String(currentItem), null);
                                    } else {//都没有
                                        // The tag is compared case-insensitively. Any tag other
                                        // than "-" or "+" does nothing.
                                        if ("-".equalsIgnoreCase(editTag)) {
                                            del(currentItem, true);
                                        } else if ("+".equalsIgnoreCase(editTag)) {
                                            add(currentItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void failed(String result_code, String alert) {
                    hideLoad();
                    toast(alert);
                }
            });

        }else {
            // With no itemKey the item is not in the cart yet, so the components come from the BOM
            // detail lookup by bomId.
            apii.bomDetail(getActivity(), currentItem.bomId, null, new XResponseListener2<Response_pandian_bom_detail>() {
                @Override
                public void succeed(Response_pandian_bom_detail response, Map<String, String> headerMap) {
                    hideLoad();
                    final List<Bean_DataLine_SearchGood2> bomItems = response.DataLine;
                    if (bomItems == null || bomItems.size() == 0) {
                        toast("bom商品明细为空.");
                        return;
                    }
                    boolean isHasUP = false;//是否有批次或唯一码
                    for (Bean_DataLine_SearchGood2 iitem : bomItems) {
                        if (apii.isPici(placeType, iitem, isCangkuEnablePici)) {
                            isHasUP = true;
                            break;
                        } else if (apii.isWeiyima(placeType, iitem, isCangkuEnableUniqueCode)) {
                            isHasUP = true;
                            break;
                        }
                    }
                    if (isHasUP) {
                        currentItem.userBomItemList = bomItems;
                        api.startActivitySerializable(getActivity(), BomItemsActivity.class, false, placeType, "GoodsListsRightFragment", itemTypeCode,XJsonUtils.obj2String(currentItem), null);
                    } else {//都没有
                        // Same decision as the cart branch above, applied to the detail response.
                        if ("-".equalsIgnoreCase(editTag)) {
                            del(currentItem, true);
                        } else if ("+".equalsIgnoreCase(editTag)) {
                            add(currentItem);
                        }
                    }
                }

                @Override
                public void failed(String result_code, String alert) {
                    hideLoad();
                    toast(alert);
                }
            });
        }
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Rows use place_order_sub_item. iv_delItem is registered as a clickable child, so
        // onItemClick receives either the row or the minus button as v.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.place_order_sub_item, new int[]{R.id.iv_delItem}, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, int index) {
                // currentItem is set on every tap before branching, so the network callbacks and
                // the broadcast replies that follow act on this row.
                currentItem = list.get(index);

                L.sdk("-----下单收银="+apii.getCurrentShouYinOrderType());
                L.sdk("-----placeType="+placeType);
                // A tap anywhere except the minus button is an add.
                if(v.getId()!=R.id.iv_delItem){
                    // specType 1 and 2 open the spec add screen unless the item is off the shelf.
                    // Any other non-zero specType does nothing.
                    if(currentItem.specType!=0){//规格商品
                        if(currentItem.specType==1||currentItem.specType==2) {//多规格|多规格含多sku
                            if(currentItem.isShelves==0)return;//虽然同上架商品放在一起会会显示下架商品，但是并不能添加商品。
                            api.startActivitySerializableWithAnim(getActivity(), AddGoodsItemRightListViewItem_xdsy_1_Activity.class, false,android.R.anim.fade_in,android.R.anim.fade_out, placeType, XJsonUtils.obj2String(currentItem));
                        }
                        return;
                    }
                    //----BOM商品--
                    if(apii.isBom_Guding(placeType,currentItem)){//获取bom商品明细。
                        getBomItems("+");
                        return;
                    }
                    //---单规格商品--
                    if(apii.isPici(placeType,currentItem,isCangkuEnablePici)){//购物车开批次商品
                        //==from 单规格商品==购物车商品！！！
                        if(currentItem.isShelves==0)return;//虽然同上架商品放在一起会会显示下架商品，但是并不能添加商品。
                        getPiciOfGoodInGWCAndToEditPiciActivity();
                    }else if(apii.isWeiyima(placeType, currentItem, isCangkuEnableUniqueCode)){//购物车开唯一码商品
                        //==from 单规格商品==购物车商品！！！
                        if(currentItem.isShelves==0)return;//虽然同上架商品放在一起会会显示下架商品，但是并不能添加商品。
                        getUuidsOfGoodInGWC(currentItem);
                    }else {//普通商品
                        // Labelled items open Tags2Activity with itemId and dealPrice, and the
                        // choice returns as the GoodItemTag_GoodsList broadcast. Items with more
                        // than one unit open the unit picker. Everything else adds one unit, and
                        // add itself ignores off-shelf rows.
                        if(currentItem.hasLabel==1){//有商品标签
                            if(currentItem.isShelves==0)return;//虽然同上架商品放在一起会会显示下架商品，但是并不能添加商品。
                            api.startActivitySerializable(getActivity(), Tags2Activity.class, false, "goodsListsRight",currentItem.itemId, currentItem.dealPrice);
                        }else if(currentItem.unitList!=null && currentItem.unitList.size()>1){//多单位
                            api.startActivitySerializableWithAnim(getActivity(), AddGoodsItemRightListViewItem_xdsy_0_Activity.class, false, android.R.anim.fade_in,android.R.anim.fade_out, placeType, XJsonUtils.obj2String(currentItem));
                        }else {
                            add(currentItem);
                        }
                    }
                }else {
                    // On a spec item the minus button opens the same spec screen instead of
                    // decrementing.
                    if(currentItem.specType!=0){//规格商品
                        api.startActivitySerializableWithAnim(getActivity(), AddGoodsItemRightListViewItem_xdsy_1_Activity.class, false,android.R.anim.fade_in,android.R.anim.fade_out, placeType, XJsonUtils.obj2String(currentItem));
                    }else {//单规格商品
                        //----BOM商品--
                        if(apii.isBom_Guding(placeType,currentItem)){//获取bom商品明细。
                            // BOM removals also go through getBomItems, with "-" so that a BOM
                            // with no batch or unique-code components is decremented directly.
                            getBomItems("-");
                            return;
                        }
                        //---单规格商品--
                        if(apii.isPici(placeType,currentItem,isCangkuEnablePici)){//购物车开批次商品
                            //==from 单规格商品==购物车商品！！！
                            getPiciOfGoodInGWCAndToEditPiciActivity();
                            // These returns skip the redraw and broadcast below; the editor
                            // screens reply later through myBroadcastReceiver.
                            return;
                        }else if(apii.isWeiyima(placeType, currentItem, isCangkuEnableUniqueCode)){//购物车开唯一码商品
                            //==from 单规格商品==购物车商品！！！
                            getUuidsOfGoodInGWC(currentItem);
                            return;
                        }else {//普通商品
                            del(currentItem, true);
                        }
                    }
                    // The redraw and the ORDER_PLACE broadcast happen at once, before the
                    // changeGWC call started by del has answered. changeGWC broadcasts ORDER_PLACE
                    // again when it succeeds.
                    adapter.notifyDataSetChanged();
                    AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE));
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View v, int index) {}
            @Override
            public void viewHolder(X1BaseViewHolder holder, int index) {
                Bean_DataLine_SearchGood2 item = list.get(index);
                String unit = item.unit;
                XGlideUtils.loadImage(getActivity(), item.imageUrlFull,holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                holder.setTextView(R.id.tv_gName, item.itemName);
                // Single-spec rows show dealPrice; spec rows show minPrice alone when it equals
                // maxPrice, otherwise a range. Example: minPrice 5.0, maxPrice 8.0 and unit "box"
                // give "5.0~8.0/box". The "/unit" suffix is added only when unit is non-empty.
                if(item.specType==0)
                    holder.setTextView(R.id.tv_price_s, "" + item.dealPrice + (!TextUtils.isEmpty(unit) ? "/"+unit : ""));
                else
                    holder.setTextView(R.id.tv_price_s, "" + (item.minPrice==item.maxPrice? item.minPrice+"" : item.minPrice+"~"+item.maxPrice) + (!TextUtils.isEmpty(unit) ? "/"+unit : ""));
                if(isHasInvQtyKey) holder.setTextView(R.id.tv_saleQ, "***");
                else holder.setTextView(R.id.tv_saleQ, XNumberUtils.formatDoubleX(item.invQty));

                // newShopCartUnitQty is the quantity already in the cart. At 0 the minus button,
                // the overlay and the count are hidden; otherwise they are shown.
                double orderSpecCount = item.newShopCartUnitQty;
                if(orderSpecCount==0){
                    holder.setVisibility(R.id.iv_delItem, View.GONE);
                    holder.setVisibility(R.id.rl_tran, View.GONE);
                    holder.setVisibility(R.id.tv_tcount, View.GONE);
                }else {
                    holder.setVisibility(R.id.iv_delItem, View.VISIBLE);
                    holder.setVisibility(R.id.rl_tran, View.VISIBLE);
                    holder.setVisibility(R.id.tv_tcount, View.VISIBLE);
                }
                //有标签的商品不显示-号，有多个单位的不显示-号
                if(item.hasLabel==1){
                    holder.setVisibility(R.id.iv_delItem, View.GONE);
                }
                List<Bean_UnitList_searchGood> unitList = item.unitList;
                if(unitList!=null&& unitList.size()>1){
                    holder.setVisibility(R.id.iv_delItem, View.GONE);
                }
                holder.setTextView(R.id.tv_tcount, XNumberUtils.formatDoubleX(orderSpecCount));
                // Both branches set every colour because holders are recycled. A row reused after
                // showing an off-shelf item must get its normal colours back.
                if(item.isShelves==0){
                    holder.setVisibility(R.id.iv_xiajia,View.VISIBLE);
                    holder.getTextView(R.id.tv_gName).setTextColor(Color.parseColor("#cccccc"));
                    holder.getTextView(R.id.tv_price_s).setTextColor(Color.parseColor("#cccccc"));
                    holder.getTextView(R.id.tv_saleQ).setTextColor(Color.parseColor("#cccccc"));
                    holder.getTextView(R.id.tv_price_c).setTextColor(Color.parseColor("#cccccc"));
                    holder.getTextView(R.id.tv_price_s1).setTextColor(Color.parseColor("#cccccc"));
                    holder.getTextView(R.id.tv_saleQ1).setTextColor(Color.parseColor("#cccccc"));
                }else {
                    holder.setVisibility(R.id.iv_xiajia,View.GONE);
                    holder.getTextView(R.id.tv_gName).setTextColor(Color.parseColor("#333333"));
                    holder.getTextView(R.id.tv_price_s).setTextColor(Color.parseColor("#666666"));
                    holder.getTextView(R.id.tv_saleQ).setTextColor(Color.parseColor("#666666"));
                    holder.getTextView(R.id.tv_price_c).setTextColor(Color.parseColor("#666666"));
                    holder.getTextView(R.id.tv_price_s1).setTextColor(Color.parseColor("#999999"));
                    holder.getTextView(R.id.tv_saleQ1).setTextColor(Color.parseColor("#999999"));
                }
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {return new int[0];}
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A query restarts paging from page one with the current keywork.
            case R.id.iv_query: restartToGetFristPage();break;
            // Clearing the text lets the TextWatcher reset keywork to null, but the list only
            // reloads on the next query.
            case R.id.iv_clear:et_Search.setText("");break;
        }
    }

    private RefreshReceiver refreshReceiver;
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            restartToGetFristPage();
        }
    }
    @Override
    public void onDestroy() {
        // Both receivers are released before the base class tears down: myBroadcastReceiver
        // through api and refreshReceiver through AppBridge.
        unregisterReceiver();
        AppBridge.unregisterLocalReceiver(refreshReceiver);
        super.onDestroy();
    }
    /**
     * Both values go into the arguments and are read back in initializeView.
     */
    public static GoodsListsRightFragment newInstance(String itemTypeCode,String placeType) {
        Bundle args = new Bundle();
        args.putString("itemTypeCode", itemTypeCode);//left_item.itemTypeCode
        args.putString("placeType", placeType);
        GoodsListsRightFragment fragment = new GoodsListsRightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //ui
    EditText et_Search;
    ImageView iv_query;
    ImageView iv_clear;

    //data
    String keywork;//商品搜索关键词
    boolean isHasInvQtyKey;
    String whsId;//仓库id
    private String itemTypeCode;
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    public Bean_DataLine_SearchGood2 currentItem;//点击列表商品


    public String getOrderType() {
        // "purchase" is matched case-insensitively and loads every item with "all". Any other or
        // empty placeType, including the default "TAG_Add_New_XiaDan_XiaoShou", gives "saleItem".
        if(StringUtil.isNotEmpty(placeType) && placeType.equalsIgnoreCase("purchase")){//带出所有商品
            return "all";
        }else {
            return "saleItem";
        }
    }



    private void add(Bean_DataLine_SearchGood2 goodsBean){
        // Adds exactly one unit with no codes, labels or batches. An off-shelf item is ignored
        // without any message.
        if(goodsBean.isShelves==0)return;//虽然同上架商品放在一起会会显示下架商品，但是并不能添加商品。
        addGWC_item(goodsBean, 1D, null,null,null,null);
    }
    /**
     * Sends the new absolute quantity, not a delta. The current cart quantity minus one is clamped
     * at zero: 2.5 becomes 1.5, and 0.5 becomes 0.
     */
    private void del(Bean_DataLine_SearchGood2 goodsBean,boolean isSingle){
        double newShopCartUnitQty = goodsBean.newShopCartUnitQty;
        double num = XNumberUtils.sub(newShopCartUnitQty,1D);
        if(num<0)num=0;
        changeGWC(goodsBean, num, null,null,null);
    }

    /**
     * Adds quantity of goodsBean as a new cart line. For a BOM item, the caller's barcodeList and
     * batchList are replaced with lists gathered from userBomItemList, so that list must be
     * non-null for BOM items. getBomItems or the bom_items broadcast sets it.
     */
    private void addGWC_item(final Bean_DataLine_SearchGood2 goodsBean, final double quantity, final List<String> uniqueCodeSet,
                             List<Bean_Items_detail_uniqueCode> barcodeList,final List<String> labelSet, List<BeanPdaPici> batchList) {//barcodeList,batchList,bom商品明细
        //开启唯一码批次时传
        showLoad(false);
        if(apii.isBom_Guding(placeType,goodsBean)){//bom商品
            barcodeList=new ArrayList<>();
            batchList=new ArrayList<>();
            List<Bean_DataLine_SearchGood2> userBomItemList = goodsBean.userBomItemList;
            // Each component contributes either its codes or its batches, stamped with its own
            // specId so the cart can tell which component they belong to. The unique-code check
            // wins when both apply, and the chosen list on the component must be non-null.
            for(Bean_DataLine_SearchGood2 iitem:userBomItemList){
                if(apii.isWeiyima(placeType,iitem,isCangkuEnableUniqueCode)) {
                    for(Bean_Items_detail_uniqueCode uuid: iitem.barcodeList){
                        uuid.specId=iitem.specId;
                    }
                    barcodeList.addAll(iitem.barcodeList);
                }else if (apii.isPici(placeType,iitem,isCangkuEnablePici)){
                    for(BeanPdaPici pici: iitem.batchList){
                        pici.specId=iitem.specId;
                    }
                    batchList.addAll(iitem.batchList);
                }
            }
        }

        apii.addGWC_item(getActivity(), goodsBean.specId,quantity,goodsBean.itemUnit,labelSet , uniqueCodeSet, barcodeList, batchList,new XResponseListener2<Response_add_gwc>() {
            @Override
            public void succeed(Response_add_gwc response, Map<String, String> headerMap) {
                hideLoad();
                AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE));
                // The low-stock toast needs three conditions: quantity above invQty, isStock equal
                // to 1, and the current order type "Retail". Example: quantity 3 with invQty 2
                // warns, but the add has already succeeded.
                if(quantity>goodsBean.invQty && 1==goodsBean.isStock && "Retail".equalsIgnoreCase(apii.getCurrentShouYinOrderType()))toast("当前商品库存不足");
                // Reloading page one refreshes newShopCartUnitQty, so the counts and minus buttons
                // match the cart.
                restartToGetFristPage();
            }
            @Override
            public void failed(String result_code, String alert) {
                hideLoad();
                toast(alert);
            }
        });
    }
    /**
     * Sets the cart line named by goodsBean.itemKey to the absolute quantity, gathering BOM codes
     * and batches the same way addGWC_item does.
     */
    private void changeGWC(final Bean_DataLine_SearchGood2 goodsBean,final  double quantity,
                           final List<String> uniqueCodeSet ,List<Bean_Items_detail_uniqueCode> barcodeList, List<BeanPdaPici> batchList){
        showLoad(false);
        if(apii.isBom_Guding(placeType,goodsBean)){//bom商品
            barcodeList=new ArrayList<>();
            batchList=new ArrayList<>();
            List<Bean_DataLine_SearchGood2> userBomItemList = goodsBean.userBomItemList;
            for(Bean_DataLine_SearchGood2 iitem:userBomItemList){
                if(apii.isWeiyima(placeType,iitem,isCangkuEnableUniqueCode)) {
                    for(Bean_Items_detail_uniqueCode uuid: iitem.barcodeList){
                        uuid.specId=iitem.specId;
                    }
                    barcodeList.addAll(iitem.barcodeList);
                }else if (apii.isPici(placeType,iitem,isCangkuEnablePici)){
                    for(BeanPdaPici pici: iitem.batchList){
                        pici.specId=iitem.specId;
                    }
                    batchList.addAll(iitem.batchList);
                }
            }
        }
        apii.changeGWC(getActivity(), goodsBean.itemKey,goodsBean.specId,null, uniqueCodeSet, barcodeList,quantity,goodsBean.itemUnit,null,batchList, new XResponseListener2<Response_change_gwc>() {
            @Override
            public void succeed(Response_change_gwc response, Map<String, String> headerMap) {
                hideLoad();
                AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE));
                // Unlike addGWC_item, this stock warning does not check the order type.
                if(quantity>goodsBean.invQty && 1==goodsBean.isStock)toast("当前商品库存不足");
                restartToGetFristPage();
            }
            @Override
            public void failed(String result_code, String alert) {
                hideLoad();
                toast(alert);
            }
        });
    }

    //获取购物车中当前商品的批次，并打开批次编辑页
    private void getPiciOfGoodInGWCAndToEditPiciActivity(){
        // Loads the batches the cart holds for this spec and cart line. Each userSelectQuantity is
        // pre-filled from its quantity so the editor opens on the current selection, and an empty
        // list stands in when none are returned. The edited batches come back as the pici
        // broadcast.
        showLoad();
        apii.get_GWC_item_pici(getActivity(), currentItem.specId,currentItem.itemKey, new XResponseListener2<Response_get_gwc_itemPici>() {
            @Override
            public void succeed(Response_get_gwc_itemPici response, Map<String, String> headerMap) {
                hideLoad();
                Bean_Data_item_gwc_pici data = response.data;
                if(data!=null){
                    currentItem.batchList= data.batchList;
                }
                if(currentItem.batchList==null){currentItem.batchList = new ArrayList<>();}else {
                    for(BeanPdaPici bean_ItemBatchs_piciFull:currentItem.batchList){
                        bean_ItemBatchs_piciFull.userSelectQuantity = bean_ItemBatchs_piciFull.quantity;
                    }
                }
                api.startActivitySerializable(getActivity(), ItemEditPiciActivity.class, false,
                        placeType,"GoodsListsRightFragment", itemTypeCode, XJsonUtils.obj2String(currentItem),null);
            }

            @Override
            public void failed(String result_code, String alert) {
                hideLoad();
                toast(alert);
            }
        });
    }
    /**
     * Loads the unique codes the cart holds for this spec and opens AddUniqueCodeActivity with
     * them. A null data only hides the loader, and no screen opens. The chosen codes return as the
     * uuid broadcast.
     */
    private void getUuidsOfGoodInGWC(final Bean_DataLine_SearchGood2 goodsBean){
        showLoad();
        apii.get_GWC_item_uniqueCodeSet(getActivity(), goodsBean.specId,new XResponseListener2<Response_get_gwc_itemUniqueCodeSet>() {
            @Override
            public void succeed(Response_get_gwc_itemUniqueCodeSet response, Map<String, String> headerMap) {
                hideLoad();
                Bean_Data_itemUniqueCodeSet data = response.data;
                if(data!=null){
                    startActivity(AddUniqueCodeActivity.createIntent(getActivity(), placeType,goodsBean,
                            XJsonUtils.obj2String(data.barcodeList), itemTypeCode));
                }
            }

            @Override
            public void failed(String result_code, String alert) {
                hideLoad();
                toast(alert);
            }
        });
    }


    /**
     * Dispatches each broadcast by action. The uuid, pici and bom_items actions carry this
     * fragment's itemTypeCode prefix, so the result of an editor opened from another category is
     * not handled here.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.sdk("BroadcastReceiver action="+action);

            // Applies only when currentItem exists and the extra "2" itemId matches it. The
            // labelIds whose userSelect is true are collected from every label group, and the
            // double in extra "1" is passed as the quantity argument.
            if(action.equals(App.BroadcastReceiver_Action_GoodItemTag_GoodsList)){
                if(currentItem!=null){
                    String tagsjson = intent.getStringExtra("0");
                    double saleP_oneUnit = intent.getDoubleExtra("1",0);
                    String      itemId = intent.getStringExtra("2");
                    if(!TextUtils.isEmpty(itemId) && itemId.equals(currentItem.itemId)){
                        if(!TextUtils.isEmpty(tagsjson)){
                            List<Bean_DataLine_tags> list_tag = XJsonUtils.jsonToListX(tagsjson, Bean_DataLine_tags.class);
                            if(list_tag!=null){
                                List<String> tags = new ArrayList<>();
                                for(Bean_DataLine_tags iitem : list_tag){
                                    List<Bean_Labels> labels = iitem.labels;
                                    if(labels!=null){
                                        for(Bean_Labels iiitem:labels){
                                            if(iiitem.userSelect==true){
                                                tags .add(iiitem.labelId);
                                            }
                                        }
                                    }
                                }
                                addGWC_item(currentItem, saleP_oneUnit,null,null,tags,null);
                            }
                        }
                    }
                }
            }
            else if(action.equals(App.BroadcastReceiver_Action_UpdateGoodsListRight)){
                restartToGetFristPage();
            }

            else if(action.equals(itemTypeCode+App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid)){
                L.sdk("=-------itemTypeCode="+itemTypeCode);

                String jsonList = intent.getStringExtra("0");
                // The number of returned codes is the quantity. Example: three codes send 3.0, to
                // addGWC_item when the row has no itemKey and to changeGWC as the new total
                // otherwise.
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list1 = new ArrayList<>();
                for(Bean_Items_detail_uniqueCode iitem : unicodeList){
                    list1.add(iitem.barcode);
                }
                L.sdk("------------------唯一码返回:list="+unicodeList.size());
                if(TextUtils.isEmpty(currentItem.itemKey))addGWC_item(currentItem, (double)unicodeList.size(),list1,unicodeList,null,null);
                else changeGWC(currentItem, (double)unicodeList.size(),list1,unicodeList,null);
            }

            else if(action.equals(itemTypeCode+ App.BroadcastReceiver_Action_UpdateGoodsListRight_pici)){
                L.sdk("-----返回批次");
                String json_piciList = intent.getStringExtra("0");
                List<BeanPdaPici> userPiciList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                // Each batch's quantity is overwritten with the user's choice, and the total is
                // summed with XNumberUtils.add. Example: 2 and 1.5 give 3.5.
                double totalPiciCount = 0;
                for(BeanPdaPici pici:userPiciList){
                    pici.quantity = pici.userSelectQuantity;
                    totalPiciCount = XNumberUtils.add(totalPiciCount,pici.userSelectQuantity);
                }
                if(TextUtils.isEmpty(currentItem.itemKey))addGWC_item(currentItem, totalPiciCount,null,null,null,userPiciList);
                else changeGWC(currentItem, totalPiciCount,null,null,userPiciList);

            }

            else if(action.equals(itemTypeCode+ App.BroadcastReceiver_Action_UpdateGoodsListRight_bom_items)){
                L.sdk("-----返回bom items");
                String json_bomItem = intent.getStringExtra("0");
                // The bean parsed from the extra is used instead of currentItem. Its
                // userSelectQuantity is the quantity, and its userBomItemList feeds the BOM
                // gathering in addGWC_item or changeGWC.
                Bean_DataLine_SearchGood2 bomItem = XJsonUtils.json2Obj(json_bomItem,Bean_DataLine_SearchGood2.class);
                if(TextUtils.isEmpty(bomItem.itemKey))addGWC_item(bomItem, bomItem.userSelectQuantity,null,null,null,null);
                else changeGWC(bomItem, bomItem.userSelectQuantity,null,null,null);
            }
        }
    };

    /**
     * These five actions are handled by myBroadcastReceiver. Three of the names depend on
     * itemTypeCode, so this must run after initializeView has read it.
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver
                , App.BroadcastReceiver_Action_GoodItemTag_GoodsList
                , App.BroadcastReceiver_Action_UpdateGoodsListRight
                , itemTypeCode+ App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid
                , itemTypeCode+ App.BroadcastReceiver_Action_UpdateGoodsListRight_pici
                , itemTypeCode+ App.BroadcastReceiver_Action_UpdateGoodsListRight_bom_items

        );
    }
    /**
     * Called from onDestroy to release myBroadcastReceiver.
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
