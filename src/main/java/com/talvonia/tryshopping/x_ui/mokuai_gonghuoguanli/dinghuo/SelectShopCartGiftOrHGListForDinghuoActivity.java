/*
 * Lets the user pick gift or add-on ("换购") products for one ordering-cart item or for the whole
 * order, and sends the choice to the server. initializeView reads the mode tag from Intent extra
 * "0" and seeds selectItems with the selection passed in. updateOfPage loads candidate rows into
 * list_show and presets quantities for required rows and for a lone candidate. Row taps and the
 * count dialog go through isCanAdd or isCanChange and then saveChangeCount, which keeps
 * selectItems and the bottom counter in step. In the level-gift mode (isEachLevelGift) the page
 * only shows grouped rows and leaves by broadcasting a refresh; otherwise submit() posts
 * selectItems and broadcasts cart updates.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_Data_p007;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_ProductList_additionalItem_shoppingcart_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_ProductList_selectGift_shoppingcart_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listOrderAdditionalItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listOrderGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartAdditionalItemForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartGiftForDinghuo_jieti;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_selectShoppingcartGiftForDinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_CartItems_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_Data_shoppingcartDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_giftList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_huangouItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_order_cuxiaoHuangouItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_order_zpItemList;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ItemsPage_shopcart_zenping_or_huangou;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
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

import org.apache.http.util.TextUtils;

/**
 * 选择赠品或换购商品页面（购物车单品或整单）
 * <p>
 * 显示UI数据：底部显示 已选数量/可选数量（或已选金额/可选金额）
 */
public class SelectShopCartGiftOrHGListForDinghuoActivity extends XBasePageListActivity {
    /**
     * Rows bound by the adapter. A response for page 0 or 1 clears it and later pages append to
     * it. Rows that saveChangeCount adds to selectItems are these same objects.
     */
    List<Bean_DataLine_SearchGood2> list_show = new ArrayList<>();
    /**
     * Mode from Intent extra "0", compared with equalsIgnoreCase against six values. Any other
     * value, or null, matches no branch: selectItems ends up empty and updateOfPage sends no
     * request.
     */
    String tag;
    /**
     * Set from the promotion's planType only for the tags "赠品", "换购", "整单赠品" and "整单换购"; the p007
     * and p008 tags leave it null.
     */
    String planType;
    /**
     * Search text taken from et_search when searching. Every list request sends it, and it stays
     * null until the first search.
     */
    String sword;
    TextView tv_topbar_info1;
    TextView tv_topbar_promotion;
    TextView tv_selectQty;
    ImageView iv_search;
    EditText et_search;

    /**
     * 单品数据
     */
    Bean_CartItems_dinghuo cartItem;
    /**
     * Row tapped last, set on each tap in onItemClick. onActivityResult applies the count returned
     * for request 555 to this row, so it must still point at the row that opened
     * ChangeCountActivity.
     */
    Bean_DataLine_SearchGood2 currentItem;
    /**
     * 整单数据
     */
    Bean_Data_shoppingcartDetail currentGWC;
    /**
     * Data from Intent extra "4" for the "赠品p007" and "整单赠品p008" tags. Its shopCartItemProducts
     * seeds selectItems, and its planName is shown as the title in level-gift mode.
     */
    Bean_Data_p007 currentItem_p007p008;
    /**
     * Set on every successful response when the header map holds an "invQty" key. While it is
     * true, each stock figure in the main and nested rows is shown as "***" instead of invQty.
     */
    boolean isHasInvQtyKey;
    /**
     * Read from shared preferences. When false, the row price is masked as "***".
     */
    boolean isShowGoodItemPrice;

    /**
     * Size of selectItems on entry. The submit click compares it, together with each item's
     * userNoteSelectedQuanity, to decide that nothing changed.
     */
    int selectItems_old_size;
    /**
     * Current selection, submitted by submit(). It is the list object taken from the Intent bean
     * (for example cartItem.giftProductSet), so saveChangeCount edits that bean's list in place.
     * It only becomes a new empty list when that field is null.
     */
    List<Bean_DataLine_SearchGood2> selectItems;

    /**
     * 领赠品规则需要
     */
    int calculatorWay;
    /**
     * Plan limit on the selected quantity, from data.quantity for gifts or data.selectableQuantity
     * for add-ons, and 0 until a response arrives. Like priceAmount, it is judged against the
     * calculatorWay field: a value of 1 or 2 switches the gift checks to money, and anything else
     * means quantity.
     */
    double totalSelectCount;
    /**
     * Money limit used when calculatorWay is 1 or 2. It is filled by the two non-level gift
     * responses.
     */
    double priceAmount;
    /**
     * Stored from the single-item gift response only.
     */
    double givePricePercent;
    /**
     * Confirmation shown on submit when a required item's controlled stock is below its required
     * quantity. It is created once in initDialog.
     */
    AlertDialog dialog_mustItemNotQty;
    //-----领赠品使用
    boolean isEachLevelGift;
    //赠品需要
    List<String> levelIds;

