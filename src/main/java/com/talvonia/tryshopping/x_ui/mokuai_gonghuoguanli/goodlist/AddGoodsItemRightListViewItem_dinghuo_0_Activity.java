/*
 * Shows one ordering item so the user can pick a unit and quantity, then writes that choice to the
 * ordering cart. The item comes as JSON in intent extra "1". setView fills the header, builds the
 * unit popup and hooks the quantity field, then update() fetches the item detail. handlerResponse
 * seeds the selection and the server totals from that detail. Later unit picks and quantity edits
 * change the shared item fields and go through updateUICache, which recomputes count, freight and
 * money locally. The confirm button sends the item's selected quantity and unit to the cart,
 * broadcasts refreshes and closes the screen.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订货商品加入购物车: 选择单位与数量
 */
public class AddGoodsItemRightListViewItem_dinghuo_0_Activity extends XBaseActivity {

    /**
     * Assigned inside initUnitPop and refreshed by handlerResponse, so initUnitPop must run before
     * the detail response arrives; setView calls it before update().
     */
    X1Adapter_ListView adapterUnit;

    /**
     * Upper bound for the quantity: the text watcher clamps typed values to it and the plus button
     * stops adding at it.
     */
    int maxLinit = 999999;

    PopupWindow popUnit;
    /**
     * Backing list of the unit popup adapter. handlerResponse clears and refills it, and the popup
     * callbacks and the default-unit step read it by position.
     */
    List<Bean_UnitList_searchGood> listUnit = new ArrayList<>();

    /**
     * Parsed from the intent JSON. Its userSelect* fields hold the current choice that the
     * watcher, popup, updateUICache and the confirm request all read or write.
     */
    Bean_DataLine_SearchGood2 item;
    /**
     * Base unit name taken from item.unit, appended to the total count and stock figures.
     */
    String minUnitName;
    String tag;
    /**
     * Saved delivery address read from preferences; its addressId goes into the detail request, or
     * null when nothing was saved.
     */
    public Bean_AddressInfo_GYS dinghuoSelectAddressInfo;


    @Override
    public int getContentView() {
        return R.layout.a_activity_hy_goodsitem_rightlistview_item_add_dinghuo_0;
    }

