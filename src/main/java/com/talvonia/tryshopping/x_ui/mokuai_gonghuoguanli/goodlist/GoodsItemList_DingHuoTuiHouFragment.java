/*
 * Shows one goods category as a left list of sub-categories and a paged, searchable right list of
 * goods, and lets the user pick goods and quantities for the order type named by the host
 * activity's tag. setView reads preferences and the category JSON, registers the broadcast
 * receiver and builds the views; initListView fills the left list and starts loading page 1.
 * restartToGetFristPage, update and updateOfPage share PageIndex, PageCount and loadGeneration to
 * page through the server results. A tap on a goods row either opens an editor screen chosen by
 * tag and item kind, or adds 1 to the quantity directly. The receiver writes results from the
 * unique-code, batch and bom screens back onto currentItem, the row last tapped.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseFragment;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.BomItemsActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.order_pandian.Response_pandian_bom_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_AddressInfo_GYS;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_goodlist;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_TypeList_goodlist;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_SearchGood2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 左边分类列表 + 右边商品列表
 */
public class GoodsItemList_DingHuoTuiHouFragment extends XBaseFragment {


    @Override
    public void setView(View view) {
        // The host must be a GoodsLists_DingHuoTuiHuoActivity; its tag string drives every mode
        // branch in this fragment, from price display to which search API is called.
        activity = (GoodsLists_DingHuoTuiHuoActivity) getActivity();
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");//启用唯一码
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");//启用批次


        // The tag picks which price-visibility preference applies: ordering, returns and the six
        // purchase tags each have their own key, and any other tag always shows prices.
        if (activity.tag.equals("TAG_Add_New_DingHuo_Order")) {
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");
        } else if (activity.tag.equals("TAG_Add_New_TuiHuo_Order")) {
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForTuiHuo");
        } else if (activity.tag.equals("TAG_Add_New_CaiGouShouHuoOrder")
                || activity.tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")
                || activity.tag.equals("TAG_Add_New_CaiGouOrder")
                || activity.tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")
                || activity.tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")
                || activity.tag.equals("TAG_CaiGouOrder_CaoGao")) {
            isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForCaigou");
        } else {
            isShowGoodItemPrice = true;
        }


        String json = getBundleOfFragment().getString("0");
        // The fields of this parsed category are read by registerBroadcastReceiver (typeName) and
        // by initListView (typeList), so this parse has to come before both calls.
        fenLeiItem = XJsonUtils.json2Obj(json, Bean_DataLine_goodlist.class);

        registerBroadcastReceiver();
        setXTitleBar_Hide();


        srfl = (SwipeRefreshLayout) view.findViewById(R.id.srfl);
        // Pull-to-refresh drops the loaded pages and reloads from page 1 with the current
        // sub-category and keyword.
        srfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                restartToGetFristPage();
            }
        });


        iv_query = (ImageView) getItemView(R.id.iv_query);
        iv_query.setOnClickListener(this);

        iv_clear = (ImageView) getItemView(R.id.iv_clear);
        iv_clear.setOnClickListener(this);

        // Any editor action from the keyboard runs the same path as tapping the query icon;
        // returning true consumes the event.
        getEditText(R.id.et_Search).setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        iv_query.performClick();
                        return true;
                    }
                }
        );
        getEditText(R.id.et_Search).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Typing only stores the keyword and toggles the clear icon; no search runs until the
            // query icon or an editor action fires. A blank or whitespace-only entry is stored as
            // null, so the request is sent with no keyword.
            @Override
            public void afterTextChanged(Editable s) {
                keywork = s.toString().trim();
                if (TextUtils.isEmpty(keywork)) {
                    keywork = null;
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }

            }
        });


        initListView(view);
    }

    ImageView iv_query, iv_clear;

    @Override
    public int getContentView() {
        return R.layout.b_fragment_good_list_ghgl;
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No view ids are returned here; the two icons get this fragment as their click listener
        // directly in setView instead.
        return new int[0];
    }


    /**
     * When false, every right-hand row shows a masked price instead of the real one.
     */
    boolean isShowGoodItemPrice;
    String whsId;
    /**
     * Trimmed search text, or null when the box is empty; read each time a page is requested.
     */
    String keywork;
    GoodsLists_DingHuoTuiHuoActivity activity;
    boolean isCangkuEnableUniqueCode;//商品启用唯一码
    boolean isCangkuEnablePici;//商品启用批次
    /**
     * Backing list of the left adapter, filled once from fenLeiItem.typeList; the entry at
     * currentIndexLeftClick supplies the fCode sent with every page request.
     */
    List<Bean_TypeList_goodlist> list_left = new ArrayList<>();
    SwipeRefreshLayout srfl;
    /**
     * Accumulates every loaded page; it is cleared only when a page-1 response arrives.
     */
    List<Bean_DataLine_SearchGood2> list_right = new ArrayList<>();
    Bean_DataLine_goodlist fenLeiItem;
    XRecyclerViewHelper recyclerViewHelper;
    /**
     * Shared by the row click handler, getBomItems and the broadcast receiver, so results returned
     * from the editor screens are written onto whichever row was tapped last.
     */
    Bean_DataLine_SearchGood2 currentItem;//用户点击右边ListView的某行商品

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_clear:
                // Clearing the text goes through afterTextChanged, which sets the keyword to null
                // and hides this icon, but the list is not reloaded until the next query.
                getEditText(R.id.et_Search).setText("");
                break;
            case R.id.iv_query:
                restartToGetFristPage();
                break;
            default:
                break;
        }
    }


    private XAdapter_ListView adapter_listView_left;
    private XAdapter_RecyclerView adapter_listView_right;
    /**
     * Index of the highlighted sub-category; it starts at 0, so the first sub-category is loaded
     * initially.
     */
    public int currentIndexLeftClick;

    private void initListView(View rootview) {
        ListView listview_left = (ListView) getItemView(R.id.listview_left);
        listview_left.setDividerHeight(0);
        adapter_listView_left = new XAdapter_ListView(R.layout.d_listview_item_hy_goods_itemlist_left, list_left, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View v, int positon) {
                // Tapping the already selected sub-category does nothing; otherwise the left list
                // is redrawn with the new highlight and the right list reloads from page 1.
                if (GoodsItemList_DingHuoTuiHouFragment.this.currentIndexLeftClick == positon)
                    return;
                GoodsItemList_DingHuoTuiHouFragment.this.currentIndexLeftClick = positon;
                adapter_listView_left.notifyDataSetChanged();
                restartToGetFristPage();
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int positon) {
                Bean_TypeList_goodlist item = list_left.get(positon);
                // The selected row gets a white background and dark text, all others a light grey
                // background and grey text.
                if (currentIndexLeftClick == positon) {
                    holder.getTextView(R.id.tv_left_listview_item_name).setBackgroundColor(Color.parseColor("#ffffff"));
                    holder.getTextView(R.id.tv_left_listview_item_name).setTextColor(getResources().getColor(R.color.x_color_333));
                } else {
                    holder.getTextView(R.id.tv_left_listview_item_name).setBackgroundColor(Color.parseColor("#f8f8f8"));
                    holder.getTextView(R.id.tv_left_listview_item_name).setTextColor(Color.parseColor("#666666"));
                }
                holder.setTextView(R.id.tv_left_listview_item_name, item.typeName);

            }
        });
        listview_left.setAdapter(adapter_listView_left);

        // Without a parsed category, neither the right adapter nor the recycler helper is created
        // and no page is ever loaded.
        if (fenLeiItem == null) {
            return;
        }
        list_left.clear();
        List<Bean_TypeList_goodlist> typeList = fenLeiItem.typeList;
        // A null typeList leaves the left list empty, which later stops the initial page load,
        // because page requests index into list_left.
        if (typeList != null) {
            list_left.addAll(typeList);
            adapter_listView_left.notifyDataSetChanged();
        }

        // Passing R.id.iv_delItem as a child click id makes onItemClick fire both for the whole
        // row and for the delete icon; the handler tells them apart by the clicked view's id.
        adapter_listView_right = new XAdapter_RecyclerView(list_right, R.layout.d_listview_item_hy_gooditem_list_right, new int[]{R.id.iv_delItem}, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView holder, View v, int childPosition) {
                // 可能是整行点击，也可能是行内的删除按钮
                currentItem = list_right.get(childPosition);

                if (v.getId() == R.id.iv_delItem) {
                    // Deleting removes the item's selection for this tag, redraws the rows and
                    // broadcasts so the host can recompute the total amount.
                    apii.delUserSelectItemAll(activity.tag, currentItem);
                    adapter_listView_right.notifyDataSetChanged();
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                } else {
                    // Routing: price-list and ordering tags open their own single-item or
                    // spec-item screens; other tags send spec items to the baojia_1 screen; single
                    // items under purchase tags go to baojia_0; the remaining single items are
                    // tested in order for fixed bom, batch and unique code, and only items that
                    // are none of these are counted up in place.
                    int specType = currentItem.specType;//0为单品 1为规格品
                    if (activity.tag.equals("TAG_Detail_Order_JiageQingdan")) {
                        if (specType == 0) {
                            // 添加商品明细单品，在价格清单界面
                            api.startActivitySerializableWithAnim(getActivity(), AddGoodsItemRightListViewItem_jiageqingdan_0_Activity.class,
                                    false, android.R.anim.fade_in, android.R.anim.fade_out,
                                    activity.tag, XJsonUtils.obj2String(currentItem));
                        } else {
                            // 添加商品明细规格品，在价格清单界面
                            api.startActivitySerializableWithAnim(getActivity(), AddGoodsItemRightListViewItem_jiageqingdan_1_Activity.class,
                                    false, android.R.anim.fade_in, android.R.anim.fade_out,
                                    activity.tag, XJsonUtils.obj2String(currentItem));
                        }


                    } else if (activity.tag.equals("TAG_Add_New_DingHuo_Order")) {
                        if (specType == 0) {
                            // 添加商品明细单品，在订货页面
                            api.startActivitySerializableWithAnim(getActivity(), AddGoodsItemRightListViewItem_dinghuo_0_Activity.class,
                                    false, android.R.anim.fade_in, android.R.anim.fade_out,
                                    activity.tag, XJsonUtils.obj2String(currentItem));
                        } else {
                            // 添加商品明细规格品，在订货页面
                            api.startActivitySerializableWithAnim(getActivity(), AddGoodsItemRightListViewItem_dinghuo_1_Activity.class,
                                    false, android.R.anim.fade_in, android.R.anim.fade_out,
                                    activity.tag, XJsonUtils.obj2String(currentItem));
                        }


                    } else {
                        if (specType == 0) {
                            if (activity.tag.equals("TAG_Add_New_CaiGouShouHuoOrder")
                                    || activity.tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")
                                    || activity.tag.equals("TAG_Add_New_CaiGouOrder")
                                    || activity.tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")
                                    || activity.tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")
                                    || activity.tag.equals("TAG_CaiGouOrder_CaoGao")) {
                                // 采购类单据：进入单品明细
                                api.startActivitySerializableWithAnim(getActivity(), AddGoodsItemRightListViewItem_baojia_0_Activity.class,
                                        false, android.R.anim.fade_in, android.R.anim.fade_out,
                                        activity.tag, XJsonUtils.obj2String(currentItem));
                            } else {
                                // The order of tests matters: an item that is a fixed bom is
                                // handled as a bom even if it also qualifies for batch or
                                // unique-code handling.
                                if (apii.isBom_Guding(activity.tag, currentItem)) {
                                    // 获取bom中的明细进行跳转
                                    getBomItems("+");

                                } else if (apii.isPici(activity.tag, currentItem, isCangkuEnablePici)) {
                                    // 批次商品：进入批次编辑
                                    api.startActivitySerializable(activity,
                                            ItemEditPiciActivity.class,
                                            false,
                                            activity.tag,
                                            "GoodsItemList_DingHuoTuiHouFragment",
                                            fenLeiItem.typeName,
                                            XJsonUtils.obj2String(currentItem),
                                            null);

                                } else if (apii.isWeiyima(activity.tag, currentItem, isCangkuEnableUniqueCode)) {
                                    // 唯一码商品：按基本单位进入唯一码录入
                                    currentItem.userSelectUnitName = currentItem.unit;
                                    // Unique codes are entered per base unit, so the unit is reset
                                    // to the base unit with rate 1 before the screen opens.
                                    currentItem.userSelectUnitRate = 1;
                                    // fenLeiItem.typeName is passed along; the receiver below only
                                    // handles result actions prefixed with that same name.
                                    getActivity().startActivity(AddUniqueCodeActivity.createIntent(activity, activity.tag, currentItem, fenLeiItem.typeName));

                                } else {
                                    // 辅助单位多于1个时，进入单品明细选择单位
                                    List<Bean_UnitList_searchGood> unitList = currentItem.unitList;
                                    // With two or more auxiliary units the user has to pick one on
                                    // the detail screen; with one or none, the quantity is
                                    // increased right here.
                                    if (unitList != null && unitList.size() > 1) {
                                        api.startActivitySerializableWithAnim(getActivity(), AddGoodsItemRightListViewItem_baojia_0_Activity.class,
                                                false, android.R.anim.fade_in, android.R.anim.fade_out,
                                                activity.tag, XJsonUtils.obj2String(currentItem));

                                    } else {
                                        // 如果辅助单位只有1个或无，则自增1
                                        if (unitList != null && unitList.size() == 1) {
                                            // A single auxiliary unit is applied with its own
                                            // rate; with no unit list, the base unit and rate 1
                                            // are used.
                                            currentItem.userSelectUnitName = unitList.get(0).unitName;// 唯一的辅助单位
                                            currentItem.userSelectUnitRate = unitList.get(0).unitRate;
                                        } else {
                                            currentItem.userSelectUnitName = currentItem.unit;// 基本单位
                                            currentItem.userSelectUnitRate = 1;
                                        }
                                        // Each tap adds 1 in the selected unit, for example 2.0
                                        // becomes 3.0; the result is saved for this tag, the rows
                                        // are redrawn and the total-amount broadcast is sent.
                                        currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1);
                                        apii.saveUserSelectItemGHGL_forScanIsAdd(activity.tag, currentItem, 0);
                                        adapter_listView_right.notifyDataSetChanged();
                                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                                    }
                                }
                            }
                        } else {
                            // 添加商品明细规格品
                            api.startActivitySerializableWithAnim(getActivity(), AddGoodsItemRightListViewItem_baojia_1_Activity.class,
                                    false, android.R.anim.fade_in, android.R.anim.fade_out,
                                    activity.tag, XJsonUtils.obj2String(currentItem));

                        }
                    }


                }
            }

            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView holder, int position) {
                // Binds one goods row; the price, stock and quantity badge shown all depend on the
                // tag and on the item's spec type.
                Bean_DataLine_SearchGood2 item = list_right.get(position);
                String imageUrlFull = item.imageUrl;
                String goodName = item.itemName;
                double dealPrice = item.dealPrice;
                double minPrice = item.minPrice;
                double maxPrice = item.maxPrice;
                int specType = item.specType;

                // The same default square image serves as both placeholder and error image.
                XGlideUtils.loadImage(getContext(), imageUrlFull,
                        holder.getImageView(R.id.iv_gooditem),
                        R.mipmap.defualt_square, R.mipmap.defualt_square);
                holder.setTextView(R.id.tv_gooditem_name, goodName);
                holder.setTextView(R.id.tv_unit, "/" + item.unit);

                // Single items show dealPrice; spec items show a range built from the doubles,
                // e.g. minPrice 5.0 and maxPrice 8.5 give "¥ 5.0 ~ 8.5"; when prices are hidden,
                // "¥ ***" is shown instead.
                if (isShowGoodItemPrice) {
                    if (specType == 0) {
                        holder.setTextView(R.id.tv_goodprice_minmax, "\u00A5 " + dealPrice);
                    } else {
                        holder.setTextView(R.id.tv_goodprice_minmax, "\u00A5 " + minPrice + " ~ " + maxPrice);
                    }
                } else {
                    holder.setTextView(R.id.tv_goodprice_minmax, "\u00A5 ***");
                }


                // In ordering mode the badge comes from the server's cart quantity newShopCartQty,
                // and both stock and the delete icon stay hidden.
                if (activity.tag.equals("TAG_Add_New_DingHuo_Order")) {
                    double scQuantity = item.newShopCartQty;// 订货的数量根据购物车中的数据设定
                    if (scQuantity != 0) {
                        holder.getItemView(R.id.layout_gwc_count).setVisibility(View.VISIBLE);
                        holder.setTextView(R.id.tv_gwc_qty, XNumberUtils.formatDoubleX2(scQuantity));
                    } else {
                        holder.getItemView(R.id.layout_gwc_count).setVisibility(View.GONE);
                    }
                    holder.getItemView(R.id.layout_ivyqty).setVisibility(View.GONE);

                    holder.getItemView(R.id.iv_delItem).setVisibility(View.GONE);
                } else {

                    // The delete icon is hidden first and only shown again below in price-list
                    // mode when the row has a selection.
                    holder.getItemView(R.id.iv_delItem).setVisibility(View.GONE);
                    if (activity.tag.equals("TAG_Add_New_TuiHuo_Order")
                            || activity.tag.equals("TAG_Add_New_CaiGouShouHuoOrder")
                            || activity.tag.equals("TAG_Add_New_CaiGouTuiHuoOrder")
                            || activity.tag.equals("TAG_Add_New_CaiGouOrder")
                            || activity.tag.equals("TAG_CaiGouShouHuoOrder_CaoGao")
                            || activity.tag.equals("TAG_CaiGouTuiHuoOrder_CaoGao")
                            || activity.tag.equals("TAG_CaiGouOrder_CaoGao")
                            || activity.tag.equals("TAG_Detail_Order_JiageQingdan")) {
                        // Returns, the purchase tags and the price list never show stock.
                        holder.getItemView(R.id.layout_ivyqty).setVisibility(View.GONE);
                    } else {
                        holder.getItemView(R.id.layout_ivyqty).setVisibility(View.VISIBLE);// 显示库存量
                        if (XSharePreferencesUtils.getBoolean("SP_isShowGoodItemInvQty")) {
                            // On-hand quantity is preferred and invQty is used only when it is 0,
                            // e.g. onHandQty 0 and invQty 12 show 12. The preference read here is
                            // written by updateOfPage from the response headers.
                            holder.setTextView(R.id.tv_invQty, XNumberUtils.formatDoubleX(item.onHandQty == 0 ? item.invQty : item.onHandQty));
                        } else {
                            holder.setTextView(R.id.tv_invQty, "***");
                        }
                    }

                    if (activity.tag.equals("TAG_Add_New_Need") || activity.tag.equals("TAG_YaohuoOrder_CaoGao")) {
                        // Only the two requisition tags show the sending warehouse's stock.
                        holder.getItemView(R.id.layout_ivyqty_fahuocang).setVisibility(View.VISIBLE);// 显示发货仓库存
                        holder.setTextView(R.id.tv_totalKucunTag, "发货仓库存");
                    } else {
                        holder.getItemView(R.id.layout_ivyqty_fahuocang).setVisibility(View.GONE);
                    }
                    // The sending-warehouse value is set on every bind, even when its layout is
                    // hidden.
                    holder.setTextView(R.id.tv_invQty_fahuocang, XNumberUtils.formatDoubleX(item.sendWhsOnHandQty));

                    // This runs before the quantities are read below, so the badge reflects
                    // whatever this call leaves on the item for the current tag.
                    apii.updateDataFromSaveGHGLItem2(activity.tag, item);
                    // 是否是单品  ,1规格品
                    if (specType == 0) {//显示用户选择的数量
                        double userSelectQuantity = item.userSelectQuantity;
                        // The badge appears for a nonzero quantity or when userTagIsContainZero
                        // marks a zero that was entered on purpose.
                        if (userSelectQuantity != 0 || item.userTagIsContainZero) {
                            holder.getItemView(R.id.layout_gwc_count).setVisibility(View.VISIBLE);
                            holder.setTextView(R.id.tv_gwc_qty, XNumberUtils.formatDoubleX2(userSelectQuantity));
                        } else {
                            holder.getItemView(R.id.layout_gwc_count).setVisibility(View.GONE);
                        }

                        // In price-list mode the badge is replaced by the delete icon, which
                        // appears only for rows that have a selection.
                        if (activity.tag.equals("TAG_Detail_Order_JiageQingdan")) {
                            holder.getItemView(R.id.layout_gwc_count).setVisibility(View.GONE);
                            if (userSelectQuantity != 0 || item.userTagIsContainZero) {
                                holder.getItemView(R.id.iv_delItem).setVisibility(View.VISIBLE);
                            } else {
                                holder.getItemView(R.id.iv_delItem).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // For spec items the badge shows the sum over every child spec, e.g.
                        // children with 2 and 3 show 5; a child marked with userTagIsContainZero
                        // shows the badge even when the sum is 0.
                        boolean isHasContainZero = false;
                        List<Bean_DataLine_SearchGood2> xGGiList = item.xGGiList;
                        double sum = 0;
                        for (Bean_DataLine_SearchGood2 ggitem : xGGiList) {
                            sum += ggitem.userSelectQuantity;
                            if (ggitem.userTagIsContainZero)
                                isHasContainZero = true;
                        }
                        if (sum != 0 || isHasContainZero) {
                            holder.getItemView(R.id.layout_gwc_count).setVisibility(View.VISIBLE);
                            holder.setTextView(R.id.tv_gwc_qty, XNumberUtils.formatDoubleX2(sum));
                        } else {
                            holder.getItemView(R.id.layout_gwc_count).setVisibility(View.GONE);
                        }

                        if (activity.tag.equals("TAG_Detail_Order_JiageQingdan")) {
                            holder.getItemView(R.id.layout_gwc_count).setVisibility(View.GONE);
                            if (sum != 0 || isHasContainZero) {
                                holder.getItemView(R.id.iv_delItem).setVisibility(View.VISIBLE);
                            } else {
                                holder.getItemView(R.id.iv_delItem).setVisibility(View.GONE);
                            }
                        }
                    }
                }


            }
        });

        // The helper wraps the right RecyclerView with a linear layout manager; its adapter and
        // linearLayoutManager are used for paging below.
        recyclerViewHelper = new XRecyclerViewHelper(rootview, R.id.listview_right, adapter_listView_right);
        recyclerViewHelper.setLinearToRecyclerView(1, 0, "#f4f4f4");
        recyclerViewHelper.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stores the last visible position so that onScrollStateChanged can check whether
                // the list end is on screen.
                lastVisibleItem = recyclerViewHelper.linearLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerViewHelper.adapter != null) {
                    // 停止滚动且最后一项可见时加载下一页
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == recyclerViewHelper.adapter.getItemCount()) {
                        update();
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) != recyclerViewHelper.adapter.getItemCount()) {
                        isBottomListIsShow = true;// 离开底部后允许再次提示
                    }
                }

            }
        });
        // With no sub-categories there is no fCode to search by, so nothing is loaded.
        if (list_left.size() == 0) {
            return;
        }
