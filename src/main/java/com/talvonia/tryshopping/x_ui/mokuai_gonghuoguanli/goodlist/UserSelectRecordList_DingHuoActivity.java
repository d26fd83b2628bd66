/*
 * Shows the order-cart lines the user has picked and lets them change quantities, switch promotion
 * plans, open gift or suit pickers, clear the cart and go on to submit an order. Each change is
 * sent to the server first, and the screen is then rebuilt from a fresh cart query in update().
 * update() is the only place that fills list, totalCount, totalMoney, isB2bFreight and the shared
 * App totals. Item taps set currentItem, which changeCount(), changeGoodPlan() and
 * onActivityResult() read later, so a result applies to the line tapped last. A broadcast on
 * address change re-reads the saved address and reloads the cart.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.goodlist;

import androidx.appcompat.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.DinghuoShopcartGiftListActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.ShopcartPlanSelectList_dinghuo_Activity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo.SubmitDingHuoOrderActivity;
import com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.tuihuo.SubmitTuiHuoOrderActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.baojia.Bean_AddressInfo_GYS;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_DataLine_dinghuoShopCart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_ItemList_changeCountDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_bmItems;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_changeCountDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_delAllDinghuoShopcart;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_dinghuoShopcartDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Response_updateCuXiaoDinghuoShopcart;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XJsonUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.widget.X1Adapter_ListView;
import hyl.xsdk.sdk.widget.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.widget.X1BaseListener;
import hyl.xsdk.sdk.widget.X1BaseViewHolder;
import hyl.xsdk.sdk.widget.XFixHeightListView;

import java.util.ArrayList;
import java.util.List;

/**
 * State lives in plain fields shared by the click handlers, the network callbacks and the
 * broadcast receiver.
 */
public class UserSelectRecordList_DingHuoActivity extends XBaseRecyclerViewActivity {
    /**
     * tv_zhong shows the number of cart lines and tv_jian the total quantity; tv_price shows
     * ySelRealMoney, tv_totalRealMoney shows ySelMoney and tv_totalPromotionMoney shows
     * ySelPromotionMoney.
     */
    TextView tv_zhong, tv_jian, tv_price, tv_totalRealMoney, tv_totalPromotionMoney;
    /**
     * Upper bound for the plus button: a line at 999999 or more cannot be raised further by
     * iv_add, while the count returned from ChangeCountActivity is applied without this check.
     */
    int maxLinit = 999999;
    /**
     * Backing list for the adapter; update() clears and refills it in place, so the adapter built
     * in getRecyclerViewAdapter() keeps the same reference.
     */
    List<Bean_DataLine_dinghuoShopCart> list = new ArrayList<>();
    /**
     * Line last tapped; it is set on every item tap and read later by changeCount(),
     * changeGoodPlan() and the 330 result, so those act on whichever line was tapped most
     * recently.
     */
    Bean_DataLine_dinghuoShopCart currentItem;
    /**
     * Built once in setView(); the dialog's own click handler dismisses it through this field.
     */
    AlertDialog clearDialog;
    /**
     * Address whose id is sent with cart queries and count changes; while it is null a null
     * address id is sent. It is loaded from shared preferences at setup and again on the
     * address-change broadcast.
     */
    public Bean_AddressInfo_GYS dinghuoSelectAddressInfo = null;
    /**
     * Value of the intent extra "0"; it is passed to ChangeCountActivity and to the submit screen,
     * and on submit it is compared with two tags to pick the order type.
     */
    String tag;
    /**
     * Copies of ySelQty and ySelRealMoney from the last successful update(); totalCount decides
     * whether the summary labels are zeroed, and totalMoney gates the submit button.
     */
    double totalCount, totalMoney;
    /**
     * Freight flag from the last cart response; viewHolder shows the freight row only when it is
     * 1, and it starts at 0, so freight stays hidden until a response arrives.
     */
    int isB2bFreight;

