/*
 * Shows the stacked-promotion entries for one cart item or for the whole order, and lets the user
 * open each entry's gift picker. The intent's tag extra chooses one of four modes. initializeView
 * reads extras "0", "1" and "2" to pick the cart item or cart detail and its gift or add-on
 * product set. updateOfPage fills list_show from the P007 request (per item) or the P008 request
 * (whole order) for the two gift tags and refreshes the adapter, whose rows show plan name,
 * selected total, coupons and a nested product list. A receiver registered in initializeView and
 * unregistered in onDestroy reloads from the first page on its action, and leaving under a gift
 * tag broadcasts an update before finish.
 */
package com.talvonia.tryshopping.x_ui.mokuai_gonghuoguanli.dinghuo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Bean_Data_p007;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.Response_listShoppingcartGiftForDinghuo_p007;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_CartItems_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_Data_shoppingcartDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo.shoppingcart.Bean_GiveCoupons_dinghuo;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectDiejiaP007P008ForDinghuoActivity extends XBasePageListActivity {
    /**
     * Mode from extra "0", compared case-insensitively in every branch below; a value matching
     * none of the four leaves cartItem and currentGWC null and selectItems empty.
     */
    String tag;
    /**
     * Set only for "赠品" and "换购"; passed on unchanged to the picker opened from a row.
     */
    Bean_CartItems_dinghuo cartItem;
    /**
     * Set only for "整单赠品" and "整单换购", the whole-order counterpart of cartItem.
     */
    Bean_Data_shoppingcartDetail currentGWC;
    int calculatorWay;
    /**
     * Read from extra "2" (default false) only under the two gift tags.
     */
    boolean isEachLevelGift;
    /**
     * Holds the same list object as the chosen product set of cartItem or currentGWC, so the
     * quantity loop in initializeView writes into those product beans.
     */
    List<Bean_DataLine_SearchGood2> selectItems;
    /**
     * Count of products in selectItems when the page opened, taken after a null set becomes an
     * empty list.
     */
    int selectItems_old_size;
    String planType;
    double priceAmount;
    ImageView iv_search;    EditText et_search;

    TextView tv_topbar_info1; TextView tv_topbar_promotion;

    @Override
    public void initializeView() {
        // Registered first so reload broadcasts are heard for the whole life of the activity;
        // onDestroy is the matching unregister.
        registerBroadcastReceiver();

        // Extras are keyed by the strings "0", "1" and "2"; "1" is the serialized cart item or
        // cart detail depending on the tag.
        tag = getIntent().getStringExtra("0");
        // Controls the price column in the nested product rows; when false every price shows as
        // "***".
        isShowGoodItemPrice = XSharePreferencesUtils.getBoolean("SP_isShowGoodItemPriceForDingHuo");
        // Pull-to-refresh is off, so the list reloads only through the paging hook and the
        // receiver below.
        setSwipeRefreshLayoutEnable(false);

        // Item tags read the plan type from cartItem.itemPromotion, whole-order tags from
        // currentGWC.cartPromotion; only the gift tags also read the per-level flag from extra
        // "2".
        if ("赠品".equalsIgnoreCase(tag)) {
            cartItem = (Bean_CartItems_dinghuo) getIntent().getSerializableExtra("1");
            isEachLevelGift = getIntent().getBooleanExtra("2", false);
            selectItems = cartItem.giftProductSet;
            planType = cartItem.itemPromotion.planType;
        } else if ("换购".equalsIgnoreCase(tag)) {
            cartItem = (Bean_CartItems_dinghuo) getIntent().getSerializableExtra("1");
            selectItems = cartItem.additionalItemProductSet;
            planType = cartItem.itemPromotion.planType;
        } else if ("整单赠品".equalsIgnoreCase(tag)) {
            currentGWC = (Bean_Data_shoppingcartDetail) getIntent().getSerializableExtra("1");
            isEachLevelGift = getIntent().getBooleanExtra("2", false);
            selectItems = currentGWC.giftProductSet;
            planType = currentGWC.cartPromotion.planType;
        } else if ("整单换购".equalsIgnoreCase(tag)) {
            currentGWC = (Bean_Data_shoppingcartDetail) getIntent().getSerializableExtra("1");
            selectItems = currentGWC.additionalItemProductSet;
            planType = currentGWC.cartPromotion.planType;
        }

        // A null product set becomes an empty list so the loop and size() below still work, giving
        // selectItems_old_size 0.
        if (selectItems == null)
            selectItems = new ArrayList<>();
        // Seeds each product's user selection with its current quantity, e.g. quantity 2 starts as
        // a selection of 2.
        for (Bean_DataLine_SearchGood2 p : selectItems) {
            p.userNoteSelectedQuanity = p.quantity;
        }
        selectItems_old_size = selectItems.size();

        setXTitleBar_CenterText("叠加促销");


        // The OK button in the inflated bottom bar sends its clicks to onClick with this activity
        // as listener.
        View bottomBar = api.getView(activity, R.layout.c_button_ok);
        bottomBar.findViewById(R.id.bt_bottom_ok).setOnClickListener(this);
        layout_bottombar.addView(bottomBar);


    }

    /**
     * Only the two gift tags broadcast before closing; for "换购" and "整单换购" the back key just
     * calls finish().
     */
    @Override
    public void onBackPressed() {
        if ("赠品".equalsIgnoreCase(tag)) {
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart);
            finish();
        } else if ("整单赠品".equalsIgnoreCase(tag)) {
            api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_dinghuo_submit_2);
            finish();
        } else {
            finish();
        }
    }

    /**
     * The OK button and both back icons share one path; it acts only under the two gift tags and
     * otherwise falls through to break.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_bottom_ok:
            case R.id.iv_back:
            case R.id.x_titlebar_left_iv:
                if ("赠品".equalsIgnoreCase(tag)) {


                    // Tells the cart screen to refresh before closing, the same broadcast the back
                    // key sends for this tag.
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_Update_DingHuo_Shoppingcart);
                    finish();
                } else if ("整单赠品".equalsIgnoreCase(tag)) {
                    api.sendBroadcastSerializable(App.BroadcastReceiver_Action_update_dinghuo_submit_2);
                    finish();
                }
                break;
        }
    }

    /**
     * pageIndex is not read: each call fetches the full list for the current tag and replaces
     * list_show, and tags other than the two gift tags request nothing.
     */
    @Override
    public void updateOfPage(int pageIndex) {
        // Each showLoad here is matched by hideLoad in both the success and failure callbacks.
        showLoad();
        if ("赠品".equalsIgnoreCase(tag)) {
            // Per-item request keyed by cartItem.itemKey.
            apii.listShoppingcartGiftForDinghuo_P007(activity, cartItem.itemKey, new XResponseListener2<Response_listShoppingcartGiftForDinghuo_p007>() {
                @Override
                public void succeed(Response_listShoppingcartGiftForDinghuo_p007 response, Map<String, String> headers) {
                    hideLoad();
                    // Whether the response headers carry an "invQty" key; when they do, the nested
                    // rows mask stock as "***".
                    isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headers, "invQty");

                    // Clearing before adding makes a reload replace the rows; a null data list
                    // leaves the page empty.
                    list_show.clear();
                    List<Bean_Data_p007> l = response.data;
                    if (l != null) {
                        list_show.addAll(l);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(String code, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });
        } else if ("整单赠品".equalsIgnoreCase(tag)) {
            // Whole-order request takes no key, and its response uses the same type and handling
            // as the per-item one.
            apii.listOrderGiftForDinghuo_P008(activity, new XResponseListener2<Response_listShoppingcartGiftForDinghuo_p007>() {

                @Override
                public void succeed(Response_listShoppingcartGiftForDinghuo_p007 response, Map<String, String> headers) {
                    hideLoad();
                    isHasInvQtyKey = apii.isHasKeyFromResponseHeader(headers, "invQty");

                    list_show.clear();
                    List<Bean_Data_p007> l = response.data;
                    if (l != null) {
                        list_show.addAll(l);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void failed(String code, String msg) {
                    hideLoad();
                    toast(msg);
                }
            });
        }
    }

    /**
     * Filled in place by updateOfPage rather than reassigned, because this same instance is handed
     * to the adapter built in getRecyclerViewAdapter.
     */
    List<Bean_Data_p007> list_show = new ArrayList<>();
    /**
     * Set from the headers of the latest successful response and read while binding nested rows.
     */
    boolean isHasInvQtyKey;

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    /**
     * Row clicks are reported for the two ids listed (the expand toggle and the promotion button);
     * onItemClick below acts only on the promotion button.
     */
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list_show, R.layout.d_listview_item_shopcart_select_gift_or_hg, new int[]{R.id.ll_bmItems_show,//展开收起
                R.id.layout_qingdan_goPromotion//选择商品页
        }, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                final Bean_Data_p007 item = list_show.get(position);
                if (view.getId() == R.id.layout_qingdan_goPromotion) {
                    if ("赠品".equalsIgnoreCase(tag)) {
                        // Opens the picker with a tag carrying a "p007" suffix, the cart item, a
                        // boolean that is true for any non-zero isGiftEachLevel (1 gives true, 0
                        // gives false), the levelIds as a JSON string and the row entry.
                        startActivityWithAnim(SelectShopCartGiftOrHGListForDinghuoActivity.class, false, "赠品p007", cartItem, item.isGiftEachLevel != 0 ? true : false, XJsonUtils.obj2String(item.levelIds), item);
                    } else if ("整单赠品".equalsIgnoreCase(tag)) {
                        // Same call for the whole-order mode, with the "p008" suffix and the cart
                        // detail in place of the cart item.
                        startActivityWithAnim(SelectShopCartGiftOrHGListForDinghuoActivity.class, false, "整单赠品p008", currentGWC, item.isGiftEachLevel != 0 ? true : false, XJsonUtils.obj2String(item.levelIds), item);
                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder holder, int position) {
                final Bean_Data_p007 item = list_show.get(position);


                // The shared row layout has two sections; this page always shows the list section
                // and hides the other.
                holder.setVisibility(R.id.layout_not_qingdan, View.GONE);
                holder.setVisibility(R.id.layout_qingdan, View.VISIBLE);

                holder.setVisibility(R.id.tv_qingdan_title2, View.GONE);
                holder.setVisibility(R.id.tv_item_promotion_type, View.VISIBLE);
                holder.setTextView(R.id.tv_item_promotion_type, "促销");


                holder.setTextView(R.id.tv_qingdan_title, item.planName);
                holder.setTextView(R.id.tv_qingdan_ycount, XNumberUtils.formatDoubleX(item.selTotalQuantity));
                // Any non-zero displayGiftButton shows the promotion button; 0 hides it, which
                // also removes the way into the picker.
                if (item.displayGiftButton != 0) {
                    holder.setVisibility(R.id.layout_qingdan_goPromotion, View.VISIBLE);//选择商品页
                } else {
                    holder.setVisibility(R.id.layout_qingdan_goPromotion, View.GONE);//选择商品页
                }
                showCartItemYouhuiquan(item, holder);
                showItemQingdanListview(item, holder);//清单



            }
        });
    }

    /**
     * Hides the nested list when the entry has no products, otherwise builds a fresh adapter on
     * each bind, so recycled rows never keep another entry's products.
     */
    private void showItemQingdanListview(final Bean_Data_p007 item, X1BaseViewHolder holder) {
        final List<Bean_DataLine_SearchGood2> shopCartItemProducts = item.shopCartItemProducts;
        if (shopCartItemProducts == null || shopCartItemProducts.size() == 0) {
            holder.setVisibility(R.id.list_qingdanItems, View.GONE);
        } else {
            holder.setVisibility(R.id.list_qingdanItems, View.VISIBLE);

            // A fixed-height list view sits inside the recycler row so that all nested products
            // are laid out in the row.
            XFixHeightListView listview = (XFixHeightListView) holder.getItemView(R.id.list_qingdanItems);
            listview.setDividerHeight(0);
            X1Adapter_ListView qingdanItems = new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_bomitem2, shopCartItemProducts, null, new X1BaseListener() {
                @Override
                public void onItemClick(X1BaseViewHolder holderS, View viewS, int positionS) {
                    final Bean_DataLine_SearchGood2 qingdanItems = shopCartItemProducts.get(positionS);

                }

                @Override
                public void onItemLongClick(X1BaseViewHolder holderS, View viewS, int positionS) {
                }

                @Override
                public void viewHolder(X1BaseViewHolder holderS, int positionS) {
                    Bean_DataLine_SearchGood2 qingdanItems = shopCartItemProducts.get(positionS);

                    holderS.setTextView(R.id.tv_name, qingdanItems.itemName);
                    holderS.setTextView(R.id.tv_specName, qingdanItems.specName);
                    if (isShowGoodItemPrice) {
                        holderS.setTextView(R.id.tv_price, XNumberUtils.formatDoubleX(qingdanItems.listUnitPrice) + "/" + qingdanItems.unit);
                    } else {
                        holderS.setTextView(R.id.tv_price, "***");
                    }
                    // Shows quantity as "×" plus the formatted number plus itemUnit, e.g. 3.0 in
                    // boxes would read "×3" followed by the unit, subject to formatDoubleX's
                    // formatting.
                    holderS.setTextView(R.id.tv_selectCount, "×" + XNumberUtils.formatDoubleX(qingdanItems.quantity) + qingdanItems.itemUnit);
                    XGlideUtils.loadImage(activity, qingdanItems.headImage, holderS.getImageView(R.id.iv_itemPhoto), R.mipmap.defualt_square, R.mipmap.defualt_square);
                    // The last product hides its bottom separator; with 3 products only position 2
                    // hides it.
                    if (positionS == shopCartItemProducts.size() - 1) {
                        holderS.setVisibility(R.id.iv_bottom_line, View.GONE);
                    } else {
                        holderS.setVisibility(R.id.iv_bottom_line, View.VISIBLE);
                    }

                    // Only isControlBuy equal to 1 shows the stock row; every other value hides
                    // it.
                    if (qingdanItems.isControlBuy == 1) {
                        holderS.setVisibility(R.id.ll_inq, View.VISIBLE);
                    } else {
                        holderS.setVisibility(R.id.ll_inq, View.GONE);
                    }

                    // When the response had the "invQty" header the stock text is masked even if
                    // invQty holds a value.
                    if (isHasInvQtyKey) {
                        holderS.setTextView(R.id.tv_inq, "***");
                    } else {
                        holderS.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(qingdanItems.invQty));
                    }




                }
            });
            listview.setAdapter(qingdanItems);
        }
    }

    /**
     * Same pattern as the product list: no coupons hides the section, otherwise a new adapter
     * lists each coupon name with its give count.
     */
    private void showCartItemYouhuiquan(final Bean_Data_p007 item, X1BaseViewHolder holder) {
        final List<Bean_GiveCoupons_dinghuo> coupons = item.coupons;
        //优惠券
        if (coupons == null || coupons.size() == 0) {
            holder.setVisibility(R.id.layout_youhuiquan, View.GONE);
        } else {
            holder.setVisibility(R.id.layout_youhuiquan, View.VISIBLE);

            XFixHeightListView listview = (XFixHeightListView) holder.getItemView(R.id.listview_youhuiquan);
            listview.setDividerHeight(0);
            X1Adapter_ListView youhuiquan = new X1Adapter_ListView(R.layout.d_listview_item_chongzhi_youhuiquan, coupons, null, new X1BaseListener() {
                @Override
                public void onItemClick(X1BaseViewHolder holderS, View viewS, int positionS) {
                }

                @Override
                public void onItemLongClick(X1BaseViewHolder holderS, View viewS, int positionS) {
                }

                @Override
                public void viewHolder(X1BaseViewHolder holderS, int positionS) {
                    final Bean_GiveCoupons_dinghuo giftItem = coupons.get(positionS);
                    holderS.setTextView(R.id.tv_name, giftItem.couponName);
                    holderS.setTextView(R.id.tv_count, "×" + XNumberUtils.formatDoubleX(giftItem.giveCount));

                }
            });
            listview.setAdapter(youhuiquan);
        }
    }


    /**
     * Shows the bundle list only when bomType is 2 and the set is non-empty; userIsShowBom then
     * chooses between the expanded list with a collapse label and the collapsed state with an
     * expand label.
     */
    private void showItemBomListview(Bean_DataLine_SearchGood2 item, X1BaseViewHolder holder) {
        final int bomType = item.bomType;
        final List<Bean_DataLine_SearchGood2> bomProductSet = item.bomProductSet;/*bom商品信息*/
        if (bomType == 2 && bomProductSet != null && bomProductSet.size() != 0) {
            holder.setVisibility(R.id.ll_bmItems, View.VISIBLE);
            if (item.userIsShowBom) {
                holder.setVisibility(R.id.list_bmItems, View.VISIBLE);
                holder.setTextView(R.id.tv_bmItems_show, "收起");
                holder.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);

                XFixHeightListView listview = (XFixHeightListView) holder.getItemView(R.id.list_bmItems);
                listview.setDividerHeight(0);
                // Rebuilt on every bind while expanded, like the other nested lists, so rows never
                // show stale bundle items.
                X1Adapter_ListView bmItems = new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_bomitem, bomProductSet, null, new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder holderS, View viewS, int positionS) {
                        final Bean_DataLine_SearchGood2 qingdanItems = bomProductSet.get(positionS);
                        L.sdk("-------EditItemAttrActivity");
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holderS, View viewS, int positionS) {
                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder holderS, int positionS) {
                        Bean_DataLine_SearchGood2 bmItems = bomProductSet.get(positionS);
                        holderS.setTextView(R.id.tv_name, bmItems.itemName);
                        holderS.setTextView(R.id.tv_specName, bmItems.specName);
                        if (isShowGoodItemPrice) {
                            holderS.setTextView(R.id.tv_price, XNumberUtils.formatDoubleX(bmItems.listUnitPrice) + "/" + bmItems.unit);
                        } else {
                            holderS.setTextView(R.id.tv_price, "***");
                        }
                        holderS.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX(bmItems.quantity) + bmItems.itemUnit);
                        XGlideUtils.loadImage(activity, bmItems.headImage, holderS.getImageView(R.id.iv_itemPhoto), R.mipmap.defualt_square, R.mipmap.defualt_square);

                    }
                });
                listview.setAdapter(bmItems);
            } else {
                holder.setVisibility(R.id.list_bmItems, View.GONE);
                holder.setTextView(R.id.tv_bmItems_show, "展开");
                holder.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);

            }
        } else {
            holder.setVisibility(R.id.ll_bmItems, View.GONE);
        }
    }

    /**
     * No extra view ids are handed to the base class for click routing; the bottom button is wired
     * directly in initializeView.
     */
    public int[] getOnClickListenerViewIds() {
        return new int[]{};
    }

    /**
     * Loaded once from preferences in initializeView and read by every nested price cell.
     */
    boolean isShowGoodItemPrice;


    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, pairing with the registration at the start of
        // initializeView.
        unregisterReceiver();

        super.onDestroy();
    }

    /**
     * Registered for one action only; receiving it restarts loading from the first page so the
     * rows reflect changes made in the picker.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(App.BroadcastReceiver_Action_update_select_P007P008_dinghuo)) {
                restartToGetFristPage();
            }
        }
    };

    public void registerBroadcastReceiver() {
        // Listens only for the P007P008 reload action.
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_update_select_P007P008_dinghuo);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

}
