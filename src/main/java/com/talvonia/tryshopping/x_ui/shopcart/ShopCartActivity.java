/*
 * Shows a member's shopping cart as a swipe list and sends every quantity change to the server.
 * Each row can also hold nested combo, suit, gift or rebuy, tag and BOM sub-rows. Row buttons, the
 * swipe delete, the count and unique-code screens, the tag dialog and the tag broadcast each send
 * a request through ShopCartMergeTask, ShopCartGiftMergeTask, ShopCartDelItemTask or an apii call,
 * and each success ends in gwclist. gwclist reloads the list, the totals and the popup menu.
 * onResumeTryCatch must resolve memberId before gwclist runs. currentShopCartItemBean carries the
 * clicked row into later callbacks such as onActivityResult and the tag receiver.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.shopcart.PromotisonPlanInshopItemBean;
import com.talvonia.tryshopping.entity.model.shopcart.ShopCartItemBean;
import com.talvonia.tryshopping.entity.model.shopcart.TagGoodBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartDelItemRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartMergeRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartGiftMergeRequest;
import com.talvonia.tryshopping.entity.response.place.ShopCartDelResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartMergeResponse;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartGiftMergeResponse;
import com.talvonia.tryshopping.ui.shopcart.CombiIndexActivity;
import com.talvonia.tryshopping.ui.shopcart.DiscountIndexActivity;
import com.talvonia.tryshopping.ui.shopcart.EditPreferentiaActivity;
import com.talvonia.tryshopping.ui.shopcart.RebuyAndGiftsActivity;
import com.talvonia.tryshopping.ui.shopcart.TrunGiftIndexActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.widgets.RoundImageView;
import com.talvonia.tryshopping.x_ui.base.XBaseSwipeListActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.ChangeCountActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_bmItems;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Bean_barcodes;
import com.talvonia.tryshopping.xsdkoperation.entity.gwc.Response_gwcList;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Bean_Tags;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_AddGoodItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_EditTagGoodItemToGWC;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_goodItemTags;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenu;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenuCreator;
import hyl.xsdk.sdk.framework.view.activity.swipemenulistview.SwipeMenuItem;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses activity, api, apii, adapter, layout_topbar and layout_bottombar without declaring them, so
 * they come from XBaseSwipeListActivity. The base class also calls the swipe-menu and adapter
 * hooks overridden below.
 */
public class ShopCartActivity extends XBaseSwipeListActivity {
    /**
     * Backing data for the adapter returned by getSwipeMenuListViewAdapter. gwclist clears and
     * refills this same instance instead of replacing it, so the adapter keeps pointing at current
     * data.
     */
    List<ShopCartItemBean> list = new ArrayList<ShopCartItemBean>();
    /**
     * Total quantity from the last gwclist. onClick parses this text to block submitting an empty
     * cart.
     */
    public TextView tv_top_count;
    /**
     * tv_totalMoney, tv_totalRealMoney and tv_totalPromotionMoney are written only by gwclist from
     * the cart response totals.
     */
    public TextView tv_totalMoney;
    public TextView tv_totalRealMoney;
    public TextView tv_totalPromotionMoney;
    /**
     * Sent with the cart list, merge, tag-edit and remark calls. Set in onResumeTryCatch before
     * any request goes out.
     */
    private String memberId;
    /**
     * Null until the first successful gwclist, so the title-bar menu icon does nothing before the
     * cart has loaded. Replaced by initPop on every reload.
     */
    private PopupWindow pop;

    /**
     * Passed on to NewConfirmOrderActivity when the cart is submitted without an entrance.
     */
    private MemberItemBean member;
    /**
     * Request codes for child screens. onActivityResult acts only on NEWORDER and TURNGIFT, plus
     * the literal codes 555 (count screen) and 123 (unique-code screen).
     */
    private final int EDITPREFERENTIA_CODE = 1000;
    private final int REBUYGIFTPACKAGE_CODE = 1001;
    private final int NEWORDER = 1002;
    private final int TURNGIFT = 1003;
    private final int COMBI = 1004;
    private final int TURNDISCOUNT = 1005;
    /**
     * Copied from getTrunDiscount of the last cart response and handed to DiscountIndexActivity
     * from the popup.
     */
    private double minDiscount;
    /**
     * Null when the screen was opened through the two-argument createIntent. onClick uses this to
     * pick where submit goes.
     */
    private String entrance;//入口

    /**
     * Leaves the "entrance" extra unset, so entrance reads as null and submit opens
     * NewConfirmOrderActivity.
     */
    public static Intent createIntent(Context context, MemberItemBean member, String memberId) {
        return new Intent(context, ShopCartActivity.class).putExtra("member", member).putExtra("memberId", memberId);
    }

    /**
     * Sets "entrance", so submit takes the api.startActivityWithResultSerializable path instead of
     * opening the confirm screen.
     */
    public static Intent createIntent(Context context, MemberItemBean member, String memberId, String entrance) {
        return new Intent(context, ShopCartActivity.class).putExtra("member", member).putExtra("memberId", memberId).putExtra("entrance", entrance);
    }

    /**
     * Rows draw their own spacing, so the list divider is zero.
     */
    @Override
    public int getListViewDividerHeight() {
        return 0;
    }

    /**
     * Builds a one-item swipe menu: a red, 60dp-wide "删除" button. Its position 0 is why
     * onClickSwipeMenuItem0 carries the delete.
     */
    @Override
    public SwipeMenuCreator getSwipeMenuCreator() {
        return new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                // set item background
                openItem.setBackground(new ColorDrawable(Color.parseColor("#cc0000")));
                // set item width
                openItem.setWidth(api.dp2px(60));
                // set item title
                openItem.setTitle("删除");
                // set item title fontsize
                openItem.setTitleSize(15);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
    }

    /**
     * Removes the whole row by sending a target quantity of 0 through delOneAllCount, whatever the
     * current quantity.
     */
    @Override
    public void onClickSwipeMenuItem0(int i) {
        delOneAllCount(list.get(i));
    }

    /**
     * The creator adds only one menu item, so the handlers for positions 1 and 2 just log.
     */
    @Override
    public void onClickSwipeMenuItem1(int i) {
        L.sdk("--onClickSwipeMenuItem1");
    }

    @Override
    public void onClickSwipeMenuItem2(int i) {
        L.sdk("--onClickSwipeMenuItem2");
    }

    /**
     * Turns on long clicks for the list. The row-level long-click hook below is empty.
     */
    @Override
    public boolean setSwipeMenuListViewItemLongClick() {
        return true;
    }

    @Override
    public void onSwipeMenuListViewItemLongClick(int i) {
    }

    /**
     * The swipe and menu open/close notifications need no action on this screen.
     */
    @Override
    public void notifySwipeStart(int i) {
    }

    @Override
    public void notifySwipeEnd(int i) {
    }

    @Override
    public void notifyMenuOpen(int i) {
    }

    @Override
    public void notifyMenuClose(int i) {
    }

    /**
     * Builds the fixed chrome around the list: the title with a menu icon, a top bar with the item
     * count and a clear button, and a bottom bar with the totals and a submit button. The clear
     * and submit clicks land in onClick. The receiver registered here is released in onDestroy.
     */
    @Override
    public void setView() {
        setXTitleBar_CenterText("已选商品");
        setXTitleBar_RightImage(R.mipmap.more);
        registerBroadcastReceiver();

        // Pull-to-refresh is off. The list reloads only through gwclist after each change or on
        // resume.
        setSwipeRefreshLayoutEnable(false);

        View topbar = api.getView(activity, R.layout.c_shopcartlist_top);
        tv_top_count = (TextView) topbar.findViewById(R.id.tv_top_count);
        topbar.findViewById(R.id.iv_clear).setOnClickListener(this);
        layout_topbar.addView(topbar);

        View bottombar = api.getView(activity, R.layout.c_shopcartlist_bottom);
        tv_totalMoney = (TextView) bottombar.findViewById(R.id.tv_totalMoney);
        tv_totalRealMoney = (TextView) bottombar.findViewById(R.id.tv_totalRealMoney);
        tv_totalPromotionMoney = (TextView) bottombar.findViewById(R.id.tv_totalPromotionMoney);
        bottombar.findViewById(R.id.tv_submit).setOnClickListener(this);
        layout_bottombar.addView(bottombar);
    }


