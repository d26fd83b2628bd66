/*
 * Searches goods by keyword for the supply-management order screens, shows the hits in a paged
 * list, and lets the user add a tapped product to the current order selection. initializeView
 * reads warehouse flags from shared preferences and the launch extras, then builds the search bar.
 * A non-empty key makes updateOfPage call one of two apii search endpoints, chosen by tag; the
 * results fill the list that the adapter shows. onclickItem routes a product by tag, spec type and
 * BOM, batch or unique-code rules, either to an editor screen or to a direct one-unit add. Editor
 * results come back through onActivityResult and are applied to currentItem, and leaving the page
 * sends update broadcasts.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.BomItemsActivity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity_SingTask;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order_pandian.Response_pandian_bom_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_AddressInfo_GYS;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_SearchGood2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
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

/**
 * 供货管理的搜索列表页面
 */
public class GoodsLists_SearchList_Activity extends XBasePageListActivity {

    /**
     * Backing list shared with the adapter from getRecyclerViewAdapter; a response with PageIndex
     * 1 replaces it and later pages append to it.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<>();
    View iv_search;
    TextView tv_nodata_message;
    EditText et_search;

    /**
     * Holds the launch keyword (extra "1") and then the trimmed search-box text; while it is
     * empty, updateOfPage sends no request.
     */
    String key;// 搜索关键字

    /**
     * Both warehouse flags are read once in initializeView and passed to apii.isWeiyima and
     * apii.isPici, which decide whether a product needs the unique-code or batch screen.
     */
    boolean isCangkuEnableUniqueCode;// 仓库属性--启动唯一码管理
    boolean isCangkuEnablePici;// 仓库属性--启用批次管理
    String whsId;// 仓库id
    /**
     * Launch extra "0"; it selects price visibility, the search endpoint, the routing in
     * onclickItem, and which row widgets are shown.
     */
    String tag;
    /**
     * Launch extra "2"; it is sent twice to the supply-management search and forwarded to the
     * batch editor.
     */
    String orderId;

    /**
     * False after a user-started search and true after a broadcast refresh, so a lone result opens
     * automatically only when the user searched.
     */
    boolean isOnlyUpdate;

    @Override
    public void initializeView() {
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        // Paired with unregisterReceiver in onDestroy; the receiver reloads the list when another
        // screen reports a change.
        registerBroadcastReceiver();

        tag = getIntent().getStringExtra("0");
        key = getIntent().getStringExtra("1");
        orderId = getIntent().getStringExtra("2");

        // 是否显示商品价格
        if (tag.equals("TAG_Add_New_DingHuo_Order")) {
            // The order-goods, return and purchase tags each take their price visibility from
            // their own preference; every other tag always shows prices.
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");
        } else if (tag.equals("TAG_Add_New_TuiHuo_Order")) {
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForTuiHuo");
        } else if (tag.equals("TAG_Add_New_CaiGouShouHuoOrder") || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder") || tag.equals("TAG_Add_New_CaiGouOrder")
                || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao") || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao") || tag.equals("TAG_CaiGouOrder_CaoGao")) {
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");
        } else {
            isShowGoodItemPrice = true;
        }

        // The empty-state view starts visible because the list has no rows until the first
        // successful search.
        View v_nodata_noname = api.getView(activity, R.layout.c_list_no_data);
        tv_nodata_message = (TextView) v_nodata_noname.findViewById(R.id.tv_nodata_message);
        tv_nodata_message.setText("没有搜索到相关内容哦~");
        v_nodata_noname.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        layout_noData.addView(v_nodata_noname);

        layout_noData.setVisibility(View.VISIBLE);

        // 禁止下拉刷新
        setSwipeRefreshLayoutEnable(false);

        setXTitleBar_Hide();
        View v_topsearchbar = api.getView(this, R.layout.c_searchbar_goodlist_ghgl);
        iv_search = v_topsearchbar.findViewById(R.id.iv_search);
        iv_search.setOnClickListener(this);
        v_topsearchbar.findViewById(R.id.iv_back).setOnClickListener(this);
        v_topsearchbar.findViewById(R.id.iv_scan).setOnClickListener(this);

