/*
 * Shows the cart's chosen goods as a swipe-to-delete list and keeps it in step with the server.
 * update() fetches the cart detail, copies each cart item's itemKey down to its products and BOM
 * children, refills list, and writes the totals into the top and bottom bars and into App-wide
 * fields. Each row is bound by getSwipeMenuListViewAdapter, which calls seven helpers that build
 * nested list views for promotion buttons, main products, gifts, add-price items, coupons and row
 * totals. Every delete, clear or quantity change is sent to the server and then reloads the whole
 * cart through update(), so list is never edited locally. currentCartItem and currentMainItem
 * carry the clicked row across the ChangeCountActivity round trip to onActivityResult, and a
 * broadcast or a child screen can also trigger a reload.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseSwipeListActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Bean_Data_gwc_alert;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Bean_OutOfStocks_gwc_alert;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.Response_getDinghuoGWCAlertInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_cleanShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_delGoodToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_updateGoodCountToShoppingcartForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_CartItems_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_Data_shoppingcartDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_GiveCoupons_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_ItemPromotion_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_SuperimposedPromotions_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Response_getShoppingcartDetailForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_LabelGroups;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenu;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenuCreator;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenuItem;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订货单已选商品列表
 */
public class UserSelectRecordList_DingHuoActivity extends XBaseSwipeListActivity {

    /**
     * Top-bar count and the three bottom-bar money labels. They are looked up in setView and
     * written only by update()'s success callback. The three money labels show "***" when item
     * prices are hidden.
     */
    public TextView
            tv_top_count,
    tv_totalMoney,
    tv_totalRealMoney,
    tv_totalPromotionMoney;

    /**
     * Recomputed from the response headers on every successful update(). Every row binder reads it
     * for the stock column: when it is true the stock text is "***", and when it is false the
     * formatted invQty is shown.
     */
    boolean isHasInvQtyKey;//响应头是否含invQty
    XRecyclerViewHelper helperKucun;

    /**
     * Backing data of the outer swipe-list adapter. It is cleared and refilled only in update()'s
     * success callback. Swipe-menu positions and row click positions index straight into it, so it
     * has to match the adapter's data at the moment of a click.
     */
    List<Bean_CartItems_dinghuo> list=new ArrayList<>();
    /**
     * Read once from shared preferences in setView. When false, every price, money and freight
     * text in the bars and rows is replaced by "***", while quantities are still shown. A change
     * to the preference has no effect on this screen until setView runs again.
     */
    boolean isShowGoodItemPrice;
    /**
     * Cached from the last successful load and starts at 0. The submit button compares it with 0,
     * so tapping submit before the first load finishes only gives the "select goods" toast.
     */
    double totalSelectQuantity;

    /**
     * Zero divider height, so cart rows sit directly against each other and any separation comes
     * from the row layout itself.
     */
    @Override
    public int getListViewDividerHeight() {
        return 0;
    }

