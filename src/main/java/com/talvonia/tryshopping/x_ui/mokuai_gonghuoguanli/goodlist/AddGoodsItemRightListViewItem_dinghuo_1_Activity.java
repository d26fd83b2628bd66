/*
 * A pop-up ordering screen for one goods item: the user picks a colour, then a size, chooses a
 * unit, enters a quantity, and the chosen specs are sent to the ordering shopping cart. setView
 * reads preferences and intent extras and wires the quantity field, the two flow views, the unit
 * popup and the selected-spec list, then update() fetches the item detail. handlerResponse seeds
 * list_selectGoods from the quantities already in the cart and selects the first colour and size.
 * Each colour/size pick resolves to currentSpecItem through addOrDelSelectSpecItem. Quantity edits
 * and unit picks pass through addOrDelSelectSpecItemForEditText, which adds or removes that spec
 * from list_selectGoods, and updateUIChache then recomputes the totals.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Bean_unit_spec_price;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_UpdateRequestList_shoppingcart_item_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateGoodsCountToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_AddressInfo_GYS;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_ItemColours_xGoodDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_ItemSize_Detail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_MitemData_xGoodDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_SpecList_Detail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_UnitList_searchGood;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_shopCartSt_goodDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Response_SearchGoodDetail2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Adapter_X1FlowView_Base;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1FlowListView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1Listener_X1FlowView;
import hyl.xsdk.sdk.framework.view.subview.flowview.X1ViewHolder_X1FlowView_Base;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddGoodsItemRightListViewItem_dinghuo_1_Activity extends XBaseActivity {

    /**
     * Goods line parsed from intent extra "1". Its specId keys the detail request, its unit
     * suffixes every total, and its itemKey is overwritten from the detail response.
     */
    Bean_DataLine_SearchGood2 item;
    String tag;
    /**
     * Taken from the detail response together with isB2bFreight. The freight row is shown only
     * when both equal 1.
     */
    int expressFeeCalculateType;
    int isB2bFreight;
    /**
     * Read once from preferences. When false, every price and money total on this screen is masked
     * with "***".
     */
    boolean isShowGoodItemPrice;
    PopupWindow popUnit;
    X1Adapter_ListView adapterUnit;
    /**
     * Copy of item.unitList, filled in initUnitListPop. When it is non-empty, its first entry is
     * the default unit for a newly picked spec, and it is the list shown in the unit popup.
     */
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();
    /**
     * Upper cap on a typed quantity. The plus button also refuses to step past it.
     */
    int maxLinit = 999999;
    /**
     * Container of the size flow view. It is hidden when the picked colour has no sizes or is
     * deselected.
     */
    View layout_gg2;
    Bean_DataLine_SearchGood2 rrentGGItem;
    /**
     * Picked colour. It is null after the colour is deselected, and addOrDelSelectSpecItem must
     * not run while it is null.
     */
    Bean_ItemColours_xGoodDetail currentGG1;//gg1
    /**
     * Picked size of currentGG1. It is null when that colour has no sizes or the size is
     * deselected, in which case the colour itself is the spec.
     */
    Bean_ItemSize_Detail currentGG2;//gg2
    X1Adapter_X1FlowView adapter_flowview1;
    X1Adapter_X1FlowView adapter_flowview2;
    List<Bean_ItemColours_xGoodDetail> list_gg1 = new ArrayList<>();
    /**
     * Holds only the sizes of currentGG1 and is refilled on every colour change. The size flow
     * view renders from this list directly.
     */
    List<Bean_ItemSize_Detail> list_gg2 = new ArrayList<>();
    /**
     * The spec that the quantity field and the unit popup edit. It may already be in
     * list_selectGoods, or it may be a fresh object that joins that list only once its quantity
     * becomes nonzero.
     */
    Bean_SpecList_Detail currentSpecItem;//当前spec
    X1Adapter_ListView adapter_listView_Select;
    /**
     * Snapshot of the specs that had cart quantities when the detail loaded. On OK it is merged
     * with list_selectGoods, so that specs the user cleared are sent with quantity 0.
     */
    List<Bean_SpecList_Detail> list_selectGoods_old = new ArrayList<>();
    /**
     * Specs with a nonzero quantity. The selected-spec list renders from it, and updateUIChache
     * sums over it.
     */
    List<Bean_SpecList_Detail> list_selectGoods = new ArrayList<>();
    Bean_UnitList_searchGood currentUnitItem;
    /**
     * Delivery address restored from preferences. Its addressId is passed to the detail request,
     * or null when no address was saved.
     */
    public Bean_AddressInfo_GYS dinghuoSelectAddressInfo;
    /**
     * Per-spec, per-unit prices from the detail response, matched case-insensitively on specId and
     * unit name. When no entry matches, money falls back to base-unit count times dealPrice.
     */
    List<Bean_unit_spec_price> unitPriceList;

    @Override
    public int getContentView() {
        return R.layout.a_activity_hy_goodsitem_rightlistview_item_add_dinghuo_1;
    }

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");//设置顶部statusBar颜色
        setXTitleBar_Hide();

        //界面的全局变量
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");//判断显示价格
        // The JSON is parsed only when non-empty. Otherwise dinghuoSelectAddressInfo stays null.
        String jsonAddress = XSharePreferencesUtils.getString("SP_DinghuoSelectAddressInfo");
        if (!TextUtils.isEmpty(jsonAddress)) {
            dinghuoSelectAddressInfo = XJsonUtils.json2Obj(jsonAddress, Bean_AddressInfo_GYS.class);
        }

        // A Handler built with no arguments is bound to the looper of the thread running setView.
        // Message 0 is posted by the quantity watcher, so the list update and recompute run after
        // afterTextChanged has returned.
        xHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    addOrDelSelectSpecItemForEditText();//如果手动改变了数量，则先修改selectItem，再重新计算总钱、总数
                    updateUIChache();
                }
            }
        };
        //获取activity传值对象
        tag = getIntent().getStringExtra("0");
        // Serialized Bean_DataLine_SearchGood2 passed by the caller. If it parses to null, setView
        // stops just after the layout_gg2 lookup below, and no listeners, adapters or detail
        // request are set up.
        String json = getIntent().getStringExtra("1");
        item = XJsonUtils.json2Obj(json, Bean_DataLine_SearchGood2.class);

        layout_gg2 = getItemView(R.id.layout_gg2);

        //初始化界面
        if (item == null)
            return;

        String imageUrl = item.imageUrl;
        // The same default picture serves as both the placeholder and the error image.
        XGlideUtils.loadImage(activity, imageUrl, getImageView(R.id.iv_goodItem), R.mipmap.defualt_square, R.mipmap.defualt_square);
        setTextView(R.id.tv_itemName, item.itemName);
        setTextView(R.id.tv_unit, "/" + item.unit);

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
                // Empty text is ignored, so clearing the field keeps the last stored quantity.
                // Text that is not a number, such as a lone ".", is dropped by the catch below.
                String countStr = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr)) {
                    double userCount;
                    try {
                        userCount = Double.valueOf(countStr);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Only the stored value is capped here. For example, typing 1234567 shows the
                    // toast and stores 999999.
                    if (userCount > maxLinit) {
                        toast("超出最大限制数");
                        userCount = maxLinit;
                    }
                    // addOrDelSelectSpecItem sets currentSpecItem once the detail arrives, so text
                    // typed before then is ignored; its own setEditText call also fires this
                    // watcher, which writes the same quantity back. A value above maxLinit is
                    // stored as maxLinit.
                    if (currentSpecItem == null) {
                        return;
                    }
                    currentSpecItem.userSelectQuantity = userCount;
                    //----手动改变了数量，则先修改selectItem，再重新计算总钱、总数
                    xHandler.obtainMessage(0).sendToTarget();
                }
            }
        });


        initX1FlowView();
        initUnitListPop();
        initSelectListView();

        setViewNoLimitClick(new int[]{R.id.iv_jian, R.id.iv_jia});

        //加载数据
        update();
    }

    /**
     * Recomputes the three totals from list_selectGoods. Example: quantity 2 in a unit with rate
     * 12 and express fee 1.5, dealPrice 3 and no unit price gives count 24, freight 3 and money 24
     * × 3 = 72. If unitPriceList holds price 30 for that spec and unit, money is 2 × 30 = 60
     * instead.
     */
    private void updateUIChache() {
        //更新总数/总钱/总运费
        double totalCount = 0;
        double yunfei = 0;
        double money = 0;
        for (Bean_SpecList_Detail sItemap : list_selectGoods) {
            // Count in the item's base unit is the quantity times the rate of the chosen unit.
            double totalCount1 = XNumberUtils.mul(sItemap.userSelectQuantity, sItemap.userSelectUnitRate);
            double yunfei1 = XNumberUtils.mul(sItemap.userSelectQuantity, sItemap.userSelectUnitExpressFee);
            double money1 = 0;
            boolean isHas = false;
            // Uses the same case-insensitive match as addOrDelSelectSpecItemForEditText. The first
            // matching entry wins.
            if (sItemap.userSelectUnitName != null && unitPriceList != null) {
                for (Bean_unit_spec_price usp : unitPriceList) {
                    if (sItemap.specId.equalsIgnoreCase(usp.specId) && sItemap.userSelectUnitName.equalsIgnoreCase(usp.unitName)) {
                        isHas = true;
                        money1 = XNumberUtils.mul(sItemap.userSelectQuantity, usp.price);
                        break;
                    }
                }
            }
            // With no unit price, the display label is cleared, so the list row also falls back to
            // the dealPrice formula.
            if (!isHas) {
                money1 = XNumberUtils.mul(totalCount1, sItemap.dealPrice);
                sItemap.userShowSpecUnitPrice = "";
                //----子项单位没有设置价格，按最低单位数量乘成交价计算
            }


            totalCount += totalCount1;
            yunfei += yunfei1;
            money += money1;
        }
        // The base-unit count gets the item unit as suffix, and freight is shown with two
        // decimals.
        setTextView(R.id.tv_totalCount_b, XNumberUtils.formatDoubleX(totalCount) + item.unit);
        setTextView(R.id.tv_yunfei, XNumberUtils.formatDouble(2, yunfei));
        if (isShowGoodItemPrice) {
            setTextView(R.id.tv_money, "¥" + XNumberUtils.formatDouble(2, money));
        } else {
            setTextView(R.id.tv_money, "***");
        }
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.iv_close, R.id.tv_ok, R.id.layout_unit, R.id.iv_jian, R.id.iv_jia};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_jia:
                // Plus button. Empty text or a lone "." becomes "0" rather than 1, and 2.5 becomes
                // 3.5. Setting the text fires the watcher, which stores the quantity and posts the
                // recompute.
                String countStr1 = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr1) && !".".equals(countStr1)) {
                    double count = Double.valueOf(countStr1);
                    if (count < maxLinit) {
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(XNumberUtils.add(count, 1.0)));
                    } else {
                        toast("超出最大限制数");
                    }
                } else {
                    setEditText(R.id.et_count, "0");
                }
                break;
            case R.id.iv_jian:
                // Minus button. Values of 1 or more drop by 1, values between 0 and 1 drop to 0,
                // and 0 stays 0. For example, 3 becomes 2 and 0.5 becomes 0.
                String countStr2 = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr2) && !".".equals(countStr2)) {
                    double count = Double.valueOf(countStr2);
                    if (count >= 1) {
                        count = XNumberUtils.sub(count, 1.0);
                    } else if (count > 0)
                        count = 0;
                    setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                } else {
                    setEditText(R.id.et_count, "0");
                }
                break;
            case R.id.layout_unit://切换单位
                // The keyboard is hidden before the unit popup drops 1dp below the tapped unit
                // row.
                api.hideSoftKeyboard(activity);
                popUnit.showAsDropDown(v, 0, api.dp2px(1.0F));
                break;
            case R.id.tv_ok:
                // An empty list means every spec has quantity zero. In that case nothing is sent,
                // so this screen never submits a request in which all specs are zero.
                if (list_selectGoods.size() == 0) {
                    toast("请添加规格数量");
                    return;
                }
                showLoad();

                //-----赋值list_selectGoods_old
                mm:
                for (Bean_SpecList_Detail oldItem : list_selectGoods_old) {
                    for (Bean_SpecList_Detail newItem : list_selectGoods) {
                        if (oldItem.equals(newItem)) {
                            oldItem.userSelectQuantity = newItem.userSelectQuantity;
                            continue mm;
                        }
                    }
                    oldItem.userSelectQuantity = 0;
                }
                kk:
                for (Bean_SpecList_Detail newItem : list_selectGoods) {
                    // Selected specs that are not yet in the snapshot are appended. Example: a
                    // snapshot {A:2, B:1} and a selection {A:5, C:3} end as {A:5, B:0, C:3}, and
                    // all three are sent.
                    for (Bean_SpecList_Detail oldItem : list_selectGoods_old) {
                        if (newItem.equals(oldItem)) {
                            continue kk;
                        }
                    }
                    list_selectGoods_old.add(newItem);
                }
                //----
                List<Bean_UpdateRequestList_shoppingcart_item_dinghuo> updateRequestList = new ArrayList<>();
                // Builds one request entry per merged spec, carrying its specId, quantity, unit
                // name and itemKey.
                for (Bean_SpecList_Detail oldItem : list_selectGoods_old) {
                    Bean_UpdateRequestList_shoppingcart_item_dinghuo iiitem = new Bean_UpdateRequestList_shoppingcart_item_dinghuo();
                    iiitem.specId = oldItem.specId;
                    iiitem.itemQuantity = oldItem.userSelectQuantity;
                    iiitem.itemUnit = oldItem.userSelectUnitName;
                    iiitem.itemKey = oldItem.itemKey;
                    updateRequestList.add(iiitem);
                }
                // The snapshot is already merged before this call, so after a failure the screen
                // stays open and a retry sends the merged list again. On success, three refresh
                // broadcasts go out before the screen closes.
                apii.updateGoodsCountToShoppingcartForDinghuo(activity, updateRequestList, new XResponseListener2<Response_updateGoodsCountToShoppingcartForDinghuo>() {
                    @Override
                    public void succeed(Response_updateGoodsCountToShoppingcartForDinghuo response, Map<String, String> header) {
                        hideLoad();
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL_newApi);
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_searchList_GHGL);
                        //完成
                        finish();
                    }

                    @Override
                    public void failed(String code, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the fade animation after the default back handling.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including the iv_close button and a successful OK, uses the fade
        // transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private void initUnitListPop() {
        //-----------------选择pop单位
        listUnit.clear();
        // A null unitList leaves the popup empty. New specs then take the unit from the minimum
        // unit of their colour or size.
        if (item.unitList != null)
            listUnit.addAll(item.unitList);

        View unitpopView = api.getView(activity, R.layout.c_pop_listview);
        unitpopView.setPadding(api.dp2px(5.0F), 0, api.dp2px(5.0F), 0);
        unitpopView.setBackgroundResource(R.drawable.bg_ccc_2);
        XFixHeightListView unitListView = (XFixHeightListView) unitpopView.findViewById(R.id.poplistview);
        // Picking a unit rewrites the unit of currentSpecItem but keeps its quantity, so the
        // totals rescale. Example: quantity 2 switched from rate 1 to rate 12 changes the
        // base-unit count from 2 to 24.
        unitListView.setAdapter(adapterUnit = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit, listUnit, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1ViewHolder_baseList, View view, int position) {
                currentUnitItem = listUnit.get(position);
                currentSpecItem.userSelectUnitId = currentUnitItem.unitId;
                currentSpecItem.userSelectUnitName = currentUnitItem.unitName;
                currentSpecItem.userSelectUnitRate = currentUnitItem.unitRate;
                currentSpecItem.userSelectUnitExpressFee = currentUnitItem.expressFee;

                addOrDelSelectSpecItemForEditText();//更新界面
                updateUIChache();
                popUnit.dismiss();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1ViewHolder_baseList, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                viewHolder.setTextView(R.id.tv_name, itemUnit.unitName);
            }
        }));


        //创建对象
        popUnit = api.createPopupWindow(unitpopView, api.dp2px(90.0F), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }

    private void initX1FlowView() {
        //flowview1
        X1FlowListView flowview1 = (X1FlowListView) getItemView(R.id.flowview1);
        // Colour flow view. isSelectTagArray gives the new selected state of the tapped entry.
        flowview1.setAdapter(adapter_flowview1 = new X1Adapter_X1FlowView<>(R.layout.d_listview_item_dinghuo_tuihou_gg, null, list_gg1, 1, new X1Listener_X1FlowView() {
                    @Override
                    public void onItemClick(X1ViewHolder_X1FlowView_Base viewHolder, X1Adapter_X1FlowView_Base adapter, int position) {

                    }

                    @Override
                    public void onItemSelect(X1Adapter_X1FlowView_Base adapter, SparseBooleanArray isSelectTagArray, int position) {
                        currentGG1 = list_gg1.get(position);
                        boolean b = isSelectTagArray.get(position);
                        list_gg2.clear();
                        // Selecting a colour refills the sizes and auto-selects the first one,
                        // then resolves and prices the spec. Deselecting clears both picks and
                        // hides the size row, and currentSpecItem keeps pointing at the previous
                        // spec.
                        if (b) {
                            List<Bean_ItemSize_Detail> itemSize = currentGG1.itemSize;
                            if (itemSize != null)
                                list_gg2.addAll(itemSize);

                            if (list_gg2.size() != 0) {
                                currentGG2 = list_gg2.get(0);
                                layout_gg2.setVisibility(View.VISIBLE);
                                // The selection tags are reset before index 0 is marked, and the
                                // adapter is refreshed at the end of this callback.
                                adapter_flowview2.resetIsSelectTagArray();
                                adapter_flowview2.setItemSelect(0, true);
                            } else {
                                currentGG2 = null;
                                layout_gg2.setVisibility(View.GONE);
                            }

                            addOrDelSelectSpecItem();
                            updateUIChache();
                        } else {
                            currentGG1 = null;
                            currentGG2 = null;
                            layout_gg2.setVisibility(View.GONE);
                        }
                        adapter_flowview2.notifyDataSetChanged();
                    }

                    // The flag b is the selected state of the entry. Selected tags use the primary
                    // colour, and the others use grey.
                    @Override
                    public void viewHolder(X1ViewHolder_X1FlowView_Base viewHolder, X1Adapter_X1FlowView_Base adapter, int position, int screenWidth, boolean b) {
                        Bean_ItemColours_xGoodDetail ggItem1 = list_gg1.get(position);
                        viewHolder.setTextView(R.id.tv_name, ggItem1.colourName);
                        if (b) {
                            viewHolder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_5a821a_2_tag);
                            viewHolder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.primary_color));
                        } else {
                            viewHolder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_e4e4e4_2_tag);
                            viewHolder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#333333"));
                        }
                    }
                }
        ));
        //flowview2
        X1FlowListView flowview2 = (X1FlowListView) getItemView(R.id.flowview2);
        // Size flow view. Selecting a size resolves that size as the spec. Deselecting clears only
        // currentGG2 and leaves currentSpecItem unchanged.
        flowview2.setAdapter(adapter_flowview2 = new X1Adapter_X1FlowView<>(R.layout.d_listview_item_dinghuo_tuihou_gg, null, list_gg2, 1, new X1Listener_X1FlowView() {
                    @Override
                    public void onItemClick(X1ViewHolder_X1FlowView_Base viewHolder, X1Adapter_X1FlowView_Base adapter, int position) {

                    }

                    @Override
                    public void onItemSelect(X1Adapter_X1FlowView_Base adapter, SparseBooleanArray isSelectTagArray, int position) {
                        currentGG2 = list_gg2.get(position);
                        boolean b = isSelectTagArray.get(position);

                        if (b) {
                            addOrDelSelectSpecItem();
                            updateUIChache();
                        } else {
                            currentGG2 = null;
                        }
                    }

                    @Override
                    public void viewHolder(X1ViewHolder_X1FlowView_Base viewHolder, X1Adapter_X1FlowView_Base adapter, int position, int screenWidth, boolean b) {
                        Bean_ItemSize_Detail ggItem2 = list_gg2.get(position);
                        viewHolder.setTextView(R.id.tv_name, ggItem2.sizeName);
                        if (b) {
                            viewHolder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_5a821a_2_tag);
                            viewHolder.getTextView(R.id.tv_name).setTextColor(getResources().getColor(R.color.primary_color));
                        } else {
                            viewHolder.getTextView(R.id.tv_name).setBackgroundResource(R.drawable.bg_e4e4e4_2_tag);
                            viewHolder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#333333"));
                        }
                    }
                }
        ));
    }

    /**
     * Loads the item detail for item.specId under "B2BOrder", passing the saved address id when
     * there is one.
     */
    private void update() {
        showLoad();
        apii.goodDetail_forGongHuoGuanLi2(activity, item.specId, null, "B2BOrder", dinghuoSelectAddressInfo == null ? null : dinghuoSelectAddressInfo.addressId, new XResponseListener2<Response_SearchGoodDetail2>() {
            @Override
            public void succeed(Response_SearchGoodDetail2 response, Map<String, String> header) {
                hideLoad();

                // When the response header carries an "invQty" key, stock display is switched off.
                // The flag is saved before handlerResponse, because addOrDelSelectSpecItem reads
                // it.
                boolean isHasKeyFromResponseHeader = apii.isHasKeyFromResponseHeader(header, "invQty");
                XSharePreferencesUtils.saveBoolean("SP_isShowGoodItemInvQty", !isHasKeyFromResponseHeader);

                isB2bFreight = response.isB2bFreight;
                expressFeeCalculateType = response.expressFeeCalculateType;
                // unitPriceList must be set before handlerResponse, because seeding the cart specs
                // already matches against it.
                unitPriceList = response.unitPriceList;

                Bean_MitemData_xGoodDetail mitemData = response.mitemData;
                // A response without mitemData only hides the loader. The screen keeps its initial
                // state.
                if (mitemData != null) {
                    handlerResponse(mitemData);
                }
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    private void handlerResponse(Bean_MitemData_xGoodDetail mitemData) {
        item.itemKey = mitemData.itemKey;

        String materialMsg = mitemData.materialMsg;
        if (TextUtils.isEmpty(materialMsg)) {
            setVisibility(R.id.layout_shuoming, View.GONE);
        } else {
            setVisibility(R.id.layout_shuoming, View.VISIBLE);
            setTextView(R.id.tv_shuoming, materialMsg);
        }

        // A failure while seeding, such as a null availableUnits or unitName in the loop, is
        // logged and swallowed. In that case the specs added so far stay in list_selectGoods, but
        // the snapshot copy and the list refresh are skipped.
        try {
            //----赋值selectspec
            list_selectGoods_old.clear();
            list_selectGoods.clear();
            List<Bean_SpecList_Detail> shopCarts = mitemData.specList;
            if (shopCarts != null) {
                for (Bean_SpecList_Detail oitem : shopCarts) {
                    // The unit quantity is preferred, and newShopCartQty is used only when the
                    // unit quantity is 0. For example, unit quantity 0 with quantity 6 gives 6,
                    // and unit quantity 2 gives 2. Specs whose result is 0 are skipped.
                    oitem.userSelectQuantity = oitem.newShopCartUnitQty == 0 ? oitem.newShopCartQty : oitem.newShopCartUnitQty;
                    if (oitem.userSelectQuantity == 0)
                        continue;
                    oitem.specName = TextUtils.isEmpty(oitem.specName) ? item.itemName : oitem.specName;
                    oitem.userSelectUnitName = oitem.newShopCartItemUnit;

                    List<Bean_UnitList_searchGood> availableUnits = oitem.availableUnits;
                    // The first available unit whose name equals the cart unit supplies the rate
                    // and express fee. With no match, the bean keeps its own values.
                    for (Bean_UnitList_searchGood unitItem : availableUnits) {
                        if (unitItem.unitName.equals(oitem.userSelectUnitName)) {
                            oitem.userSelectUnitRate = unitItem.unitRate;
                            oitem.userSelectUnitExpressFee = unitItem.expressFee;
                            break;
                        }
                    }

                    // The label has the form "(¥price/unit)". It is used by the list row and by
                    // the unit-price branch of the totals.
                    if (oitem.userSelectUnitName != null && unitPriceList != null) {
                        for (Bean_unit_spec_price usp : unitPriceList) {
                            if (oitem.specId.equalsIgnoreCase(usp.specId) && oitem.userSelectUnitName.equalsIgnoreCase(usp.unitName)) {
                                oitem.userShowSpecUnitPrice = "(¥" + usp.price + "/" + oitem.userSelectUnitName + ")";
                                oitem.userSpecUnitPrice = usp.price;
                                break;
                            }
                        }
                    }

                    list_selectGoods.add(oitem);
                }
                // The snapshot holds the same objects as list_selectGoods, so later edits to them
                // show up in both lists.
                list_selectGoods_old.addAll(list_selectGoods);
            }
            adapter_listView_Select.notifyDataSetChanged();
        } catch (Exception e) {
            L.sdk(e);
        }

        //----赋值Flowview
        list_gg1.clear();
        // Both flow lists are rebuilt from the response. Sizes are loaded only for the first
        // colour.
        list_gg2.clear();
        List<Bean_ItemColours_xGoodDetail> itemColours = mitemData.itemColours;
        if (itemColours != null) {
            list_gg1.addAll(itemColours);
        }
        // With no colours the screen closes after a toast. The totals and visibility updates below
        // are then skipped.
        if (list_gg1.size() == 0) {
            toast("该商品所有规格已下架!");
            finish();
            return ;
        }

        currentGG1 = null;
        // Mirrors a user tap: select the first colour and, if it has sizes, its first size.
        if (list_gg1.size() != 0) {
            currentGG1 = list_gg1.get(0);
            adapter_flowview1.resetIsSelectTagArray();
            adapter_flowview1.setItemSelect(0, true);
            List<Bean_ItemSize_Detail> itemSize = currentGG1.itemSize;
            if (itemSize != null)
                list_gg2.addAll(itemSize);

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
        // Resolves currentSpecItem for the first colour/size pick, which also fills the price,
        // stock, unit and quantity field.
        addOrDelSelectSpecItem();

        //----赋值总数/总钱/总运费
        Bean_shopCartSt_goodDetail shopCartSt = mitemData.shopCartSt;
        // Server totals are shown here until the next updateUIChache call replaces them with
        // locally computed ones.
        if (shopCartSt != null) {
            L.sdk("-------shopCartSt");
            double totalCount = shopCartSt.totalQuantity;
            setTextView(R.id.tv_totalCount_b, XNumberUtils.formatDoubleXX(totalCount) + item.unit);
            double yunfei = shopCartSt.totalExpressFee;
            setTextView(R.id.tv_yunfei, XNumberUtils.formatDouble(2, yunfei));
            double money = shopCartSt.totalMoney;
            if (isShowGoodItemPrice) {
                setTextView(R.id.tv_money, "¥" + XNumberUtils.formatDouble(2, money));
            } else {
                setTextView(R.id.tv_money, "***");
            }
        }

        // The freight row shows only when both flags taken from the response equal 1.
        if (isB2bFreight == 1 && expressFeeCalculateType == 1) {
            setVisibility(R.id.layout_yunfei, View.VISIBLE);
        } else {
            setVisibility(R.id.layout_yunfei, View.GONE);
        }
        if (mitemData.isControlBuy == 1) {//isControlBuy 1:控制购买
            setVisibility(R.id.layout_intqy, View.VISIBLE);
        } else {
            setVisibility(R.id.layout_intqy, View.GONE);
        }
    }

    /**
     * Works out which spec the current colour/size pick stands for and makes it currentSpecItem.
     * If a size (currentGG2) is picked, that size gives the spec id, price, stock and minimum
     * unit, and the name is "colour size". Otherwise the colour itself is the spec. A picked entry
     * without a minUnit gives an empty unit name and id, and a zero unit rate and express fee.
     * Callers must set currentGG1 first.
     */
    private void addOrDelSelectSpecItem() {//按当前选中的规格更新价格、库存和currentSpecItem
        String select_minUnitName;
        String select_minUnitUnitId;
        double select_price;
        double select_invqty;
        String select_specId;
        String select_specName;
        double select_minUnitRate;
        double select_expressFee;
        if (currentGG2 != null) {
            select_minUnitName = currentGG2.minUnit == null ? "" : currentGG2.minUnit.unitName;
            select_minUnitUnitId = currentGG2.minUnit == null ? "" : currentGG2.minUnit.unitId;
            select_price = currentGG2.specPrice;
            select_invqty = currentGG2.specInv;
            select_specId = currentGG2.specId;
            select_specName = currentGG1.colourName + " " + currentGG2.sizeName;
            select_minUnitRate = currentGG2.minUnit == null ? 0 : currentGG2.minUnit.unitRate;
            select_expressFee = currentGG2.minUnit == null ? 0 : currentGG2.minUnit.expressFee;
        } else {
            select_minUnitName = currentGG1.minUnit == null ? "" : currentGG1.minUnit.unitName;
            select_minUnitUnitId = currentGG1.minUnit == null ? "" : currentGG1.minUnit.unitId;
            select_price = currentGG1.specPrice;
            select_invqty = currentGG1.specInv;
            select_minUnitRate = currentGG1.minUnit == null ? 0 : currentGG1.minUnit.unitRate;
            select_expressFee = currentGG1.minUnit == null ? 0 : currentGG1.minUnit.expressFee;
            select_specId = currentGG1.specId;
            select_specName = currentGG1.colourName;
        }

        // The raw double is appended without formatting, for example "¥ 12.5".
        if (isShowGoodItemPrice) {
            setTextView(R.id.tv_price, "¥ " + select_price);
        } else {
            setTextView(R.id.tv_price, "¥ ***");
        }
        // Stock is shown as a base-unit count followed by the minimum unit name, or masked when
        // the flag saved in update() is false.
        if (XSharePreferencesUtils.getBoolean("SP_isShowGoodItemInvQty")) {
            setTextView(R.id.tv_intqy, XNumberUtils.formatDoubleX(select_invqty) + select_minUnitName);
        } else {
            setTextView(R.id.tv_intqy, "***");
        }

        // Specs are looked up by exact, case-sensitive specId, unlike the case-insensitive match
        // used for unit prices.
        boolean isHas = false;
        for (Bean_SpecList_Detail cItem : list_selectGoods) {
            if (cItem.specId.equals(select_specId)) {
                isHas = true;
                currentSpecItem = cItem;
                break;
            }
        }
        // A new spec defaults to the first unit of listUnit when present, otherwise to the minimum
        // unit of the colour or size. While its quantity is 0, the next step leaves it out of
        // list_selectGoods.
        if (!isHas) {
            //创建新spec对象
            currentSpecItem = new Bean_SpecList_Detail();
            currentSpecItem.specId = select_specId;
            currentSpecItem.specName = select_specName;
            currentSpecItem.userSelectUnitId = listUnit.size() == 0 ? select_minUnitUnitId : listUnit.get(0).unitId;
            currentSpecItem.userSelectUnitName = listUnit.size() == 0 ? select_minUnitName : listUnit.get(0).unitName;
            // dealPrice is the fallback per base-unit price used when no unit price matches.
            currentSpecItem.dealPrice = select_price;
            currentSpecItem.userSelectUnitRate = listUnit.size() == 0 ? select_minUnitRate : listUnit.get(0).unitRate;
            currentSpecItem.userSelectUnitExpressFee = listUnit.size() == 0 ? select_expressFee : listUnit.get(0).expressFee;
        }

        setTextView(R.id.tv_userUnit, currentSpecItem.userSelectUnitName);
        // Writing the quantity into the field fires the text watcher. That works only because
        // currentSpecItem has already been set above.
        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentSpecItem.userSelectQuantity));

        addOrDelSelectSpecItemForEditText();//重新赋值界面
    }

    /**
     * Refreshes the unit label and unit-price label of currentSpecItem, then syncs its membership
     * in list_selectGoods. currentSpecItem must be non-null.
     */
    private void addOrDelSelectSpecItemForEditText() {
        setTextView(R.id.tv_userUnit, currentSpecItem.userSelectUnitName);

        boolean isHas = false;
        if (currentSpecItem.userSelectUnitName != null && unitPriceList != null) {
            for (Bean_unit_spec_price usp : unitPriceList) {
                if (currentSpecItem.specId.equalsIgnoreCase(usp.specId) && currentSpecItem.userSelectUnitName.equalsIgnoreCase(usp.unitName)) {
                    isHas = true;
                    currentSpecItem.userShowSpecUnitPrice = "(¥" + usp.price + "/" + currentSpecItem.userSelectUnitName + ")";
                    currentSpecItem.userSpecUnitPrice = usp.price;
                    L.sdk("---currentSpecItem.userShowSpecUnitPrice=" + currentSpecItem.userShowSpecUnitPrice);
                    break;
                }
            }
        }
        if (!isHas) {
            currentSpecItem.userShowSpecUnitPrice = "";
        }

        // A quantity of 0 removes the spec, and any other value adds it once. Membership is tested
        // with contains, so it follows equals.
        if (currentSpecItem.userSelectQuantity == 0) {//删掉
            if (list_selectGoods.contains(currentSpecItem))
                list_selectGoods.remove(currentSpecItem);
        } else { //增加
            if (!list_selectGoods.contains(currentSpecItem))
                list_selectGoods.add(currentSpecItem);
        }
        adapter_listView_Select.notifyDataSetChanged();
    }

    private void initSelectListView() {
        XFixHeightListView listView_Select = (XFixHeightListView) getItemView(R.id.listView_Select);
        listView_Select.setDividerHeight(0);
        listView_Select.setAdapter(adapter_listView_Select = new X1Adapter_ListView(R.layout.d_listview_dinghuo_gooddetail, list_selectGoods, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1ViewHolder_baseList, View view, int position) {
                // Tapping a selected row reselects its colour, and its size if it has one, in the
                // flow views, then reloads that spec. A colour without sizes matches on its own
                // specId. Otherwise its sizes are scanned, and break leaves only the size loop.
                Bean_SpecList_Detail sItem = list_selectGoods.get(position);
                String select_specId = sItem.specId;
                for (int k = 0; k < list_gg1.size(); k++) {
                    Bean_ItemColours_xGoodDetail gg1 = list_gg1.get(k);
                    List<Bean_ItemSize_Detail> itemSize = gg1.itemSize;
                    if (itemSize == null || itemSize.size() == 0) {
                        if (select_specId.equals(gg1.specId)) {
                            list_gg2.clear();
                            adapter_flowview2.notifyDataSetChanged();
                            adapter_flowview1.selectItemAutoToChange(k);
                            currentGG1 = gg1;
                            currentGG2 = null;

                            addOrDelSelectSpecItem();
                            updateUIChache();
                            return;
                        }
                        continue;
                    }
                    for (int j = 0; j < itemSize.size(); j++) {
                        Bean_ItemSize_Detail gg2 = itemSize.get(j);
                        if (select_specId.equals(gg2.specId)) {
                            list_gg2.clear();
                            list_gg2.addAll(itemSize);

                            adapter_flowview1.selectItemAutoToChange(k);
                            adapter_flowview2.selectItemAutoToChange(j);
                            currentGG1 = gg1;
                            currentGG2 = gg2;

                            addOrDelSelectSpecItem();
                            updateUIChache();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1ViewHolder_baseList, View view, int position) {

            }

            // Without a unit price the row price is dealPrice × quantity × rate, so 3 × 2 × 12
            // gives "72.00". With a unit price it is that price × quantity, so 30 × 2 gives
            // "60.00" followed by the unit-price label.
            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                Bean_SpecList_Detail sItem = list_selectGoods.get(position);
                holder.setTextView(R.id.tv_itemName, TextUtils.isEmpty(sItem.specName) ? item.itemName : sItem.specName);
                if (isShowGoodItemPrice) {
                    if(TextUtils.isEmpty(sItem.userShowSpecUnitPrice)){
                        holder.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, XNumberUtils.mul(sItem.dealPrice,(sItem.userSelectQuantity*sItem.userSelectUnitRate)))+sItem.userShowSpecUnitPrice);
                    }else{
                        holder.setTextView(R.id.tv_price, XNumberUtils.formatDouble(2, XNumberUtils.mul(sItem.userSpecUnitPrice,sItem.userSelectQuantity))+sItem.userShowSpecUnitPrice);
                    }


                } else {
                    // With prices hidden, only a mask and the item unit are shown.
                    holder.setTextView(R.id.tv_price, "*** /" + item.unit);
                }
                holder.setTextView(R.id.tv_quantity, "×" + XNumberUtils.formatDoubleX(sItem.userSelectQuantity) + sItem.userSelectUnitName);

                // The row total is the quantity times the unit rate, shown in the item's base
                // unit.
                holder.setTextView(R.id.tv_totalCount, "总数 " + XNumberUtils.formatDoubleX(sItem.userSelectQuantity * sItem.userSelectUnitRate) + item.unit);
            }
        }));
    }

}