    @Override
    public void setView() {
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_Hide();
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");
        String json = XSharePreferencesUtils.getString("SP_DinghuoSelectAddressInfo");
        if (!TextUtils.isEmpty(json)) {
            dinghuoSelectAddressInfo = XJsonUtils.json2Obj(json, Bean_AddressInfo_GYS.class);
        }

        // The watcher posts message 0 here, so updateUICache runs from this handler's queue after
        // the text change rather than inside afterTextChanged.
        xHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    updateUICache();
                }
            }
        };
        tag = getIntent().getStringExtra("0");
        json = getIntent().getStringExtra("1");
        item = XJsonUtils.json2Obj(json, Bean_DataLine_SearchGood2.class);
        L.sdk("---json=" + json);
        // If the JSON is missing or cannot be parsed, setup stops here: no unit popup, watcher or
        // detail request is set up.
        if (item == null) return;


        // imageview
        String imageUrl = item.imageUrl;
        XGlideUtils.loadImage(activity, imageUrl, getImageView(R.id.iv_goodItem), R.mipmap.defualt_square, R.mipmap.defualt_square);
        setTextView(R.id.tv_itemName, item.itemName);

        // 默认的单位
        minUnitName = item.unit;
        // When the price flag is off, prices show as "***" here and in the money field.
        if (isShowGoodItemPrice) {
            setTextView(R.id.tv_price, "¥ " + item.dealPrice);
        } else {
            setTextView(R.id.tv_price, "¥ ***");
        }

        setTextView(R.id.tv_unit, TextUtils.isEmpty(minUnitName) ? "" : "/" + minUnitName);
        // unitPop
        initUnitPop();
        // edittext count change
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
                String countStr = getStringByEditText(R.id.et_count);
                double userCount = 0;
                if (!TextUtils.isEmpty(countStr)) {
                    // Text that is not a number, such as a lone ".", counts as 0, as does an
                    // empty field.
                    try {
                        userCount = Double.valueOf(countStr);
                    } catch (NumberFormatException e) {
                        userCount = 0;
                    }
                    // Clamp example: typing 1000000 shows the toast, stores 999999 and rewrites
                    // the field as "999999.0", because a double is concatenated into the string;
                    // this pass posts no update.
                    if (userCount > maxLinit) {
                        toast("超出最大限制数");
                        userCount = maxLinit;
                        item.userSelectQuantity = userCount;
                        setEditText(R.id.et_count, "" + item.userSelectQuantity);
                        return;
                    }
                }
                // An empty field stores quantity 0 before the recompute is posted.
                item.userSelectQuantity = userCount;
                xHandler.obtainMessage(0).sendToTarget();
            }
        });

        setViewNoLimitClick(new int[]{R.id.iv_jian, R.id.iv_jia});


        update();
    }

    private void update() {

        showLoad();
        // Fetches the item detail by specId with the fixed "B2BOrder" type and the saved address
        // id.
        apii.goodDetail_forGongHuoGuanLi2(activity, item.specId, null, "B2BOrder", dinghuoSelectAddressInfo == null ? null : dinghuoSelectAddressInfo.addressId, new XResponseListener2<Response_SearchGoodDetail2>() {
            @Override
            public void succeed(Response_SearchGoodDetail2 response, Map<String, String> map) {

                hideLoad();
                // Stock is shown only when the response header lacks the invQty key. The flag is
                // saved before handlerResponse runs, so the same response decides whether the
                // stock figure is masked.
                boolean isHasInvQtyKey = apii.isHasKeyFromResponseHeader(map, "invQty");
                XSharePreferencesUtils.saveBoolean("SP_isShowGoodItemInvQty", !isHasInvQtyKey);

                Bean_MitemData_xGoodDetail mitemData = response.mitemData;

                // These fields are stored before handlerResponse runs because it reads them: the
                // freight flags pick the freight row and unitPriceList feeds getSpecUnitPrice.
                isB2bFreight = response.isB2bFreight;
                expressFeeCalculateType = response.expressFeeCalculateType;
                unitPriceList = response.unitPriceList;
                if (mitemData != null) {
                    handlerResponse(mitemData);
                }
            }

            @Override
            public void failed(String errCode, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }

    /**
     * Builds the per-unit price suffix from the first unitPriceList entry whose specId equals
     * item.itemId and whose unitName equals the selected unit, both ignoring case. For example,
     * price 12.5 and unit 箱 give "(¥12.5/箱)". It returns "" when no unit is selected, the list is
     * null or nothing matches.
     */
    private String getSpecUnitPrice() {
        String StrUSP = "";
        if (item.userSelectUnitName != null && unitPriceList != null) {
            for (Bean_unit_spec_price usp : unitPriceList) {
                if (item.itemId.equalsIgnoreCase(usp.specId) && item.userSelectUnitName.equalsIgnoreCase(usp.unitName)) {
                    StrUSP = "(¥" + usp.price + "/" + item.userSelectUnitName + ")";
                    break;
                }
            }
        }
        return StrUSP;
    }

    /**
     * Filled from the detail response and the preferences: freight flags, the price visibility
     * flag and the per-unit price list.
     */
    int isB2bFreight, expressFeeCalculateType;
    boolean isShowGoodItemPrice;
    List<Bean_unit_spec_price> unitPriceList;

    /**
     * Applies the detail response. It shows or hides the material note, takes the cart selection
     * from the first spec, and shows the server's cart totals, the freight row and the stock row.
     */
    private void handlerResponse(Bean_MitemData_xGoodDetail mitemData) {
        String materialMsg = mitemData.materialMsg;
        if (TextUtils.isEmpty(materialMsg)) {
            setVisibility(R.id.layout_shuoming, View.GONE);
        } else {
            setVisibility(R.id.layout_shuoming, View.VISIBLE);
            setTextView(R.id.tv_shuoming, materialMsg);
        }

        List<Bean_SpecList_Detail> specList = mitemData.specList;
        Bean_SpecList_Detail specList_detail;
        // Only the first spec is used; with no specs the unit list and the selection stay as they
        // were.
        if (specList != null && specList.size() != 0) {
            // 获取用户选择的单位
            specList_detail = specList.get(0);
            // 更新itemkey
            item.itemKey = specList_detail.itemKey;
            specList_detail.userSelectUnitName = specList_detail.newShopCartItemUnit;
            List<Bean_UnitList_searchGood> availableUnits = specList_detail.availableUnits;
            listUnit.clear();
            if (availableUnits != null) listUnit.addAll(availableUnits);
            adapterUnit.notifyDataSetChanged();
            // 用户选择的
            item.userSelectQuantity = specList_detail.newShopCartUnitQty == 0 ? specList_detail.newShopCartQty : specList_detail.newShopCartUnitQty;
            item.userSelectUnitName = specList_detail.newShopCartItemUnit;
            // Copies rate, id and express fee from the unit whose name exactly matches the cart
            // unit. If none matches, those fields keep their earlier values.
            for (Bean_UnitList_searchGood unitItem : listUnit) {
                // 获取当前用户选择的单位比率
                if (unitItem.unitName.equals(item.userSelectUnitName)) {
                    item.userSelectUnitRate = unitItem.unitRate;
                    item.userSelectUnitId = unitItem.unitId;
                    item.userSelectUnitExpressFee = unitItem.expressFee;
                    break;
                }
            }

        }
        // 默认显示单位
        if (item.userSelectQuantity == 0 && listUnit.size() != 0) {
            // With quantity 0, the first available unit becomes the default, along with its rate
            // and express fee.
            item.userSelectUnitName = listUnit.get(0).unitName;
            item.userSelectUnitRate = listUnit.get(0).unitRate;
            item.userSelectUnitExpressFee = listUnit.get(0).expressFee;
        }

        // These totals come from the server as they stand. Later edits replace them with the local
        // figures from updateUICache.
        Bean_shopCartSt_goodDetail shopCartSt = mitemData.shopCartSt;
        if (shopCartSt != null) {
            double totalCount = shopCartSt.totalQuantity;
            setTextView(R.id.tv_totalCount, XNumberUtils.formatDoubleX(totalCount) + minUnitName);
            double yunfei = shopCartSt.totalExpressFee;
            setTextView(R.id.tv_yunfei, XNumberUtils.formatDouble(2, yunfei));
            double money = shopCartSt.totalMoney;
            if (isShowGoodItemPrice) {
                setTextView(R.id.tv_money, "¥" + XNumberUtils.formatDouble(2, money) + getSpecUnitPrice());
            } else {
                setTextView(R.id.tv_money, "***");
            }
        }

        // 已选择数量
        setTextView(R.id.tv_userUnit, item.userSelectUnitName);
        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(item.userSelectQuantity));
        // 运费
        if (isB2bFreight == 1 && expressFeeCalculateType == 1) {
            setVisibility(R.id.layout_yunfei, View.VISIBLE);
        } else {
            setVisibility(R.id.layout_yunfei, View.GONE);
        }
        // Stock appears only for items with isControlBuy 1, masked as "***" unless the invQty flag
        // saved in update() is true.
        if (mitemData.isControlBuy == 1) {
            setVisibility(R.id.layout_intqy, View.VISIBLE);
            if (XSharePreferencesUtils.getBoolean("SP_isShowGoodItemInvQty")) {
                setTextView(R.id.tv_intqy, XNumberUtils.formatDoubleX(mitemData.invQty) + minUnitName);
            } else {
                setTextView(R.id.tv_intqy, "***");
            }
        } else {
            setVisibility(R.id.layout_intqy, View.GONE);
        }
    }


    /**
     * Builds the unit dropdown. Its adapter renders listUnit by position, and a click copies that
     * unit's name, id, rate and express fee into item, recomputes the totals and closes the popup.
     */
    private void initUnitPop() {
        View unitpopView = api.getView(activity, R.layout.c_pop_listview);
        unitpopView.setPadding(api.dp2px(5), 0, api.dp2px(5), 0);
        unitpopView.setBackgroundResource(R.drawable.bg_ccc_2);

        XFixHeightListView unitListView = unitpopView.findViewById(R.id.poplistview);
        unitListView.setAdapter(adapterUnit = new X1Adapter_ListView<Bean_UnitList_searchGood>(R.layout.d_listview_item_pop_unit, listUnit, null, new X1BaseListener<Bean_UnitList_searchGood>() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                x1BaseViewHolder.setTextView(R.id.tv_name, itemUnit.unitName);
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {
                Bean_UnitList_searchGood itemUnit = listUnit.get(position);
                item.userSelectUnitName = itemUnit.unitName;
                item.userSelectUnitId = itemUnit.unitId;
                item.userSelectUnitRate = itemUnit.unitRate;

                item.userSelectUnitExpressFee = itemUnit.expressFee;


                updateUICache();

                popUnit.dismiss();
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View v, int position) {
            }
        }));

        // The popup is 90dp wide with a transparent background, and it is shown under the unit row
        // from onClick.
        popUnit = api.createPopupWindow(unitpopView, api.dp2px(90), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }

    /**
     * 本地直接计算更新
     * 计算方式:userSelectCount * unitRate
     */
    private void updateUICache() {

        // Recomputes every figure from the item's selected quantity and unit without a server
        // call, so it must run after any change to those fields.
        setTextView(R.id.tv_userUnit, item.userSelectUnitName);

        // totalcount  totalMoney
        double totalCount = XNumberUtils.mul(item.userSelectQuantity, item.userSelectUnitRate);
        // Total count is converted to base units: 3 boxes at unitRate 12 give 36 followed by
        // minUnitName.
        setTextView(R.id.tv_totalCount, XNumberUtils.formatDoubleXX(totalCount) + minUnitName);


        // 运费
        double yunfei = XNumberUtils.mul(item.userSelectQuantity, item.userSelectUnitExpressFee);
        // Freight is the quantity times the unit's express fee, shown to 2 decimals: 3 × 1.5 gives
        // 4.50.
        setTextView(R.id.tv_yunfei, XNumberUtils.formatDouble(2, yunfei));

        // A matching unitPriceList entry prices the selected units directly, for example 3 × 20 =
        // 60. Without one, money falls back to base count times dealPrice: 36 × 2 = 72.
        double money = 0, price = 0;
        boolean isHas = false;
        if (item.userSelectUnitName != null && unitPriceList != null) {
            for (Bean_unit_spec_price usp : unitPriceList) {
                if (item.itemId.equalsIgnoreCase(usp.specId) && item.userSelectUnitName.equalsIgnoreCase(usp.unitName)) {
                    price = usp.price;
                    money = XNumberUtils.mul(item.userSelectQuantity, price);
                    isHas = true;
                    break;
                }
            }
        }
        if (!isHas) {
            money = XNumberUtils.mul(totalCount, item.dealPrice);
        }

        if (isShowGoodItemPrice) {
            setTextView(R.id.tv_money, "¥" + XNumberUtils.formatDouble(2, money) + getSpecUnitPrice());
        } else {
            setTextView(R.id.tv_money, "***");
        }


    }


    @Override
    public int[] getOnClickListenerViewIds() {
        // Views whose clicks are routed to onClick below.
        return new int[]{R.id.iv_close, R.id.tv_ok, R.id.layout_unit, R.id.iv_jian, R.id.iv_jia};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        String countStr;
        double count;
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // Minus subtracts 1 when the value is at least 1, sets a value between 0 and 1 to 0,
            // and leaves 0 unchanged. For example, 2.5 becomes 1.5 and 0.5 becomes 0. An empty
            // field or a lone "." is reset to "0".
            case R.id.iv_jian:
                countStr = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr) && !".".equals(countStr)) {
                    count = Double.valueOf(countStr);
                    if (count >= 1) {
                        count = XNumberUtils.sub(count, 1);
                    } else if (count > 0) {
                        count = 0;
                    }
                    setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                } else {
                    setEditText(R.id.et_count, "0");
                }
                break;
            // Plus adds 1 while the value is below maxLinit and only shows the toast otherwise. An
            // empty field or "." is reset to "0".
            case R.id.iv_jia:
                countStr = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr) && !".".equals(countStr)) {
                    count = Double.valueOf(countStr);
                    if (count < maxLinit) {
                        count = XNumberUtils.add(count, 1);
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                    } else {
                        toast("超出最大限制数");
                    }
                } else {
                    setEditText(R.id.et_count, "0");
                }
                break;
            // The keyboard is hidden first so the dropdown opens under the unit row.
            case R.id.layout_unit:
                api.hideSoftKeyboard(activity);
                popUnit.showAsDropDown(v);
                break;
            // Only an empty field is rejected. The quantity sent is item.userSelectQuantity as the
            // watcher stored it, so a lone "." goes out as 0.
            case R.id.tv_ok:
                countStr = getStringByEditText(R.id.et_count);
                if (TextUtils.isEmpty(countStr)) {
                    toast("请输入数量");
                    return;
                }
                showLoad();
                List<Bean_UpdateRequestList_shoppingcart_item_dinghuo> updateRequestList = new ArrayList<>();
                Bean_UpdateRequestList_shoppingcart_item_dinghuo iiitem = new Bean_UpdateRequestList_shoppingcart_item_dinghuo();
                iiitem.specId = item.specId;
                iiitem.itemKey = item.itemKey;
                // The quantity is sent in the selected unit, with that unit's name, not converted
                // to base units.
                iiitem.itemQuantity = item.userSelectQuantity;
                iiitem.itemUnit = item.userSelectUnitName;
                updateRequestList.add(iiitem);
                apii.updateGoodsCountToShoppingcartForDinghuo(activity, updateRequestList, new XResponseListener2<Response_updateGoodsCountToShoppingcartForDinghuo>() {
                    @Override
                    public void succeed(Response_updateGoodsCountToShoppingcartForDinghuo response_updateGoodsCountToShoppingcartForDinghuo, Map<String, String> map) {
                        hideLoad();
                        // After a successful update, three broadcasts ask the goods list, the
                        // total money and the search list to refresh, then the screen closes.
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL_newApi);
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_searchList_GHGL);
                        finish();
                    }

                    @Override
                    public void failed(String errCode, String errMsg) {
                        hideLoad();
                        toast(errMsg);
                    }
                });
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Replaces the default exit animation with a fade.
        super.onBackPressed();
        // 淡出淡入效果
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        // Because the close button and the successful confirm both call finish(), they also get
        // the fade.
        super.finish();
        // 淡出淡入效果
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