    /**
     * Wires the bars and the clear dialog but loads no data; the cart list is filled only when
     * update() runs.
     */
    @Override
    public void setView() {
        // Registered here and unregistered in onDestroy(), so the receiver lives as long as this
        // screen.
        registerBroadcastReceiver();
        tag = getIntent().getStringExtra("0");
        // Reads the saved address as JSON; an empty or absent value leaves
        // dinghuoSelectAddressInfo null, so cart requests go out without an address id.
        String addressJson = XSharePreferencesUtils.getString("SP_DinghuoSelectAddressInfo");
        if (!TextUtils.isEmpty(addressJson)) {
            dinghuoSelectAddressInfo = XJsonUtils.json2Obj(addressJson, Bean_AddressInfo_GYS.class);
        }
        setXTitleBar_CenterText("已选商品");
        // The top bar holds the line and quantity counters and the clear button, whose tap reaches
        // onClick() through this activity.
        View topbar = api.getView(activity, R.layout.b_userselect_record_topbar_ghgl);
        tv_zhong = ((TextView) topbar.findViewById(R.id.tv_zhong));
        tv_jian = ((TextView) topbar.findViewById(R.id.tv_jian));
        topbar.findViewById(R.id.iv_clear).setOnClickListener(this);
        layout_topbar.addView(topbar);

        // The bottom bar holds the three money labels and the submit button, which is also routed
        // to onClick().
        View bottombar = api.getView(activity, R.layout.c_shopcartlist_bottom);
        tv_price = ((TextView) bottombar.findViewById(R.id.tv_price));
        tv_totalRealMoney = ((TextView) bottombar.findViewById(R.id.tv_totalRealMoney));
        tv_totalPromotionMoney = ((TextView) bottombar.findViewById(R.id.tv_totalPromotionMoney));
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_bottombar.addView(bottombar);

        // The positive button deletes the whole cart on the server; the negative button, or any
        // other button, only dismisses.
        clearDialog = api.createAlertDialog(activity, "是否清空订货单购物车?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Dismissed before the request starts; showLoad() then covers the wait.
                        clearDialog.dismiss();
                        showLoad();
                        apii.delAllDinghuoShopcart(activity, new XResponseListener<Response_delAllDinghuoShopcart>() {
                            @Override
                            public void succeed(Response_delAllDinghuoShopcart bean) {
                                // The shared App totals are zeroed at once, so code reading them
                                // sees an empty cart even before the refresh answers.
                                App.dinghuoShopcartTotalMoney = 0;
                                App.dinghuoShopcartTotalCount = 0;
                                // update() both reloads the now empty cart and hides the loading
                                // indicator, so hideLoad() is not called on this path.
                                update();
                            }

                            @Override
                            public void failed(int code, String msg) {
                                // On failure the cart is left as it was and only the error message
                                // is shown.
                                hideLoad();
                                toast(msg);
                            }
                        });
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                    default:
                        clearDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Loads the cart for the chosen address and rebuilds everything from the response: the list,
     * the header and footer labels, the freight flag and the App totals. Every successful change
     * made on this screen ends here, and this is where the loading and refresh indicators are
     * turned off.
     */
    @Override
    public void update() {
        apii.dinghuoShopcartDetail(activity, dinghuoSelectAddressInfo == null ? null : dinghuoSelectAddressInfo.addressId, new XResponseListener<Response_dinghuoShopcartDetail>() {
            @Override
            public void succeed(Response_dinghuoShopcartDetail bean) {
                // Both indicators are cleared whichever path started the load, pull to refresh or
                // showLoad().
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();
                isB2bFreight = bean.isB2bFreight;
                // Publishes the cart totals through App so other code sees the same numbers as
                // this screen.
                App.dinghuoShopcartTotalMoney = bean.ySelRealMoney;
                App.dinghuoShopcartTotalCount = bean.ySelQty;

                List<Bean_DataLine_dinghuoShopCart> DataLine = bean.DataLine;
                // Cleared in place and refilled; a null DataLine leaves the list empty.
                list.clear();
                if (DataLine != null) {
                    for (Bean_DataLine_dinghuoShopCart item : DataLine) {
                        // Resets the editable quantity to the server's unitQuantity, which drops
                        // any local edit the server has not confirmed; changeCount()'s failure
                        // path rolls back to the same field.
                        item.userSelectQuantity = item.unitQuantity;
                        list.add(item);
                    }
                }
                adapter.notifyDataSetChanged();

                // Kept for onClick(): submit is refused while totalMoney is 0.
                totalCount = bean.ySelQty;
                totalMoney = bean.ySelRealMoney;

                // A zero total quantity sets all five labels to "0" even if list still holds
                // lines. Otherwise, if the response has 3 lines and ySelQty 15, tv_zhong shows 3
                // and tv_jian shows 15.0, since totalCount is a double.
                if (totalCount == 0) {
                    tv_zhong.setText("0");
                    tv_jian.setText("0");
                    tv_price.setText("0");
                    tv_totalRealMoney.setText("0");
                    tv_totalPromotionMoney.setText("0");
                } else {
                    tv_zhong.setText(list.size() + "");
                    tv_jian.setText(totalCount + "");
                    tv_price.setText(XNumberUtils.formatDouble(2, totalMoney));
                    tv_totalRealMoney.setText(XNumberUtils.formatDouble(2, bean.ySelMoney));
                    tv_totalPromotionMoney.setText(XNumberUtils.formatDouble(2, bean.ySelPromotionMoney));
                }
            }

            @Override
            public void failed(int code, String msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                hideLoad();
                toast(msg);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 1;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return "#e4e4e4";
    }

    /**
     * Binds each cart line to its row layout and routes taps on the seven child view ids in the
     * array to onItemClick().
     */
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_userselect_record_item_ghgl_dinghuo,
                new int[]{R.id.tv_count, R.id.iv_del, R.id.iv_add, R.id.tv_detail_btn, R.id.tv_edit, R.id.ll_goPromotion, R.id.ll_bmItems_show},
                new X1BaseListener() {
                    @Override
                    public void onItemClick(final X1BaseViewHolder x1BaseViewHolder, View arg1, final int position) {
                        // Each tap records the tapped line first, so the request or activity
                        // result that follows applies to it.
                        currentItem = list.get(position);
                        switch (arg1.getId()) {
                            case R.id.tv_count:
                                // Opens the count editor with request code 330 and passes it tag,
                                // the current quantity and 0.0; the returned count is applied in
                                // onActivityResult().
                                api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 330, android.R.anim.fade_in, android.R.anim.fade_out, tag, currentItem.userSelectQuantity, 0.0);
                                break;
                            case R.id.iv_add:
                                // Each plus tap sends a change right away; for example 4 becomes
                                // 5, and the new quantity goes to the server before the list
                                // refreshes.
                                if (currentItem.userSelectQuantity < maxLinit) {
                                    currentItem.userSelectQuantity += 1;
                                    changeCount();
                                } else {
                                    toast("超出最大限制数");
                                }
                                break;
                            case R.id.iv_del:
                                // Whole units are taken off one at a time; a fractional quantity
                                // below 1, such as 0.4, drops straight to 0, and 0 stays 0.
                                if (currentItem.userSelectQuantity >= 1) {
                                    currentItem.userSelectQuantity -= 1;
                                } else if (currentItem.userSelectQuantity > 0) {
                                    currentItem.userSelectQuantity = 0;
                                }
                                // The request is sent even when the quantity did not change, so a
                                // tap at 0 still sends 0 to the server.
                                changeCount();
                                break;
                            case R.id.tv_edit:
                                // The line's plans are passed as JSON to the plan picker with
                                // request code 300; the chosen plan id comes back in
                                // onActivityResult().
                                api.startActivityForResultSerializableWithAnim(activity, ShopcartPlanSelectList_dinghuo_Activity.class, 300, android.R.anim.fade_in, android.R.anim.fade_out, XJsonUtils.obj2String(currentItem.plans));
                                break;
                            case R.id.ll_goPromotion:
                                // Opens the gift or suit picker for this line's id with request
                                // code 555; when it returns, the cart is reloaded.
                                api.startActivityForResultSerializable(activity, DinghuoShopcartGiftListActivity.class, 555, currentItem.id);
                                break;
                            case R.id.ll_bmItems_show:
                                // The expand flag lives on the line bean, and viewHolder reads it
                                // to expand or collapse the component list.
                                if (currentItem.userIsShowBom) {
                                    currentItem.userIsShowBom = false;
                                } else {
                                    currentItem.userIsShowBom = true;
                                }
                                // Refreshes every row, not only the tapped one.
                                adapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View arg1, int position) {
                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder x1BaseViewHolder, final int position) {
                        // Binds one row; many views are shown or hidden on every path, because
                        // recycled rows would otherwise keep the previous line's state.
                        final Bean_DataLine_dinghuoShopCart item = list.get(position);
                        XGlideUtils.loadImage(activity, item.headImageFull, x1BaseViewHolder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                        // The barcode is added in brackets only when it is present.
                        x1BaseViewHolder.setTextView(R.id.tv_name, item.itemName + " " + (TextUtils.isEmpty(item.skuBarcode) ? "" : " [" + item.skuBarcode + "]"));
                        x1BaseViewHolder.setTextView(R.id.tv_spec, item.specName);
                        // The stock and detail areas are always hidden here, and the quantity
                        // editor is always shown.
                        x1BaseViewHolder.getItemView(R.id.layout_kucun).setVisibility(View.GONE);
                        x1BaseViewHolder.setTextView(R.id.tv_inq, "");
                        x1BaseViewHolder.getItemView(R.id.ll_detail).setVisibility(View.GONE);
                        x1BaseViewHolder.getItemView(R.id.layout_changeCount).setVisibility(View.VISIBLE);
                        // Shows the editable quantity, which equals unitQuantity right after
                        // update() and changes locally on plus and minus taps until the server
                        // answers.
                        x1BaseViewHolder.setTextView(R.id.tv_count, item.userSelectQuantity + "");

                        x1BaseViewHolder.getItemView(R.id.layout_price).setVisibility(View.VISIBLE);
                        // The unit price text is the formatted dealPrice, then "/", then the
                        // smallest unit's name.
                        x1BaseViewHolder.setTextView(R.id.tv_price, Utils.MoneyFormat(item.dealPrice) + "/" + item.minUntiName);
                        double yunfei = item.totalExpressFee;
                        x1BaseViewHolder.setTextView(R.id.tv_yunfei, "¥" + XNumberUtils.formatDouble(2, yunfei));
                        double money = item.totalMoney;
                        // The line amount is totalMoney plus freight minus promotionPrice; for
                        // example 100 + 8 − 15 gives "¥93.00".
                        money = money + yunfei;
                        money = money - item.promotionPrice;
                        x1BaseViewHolder.setTextView(R.id.tv_money, "¥" + XNumberUtils.formatDouble(2, money));

                        //合计
                        String totalCountStr;
                        // When the current unit is the smallest unit, the quantity is shown as it
                        // is; otherwise it is multiplied by curUnitRate, so 3 at rate 12 shows 36
                        // with the smallest unit's name.
                        if (item.minUntiId.equals(item.curUntiId)) {
                            totalCountStr = item.unitQuantity + "";
                        } else {
                            totalCountStr = XNumberUtils.formatDoubleXX(item.unitQuantity * item.curUnitRate);
                        }
                        x1BaseViewHolder.setTextView(R.id.tv_totalCount, totalCountStr + "" + item.minUntiName);

                        //运费
                        if (isB2bFreight == 1) {
                            // Only a flag of exactly 1 from the last update shows the freight row.
                            x1BaseViewHolder.setVisibility(R.id.layout_yunfei, View.VISIBLE);
                        } else {
                            x1BaseViewHolder.setVisibility(R.id.layout_yunfei, View.GONE);
                        }

                        //优惠赠品列表
                        L.sdk("----sptype=" + item.sptype);
                        // Promotion areas are drawn only when the line has a promotion type; an
                        // empty type hides them all in the final else branch.
                        if (!TextUtils.isEmpty(item.sptype)) {
                            x1BaseViewHolder.setVisibility(R.id.ll_promotion, View.VISIBLE);
                            x1BaseViewHolder.setTextView(R.id.tv_promotion, item.sptypeName);
                            x1BaseViewHolder.setTextView(R.id.tv_promotionDescribe, item.planTitle);
                            //listview区域
                            if (item.sptype.equals("buyGive")
                                    || item.sptype.equals("buyAddPrice")
                                    || item.sptype.equals("buySuit")) {
                                // The three gift-like types hide the price-off row and show the
                                // action button only while planStatus is "Y"; the P003 checks
                                // below can override that button afterwards.
                                x1BaseViewHolder.getItemView(R.id.ll_promotionPrice).setVisibility(View.GONE);
                                if (item.planStatus.equals("Y"))
                                    x1BaseViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                                else x1BaseViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.GONE);

                                // If the line already has gift items, or is a suit product, the
                                // button reads as a redo and the gift list is shown; otherwise the
                                // list is hidden and the button invites a first choice.
                                if (CollectionUtil.isNotEmpty(item.items) || item.productType.equalsIgnoreCase("Suit")) {
                                    String stype = item.sptype;
                                    switch (stype) {
                                        case "buyGive":
                                            x1BaseViewHolder.setTextView(R.id.tv_goPromotion, "重领赠品");
                                            x1BaseViewHolder.getItemView(R.id.ll_package).setVisibility(View.GONE);
                                            break;
                                        case "buyAddPrice":
                                            x1BaseViewHolder.setTextView(R.id.tv_goPromotion, "重领换购");
                                            x1BaseViewHolder.getItemView(R.id.ll_package).setVisibility(View.GONE);
                                            break;
                                        case "buySuit":
                                            x1BaseViewHolder.setTextView(R.id.tv_goPromotion, "重选套装");
                                            // buySuit forces the action button visible whatever
                                            // planStatus says.
                                            x1BaseViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);

                                            x1BaseViewHolder.getItemView(R.id.ll_package).setVisibility(View.VISIBLE);
                                            break;
                                    }
                                    x1BaseViewHolder.getItemView(R.id.listview_gift).setVisibility(View.VISIBLE);
                                    XFixHeightListView listview_gift = (XFixHeightListView) x1BaseViewHolder.getItemView(R.id.listview_gift);
                                    // A new adapter is built on every bind and wraps item.items
                                    // directly, so the nested list shows the current line's gifts.
                                    X1Adapter_ListView adapter_gift = new X1Adapter_ListView<>(R.layout.include_gift_item, item.items, null, new X1BaseListener() {
                                        @Override
                                        public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View arg1, int position) {
                                        }

                                        @Override
                                        public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View arg1, int position) {

                                        }

                                        @Override
                                        public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                                            Bean_DataLine_dinghuoShopCart iaItem = item.items.get(position);
                                            x1BaseViewHolder.setTextView(R.id.tv_productTypeName, iaItem.productTypeName);
                                            XGlideUtils.loadImage(activity, iaItem.headImageFull, x1BaseViewHolder.getImageView(R.id.iv_giftheadImg), R.mipmap.defualt_rectangle, R.mipmap.defualt_rectangle);
                                            x1BaseViewHolder.setTextView(R.id.tv_giftname, iaItem.itemName);
                                            x1BaseViewHolder.setTextView(R.id.tv_giftspec, iaItem.specName);
                                            x1BaseViewHolder.setTextView(R.id.tv_giftprice, iaItem.dealPrice + "");
                                            x1BaseViewHolder.setTextView(R.id.tv_giftcount, iaItem.quantity + "");
                                        }
                                    });
                                    listview_gift.setAdapter(adapter_gift);
                                } else {
                                    x1BaseViewHolder.getItemView(R.id.listview_gift).setVisibility(View.GONE);
                                    x1BaseViewHolder.getItemView(R.id.ll_package).setVisibility(View.GONE);
                                    String stype = item.sptype;

                                    // With no gifts yet, buyGive and buyAddPrice also hide the
                                    // suit price, while buySuit forces the button visible with its
                                    // own label.
                                    switch (stype) {
                                        case "buyGive":
                                            x1BaseViewHolder.setTextView(R.id.tv_goPromotion, "领赠品");
                                            x1BaseViewHolder.getItemView(R.id.tv_suitPrice).setVisibility(View.GONE);
                                            break;
                                        case "buyAddPrice":
                                            x1BaseViewHolder.setTextView(R.id.tv_goPromotion, "去换购");
                                            x1BaseViewHolder.getItemView(R.id.tv_suitPrice).setVisibility(View.GONE);
                                            break;
                                        case "buySuit":
                                            x1BaseViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                                            x1BaseViewHolder.setTextView(R.id.tv_goPromotion, "选择套装");
                                            break;
                                    }
                                }

                                // For plan type P003 the combined promotion amount is written, and
                                // the button follows hasGift ("y" in either case shows it),
                                // replacing the planStatus rule above.
                                if (item.planType.equals("P003")) {
                                    x1BaseViewHolder.setTextView(R.id.tv_promotionPrice, String.format("%s元", Utils.MoneyFormat(item.combiPromotion)));
                                    if (item.hasGift.equalsIgnoreCase("y")) {
                                        x1BaseViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                                    } else {
                                        x1BaseViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.GONE);
                                    }
                                }
                                // Runs after the P003 block, so an inactive P003 plan always ends
                                // with the button visible and its own label, whatever hasGift
                                // said.
                                if (item.planType.equals("P003") && item.planStatus.equals("N")) {
                                    x1BaseViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                                    x1BaseViewHolder.setTextView(R.id.tv_goPromotion, "去凑单");
                                }

                                //"without"
                            } else if ("without".equals(item.sptype)) {
                                // "without" hides every promotion view, including the whole
                                // promotion row.
                                L.sdk("-------without");
                                x1BaseViewHolder.getItemView(R.id.ll_promotionPrice).setVisibility(View.GONE);
                                x1BaseViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.GONE);
                                x1BaseViewHolder.setVisibility(R.id.ll_promotion, View.GONE);
                                x1BaseViewHolder.getItemView(R.id.listview_gift).setVisibility(View.GONE);
                                x1BaseViewHolder.getItemView(R.id.ll_package).setVisibility(View.GONE);
                            } else {
                                // Any other promotion type shows no action button and shows the
                                // promotion amount row only while planStatus is "Y"; the amount is
                                // promotionPrice, the same value subtracted from the line total
                                // above.
                                x1BaseViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.GONE);
                                if (item.planStatus.equals("Y"))
                                    x1BaseViewHolder.getItemView(R.id.ll_promotionPrice).setVisibility(View.VISIBLE);
                                else x1BaseViewHolder.getItemView(R.id.ll_promotionPrice).setVisibility(View.GONE);
                                x1BaseViewHolder.setTextView(R.id.tv_promotionPrice, String.format("%s元", Utils.MoneyFormat(item.promotionPrice)));
                                x1BaseViewHolder.getItemView(R.id.listview_gift).setVisibility(View.GONE);
                                x1BaseViewHolder.getItemView(R.id.ll_package).setVisibility(View.GONE);
                            }

                            //可选促销方案区
                            if (item.plans == null || item.plans.size() == 0) {
                                // The plan area appears only when the line offers at least one
                                // plan; tapping tv_edit then opens the picker.
                                x1BaseViewHolder.getItemView(R.id.ll_preferential).setVisibility(View.GONE);
                            } else {
                                x1BaseViewHolder.getItemView(R.id.ll_preferential).setVisibility(View.VISIBLE);
                                int len = item.plans.size();
                                // Only the first plan marked current is described; if none is
                                // marked, the description is left empty.
                                x1BaseViewHolder.setTextView(R.id.tv_preferentialDescribe, "");
                                for (int j = 0; j < len; j++) {
                                    if (item.plans.get(j).isCurrent.equals("Y")) {
                                        x1BaseViewHolder.setTextView(R.id.tv_preferentialDescribe, item.plans.get(j).planTitle);
                                        break;
                                    }
                                }
                            }
                        } else {
                            // With no promotion type, the promotion, plan and gift areas are
                            // hidden together.
                            x1BaseViewHolder.setVisibility(R.id.ll_promotion, View.GONE);
                            x1BaseViewHolder.setVisibility(R.id.ll_preferential, View.GONE);
                            x1BaseViewHolder.getItemView(R.id.listview_gift).setVisibility(View.GONE);
                            x1BaseViewHolder.getItemView(R.id.ll_package).setVisibility(View.GONE);
                        }

