/*
 * Lists the benefit packages a member can buy, lets the user pick one with its free gifts and
 * coupons, and then creates the order. setView reads the warehouse flags from shared preferences
 * and the member from the intent, builds the grid and the three side lists, and calls update.
 * update fills list and selects the first entry through selectYHQ. selectYHQ resets the gift state
 * and may call getGift and getYouhuiquan, which both read currentItem. The bottom button sends
 * listGift with currentItem's id to create an order and opens payment, and the gift picker's JSON
 * result replaces listGift in onActivityResult.
 */
package com.talvonia.tryshopping.x_ui.member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.ui.member.ChongZhiGiftListActivity;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.pay.PayTypeListActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Bean_ChongZhiGift2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Bean_Content_chongzhi_youhuiquan;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Bean_Data_chongzhi_youhuiquan;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Response_chongZhi_giftList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Response_chongZhi_youhuiquanList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Bean_MemberBenefitSaleList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Response_quanyiCZ;
import com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi.Response_quanyiMoneyList;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Screen state is kept in fields shared by the adapters and the network callbacks. currentItem is
 * the selected package and stays null until update returns a non-empty list or the user taps a
 * grid item.
 */
public class MemberQuanYiMoneyListActivity extends XBaseActivity {

    /**
     * Read from intent extra "0" in setView; its memberId is used for the package list, the order
     * request and the detail screen.
     */
    MemberItemBean member;
    Button bt_bottom_ok;

    XRecyclerViewHelper helper;

    /**
     * Backs the grid and is refilled in place by update; selection is carried by each item's
     * isUserSelect flag rather than by an index.
     */
    List<Bean_MemberBenefitSaleList> list = new ArrayList<>();

    Bean_MemberBenefitSaleList currentItem;

    View layout_actionMsg;
    View layout_gift;
    TextView tv_givftMsg;
    TextView tv_getGift;
    /**
     * These gifts are submitted with the order. getGift leaves at most one item here, while the
     * picker result can hold any number.
     */
    List<Bean_DataLine_SearchGood2> listGift = new ArrayList<>();
    List<String> listMSG = new ArrayList<>();
    /**
     * Passed as the first argument to apii.isWeiyima and apii.isPici in getGift.
     */
    String tag="TAG_member_chongzhi";
    String whsId;
    /**
     * Both flags are read once in setView and passed to the unique-code and batch checks in
     * getGift.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    X1Adapter_ListView adapter_g, adapter_msg;
    /**
     * Coupons for the current package; cleared at the start of every getYouhuiquan call, so
     * results from an earlier selection are not mixed in.
     */
    public List<Bean_Content_chongzhi_youhuiquan> listYouhuiquan = new ArrayList<>();
    public X1Adapter_ListView adapter_youhuiquan;
    public View layout_youhuiquan;
    public TextView tv_item_remark;

    @Override
    public int getContentView() {
        return R.layout.a_activity_member_quanyi_money_list;
    }