// 初次开始获取第1页数据
        restartToGetFristPage();


    }

    /**
     * Loads the components of currentItem's bom and decides between opening the bom screen and
     * counting the bom up in place; the only caller passes "+", and "-" leaves everything
     * unchanged.
     */
    private void getBomItems(final String editTag) {
        showLoad();
        // The loading indicator is hidden in both callbacks, so it never stays up after the
        // request returns.
        apii.bomDetail(getActivity(), currentItem.bomId, null, new XResponseListener2<Response_pandian_bom_detail>() {
            @Override
            public void succeed(Response_pandian_bom_detail response, Map<String, String> headers) {
                hideLoad();
                List<Bean_DataLine_SearchGood2> bomItems = response.DataLine;
                // An empty or missing component list stops with a message and changes nothing.
                if (bomItems == null || bomItems.size() == 0) {
                    toast("bom商品明细为空.");
                    return;
                }
                boolean isHasUP = false;
// 如果明细单品是启用批次或者唯一码的话，就进入bom明细界面
                for (Bean_DataLine_SearchGood2 iitem : bomItems) {
                    if (apii.isPici(activity.tag, iitem, isCangkuEnablePici)) {
                        isHasUP = true;
                        break;
                    }
                    if (apii.isWeiyima(activity.tag, iitem, isCangkuEnableUniqueCode)) {
                        isHasUP = true;
                        break;
                    }
                }
                if (isHasUP) { // 使用BomItemsActivity显示
                    // The components are attached to currentItem before serialising it, so the bom
                    // screen receives them in the same JSON.
                    currentItem.userBomItemList = bomItems;
                    api.startActivitySerializable(activity,
                            BomItemsActivity.class,
                            false,
                            activity.tag,
                            "GoodsItemList_DingHuoTuiHouFragment",
                            fenLeiItem.typeName,
                            XJsonUtils.obj2String(currentItem),
                            null);
                } else {
//  对这种明细只能自增1
                    if ("-".equalsIgnoreCase(editTag))
                        return;
                    else if ("+".equalsIgnoreCase(editTag)) {
                        // 辅助单位多于1个时，进入单品明细选择单位
                        List<Bean_UnitList_searchGood> unitList = currentItem.unitList;
                        // Same unit choice as for plain single items: two or more auxiliary units
                        // open the detail screen; otherwise the quantity goes up by 1 in the
                        // single auxiliary unit or the base unit, and is then saved, redrawn and
                        // broadcast.
                        if (unitList != null && unitList.size() > 1) {
                            api.startActivitySerializableWithAnim(getActivity(), AddGoodsItemRightListViewItem_baojia_0_Activity.class,
                                    false, android.R.anim.fade_in, android.R.anim.fade_out,
                                    activity.tag, XJsonUtils.obj2String(currentItem));

                        } else {
                            // 如果辅助单位只有1个或无，则自增1
                            if (unitList != null && unitList.size() == 1) {
                                currentItem.userSelectUnitName = unitList.get(0).unitName;// 唯一的辅助单位
                                currentItem.userSelectUnitRate = unitList.get(0).unitRate;
                            } else {
                                currentItem.userSelectUnitName = currentItem.unit;// 基本单位
                                currentItem.userSelectUnitRate = 1;
                            }
                            currentItem.userSelectQuantity = XNumberUtils.add(currentItem.userSelectQuantity, 1);
                            apii.saveUserSelectItemGHGL_forScanIsAdd(activity.tag, currentItem, 0);
                            adapter_listView_right.notifyDataSetChanged();
                            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                        }
                    }
                }
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Ensures the "no more data" toast is shown once per arrival at the end; it is re-armed by
     * each page request and by scrolling away from the bottom.
     */
    public boolean isBottomListIsShow = true;
    public int lastVisibleItem;
    /**
     * PageIndex is the last page loaded (0 means none); PageCount is the total the server last
     * reported.
     */
    public int PageIndex = 0;
    public int PageCount = 1;
    /**
     * Incremented on every restart; each request captures the value, and responses carrying an
     * older value are dropped.
     */
    private int loadGeneration = 0;

    /**
     * Requests the next page, or, once PageIndex has reached PageCount, stops the spinner and
     * shows the end toast once.
     */
    public void update() {
        // On a restart PageCount is forced to 1, so page 1 is always requested even if an earlier
        // search reported zero pages.
        if (PageIndex == 0) {
            PageCount = 1;
        }
        if (PageIndex < PageCount) {

            if (srfl.isEnabled())
                srfl.setRefreshing(true);
            // The index is advanced before the request and then replaced by the server's PageIndex
            // on success. After a failure it is set back so the same page is requested again.
            PageIndex++;
            isBottomListIsShow = true;
            updateOfPage(PageIndex);
        } else {
            // For example with PageIndex 2 and PageCount 2 no request is made; only the spinner is
            // stopped.
            if (srfl.isEnabled())
                srfl.setRefreshing(false);
            if (isBottomListIsShow) {
                isBottomListIsShow = false;
                toast("没有更多数据.");
            }
        }
    }

    /**
     * Bumping the generation makes responses still in flight for an older sub-category or keyword
     * be ignored, so they cannot mix into the new list.
     */
    public void restartToGetFristPage() {
        loadGeneration++;
        PageIndex = 0;
        update();
    }


    /**
     * Requests one page for the selected sub-category and keyword; the five sales-type tags
     * (compared ignoring case) use goodlist2 with "saleItem", and all other tags use the
     * supply-management search with the tag's supplier id.
     */
    public void updateOfPage(final int nextPageIndex) {
// 订货时根据所选地址加载数据
        Bean_AddressInfo_GYS dinghuoSelectAddressInfo_ = null;
        // In ordering mode the saved delivery address is read, and its addressId is sent with the
        // search; with no saved address null is sent.
        if (activity.tag.equals("TAG_Add_New_DingHuo_Order")) {
            String jsonAddress = XSharePreferencesUtils.getString("SP_DinghuoSelectAddressInfo");
            if (!TextUtils.isEmpty(jsonAddress)) {
                dinghuoSelectAddressInfo_ = XJsonUtils.json2Obj(jsonAddress, Bean_AddressInfo_GYS.class);
            }
        }
        final Bean_AddressInfo_GYS dinghuoSelectAddressInfo = dinghuoSelectAddressInfo_;
        final int generation = loadGeneration;


        if (activity.tag.equalsIgnoreCase("TAG_Add_New_XiaDan_XiaoShou")
                || activity.tag.equalsIgnoreCase("XTiHuoPeiSong")
                || activity.tag.equalsIgnoreCase("exchange")
                || activity.tag.equalsIgnoreCase("orderExchange")
                || activity.tag.equalsIgnoreCase("TAG_Add_New_TuiHuo_XiaoShou")) {
            apii.goodlist2(getActivity(), nextPageIndex, keywork, list_left.get(currentIndexLeftClick).fCode, "saleItem",
                    apii.getSearchFilterType(activity.tag),
                    false,
                    null, null,
                    null, null, new XResponseListener2<Response_SearchGood2>() {
                        @Override
                        public void succeed(Response_SearchGood2 response, Map<String, String> headers) {
                            // A response from an older generation is ignored entirely, including
                            // its page numbers and the stock-visibility header.
                            if (generation != loadGeneration)
                                return;
                            srfl.setRefreshing(false);
                            // Stock becomes hidden on later binds when the response headers
                            // contain an invQty key, and shown when they do not; this is saved
                            // even when the body is null.
                            boolean isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headers, "invQty");
                            XSharePreferencesUtils.saveBoolean("SP_isShowGoodItemInvQty", !isHasInvQtyKey);
                            if (response == null)
                                return;

                            // The server's own page index and count replace the local values, so
                            // the next update() continues from what the server reports.
                            PageIndex = response.PageIndex;
                            PageCount = response.PageCount;
                            // Only a page-1 response clears the list, so a refresh replaces the
                            // rows while later pages are appended; the old rows stay visible until
                            // the new page arrives.
                            if (nextPageIndex == 1) {
                                list_right.clear();
                            }
                            List<Bean_DataLine_SearchGood2> DataLine = response.DataLine;
                            if (DataLine != null) {
                                list_right.addAll(DataLine);
                            }
                            recyclerViewHelper.adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void failed(String code, String msg) {
                            if (generation != loadGeneration)
                                return;
                            srfl.setRefreshing(false);
                            // The page counter is rolled back, e.g. a failed page 3 leaves
                            // PageIndex at 2, so the next scroll to the bottom asks for page 3
                            // again.
                            PageIndex = nextPageIndex - 1;
                            toast(msg);

                        }
                    }
            );
        } else {
            apii.searchGood_forGongHuoGuanLi2(getActivity(), nextPageIndex, keywork, list_left.get(currentIndexLeftClick).fCode,
                    apii.getSearchFilterType(activity.tag),
                    "2",
                    dinghuoSelectAddressInfo == null ? null : dinghuoSelectAddressInfo.addressId,
                    null,
                    null,
                    apii.getSupplierId(activity.tag),
                    new XResponseListener2<Response_SearchGood2>() {
                        @Override
                        public void succeed(Response_SearchGood2 response, Map<String, String> headers) {
                            // Same stale-response check as in the sales branch.
                            if (generation != loadGeneration)
                                return;
                            srfl.setRefreshing(false);
                            boolean isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headers, "invQty");
                            XSharePreferencesUtils.saveBoolean("SP_isShowGoodItemInvQty", !isHasInvQtyKey);
                            if (response == null)
                                return;

                            PageIndex = response.PageIndex;
                            PageCount = response.PageCount;
                            if (nextPageIndex == 1) {
                                list_right.clear();
                            }
                            List<Bean_DataLine_SearchGood2> DataLine = response.DataLine;
                            if (DataLine != null) {
                                for (Bean_DataLine_SearchGood2 rItem : DataLine) {
                                    // In ordering mode each item's selected quantity is taken from
                                    // the server cart quantity, so click logic that reads
                                    // userSelectQuantity starts from the cart value.
                                    if (activity.tag.equals("TAG_Add_New_DingHuo_Order")) {
                                        rItem.userSelectQuantity = rItem.newShopCartQty;
                                    }
                                    list_right.add(rItem);
                                }
                            }
                            recyclerViewHelper.adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void failed(String code, String msg) {
                            if (generation != loadGeneration)
                                return;
                            srfl.setRefreshing(false);
                            // Same rollback as in the sales branch so that the failed page is
                            // requested again.
                            PageIndex = nextPageIndex - 1;
                            toast(msg);
                        }
                    }
            );
        }

    }


    @Override
    public void onDestroy() {
        // The receiver is removed before the base teardown, so broadcasts stop reaching this
        // fragment from then on.
        unregisterReceiver();
        super.onDestroy();
    }

    /**
     * Handles the list-refresh action plus three result actions prefixed with fenLeiItem.typeName,
     * so a fragment only applies results tagged with its own category name; each result is written
     * onto currentItem.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(App.BroadcastReceiver_Action_Update_GoodList_GHGL)) {
                // In ordering mode quantities come from the server cart, so the list is reloaded
                // from page 1; other modes only redraw, since binding reapplies the saved
                // selections.
                if (activity.tag.equals("TAG_Add_New_DingHuo_Order")) {
                    L.sdk("--------update goodlist=");
                    restartToGetFristPage();
                } else {
                    L.sdk("--------update goodlist,adapter_listView_right=");
                    adapter_listView_right.notifyDataSetChanged();
                }
            } else if (action.equals(fenLeiItem.typeName + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid_new)) {
                L.sdk("-----返回唯一码");
                String jsonList = intent.getStringExtra("0");
                // The list arrives as JSON in extra "0"; its barcodes become uiqCodeList, and the
                // quantity equals the number of codes, e.g. 3 codes give quantity 3.
                List<Bean_Items_detail_uniqueCode> unicodeList = XJsonUtils.jsonToListX(jsonList, Bean_Items_detail_uniqueCode.class);
                List<String> list1 = new ArrayList<>();
                for (Bean_Items_detail_uniqueCode iitem : unicodeList) {
                    list1.add(iitem.barcode);
                }
                currentItem.uiqCodeList = list1;
                currentItem.barcodeList = unicodeList;
                currentItem.userSelectQuantity = currentItem.uiqCodeList.size();
                apii.saveUserSelectItemGHGL_forScanIsAdd(activity.tag, currentItem, 0);
                adapter_listView_right.notifyDataSetChanged();
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
            } else if (action.equals(fenLeiItem.typeName + App.BroadcastReceiver_Action_UpdateGoodsListRight_pici_new)) {
                L.sdk("-----返回批次");
                String json_piciList = intent.getStringExtra("0");
                // The quantity becomes the sum over all returned batches, e.g. 2 and 1.5 give 3.5,
                // and the unit name is taken from currentItem.unitName.
                currentItem.batchList = XJsonUtils.jsonToListX(json_piciList, BeanPdaPici.class);
                double totalPiciCount = 0;
                for (BeanPdaPici pici : currentItem.batchList) {
                    totalPiciCount = XNumberUtils.add(totalPiciCount, pici.userSelectQuantity);
                }
                currentItem.userSelectQuantity = totalPiciCount;
                currentItem.userSelectUnitName = currentItem.unitName;
                apii.saveUserSelectItemGHGL_forScanIsAdd(activity.tag, currentItem, 0);
                adapter_listView_right.notifyDataSetChanged();
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
            } else if (action.equals(fenLeiItem.typeName + App.BroadcastReceiver_Action_UpdateGoodsListRight_bom_items_new)) {
                L.sdk("-----返回bom items");
                String json_bomItem = intent.getStringExtra("0");
                Bean_DataLine_SearchGood2 bomItem = XJsonUtils.json2Obj(json_bomItem, Bean_DataLine_SearchGood2.class);
                // Only the quantity and the component list are copied from the returned bom item;
                // the rest of currentItem is kept.
                currentItem.userSelectQuantity = bomItem.userSelectQuantity;
                currentItem.userBomItemList = bomItem.userBomItemList;
                apii.saveUserSelectItemGHGL_forScanIsAdd(activity.tag, currentItem, 0);
                adapter_listView_right.notifyDataSetChanged();
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
            }
        }
    };

    /**
     * The three result action names are built from fenLeiItem.typeName, so this must run after
     * fenLeiItem is parsed in setView.
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver,
                App.BroadcastReceiver_Action_Update_GoodList_GHGL,
                fenLeiItem.typeName + App.BroadcastReceiver_Action_UpdateGoodsListRight_uuid_new,
                fenLeiItem.typeName + App.BroadcastReceiver_Action_UpdateGoodsListRight_pici_new,
                fenLeiItem.typeName + App.BroadcastReceiver_Action_UpdateGoodsListRight_bom_items_new);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }


}