    /**
     * No work is needed here; refreshing is done by gwclist.
     */
    @Override
    public void update() {
    }

    /**
     * Works out which member the cart belongs to, then reloads the cart with gwclist each time it
     * runs.
     */
    @Override
    public void onResumeTryCatch() {
        super.onResumeTryCatch();
        // A member saved in preferences takes priority. The intent's "member" and "memberId"
        // extras are used only when nothing is stored.
        if (PreferenceUtil.getObject("member") != null) {
            member = (MemberItemBean) PreferenceUtil.getObject("member");
            memberId = member.getMemberId();
        } else {
            member = (MemberItemBean) getIntent().getSerializableExtra("member");
            memberId = getIntent().getStringExtra("memberId");
        }
        // Re-read on each run, so submit always follows the extra the screen was opened with.
        entrance = getIntent().getStringExtra("entrance");
        gwclist();
    }

    /**
     * Fetches the label list for one item. A non-null result, even an empty one, is serialized to
     * JSON and handed to TagsActivity under the "shopcarList" argument. A null list only shows a
     * toast.
     */
    private void getGoodItemTags(String itemId) {
        showLoad();
        apii.goodItemTags(activity, itemId, new XResponseListener<Response_goodItemTags>() {
            @Override
            public void succeed(Response_goodItemTags response) {
                hideLoad();
                List<Bean_Tags> DataLine = response.DataLine;
                if (DataLine != null) {
                    api.startActivitySerializable(activity, TagsActivity.class, false, "shopcarList", XJsonUtils.obj2String(DataLine));
                } else {
                    toast("没有标签.");
                }
            }

            @Override
            public void failed(int errCode, String e) {
                hideLoad();
                toast(e);
            }
        });
    }