        et_search = v_topsearchbar.findViewById(R.id.et_search);
        et_search.setText(key);
        // Any editor action, such as the keyboard's search or enter key, goes through the same
        // onClick path as tapping the search icon; returning true consumes the action.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                iv_search.performClick();
                return true;
            }
        });

        layout_topbar.addView(v_topsearchbar);

    }

    @Override
    public void updateOfPage(final int pageIndex) {
        if (TextUtils.isEmpty(key)) {//关键字为空
            return;
        }
        showLoad();
        // Only the order-goods flow sends a delivery address; it is parsed from JSON in
        // preferences, and if none is stored, null is sent as the address id.
        Bean_AddressInfo_GYS mSelect_Dinghuo_AddressInfo = null;
        if (tag.equals("TAG_Add_New_DingHuo_Order")) {// 仅在获取订货商品时需要
            String json_dinghuoSelectAddressInfo = XSharePreferencesUtils.getString("SP_DinghuoSelectAddressInfo");// 当前选择的发货地址
            if (!TextUtils.isEmpty(json_dinghuoSelectAddressInfo)) {
                mSelect_Dinghuo_AddressInfo = XJsonUtils.json2Obj(json_dinghuoSelectAddressInfo, Bean_AddressInfo_GYS.class);// 当前选择的发货地址
            }
        }
        // Sale, pickup, exchange, split-exchange and sales-return tags are matched ignoring case
        // and use the goodlist2 endpoint with "saleItem"; every other tag uses
        // searchGood_forGongHuoGuanLi2.
        if (tag.equalsIgnoreCase("TAG_Add_New_XiaDan_XiaoShou") || tag.equalsIgnoreCase("XTiHuoPeiSong")//在线提货
                || tag.equalsIgnoreCase("exchange")//发起换货
                || tag.equalsIgnoreCase("orderExchange")//拆分换货单
                || tag.equalsIgnoreCase("TAG_Add_New_TuiHuo_XiaoShou")) {//售退
            apii.goodlist2(activity, pageIndex, key, null, "saleItem", apii.getSearchFilterType(tag), false, null, null, null, null, new XResponseListener2<Response_SearchGood2>() {
                @Override
                public void succeed(Response_SearchGood2 responseBean_searchGood, Map<String, String> responseHeaders) {
                    hideLoad();

                    //响应头有invQty时，不显示商品的库存
                    boolean isHasInvQtyKey = apii.isHasKeyFromResponseHeader(responseHeaders, "invQty");
                    boolean isShowGoodItemInvQty = isHasInvQtyKey ? false : true;
                    XSharePreferencesUtils.saveBoolean("SP_isShowGoodItemInvQty", isShowGoodItemInvQty);

                    if (responseBean_searchGood == null) {
                        return;
                    }
                    // The server's page numbers overwrite the base class's paging fields; page 1
                    // clears old rows, so a new search never mixes in earlier results.
                    PageIndex = responseBean_searchGood.PageIndex;
                    PageCount = responseBean_searchGood.PageCount;
                    if (PageIndex == 1) {
                        list.clear();
                    }
                    List<Bean_DataLine_SearchGood2> DataLine = responseBean_searchGood.DataLine;
                    if (DataLine != null) {
                        list.addAll(DataLine);
                    }

                    // The empty-state view is toggled on the accumulated list, not on this page
                    // alone, so an empty later page keeps earlier rows visible.
                    if (list.size() == 0) {
                        layout_noData.setVisibility(View.VISIBLE);
                    } else {
                        layout_noData.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();

                    // 只有一条结果时直接打开该商品
                    if (!isOnlyUpdate) {
                        if (list.size() == 1) {
                            final Bean_DataLine_SearchGood2 item = list.get(0);

                            onclickItem(item);
                        }
                    }
                }

                @Override
                public void failed(String error_code, String error_message) {
                    hideLoad();
                    toast(error_message);
                }
            });
        } else {
            apii.searchGood_forGongHuoGuanLi2(activity, pageIndex,
                    key, null, apii.getSearchFilterType(tag), "2",
                    mSelect_Dinghuo_AddressInfo == null ? null : mSelect_Dinghuo_AddressInfo.addressId,
                    orderId, orderId,
                    apii.getSupplierId(tag)
                    , new XResponseListener2<Response_SearchGood2>() {
                        @Override
                        public void succeed(Response_SearchGood2 responseBean_searchGood, Map<String, String> responseHeaders) {
                            hideLoad();

                            //判断响应头是否有invQty
                            isHasInvQtyKey = apii.isHasKeyFromResponseHeader(responseHeaders, "invQty");
                            XSharePreferencesUtils.saveBoolean("SP_isShowGoodItemInvQty", !isHasInvQtyKey);
                            if (responseBean_searchGood == null) {
                                return;
                            }

                            PageIndex = responseBean_searchGood.PageIndex;
                            PageCount = responseBean_searchGood.PageCount;
                            if (PageIndex == 1) {
                                list.clear();
                            }
                            List<Bean_DataLine_SearchGood2> DataLine = responseBean_searchGood.DataLine;
                            if (DataLine != null) {
                                // A zero invQty is replaced by onHandQty, e.g. invQty 0 and
                                // onHandQty 5 gives invQty 5; row binding does the opposite
                                // fallback when onHandQty is zero.
                                for (Bean_DataLine_SearchGood2 _item : DataLine) {
                                    if (_item.invQty == 0) {
                                        _item.invQty = _item.onHandQty;
                                    }
                                }
                                list.addAll(DataLine);
                            }

                            if (list.size() == 0) {
                                layout_noData.setVisibility(View.VISIBLE);
                            } else {
                                layout_noData.setVisibility(View.GONE);
                            }

                            adapter.notifyDataSetChanged();

                            // 只有一条结果时直接打开该商品
                            if (!isOnlyUpdate) {
                                if (list.size() == 1) {
                                    final Bean_DataLine_SearchGood2 item = list.get(0);

                                    onclickItem(item);
                                }
                            }
                        }

                        @Override
                        public void failed(String error_code, String error_message) {
                            hideLoad();
                            toast(error_message);
                        }
                    });
        }
    }

    /**
     * The product most recently opened by onclickItem; getBomItems and every onActivityResult
     * branch write their results onto this object, so it must still be the edited product when a
     * result arrives.
     */
    Bean_DataLine_SearchGood2 currentItem;

    private void onclickItem(final Bean_DataLine_SearchGood2 item) {
        currentItem = item;

        // 根据规格类型比判断跳转页面
        int specType = item.specType;

        // Price-list and order-goods tags only open an editor, split by single spec (specType 0)
        // or multi spec; every other tag goes through the BOM, batch and unique-code checks below.
        if (tag.equals("TAG_Detail_Order_JiageQingdan")) {// 价格清单
            if (specType == 0) {//单规格
                api.startActivitySerializableWithAnim(activity, AddGoodsItemRightListViewItem_jiageqingdan_0_Activity.class, false, android.R.anim.fade_in,
                        android.R.anim.fade_out, tag, XJsonUtils.obj2String(currentItem));
            } else {
                api.startActivitySerializableWithAnim(activity, AddGoodsItemRightListViewItem_jiageqingdan_1_Activity.class, false, android.R.anim.fade_in,
                        android.R.anim.fade_out, tag, XJsonUtils.obj2String(currentItem));
            }
        } else if (tag.equals("TAG_Add_New_DingHuo_Order")) {// 订货
            if (specType == 0) {//单规格
                api.startActivitySerializableWithAnim(activity, AddGoodsItemRightListViewItem_dinghuo_0_Activity.class, false, android.R.anim.fade_in,
                        android.R.anim.fade_out, tag, XJsonUtils.obj2String(currentItem));
            } else {
                api.startActivitySerializableWithAnim(activity, AddGoodsItemRightListViewItem_dinghuo_1_Activity.class, false, android.R.anim.fade_in,
                        android.R.anim.fade_out, tag, XJsonUtils.obj2String(currentItem));
            }
        } else {//货品~商品
            if (specType == 0) {//单规格
                // The checks run in order BOM, batch, then unique code, and each returns once
                // matched, so a fixed-BOM product never reaches the batch or unique-code screens
                // directly.
                if (apii.isBom_Guding(tag, currentItem)) {// bom固定
                    getBomItems("+");
                    return;
                }
                if (apii.isPici(tag, currentItem, isCangkuEnablePici)) {// 批次
                    // 跳转批次页面
                    api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 822, tag, null, null,
                            XJsonUtils.obj2String(currentItem), orderId);
                    return;
                }
                if (apii.isWeiyima(tag, currentItem, isCangkuEnableUniqueCode)) {// 唯一码
                    // Unique-code goods are counted in the base unit, so the unit rate is fixed at
                    // 1 before the scan screen opens with request code 565.
                    currentItem.userSelectUnitName = currentItem.unit;
                    currentItem.userSelectUnitRate = 1;
                    // 跳转唯一码页面
                    startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentItem), 565);
                    return;
                }

                // With more than one unit the user picks one in a separate screen; otherwise the
                // only unit, or the base unit at rate 1 if no unit list exists, is used and the
                // quantity goes up by one, e.g. 2 becomes 3.
                List<Bean_UnitList_searchGood> unitList = currentItem.unitList;
                if (unitList != null && unitList.size() > 1) {
                    api.startActivitySerializableWithAnim(activity, AddGoodsItemRightListViewItem_baojia_0_Activity.class, false, android.R.anim.fade_in,
                            android.R.anim.fade_out, tag, XJsonUtils.obj2String(currentItem));
                } else {
                    if (unitList != null && unitList.size() == 1) {
                        currentItem.userSelectUnitName = unitList.get(0).unitName;
                        currentItem.userSelectUnitRate = unitList.get(0).unitRate;
                    } else {
                        currentItem.userSelectUnitName = currentItem.unit;
                        currentItem.userSelectUnitRate = 1;
                    }
                    currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1);

                    // The added quantity is saved through apii before the rows are redrawn, so the
                    // cart badge shows the new count.
                    apii.saveUserSelectItemGHGL_forScanIsAdd(tag, currentItem, 0);
                    adapter.notifyDataSetChanged();
                }
            } else {//多规格
                api.startActivitySerializableWithAnim(activity, AddGoodsItemRightListViewItem_baojia_1_Activity.class, false, android.R.anim.fade_in,
                        android.R.anim.fade_out, tag, XJsonUtils.obj2String(currentItem));
            }
        }
    }

    boolean isHasInvQtyKey;//响应头是否有invQty这个key

    boolean isShowGoodItemPrice;// 是否显示商品价格

    // 获取bom商品明细
    private void getBomItems(final String editTag) {
        showLoad();
        apii.bomDetail(activity, currentItem.bomId, null, new XResponseListener2<Response_pandian_bom_detail>() {
            @Override
            public void succeed(Response_pandian_bom_detail responseBean_pandian_bom_deatil, Map<String, String> responseHeaders) {
                hideLoad();
                List<Bean_DataLine_SearchGood2> bomItems = responseBean_pandian_bom_deatil.DataLine;
                // An empty component list stops here with a toast, so nothing is added for a BOM
                // without parts.
                if (bomItems == null || bomItems.size() == 0) {
                    toast("bom商品明细为空.");
                    return;
                }
                // 判断bom里面的商品是否有唯一码商品
                boolean isHasUP = false;
                // 判断bom里面的商品是否有批次商品
                for (Bean_DataLine_SearchGood2 iitem : bomItems) {
                    if (apii.isPici(tag, iitem, isCangkuEnablePici)) {// 批次
                        isHasUP = true;
                        break;
                    }
                    if (apii.isWeiyima(tag, iitem, isCangkuEnableUniqueCode)) {// 唯一码
                        isHasUP = true;
                        break;
                    }
                }
                // 优先跳转到bom内的商品页面
                // 1.bom组合有唯一码商品。
                // 2.bom组合有批次商品。
                if (isHasUP) {
                    // The loaded components are attached to currentItem before it is serialized,
                    // so the BOM editor receives them; request code 855 returns the result to
                    // onActivityResult.
                    currentItem.userBomItemList = bomItems;
                    // 跳转bom明细页面
                    api.startActivityForResultSerializable(activity, BomItemsActivity.class, 855, tag, null, null,
                            XJsonUtils.obj2String(currentItem), null);
                    return;
                }

                if ("-".equalsIgnoreCase(editTag)) {
                    //减号不做处理

                } else if ("+".equalsIgnoreCase(editTag)) {
                    // 加号
                    List<Bean_UnitList_searchGood> unitList = currentItem.unitList;
                    // Same unit choice and one-unit increment as the single-spec path in
                    // onclickItem.
                    if (unitList != null && unitList.size() > 1) {
                        api.startActivitySerializableWithAnim(activity, AddGoodsItemRightListViewItem_baojia_0_Activity.class, false, android.R.anim.fade_in,
                                android.R.anim.fade_out, tag, XJsonUtils.obj2String(currentItem));
                    } else {
                        if (unitList != null && unitList.size() == 1) {
                            currentItem.userSelectUnitName = unitList.get(0).unitName;
                            currentItem.userSelectUnitRate = unitList.get(0).unitRate;
                        } else {
                            currentItem.userSelectUnitName = currentItem.unit;
                            currentItem.userSelectUnitRate = 1;
                        }
                        currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1);

                        apii.saveUserSelectItemGHGL_forScanIsAdd(tag, currentItem, 0);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failed(String error_code, String error_message) {
                hideLoad();
                toast(error_message);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        // Zero height means rows are drawn without a visible divider, whatever the colour below
        // is.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#f4f4f4";
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Binds rows straight from the shared list, so every notifyDataSetChanged shows the list
        // as the search callbacks left it.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_hy_gooditem_list_right, null,
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        final Bean_DataLine_SearchGood2 item = list.get(position);
                        String imageUrlFull = item.imageUrl;
                        String goodName = item.itemName;
                        double dealPrice = item.dealPrice;
                        int specType = item.specType;
                        double minPrice = item.minPrice;
                        double maxPrice = item.maxPrice;

                        // 商品图片、名字
                        XGlideUtils.loadImage(activity, imageUrlFull, holder.getImageView(R.id.iv_gooditem), R.mipmap.defualt_square, R.mipmap.defualt_square);
                        holder.setTextView(R.id.tv_gooditem_name, goodName);

                        // set item price
                        holder.setTextView(R.id.tv_unit, "/" + item.unit);
                        // Single-spec rows show dealPrice and multi-spec rows show a range, e.g.
                        // minPrice 3.5 and maxPrice 8.0 gives "¥3.5 ~ 8.0"; when prices are
                        // hidden, "¥ ***" is shown.
                        if (isShowGoodItemPrice) {
                            if (specType == 0) {
                                holder.setTextView(R.id.tv_goodprice_minmax, "¥" + dealPrice);
                            } else {
                                holder.setTextView(R.id.tv_goodprice_minmax, "¥" + minPrice + " ~ " + maxPrice);
                            }
                        } else {
                            holder.setTextView(R.id.tv_goodprice_minmax, "¥ ***");
                        }

                        // Order-goods rows show the server-supplied newShopCartQty badge and hide
                        // the stock block entirely.
                        if (tag.equals("TAG_Add_New_DingHuo_Order")) {// 订货
                            double newShopCartQty = item.newShopCartQty;
                            if (newShopCartQty != 0) {
                                holder.getItemView(R.id.layout_gwc_count).setVisibility(View.VISIBLE);
                                holder.setTextView(R.id.tv_gwc_qty, XNumberUtils.formatDoubleX2(newShopCartQty));
                            } else {
                                holder.getItemView(R.id.layout_gwc_count).setVisibility(View.GONE);
                            }
                            holder.getItemView(R.id.layout_ivyqty).setVisibility(View.GONE);
                        } else {//非订货
                            holder.getItemView(R.id.iv_delItem).setVisibility(View.GONE);// 不可以有减号按钮。

                            // 可用库存
                            if (tag.equals("TAG_Add_New_TuiHuo_Order")
                                    || tag.equals("TAG_Add_New_CaiGouShouHuoOrder")
                                    || tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")
                                    || tag.equals("TAG_Add_New_CaiGouOrder")
                                    || tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")
                                    || tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")
                                    || tag.equals("TAG_CaiGouOrder_CaoGao")
                                    || tag.equals("TAG_Detail_Order_JiageQingdan")// 价格清单
                                    ) {
                                holder.getItemView(R.id.layout_ivyqty).setVisibility(View.GONE);
                            } else {
                                holder.getItemView(R.id.layout_ivyqty).setVisibility(View.VISIBLE);
                                boolean isShowGoodItemInvQty = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemInvQty");
                                if (isShowGoodItemInvQty) {
                                    double onHandQty = item.onHandQty;
                                    // A zero onHandQty falls back to invQty, e.g. onHandQty 0 and
                                    // invQty 7 shows 7.
                                    if (onHandQty == 0) {
                                        onHandQty = item.invQty;
                                    }
                                    holder.setTextView(R.id.tv_invQty, XNumberUtils.formatDoubleX(onHandQty));
                                } else {
                                    holder.setTextView(R.id.tv_invQty, "***");
                                }
                            }

                            // 购物车数量
                            apii.updateDataFromSaveGHGLItem2(tag, item);
                            if (specType == 0) {
                                double userSelectQuantity = item.userSelectQuantity;
                                // The badge hides only for a zero quantity that was not chosen on
                                // purpose; with userTagIsContainZero set, a deliberate 0 still
                                // shows.
                                if (userSelectQuantity == 0 && !item.userTagIsContainZero) {
                                    holder.getItemView(R.id.layout_gwc_count).setVisibility(View.GONE);
                                } else {
                                    holder.getItemView(R.id.layout_gwc_count).setVisibility(View.VISIBLE);
                                    holder.setTextView(R.id.tv_gwc_qty, XNumberUtils.formatDoubleX2(userSelectQuantity));
                                }
                            } else {
                                // Multi-spec rows sum the quantities of all specs, e.g. 2 + 0 +
                                // 1.5 shows 3.5; the badge stays visible if any spec was set to
                                // zero on purpose.
                                List<Bean_DataLine_SearchGood2> xGGiList = item.xGGiList;
                                double total = 0;
                                boolean isHasContainZero = false;// 是否有规格选择了数量0
                                for (Bean_DataLine_SearchGood2 ggitem : xGGiList) {
                                    total += ggitem.userSelectQuantity;
                                    if (ggitem.userTagIsContainZero) {
                                        isHasContainZero = true;
                                    }
                                }
                                if (total == 0 && !isHasContainZero) {
                                    holder.getItemView(R.id.layout_gwc_count).setVisibility(View.GONE);
                                } else {
                                    holder.getItemView(R.id.layout_gwc_count).setVisibility(View.VISIBLE);
                                    holder.setTextView(R.id.tv_gwc_qty, XNumberUtils.formatDoubleX2(total));
                                }
                            }

                            // 发货仓库存
                            if (tag.equals("TAG_Add_New_Need") || tag.equals("TAG_YaohuoOrder_CaoGao")) {
                                holder.getItemView(R.id.layout_ivyqty_fahuocang).setVisibility(View.VISIBLE);
                                holder.setTextView(R.id.tv_totalKucunTag, "发货仓库存");
                            } else {
                                holder.getItemView(R.id.layout_ivyqty_fahuocang).setVisibility(View.GONE);
                            }

                            holder.setTextView(R.id.tv_invQty_fahuocang, XNumberUtils.formatDoubleX(item.sendWhsOnHandQty));

                            // 价格清单
                            if (tag.equals("TAG_Detail_Order_JiageQingdan")) {
                                holder.getItemView(R.id.layout_gwc_count).setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder view, View view2, int position) {

                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder view, View view2, int position) {
                        // A tap uses the same routing as the single-result auto-open in the search
                        // callbacks.
                        final Bean_DataLine_SearchGood2 item = list.get(position);
                        onclickItem(item);
                    }
                });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Empty because the search-bar clicks are wired by hand in initializeView.
        return new int[]{};
    }


    /**
     * Activity返回的方法
     */
    private void xfinish() {
        // 发送广播--需要更新主页面，进行广播
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
        // Five update actions are sent before finishing so screens listening for them can refresh
        // their goods and totals; the back key and the back icon both end here.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitCaigouOrder);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitDiaoboOrder);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_submitChukuRukuOrder);
        // 关闭当前界面
        finish();
    }

    @Override
    public void onBackPressed() {
        xfinish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            xfinish();
        } else if (id == R.id.iv_scan) {// 跳转到扫码界面扫描商品
            // The scan screen gets the same tag, so scanned goods are handled for the same order
            // type.
            startActivity(ScanActivity_SingTask.createIntent(activity, tag));
        } else if (id == R.id.iv_search) {// 查询
            // The key is replaced before the emptiness check, so an empty box also clears the key,
            // and later updateOfPage calls return without a request.
            key = et_search.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                toast("请输入关键字");
                return;
            }
            // Reset so that a search the user started may auto-open a lone result, even after a
            // broadcast refresh set the flag.
            isOnlyUpdate = false;
            restartToGetFristPage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//唯一码/批次/ bom商品
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors leave currentItem unchanged; each request code below maps to the
        // screen opened in onclickItem or getBomItems.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 565) {// 唯一码
                String jsonList = data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);

                // This local list shadows the field; it only collects barcodes and does not touch
                // the adapter's rows.
                List<String> list = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list.add(iitem.barcode);
                }

                currentItem.uiqCodeList = list;// 仓库的订单页面需要
                currentItem.barcodeList = unicodeList;// 供货的单据界面需要barcode

                // The cart quantity equals the number of codes entered, e.g. 3 scanned codes gives
                // quantity 3.
                currentItem.userSelectQuantity = currentItem.uiqCodeList.size();//购物车数量

                apii.saveUserSelectItemGHGL_forScanIsAdd(tag, currentItem, 0);
                adapter.notifyDataSetChanged();
            } else if (requestCode == 822) {// 批次
                String json_piciList = data.getStringExtra("0");
                currentItem.batchList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);

                //计算所有批次的选择数量的总和
                double totalPiciCount = 0;
                // The quantities chosen in all batches are summed as the product quantity, e.g.
                // batches of 2 and 1.5 give 3.5.
                for (BeanPdaPici pici : currentItem.batchList) {
                    double userSelectQuantity = pici.userSelectQuantity;
                    totalPiciCount = XNumberUtils.add(totalPiciCount, userSelectQuantity);
                }
                currentItem.userSelectQuantity = totalPiciCount;
                apii.saveUserSelectItemGHGL_forScanIsAdd(tag, currentItem, 0);
                adapter.notifyDataSetChanged();
            } else if (requestCode == 855) {// bom商品
                String json_bomItem = data.getStringExtra("0");
                // Only the component list and the quantity are copied from the returned product;
                // every other field on currentItem stays as it was.
                Bean_DataLine_SearchGood2 currentItem_result = XJsonUtils.json2Obj(json_bomItem, Bean_DataLine_SearchGood2.class);
                currentItem.userBomItemList = currentItem_result.userBomItemList;
                currentItem.userSelectQuantity = currentItem_result.userSelectQuantity;
                apii.saveUserSelectItemGHGL_forScanIsAdd(tag, currentItem, 0);
                adapter.notifyDataSetChanged();
            }
        }
    }

    // 广播接收者
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the search-list update action is handled; the flag is set first so the reload
            // does not auto-open a single result.
            if (action.equals(App.BroadcastReceiver_Action_Update_GoodList_searchList_GHGL)) {
                isOnlyUpdate = true;
                restartToGetFristPage();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the receiver from reloading a page that is
        // being destroyed.
        unregisterReceiver();
        super.onDestroy();
    }

    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_GoodList_searchList_GHGL);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