    @Override
    public void setView() {
        // Preferences are read once per screen start; getGift uses the two boolean flags.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        // The member must be present, because update dereferences member.memberId as soon as
        // setView ends.
        member = (MemberItemBean) getIntent().getSerializableExtra("0");
        setXTitleBar_CenterText("权益有效期");
        setXTitleBar_RightText("明细");
        setXTitleBar_RightTextColor(R.color.primary_color);

        // The footer button is inflated here and gets its listener directly, so its click reaches
        // onClick through the bt_bottom_ok case. update replaces this first label once the
        // remaining days are known.
        View bottomBar = api.getView(activity, R.layout.c_button_ok);
        bt_bottom_ok=bottomBar.findViewById(R.id.bt_bottom_ok);
        bt_bottom_ok.setText("开通");
        bt_bottom_ok.setOnClickListener(this);
        layout_xFooterBar.addView(bottomBar);



        layout_actionMsg = getItemView(R.id.layout_actionMsg);
        layout_gift = getItemView(R.id.layout_gift);
        tv_givftMsg = (TextView) getItemView(R.id.tv_givftMsg);
        tv_getGift = (TextView) getItemView(R.id.tv_getGift);
        layout_youhuiquan = getItemView(R.id.layout_youhuiquan);
        tv_item_remark = (TextView) getItemView(R.id.tv_item_remark);
        // Both list setups must run before update, because update's callback notifies
        // helper.adapter and selectYHQ uses adapter_g, tv_getGift and the layouts found above.
        initListView();
        initOtherListView();
        update();
    }
    /**
     * Binds three fixed-height lists: the chosen gifts, a numbered message list that starts
     * hidden, and the coupons. None of them react to taps.
     */
    private void initOtherListView() {
        XFixHeightListView listview_g;
        listview_g = (XFixHeightListView) getItemView(R.id.listview_g);
        listview_g.setDividerHeight(0);
        adapter_g = new X1Adapter_ListView(R.layout.d_listview_chongzhi_gift_item2, listGift, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_DataLine_SearchGood2 giftItem = listGift.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_giftname, giftItem.itemName);
                x1BaseViewHolder.setTextView(R.id.tv_giftspec, giftItem.specName);
                // The count shows userSelectQuantity, which getGift or the gift picker sets.
                x1BaseViewHolder.setTextView(R.id.tv_giftcount, XNumberUtils.formatDoubleX(giftItem.userSelectQuantity));
                XGlideUtils.loadImage(activity, giftItem.imageUrlFull, x1BaseViewHolder.getImageView(R.id.iv_giftheadImg),
                        R.mipmap.defualt_square, R.mipmap.defualt_square);
                // Both stock views are hidden first, so a recycled row never keeps a marker from
                // an earlier binding.
                x1BaseViewHolder.setVisibility(R.id.layout_itemPhoto_noCount, View.GONE);
                x1BaseViewHolder.setVisibility(R.id.tv_kucun, View.GONE);
                // This is the sold-out case: stock is tracked, cannot go negative, and is zero.
                // For example, invQty 0, isStock 1 and isNegativeStock 0 greys the row and forces
                // the count text to "0".
                if (giftItem.invQty == 0 && giftItem.isStock == 1 && giftItem.isNegativeStock == 0) {
                    x1BaseViewHolder.setVisibility(R.id.layout_itemPhoto_noCount, View.VISIBLE);
                    x1BaseViewHolder.getTextView(R.id.tv_giftname).setTextColor(Color.parseColor("#cccccc"));
                    x1BaseViewHolder.getTextView(R.id.tv_giftspec).setTextColor(Color.parseColor("#cccccc"));
                    x1BaseViewHolder.getTextView(R.id.tv_giftprice).setTextColor(Color.parseColor("#cccccc"));
                    x1BaseViewHolder.getTextView(R.id.tv_giftcount).setTextColor(Color.parseColor("#cccccc"));
                    x1BaseViewHolder.setVisibility(R.id.tv_kucun, View.GONE);
                    x1BaseViewHolder.setTextView(R.id.tv_giftcount, "0");

                } else {
                    x1BaseViewHolder.getTextView(R.id.tv_giftname).setTextColor(Color.parseColor("#333333"));
                    x1BaseViewHolder.getTextView(R.id.tv_giftspec).setTextColor(Color.parseColor("#666666"));
                    x1BaseViewHolder.getTextView(R.id.tv_giftprice).setTextColor(Color.parseColor("#999999"));
                    x1BaseViewHolder.getTextView(R.id.tv_giftcount).setTextColor(Color.parseColor("#999999"));
                    if (giftItem.isStock == 1 && giftItem.isNegativeStock == 0) {//库存受控且不可为负
                        // A required quantity larger than stock shows both numbers. For example,
                        // giftMustQty 3 and invQty 1 shows a hint with 3 and 1.
                        if (giftItem.giftMustQty > 0 && giftItem.invQty < giftItem.giftMustQty) {
                            x1BaseViewHolder.setVisibility(R.id.tv_kucun, View.VISIBLE);
                            x1BaseViewHolder.setTextView(R.id.tv_kucun, "(必选" + giftItem.giftMustQty + "件,剩余库存" + giftItem.invQty + ")");
                        } else {
                            // With no required quantity, a lone gift whose stock is below the
                            // package's giveCount shows the remaining stock. For example,
                            // giveCount 5 and invQty 2 shows 2.
                            if (listGift.size() == 1 && giftItem.invQty < currentItem.giveCount) {
                                x1BaseViewHolder.setVisibility(R.id.tv_kucun, View.VISIBLE);
                                x1BaseViewHolder.setTextView(R.id.tv_kucun, "(剩余库存" + giftItem.invQty + ")");
                            }
                        }
                    }
                }

            }
        });
        listview_g.setAdapter(adapter_g);
        XFixHeightListView listivew_msg;
        listivew_msg = (XFixHeightListView) getItemView(R.id.listivew_msg);
        listivew_msg.setDividerHeight(0);
        adapter_msg = new X1Adapter_ListView(R.layout.d_listview_chongzhi_msg, listMSG, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                String item = listMSG.get(i);
                // Rows are numbered from one, so index 0 with item "x" reads "1.x".
                x1BaseViewHolder.setTextView(R.id.tv_name, i + 1 + "." + item);
            }
        });
        listivew_msg.setAdapter(adapter_msg);
        listivew_msg.setVisibility(View.GONE);


        XFixHeightListView listview_youhuiquan = (XFixHeightListView) getItemView(R.id.listview_youhuiquan);
        listview_youhuiquan.setDividerHeight(0);
        adapter_youhuiquan = new X1Adapter_ListView(R.layout.d_listview_item_chongzhi_youhuiquan, listYouhuiquan, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_Content_chongzhi_youhuiquan giftItem = listYouhuiquan.get(i);
                x1BaseViewHolder.setTextView(R.id.tv_name, giftItem.couponName);
                // Each coupon row shows its name and its quantity with a multiplication-sign
                // prefix.
                x1BaseViewHolder.setTextView(R.id.tv_count, "×" + giftItem.qty);
            }
        });
        listview_youhuiquan.setAdapter(adapter_youhuiquan);
    }

    /**
     * Builds the package grid. Tapping an item selects it, and binding draws money, days,
     * highlight and promotion badge.
     */
    private void initListView() {
        helper = new XRecyclerViewHelper(activity, R.id.listview_jine,
                new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listiview_member_quanyi_money_item, null, new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                        // A tap only records the item and delegates. selectYHQ ignores an item
                        // that is already selected, so repeated taps trigger no new requests.
                        currentItem = list.get(i);
                        selectYHQ();
                    }


                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                        Bean_MemberBenefitSaleList item = list.get(i);
                        x1BaseViewHolder.setTextView(R.id.tv_money, XNumberUtils.formatDoubleX2(item.money));
                        x1BaseViewHolder.setTextView(R.id.tv_day, item.days+"天");
                        // The highlight comes only from isUserSelect, which is why selectYHQ
                        // refreshes the whole adapter after changing the flags.
                        if(item.isUserSelect){
                            x1BaseViewHolder.getItemView(R.id.ll_bg).setBackgroundResource(R.drawable.bg_primary_color_2);
                        }else{
                            x1BaseViewHolder.getItemView(R.id.ll_bg).setBackgroundResource(R.drawable.bg_primary_color_1);
                        }
                        int isActivities = item.isActivities;
                        int isPromotion = item.isPromotion;
                        // The badge depends on isActivities alone, while the time range also needs
                        // isPromotion equal to 1.
                        if (isActivities == 1) {
                            x1BaseViewHolder.setVisibility(R.id.iv_huodong, View.VISIBLE);
                            String startTime = "";
                            if (!TextUtils.isEmpty(item.promotionBeginTime)) {
                                // Both ends are parsed with the pattern "yyyy-MM-dd HH:mm:ss" and
                                // shown as "MM.dd". A missing end stays an empty string, so the
                                // range can show only one side of the tilde.
                                long start = XDateUtils.getLongOfDate(item.promotionBeginTime, "yyyy-MM-dd HH:mm:ss");
                                startTime = XDateUtils.getStringOfDate(new Date(start), "MM.dd");
                            }
                            String endTime = "";
                            if (!TextUtils.isEmpty(item.promotionEndTime)) {
                                long end = XDateUtils.getLongOfDate(item.promotionEndTime, "yyyy-MM-dd HH:mm:ss");
                                endTime = XDateUtils.getStringOfDate(new Date(end), "MM.dd");
                            }
                            if (isPromotion == 1) {
                                x1BaseViewHolder.setVisibility(R.id.tv_chuxiaoTime, View.VISIBLE);
                                x1BaseViewHolder.setTextView(R.id.tv_chuxiaoTime, "活动时间:" + startTime + "~" + endTime);
                            } else {
                                x1BaseViewHolder.setVisibility(R.id.tv_chuxiaoTime, View.GONE);
                            }
                        } else {
                            x1BaseViewHolder.setVisibility(R.id.iv_huodong, View.GONE);
                            x1BaseViewHolder.setVisibility(R.id.tv_chuxiaoTime, View.GONE);
                        }
                    }
                }));
        // 10dp of padding is converted to pixels and applied on all four sides of the recycler
        // view before it is switched to a grid layout.
        int px10=api.dp2px(10);
        helper.recyclerView.setPadding(px10,px10,px10,px10);
        helper.setGridToRecyclerView(2, 1,false,false);
    }

    /**
     * Changes the selection to currentItem and rebuilds everything that depends on it. It does
     * nothing when that item is already selected.
     */
    private void selectYHQ() {
        if (!currentItem.isUserSelect) {
            // All flags are cleared before one is set, which keeps exactly one highlighted item.
            for (Bean_MemberBenefitSaleList iitem : list) {
                iitem.isUserSelect = false;
            }
            currentItem.isUserSelect = true;
            helper.adapter.notifyDataSetChanged();
            // Gifts chosen for the previous package are dropped so they are not submitted with the
            // new one, and the gift label returns to its initial text.
            listGift.clear();
            tv_getGift.setText("领赠品");
            adapter_g.notifyDataSetChanged();

            layout_actionMsg.setVisibility(View.VISIBLE);

            tv_item_remark.setText(currentItem.remark);

            int isGive = currentItem.isGive;
            if (isGive == 1) {
                layout_gift.setVisibility(View.VISIBLE);
                tv_getGift.setVisibility(View.VISIBLE);
                // The gift message is set before any coupon request, because getYouhuiquan appends
                // the coupon count to this text.
                tv_givftMsg.setText(currentItem.giveItemMsg);
                int giftCount = currentItem.giftCount;
                // A gift is fetched automatically only when giftCount is exactly 1. Otherwise the
                // user picks gifts through layout_gift.
                if (giftCount == 1) getGift();
            } else {
                layout_gift.setVisibility(View.GONE);
            }
            int isCoupon = currentItem.isCoupon;
            // The coupon block is hidden up front and shown again only when the coupon request
            // returns rows.
            layout_youhuiquan.setVisibility(View.GONE);
            if (isCoupon == 1) {
                getYouhuiquan();
            }
        }
    }

    /**
     * Loads the coupons for currentItem.id into listYouhuiquan, then rewrites the gift message to
     * include their total count.
     */
    private void getYouhuiquan() {
        listYouhuiquan.clear();
        showLoad();
        apii.getQuanyiYouhuiquanList(activity, currentItem.id,
                new XResponseListener2<Response_chongZhi_youhuiquanList>() {
                    @Override
                    public void succeed(Response_chongZhi_youhuiquanList response, Map<String, String> map) {
                        hideLoad();
                        Bean_Data_chongzhi_youhuiquan data = response.data;
                        // A missing data object or content list leaves listYouhuiquan empty, and
                        // the block stays hidden.
                        if (data != null) {
                            List<Bean_Content_chongzhi_youhuiquan> content = data.content;
                            if (content != null) {
                                listYouhuiquan.addAll(content);
                            }
                        }
                        if (listYouhuiquan.size() != 0) {
                            layout_youhuiquan.setVisibility(View.VISIBLE);
                            adapter_youhuiquan.notifyDataSetChanged();
                            // layout_gift is shown even for packages without goods, so the coupon
                            // message inside it is visible.
                            layout_gift.setVisibility(View.VISIBLE);
                            int youhuiquanCount = 0;
                            // The total adds each row's qty. For example, rows with qty 2 and 3
                            // give 5 coupons.
                            for (Bean_Content_chongzhi_youhuiquan hyq : listYouhuiquan) {
                                youhuiquanCount += hyq.qty;
                            }
                            // With goods also given, the count is appended to the existing gift
                            // message. Without goods, the message is rebuilt from
                            // currentItem.money and the count, and the gift link is hidden.
                            if (currentItem.isGive == 1) {
                                //赠送商品
                                tv_getGift.setVisibility(View.VISIBLE);
                                tv_givftMsg.setText(tv_givftMsg.getText().toString() + "和" + youhuiquanCount + "张优惠券");
                            } else {
                                tv_getGift.setVisibility(View.GONE);
                                tv_givftMsg.setText("充值满" + XNumberUtils.formatDoubleX(currentItem.money)+ ",赠" + youhuiquanCount + "张优惠券");
                            }
                        } else {
                            layout_youhuiquan.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void failed(String errCode, String errMsg) {
                        hideLoad();
                        // The error message is toasted here, as in the other failure handlers.
                        toast(errMsg);
                        layout_youhuiquan.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Fetches the gifts for currentItem.id and, when exactly one is returned, sets its quantity
     * and makes it the only entry in listGift. Any other count leaves listGift unchanged.
     */
    private void getGift() {
        showLoad();
        apii.quanyiGiftList(activity, currentItem.id, new XResponseListener<Response_chongZhi_giftList>() {
            @Override
            public void succeed(Response_chongZhi_giftList response) {
                hideLoad();
                List<Bean_DataLine_SearchGood2> DataLine = response.DataLine;
                if (DataLine != null && DataLine.size() == 1) {
                    Bean_DataLine_SearchGood2 item = DataLine.get(0);

                    // When either check returns true, the method stops and the item is not added.
                    if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode))
                        return;
                    if (apii.isPici(tag, item, isCangkuEnablePici))
                        return;

                    // A required quantity takes priority. For example, with giftMustQty 3, stock 5
                    // gives 3. Stock 1 that cannot go negative gives 1, and stock -2 in that case
                    // gives 0. Stock 1 that may go negative gives 3.
                    if (item.giftMustQty > 0) {
                        if (item.invQty >= item.giftMustQty) {//库存大于0，优先赠送必选数量
                            item.userSelectQuantity = item.giftMustQty;
                        } else if (item.isStock == 1 && item.isNegativeStock == 0) {//库存不足，并且不可负，则赠送剩余数量，若剩余数量为负数，则赠送0
                            if (item.invQty < 0) {
                                item.userSelectQuantity = 0d;
                            } else {
                                item.userSelectQuantity = item.invQty;
                            }
                        } else {//库存不足，可负
                            item.userSelectQuantity = item.giftMustQty;
                        }
                    } else {
                        // Without a required quantity, the package's giveCount is used in the same
                        // way. For example, with giveCount 5, stock 8 gives 5, and stock 2 that
                        // cannot go negative gives 2.
                        if (item.invQty >= currentItem.giveCount) {
                            item.userSelectQuantity = currentItem.giveCount;
                        } else if (item.isStock == 1 && item.isNegativeStock == 0) {
                            if (item.invQty < 0) {
                                item.userSelectQuantity = 0d;
                            } else {
                                item.userSelectQuantity = item.invQty;
                            }
                        } else {
                            item.userSelectQuantity = currentItem.giveCount;
                        }
                    }

                    listGift.clear();
                    listGift.add(item);
                    adapter_g.notifyDataSetChanged();
                    // The label switches to its re-pick text once a gift is in place; selectYHQ
                    // sets it back.
                    tv_getGift.setText("重领赠品");

                }
            }

            @Override
            public void failed(int i, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

    /**
     * Loads the member's remaining benefit days and the packages for sale, then selects the first
     * package.
     */
    private void update() {
        showLoad();
        apii.memberQuanYiMoneyList(activity, member.memberId, new XResponseListener<Response_quanyiMoneyList>() {
            @Override
            public void succeed(Response_quanyiMoneyList response) {
                hideLoad();
                setTextView(R.id.tv_day, response.memberBenefitDays + "");
                // The button label depends on whether any benefit days remain, with one label for
                // a positive count and another for zero or less.
                if (response.memberBenefitDays > 0) {
                    bt_bottom_ok.setText("续费");
                } else {
                    bt_bottom_ok.setText("开通");
                }

                list.clear();
                List<Bean_MemberBenefitSaleList> tlist = response.memberBenefitSaleList;
                // A null package list leaves the grid empty and currentItem unchanged.
                if (tlist != null) list.addAll(tlist);
                helper.adapter.notifyDataSetChanged();
                if (list.size() != 0) {
                    currentItem = list.get(0);
                    selectYHQ();
                }
            }

            @Override
            public void failed(int errCode, String errMsg) {
                hideLoad();
                toast(errMsg);
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // Only layout_gift gets its listener through this list; the bottom button registered its
        // own in setView.
        return new int[]{R.id.layout_gift};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.bt_bottom_ok:
                // Without a selected package, only a toast is shown. Otherwise listGift is turned
                // into gift records for the order.
                if (currentItem != null) {
                    List<Bean_ChongZhiGift2> gifts = new ArrayList<>();
                    for (Bean_DataLine_SearchGood2 iitem : listGift) {
                        Bean_ChongZhiGift2 b = new Bean_ChongZhiGift2();
                        b.itemId=iitem.itemId;
                        b.specId=iitem.specId;
                        // The cast drops any fractional part, so a quantity of 2.5 is sent as 2.
                        b.quantity=(int)iitem.userSelectQuantity;
                        b.batchList=iitem.batchList;
                        b.barcodeList=iitem.barcodeList;
                        gifts.add(b);
                    }
                    showLoad();
                    apii.memberQuanYiCZ(activity,member.memberId,currentItem.id,gifts, new XResponseListener<Response_quanyiCZ>() {
                        @Override
                        public void succeed(Response_quanyiCZ res) {
                            hideLoad();
                            // After the order is created, the payment list opens with the tag
                            // "quanyi", the amount, the order number, the order id and the member
                            // id, in that order.
                            api.startActivitySerializable(activity, PayTypeListActivity.class,  false,"quanyi",
                                    res.payAmount,res.orderNo,res.orderId,member.memberId);
                        }

                        @Override
                        public void failed(int errCode, String errMsg) {
                            hideLoad();
                            toast(errMsg);
                        }
                    });
                } else toast("请选择购买.");

                break;
            case R.id.layout_gift:
                // Request code 1305 must match the check in onActivityResult. The current package
                // and the current gifts as JSON are passed so the picker starts from the present
                // choice.
                api.startActivityForResultSerializable(activity, ChongZhiGiftListActivity.class, 1305,
                        "TAG_member_quanyi_gift", currentItem,XJsonUtils.obj2String(listGift));
                break;
            case R.id.x_titlebar_right_tv:
                // Opens the benefit detail list for this member.
                startActivityWithAnim(MemberQuanyiMXListActivity.class, false, "TAG_Member_quanyi_MX",member.memberId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1305 is handled. Extra "0" holds the picked gifts as JSON,
        // which replace listGift entirely.
        if (resultCode == Activity.RESULT_OK && requestCode == 1305) {
            String json = data.getStringExtra("0");
            listGift.clear();
            List<Bean_DataLine_SearchGood2> newGifts = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
            listGift.addAll(newGifts);
            adapter_g.notifyDataSetChanged();
            // As in getGift, the label switches to its re-pick text once gifts are set.
            tv_getGift.setText("重领赠品");
        }
    }
}