    @Override
    public BaseAdapter getSwipeMenuListViewAdapter() {
        // Clicks on the view ids in this array go to onItemClick with the row position.
        // onItemClick then branches on which view was tapped.
        return new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist, list,
                new int[]{R.id.ll_rebuyOrgiftItem, R.id.ll_goPromotion, R.id.tv_edit, R.id.tv_count, R.id.iv_del, R.id.iv_add, R.id.tv_suitcount, R.id.iv_suitdel, R.id.iv_suitadd, R.id.tv_tagSelect, R.id.ll_bmItems_show},
                new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                        // Stores the tapped row before branching. onActivityResult (555) and
                        // myBroadcastReceiver later read currentShopCartItemBean to know which row
                        // to change.
                        ShopCartItemBean item = list.get(i);
                        currentShopCartItemBean = item;
                        switch (view.getId()) {
                            case R.id.iv_add:
                                // Amount-barcode and "WeightBacode" products have a fixed
                                // quantity. The plus, minus and count taps all refuse them with
                                // the same case-insensitive check.
                                if ("AmountBarcode".equalsIgnoreCase(currentShopCartItemBean.productType) || "WeightBacode".equalsIgnoreCase(currentShopCartItemBean.productType)) {
                                    toast("重量码或金额码商品不能更改数量.");
                                    return;
                                }
                                addOneCount(item);
                                break;
                            case R.id.iv_del:
                                if ("AmountBarcode".equalsIgnoreCase(currentShopCartItemBean.productType) || "WeightBacode".equalsIgnoreCase(currentShopCartItemBean.productType)) {
                                    toast("重量码或金额码商品不能更改数量.");
                                    return;
                                }
                                delOneCount(item);
                                break;
                            // Flips the row's own userIsShowBom flag and redraws. viewHolder reads
                            // the flag to expand or collapse the BOM sub-list.
                            case R.id.ll_bmItems_show:
                                // 展开
                                if (currentShopCartItemBean.userIsShowBom) {
                                    currentShopCartItemBean.userIsShowBom = false;
                                } else {
                                    currentShopCartItemBean.userIsShowBom = true;
                                }
                                adapter.notifyDataSetChanged();
                                break;
                            // A suit can't be raised by one if any item inside it is unique-code
                            // managed. The user must pick the suit again instead.
                            case R.id.iv_suitadd:
                                List<PromotisonPlanInshopItemBean> items = item.items;
                                L.sdk("items=" + XJsonUtils.obj2String(items));
                                for (PromotisonPlanInshopItemBean uuidItem : items) {
                                    if (uuidItem.isUniqueCode == 1) {
                                        toast("增加套装请重新选择商品");
                                        return;
                                    }
                                }
                                addOneCount(item);
                                break;
                            case R.id.iv_suitdel:
                                delOneCount(item);
                                break;
                            // A combo ("P003") whose plan status is "N" opens CombiIndexActivity.
                            // A "buySuit" row does nothing. Any other row opens
                            // RebuyAndGiftsActivity for its gifts or rebuy items.
                            case R.id.ll_goPromotion:
                                if (item.getPlanType().equals("P003") && item.getPlanStatus().equals("N")) {
                                    startActivityForResult(CombiIndexActivity.createIntent(activity, item.getId(), "shopcart"), COMBI);
                                    return;
                                }
                                if (item.getSpType().equals("buySuit")) {
                                    return;
                                } else {
                                    startActivityForResult(RebuyAndGiftsActivity.createIntent(activity, item.getId(), item.getSpType(), item.getPlanTitle()), REBUYGIFTPACKAGE_CODE);
                                }
                                break;
                            case R.id.tv_count:
                                if ("AmountBarcode".equalsIgnoreCase(currentShopCartItemBean.productType) || "WeightBacode".equalsIgnoreCase(currentShopCartItemBean.productType)) {
                                    toast("重量码或金额码商品不能更改数量.");
                                    return;
                                }
                                changeCount(item);
                                break;
                            // Same unique-code test as the suit plus button, but it returns
                            // without a toast.
                            case R.id.tv_suitcount:
                                List<PromotisonPlanInshopItemBean> items1 = item.items;
                                L.sdk("items1=" + XJsonUtils.obj2String(items1));
                                for (PromotisonPlanInshopItemBean uuidItem : items1) {
                                    if (uuidItem.isUniqueCode == 1) {
                                        return;
                                    }
                                }
                                changeCount(item);
                                break;
                            case R.id.tv_edit:
                                toEditPreperntia(item);
                                break;
                            // The chosen tags come back through myBroadcastReceiver. It adds them
                            // using the row stored in currentShopCartItemBean above.
                            case R.id.tv_tagSelect:
                                getGoodItemTags(item.itemId);
                                break;
                        }
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                        // A long press on the gift or rebuy block asks for confirmation, then
                        // deletes one cart entry with isclear "N".
                        final ShopCartItemBean item = list.get(i);
                        switch (view.getId()) {
                            case R.id.ll_rebuyOrgiftItem:
                                final List<String> shopcartId = new ArrayList<>();
                                AlertDialogUtil.show(activity, "确认删除吗？", (dialog1, which) -> {
                                    // Only the id of the first entry in the row's items list is
                                    // sent.
                                    shopcartId.add(item.getItems().get(0).getId());
                                    new ShopCartDelItemTask("N", shopcartId).send();
                                });
                                break;
                        }
                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder xViewHolder, int i) {
                        final ShopCartItemBean item = list.get(i);
                        // Greys out the plus and minus icons and the count text for fixed-quantity
                        // items, matching the click guard in onItemClick.
                        if ("AmountBarcode".equalsIgnoreCase(item.productType) || "WeightBacode".equalsIgnoreCase(item.productType)) {
                            xViewHolder.setImageView(R.id.iv_del, R.mipmap.jian_huise);
                            xViewHolder.setImageView(R.id.iv_add, R.mipmap.jia_hui);
                            xViewHolder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#cccccc"));
                        } else {
                            xViewHolder.setImageView(R.id.iv_del, R.mipmap.jian_hui);
                            xViewHolder.setImageView(R.id.iv_add, R.mipmap.jia);
                            xViewHolder.getTextView(R.id.tv_count).setTextColor(Color.parseColor("#333333"));
                        }
                        XGlideUtils.loadImage(activity, item.getHeadImageFull(), xViewHolder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                        //商品名称拼接商品条码
                        xViewHolder.setTextView(R.id.tv_name, item.getItemName() + String.format(" [%s]", item.getSkuBarcode()));
                        xViewHolder.setTextView(R.id.tv_spec, item.getSpecName());
                        xViewHolder.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(item.getInvQty()));

                        // Gift rows show the deal price; all other rows show the list price.
                        if ("Gift".equals(item.getProductType())) {
                            xViewHolder.setTextView(R.id.tv_price, "" + item.getDealPrice());
                        } else {
                            xViewHolder.setTextView(R.id.tv_price, "" + item.getListPrice());
                        }
                        //会员价
                        if ("MemberPrice".equals(item.getBasePrice())) {
                            xViewHolder.getItemView(R.id.ll_memberPrice).setVisibility(View.VISIBLE);
                            xViewHolder.setTextView(R.id.tv_memberPrice, Utils.MoneyFormat(item.getMemberPrice()));
                        } else {
                            xViewHolder.getItemView(R.id.ll_memberPrice).setVisibility(View.GONE);
                        }
                        if (item.getProductType().equalsIgnoreCase("Gift")) {
                            xViewHolder.getItemView(R.id.tv_TypeName).setVisibility(View.VISIBLE);
                        } else {
                            xViewHolder.getItemView(R.id.tv_TypeName).setVisibility(View.GONE);
                        }
                        // Defaults for a reused row: the gift, package and promotion-price blocks
                        // and the package count are hidden, and the plus/minus controls are
                        // visible.
                        xViewHolder.getItemView(R.id.ll_rebuyOrgiftItem).setVisibility(View.GONE);
                        xViewHolder.getItemView(R.id.ll_package).setVisibility(View.GONE);
                        xViewHolder.getItemView(R.id.ll_promotionPrice).setVisibility(View.GONE);
                        xViewHolder.getItemView(R.id.ll_addordel).setVisibility(View.VISIBLE);
                        xViewHolder.getItemView(R.id.ll_packagecount).setVisibility(View.GONE);
                        LinearLayout fl_content = (LinearLayout) xViewHolder.getItemView(R.id.fl_content);
                        // The three containers below get new children on every bind. Emptying them
                        // first stops sub-rows from piling up when a view is reused.
                        fl_content.removeAllViews();
                        LinearLayout ll_mainProduct_content = (LinearLayout) xViewHolder.getItemView(R.id.ll_mainProduct_content);
                        ll_mainProduct_content.removeAllViews();
                        LinearLayout ff_giftOrReBuy_content = (LinearLayout) xViewHolder.getItemView(R.id.ff_giftOrReBuy_content);
                        ff_giftOrReBuy_content.removeAllViews();
                        //组合商品部分
                        if (item.getPlanType().equals("P003")) {
                            List<ShopCartItemBean> combiItems = item.getCombiItems();
                            for (ShopCartItemBean combiItem : combiItems) {
                                LinearLayout combiItemLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.shopcart_combi_item, null);
                                RoundImageView iv_headImg = (RoundImageView) combiItemLayout.findViewById(R.id.iv_headImg);
                                TextView tv_name = (TextView) combiItemLayout.findViewById(R.id.tv_name);
                                TextView tv_spec = (TextView) combiItemLayout.findViewById(R.id.tv_spec);
                                TextView tv_price = (TextView) combiItemLayout.findViewById(R.id.tv_price);
                                TextView tv_inq = (TextView) combiItemLayout.findViewById(R.id.tv_inq);
                                TextView tv_count = (TextView) combiItemLayout.findViewById(R.id.tv_count);
                                ImageView iv_del = (ImageView) combiItemLayout.findViewById(R.id.iv_del);
                                ImageView iv_add = (ImageView) combiItemLayout.findViewById(R.id.iv_add);
                                LinearLayout ll_preferential = (LinearLayout) combiItemLayout.findViewById(R.id.ll_preferential);
                                TextView tv_preferentialDescribe = (TextView) combiItemLayout.findViewById(R.id.tv_preferentialDescribe);
                                TextView tv_edit = (TextView) combiItemLayout.findViewById(R.id.tv_edit);
                                TextView tv_memberPrice = (TextView) combiItemLayout.findViewById(R.id.tv_memberPrice);
                                LinearLayout ll_memberPrice = (LinearLayout) combiItemLayout.findViewById(R.id.ll_memberPrice);
                                if (StringUtil.isNotEmpty(combiItem.getHeadImageFull())) {
                                    ImageLoaderUtils.loaderAvatar(combiItem.getHeadImageFull(), iv_headImg);
                                }
                                tv_name.setText(combiItem.getItemName() + (TextUtils.isEmpty(combiItem.getSkuBarcode()) ? "" : String.format(" [%s]", combiItem.getSkuBarcode())));
                                tv_spec.setText(combiItem.getSpecName());
                                tv_price.setText("" + combiItem.getListPrice());
                                //会员价
                                if ("MemberPrice".equals(combiItem.getBasePrice())) {
                                    ll_memberPrice.setVisibility(View.VISIBLE);
                                    tv_memberPrice.setText(Utils.MoneyFormat(combiItem.getMemberPrice()));
                                } else {
                                    ll_memberPrice.setVisibility(View.GONE);
                                }
                                tv_inq.setText(XNumberUtils.formatDoubleX(combiItem.getInvQty()));
                                tv_count.setText(XNumberUtils.formatDoubleX(combiItem.getQuantity()));
                                tv_count.setOnClickListener(v -> {
                                    changeCount(combiItem);
                                });
                                iv_del.setOnClickListener(v -> delOneCount(combiItem));
                                iv_add.setOnClickListener(v -> addOneCount(combiItem));
                                // The plan label shows only when an item has more than one plan.
                                // It shows the title of the plan marked current "Y"; with no
                                // break, a later "Y" overwrites an earlier one.
                                if (CollectionUtil.isNotEmpty(combiItem.getPlans()) && combiItem.getPlans().size() > 1) {
                                    ll_preferential.setVisibility(View.VISIBLE);
                                    int len = combiItem.getPlans().size();
                                    for (int j = 0; j < len; j++) {
                                        if (combiItem.getPlans().get(j).getIsCurrent().equals("Y")) {
                                            tv_preferentialDescribe.setText(combiItem.getPlans().get(j).getPlanTitle());
                                        }
                                    }
                                } else {
                                    ll_preferential.setVisibility(View.GONE);
                                }
                                tv_edit.setOnClickListener(v -> toEditPreperntia(combiItem));
                                ll_mainProduct_content.addView(combiItemLayout);
                            }
                        }
                        XFixHeightListView listview_tagGoods = (XFixHeightListView) xViewHolder.getItemView(R.id.listview_tagGoods);
                        listview_tagGoods.setDividerHeight(0);
                        final ShopCartItemBean item1 = item;
                        final List<TagGoodBean> labelItems = item1.labelItems;
                        // A labelled item hides the plain plus/minus controls and shows the tag
                        // selector and its tag list instead. Quantities are then edited per tag
                        // through changeGoodTag.
                        if (item1.hasLabel == 1 && labelItems != null) {
                            xViewHolder.setVisibility(R.id.tv_tagSelect, View.VISIBLE);
                            xViewHolder.setVisibility(R.id.ll_addordel, View.GONE);
                            listview_tagGoods.setVisibility(View.VISIBLE);
                            X1Adapter_ListView adapter_goodTag = new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist_goodtag, labelItems, null, new X1BaseListener() {
                                @Override
                                public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                                    TagGoodBean iitem = labelItems.get(i);
                                    changeGoodTag(item1, iitem);
                                }

                                @Override
                                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                                }