    /**
     * Runs in this order: register the receiver, read the extras for the tag, seed selectItems and
     * the quantity snapshot, then build the top bar, the bottom bar and the dialog.
     * isEachLevelGift, read from extra "2" with default false, decides which of the two UIs is
     * built.
     */
    @Override
    public void initializeView() {
        // Registered before any loading, so a refresh broadcast can restart the list at any time.
        // onDestroy undoes it.
        registerBroadcastReceiver();
        // A null extra makes every equalsIgnoreCase check below false, because a String compared
        // with null is never equal.
        tag = getIntent().getStringExtra("0");
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");

        // Pull-to-refresh is off. Reloads come only from the search action and from the broadcast
        // receiver.
        setSwipeRefreshLayoutEnable(false);
        // Item-level gift. The cart item comes from extra "1" and must carry itemPromotion, which
        // is dereferenced here without a check.
        if ("赠品".equalsIgnoreCase(tag)) {
            cartItem = (Bean_CartItems_dinghuo) getIntent().getSerializableExtra("1");
            isEachLevelGift = getIntent().getBooleanExtra("2", false);
            selectItems = cartItem.giftProductSet;
            planType = cartItem.itemPromotion.planType;

        } else if ("赠品p007".equalsIgnoreCase(tag)) {
            // Item-level p007 gift. The level ids arrive as a JSON list in extra "3", and the
            // preselection comes from the p007 bean in extra "4" rather than from cartItem.
            cartItem = (Bean_CartItems_dinghuo) getIntent().getSerializableExtra("1");
            isEachLevelGift = getIntent().getBooleanExtra("2", false);
            String json_levelIds = getIntent().getStringExtra("3");
            // An empty or missing JSON string skips parsing. A null parse result also falls back
            // to an empty list, so later code only needs a size check before levelIds.get(0).
            if (!TextUtils.isEmpty(json_levelIds)) {
                levelIds = XJsonUtils.jsonToList(json_levelIds);
            }
            if (levelIds == null) {
                levelIds = new ArrayList<>();
            }


            // getSerializableExtra returns null when extra "4" is absent, so the next line would
            // throw; callers must pass the bean for this tag.
            currentItem_p007p008 = (Bean_Data_p007) getIntent().getSerializableExtra("4");
            selectItems = currentItem_p007p008.shopCartItemProducts;

        } else if ("换购".equalsIgnoreCase(tag)) {
            // Item-level add-on. Extra "2" is not read, so isEachLevelGift stays false and the
            // normal selection UI is always used.
            cartItem = (Bean_CartItems_dinghuo) getIntent().getSerializableExtra("1");
            selectItems = cartItem.additionalItemProductSet;
            planType = cartItem.itemPromotion.planType;
        } else if ("整单赠品".equalsIgnoreCase(tag)) {
            // Whole-order gift. The cart detail comes from extra "1", and both the preselection
            // and planType are read from it.
            currentGWC = (Bean_Data_shoppingcartDetail) getIntent().getSerializableExtra("1");
            isEachLevelGift = getIntent().getBooleanExtra("2", false);
            selectItems = currentGWC.giftProductSet;
            planType = currentGWC.cartPromotion.planType;

        } else if ("整单赠品p008".equalsIgnoreCase(tag)) {
            // Whole-order p008 gift. It reads the cart detail, the level ids and the p007 bean the
            // same way the "赠品p007" branch does.
            currentGWC = (Bean_Data_shoppingcartDetail) getIntent().getSerializableExtra("1");
            isEachLevelGift = getIntent().getBooleanExtra("2", false);


            String json_levelIds = getIntent().getStringExtra("3");
            if (!TextUtils.isEmpty(json_levelIds)) {
                levelIds = XJsonUtils.jsonToList(json_levelIds);
            }
            if (levelIds == null) {
                levelIds = new ArrayList<>();
            }

            currentItem_p007p008 = (Bean_Data_p007) getIntent().getSerializableExtra("4");
            selectItems = currentItem_p007p008.shopCartItemProducts;
        } else if ("整单换购".equalsIgnoreCase(tag)) {
            // Whole-order add-on. As with "换购", isEachLevelGift is never read and stays false.
            currentGWC = (Bean_Data_shoppingcartDetail) getIntent().getSerializableExtra("1");
            selectItems = currentGWC.additionalItemProductSet;
            planType = currentGWC.cartPromotion.planType;
        }

        // Covers a null list in the bean and an unknown tag, so the loops and size() below work.
        // The new list is not attached back to the bean.
        if (selectItems == null) {
            selectItems = new ArrayList<>();
        }
        // Snapshot of each starting quantity. Example: entering with A=2 and B=1, the user lowers
        // B to 0, saveChangeCount removes B, the size drops from 2 to 1, and the submit click sees
        // a change.
        for (Bean_DataLine_SearchGood2 item : selectItems) {
            item.userNoteSelectedQuanity = item.quantity;
        }
        // Together with the snapshot above, this forms the baseline for the no-change shortcut in
        // onClick.
        selectItems_old_size = selectItems.size();


        //titlebar
        View topbarSearchView = api.getView(this, R.layout.c_searchbar_goodlist_ghgl);
        // The info area of the search bar layout is always shown; the scan button is hidden.
        topbarSearchView.findViewById(R.id.layout_topbar_info).setVisibility(View.VISIBLE);
        iv_search = (ImageView) topbarSearchView.findViewById(R.id.iv_search);
        tv_topbar_info1 = (TextView) topbarSearchView.findViewById(R.id.tv_topbar_info1);
        tv_topbar_promotion = (TextView) topbarSearchView.findViewById(R.id.tv_topbar_promotion);
        iv_search.setOnClickListener(this);
        topbarSearchView.findViewById(R.id.iv_back).setOnClickListener(this);
        topbarSearchView.findViewById(R.id.iv_scan).setVisibility(View.GONE);
        et_search = (EditText) topbarSearchView.findViewById(R.id.et_search);
        // The keyboard action key runs the same handler as the search icon. Returning true
        // consumes the event.
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                iv_search.performClick();
                return true;
            }
        });
        // The search bar goes into the base layout_topbar container in every mode. The level-gift
        // branch below then hides only its search part.
        layout_topbar.addView(topbarSearchView);

        // Level-gift mode: a fixed title, no search field, and the plan name in tv_topbar_info1.
        // The p007 and p008 tags show planName and hide the promotion type label; the other two
        // show planTitle and spTypeName.
        if (isEachLevelGift) {//***************************领赠品UI---领赠品 ＝》 Bean_Data_p007 或者 Bean_Data_p008，参考这套UI
            setXTitleBar_CenterText("领赠品");
            topbarSearchView.findViewById(R.id.layaout_topbar_searchbar).setVisibility(View.GONE);
            tv_topbar_promotion.setVisibility(View.VISIBLE);
            //titlebar

            if ("赠品".equalsIgnoreCase(tag)) {
                // "赠品" reads planTitle and spTypeName from cartItem.itemPromotion, so that
                // promotion must be present in level-gift mode.
                tv_topbar_info1.setText(cartItem.itemPromotion.planTitle);
                tv_topbar_promotion.setText(cartItem.itemPromotion.spTypeName);
            } else if ("赠品p007".equalsIgnoreCase(tag)) {
                tv_topbar_info1.setText(currentItem_p007p008.planName);
                tv_topbar_promotion.setVisibility(View.GONE);
            } else if ("整单赠品".equalsIgnoreCase(tag)) {
                tv_topbar_info1.setText(currentGWC.cartPromotion.planTitle);
                tv_topbar_promotion.setText(currentGWC.cartPromotion.spTypeName);
            } else if ("整单赠品p008".equalsIgnoreCase(tag)) {
                tv_topbar_info1.setText(currentItem_p007p008.planName);
                tv_topbar_promotion.setVisibility(View.GONE);
            }
        } else {//***************************选赠品UI---1.购物车中选赠品 2.购物车中单品选换购

            // Normal mode: the title bar is hidden and the search bar is shown. tv_topbar_info1 is
            // filled later from the planTitle in each response.
            setXTitleBar_Hide();
            topbarSearchView.findViewById(R.id.layaout_topbar_searchbar).setVisibility(View.VISIBLE);
            tv_topbar_promotion.setVisibility(View.GONE);
        }

        //bottombar
        View bottomBar = api.getView(activity, R.layout.c_bottombar_select_gift);
        // The submit button and the back icon both route to onClick in this activity.
        bottomBar.findViewById(R.id.tv_submit).setOnClickListener(this);
        tv_selectQty = (TextView) bottomBar.findViewById(R.id.tv_selectQty);

        // The selected/limit counter area is hidden in level-gift mode and shown otherwise.
        if (isEachLevelGift) {
            bottomBar.findViewById(R.id.layout_bottombar_left).setVisibility(View.GONE);
        } else {
            bottomBar.findViewById(R.id.layout_bottombar_left).setVisibility(View.VISIBLE);
        }
        layout_bottombar.addView(bottomBar);

        // The dialog has to exist before any submit click, because onClick only calls show() on
        // it.
        initDialog();


    }

    /**
     * Builds the stock-shortage confirmation. The positive button dismisses it and calls submit()
     * anyway; any other button only dismisses.
     */
    private void initDialog() {
        dialog_mustItemNotQty = api.createAlertDialog(activity, "必选商品库存不足，是否继续下单?", "是", "否", new DialogInterface.OnClickListener() {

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
     * Rewrites the bottom counter from selectItems as selected/limit. For gift tags with
     * calculatorWay 1 or 2 it sums quantity*listUnitPrice against priceAmount: A qty 2 at 10 plus
     * B qty 1 at 5 gives 25 against 30 with "元". Otherwise it sums quantities against
     * totalSelectCount with "件". Add-on tags always count units.
     */
    private void uiSelectCount() {


        if ("赠品".equalsIgnoreCase(tag) || "赠品p007".equalsIgnoreCase(tag) || "整单赠品".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {
            if (calculatorWay != 1 && calculatorWay != 2) {//1或2按金额计算，其他按数量计算
                double selectCount = 0;
                for (Bean_DataLine_SearchGood2 iitem : selectItems) {
                    selectCount += iitem.quantity;
                }
                tv_selectQty.setText(String.format("%s/%s件", XNumberUtils.formatDoubleX2(selectCount), XNumberUtils.formatDoubleX2(totalSelectCount)));
            } else {
                double selectMoney = 0;
                for (Bean_DataLine_SearchGood2 iitem : selectItems) {
                    selectMoney += iitem.quantity * iitem.listUnitPrice;
                }
                tv_selectQty.setText(String.format("%s/%s元", XNumberUtils.formatDouble(2, selectMoney), XNumberUtils.formatDouble(2, priceAmount)));

            }
        } else {
            double selectCount = 0;
            for (Bean_DataLine_SearchGood2 iitem : selectItems) {
                selectCount += iitem.quantity;
            }
            tv_selectQty.setText(String.format("%s/%s件", XNumberUtils.formatDoubleX2(selectCount), XNumberUtils.formatDoubleX2(totalSelectCount)));
        }
    }


    /**
     * Checks whether adding addCount to item is allowed: stock first, then the plan limit. With
     * isControlBuy 1, quantity 3 and invQty 3, adding 1 gives 4 > 3, so a toast appears and the
     * answer is false. Each refusal shows its own toast.
     */
    private boolean isCanAdd(Bean_DataLine_SearchGood2 item, double addCount) {
        //首先判断是否受库存影响
        if (item.isControlBuy == 1) {
            if (XNumberUtils.add(item.quantity, addCount) > item.invQty) {
                toast("库存不足");
                return false;
            }
        }
        // Only the four gift tags can switch to money limits; add-on tags go straight to the
        // quantity check.
        if ("赠品".equalsIgnoreCase(tag) || "赠品p007".equalsIgnoreCase(tag) || "整单赠品".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {
            if (calculatorWay != 1 && calculatorWay != 2) {
                return isCanAdd_quanity(item, addCount);
            } else {
                // Projects the total money after the add. The tapped item counts as
                // (quantity+addCount)*price, other required items as giftMustQty*price, and the
                // rest as quantity*price. Example with limit 50 and A=2 at 10: adding B at 20
                // gives 20+20=40, which is allowed. Once B=1 is selected, adding again gives
                // 20+40=60, which is refused.
                double selectMoney = 0;
                boolean hasItem = false;
                for (Bean_DataLine_SearchGood2 iitem : selectItems) {
                    if (iitem.equals(item)) {

                        hasItem = true;
                        selectMoney = XNumberUtils.add(selectMoney, (iitem.quantity + addCount) * iitem.listUnitPrice);

                    } else {
                        if (iitem.giftMustQty > 0) {//如果是必选且大于0
                            selectMoney = XNumberUtils.add(selectMoney, iitem.giftMustQty * iitem.listUnitPrice);
                        } else {//如果非必选或者或者必选但为0
                            selectMoney = XNumberUtils.add(selectMoney, iitem.quantity * iitem.listUnitPrice);
                        }
                    }
                }
                // An item not yet in selectItems counts only as addCount*listUnitPrice; its
                // current quantity is ignored.
                if (!hasItem) {
                    selectMoney = XNumberUtils.add(selectMoney, item.listUnitPrice * addCount);
                }
                // Reaching the limit exactly is allowed. Only a total above priceAmount shows the
                // toast and returns false.
                if (selectMoney > priceAmount) {
                    toast("已超出可领金额");
                }
                return selectMoney <= priceAmount;
            }
        } else {
            return isCanAdd_quanity(item, addCount);
        }


    }

    /**
     * 判断按数量是否超出限制
     *
     * @param item
     * @param addCount
     * @return
     */
    private boolean isCanAdd_quanity(Bean_DataLine_SearchGood2 item, double addCount) {
        //其次判断是否超出方案可领取数量
        double selectCount = 0;
        // Same projection as the money branch, in units. With limit 5, a required C (giftMustQty
        // 2) and a selected D=2, adding 1 to D gives 2+3=5, which is allowed. The next add would
        // give 6 and is refused with a toast.
        boolean hasItem = false;
        for (Bean_DataLine_SearchGood2 iitem : selectItems) {
            if (iitem.equals(item)) {
                hasItem = true;
                selectCount = XNumberUtils.add(selectCount, iitem.quantity + addCount);
            } else {
                if (iitem.giftMustQty > 0) {//如果是必选且大于0
                    selectCount = XNumberUtils.add(selectCount, iitem.giftMustQty);
                } else {//如果非必选或者或者必选但为0
                    selectCount = XNumberUtils.add(selectCount, iitem.quantity);
                }
            }
        }
        // An unselected item counts as addCount alone.
        if (!hasItem) {
            selectCount = XNumberUtils.add(selectCount, addCount);
        }

        if (selectCount > totalSelectCount) {
            toast("已超出可领数量");
        }

        return selectCount <= totalSelectCount;
    }


    /**
     * Like isCanAdd, but changeCount is the new absolute quantity from the count dialog. The stock
     * check compares it directly with invQty, and the tapped item contributes changeCount instead
     * of quantity+addCount.
     */
    private boolean isCanChange(Bean_DataLine_SearchGood2 item, double changeCount) {//changeCount表示改变后的数量
        //首先判断是否受库存影响
        if (item.isControlBuy == 1) {
            if (changeCount > item.invQty) {
                toast("库存不足");
                return false;
            }
        }
        if ("赠品".equalsIgnoreCase(tag) || "赠品p007".equalsIgnoreCase(tag) || "整单赠品".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {
            if (calculatorWay != 1 && calculatorWay != 2) {
                return isCanChange_quanity(item, changeCount);
            } else {
                double selectMoney = 0;
                boolean hasItem = false;
                for (Bean_DataLine_SearchGood2 iitem : selectItems) {
                    if (iitem.equals(item)) {

                        hasItem = true;
                        // The tapped item is priced at its new quantity. Example: limit 50, others
                        // 30, price 10, new quantity 3 gives 60 and is refused.
                        selectMoney = XNumberUtils.add(selectMoney, iitem.listUnitPrice * changeCount);

                    } else {
                        if (iitem.giftMustQty > 0) {//如果是必选且大于0
                            selectMoney = XNumberUtils.add(selectMoney, iitem.giftMustQty * iitem.listUnitPrice);
                        } else {//如果非必选或者或者必选但为0
                            selectMoney = XNumberUtils.add(selectMoney, iitem.quantity * iitem.listUnitPrice);
                        }
                    }
                }
                // An item not yet in selectItems contributes its new quantity times its price.
                if (!hasItem) {
                    selectMoney = XNumberUtils.add(selectMoney, item.listUnitPrice * changeCount);
                }
                if (selectMoney > priceAmount) {
                    toast("已超出可领金额");
                }
                return selectMoney <= priceAmount;
            }
        } else {
            return isCanChange_quanity(item, changeCount);
        }


    }

    /**
     * 判断按数量是否超出限制
     *
     * @param item
     * @param changeCount
     * @return
     */
    private boolean isCanChange_quanity(Bean_DataLine_SearchGood2 item, double changeCount) {
        //其次判断是否超出方案可领取数量
        double selectCount = 0;
        // Unit version of the absolute change. Example: limit 5, other rows 3, new quantity 3
        // gives 6, so a toast appears and the answer is false; new quantity 2 gives 5 and passes.
        boolean hasItem = false;
        for (Bean_DataLine_SearchGood2 iitem : selectItems) {
            if (iitem.equals(item)) {
                hasItem = true;
                selectCount = XNumberUtils.add(selectCount, changeCount);
            } else {
                if (iitem.giftMustQty > 0) {//如果是必选且大于0
                    selectCount = XNumberUtils.add(selectCount, iitem.giftMustQty);
                } else {//如果非必选或者或者必选但为0
                    selectCount = XNumberUtils.add(selectCount, iitem.quantity);
                }
            }
        }
        // An item not yet in selectItems contributes the full changeCount.
        if (!hasItem) {
            selectCount = XNumberUtils.add(selectCount, changeCount);
        }

        if (selectCount > totalSelectCount) {
            toast("已超出可领数量");
        }

        return selectCount <= totalSelectCount;
    }

    /**
     * Same behaviour as the back icon. In level-gift mode it broadcasts a refresh action chosen by
     * tag and closes; in normal mode it closes without calling submit().
     */
    @Override
    public void onBackPressed() {

        if (isEachLevelGift) {
            if ("赠品".equalsIgnoreCase(tag)) {
                // "赠品" refreshes the ordering cart, p007 and p008 share one update action, and
                // "整单赠品" sends the whole-order submit refresh.
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart);
                finish();
            } else if ("赠品p007".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_select_P007P008_dinghuo);
                finish();
            } else if ("整单赠品".equalsIgnoreCase(tag)) {
                api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_dinghuo_submit_2);
                finish();
            }
        } else {
            finish();
        }

    }

    //点击----------------------------------------------------------------------------------------
    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are supplied here. iv_search, iv_back and tv_submit register this activity as
        // their listener directly in initializeView.
        return new int[0];
    }

    /**
     * Handles the search icon, both back icons and the submit button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // Stores the search text in sword, which every list request in updateOfPage sends,
                // then calls restartToGetFristPage.
                sword = getStringByEditText(R.id.et_search);
                restartToGetFristPage();
                break;
            // The title-bar back icon and the search-bar back icon share this handling, which
            // matches onBackPressed.
            case R.id.x_titlebar_left_iv:
            case R.id.iv_back:
                if (isEachLevelGift) {
                    if ("赠品".equalsIgnoreCase(tag)) {
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart);
                        finish();
                    } else if ("赠品p007".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_select_P007P008_dinghuo);
                        finish();
                    } else if ("整单赠品".equalsIgnoreCase(tag)) {
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_dinghuo_submit_2);
                        finish();
                    }
                } else {
                    finish();
                }

                break;
            // In level-gift mode submit only broadcasts and closes, because selections there are
            // made through other pages. In normal mode it checks for changes and stock before
            // posting.
            case R.id.tv_submit:
                if (isEachLevelGift) {
                    if ("赠品".equalsIgnoreCase(tag)) {
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart);
                        finish();
                    } else if ("赠品p007".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_select_P007P008_dinghuo);
                        finish();
                    } else if ("整单赠品".equalsIgnoreCase(tag)) {
                        api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_dinghuo_submit_2);
                        finish();
                    }
                } else {//选赠品和选换购，--数量没有变化时直接关闭

                    // Exact comparison of each quantity with its entry snapshot, checked only when
                    // the size is unchanged. Example: entering with A=2, the user adds B and then
                    // removes it; the size is back to 1 and A is still 2, so the page closes
                    // without a request.
                    boolean isNoChangeCount = false;
                    if (selectItems_old_size == selectItems.size()) {
                        isNoChangeCount = true;
                        for (Bean_DataLine_SearchGood2 item : selectItems) {
                            if (item.userNoteSelectedQuanity != item.quantity) {
                                isNoChangeCount = false;
                                break;
                            }
                        }
                    }
                    if (isNoChangeCount) {
                        finish();
                        return;
                    }

                    // Looks for a required item whose controlled stock is below its required
                    // quantity: giftMustQty 3, invQty 2 and isControlBuy 1 trigger the dialog.
                    // When none is found, submit() runs directly.
                    boolean isHasNoMustQty = false;
                    for (Bean_DataLine_SearchGood2 item : selectItems) {
                        if (item.giftMustQty > 0 && item.isControlBuy == 1 && item.giftMustQty > item.invQty) {//必选一定要选中的
                            isHasNoMustQty = true;
                            break;
                        }
                    }
                    if (isHasNoMustQty) {
                        dialog_mustItemNotQty.show();
                    } else {
                        submit();
                    }


                }


                break;
            default:
                break;
        }
    }


    /**
     * Requests page i for the current tag, showing the loader first. Each callback hides the
     * loader; a failure shows the message and leaves list_show unchanged.
     */
    @Override
    public void updateOfPage(int i) {
        showLoad();
        if ("赠品".equalsIgnoreCase(tag) || "赠品p007".equalsIgnoreCase(tag)) {

            // Level-gift mode for item gifts: sends the cart itemKey, the search word and the full
            // levelIds list. No quantity presets or counter update follow.
            if (isEachLevelGift) {
                apii.listShoppingcartGiftForDinghuo_jieti(activity, i, cartItem.itemKey, sword, levelIds, new XResponseListener2<Response_listShoppingcartGiftForDinghuo_jieti>() {
                    @Override
                    public void succeed(Response_listShoppingcartGiftForDinghuo_jieti response, Map<String, String> headers) {
                        hideLoad();
                        // The invQty header flag is refreshed before the rows are bound, so stock
                        // masking matches this response.
                        isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headers, "invQty");
                        //页面
                        PageIndex = 1;
                        // Fixed at page 1 of 1, so the clear below always runs and each response
                        // replaces list_show.
                        PageCount = 1;//只会有一页数据
                        if (PageIndex == 0 || PageIndex == 1) {
                            list_show.clear();
                        }
                        //数据
                        List<Bean_DataLine_SearchGood2> data = response.data;
                        // Rows are shown as returned, and none of them is passed to
                        // saveChangeCount.
                        if (data != null) {
                            list_show.addAll(data);
                        }

                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void failed(String codeStr, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });
            } else {
                // The non-level request carries only the first level id, or null when the list is
                // empty.
                String levelId = null;
                if (levelIds != null && levelIds.size() != 0) {
                    levelId = levelIds.get(0);
                }
                apii.listShoppingcartGiftForDinghuo(activity, i, cartItem.itemKey, sword, levelId, new XResponseListener2<Response_listShoppingcartGiftForDinghuo>() {
                    @Override
                    public void succeed(Response_listShoppingcartGiftForDinghuo response, Map<String, String> headers) {
                        hideLoad();
                        isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headers, "invQty");
                        //数据----------------------------------------------------
                        Bean_Data_giftList data = response.data;
                        // A null data leaves the limits, the rows and the counter as they were.
                        if (data != null) {
                            //总可选数量/可选数量
                            totalSelectCount = data.quantity;//本方案可选总数量
                            //计算逻辑控制
                            calculatorWay = data.calculatorWay;//1或2按金额计算，其他按数量计算
                            // The money limit and percentage are stored before any preset, because
                            // the single-row rule below and every later isCanAdd call read them.
                            priceAmount = data.priceAmount;
                            givePricePercent = data.givePricePercent;
                            //计划名称
                            tv_topbar_info1.setText(data.planTitle);
                            //商品UI数据
                            Bean_ItemsPage_shopcart_zenping_or_huangou itemsPage = data.itemsPage;
                            // A null itemsPage keeps the previous PageIndex and PageCount. If
                            // those still equal 0 or 1, the list is cleared and no rows are added.
                            if (itemsPage != null) {
                                //页面
                                PageIndex = itemsPage.number;
                                PageCount = itemsPage.totalPages;
                            }
                            // Page numbers 0 and 1 both count as the first page; later pages
                            // append.
                            if (PageIndex == 0 || PageIndex == 1) {
                                list_show.clear();
                            }
                            //数据
                            List<Bean_DataLine_SearchGood2> content = itemsPage != null ? itemsPage.content : null;
                            if (content != null) {
                                // A single candidate gets a preset quantity, so the user need not
                                // tap. A required row takes giftMustQty. In money mode, a stock
                                // value that covers the limit gives floor(limit/price): limit 25,
                                // price 10 and invQty 5 give 50 ≥ 25, so quantity 2.
                                if (content.size() == 1) {//只有一条
                                    Bean_DataLine_SearchGood2 iitem1 = content.get(0);
                                    if (iitem1.giftMustQty > 0) {
                                        iitem1.quantity = iitem1.giftMustQty;
                                    } else {
                                        L.sdk("----非必选,priceAmount=" + priceAmount);
                                        if (calculatorWay == 1 || calculatorWay == 2) {//按金额计算
                                            if (iitem1.invQty * iitem1.listUnitPrice >= priceAmount) {
                                                iitem1.quantity = (int) Math.floor(priceAmount / iitem1.listUnitPrice);//取整，向下取整
                                            } else {
                                                if (iitem1.isControlBuy == 1) {
                                                    if (iitem1.invQty < 0) {
                                                        iitem1.quantity = 0;
                                                    } else {
                                                        iitem1.quantity = iitem1.invQty;
                                                    }
                                                } else {
                                                    iitem1.quantity = (int) Math.floor(priceAmount / iitem1.listUnitPrice);//取整，向下取整
                                                }
                                            }
                                        } else {
                                            // Quantity mode. With limit 5, invQty 8 gives 5. A
                                            // controlled item with invQty 3 gives 3, and a
                                            // negative invQty gives 0. An uncontrolled item takes
                                            // the full limit of 5.
                                            if (iitem1.invQty >= totalSelectCount) {
                                                iitem1.quantity = totalSelectCount;
                                            } else {
                                                if (iitem1.isControlBuy == 1) {
                                                    if (iitem1.invQty < 0) {
                                                        iitem1.quantity = 0;
                                                    } else {
                                                        iitem1.quantity = iitem1.invQty;
                                                    }
                                                } else {
                                                    iitem1.quantity = totalSelectCount;
                                                }
                                            }
                                        }
                                    }
                                    // Recorded even when the preset is 0. In that case an equal
                                    // entry already in selectItems is removed, and nothing new is
                                    // added.
                                    saveChangeCount(iitem1);//本页面内操作
                                    list_show.add(iitem1);
                                } else {
                                    // Several candidates: only required rows are preset and
                                    // recorded. Other rows keep the quantity sent by the server
                                    // and are not added to the selection here.
                                    for (Bean_DataLine_SearchGood2 iitem : content) {
                                        if (iitem.giftMustQty > 0) {//必选
                                            iitem.quantity = iitem.giftMustQty;
                                            saveChangeCount(iitem);//本页面内操作
                                        }
                                        list_show.add(iitem);
                                    }
                                }
                            }

                            // The counter is refreshed after the presets, so it includes required
                            // rows.
                            uiSelectCount();
                            adapter.notifyDataSetChanged();

                        }
                    }

                    @Override
                    public void failed(String codeStr, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });
            }


        } else if ("换购".equalsIgnoreCase(tag)) {
            // Item add-on list. No level id is sent, required presets need isUniqueCode == 0, and
            // there is no single-row auto-fill.
            apii.listShoppingcartAdditionalItemForDinghuo(activity, i, cartItem.itemKey, sword, new XResponseListener2<Response_listShoppingcartAdditionalItemForDinghuo>() {
                @Override
                public void succeed(Response_listShoppingcartAdditionalItemForDinghuo response, Map<String, String> headers) {
                    hideLoad();
                    isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headers, "invQty");
                    Bean_Data_huangouItem data = response.data;
                    if (data != null) {
                        tv_topbar_info1.setText(data.planTitle);
                        //商品UI数据
                        Bean_ItemsPage_shopcart_zenping_or_huangou itemsPage = data.itemsPage;
                        // In both add-on branches, clearing, binding and the counter refresh all
                        // depend on itemsPage being present.
                        if (itemsPage != null) {
                            //页面
                            PageIndex = itemsPage.number;
                            PageCount = itemsPage.totalPages;
                            if (PageIndex == 0 || PageIndex == 1) {
                                list_show.clear();
                            }
                            //数据
                            List<Bean_DataLine_SearchGood2> content = itemsPage.content;
                            if (content != null) {
                                for (Bean_DataLine_SearchGood2 iitem : content) {
                                    if (iitem.giftMustQty > 0 && iitem.isUniqueCode == 0) {
                                        iitem.quantity = iitem.giftMustQty;
                                        saveChangeCount(iitem);//本页面内操作
                                    }
                                    list_show.add(iitem);
                                }
                            }
                            //总可选数量/可选数量
                            totalSelectCount = data.selectableQuantity;//本方案可选总数量
                            // The limit has just been set from selectableQuantity, so the counter
                            // shows the new limit.
                            uiSelectCount();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void failed(String codeStr, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });
        } else if ("整单赠品".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {
            // Level-gift mode for whole-order gifts: the same single-page replacement as the item
            // case, without an itemKey.
            if (isEachLevelGift) {
                apii.listOrderGiftForDinghuo_jieti(activity, i, sword, levelIds, new XResponseListener2<Response_listShoppingcartGiftForDinghuo_jieti>() {
                    @Override
                    public void succeed(Response_listShoppingcartGiftForDinghuo_jieti response, Map<String, String> headers) {
                        hideLoad();
                        isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headers, "invQty");
                        //页面
                        PageIndex = 1;
                        PageCount = 1;//只会有一页数据
                        if (PageIndex == 0 || PageIndex == 1) {
                            list_show.clear();
                        }
                        //数据
                        List<Bean_DataLine_SearchGood2> data = response.data;
                        if (data != null) {
                            list_show.addAll(data);
                        }

                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void failed(String codeStr, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });
            } else {
                // Whole-order gift list. Only the first level id is sent, and givePricePercent is
                // not read from this response.
                String levelId = null;
                if (levelIds != null && levelIds.size() != 0) {
                    levelId = levelIds.get(0);
                }
                apii.listOrderGiftForDinghuo(activity, i, sword, levelId, new XResponseListener2<Response_listOrderGiftForDinghuo>() {
                    @Override
                    public void succeed(Response_listOrderGiftForDinghuo response, Map<String, String> headers) {
                        hideLoad();

                        // The invQty header flag is read for this response, as in every other
                        // success callback.
                        isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headers, "invQty");

                        //数据----------------------------------------------------
                        Bean_Data_order_zpItemList data = response.data;
                        if (data != null) {
                            //总可选数量/可选数量
                            totalSelectCount = data.quantity;//本方案可选总数量
                            //计算逻辑控制
                            calculatorWay = data.calculatorWay;//1或2按金额计算，其他按数量计算
                            priceAmount = data.priceAmount;
                            //计划名称
                            tv_topbar_info1.setText(data.planTitle);
                            //商品UI数据
                            Bean_ItemsPage_shopcart_zenping_or_huangou itemsPage = data.itemsPage;
                            tv_topbar_info1.setText(data.planTitle);
                            // Rows, page numbers and the counter change only when itemsPage is
                            // present. The limits above are stored either way.
                            if (itemsPage != null) {
                                //页面
                                PageIndex = itemsPage.number;
                                PageCount = itemsPage.totalPages;
                                if (PageIndex == 0 || PageIndex == 1) {
                                    list_show.clear();
                                }
                                //数据
                                List<Bean_DataLine_SearchGood2> content = itemsPage.content;
                                if (content != null) {
                                    if (content.size() == 1) {
                                        Bean_DataLine_SearchGood2 iitem1 = content.get(0);
                                        // Unlike the item-level branch, a required single row is
                                        // preset only when isUniqueCode == 0. A required row with
                                        // a unique code falls through to the stock and limit rule.
                                        if (iitem1.giftMustQty > 0 && iitem1.isUniqueCode == 0) {
                                            iitem1.quantity = iitem1.giftMustQty;
                                        } else {
                                            // The same money rule as the item branch:
                                            // floor(priceAmount/listUnitPrice) when the stock
                                            // value covers the limit, else the clamped invQty for
                                            // controlled items.
                                            if (calculatorWay == 1 || calculatorWay == 2) {//按金额计算
                                                if (iitem1.invQty * iitem1.listUnitPrice >= priceAmount) {
                                                    iitem1.quantity = (int) Math.floor(priceAmount / iitem1.listUnitPrice);//取整，向下取整
                                                } else {
                                                    if (iitem1.isControlBuy == 1) {
                                                        if (iitem1.invQty < 0) {
                                                            iitem1.quantity = 0;
                                                        } else {
                                                            iitem1.quantity = iitem1.invQty;
                                                        }
                                                    } else {
                                                        iitem1.quantity = (int) Math.floor(priceAmount / iitem1.listUnitPrice);//取整，向下取整
                                                    }
                                                }
                                            } else {
                                                // The same unit rule as the item branch, using
                                                // totalSelectCount and invQty.
                                                if (iitem1.invQty >= totalSelectCount) {
                                                    iitem1.quantity = totalSelectCount;
                                                } else {
                                                    if (iitem1.isControlBuy == 1) {
                                                        if (iitem1.invQty < 0) {
                                                            iitem1.quantity = 0;
                                                        } else {
                                                            iitem1.quantity = iitem1.invQty;
                                                        }
                                                    } else {
                                                        iitem1.quantity = totalSelectCount;
                                                    }
                                                }
                                            }
                                        }
                                        // Recorded in selectItems when the preset is positive, or
                                        // removed from it when the preset is 0.
                                        saveChangeCount(iitem1);//本页面内操作
                                        list_show.add(iitem1);
                                    } else {
                                        // Several rows: only required rows without a unique code
                                        // are preset and recorded.
                                        for (Bean_DataLine_SearchGood2 iitem : content) {
                                            if (iitem.giftMustQty > 0 && iitem.isUniqueCode == 0) {
                                                iitem.quantity = iitem.giftMustQty;
                                                saveChangeCount(iitem);//本页面内操作
                                            }
                                            list_show.add(iitem);
                                        }
                                    }
                                }
                                // The counter and rows refresh only inside the itemsPage check.
                                uiSelectCount();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void failed(String codeStr, String msg) {
                        hideLoad();
                        toast(msg);
                    }
                });
            }
        } else if ("整单换购".equalsIgnoreCase(tag)) {
            // Whole-order add-on list. No item key or level id is sent, and the required-row rule
            // needs isUniqueCode == 0.
            apii.listOrderAdditionalItemForDinghuo(activity, i, sword, new XResponseListener2<Response_listOrderAdditionalItemForDinghuo>() {
                @Override
                public void succeed(Response_listOrderAdditionalItemForDinghuo response, Map<String, String> headers) {
                    hideLoad();
                    isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headers, "invQty");
                    Bean_Data_order_cuxiaoHuangouItem data = response.data;
                    if (data != null) {
                        tv_topbar_info1.setText(data.planTitle);
                        //商品UI数据
                        Bean_ItemsPage_shopcart_zenping_or_huangou itemsPage = data.itemsPage;
                        // A missing itemsPage leaves the rows, the pages and totalSelectCount
                        // unchanged.
                        if (itemsPage != null) {
                            //页面
                            PageIndex = itemsPage.number;
                            PageCount = itemsPage.totalPages;
                            if (PageIndex == 0 || PageIndex == 1) {
                                list_show.clear();
                            }
                            //数据
                            List<Bean_DataLine_SearchGood2> content = itemsPage.content;
                            if (content != null) {
                                for (Bean_DataLine_SearchGood2 iitem : content) {
                                    // Only required rows without a unique code get a preset and
                                    // are recorded in selectItems.
                                    if (iitem.giftMustQty > 0 && iitem.isUniqueCode == 0) {
                                        iitem.quantity = iitem.giftMustQty;
                                        saveChangeCount(iitem);//本页面内操作
                                    }
                                    list_show.add(iitem);
                                }
                            }
                            //总可选数量/可选数量
                            totalSelectCount = data.selectableQuantity;//本方案可选总数量
                            // The limit comes from selectableQuantity, set just before.
                            uiSelectCount();
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void failed(String codeStr, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });
        }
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
        // One row layout for both modes. Taps on the minus, count, plus, BOM toggle and
        // group-promotion views all arrive in onItemClick with the row position.
        return new X1Adapter_RecyclerView_addHeaderFooter(list_show, R.layout.d_listview_item_shopcart_select_gift_or_hg, new int[]{R.id.iv_del, R.id.tv_count, R.id.iv_add, R.id.ll_bmItems_show, R.id.layout_qingdan_goPromotion}, null, new X1BaseListener() {

            @Override
            public void onItemClick(X1BaseViewHolder holder, View v, final int position) {
                // Stored for every tap, so a later count dialog result goes to this row.
                currentItem = list_show.get(position);
                double giftMustQty = currentItem.giftMustQty;
                switch (v.getId()) {
                    case R.id.iv_del:
                        // Required rows keep their server quantity: minus, plus and count edits
                        // are refused with a toast.
                        if (giftMustQty > 0) {
                            toast("必选不可修改数量");
                            return;
                        }
                        // Lowers by 1. A quantity between 0 and 1, such as 0.5, drops to 0 instead
                        // of going negative. At 0 nothing happens and nothing is saved. No limit
                        // check is needed because lowering cannot exceed a limit.
                        if (currentItem.quantity > 1) {
                            currentItem.quantity = XNumberUtils.sub(currentItem.quantity, 1);
                        } else if (currentItem.quantity > 0) {
                            currentItem.quantity = 0;
                        } else {
                            return;
                        }
                        // At 0, saveChangeCount takes the row out of selectItems.
                        saveChangeCount(currentItem);//本页面内操作

                        break;
                    case R.id.iv_add:
                        if (giftMustQty > 0) {
                            toast("必选不可修改数量");
                            return;
                        }
                        // Adds 1 only after the stock and limit checks; a refusal leaves the
                        // quantity unchanged.
                        if (isCanAdd(currentItem, 1)) {
                            currentItem.quantity = XNumberUtils.add(currentItem.quantity, 1);
                            saveChangeCount(currentItem);//本页面内操作
                        }
                        break;

                    case R.id.tv_count:
                        if (giftMustQty > 0) {
                            toast("必选不可修改数量");
                            return;
                        }
                        // Opens ChangeCountActivity with request code 555, passing "下单收银", the
                        // current quantity and -1. The result is handled in onActivityResult.
                        api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, "下单收银", currentItem.quantity, -1);
                        break;
                    case R.id.layout_qingdan_goPromotion:
                        // Opens the group gift page with the tag, cartItem or currentGWC, the
                        // row's levelId and its shopCartItemProducts as JSON. Add-on tags do
                        // nothing here.
                        if ("赠品".equalsIgnoreCase(tag) || "赠品p007".equalsIgnoreCase(tag)) {
                            startActivityWithAnim(SelectShopCartQingdanGiftListForDinghuoActivity.class, false, tag, cartItem, currentItem.levelId, XJsonUtils.obj2String(currentItem.shopCartItemProducts));
                        } else if ("整单赠品".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {
                            startActivityWithAnim(SelectShopCartQingdanGiftListForDinghuoActivity.class, false, tag, currentGWC, currentItem.levelId, XJsonUtils.obj2String(currentItem.shopCartItemProducts));
                        }
                        break;
                    case R.id.ll_bmItems_show:
                        // Flips the BOM expansion flag and redraws; showItemBomListview reads the
                        // flag.
                        if (currentItem.userIsShowBom) {
                            currentItem.userIsShowBom = false;
                        } else {
                            currentItem.userIsShowBom = true;
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {
            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                // Binds a row for the current mode.
                Bean_DataLine_SearchGood2 item = list_show.get(position);

                // Both variants are hidden first because holders are reused. Then only the one for
                // the current mode is shown.
                holder.setVisibility(R.id.layout_qingdan, View.GONE);
                holder.setVisibility(R.id.layout_not_qingdan, View.GONE);
                if (isEachLevelGift) {//领赠品,只会显示清单
                    holder.setVisibility(R.id.layout_qingdan, View.VISIBLE);
                    // A row with a nonzero isGiftList shows a title with bomName, "[任选N件]" taken
                    // from its quantity, and selTotalQuantity; other rows hide the title.
                    if (item.isGiftList != 0) {
                        holder.setVisibility(R.id.layout_qingdan_titel, View.VISIBLE);
                        holder.setTextView(R.id.tv_qingdan_title, item.bomName);
                        holder.setTextView(R.id.tv_qingdan_title2, "[任选" + XNumberUtils.formatDoubleX(item.quantity) + "件]");
                        holder.setTextView(R.id.tv_qingdan_ycount, XNumberUtils.formatDoubleX(item.selTotalQuantity));
                    } else {
                        holder.setVisibility(R.id.layout_qingdan_titel, View.GONE);
                    }
                    showItemQingdanListview(item, holder);
                } else {//选赠品或者换购
                    holder.setVisibility(R.id.layout_not_qingdan, View.VISIBLE);
                    // A required row gets a tag showing its required count, a grey count and grey
                    // icons, which signals that its quantity is locked. Other rows show the plain
                    // name and the normal icons.
                    double qty = item.giftMustQty;
                    XTagsTextView tv_name = (XTagsTextView) holder.getItemView(R.id.tv_name);
                    if (qty > 0) {//必选
                        List<String> tags = new ArrayList<>();
                        tags.add("必选" + XNumberUtils.formatDoubleX(qty) + "件");
                        tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type, item.itemName);
                        holder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#999999"));
                        holder.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                        holder.setImageView(R.id.iv_add, R.mipmap.jia_hui);
                    } else {
                        tv_name.setText(item.itemName);
                        holder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#333333"));
                        holder.setImageView(R.id.iv_del, R.mipmap.jian_hui);
                        holder.setImageView(R.id.iv_add, R.mipmap.jia);
                    }

                    XGlideUtils.loadImage(activity, item.headImage, holder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                    holder.setTextView(R.id.tv_spec, item.specName);
                    holder.setTextView(R.id.tv_count, XNumberUtils.formatDoubleX(item.quantity));
                    // The stock line appears only for stock-controlled rows.
                    if (item.isControlBuy == 1) {
                        holder.setVisibility(R.id.ll_inq, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.ll_inq, View.GONE);
                    }
                    // Masked when the last response header carried invQty.
                    if (isHasInvQtyKey) {
                        holder.setTextView(R.id.tv_inq, "***");
                    } else {
                        holder.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(item.invQty));
                    }
                    // Price shown as dealUnitPrice per unit, or masked by the preference.
                    if (isShowGoodItemPrice) {
                        holder.setTextView(R.id.tv_price, "¥" + XNumberUtils.formatDouble(2, item.dealUnitPrice) + "/" + item.unit);
                    } else {
                        holder.setTextView(R.id.tv_price, "***");
                    }
                    // Normal mode also shows the row's BOM components when there are any.
                    showItemBomListview(item, holder);
                }
            }
        });

    }

    /**
     * Binds the row's shopCartItemProducts into a fixed-height nested list. The list is hidden
     * when there are none, and a new adapter is built on every bind.
     */
    private void showItemQingdanListview(Bean_DataLine_SearchGood2 item, X1BaseViewHolder x1BaseViewHolderSup) {
        final List<Bean_DataLine_SearchGood2> shopCartItemProducts = item.shopCartItemProducts;

        if (shopCartItemProducts == null || shopCartItemProducts.size() == 0) {
            x1BaseViewHolderSup.setVisibility(R.id.list_qingdanItems, View.GONE);
        } else {
            x1BaseViewHolderSup.setVisibility(R.id.list_qingdanItems, View.VISIBLE);
            final XFixHeightListView list_qingdanItems = (XFixHeightListView) x1BaseViewHolderSup.getItemView(R.id.list_qingdanItems);
            list_qingdanItems.setDividerHeight(0);
            X1Adapter_ListView adapter_qingdanItems = new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_bomitem, shopCartItemProducts, null, new X1BaseListener() {

                @Override
                public void onItemClick(X1BaseViewHolder holder, View v, int i) {
                    Bean_DataLine_SearchGood2 item = shopCartItemProducts.get(i);

                }

                @Override
                public void onItemLongClick(X1BaseViewHolder holder, View v, int i) {
                }

                @Override
                public void viewHolder(X1BaseViewHolder holder, int i) {
                    Bean_DataLine_SearchGood2 item = shopCartItemProducts.get(i);
                    holder.setTextView(R.id.tv_name, item.itemName);
                    holder.setTextView(R.id.tv_specName, item.specName);
                    holder.setTextView(R.id.tv_price, XNumberUtils.formatDoubleX(item.listUnitPrice) + "/" + item.unit);
                    // Shows the selected quantity with "×" and itemUnit; the price uses
                    // listUnitPrice and unit.
                    holder.setTextView(R.id.tv_selectCount, "×" + XNumberUtils.formatDoubleX(item.quantity) + item.itemUnit);
                    XGlideUtils.loadImage(activity, item.headImage, holder.getImageView(R.id.iv_itemPhoto), R.mipmap.defualt_square, R.mipmap.defualt_square);
                    if (item.isControlBuy == 1) {
                        holder.setVisibility(R.id.ll_inq, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.ll_inq, View.GONE);
                    }
                    // Masks stock like the outer rows.
                    if (isHasInvQtyKey) {
                        holder.setTextView(R.id.tv_inq, "***");
                    } else {
                        holder.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(item.invQty));
                    }

                }
            });
            list_qingdanItems.setAdapter(adapter_qingdanItems);
        }
    }

    /**
     * Shows the component block only for bomType 2 with a non-empty bomProductSet. userIsShowBom
     * chooses between the expanded list with "收起" and the collapsed block with "展开".
     */
    private void showItemBomListview(Bean_DataLine_SearchGood2 item, X1BaseViewHolder x1BaseViewHolderSup) {
        final int bomType = item.bomType;
        final List<Bean_DataLine_SearchGood2> bomProductSet = item.bomProductSet;
        if (bomType != 2 || bomProductSet == null || bomProductSet.size() == 0) {
            x1BaseViewHolderSup.setVisibility(R.id.ll_bmItems, View.GONE);
        } else {
            x1BaseViewHolderSup.setVisibility(R.id.ll_bmItems, View.VISIBLE);
            if (item.userIsShowBom) {
                x1BaseViewHolderSup.setVisibility(R.id.list_bmItems, View.VISIBLE);
                x1BaseViewHolderSup.setTextView(R.id.tv_bmItems_show, "收起");
                x1BaseViewHolderSup.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);
                // The component list gets a new adapter each time an expanded row is bound.
                XFixHeightListView list_bmItems = (XFixHeightListView) x1BaseViewHolderSup.getItemView(R.id.list_bmItems);
                list_bmItems.setDividerHeight(0);
                X1Adapter_ListView adapter_bmItems = new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_bomitem, bomProductSet, null, new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View v, int i) {
                        Bean_DataLine_SearchGood2 item = bomProductSet.get(i);
                        L.sdk("-------EditItemAttrActivity");

                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View v, int i) {
                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int i) {
                        Bean_DataLine_SearchGood2 item = bomProductSet.get(i);
                        holder.setTextView(R.id.tv_name, item.itemName);
                        holder.setTextView(R.id.tv_specName, item.specName);

                        holder.setTextView(R.id.tv_price, XNumberUtils.formatDoubleX(item.listUnitPrice) + "/" + item.unit);
                        holder.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX(item.quantity) + item.itemUnit);
                        XGlideUtils.loadImage(activity, item.headImage, holder.getImageView(R.id.iv_itemPhoto), R.mipmap.defualt_square, R.mipmap.defualt_square);
                    }
                });
                list_bmItems.setAdapter(adapter_bmItems);

            } else {
                // When collapsed, the nested list is hidden but the toggle stays visible.
                x1BaseViewHolderSup.setVisibility(R.id.list_bmItems, View.GONE);
                x1BaseViewHolderSup.setTextView(R.id.tv_bmItems_show, "展开");
                x1BaseViewHolderSup.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);
            }
        }
    }


    /**
     * 本页面内操作
     *
     * @param item
     */
    private void saveChangeCount(Bean_DataLine_SearchGood2 item) {
        // Syncs item into selectItems by equals, acting only on the first match. A quantity of 0
        // or less removes it, otherwise the quantity is copied. A missing item with a positive
        // quantity is appended as this object. Example: with [A:2], A set to 0 leaves []; B set to
        // 1 then gives [B:1].
        boolean hasItem = false;
        ListIterator<Bean_DataLine_SearchGood2> iterator = selectItems.listIterator();
        while (iterator.hasNext()) {
            Bean_DataLine_SearchGood2 iitem = iterator.next();
            if (iitem.equals(item)) {
                hasItem = true;
                // The in-place ListIterator removal avoids the exception that removing during a
                // for-each loop would raise.
                if (item.quantity <= 0) {//修改后为0，则从总数组删掉
                    iterator.remove();
                } else {
                    iitem.quantity = item.quantity;
                }
                break;
            }
        }
        // An item that is not selected and has zero quantity is left out.
        if (!hasItem) {
            if (item.quantity > 0) {
                selectItems.add(item);
            }
        }


        //更新选中数量
        uiSelectCount();
        // The counter and the list are refreshed after every change, so the shown numbers match
        // selectItems.
        adapter.notifyDataSetChanged();
    }

    /**
     * 提交选中的商品
     */
    private void submit() {
        // Converts selectItems into request lines of specId, quantity and unit (item.unit goes
        // into itemUnit) and posts them by tag. On success it broadcasts refreshes and closes; on
        // failure it shows the message and stays open.
        showLoad();
        if ("赠品".equalsIgnoreCase(tag) || "赠品p007".equalsIgnoreCase(tag)) {
            List<Bean_ProductList_selectGift_shoppingcart_dinghuo> productList = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 item : selectItems) {
                Bean_ProductList_selectGift_shoppingcart_dinghuo iitem = new Bean_ProductList_selectGift_shoppingcart_dinghuo();
                iitem.specId = item.specId;
                iitem.itemQuantity = item.quantity;
                iitem.itemUnit = item.unit;
                iitem.gift = true;
                productList.add(iitem);
            }
            // The gift request carries only the first level id, or null.
            String levelId = null;
            if (levelIds != null && levelIds.size() != 0) {
                levelId = levelIds.get(0);
            }
            // On success both the cart refresh and the p007/p008 refresh are broadcast, so either
            // caller updates.
            apii.selectShoppingcartGiftForDinghuo(activity, cartItem.itemKey, levelId, productList, new XResponseListener2<Response_selectShoppingcartGiftForDinghuo>() {
                @Override
                public void succeed(Response_selectShoppingcartGiftForDinghuo response, Map<String, String> headers) {
                    hideLoad();
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart);
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_select_P007P008_dinghuo);
                    finish();
                }

                @Override
                public void failed(String codeStr, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });
        } else if ("换购".equalsIgnoreCase(tag)) {
            // Add-on lines do not set the gift flag, and no level id is sent.
            List<Bean_ProductList_additionalItem_shoppingcart_dinghuo> productList = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 item : selectItems) {
                Bean_ProductList_additionalItem_shoppingcart_dinghuo iitem = new Bean_ProductList_additionalItem_shoppingcart_dinghuo();
                iitem.specId = item.specId;
                iitem.itemQuantity = item.quantity;
                iitem.itemUnit = item.unit;
                productList.add(iitem);
            }
            apii.selectShoppingcartAdditionalItemForDinghuo(activity, cartItem.itemKey, productList, new XResponseListener2<BaseResponse_Talvonia>() {
                @Override
                public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                    hideLoad();
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart);
                    finish();
                }

                @Override
                public void failed(String codeStr, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });
        } else if ("整单换购".equalsIgnoreCase(tag)) {
            // Whole-order add-on: no item key; success sends only the order submit refresh.
            List<Bean_ProductList_additionalItem_shoppingcart_dinghuo> productList = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 item : selectItems) {
                Bean_ProductList_additionalItem_shoppingcart_dinghuo iitem = new Bean_ProductList_additionalItem_shoppingcart_dinghuo();
                iitem.specId = item.specId;
                iitem.itemQuantity = item.quantity;
                iitem.itemUnit = item.unit;
                productList.add(iitem);
            }
            apii.selectOrderAdditionalItemForDinghuo(activity, productList, new XResponseListener2<BaseResponse_Talvonia>() {
                @Override
                public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                    hideLoad();
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_dinghuo_submit_2);
                    finish();
                }

                @Override
                public void failed(String codeStr, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });
        } else if ("整单赠品".equalsIgnoreCase(tag) || "整单赠品p008".equalsIgnoreCase(tag)) {
            // Whole-order gift lines are marked as gifts and use the first level id.
            List<Bean_ProductList_selectGift_shoppingcart_dinghuo> productList = new ArrayList<>();
            for (Bean_DataLine_SearchGood2 item : selectItems) {
                Bean_ProductList_selectGift_shoppingcart_dinghuo iitem = new Bean_ProductList_selectGift_shoppingcart_dinghuo();
                iitem.specId = item.specId;
                iitem.itemQuantity = item.quantity;
                iitem.itemUnit = item.unit;
                iitem.gift = true;
                productList.add(iitem);
            }
            String levelId = null;
            if (levelIds != null && levelIds.size() != 0) {
                levelId = levelIds.get(0);
            }
            // Success broadcasts the order submit refresh and the p007/p008 refresh.
            apii.selectOrderGiftForDinghuo(activity, levelId, productList, new XResponseListener2<BaseResponse_Talvonia>() {
                @Override
                public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                    hideLoad();
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_dinghuo_submit_2);
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_select_P007P008_dinghuo);
                    finish();
                }

                @Override
                public void failed(String codeStr, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 555:
                // The new count comes from extra "0", defaulting to 0. It goes through
                // isCanChange, and a refusal leaves the quantity unchanged. A value of 0 passes
                // the limit checks, and saveChangeCount then removes the row.
                final double count = data.getDoubleExtra("0", 0);
                if (isCanChange(currentItem, count)) {
                    currentItem.quantity = count;
                    saveChangeCount(currentItem);//本页面内操作
                }

                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, pairing with the registration in initializeView.
        unregisterReceiver();
        super.onDestroy();
    }


    /**
     * Reloads from the first page when the action equals app name + version code +
     * App.BroadcastReceiver_Action_update_select_GiftOrHG_dinghuo. This is the same string used in
     * registerBroadcastReceiver.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_select_GiftOrHG_dinghuo)) {
                restartToGetFristPage();
            }
        }
    };

    /**
     * 注销
     */
    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * 注册接收
     */
    public void registerBroadcastReceiver() {
        // The action built here must match the comparison in onReceive, or broadcasts are never
        // handled.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_select_GiftOrHG_dinghuo);
    }
}