    /**
     * Builds a single red, 60dp-wide delete entry for each row. Because it is the first and only
     * item added to the menu, it is index 0 and its click arrives in onClickSwipeMenuItem0.
     */
    @Override
    public SwipeMenuCreator getSwipeMenuCreator() {
        SwipeMenuCreator creator=new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                openItem.setBackground(new ColorDrawable(Color.parseColor("#cc0000")));
                openItem.setWidth(api.dp2px(60));
                openItem.setTitle("删除");
                openItem.setTitleSize(15);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };
        return creator;
    }

    /**
     * Swipe delete removes the whole cart item at this position, all of its quantity at once,
     * through the server. The row vanishes only after delOneAllCount's success reloads the cart.
     */
    @Override
    public void onClickSwipeMenuItem0(int position) {
        delOneAllCount(list.get(position));
    }

    /**
     * Menu indexes 1 and 2 need no handling because the creator adds just one menu item.
     */
    @Override
    public void onClickSwipeMenuItem1(int position) {

    }

    @Override
    public void onClickSwipeMenuItem2(int position) {

    }

    @Override
    public boolean setSwipeMenuListViewItemLongClick() {
        return true;
    }

    @Override
    public void onSwipeMenuListViewItemLongClick(int position) {

    }

    @Override
    public void notifySwipeStart(int position) {

    }

    @Override
    public void notifySwipeEnd(int position) {

    }

    @Override
    public void notifyMenuOpen(int position) {

    }

    @Override
    public void notifyMenuClose(int position) {

    }

    /**
     * Intent extra "0" read in setView. It is passed on unchanged to SubmitDingHuoOrderActivity in
     * gotoSubmitDingHuoOrderActivity.
     */
    String tag;

    @Override
    public void setView() {
        // Registered before anything else so a cart-update broadcast sent by a child screen
        // reloads this list. It is paired with unregisterReceiver in onDestroy.
        registerBroadcastReceiver();
        tag= getIntent().getStringExtra("0");

        // The flag is read once here, and every later binder uses this cached value.
        isShowGoodItemPrice= XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");

        setXTitleBar_CenterText("已选商品");
        // Pull-to-refresh is turned off. Reloads come only from update() calls after server
        // changes, broadcasts or the first load.
        setSwipeRefreshLayoutEnable(false);

        View topbar=api.getView(activity, R.layout.c_shopcartlist_top);
        tv_top_count=(TextView)topbar.findViewById(R.id.tv_top_count);
        // The clear button and the submit button below both use this activity as their listener,
        // so their clicks are handled in onClick.
        topbar.findViewById(R.id.iv_clear).setOnClickListener(this);
        layout_topbar.addView(topbar);

        View bottombar=api.getView(activity, R.layout.c_shopcartlist_bottom);
        tv_totalMoney=(TextView)bottombar.findViewById(R.id.tv_totalMoney);
        tv_totalRealMoney=(TextView)bottombar.findViewById(R.id.tv_totalRealMoney);
        tv_totalPromotionMoney=(TextView)bottombar.findViewById(R.id.tv_totalPromotionMoney);
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_bottombar.addView(bottombar);

        // Builds the clear-confirmation dialog up front. onClick only calls clearDialog.show(), so
        // this must run before the clear button can be tapped, or clearDialog would still be null.
        initPop();
    }

    /**
     * Numbers the out-of-stock item names starting at 1. For example, items A and B become "1.A"
     * and "2.B". It shows them in a new dialog, and each call replaces kucunDialog with the newly
     * created dialog.
     */
    private void showkucunAlertDialog(List<Bean_OutOfStocks_gwc_alert> outOfStocks){
        List<String> list_no_kucun=new ArrayList<>();
        for(int i=0;i<outOfStocks.size();i++){
            Bean_OutOfStocks_gwc_alert item=outOfStocks.get(i);
            list_no_kucun.add((i+1)+"."+item.itemName);
        }

        // Both the close icon and the OK button send their clicks to onClick, which dismisses
        // kucunDialog.
        View alerMsgView=api.getView(activity,R.layout.c_pop_no_kucun_msg_text_list);
        alerMsgView.findViewById(R.id.iv_kucun_aler_close).setOnClickListener(this);
        alerMsgView.findViewById(R.id.bt_kucun_aler_ok).setOnClickListener(this);

        TextView tv_kucun_aler=(TextView)alerMsgView.findViewById(R.id.tv_kucun_aler);
        tv_kucun_aler.setText("以下商品已超出库存数，请修改订购商品数量:");
        XFixHeightListView listview=(XFixHeightListView)alerMsgView.findViewById(R.id.listview_msg);
        listview.setDividerHeight(0);
        // Uses a fixed-height list view with a simple adapter that only sets the prepared line
        // text. Clicks on the lines do nothing.
        X1Adapter_ListView adapter_listView=new X1Adapter_ListView(R.layout.d_listview_item_no_kucuni,list_no_kucun,null,new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                x1BaseViewHolder.setTextView(R.id.tv_name,list_no_kucun.get(position));
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

            }
        });
        listview.setAdapter(adapter_listView);

        kucunDialog=api.createAlertDialog(activity,alerMsgView);
        kucunDialog.show();
    }

    /**
     * Most recent stock dialog. onClick dismisses this reference, so it is only non-null after
     * showkucunAlertDialog has run at least once.
     */
    AlertDialog kucunDialog;

    /**
     * Reloads the whole cart from the server behind a loader. On success it refreshes the header
     * flag, shared totals, freight flags, bar texts and list. If data is null, only the loader is
     * hidden and everything else keeps its previous values. On failure it hides the loader and
     * toasts the server message.
     */
    @Override
    public void update() {
        showLoad();
        apii.getShoppingCartDetailForDinghuo(activity, 0,false, new XResponseListener2<Response_getShoppingcartDetailForDinghuo>() {
            @Override
            public void succeed(Response_getShoppingcartDetailForDinghuo response, Map<String, String> map) {
                hideLoad();
                // Stored per load because the row binders and nested adapters read it later while
                // they draw.
                isHasInvQtyKey=apii.isHasKeyFromResponseHeader(map,"invQty");

                Bean_Data_shoppingcartDetail data=response.data;
                if(data!=null){
                    // Shared cart total: the actually-paid amount plus the total discount, added
                    // with XNumberUtils. For example, 90 paid and 10 discount give 100. Together
                    // with the shared count it lets other screens show cart totals without a
                    // separate request.
                    App.dinghuoShopcartTotalMoney= XNumberUtils.add(data.itemsAmountActuallyPaid,data.itemsTotalDiscountAmount);
                    App.dinghuoShopcartTotalCount=data.totalSelectQuantity;
                    totalSelectQuantity=data.totalSelectQuantity;

                    // Cached for showBottomCountTotal. Each row's freight block is shown only when
                    // both values equal 1.
                    isB2bFreight=data.isB2bFreight;
                    expressFeeCalculateType=data.expressFeeCalculateType;

                    // The selected count is shown in both branches. Only the three money labels
                    // are masked.
                    if(isShowGoodItemPrice){
                        tv_top_count.setText(XNumberUtils.formatDoubleX(data.totalSelectQuantity));
                        tv_totalRealMoney.setText(XNumberUtils.formatDoubleXX(2,data.itemsAmountActuallyPaid));
                        // The promotion total shown is the item discount plus the unit-difference
                        // amount. For example, 5 and 1.5 give 6.5 before formatting.
                        tv_totalPromotionMoney.setText(XNumberUtils.formatDoubleXX(2,data.itemsTotalDiscountAmount+data.totalItemUnitDiffAmount));
                        tv_totalMoney.setText(XNumberUtils.formatDoubleXX(2,data.amountPayable));
                    }else {
                        tv_top_count.setText(XNumberUtils.formatDoubleX(data.totalSelectQuantity));
                        tv_totalRealMoney.setText("***");
                        tv_totalPromotionMoney.setText("***");
                        tv_totalMoney.setText("***");
                    }

                    // Clearing first makes the list a full replacement rather than an append. If
                    // cartItems is null, the list stays empty and the refresh below still removes
                    // the old rows.
                    list.clear();
                    List<Bean_CartItems_dinghuo> cartItems=data.cartItems;
                    if(cartItems!=null){
                        for (Bean_CartItems_dinghuo cartItem : cartItems) {
                            List<Bean_DataLine_SearchGood2> productSet=cartItem.productSet;
                            if(productSet!=null){
                                for (Bean_DataLine_SearchGood2 mainItem : productSet) {
                                    if(mainItem!=null){
                                        // Products from the server do not carry the key the
                                        // quantity update needs, so the cart item's itemKey is
                                        // copied onto each non-null product. For bomType 2 with a
                                        // non-empty BOM, it is also copied onto each BOM child.
                                        // The main-product click handlers call changeGWC with
                                        // currentMainItem.itemKey, which depends on this copy.
                                        mainItem.itemKey=cartItem.itemKey;

                                        int bomType=mainItem.bomType;
                                        List<Bean_DataLine_SearchGood2> bomProductSet=mainItem.bomProductSet;
                                        if(bomType==2&&bomProductSet!=null&&bomProductSet.size()!=0){
                                            for (Bean_DataLine_SearchGood2 bomItem : bomProductSet) {
                                                bomItem.itemKey=cartItem.itemKey;
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        // Adds the cart item objects themselves. The nested row adapters read
                        // their productSet, giftProductSet, additionalItemProductSet and
                        // giveCoupons directly, and the BOM toggles write userIsShowBom back into
                        // these same objects.
                        list.addAll(cartItems);
                    }
                    // adapter is the outer swipe-list adapter. Refreshing it rebinds every row,
                    // which rebuilds all the nested adapters from the new data.
                    adapter.notifyDataSetChanged();
                }
            }

            // On failure, the list, the totals and both flags keep the values from the last
            // successful load.
            @Override
            public void failed(String resultCode, String resultMessage) {
                hideLoad();
                toast(resultMessage);
            }
        });
    }

    /**
     * Clear-cart confirmation dialog, created in initPop and shown by the clear button in onClick.
     */
    AlertDialog clearDialog;
    private void initPop(){
        // The positive button dismisses the dialog, shows the loader and asks the server to empty
        // the cart. Any other button only dismisses.
        clearDialog=api.createAlertDialog(activity, "是否清空订货单购物车?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        clearDialog.dismiss();
                        showLoad();
                        apii.cleanShoppingcartForDinghuo(activity, new XResponseListener2<Response_cleanShoppingcartForDinghuo>() {
                            @Override
                            public void succeed(Response_cleanShoppingcartForDinghuo response_cleanShoppingcartForDinghuo, Map<String, String> map) {
                                // Zeroes the shared totals as soon as the server confirms the
                                // clear, before the reload finishes. The loader stays up here and
                                // is hidden by update()'s own callbacks.
                                App.dinghuoShopcartTotalMoney=0;//总金额/合计金额
                                App.dinghuoShopcartTotalCount=0;

                                update();
                            }

                            @Override
                            public void failed(String resultCode, String resultMessage) {
                                hideLoad();
                                toast(resultMessage);
                            }
                        });

                        break;

                    default:
                        clearDialog.dismiss();
                        break;
                }
            }
        });
    }

    /**
     * Deletes the cart item by its itemKey with a null second argument. On success the cart
     * reloads through update(), which shows and later hides its own loader. On failure the loader
     * is hidden and the server message is toasted.
     */
    private void delOneAllCount(Bean_CartItems_dinghuo item){
        showLoad();
        apii.delGoodShoppingcartForDinghuo(activity, item.itemKey, null,new XResponseListener2<Response_delGoodToShoppingcartForDinghuo>() {
            @Override
            public void succeed(Response_delGoodToShoppingcartForDinghuo response_delGoodToShoppingcartForDinghuo, Map<String, String> map) {
                update();
            }

            @Override
            public void failed(String resultCode, String resultMessage) {
                hideLoad();
                toast(resultMessage);
            }
        });
    }

    /**
     * Chooses the promotion header, footer and action buttons for one cart row from
     * hasAvailablePromotion, itemPromotion.planType, spType and the buttonCtrl flags. The labels
     * written into tv_goPromotion are also the keys the outer row click handler matches on, so a
     * label text changed here must be changed there too.
     */
    private void showCartItemPlan(Bean_CartItems_dinghuo item,X1BaseViewHolder xViewHolderSup){
        int hasPromotion=item.hasAvailablePromotion;
        Bean_ItemPromotion_dinghuo itemPromotion = item.itemPromotion;

        // With no available promotion, the top promotion bar, bottom preferential bar and both
        // gift and add-price list containers are hidden. The other promotion views are left as
        // they are.
        if (hasPromotion == 0) {
            xViewHolderSup.setVisibility(R.id.ll_top_promotion, View.GONE);
            xViewHolderSup.setVisibility(R.id.ll_bottom_preferential, View.GONE);
            xViewHolderSup.setVisibility(R.id.layout_giftList, View.GONE);
            xViewHolderSup.setVisibility(R.id.layout_hgList, View.GONE);
        } else {
            // Hides every optional promotion view first: the stacked gift and add-price buttons,
            // the second bottom button, both list containers, the main action button, the package
            // block and the promotion price. Only the branches below decide what becomes visible
            // again.
            xViewHolderSup.setVisibility(R.id.ll_dj_gift, View.GONE);
            xViewHolderSup.setVisibility(R.id.ll_dj_hgGoods, View.GONE);
            xViewHolderSup.setVisibility(R.id.layout_dj2, View.GONE);

            xViewHolderSup.setVisibility(R.id.layout_giftList, View.GONE);
            xViewHolderSup.setVisibility(R.id.layout_hgList, View.GONE);

            xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.GONE);
            xViewHolderSup.setVisibility(R.id.ll_taocan, View.GONE);
            xViewHolderSup.setVisibility(R.id.layout_promotionPrice, View.GONE);

            // When a promotion object exists, both promotion bars are shown with the promotion
            // type name, the plan title and the plan name. The branches below then pick the action
            // button.
            if (itemPromotion != null) {
                L.sdk("------主促销-planType=" + itemPromotion.planType+",spType="+itemPromotion.spType);
                xViewHolderSup.setVisibility(R.id.ll_top_promotion, View.VISIBLE);
                xViewHolderSup.setVisibility(R.id.ll_bottom_preferential, View.VISIBLE);

                xViewHolderSup.setTextView(R.id.tv_promotion, itemPromotion.spTypeName);
                xViewHolderSup.setTextView(R.id.tv_promotionDescribe, itemPromotion.planTitle);
                xViewHolderSup.setTextView(R.id.tv_preferentialDescribe, itemPromotion.planName);

                // For planType P001, spType picks the behaviour. With buyGive, the gift button
                // shows only when displayGiftButton is 1, and its label reads "领赠品" when no gifts
                // have been chosen yet, or "重领赠品" when giftProductSet is non-empty. With
                // buyAddPrice, the same pattern applies to the add-price items.
                if ("P001".equalsIgnoreCase(itemPromotion.planType)) {
                    if ("buyGive".equalsIgnoreCase(itemPromotion.spType)) {
                        List<Bean_DataLine_SearchGood2> giftProductSet=item.giftProductSet;
                        if ( itemPromotion.buttonCtrl.displayGiftButton == 1) {//赠品
                            xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                            if(giftProductSet==null||giftProductSet.size()==0){
                                xViewHolderSup.setTextView(R.id.tv_goPromotion, "领赠品");
                            }else {
                                xViewHolderSup.setTextView(R.id.tv_goPromotion, "重领赠品");
                            }
                        }
                    } else if ("buyAddPrice".equalsIgnoreCase(itemPromotion.spType)) {
                        List<Bean_DataLine_SearchGood2> additionalItemProductSet=item.additionalItemProductSet;
                        if ( itemPromotion.buttonCtrl.displayAdditionalButton == 1) {//换购
                            xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                            if(additionalItemProductSet==null||additionalItemProductSet.size()==0){
                                xViewHolderSup.setTextView(R.id.tv_goPromotion, "去换购");
                            }else {
                                xViewHolderSup.setTextView(R.id.tv_goPromotion, "重新换购");
                            }
                        }
                    } else {
                        // The promotion price line appears only for a positive discouAmount. For
                        // example, 3.5 shows the formatted amount followed by "元", while 0 or less
                        // leaves the line hidden.
                        if (item.discouAmount > 0) {
                            xViewHolderSup.setVisibility(R.id.layout_promotionPrice, View.VISIBLE);
                            xViewHolderSup.setTextView(R.id.tv_promotionPrice, XNumberUtils.formatDoubleXX(item.discouAmount) + "元");
                        }
                    }
                } else if ("P004".equalsIgnoreCase(itemPromotion.planType)) {
                    // For P004, the package button needs displayPackageButton equal to 1.
                    // planStatus 0 gives the "选择套餐" label. Any other status gives "重选套餐" and opens
                    // the package block with packageUnitPrice and the cart item's quantity, which
                    // is the count the package +/- buttons change.
                    int planStatus=itemPromotion.planStatus;
                    if ( itemPromotion.buttonCtrl.displayPackageButton == 1) {//套餐
                        xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                        if(planStatus==0){
                            xViewHolderSup.setTextView(R.id.tv_goPromotion, "选择套餐");
                        }else {
                            xViewHolderSup.setTextView(R.id.tv_goPromotion, "重选套餐");
                            xViewHolderSup.setVisibility(R.id.ll_taocan, View.VISIBLE);
                            xViewHolderSup.setTextView(R.id.tv_taocanTotalmoney, XNumberUtils.formatDoubleXX(2, item.packageUnitPrice));//包金额
                            xViewHolderSup.setTextView(R.id.tv_taocanCount, XNumberUtils.formatDoubleX(item.quantity));//包个数
                        }
                    }
                } else if ("P003".equalsIgnoreCase(itemPromotion.planType)) {
                    // For P003, the add-on button takes precedence. Only when
                    // displayAddOnItemButton is not 1 does it fall back to the same gift,
                    // add-price and discount logic used for P001.
                    if ( itemPromotion.buttonCtrl.displayAddOnItemButton == 1) {//凑单
                        xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                        xViewHolderSup.setTextView(R.id.tv_goPromotion, "去凑单");
                    }else {
                        if ("buyGive".equalsIgnoreCase(itemPromotion.spType)) {
                            List<Bean_DataLine_SearchGood2> giftProductSet=item.giftProductSet;
                            if ( itemPromotion.buttonCtrl.displayGiftButton == 1) {//赠品
                                xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                                if(giftProductSet==null||giftProductSet.size()==0){
                                    xViewHolderSup.setTextView(R.id.tv_goPromotion, "领赠品");
                                }else {
                                    xViewHolderSup.setTextView(R.id.tv_goPromotion, "重领赠品");
                                }
                            }
                        } else if ("buyAddPrice".equalsIgnoreCase(itemPromotion.spType)) {
                            List<Bean_DataLine_SearchGood2> additionalItemProductSet=item.additionalItemProductSet;
                            if ( itemPromotion.buttonCtrl.displayAdditionalButton == 1) {//换购
                                xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                                if(additionalItemProductSet==null||additionalItemProductSet.size()==0){
                                    xViewHolderSup.setTextView(R.id.tv_goPromotion, "去换购");
                                }else {
                                    xViewHolderSup.setTextView(R.id.tv_goPromotion, "重新换购");
                                }
                            }
                        } else {
                            if (item.discouAmount > 0) {
                                xViewHolderSup.setVisibility(R.id.layout_promotionPrice, View.VISIBLE);
                                xViewHolderSup.setTextView(R.id.tv_promotionPrice, XNumberUtils.formatDoubleXX(item.discouAmount) + "元");
                            }
                        }
                    }
                } else if ("P007".equalsIgnoreCase(itemPromotion.planType)) {
                    // For P007, when both the add-on flag and the gift flag are 1, the add-on
                    // action moves to the second bottom button layout_dj2. ll_goPromotion can
                    // still show a gift or add-price label, so two buttons can be visible at once.
                    // Otherwise P007 behaves like P003.
                    if ( itemPromotion.buttonCtrl.displayAddOnItemButton == 1&&itemPromotion.buttonCtrl.displayGiftButton == 1) {//凑单
                        xViewHolderSup.setVisibility(R.id.layout_dj2, View.VISIBLE);
                        xViewHolderSup.setTextView(R.id.tv_dj2_choudan, "去凑单");

                        // Inside this branch displayGiftButton is already known to be 1, so for
                        // buyGive the gift button is shown whenever spType matches.
                        if ("buyGive".equalsIgnoreCase(itemPromotion.spType)) {
                            List<Bean_DataLine_SearchGood2> giftProductSet=item.giftProductSet;
                            if ( itemPromotion.buttonCtrl.displayGiftButton == 1) {//赠品
                                xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                                if(giftProductSet==null||giftProductSet.size()==0){
                                    xViewHolderSup.setTextView(R.id.tv_goPromotion, "领赠品");
                                }else {
                                    xViewHolderSup.setTextView(R.id.tv_goPromotion, "重领赠品");
                                }
                            }
                        } else if ("buyAddPrice".equalsIgnoreCase(itemPromotion.spType)) {
                            List<Bean_DataLine_SearchGood2> additionalItemProductSet=item.additionalItemProductSet;
                            if ( itemPromotion.buttonCtrl.displayAdditionalButton == 1) {//换购
                                xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                                if(additionalItemProductSet==null||additionalItemProductSet.size()==0){
                                    xViewHolderSup.setTextView(R.id.tv_goPromotion, "去换购");
                                }else {
                                    xViewHolderSup.setTextView(R.id.tv_goPromotion, "重新换购");
                                }
                            }
                        } else {
                            if (item.discouAmount > 0) {
                                xViewHolderSup.setVisibility(R.id.layout_promotionPrice, View.VISIBLE);
                                xViewHolderSup.setTextView(R.id.tv_promotionPrice, XNumberUtils.formatDoubleXX(item.discouAmount) + "元");
                            }
                        }
                    }else {
                        // This is the fallback when the pair of flags is not both 1. It is the
                        // same precedence as P003: add-on first, then gift, add-price or discount.
                        if ( itemPromotion.buttonCtrl.displayAddOnItemButton == 1) {//凑单
                            xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                            xViewHolderSup.setTextView(R.id.tv_goPromotion, "去凑单");
                        }else {
                            if ("buyGive".equalsIgnoreCase(itemPromotion.spType)) {
                                List<Bean_DataLine_SearchGood2> giftProductSet=item.giftProductSet;
                                if ( itemPromotion.buttonCtrl.displayGiftButton == 1) {//赠品
                                    xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                                    if(giftProductSet==null||giftProductSet.size()==0){
                                        xViewHolderSup.setTextView(R.id.tv_goPromotion, "领赠品");
                                    }else {
                                        xViewHolderSup.setTextView(R.id.tv_goPromotion, "重领赠品");
                                    }
                                }
                            } else if ("buyAddPrice".equalsIgnoreCase(itemPromotion.spType)) {
                                List<Bean_DataLine_SearchGood2> additionalItemProductSet=item.additionalItemProductSet;
                                if ( itemPromotion.buttonCtrl.displayAdditionalButton == 1) {//换购
                                    xViewHolderSup.setVisibility(R.id.ll_goPromotion, View.VISIBLE);
                                    if(additionalItemProductSet==null||additionalItemProductSet.size()==0){
                                        xViewHolderSup.setTextView(R.id.tv_goPromotion, "去换购");
                                    }else {
                                        xViewHolderSup.setTextView(R.id.tv_goPromotion, "重新换购");
                                    }
                                }
                            } else {
                                if (item.discouAmount > 0) {
                                    xViewHolderSup.setVisibility(R.id.layout_promotionPrice, View.VISIBLE);
                                    xViewHolderSup.setTextView(R.id.tv_promotionPrice, XNumberUtils.formatDoubleXX(item.discouAmount) + "元");
                                }
                            }
                        }
                    }
                } else {//无主促销条目，非套餐商品
                    // Any other plan type shows only the promotion price line, and only when
                    // discouAmount is positive.
                    if (item.discouAmount > 0) {
                        xViewHolderSup.setVisibility(R.id.layout_promotionPrice, View.VISIBLE);
                        xViewHolderSup.setTextView(R.id.tv_promotionPrice, XNumberUtils.formatDoubleXX(item.discouAmount) + "元");
                    }
                }

                //以下是叠加促销
                if (itemPromotion.hasSuperimposedPromotion == 1) {
                    L.sdk("----有叠加促销");
                    // Each superimposed promotion can add a stacked button. A buyGive entry shows
                    // the gift list container and ll_dj_gift, and a buyAddPrice entry shows the
                    // add-price container and ll_dj_hgGoods. Both are gated by the main
                    // promotion's buttonCtrl flags rather than by the entry itself. Other spType
                    // values are ignored, and repeated entries of the same type just set the same
                    // views again.
                    for (Bean_SuperimposedPromotions_dinghuo promotion : itemPromotion.superimposedPromotions) {
                        if ("buyGive".equalsIgnoreCase(promotion.spType)) {
                            L.sdk("----赠品");
                            List<Bean_DataLine_SearchGood2> giftProductSet=item.giftProductSet;
                            if ( itemPromotion.buttonCtrl.displayGiftButton == 1) {//赠品
                                xViewHolderSup.setVisibility(R.id.layout_giftList, View.VISIBLE);

                                xViewHolderSup.setVisibility(R.id.ll_dj_gift, View.VISIBLE);
                                // The stacked gift button label depends on whether gifts have
                                // already been chosen: empty or null gives "领赠品", otherwise
                                // "重领赠品". The outer click handler opens the gift screen for
                                // ll_dj_gift regardless of this text.
                                if(giftProductSet==null||giftProductSet.size()==0){
                                    xViewHolderSup.setTextView(R.id.tv_dj_goPromotion, "领赠品");
                                }else {
                                    xViewHolderSup.setTextView(R.id.tv_dj_goPromotion, "重领赠品");
                                }
                            }
                        } else if ("buyAddPrice".equalsIgnoreCase(promotion.spType)) {
                            L.sdk("----换购");
                            List<Bean_DataLine_SearchGood2> additionalItemProductSet=item.additionalItemProductSet;
                            if ( itemPromotion.buttonCtrl.displayAdditionalButton == 1) {//换购
                                xViewHolderSup.setVisibility(R.id.layout_hgList, View.VISIBLE);

                                xViewHolderSup.setVisibility(R.id.ll_dj_hgGoods, View.VISIBLE);
                                if(additionalItemProductSet==null||additionalItemProductSet.size()==0){
                                    xViewHolderSup.setTextView(R.id.tv_dj_goHG, "去换购");
                                }else {
                                    xViewHolderSup.setTextView(R.id.tv_dj_goHG, "重新换购");
                                }
                            }
                        }
                    }
                } else {
                    // Without superimposed promotions, both stacked buttons are hidden. This
                    // repeats what the reset block above already did.
                    xViewHolderSup.setVisibility(R.id.ll_dj_gift, View.GONE);
                    xViewHolderSup.setVisibility(R.id.ll_dj_hgGoods, View.GONE);
                }
            } else {
                // When a promotion is reported as available but itemPromotion is null, the top bar
                // is hidden and the bottom bar shows the "不参与促销" text instead of a plan name.
                xViewHolderSup.setVisibility(R.id.ll_top_promotion, View.GONE);
                xViewHolderSup.setVisibility(R.id.ll_bottom_preferential, View.VISIBLE);
                xViewHolderSup.setTextView(R.id.tv_preferentialDescribe, "不参与促销");

                xViewHolderSup.setVisibility(R.id.layout_giftList, View.GONE);
                xViewHolderSup.setVisibility(R.id.layout_hgList, View.GONE);
            }
        }
    }

    /**
     * Binds the add-price item list for one cart row. An empty or null list hides only the inner
     * list view and leaves layout_hgList as showCartItemPlan set it. A non-empty list forces both
     * the container and the list visible, even where showCartItemPlan had hidden the container. A
     * new nested adapter is created on every bind.
     */
    private void showHGItemListview(Bean_CartItems_dinghuo item,X1BaseViewHolder xViewHolderSup){
        List<Bean_DataLine_SearchGood2> additionalItemProductSet=item.additionalItemProductSet;
        if(additionalItemProductSet==null||additionalItemProductSet.size()==0){
            xViewHolderSup.setVisibility(R.id.listview_HGGoods, View.GONE);
        }else {
            xViewHolderSup.setVisibility(R.id.layout_hgList, View.VISIBLE);
            xViewHolderSup.setVisibility(R.id.listview_HGGoods, View.VISIBLE);
            XFixHeightListView listview_HGGoods=(XFixHeightListView)xViewHolderSup.getItemView(R.id.listview_HGGoods);
            listview_HGGoods.setDividerHeight(0);
            // ll_bmItems_show is registered as a clickable child, so its taps reach onItemClick
            // below and toggle that item's BOM list.
            X1Adapter_ListView adapter_listview_HGGoods=new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_giftitem,additionalItemProductSet,new int[]{R.id.ll_bmItems_show}, null, new X1BaseListener() {
                @Override
                public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                    Bean_DataLine_SearchGood2 hgItem=additionalItemProductSet.get(position);

                    // The last row hides its divider line. For example, with three items,
                    // positions 0 and 1 show the line and position 2 hides it.
                    if(position==additionalItemProductSet.size()-1){
                        x1BaseViewHolder.setVisibility(R.id.iv_divline,View.GONE);
                    }else {
                        x1BaseViewHolder.setVisibility(R.id.iv_divline,View.VISIBLE);
                    }

                    XGlideUtils.loadImage(activity,hgItem.headImage,x1BaseViewHolder.getImageView(R.id.iv_itemPhoto),R.mipmap.defualt_square,R.mipmap.defualt_square);
                    x1BaseViewHolder.setTextView(R.id.tv_productTypeName,"换购");
                    // The barcode is appended in brackets only when it is non-empty. For example,
                    // name "Tea" with barcode "ABC" gives "Tea[ABC]", and an empty barcode gives
                    // "Tea".
                    x1BaseViewHolder.setTextView(R.id.tv_giftname,hgItem.itemName+(TextUtils.isEmpty(hgItem.skuBarcode)?"":"["+hgItem.skuBarcode+"]"));
                    x1BaseViewHolder.setTextView(R.id.tv_giftspec,hgItem.specName);

                    if(isShowGoodItemPrice){
                        // Add-price rows show dealUnitPrice per unit, while the gift rows in
                        // showGiftItemsListview show listUnitPrice.
                        x1BaseViewHolder.setTextView(R.id.tv_giftprice,XNumberUtils.formatDoubleXX(hgItem.dealUnitPrice)+"/"+hgItem.unit);
                    }else {
                        x1BaseViewHolder.setTextView(R.id.tv_giftprice,"***");
                    }

                    // When the response header has invQty, the stock text is masked here, the same
                    // as on main and gift rows.
                    if(isHasInvQtyKey){
                        x1BaseViewHolder.setTextView(R.id.tv_inq,"***");
                    }else {
                        x1BaseViewHolder.setTextView(R.id.tv_inq,XNumberUtils.formatDoubleX(hgItem.invQty));
                    }

                    x1BaseViewHolder.setTextView(R.id.tv_giftcount,XNumberUtils.formatDoubleX(hgItem.quantity)+hgItem.unit);
                    x1BaseViewHolder.setVisibility(R.id.layout_ivy,View.GONE);

                    // The BOM block is bound inside this same nested row holder, so its ll_bmItems
                    // and list_bmItems belong to the add-price item layout.
                    showGiftHGItemBomListview(hgItem,x1BaseViewHolder);
                }

                @Override
                public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                    // Flips the item's userIsShowBom flag and refreshes the outer adapter. That
                    // rebinds the cart row, which rebuilds this nested list so
                    // showGiftHGItemBomListview reads the new flag. The state lives on the item
                    // object itself.
                    Bean_DataLine_SearchGood2 hgItem=additionalItemProductSet.get(position);
                    if(view.getId()==R.id.ll_bmItems_show){
                        if(hgItem.userIsShowBom){
                            hgItem.userIsShowBom=false;
                        }else {
                            hgItem.userIsShowBom=true;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                }
            });
            listview_HGGoods.setAdapter(adapter_listview_HGGoods);
        }
    }

    /**
     * Lists the coupons given with a cart item as name and "×count". For example, giveCount 2
     * shows "×2". An empty or null list hides the whole coupon section.
     */
    private void showCartItemYouhuiquan(Bean_CartItems_dinghuo item,X1BaseViewHolder xViewHolderSup){
        List<Bean_GiveCoupons_dinghuo> giveCoupons=item.giveCoupons;
        if(giveCoupons==null||giveCoupons.size()==0){
            xViewHolderSup.setVisibility(R.id.layout_youhuiquan, View.GONE);
        }else {
            xViewHolderSup.setVisibility(R.id.layout_youhuiquan, View.VISIBLE);
            XFixHeightListView listview_youhuiquan=(XFixHeightListView)xViewHolderSup.getItemView(R.id.listview_youhuiquan);
            listview_youhuiquan.setDividerHeight(0);
            X1Adapter_ListView adapter_listview_youhuiquan=new X1Adapter_ListView(R.layout.d_listview_item_chongzhi_youhuiquan,giveCoupons,null, null, new X1BaseListener() {
                @Override
                public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                    Bean_GiveCoupons_dinghuo giftItem=giveCoupons.get(position);
                    x1BaseViewHolder.setTextView(R.id.tv_name, giftItem.couponName);
                    x1BaseViewHolder.setTextView(R.id.tv_count, "×"+XNumberUtils.formatDoubleX(giftItem.giveCount));
                }

                @Override
                public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                }

                @Override
                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                }
            });

            listview_youhuiquan.setAdapter(adapter_listview_youhuiquan);
        }
    }

    /**
     * Binds the gift list for one cart row with the same container rules as showHGItemListview.
     * Each gift row also carries a stock state: either an out-of-stock overlay with greyed text,
     * or normal colours with an optional note about the required quantity against the remaining
     * stock.
     */
    private void showGiftItemsListview(Bean_CartItems_dinghuo item,X1BaseViewHolder xViewHolderSup){
        List<Bean_DataLine_SearchGood2> giftProductSet=item.giftProductSet;
        if(giftProductSet==null||giftProductSet.size()==0){
            xViewHolderSup.setVisibility(R.id.listview_giftGoods, View.GONE);
        }else {
            xViewHolderSup.setVisibility(R.id.layout_giftList, View.VISIBLE);
            xViewHolderSup.setVisibility(R.id.listview_giftGoods, View.VISIBLE);
            XFixHeightListView listview_giftGoods=(XFixHeightListView)xViewHolderSup.getItemView(R.id.listview_giftGoods);
            listview_giftGoods.setDividerHeight(0);
            X1Adapter_ListView adapter_listview_giftGoods=new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_giftitem,giftProductSet,new int[]{R.id.ll_bmItems_show}, null, new X1BaseListener() {
                @Override
                public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                    Bean_DataLine_SearchGood2 giftItem=giftProductSet.get(position);

                    if(position==giftProductSet.size()-1){
                        x1BaseViewHolder.setVisibility(R.id.iv_divline,View.GONE);
                    }else {
                        x1BaseViewHolder.setVisibility(R.id.iv_divline,View.VISIBLE);
                    }

                    XGlideUtils.loadImage(activity,giftItem.headImage,x1BaseViewHolder.getImageView(R.id.iv_itemPhoto),R.mipmap.defualt_square,R.mipmap.defualt_square);
                    x1BaseViewHolder.setTextView(R.id.tv_productTypeName,"赠品");
                    x1BaseViewHolder.setTextView(R.id.tv_giftname,giftItem.itemName+(TextUtils.isEmpty(giftItem.skuBarcode)?"":"["+giftItem.skuBarcode+"]"));
                    x1BaseViewHolder.setTextView(R.id.tv_giftspec,giftItem.specName);

                    if(isShowGoodItemPrice){
                        x1BaseViewHolder.setTextView(R.id.tv_giftprice,XNumberUtils.formatDoubleXX(giftItem.listUnitPrice)+"/"+giftItem.unit);
                    }else {
                        x1BaseViewHolder.setTextView(R.id.tv_giftprice,"***");
                    }

                    if(isHasInvQtyKey){
                        x1BaseViewHolder.setTextView(R.id.tv_inq,"***");
                    }else {
                        x1BaseViewHolder.setTextView(R.id.tv_inq,XNumberUtils.formatDoubleX(giftItem.invQty));
                    }

                    x1BaseViewHolder.setTextView(R.id.tv_giftcount,XNumberUtils.formatDoubleX(giftItem.quantity)+giftItem.unit);

                    // The overlay, the ivy block and the stock note are hidden first on every
                    // bind, so the checks below decide from a known state.
                    x1BaseViewHolder.setVisibility(R.id.layout_ivy,View.GONE);
                    x1BaseViewHolder.setVisibility(R.id.layout_itemPhoto_noCount,View.GONE);

                    x1BaseViewHolder.setVisibility(R.id.tv_kucun,View.GONE);

                    // A gift counts as out of stock only when it is purchase-controlled
                    // (isControlBuy 1) and invQty is exactly 0. Then the overlay shows and all
                    // five texts turn light grey.
                    if(giftItem.invQty==0&&giftItem.isControlBuy==1){
                        x1BaseViewHolder.setVisibility(R.id.layout_itemPhoto_noCount,View.VISIBLE);

                        x1BaseViewHolder.getTextView(R.id.tv_giftname).setTextColor(Color.parseColor("#cccccc"));
                        x1BaseViewHolder.getTextView(R.id.tv_giftspec).setTextColor(Color.parseColor("#cccccc"));
                        x1BaseViewHolder.getTextView(R.id.tv_giftprice).setTextColor(Color.parseColor("#cccccc"));
                        x1BaseViewHolder.getTextView(R.id.tv_inq).setTextColor(Color.parseColor("#cccccc"));
                        x1BaseViewHolder.getTextView(R.id.tv_giftcount).setTextColor(Color.parseColor("#cccccc"));
                        x1BaseViewHolder.setVisibility(R.id.tv_kucun,View.GONE);

                    }else {
                        // The normal colours are set explicitly because a text colour set in the
                        // grey branch would otherwise stay on the view.
                        x1BaseViewHolder.getTextView(R.id.tv_giftname).setTextColor(Color.parseColor("#333333"));
                        x1BaseViewHolder.getTextView(R.id.tv_giftspec).setTextColor(Color.parseColor("#666666"));
                        x1BaseViewHolder.getTextView(R.id.tv_giftprice).setTextColor(Color.parseColor("#999999"));
                        x1BaseViewHolder.getTextView(R.id.tv_inq).setTextColor(Color.parseColor("#999999"));
                        x1BaseViewHolder.getTextView(R.id.tv_giftcount).setTextColor(Color.parseColor("#999999"));

                        // The shortfall note appears for controlled gifts with a positive required
                        // quantity above the stock. For example, giftMustQty 3 and invQty 1 show
                        // the note, while invQty 5 or giftMustQty 0 leave it hidden.
                        if(giftItem.isControlBuy==1&&giftItem.giftMustQty>0&&giftItem.invQty<giftItem.giftMustQty){
                            x1BaseViewHolder.setVisibility(R.id.tv_kucun,View.VISIBLE);
                            x1BaseViewHolder.setTextView(R.id.tv_kucun,"(必选"+giftItem.giftMustQty+"件,剩余库存"+giftItem.invQty+")");
                        }
                    }

                    showGiftHGItemBomListview(giftItem,x1BaseViewHolder);
                }

                @Override
                public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                    Bean_DataLine_SearchGood2 giftItem=giftProductSet.get(position);
                    if(view.getId()==R.id.ll_bmItems_show){
                        if(giftItem.userIsShowBom){
                            giftItem.userIsShowBom=false;
                        }else {
                            giftItem.userIsShowBom=true;
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                }
            });
            listview_giftGoods.setAdapter(adapter_listview_giftGoods);
        }
    }

    /**
     * The BOM section shows only for bomType 2 with a non-empty bomProductSet. userIsShowBom picks
     * between an expanded state, with the list and the collapse text and icon, and a collapsed
     * state, with the list hidden and the expand text and icon. The nested adapter is built only
     * in the expanded state.
     */
    private void showMainItemBomListview(Bean_DataLine_SearchGood2 mainItem,X1BaseViewHolder x1BaseViewHolderSup){
        int bomType=mainItem.bomType;
        List<Bean_DataLine_SearchGood2> bomProductSet=mainItem.bomProductSet;

        if(bomType==2&&bomProductSet!=null&&bomProductSet.size()!=0){
            x1BaseViewHolderSup.setVisibility(R.id.ll_bmItems,View.VISIBLE);
            if(mainItem.userIsShowBom){
                x1BaseViewHolderSup.setVisibility(R.id.list_bmItems,View.VISIBLE);
                x1BaseViewHolderSup.setTextView(R.id.tv_bmItems_show,"收起");//收起 mipmap
                x1BaseViewHolderSup.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);

                XFixHeightListView list_bmItems=(XFixHeightListView)x1BaseViewHolderSup.getItemView(R.id.list_bmItems);
                list_bmItems.setDividerHeight(0);
                X1Adapter_ListView adapter_bmItems=new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_bomitem,bomProductSet, null, new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                        Bean_DataLine_SearchGood2 bmItems=bomProductSet.get(position);
                        x1BaseViewHolder.setTextView(R.id.tv_name,bmItems.itemName);
                        x1BaseViewHolder.setTextView(R.id.tv_specName,bmItems.specName);

                        if(isShowGoodItemPrice){
                            x1BaseViewHolder.setTextView(R.id.tv_price,XNumberUtils.formatDoubleXX(bmItems.listUnitPrice)+"/"+bmItems.unit);
                        }else {
                            x1BaseViewHolder.setTextView(R.id.tv_price,"***");
                        }
                        // Main-product BOM children show their quantity with itemUnit, while gift
                        // and add-price BOM children use unit.
                        x1BaseViewHolder.setTextView(R.id.tv_selectCount,XNumberUtils.formatDoubleX(bmItems.quantity)+bmItems.itemUnit);

                        XGlideUtils.loadImage(activity,bmItems.headImage,
                                x1BaseViewHolder.getImageView(R.id.iv_itemPhoto),R.mipmap.defualt_square,R.mipmap.defualt_square);
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                        // Tapping a BOM child only writes a log line.
                        Bean_DataLine_SearchGood2 good=bomProductSet.get(position);
                        L.sdk("-------EditItemAttrActivity");
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                    }
                });
                list_bmItems.setAdapter(adapter_bmItems);
            }else {
                x1BaseViewHolderSup.setVisibility(R.id.list_bmItems,View.GONE);
                x1BaseViewHolderSup.setTextView(R.id.tv_bmItems_show,"展开");//展开 mipmap
                x1BaseViewHolderSup.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);
            }
        }else {
            x1BaseViewHolderSup.setVisibility(R.id.ll_bmItems,View.GONE);
        }
    }

    /**
     * Same expand and collapse rules as showMainItemBomListview, using the gift BOM row layout.
     * Each child also gets the out-of-stock overlay and shortfall note rules used for gift rows.
     */
    private void showGiftHGItemBomListview(Bean_DataLine_SearchGood2 gfitItem,X1BaseViewHolder x1BaseViewHolderSup){
        int bomType=gfitItem.bomType;
        List<Bean_DataLine_SearchGood2> bomProductSet=gfitItem.bomProductSet;

        if(bomType==2&&bomProductSet!=null&&bomProductSet.size()!=0){
            x1BaseViewHolderSup.setVisibility(R.id.ll_bmItems,View.VISIBLE);
            if(gfitItem.userIsShowBom){
                x1BaseViewHolderSup.setVisibility(R.id.list_bmItems,View.VISIBLE);
                x1BaseViewHolderSup.setTextView(R.id.tv_bmItems_show,"收起");//收起 mipmap
                x1BaseViewHolderSup.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);

                XFixHeightListView list_bmItems=(XFixHeightListView)x1BaseViewHolderSup.getItemView(R.id.list_bmItems);
                list_bmItems.setDividerHeight(0);
                X1Adapter_ListView adapter_bmItems=new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_bomitem_gift,bomProductSet, null, new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                        Bean_DataLine_SearchGood2 bmItems=bomProductSet.get(position);
                        x1BaseViewHolder.setTextView(R.id.tv_name,bmItems.itemName);
                        x1BaseViewHolder.setTextView(R.id.tv_specName,bmItems.specName);
                        x1BaseViewHolder.setTextView(R.id.tv_selectCount,XNumberUtils.formatDoubleX(bmItems.quantity)+bmItems.unit);

                        XGlideUtils.loadImage(activity,bmItems.headImage,
                                x1BaseViewHolder.getImageView(R.id.iv_itemPhoto),R.mipmap.defualt_square,R.mipmap.defualt_square);

                        if(isShowGoodItemPrice){
                            x1BaseViewHolder.setTextView(R.id.tv_price,XNumberUtils.formatDoubleXX(bmItems.listUnitPrice)+"/"+bmItems.unit);
                        }else {
                            x1BaseViewHolder.setTextView(R.id.tv_price,"***");
                        }

                        x1BaseViewHolder.setVisibility(R.id.layout_itemPhoto_noCount,View.GONE);

                        x1BaseViewHolder.setVisibility(R.id.tv_kucun,View.GONE);

                        // A controlled child with zero stock is greyed, and its selected count is
                        // overwritten with "0" instead of the quantity set above.
                        if(bmItems.invQty==0&&bmItems.isControlBuy==1){
                            x1BaseViewHolder.setVisibility(R.id.layout_itemPhoto_noCount,View.VISIBLE);

                            x1BaseViewHolder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#cccccc"));
                            x1BaseViewHolder.getTextView(R.id.tv_specName).setTextColor(Color.parseColor("#cccccc"));
                            x1BaseViewHolder.getTextView(R.id.tv_price).setTextColor(Color.parseColor("#cccccc"));
                            x1BaseViewHolder.getTextView(R.id.tv_selectCount).setTextColor(Color.parseColor("#cccccc"));
                            x1BaseViewHolder.setVisibility(R.id.tv_kucun,View.GONE);
                            x1BaseViewHolder.setTextView(R.id.tv_selectCount,"0");
                        }else {
                            x1BaseViewHolder.getTextView(R.id.tv_name).setTextColor(Color.parseColor("#333333"));
                            x1BaseViewHolder.getTextView(R.id.tv_specName).setTextColor(Color.parseColor("#666666"));
                            x1BaseViewHolder.getTextView(R.id.tv_price).setTextColor(Color.parseColor("#999999"));
                            x1BaseViewHolder.getTextView(R.id.tv_selectCount).setTextColor(Color.parseColor("#999999"));

                            // Here the required and remaining quantities go through formatDoubleX,
                            // while the gift-row note in showGiftItemsListview concatenates the
                            // raw values.
                            if(bmItems.isControlBuy==1&&bmItems.giftMustQty>0&&bmItems.invQty<bmItems.giftMustQty){
                                x1BaseViewHolder.setVisibility(R.id.tv_kucun,View.VISIBLE);
                                x1BaseViewHolder.setTextView(R.id.tv_kucun,"(必选"+ XNumberUtils.formatDoubleX(bmItems.giftMustQty) +"件,剩余库存"+ XNumberUtils.formatDoubleX(bmItems.invQty) +")");
                            }
                        }
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                    }
                });
                list_bmItems.setAdapter(adapter_bmItems);
            }else {
                x1BaseViewHolderSup.setVisibility(R.id.list_bmItems,View.GONE);
                x1BaseViewHolderSup.setTextView(R.id.tv_bmItems_show,"展开");//展开 mipmap
                x1BaseViewHolderSup.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);
            }
        }else {
            x1BaseViewHolderSup.setVisibility(R.id.ll_bmItems,View.GONE);
        }
    }

    /**
     * A product with label groups shows its tag list and the tag-select text and hides the +/-
     * controls. A product without them does the reverse. showMainItemsListview sets ll_addordel
     * and tv_unit again afterwards, so its setting wins.
     */
    private void showMainItemTagsListview(Bean_DataLine_SearchGood2 mainItem,X1BaseViewHolder x1BaseViewHolderSup){
        List<Bean_LabelGroups> labelGroups=mainItem.labelGroups;
        if(labelGroups==null||labelGroups.size()==0){
            x1BaseViewHolderSup.setVisibility(R.id.listview_tagGoods,View.GONE);
            x1BaseViewHolderSup.setVisibility(R.id.ll_addordel,View.VISIBLE);
            x1BaseViewHolderSup.setVisibility(R.id.tv_tagSelect,View.GONE);
        }else {
            x1BaseViewHolderSup.setVisibility(R.id.listview_tagGoods,View.VISIBLE);
            x1BaseViewHolderSup.setVisibility(R.id.tv_tagSelect,View.VISIBLE);
            x1BaseViewHolderSup.setVisibility(R.id.ll_addordel,View.GONE);

            XFixHeightListView listview_tagGoods=(XFixHeightListView)x1BaseViewHolderSup.getItemView(R.id.listview_tagGoods);
            listview_tagGoods.setDividerHeight(0);

            X1Adapter_ListView adapter_goodTag=new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist_goodtag,labelGroups,null, new X1BaseListener() {
                @Override
                public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                    Bean_LabelGroups iitem=labelGroups.get(position);
                    x1BaseViewHolder.setTextView(R.id.tv_tagName, iitem.labelTitle);

                    // A tag price of exactly 0 hides the money text. For example, 12.5 shows "¥"
                    // followed by the two-decimal format.
                    if (iitem.price == 0) {
                        x1BaseViewHolder.setVisibility(R.id.tv_tagMoney, View.GONE);
                    } else {
                        x1BaseViewHolder.setVisibility(R.id.tv_tagMoney, View.VISIBLE);
                        x1BaseViewHolder.setTextView(R.id.tv_tagMoney, "¥" + XNumberUtils.formatDoubleXX(2,iitem.price));
                    }

                    x1BaseViewHolder.setTextView(R.id.tv_tagcount,XNumberUtils.formatDoubleX(iitem.quantity));
                }

                @Override
                public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                    // Remembers the product and tag, then opens ChangeCountActivity with request
                    // code 666 and the tag's current quantity.
                    currentMainItem=mainItem;
                    currentTagItem= labelGroups.get(position);

                    api.startActivityForResultSerializableWithAnim(activity,ChangeCountActivity.class,666,android.R.anim.fade_in,android.R.anim.fade_out,"标签",currentTagItem.quantity,-1);
                }

                @Override
                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                }
            });
            listview_tagGoods.setAdapter(adapter_goodTag);
        }
    }

    /**
     * Binds the main products of one cart row. tv_tagSelect, ll_bmItems_show, iv_del, iv_add and
     * tv_count are registered as clickable children, and their taps reach the switch in
     * onItemClick below.
     */
    private void showMainItemsListview(Bean_CartItems_dinghuo cartItem,X1BaseViewHolder xViewHolderSup){
        List<Bean_DataLine_SearchGood2> productSet=cartItem.productSet;
        if(productSet==null||productSet.size()==0){
            xViewHolderSup.setVisibility(R.id.listView_mainGoods, View.GONE);
        }else {
            XFixHeightListView listView_mainGoods=(XFixHeightListView) xViewHolderSup.getItemView(R.id.listView_mainGoods);
            listView_mainGoods.setDividerHeight(0);
            listView_mainGoods.setVisibility(View.VISIBLE);
            X1Adapter_ListView adapter_listView_mainGoods=new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_mainitem,productSet,new int[]{R.id.tv_tagSelect,R.id.ll_bmItems_show,R.id.iv_del,R.id.iv_add,R.id.tv_count}, null, new X1BaseListener() {
                @Override
                public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                    Bean_DataLine_SearchGood2 mainItem=productSet.get(position);

                    // For specialItemType 4 or 5, the minus and plus icons switch to grey variants
                    // and the count text turns light grey. Otherwise the normal icons and dark
                    // count colour are set.
                    if(cartItem.specialItemType==4||cartItem.specialItemType==5){
                        x1BaseViewHolder.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                        x1BaseViewHolder.setImageView(R.id.iv_add, R.mipmap.jia_hui);

                        x1BaseViewHolder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#cccccc"));
                    }else {
                        x1BaseViewHolder.setImageView(R.id.iv_del, R.mipmap.jian_hui);
                        x1BaseViewHolder.setImageView(R.id.iv_add, R.mipmap.jia);

                        x1BaseViewHolder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#333333"));
                    }

                    XGlideUtils.loadImage(activity,mainItem.headImage,x1BaseViewHolder.getImageView(R.id.iv_itemPhoto),R.mipmap.defualt_square,R.mipmap.defualt_square);

                    // The member-price line is hidden by default. Only non-gift products whose
                    // dealUnitPrice differs from saleUnitPrice show it again.
                    x1BaseViewHolder.setVisibility(R.id.layout_HYPrice,View.GONE);

                    XTagsTextView tv_name=(XTagsTextView)x1BaseViewHolder.getItemView(R.id.tv_name);
                    // A productType of "Gift", in any letter case, gets a gift tag before its
                    // name, hides the ivy block and shows the raw dealUnitPrice without a unit.
                    // Other products show the sale price and deal price as raw doubles with
                    // "/unit". For example, 12.5 and "box" give "12.5/box".
                    if("Gift".equalsIgnoreCase(mainItem.productType)){
                        List<String> tags=new ArrayList<>();
                        tags.add("赠品");
                        tv_name.setTextAndTags(tags,R.layout.c_layout_tags_text_type,mainItem.itemName+(TextUtils.isEmpty(mainItem.skuBarcode)?"":"["+mainItem.skuBarcode+"]"));
                        x1BaseViewHolder.setVisibility(R.id.layout_ivy,View.GONE);

                        if(isShowGoodItemPrice){
                            x1BaseViewHolder.setTextView(R.id.tv_price, ""+mainItem.dealUnitPrice);
                        }else {
                            x1BaseViewHolder.setTextView(R.id.tv_price, "***");
                        }
                    }else {
                        tv_name.setText(mainItem.itemName+(TextUtils.isEmpty(mainItem.skuBarcode)?"":"["+mainItem.skuBarcode+"]"));

                        // The two prices are doubles compared with !=, so any difference at all
                        // shows the member-price line.
                        if(mainItem.dealUnitPrice!=mainItem.saleUnitPrice){
                            x1BaseViewHolder.setVisibility(R.id.layout_HYPrice,View.VISIBLE);
                        }

                        if(mainItem.isControlBuy==1){
                            x1BaseViewHolder.setVisibility(R.id.layout_ivy,View.VISIBLE);
                        }else {
                            x1BaseViewHolder.setVisibility(R.id.layout_ivy,View.GONE);
                        }

                        if(isShowGoodItemPrice){
                            x1BaseViewHolder.setTextView(R.id.tv_price, mainItem.saleUnitPrice+"/"+mainItem.unit);
                            x1BaseViewHolder.setTextView(R.id.tv_HYPrice, mainItem.dealUnitPrice+ "/"+mainItem.unit);
                        }else {
                            x1BaseViewHolder.setTextView(R.id.tv_price, "***");
                            x1BaseViewHolder.setTextView(R.id.tv_HYPrice, "***");
                        }
                    }

                    x1BaseViewHolder.setTextView(R.id.tv_specName,mainItem.specName);

                    if(isHasInvQtyKey){
                        x1BaseViewHolder.setTextView(R.id.tv_inq,"***");
                    }else {
                        x1BaseViewHolder.setTextView(R.id.tv_inq,XNumberUtils.formatDoubleX(mainItem.invQty));
                    }

                    x1BaseViewHolder.setTextView(R.id.tv_unit,mainItem.itemUnit);

                    // The tags helper runs before the quantity block below, which sets ll_addordel
                    // and tv_unit again. The later settings decide the final visibility.
                    showMainItemTagsListview(mainItem,x1BaseViewHolder);
                    showMainItemBomListview(mainItem,x1BaseViewHolder);

                    int shopCartItemType=cartItem.shopCartItemType;
                    L.sdk("-----shopCartItemType="+shopCartItemType);

                    // For shopCartItemType 1, the +/- controls and unit are hidden and a "数量" line
                    // shows itemQuantity with itemUnit. For other types, the count is shown and
                    // the +/- controls and unit appear only when the product has no label groups.
                    if(shopCartItemType==1){
                        x1BaseViewHolder.setVisibility(R.id.ll_addordel,View.GONE);
                        x1BaseViewHolder.setVisibility(R.id.tv_unit,View.GONE);
                        x1BaseViewHolder.setVisibility(R.id.ll_packagecount,View.VISIBLE);
                        x1BaseViewHolder.setTextView(R.id.tv_packageQuantity, "数量 " + XNumberUtils.formatDoubleX(mainItem.itemQuantity)+mainItem.itemUnit);
                    }else {
                        x1BaseViewHolder.setVisibility(R.id.ll_packagecount,View.GONE);
                        x1BaseViewHolder.setTextView(R.id.tv_count,XNumberUtils.formatDoubleX(mainItem.itemQuantity));

                        List<Bean_LabelGroups> labelGroups=mainItem.labelGroups;
                        if(labelGroups==null||labelGroups.size()==0){
                            x1BaseViewHolder.setVisibility(R.id.ll_addordel,View.VISIBLE);
                            x1BaseViewHolder.setVisibility(R.id.tv_unit,View.VISIBLE);
                        }else {
                            x1BaseViewHolder.setVisibility(R.id.ll_addordel,View.GONE);
                            x1BaseViewHolder.setVisibility(R.id.tv_unit,View.GONE);
                        }
                    }
                }

                @Override
                public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                    // currentMainItem is set before the switch because a tv_count tap leads to
                    // onActivityResult request 778, which sends the new count for this product.
                    currentMainItem=productSet.get(position);
                    switch (view.getId()){
                        // Decrement rule: a quantity above 1 goes down by 1, for example 3 to 2 or
                        // 1.5 to 0.5. A quantity above 0 up to 1 becomes 0, for example 1 or 0.5
                        // to 0. Zero or less ignores the tap. The new absolute count is then sent
                        // through changeGWC.
                        case R.id.iv_del:
                            double countMainItem2;
                            if(currentMainItem.itemQuantity>1){
                                countMainItem2= XNumberUtils.sub(currentMainItem.itemQuantity,1);
                            }else if(currentMainItem.itemQuantity>0){
                                countMainItem2=0;
                            }else {
                                return;
                            }
                            changeGWC(currentMainItem.itemKey,currentMainItem.specId,currentMainItem.itemUnit,countMainItem2);
                            break;
                        case R.id.iv_add:
                            // The plus button works only below 99999. For example, 99998 becomes
                            // 99999, while 99999 shows the limit toast.
                            if(currentMainItem.itemQuantity<99999){
                                double countMainItem1= XNumberUtils.add(currentMainItem.itemQuantity,1);
                                changeGWC(currentMainItem.itemKey,currentMainItem.specId,currentMainItem.itemUnit,countMainItem1);
                            }else {
                                toast("超出99999限制.");
                            }
                            break;
                        case R.id.tv_count:
                            // Request code 778 is handled in onActivityResult, which sends the
                            // entered count for currentMainItem.
                            api.startActivityForResultSerializableWithAnim(activity,ChangeCountActivity.class,778,android.R.anim.fade_in,android.R.anim.fade_out,"订货单",currentMainItem.itemQuantity,-1);
                            break;
                        case R.id.tv_tagSelect:
                            break;
                        // Same BOM toggle as on gift rows: flip the flag on the product, then
                        // refresh the outer adapter so showMainItemBomListview redraws with it.
                        case R.id.ll_bmItems_show:
                            if(currentMainItem.userIsShowBom){
                                currentMainItem.userIsShowBom=false;
                            }else {
                                currentMainItem.userIsShowBom=true;
                            }
                            adapter.notifyDataSetChanged();
                            break;
                        default:
                            L.sdk("-------EditItemAttrActivity");
                            break;
                    }
                }

                @Override
                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                }
            });
            listView_mainGoods.setAdapter(adapter_listView_mainGoods);
        }

    }

    /**
     * The dotted line at the end of a row shows when either the gift list or the add-price list is
     * non-empty, and is hidden when both are empty or null.
     */
    private void showCartItemLines(Bean_CartItems_dinghuo cartItem,X1BaseViewHolder xViewHolderSup){
        List<Bean_DataLine_SearchGood2> giftProductSet=cartItem.giftProductSet;
        List<Bean_DataLine_SearchGood2> additionalItemProductSet=cartItem.additionalItemProductSet;
        if((giftProductSet!=null&&giftProductSet.size()!=0)||(additionalItemProductSet!=null&&additionalItemProductSet.size()!=0)){
            xViewHolderSup.setVisibility(R.id.x_dotted_line_gift_or_HGGoods_end, View.VISIBLE);
        }else {
            xViewHolderSup.setVisibility(R.id.x_dotted_line_gift_or_HGGoods_end, View.GONE);
        }

    }

    /**
     * Outer row adapter over list. The binder calls its helpers in a fixed order, and the order
     * matters: showCartItemPlan hides or shows layout_giftList and layout_hgList first, then the
     * gift and add-price helpers can force those containers visible when their lists are
     * non-empty. The listed ids are the clickable children handled in onItemClick below.
     */
    @Override
    public BaseAdapter getSwipeMenuListViewAdapter() {
        return new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_1, list,
                new int[]{
                        R.id.ll_goPromotion,
                        R.id.tv_changePreferential,
                        R.id.iv_taocanDel,
                        R.id.tv_taocanCount,
                        R.id.iv_taocanAdd,
                        R.id.ll_dj_gift,//叠加促销赠品
                        R.id.ll_dj_hgGoods,//叠加促销换购
                        R.id.layout_dj2,//底部按钮2

                },
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder xViewHolder, int position) {
                        Bean_CartItems_dinghuo cartItem=list.get(position);

                        showCartItemPlan(cartItem,xViewHolder);

                        showMainItemsListview(cartItem,xViewHolder);

                        showGiftItemsListview(cartItem,xViewHolder);

                        showHGItemListview(cartItem,xViewHolder);

                        showCartItemLines(cartItem,xViewHolder);

                        showCartItemYouhuiquan(cartItem,xViewHolder);

                        showBottomCountTotal(cartItem,xViewHolder);
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                        // currentCartItem is stored before the switch because the package count
                        // edit returns through onActivityResult request 777, which reads it.
                        currentCartItem=list.get(position);
                        Bean_ItemPromotion_dinghuo itemPromotion2=currentCartItem.itemPromotion;
                        List<Bean_DataLine_SearchGood2> productSet=currentCartItem.productSet;
                        switch (view.getId()){
                            // Package minus, plus and count edits share two guards. A packageType
                            // of 1 must be changed in the package screen, and a product with
                            // isUniqueCode 1 anywhere in productSet blocks the change with a
                            // toast. A null itemPromotion skips the first guard.
                            case R.id.iv_taocanDel:
                                if(itemPromotion2!=null&&itemPromotion2.packageType==1){
                                    toast("组合套餐请进入选择套餐界面修改数量.");
                                    return;
                                }

                                if(productSet!=null){
                                    for (Bean_DataLine_SearchGood2 iitem : productSet) {
                                        if(iitem.isUniqueCode==1){
                                            toast("当前套餐存在唯一码管理的商品，请进入选择套餐界面修改套餐数量");
                                            return;
                                        }
                                    }
                                }

                                // Same decrement rule as for main products, applied to the cart
                                // item's package quantity. For example, 2 becomes 1, 1 becomes 0,
                                // and 0 is ignored. The update is sent with mainSpecId and a null
                                // unit.
                                double countTaocanItem2;
                                if(currentCartItem.quantity>1){
                                    countTaocanItem2= XNumberUtils.sub(currentCartItem.quantity,1);
                                }else if(currentCartItem.quantity>0){
                                    countTaocanItem2=0;
                                }else {
                                    return;
                                }

                                changeGWC(currentCartItem.itemKey, currentCartItem.mainSpecId,null,countTaocanItem2);
                                break;
                            case R.id.iv_taocanAdd:
                                if(itemPromotion2!=null&&itemPromotion2.packageType==1){
                                    toast("组合套餐请进入选择套餐界面修改数量.");
                                    return;
                                }

                                if(productSet!=null){
                                    for (Bean_DataLine_SearchGood2 iitem : productSet) {
                                        if(iitem.isUniqueCode==1){
                                            toast("当前套餐存在唯一码管理的商品，请进入选择套餐界面修改套餐数量");
                                            return;
                                        }
                                    }
                                }

                                // Same 99999 ceiling as the product plus button.
                                if(currentCartItem.quantity<99999){
                                    double countTaocanItem1= XNumberUtils.add(currentCartItem.quantity,1);
                                    changeGWC(currentCartItem.itemKey, currentCartItem.mainSpecId,null,countTaocanItem1);
                                }else {
                                    toast("超出99999限制.");
                                }
                                break;
                            case R.id.tv_taocanCount:
                                if(itemPromotion2!=null&&itemPromotion2.packageType==1){
                                    toast("组合套餐请进入选择套餐界面修改数量.");
                                    return;
                                }

                                if(productSet!=null){
                                    for (Bean_DataLine_SearchGood2 iitem : productSet) {
                                        if(iitem.isUniqueCode==1){
                                            toast("当前套餐存在唯一码管理的商品，请进入选择套餐界面修改套餐数量");
                                            return;
                                        }
                                    }
                                }

                                // Request code 777 makes onActivityResult send the entered count
                                // as the new package quantity of currentCartItem.
                                api.startActivityForResultSerializableWithAnim(activity,ChangeCountActivity.class,777,android.R.anim.fade_in,android.R.anim.fade_out,"订货",currentCartItem.quantity,-1);
                                break;
                            case R.id.tv_changePreferential:
                                // Opens the plan selection screen with the cart item's itemKey and
                                // mainSpecId. No result is read from it here.
                                api.startActivitySerializableWithAnim(activity, ShopcartPlanSelectList_dinghuo_Activity.class,false,android.R.anim.fade_in,android.R.anim.fade_out,"购物车",currentCartItem.itemKey,currentCartItem.mainSpecId);
                                break;
                            case R.id.ll_goPromotion://促销点击
                                // Chooses the screen from the label text that showCartItemPlan
                                // wrote into tv_goPromotion, so the strings compared here must
                                // match those labels exactly. For gifts, the P007/P008 screen is
                                // used when either isGiftEachLevel or isGiftEachLevel4Superimposed
                                // is 1, and the boolean extra passed is isGiftEachLevel != 0.
                                String goPromotionString=x1BaseViewHolder.getStringByTextView(R.id.tv_goPromotion);
                                if ("重领赠品".equals(goPromotionString) || "领赠品".equals(goPromotionString)) {//p001和p003
                                    if (currentCartItem.itemPromotion.isGiftEachLevel == 1||currentCartItem.itemPromotion.isGiftEachLevel4Superimposed== 1) {//p007、p008赠品可选
                                        startActivityWithAnim(SelectDiejiaP007P008ForDinghuoActivity.class,false,"赠品",currentCartItem,currentCartItem.itemPromotion.isGiftEachLevel != 0);
                                    }else {
                                        startActivityWithAnim(SelectShopCartGiftOrHGListForDinghuoActivity.class,false,"赠品",currentCartItem,currentCartItem.itemPromotion.isGiftEachLevel != 0);
                                    }
                                } else if ("重新换购".equals(goPromotionString) || "去换购".equals(goPromotionString)) {//p001和p003
                                    startActivityWithAnim(SelectShopCartGiftOrHGListForDinghuoActivity.class,false,"换购",currentCartItem);
                                } else if ("去凑单".equals(goPromotionString)) {
                                    startActivityWithAnim(SelectShopCartZhuheItemAddtoForDinghuoActivity.class,false,currentCartItem);
                                } else if ("选择套餐".equals(goPromotionString) || "重选套餐".equals(goPromotionString)) {
                                    // packageType 1 opens the ZhuHe package list and 0 opens the
                                    // GuDing package list. Any other value, or a null promotion,
                                    // does nothing.
                                    Bean_ItemPromotion_dinghuo itemPromotion=currentCartItem.itemPromotion;
                                    if(itemPromotion!=null){
                                        if(itemPromotion.packageType==1){
                                            startActivityWithAnim(SelectShopCartZhuHeTaocanListForDinghuoActivity.class,false,currentCartItem);
                                        }else if(itemPromotion.packageType==0){
                                            startActivityWithAnim(SelectShopCartGuDingTaocanListForDinghuoActivity.class,false,currentCartItem);
                                        }
                                    }
                                }
                                break;
                            case R.id.ll_dj_gift://叠加促销赠品领取
                                // The stacked gift button passes isGiftEachLevel4Superimposed != 0
                                // as its flag, whereas the main gift button passes isGiftEachLevel
                                // != 0.
                                startActivityWithAnim(SelectShopCartGiftOrHGListForDinghuoActivity.class,false,"赠品",currentCartItem,currentCartItem.itemPromotion.isGiftEachLevel4Superimposed != 0);
                                break;
                            case R.id.ll_dj_hgGoods://叠加促销换购领取
                                startActivityWithAnim(SelectShopCartGiftOrHGListForDinghuoActivity.class,false,"换购",currentCartItem);
                                break;
                            // layout_dj2 is the second add-on button set up for P007. It opens the
                            // same add-on screen as the "去凑单" label.
                            case R.id.layout_dj2:
                                startActivityWithAnim(SelectShopCartZhuheItemAddtoForDinghuoActivity.class,false,currentCartItem);
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                    }
                });
    }

    /**
     * Fills one row's footer. It shows total quantity followed by unit, or nothing after it when
     * unit is empty; for example 3 with "box" gives the formatted 3 then "box". Freight and
     * dealPriceAmount are shown or masked by isShowGoodItemPrice. The freight block is visible
     * only when isB2bFreight and expressFeeCalculateType, cached by the last update(), are both 1.
     */
    private void showBottomCountTotal(Bean_CartItems_dinghuo item,X1BaseViewHolder x1BaseViewHolder){
        x1BaseViewHolder.setTextView(R.id.tv_totalCount,XNumberUtils.formatDoubleX(item.totalQuantity)+(TextUtils.isEmpty(item.unit)?"":item.unit));

        double yunfei=item.expressFee;
        if(isShowGoodItemPrice){
            x1BaseViewHolder.setTextView(R.id.tv_yunfei,"¥ "+ XNumberUtils.formatDouble(2,yunfei));//运费
        }else {
            x1BaseViewHolder.setTextView(R.id.tv_yunfei,"¥ ***");//不显示运费
        }

        double dealPriceAmount=item.dealPriceAmount;
        if(isShowGoodItemPrice){
            x1BaseViewHolder.setTextView(R.id.tv_money,"¥ "+ XNumberUtils.formatDoubleXX(2,dealPriceAmount));//总金额
        }else {
            x1BaseViewHolder.setTextView(R.id.tv_money,"¥ ***");//不显示实际售价
        }

        if(isB2bFreight==1&&expressFeeCalculateType==1){
            x1BaseViewHolder.setVisibility(R.id.layout_yunfei,View.VISIBLE);
        }else {
            x1BaseViewHolder.setVisibility(R.id.layout_yunfei,View.GONE);
        }
    }

    /**
     * Sends the new absolute quantity, not a difference, for the given itemKey, specId and unit.
     * The unit is null for package rows. Nothing is changed locally: success reloads through
     * update(), while failure hides the loader and toasts the server message.
     */
    private void changeGWC(final String itemKey,String specId,String itemUnit,double quantity){
        showLoad(false);
        apii.updateGoodCountToShoppingcartForDinghuo(activity, itemKey,specId, itemUnit,quantity,new XResponseListener2<Response_updateGoodCountToShoppingcartForDinghuo>() {
            @Override
            public void succeed(Response_updateGoodCountToShoppingcartForDinghuo response_updateGoodCountToShoppingcartForDinghuo, Map<String, String> map) {
                update();
            }

            @Override
            public void failed(String resultCode, String resultMessage) {
                hideLoad();
                toast(resultMessage);
            }
        });
    }

    /**
     * Rows remembered by the click handlers just before ChangeCountActivity opens, so
     * onActivityResult knows which item to update. currentMainItem is also set by a tag tap, and
     * currentTagItem only by a tag tap.
     */
    Bean_DataLine_SearchGood2 currentMainItem;
    Bean_CartItems_dinghuo currentCartItem;
    Bean_LabelGroups currentTagItem;
    /**
     * No extra ids are returned here; the bar and dialog buttons get this activity as their click
     * listener directly in setView and showkucunAlertDialog.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * Reloads the cart when the shopping-cart update action arrives. Any other action is ignored.
     */
    public BroadcastReceiver myBroadcastReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            if(action.equals(App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart)){
                update();
            }
        }
    };


    @Override
    public void onDestroy() {
        // Unregisters before the base class is torn down, so no broadcast can call update() on a
        // destroyed screen.
        unregisterReceiver();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used. The new count comes from the double extra "0" and
        // defaults to 0 when that extra is missing. Request 777 updates the package quantity of
        // currentCartItem with a null unit; request 778 updates currentMainItem with its specId
        // and itemUnit. For example, entering 5 sends 5 as the new quantity.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 777) {//套餐数量修改
                double count_tancanCartItem=data.getDoubleExtra("0",0);
                changeGWC(currentCartItem.itemKey,currentCartItem.mainSpecId,null,count_tancanCartItem);
            } else if (requestCode == 778) {//普通商品数量修改
                double count_mainItem=data.getDoubleExtra("0",0);
                changeGWC(currentMainItem.itemKey,currentMainItem.specId,currentMainItem.itemUnit,count_mainItem);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Before finishing, sends the same three App broadcast actions as the title-bar back
        // button in onClick, so both ways out notify the other screens alike.
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_dinghuo_submit_2);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Handles the bar buttons set in setView and the stock-dialog buttons set in
        // showkucunAlertDialog.
        switch (v.getId()){
            case R.id.iv_clear:
                clearDialog.show();
                break;
            case R.id.tv_submit:
                // Uses the count cached by the last update(). A count of 0 only toasts. Otherwise
                // the server is asked about stock: null data just hides the loader, an empty or
                // null outOfStocks list goes straight to the submit screen, and any out-of-stock
                // items are listed in the dialog instead.
                if(totalSelectQuantity==0){
                    toast("请选择商品");
                }else {
                    showLoad();
                    apii.getDinghuoGWCAlertInfo(activity, new XResponseListener2<Response_getDinghuoGWCAlertInfo>() {
                        @Override
                        public void succeed(Response_getDinghuoGWCAlertInfo response, Map<String, String> map) {
                            hideLoad();
                            Bean_Data_gwc_alert data=response.data;
                            if(data!=null){
                                List<Bean_OutOfStocks_gwc_alert> outOfStocks=data.outOfStocks;
                                if(outOfStocks==null||outOfStocks.size()==0){//无超出库存商品，直接结算
                                    gotoSubmitDingHuoOrderActivity();
                                }else {//结算提示存在超出库存数商品
                                    showkucunAlertDialog(outOfStocks);
                                }
                            }
                        }

                        @Override
                        public void failed(String resultCode, String resultMessage) {
                            hideLoad();
                            toast(resultMessage);
                        }
                    });
                }
                break;
            // Title-bar back sends the same three broadcasts as onBackPressed, so the two exits
            // should be changed together.
            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_GHGL);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_GoodList_TotalMoney_GHGL);
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_dinghuo_submit_2);
                finish();
                break;
            case R.id.iv_kucun_aler_close:
            // The close icon and the OK button both dismiss the most recent stock dialog.
            case R.id.bt_kucun_aler_ok:
                kucunDialog.dismiss();
                break;
        }
    }

    /**
     * Sends the submit-screen update broadcast, then opens SubmitDingHuoOrderActivity with the tag
     * received in setView.
     */
    private void gotoSubmitDingHuoOrderActivity() {
        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_dinghuo_submit_2);
        startActivityWithAnim(SubmitDingHuoOrderActivity.class,false,tag);
    }

    /**
     * Freight flags cached by update() and read by showBottomCountTotal for every row. Both start
     * at 0, which keeps the freight block hidden until a load sets them.
     */
    int expressFeeCalculateType;
    int isB2bFreight;

    /**
     * Listens only for the shopping-cart update action. Called from setView and undone by
     * unregisterReceiver in onDestroy.
     */
    public void registerBroadcastReceiver(){
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart);
    }

    public void unregisterReceiver(){
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