                                @Override
                                public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                                    final TagGoodBean iitem = labelItems.get(i);
                                    x1BaseViewHolder.setTextView(R.id.tv_tagName, iitem.labelTitle);
                                    // A tag with zero extra money hides its price. Otherwise the
                                    // price is shown with a "¥" prefix.
                                    if (iitem.labelMoney == 0) {
                                        x1BaseViewHolder.setVisibility(R.id.tv_tagMoney, View.GONE);
                                    } else {
                                        x1BaseViewHolder.setVisibility(R.id.tv_tagMoney, View.VISIBLE);
                                        x1BaseViewHolder.setTextView(R.id.tv_tagMoney, "¥" + iitem.labelMoney);
                                    }
                                    x1BaseViewHolder.setTextView(R.id.tv_tagcount, XNumberUtils.formatDoubleX(iitem.quantity));
                                }
                            });
                            listview_tagGoods.setAdapter(adapter_goodTag);
                        } else {
                            listview_tagGoods.setVisibility(View.GONE);
                            xViewHolder.setVisibility(R.id.ll_addordel, View.VISIBLE);
                            xViewHolder.setVisibility(R.id.tv_tagSelect, View.GONE);
                        }

                        L.sdk("------item.getSpType()=" + item.getSpType());
                        // The promotion strip depends on spType. Gift, rebuy and suit promotions
                        // get a go-to link. "without" hides the strip. Any other non-empty type
                        // shows a promotion price.
                        if (StringUtil.isNotEmpty(item.getSpType())) {
                            xViewHolder.getItemView(R.id.ll_promotion).setVisibility(View.VISIBLE);
                            xViewHolder.setTextView(R.id.tv_promotion, item.getSpTypeName());
                            //套装商品
                            if (item.getSpType().equals("buyGive") || item.getSpType().equals("buyAddPrice") || item.getSpType().equals("buySuit")) {//领赠品和换购
                                // The first pass at the link's visibility follows plan status "Y".
                                // The spType branches below and the combo checks further down can
                                // override it.
                                if (item.getPlanStatus().equals("Y")) {
                                    xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                                } else {
                                    xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.GONE);
                                }
                                // If items were already chosen, or the product is a Suit, the row
                                // lists those items and shows a "re-choose" label. Otherwise it
                                // shows a first-time label with no item list.
                                if (CollectionUtil.isNotEmpty(item.getItems()) || item.getProductType().equalsIgnoreCase("Suit")) {
                                    xViewHolder.getItemView(R.id.ll_rebuyOrgiftItem).setVisibility(View.VISIBLE);
                                    switch (item.getSpType()) {
                                        case "buyGive":
                                            xViewHolder.setTextView(R.id.tv_goPromotion, "重领赠品");
                                            xViewHolder.getItemView(R.id.ll_package).setVisibility(View.GONE);
                                            forGiftRebuy(item.getItems(), 1, xViewHolder);
                                            break;
                                        // A chosen suit shows the package block in place of the
                                        // gift block. It swaps the plus/minus for the suit count
                                        // controls and shows the suit item quantity, suit count,
                                        // total and per-suit price. Each suit member is inflated
                                        // into fl_content.
                                        case "buySuit":
                                            xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                                            xViewHolder.setTextView(R.id.tv_goPromotion, "重选套装");
                                            xViewHolder.getItemView(R.id.ll_rebuyOrgiftItem).setVisibility(View.GONE);
                                            xViewHolder.getItemView(R.id.ll_package).setVisibility(View.VISIBLE);
                                            xViewHolder.getItemView(R.id.ll_addordel).setVisibility(View.GONE);
                                            xViewHolder.getItemView(R.id.ll_packagecount).setVisibility(View.VISIBLE);
                                            xViewHolder.setTextView(R.id.tv_packagenum, "" + item.getSuitItemQty());//默认值箱数量
                                            xViewHolder.setTextView(R.id.tv_packageQuantity, "" + item.getSuitQty());//默认值箱数量
                                            xViewHolder.setTextView(R.id.tv_packageTotalmoney, Utils.MoneyFormat(item.getSuitMoney()));
                                            xViewHolder.getItemView(R.id.tv_suitPrice).setVisibility(View.VISIBLE);
                                            xViewHolder.setTextView(R.id.tv_suitPrice, String.format("￥%s", Utils.MoneyFormat(item.getSuitPrice())));
                                            for (PromotisonPlanInshopItemBean suitItem : item.getItems()) {//读取套装中的商品
                                                LinearLayout suitItemLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.promotion_plan_inshop_adapter, null);
                                                RoundImageView iv_headImg = (RoundImageView) suitItemLayout.findViewById(R.id.iv_headImg);
                                                TextView tv_name = (TextView) suitItemLayout.findViewById(R.id.tv_name);
                                                TextView tv_spec = (TextView) suitItemLayout.findViewById(R.id.tv_spec);
                                                TextView tv_price = (TextView) suitItemLayout.findViewById(R.id.tv_price);
                                                TextView tv_inq = (TextView) suitItemLayout.findViewById(R.id.tv_inq);
                                                TextView tv_quantity = (TextView) suitItemLayout.findViewById(R.id.tv_quantity);
                                                TextView tv_packagenum = (TextView) suitItemLayout.findViewById(R.id.tv_packagenum);
                                                if (StringUtil.isNotEmpty(suitItem.getHeadImageFull())) {
                                                    ImageLoaderUtils.loaderAvatar(suitItem.getHeadImageFull(), iv_headImg);
                                                }
                                                tv_name.setText(suitItem.getItemName() + (TextUtils.isEmpty(suitItem.getSkuBarcode()) ? "" : String.format(" [%s]", suitItem.getSkuBarcode())));
                                                tv_spec.setText(suitItem.getSpecName());
                                                tv_price.setText(suitItem.getDealPrice());
                                                tv_inq.setText(XNumberUtils.formatDoubleX(suitItem.getInvQty()));
                                                tv_quantity.setText(XNumberUtils.formatDoubleX(suitItem.getSuitQty()));
                                                tv_packagenum.setText(XNumberUtils.formatDoubleX(suitItem.getSuitItemQty()));
                                                fl_content.addView(suitItemLayout);
                                            }
                                            break;
                                        case "buyAddPrice":
                                            xViewHolder.setTextView(R.id.tv_goPromotion, "重领换购");
                                            xViewHolder.getItemView(R.id.ll_package).setVisibility(View.GONE);
                                            forGiftRebuy(item.getItems(), 2, xViewHolder);
                                            break;
                                    }
                                } else {
                                    xViewHolder.getItemView(R.id.ll_rebuyOrgiftItem).setVisibility(View.GONE);
                                    switch (item.getSpType()) {
                                        case "buyGive":
                                            xViewHolder.setTextView(R.id.tv_goPromotion, "领赠品");
                                            xViewHolder.getItemView(R.id.tv_suitPrice).setVisibility(View.GONE);
                                            // For a gift promotion with nothing chosen yet, the
                                            // link shows only when hasGift is "Y", ignoring case.
                                            if ("Y".equalsIgnoreCase(item.hasGift)) {
                                                xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                                            } else {
                                                xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.GONE);
                                            }
                                            break;
                                        case "buySuit":
                                            xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                                            xViewHolder.setTextView(R.id.tv_goPromotion, "选择套装");
                                            break;
                                        case "buyAddPrice":
                                            xViewHolder.setTextView(R.id.tv_goPromotion, "去换购");
                                            xViewHolder.getItemView(R.id.tv_suitPrice).setVisibility(View.GONE);
                                            break;
                                    }
                                }
                            } else if ("without".equals(item.getSpType())) {
                                xViewHolder.getItemView(R.id.ll_promotion).setVisibility(View.GONE);
                            } else {
                                if (item.getPlanStatus().equals("Y")) {
                                    xViewHolder.getItemView(R.id.ll_promotionPrice).setVisibility(View.VISIBLE);
                                } else {
                                    xViewHolder.getItemView(R.id.ll_promotionPrice).setVisibility(View.GONE);
                                }
                                xViewHolder.setTextView(R.id.tv_promotionPrice, String.format("%s元", Utils.MoneyFormat(item.getPromotionPrice())));
                                xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.GONE);
                            }
                        } else {
                            xViewHolder.getItemView(R.id.ll_promotion).setVisibility(View.GONE);
                        }
                        //组合商品
                        if (item.getPlanType().equals("P003")) {
                            xViewHolder.setTextView(R.id.tv_promotionPrice, String.format("%s元", Utils.MoneyFormat(item.getCombiPromotion())));
                            if (item.getHasGift().equalsIgnoreCase("y")) {
                                xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                            } else {
                                xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.GONE);
                            }
                        }
                        // Runs last, so a combo with plan status "N" always shows the link with
                        // this label, whatever hasGift set. onItemClick routes this case to
                        // CombiIndexActivity.
                        if (item.getPlanType().equals("P003") && item.getPlanStatus().equals("N")) {
                            xViewHolder.getItemView(R.id.ll_goPromotion).setVisibility(View.VISIBLE);
                            xViewHolder.setTextView(R.id.tv_goPromotion, "去凑单");
                        }
                        xViewHolder.setTextView(R.id.tv_promotionDescribe, item.getPlanTitle());
                        // Unlike the combi sub-rows, this loop stops at the first plan marked
                        // current.
                        if (CollectionUtil.isNotEmpty(item.getPlans()) && item.getPlans().size() > 1) {
                            xViewHolder.getItemView(R.id.ll_preferential).setVisibility(View.VISIBLE);
                            int len = item.getPlans().size();
                            for (int j = 0; j < len; j++) {
                                if (item.getPlans().get(j).getIsCurrent().equals("Y")) {
                                    xViewHolder.setTextView(R.id.tv_preferentialDescribe, item.getPlans().get(j).getPlanTitle());
                                    break;
                                }
                            }
                        } else {
                            xViewHolder.getItemView(R.id.ll_preferential).setVisibility(View.GONE);
                        }
                        final TextView ctottal = xViewHolder.getTextView(R.id.tv_count);
                        ctottal.setText(XNumberUtils.formatDoubleX(item.getQuantity()));
                        ImageView del = xViewHolder.getImageView(R.id.iv_del);
                        ImageView add = xViewHolder.getImageView(R.id.iv_add);

                        xViewHolder.setTextView(R.id.tv_suitcount, "" + item.getSuitQty());//默认值箱数量

                        // The BOM block hides when the list is null or empty. When expanded, a
                        // nested list adapter is built on every bind. When collapsed, only the
                        // expand label and icon are set.
                        final List<Bean_bmItems> bmItems = item.bmItems;
                        if (bmItems == null || bmItems.size() == 0) {
                            xViewHolder.setVisibility(R.id.ll_bmItems, View.GONE);
                        } else {
                            xViewHolder.setVisibility(R.id.ll_bmItems, View.VISIBLE);
                            if (item.userIsShowBom) {
                                xViewHolder.setVisibility(R.id.list_bmItems, View.VISIBLE);
                                xViewHolder.setTextView(R.id.tv_bmItems_show, "收起");
                                xViewHolder.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);
                                XFixHeightListView list_bmItems = (XFixHeightListView) xViewHolder.getItemView(R.id.list_bmItems);
                                list_bmItems.setDividerHeight(0);
                                X1Adapter_ListView adapter_bmItems = new X1Adapter_ListView(R.layout.d_listview_userselect_record_item_ghgl_bomitem, bmItems, null, new X1BaseListener() {
                                    @Override
                                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                                    }

                                    @Override
                                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                                    }

                                    @Override
                                    public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                                        Bean_bmItems bmItems1 = bmItems.get(i);
                                        x1BaseViewHolder.setTextView(R.id.tv_name, bmItems1.itemName);
                                        x1BaseViewHolder.setTextView(R.id.tv_spec, bmItems1.specName);
                                        x1BaseViewHolder.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX(bmItems1.realQuantity) + bmItems1.unit);
                                        XGlideUtils.loadImage(activity, bmItems1.headImageFull, x1BaseViewHolder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                                    }
                                });
                                list_bmItems.setAdapter(adapter_bmItems);
                            } else {
                                xViewHolder.setVisibility(R.id.list_bmItems, View.GONE);
                                xViewHolder.setTextView(R.id.tv_bmItems_show, "展开");
                                xViewHolder.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);
                            }
                        }
                    }

                    // Adds one sub-row per gift or rebuy item to ff_giftOrReBuy_content, which
                    // viewHolder emptied earlier in the same bind. type 1 labels a row as a gift;
                    // any other value labels it as a rebuy.
                    private void forGiftRebuy(List<PromotisonPlanInshopItemBean> giftItems, int type, X1BaseViewHolder xViewHolder) {
                        for (PromotisonPlanInshopItemBean giftItem : giftItems) {
                            LinearLayout giftItemLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.include_gift_item, null);
                            TextView tv_giftname = (TextView) giftItemLayout.findViewById(R.id.tv_giftname);
                            TextView tv_giftspec = (TextView) giftItemLayout.findViewById(R.id.tv_giftspec);
                            TextView tv_giftprice = (TextView) giftItemLayout.findViewById(R.id.tv_giftprice);
                            TextView tv_giftcount = (TextView) giftItemLayout.findViewById(R.id.tv_giftcount);
                            TextView tv_productTypeName = (TextView) giftItemLayout.findViewById(R.id.tv_productTypeName);
                            ImageView iv_giftheadImg = (ImageView) giftItemLayout.findViewById(R.id.iv_giftheadImg);
                            tv_productTypeName.setText(type == 1 ? "赠品" : "换购");
                            tv_giftname.setText(giftItem.getItemName() + (TextUtils.isEmpty(giftItem.getSkuBarcode()) ? "" : String.format(" [%s]", giftItem.getSkuBarcode())));
                            tv_giftspec.setText(giftItem.getSpecName());
                            tv_giftprice.setText(giftItem.getDealPrice());
                            tv_giftcount.setText(XNumberUtils.formatDoubleX(giftItem.getQuantity()));
                            if (StringUtil.isNotEmpty(giftItem.getHeadImageFull())) {
                                ImageLoaderUtils.loaderAvatar(giftItem.getHeadImageFull(), iv_giftheadImg);
                            }
                            ((LinearLayout) xViewHolder.getItemView(R.id.ff_giftOrReBuy_content)).addView(giftItemLayout);
                        }
                    }
                }
        );
    }

    /**
     * The row last tapped, or the combi child passed to changeCount. Null until the first tap.
     * onActivityResult (555) and the tag receiver read it without a null check.
     */
    ShopCartItemBean currentShopCartItemBean;

    /**
     * Opens the tag quantity dialog. On submit, blank or unparsable input returns and the dialog
     * stays open. A valid number closes the dialog and sends the new count for this tag id on this
     * cart row. Success reloads through gwclist; failure hides the loader and shows the error.
     */
    private void changeGoodTag(final ShopCartItemBean item, final TagGoodBean iitem) {
        final Dialog dialogEditgoods = AlertDialogUtil.showEditTagGoodsNum(activity, item, iitem);
        dialogEditgoods.findViewById(R.id.ll_submit).setOnClickListener(v -> {
            final EditText tvCount = (EditText) dialogEditgoods.findViewById(R.id.tv_count);
            if (!StringUtil.isNotEmpty(tvCount.getText().toString())) {
                return;
            }
            final double count;
            try {
                // For example, "2.5" parses to 2.5 and is sent as is, while "abc" throws and
                // returns with the dialog still open.
                count = Double.valueOf(tvCount.getText().toString().trim());
            } catch (NumberFormatException e) {
                return;
            }
            dialogEditgoods.dismiss();
            showLoad();
            apii.editTagGoodItemToGWC(activity, item.getId(), count, apii.getCurrentShouYinOrderType(), memberId, iitem.id, null, null, new XResponseListener<Response_EditTagGoodItemToGWC>() {
                @Override
                public void succeed(Response_EditTagGoodItemToGWC response_editTagGoodItemToGWC) {
                    gwclist();
                }

                @Override
                public void failed(int errCode, String e) {
                    hideLoad();
                    toast(e);
                }
            });

        });
    }

    /**
     * No extra ids are registered here. The top and bottom bar buttons get this activity as their
     * listener in setView.
     */
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * Releases the receiver from setView, then sends two local broadcasts so other screens can
     * react to the cart having changed.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver();
        //发送广播
        AppBridge.sendLocalBroadcast(new Intent(com.talvonia.tryshopping.ui.common.ReceiverConstant.NEWCONFIRM_ORDER));
        AppBridge.sendLocalBroadcast(new Intent(com.talvonia.tryshopping.ui.common.ReceiverConstant.ORDER_PLACE_SUB));
        super.onDestroy();
    }

    /**
     * Unique-code items, unless the order type is "Booking", go to AddUniqueCodeActivity with
     * their current barcodes (request 123). Everything else goes to ChangeCountActivity (request
     * 555) with the current quantity. Its result is applied in onActivityResult to
     * currentShopCartItemBean.
     */
    private void changeCount(final ShopCartItemBean item1) {
        currentShopCartItemBean = item1;
        if (currentShopCartItemBean.getIsUniqueCode() == 1 && !apii.getCurrentShouYinOrderType().equals("Booking")) {//开启-唯一码管理&&不是预约
            List<Bean_barcodes> barcodes = currentShopCartItemBean.getBarcodes();
            List<String> uuidCode = new ArrayList<>();
            // A row with no barcodes opens the unique-code screen with an empty list.
            if (barcodes != null) {
                for (Bean_barcodes ib : barcodes) {
                    uuidCode.add(ib.barcode);
                }
            }
            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, null, currentShopCartItemBean.getItemName(), currentShopCartItemBean.getSpecName(), uuidCode, currentShopCartItemBean),123);
        } else {
            api.startActivityForResultSerializableWithAnim(activity, ChangeCountActivity.class, 555, android.R.anim.fade_in, android.R.anim.fade_out, "下单收银", currentShopCartItemBean.getQuantity(), -1);
        }
    }

    /**
     * Sends the new total, not a delta. For example, quantity 2 sends 3 and suit count 1 sends 2.
     * Combo, suit, gift, discount and plain rows each take a different task or flag. Unique-code
     * items, except in "Booking" orders, go to the unique-code screen instead.
     */
    private void addOneCount(final ShopCartItemBean item) {
        // Warns when one more would go over the stock on hand for stock-tracked items. For
        // example, quantity 5 with invQty 5 and isStock 1 gives 6 > 5.
        if ((item.getQuantity() + 1D) > item.getInvQty() && item.isStock == 1) {
            toast("当前商品库存不足");
        }
        if (item.getIsUniqueCode() == 1 && !apii.getCurrentShouYinOrderType().equals("Booking")) {//开启-唯一码管理&&不是预约
            List<Bean_barcodes> barcodes = item.getBarcodes();
            List<String> uuidCode = new ArrayList<>();
            if (barcodes != null) {
                for (Bean_barcodes ib : barcodes) {
                    uuidCode.add(ib.barcode);
                }
            }
            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, null, item.getItemName(), item.getSpecName(), uuidCode, item),123);
        } else {
            if (item.getPlanType().equals("P003")) {
                double num = XNumberUtils.add(item.getQuantity(), 1D);
                new ShopCartMergeTask(item.getItemId(), item.getSpecId(), num, "N", item.getPlanId(), null, null, item.id).send();
            } else {
                // A suit counts whole suits: the suit count is raised and isSuit "Y" is sent, not
                // the item quantity.
                if (item.getProductType().equalsIgnoreCase("Suit")) {
                    double num = XNumberUtils.add(item.getSuitQty(), 1D);
                    new ShopCartMergeTask(item.getItemId(), item.getSpecId(), num, "Y", item.getPlanId(), null, null, item.id).send();
                } else {
                    if (item.getProductType().equalsIgnoreCase("Gift")) {//赠品
                        double num = XNumberUtils.add(item.getQuantity(), 1D);
                        new ShopCartGiftMergeTask(item.getId(), num).send();
                    } else if (item.getProductType().equalsIgnoreCase("Discount")) {//打折
                        double num = XNumberUtils.add(item.getQuantity(), 1D);
                        new ShopCartMergeTask(item.getItemId(), item.getSpecId(), num, "N", item.getPlanId(), "discount", null, item.id).send();
                    } else {
                        double num = XNumberUtils.add(item.getQuantity(), 1D);
                        new ShopCartMergeTask(item.getItemId(), item.getSpecId(), num, "N", item.getPlanId(), null, null, item.id).send();
                    }
                }
            }
        }
    }

    /**
     * Mirrors addOneCount but lowers the total by one. Suits never take the unique-code route
     * here.
     */
    private void delOneCount(final ShopCartItemBean item) {
        if (item.getIsUniqueCode() == 1 && !apii.getCurrentShouYinOrderType().equals("Booking") && !item.getProductType().equalsIgnoreCase("Suit")) {//套装不能走唯一编码
            List<Bean_barcodes> barcodes = item.getBarcodes();
            List<String> uuidCode = new ArrayList<>();
            if (barcodes != null) {
                for (Bean_barcodes ib : barcodes) {
                    uuidCode.add(ib.barcode);
                }
            }
            startActivityForResult(AddUniqueCodeActivity.createIntent(activity, null, item.getItemName(), item.getSpecName(), uuidCode, item),123);
        } else {
            //组合商品
            if (item.getPlanType().equals("P003")) {
                double num = item.getQuantity();
                // Anything under 1 drops to 0, and 1 or more loses 1. For example, 0.5 sends 0 and
                // 3 sends 2. A quantity of 0 sends 0 again.
                if (num < 1D) {
                    num = 0D;
                } else {
                    num = XNumberUtils.sub(num, 1D);
                }
                new ShopCartMergeTask(item.getItemId(), item.getSpecId(), num, "N", item.getPlanId(), null, null, item.id).send();
            } else {
                //套装
                if (item.getProductType().equalsIgnoreCase("Suit")) {
                    double num = item.getSuitQty();
                    if (num < 1D) {
                        num = 0D;
                    } else {
                        num = XNumberUtils.sub(num, 1D);
                    }
                    new ShopCartMergeTask(item.getItemId(), item.getSpecId(), num, "Y", item.getPlanId(), null, null, item.id).send();
                } else {
                    if (item.getProductType().equalsIgnoreCase("Discount")) {//打折
                        double num = item.getQuantity();
                        if (num < 1D) {
                            num = 0D;
                        } else {
                            num = XNumberUtils.sub(num, 1D);
                        }
                        new ShopCartMergeTask(item.getItemId(), item.getSpecId(), num, "N", item.getPlanId(), "discount", null, item.id).send();
                    } else {
                        if (item.getProductType().equalsIgnoreCase("Gift")) {//赠品
                            double num = item.getQuantity();
                            if (num < 1D) {
                                num = 0D;
                            } else {
                                num = XNumberUtils.sub(num, 1D);
                            }
                            new ShopCartGiftMergeTask(item.getId(), num).send();
                        } else {
                            double num = item.getQuantity();
                            if (num < 1D) {
                                num = 0D;
                            } else {
                                num = XNumberUtils.sub(num, 1D);
                            }
                            new ShopCartMergeTask(item.getItemId(), item.getSpecId(), num, "N", item.getPlanId(), null, null, item.id).send();
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends a target of 0 along the same routes as addOneCount, with no unique-code screen and no
     * Booking check. The swipe delete uses this.
     */
    private void delOneAllCount(final ShopCartItemBean item) {
        if (item.getPlanType().equals("P003")) {
            new ShopCartMergeTask(item.getItemId(), item.getSpecId(), 0D, "N", item.getPlanId(), null, null, item.id).send();
        } else {
            if (item.getProductType().equalsIgnoreCase("Suit")) {
                new ShopCartMergeTask(item.getItemId(), item.getSpecId(), 0D, "Y", item.getPlanId(), null, null, item.id).send();
            } else if (item.getProductType().equalsIgnoreCase("Discount")) {
                new ShopCartMergeTask(item.getItemId(), item.getSpecId(), 0D, "N", item.getPlanId(), "discount", null, item.id).send();
            } else if (item.getProductType().equalsIgnoreCase("Gift")) {
                new ShopCartGiftMergeTask(item.getId(), 0D).send();
            } else {
                new ShopCartMergeTask(item.getItemId(), item.getSpecId(), 0D, "N", item.getPlanId(), null, null, item.id).send();
            }
        }
    }

    /**
     * Hands the row's plan list and cart row id to EditPreferentiaActivity. Its request code has
     * no branch in onActivityResult.
     */
    private void toEditPreperntia(final ShopCartItemBean item) {
        startActivityForResult(EditPreferentiaActivity.createIntent(activity, item.getPlans(), item.getId()), EDITPREFERENTIA_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case NEWORDER://调单新单
                api.startActivityWithResultSerializable(activity);
                break;
            // Reads the chosen count from extra "0", or 0 if it is missing, and routes it like
            // addOneCount. For example, 4 on a Discount row sends a merge of 4 with pType
            // "discount". The Gift test here is case-sensitive, unlike the other checks.
            case 555:
                double count = data.getDoubleExtra("0", 0D);

                if (currentShopCartItemBean.getPlanType().equals("P003")) {
                    new ShopCartMergeTask(currentShopCartItemBean.getItemId(), currentShopCartItemBean.getSpecId(), count, "N", currentShopCartItemBean.getPlanId(), null, null, currentShopCartItemBean.id).send();
                } else {
                    if (currentShopCartItemBean.getProductType().equalsIgnoreCase("Suit")) {
                        new ShopCartMergeTask(currentShopCartItemBean.getItemId(), currentShopCartItemBean.getSpecId(), count, "Y", currentShopCartItemBean.getPlanId(), null, null, currentShopCartItemBean.id).send();
                    } else if (currentShopCartItemBean.getProductType().equalsIgnoreCase("Discount")) {//打折
                        new ShopCartMergeTask(currentShopCartItemBean.getItemId(), currentShopCartItemBean.getSpecId(), count, "N", currentShopCartItemBean.getPlanId(), "discount", null, currentShopCartItemBean.id).send();
                    } else if (currentShopCartItemBean.getProductType().equals("Gift")) {
                        new ShopCartGiftMergeTask(currentShopCartItemBean.getId(), count).send();
                    } else {
                        new ShopCartMergeTask(currentShopCartItemBean.getItemId(), currentShopCartItemBean.getSpecId(), count, "N", currentShopCartItemBean.getPlanId(), null, null, currentShopCartItemBean.id).send();
                    }
                }
                break;
            // The unique-code screen reported success, so the cart is simply reloaded.
            case 123:
                //唯一码页面返回
                gwclist();
                break;
            case TURNGIFT:
                gwclist();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Shows the menu under the icon, shifted 100px left and 5px down, once gwclist has
            // built it.
            case R.id.x_titlebar_right_iv:
                if (pop != null) {
                    pop.showAsDropDown(v, -100, 5);
                }
                break;
            case R.id.tv_submit:
                // The count comes from the text gwclist wrote with formatDoubleX, so "0" means
                // nothing is selected.
                if (Double.valueOf(tv_top_count.getText().toString()) == 0) {
                    toast("还没有选中商品");
                    return;
                }
                // With no entrance, submit opens the order confirmation for this member. With an
                // entrance, it hands back through the api helper instead.
                if (entrance == null) {
                    startActivity(NewConfirmOrderActivity.createIntent_shopcart(activity, memberId, member));
                } else {
                    api.startActivityWithResultSerializable(activity);
                }
                break;
            case R.id.iv_clear:
                // After confirmation, isclear "Y" with a null id list asks the server to clear the
                // whole cart.
                AlertDialogUtil.show(activity, "确认清除吗？", (dialog, which) -> {
                    new ShopCartDelItemTask("Y", null).send();
                });
                break;
        }
    }

    /**
     * Rebuilds the menu popup from the latest cart flags. The turn-gift and turn-discount entries
     * need both a response flag of "Y" and the matching permission. The remark entry always shows.
     * Each entry dismisses the popup before opening its screen.
     */
    final private void initPop(final String isTrunGift, final String isTrunDiscount) {
        View view = api.getView(activity, R.layout.order_detail_pop);
        view.findViewById(R.id.hide).setOnClickListener(v -> {
            pop.dismiss();
        });
        TextView tv_turngift = (TextView) view.findViewById(R.id.tv_turngift);
        if ("Y".equals(isTrunGift)) {
            tv_turngift.setVisibility(View.VISIBLE);
        }
        Utils.setEnable(true, tv_turngift);
        tv_turngift.setOnClickListener(v -> {
            pop.dismiss();
            startActivityForResult(TrunGiftIndexActivity.createIntent(activity), TURNGIFT);
        });
        TextView tv_turnDiscount = (TextView) view.findViewById(R.id.tv_turnDiscount);
        if ("Y".equals(isTrunDiscount)) {
            tv_turnDiscount.setVisibility(View.VISIBLE);
        }
        Utils.setEnable(true, tv_turnDiscount);
        tv_turnDiscount.setOnClickListener(v -> {
            pop.dismiss();
            startActivityForResult(DiscountIndexActivity.createIntent(activity, minDiscount), TURNDISCOUNT);
        });
        TextView tv_hangBeiZhu = (TextView) view.findViewById(R.id.tv_hangBeiZhu);
        tv_hangBeiZhu.setVisibility(View.VISIBLE);
        Utils.setEnable(true, tv_hangBeiZhu);
        tv_hangBeiZhu.setOnClickListener(v -> {
            pop.dismiss();
            api.startActivitySerializable(activity, ShopcartItemRemarkActivity.class, false, memberId);
        });

        // Runs after the flag checks, so a missing permission hides an entry even when the server
        // flag is "Y".
        if (!Utils.funs("inventory:discount:line")) {//没有权限则隐藏
            tv_turnDiscount.setVisibility(View.GONE);
        }
        if (!Utils.funs("inventory:discount:givea")) {
            tv_turngift.setVisibility(View.GONE);
        }

        pop = new PopupWindow();
        pop = new PopupWindow(view, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT, false);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches and focus let the popup close when the user taps elsewhere.
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
    }

    /**
     * Loads the cart for memberId and refreshes everything built from it: the four totals,
     * minDiscount, the popup and the list rows. Every mutation path ends here. On failure, the old
     * rows and totals stay on screen.
     */
    final void gwclist() {
        showLoad();
        apii.shopCarList(activity, memberId, new XResponseListener<Response_gwcList>() {
            @Override
            public void succeed(Response_gwcList res) {
                hideLoad();

                tv_top_count.setText(XNumberUtils.formatDoubleX(res.getTotalQty()));
                // tv_totalMoney gets getTotalRealMoney and tv_totalRealMoney gets getTotalMoney.
                tv_totalMoney.setText(Utils.MoneyFormat(res.getTotalRealMoney()));
                tv_totalRealMoney.setText(Utils.MoneyFormat(res.getTotalMoney()));
                tv_totalPromotionMoney.setText(Utils.MoneyFormat(res.getTotalPromotionMoney()));
                minDiscount = res.getTrunDiscount();

                initPop(res.getIsTrunGift(), res.getIsTrunDiscount());

                // The list is cleared before the refill, so a null DataLine leaves an empty cart
                // on screen.
                list.clear();
                List<ShopCartItemBean> DataLine = res.DataLine;
                if (DataLine != null) {
                    list.addAll(DataLine);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(int errCode, String e) {
                hideLoad();
                toast(e);
            }
        });
    }

    //-----------------------------------
    private class ShopCartMergeTask extends AsyncHttpTask<ShopCartMergeResponse> {
        /**
         * Holds one cart-row update. quantity is the new target total, isSuit is "Y" or "N", pType
         * is "discount" or null, and shopCartId is the row id.
         */
        private String itemId;
        private String specId;
        private double quantity;
        private String isSuit;
        private String planId;
        private String pType;
        List<String> barcodes;
        String shopCartId;

        /**
         * Every caller here passes null barcodes. Unique-code changes go through
         * AddUniqueCodeActivity instead.
         */
        public ShopCartMergeTask(String itemId, String specId, double quantity, String isSuit, String planId, String pType, List<String> barcodes, String shopCartId) {
            this.itemId = itemId;
            this.specId = specId;
            this.quantity = quantity;
            this.isSuit = isSuit;
            this.planId = planId;
            this.pType = pType;
            this.barcodes = barcodes;
            this.shopCartId = shopCartId;
        }

        @Override
        protected BaseRequest getRequest() {
            // memberId and the current order type are read when the request is built, not when the
            // task is created.
            return new ShopCartMergeRequest(itemId, specId, quantity, isSuit, planId, memberId, pType, barcodes, apii.getCurrentShouYinOrderType(), shopCartId);
        }

        @Override
        public void onStart() {
            // Shows the loader for the request's duration. On success, gwclist shows its own
            // loader while it reloads.
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        public void onNormal(ShopCartMergeResponse res) {
            gwclist();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Deletes cart entries. isclear "Y" with null ids clears everything; "N" with a list of ids
     * removes just those entries.
     */
    private class ShopCartDelItemTask extends AsyncHttpTask<ShopCartDelResponse> {
        private String isclear;
        private List<String> shopcartId;

        public ShopCartDelItemTask(String isclear, List<String> shopcartId) {
            this.isclear = isclear;
            this.shopcartId = shopcartId;
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCartDelItemRequest(shopcartId, isclear);
        }

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        public void onNormal(ShopCartDelResponse res) {
            gwclist();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Sets a gift row's quantity by cart row id, always with "Y" as the third request argument.
     * With no onStart or onFinish, only the reload after success shows a loader.
     */
    private class ShopCartGiftMergeTask extends AsyncHttpTask<ShopCartGiftMergeResponse> {
        private String shopCartId;
        private double quantity;

        public ShopCartGiftMergeTask(String shopCartId, double quantity) {
            this.shopCartId = shopCartId;
            this.quantity = quantity;
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCartGiftMergeRequest(shopCartId,quantity,"Y");
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(ShopCartGiftMergeResponse res) {
            gwclist();
        }
    }

    /**
     * Adds the item with the chosen label ids. The member id is read from preferences, not the
     * memberId field, and is null when nothing is stored or its id is empty. Success reloads;
     * failure hides the loader and shows the error.
     */
    private void addTagGoodItemToGWC(String itemId, String specId, double quantity, List<String> labelIds) {
        showLoad();
        MemberItemBean member = (MemberItemBean) PreferenceUtil.getObject("member");
        String meberId = null;

        if (member != null && StringUtil.isNotEmpty(member.getMemberId())) {
            meberId = member.getMemberId();
        }
        apii.addGoodItemToGWC(activity, itemId, specId, quantity, null, null, null, null, meberId, null, null,labelIds, new XResponseListener<Response_AddGoodItemToGWC>() {
            @Override
            public void succeed(Response_AddGoodItemToGWC response_AddGoodItemToGWC) {
                gwclist();
            }

            @Override
            public void failed(int i, String s) {
                hideLoad();
                toast(s);
            }
        });
    }

    public void registerBroadcastReceiver() {
        // Listens only for the GoodItemTag_shopcarList action, which onReceive checks again.
        api.registerBroadcastReceiver(myBroadcastReceiver, App.BroadcastReceiver_Action_GoodItemTag_shopcarList);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    //----------接收自定义广播----------------
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        // Turns a tag selection broadcast into an add-to-cart. Extra "0" carries the tags as JSON
        // and extra "1" the count, defaulting to 0. Only labels with isUserSelect set are sent.
        // The item and spec come from currentShopCartItemBean, the row whose tag selector was last
        // tapped.
        @Override
        public void onReceive(Context context, Intent data) {
            String action = data.getAction();
            L.sdk("BroadcastReceiver action=" + action);
            if (action.equals(App.BroadcastReceiver_Action_GoodItemTag_shopcarList)) {
                String tagsjson = data.getStringExtra("0");
                double count = data.getDoubleExtra("1", 0);
                // An empty payload or a JSON list that fails to parse ends the handler without a
                // request.
                if (TextUtils.isEmpty(tagsjson)) return;
                // This local list shadows the field list, so the adapter's data is untouched until
                // gwclist reloads it.
                List<Bean_Tags> list = XJsonUtils.jsonToListX(tagsjson, Bean_Tags.class);
                if (list == null) return;
                List<String> tags = new ArrayList<>();
                for (Bean_Tags itemtag : list) {
                    boolean isUserSelect = itemtag.isUserSelect;
                    if (isUserSelect) {
                        tags.add(itemtag.labelId);
                    }
                }
                addTagGoodItemToGWC(currentShopCartItemBean.getItemId(), currentShopCartItemBean.getSpecId(), count, tags);
            }
        }
    };
}