                        //bmItems
                        final List<Bean_bmItems> bmItems = item.bmItems;
                        // The component section appears only when bmItems has entries;
                        // userIsShowBom decides whether its body is expanded or collapsed.
                        if (bmItems == null || bmItems.size() == 0) {
                            x1BaseViewHolder.setVisibility(R.id.ll_bmItems, View.GONE);
                        } else {
                            x1BaseViewHolder.setVisibility(R.id.ll_bmItems, View.VISIBLE);
                            if (item.userIsShowBom) {
                                x1BaseViewHolder.setVisibility(R.id.list_bmItems, View.VISIBLE);
                                x1BaseViewHolder.setTextView(R.id.tv_bmItems_show, "收起");
                                x1BaseViewHolder.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);

                                // The divider is removed and a fresh adapter is bound each time an
                                // expanded row is drawn.
                                XFixHeightListView list_bmItems = (XFixHeightListView) x1BaseViewHolder.getItemView(R.id.list_bmItems);
                                list_bmItems.setDividerHeight(0);
                                X1Adapter_ListView adapter_bmItems = new X1Adapter_ListView<>(R.layout.d_listview_userselect_record_item_ghgl_bomitem, bmItems, null, new X1BaseListener() {
                                    @Override
                                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View arg1, int position) {

                                    }

                                    @Override
                                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View arg1, int position) {

                                    }

                                    @Override
                                    public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                                        Bean_bmItems bean_bmItems = bmItems.get(position);
                                        x1BaseViewHolder.setTextView(R.id.tv_name, bean_bmItems.itemName);
                                        x1BaseViewHolder.setTextView(R.id.tv_spec, bean_bmItems.specName);
                                        // realQuantity is formatted and followed by the
                                        // component's unit.
                                        x1BaseViewHolder.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX2(bean_bmItems.realQuantity) + "" + bean_bmItems.unit);
                                        XGlideUtils.loadImage(activity, bean_bmItems.headImageFull, x1BaseViewHolder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                                    }
                                });
                                list_bmItems.setAdapter(adapter_bmItems);
                            } else {
                                // Collapsed rows hide the component list and show the expand label
                                // and icon.
                                x1BaseViewHolder.setVisibility(R.id.list_bmItems, View.GONE);
                                x1BaseViewHolder.setTextView(R.id.tv_bmItems_show, "展开");
                                x1BaseViewHolder.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);

                            }
                        }
                    }
                }
        );
    }

    /**
     * No views are registered through the base class; the bar buttons got their listeners directly
     * in setView().
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * Sends only the current line's new quantity and unit for its spec, then reloads the whole
     * cart on success. On failure the quantity is set back to the server's unitQuantity, so the
     * row matches the server again.
     */
    private void changeCount() {
        showLoad();
        List<Bean_ItemList_changeCountDinghuoShopcart> itemList = new ArrayList<>();
        Bean_ItemList_changeCountDinghuoShopcart iiitem = new Bean_ItemList_changeCountDinghuoShopcart();
        iiitem.specId = currentItem.specId;
        iiitem.quantity = currentItem.userSelectQuantity;
        iiitem.unitId = currentItem.curUntiId;
        itemList.add(iiitem);
        // Captured now because currentItem may point to another line by the time the reply
        // arrives, and the failure path must roll back the line that was actually edited.
        final Bean_DataLine_dinghuoShopCart changedItem = currentItem;
        // The address id is sent with the change; it is null when no address is chosen.
        apii.changeCountOfDinghuoShopcart(activity, "UA", itemList, dinghuoSelectAddressInfo == null ? null : dinghuoSelectAddressInfo.addressId, new XResponseListener<Response_changeCountDinghuoShopcart>() {
            @Override
            public void succeed(Response_changeCountDinghuoShopcart bean) {
                update();
            }

            @Override
            public void failed(int code, String msg) {
                // Rolls back: a line shown as 6 after a plus tap returns to 5 when the server
                // rejects the change.
                changedItem.userSelectQuantity = changedItem.unitQuantity;
                adapter.notifyDataSetChanged();
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Handles the three pickers opened from item taps; results other than RESULT_OK are ignored
     * and nothing is sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 330) {
                // Falls back to 0 when the extra is missing, which would set the line to 0.
                double count = data.getDoubleExtra("0", 0);
                // The edited count arrives as a double and is sent as entered, so 2.7 stays 2.7.
                currentItem.userSelectQuantity = count;
                changeCount();
            }
            //重选促销
            else if (requestCode == 300) {
                // The picker returns the chosen plan id under key "0".
                String selectPlanId = data.getStringExtra("0");
                changeGoodPlan(selectPlanId);
            }
            //凑单后返回
            else if (requestCode == 555) {
                // The other screen saved the gift or suit choices, so only a reload is needed
                // here.
                showLoad();
                update();
            }
        }
    }

    /**
     * Switches the current line to the chosen promotion plan on the server and reloads the cart on
     * success; on failure the screen keeps its state and only shows the message.
     */
    private void changeGoodPlan(String selectPlanId) {
        showLoad();
        apii.updateCuXiaoOfDinghuoShopcart(activity, selectPlanId, currentItem.id, new XResponseListener<Response_updateCuXiaoDinghuoShopcart>() {
            @Override
            public void succeed(Response_updateCuXiaoDinghuoShopcart bean) {
                update();
            }

            @Override
            public void failed(int code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * The back key and the title-bar back button both send the same two update broadcasts before
     * finishing.
     */
    @Override
    public void onBackPressed() {
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                finish();
                break;
            // Clearing asks for confirmation first; the request itself is sent from the dialog.
            case R.id.iv_clear:
                clearDialog.show();
                break;

            case R.id.tv_submit:
                // Submit is blocked while the last loaded total money is 0, which includes the
                // time before the first load finishes.
                if (totalMoney == 0) {
                    toast("请选择商品");
                } else {
                    // The tag picks the submit screen for an order or for a return; any other tag
                    // does nothing.
                    if (tag.equals("TAG_Add_New_DingHuo_Order")) {
                        startActivityWithAnim(SubmitDingHuoOrderActivity.class, false, tag);
                    } else if (tag.equals("TAG_Add_New_TuiHuo_Order")) {
                        startActivityWithAnim(SubmitTuiHuoOrderActivity.class, false, tag);
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is released before the base class tears down.
        unregisterReceiver();
        super.onDestroy();
    }

    /**
     * 动态注册广播
     */
    public void registerBroadcastReceiver() {
        // Listens only for the address-change action.
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL_changeAddress);
    }

    /**
     * 动态注销广播
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * Runs when the chosen address changes elsewhere: it re-reads the address from shared
     * preferences and reloads the cart for it.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL_changeAddress)) {
                String addressJson = XSharePreferencesUtils.getString("SP_DinghuoSelectAddressInfo");
                // If the stored JSON is empty, the previous address is kept and the reload uses
                // it.
                if (!TextUtils.isEmpty(addressJson)) {
                    dinghuoSelectAddressInfo = XJsonUtils.json2Obj(addressJson, Bean_AddressInfo_GYS.class);
                }
                showLoad();
                update();
            }
        }
    };
}
