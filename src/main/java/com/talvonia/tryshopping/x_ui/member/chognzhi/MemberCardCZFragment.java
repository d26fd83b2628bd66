/*
 * Runs a member-card top-up screen. StoreTask loads the card tiers and, when enabled, an extra
 * "other amount" option, and the grid shows them in two rows shapes. Tapping a tier makes it
 * currentCongZhiItem, tells the host through SelectInterface.notis, and shows that tier's remark,
 * gift section and coupon section; gifts are either fetched automatically or picked in
 * ChongZhiGiftListActivity. The host reads the choice back through getCurrentCongZhiItem and
 * getGiftList. onAttach must run before any tap, and the host activity must be a
 * StoreTopupActivity that implements SelectInterface, because both are cast to those types.
 */
package com.talvonia.tryshopping.x_ui.member.chognzhi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.member.BeanQiTaJinE;
import com.talvonia.tryshopping.entity.model.member.MemberStore;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberStoreRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberStoreResponse;
import com.talvonia.tryshopping.ui.member.ChongZhiGiftListActivity;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseFragment;
import com.talvonia.tryshopping.x_ui.common.SelectGuideActivity;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Bean_ChongZhiGift2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Bean_Content_chongzhi_youhuiquan;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Bean_Data_chongzhi_youhuiquan;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Response_chongZhi_giftList;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card.Response_chongZhi_youhuiquanList;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_check_companyStaff;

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

public class MemberCardCZFragment extends XBaseFragment {

    public TextView tv_getGift;
    public TextView tv_givftMsg;
    public TextView tv_item_remark;
    public EditText et_qitajine;
    public View layout_youhuiquan;
    public View layout_gift;
    public View layout_qitajine;
    public View layout_actionMsg;
    /**
     * Wraps the card-tier RecyclerView. Its adapter is notified after `list` is reloaded and after
     * the selection flags change.
     */
    public XRecyclerViewHelper helper;
    /**
     * The three ListView adapters are created in the init_listview_* methods during setView, so
     * they are null until then; getGift, onItemClick and onActivityResult all call
     * adapter_g.notifyDataSetChanged.
     */
    public X1Adapter_ListView adapter_msg;
    public X1Adapter_ListView adapter_g;
    public X1Adapter_ListView adapter_youhuiquan;
    /**
     * Set in onAttach by casting the host activity. onItemClick calls notis on each new selection,
     * after currentCongZhiItem already holds the new tier.
     */
    public SelectInterface selectInfterface;
    /**
     * Both flags come from shared preferences in setView and are only passed to apii.isPici and
     * apii.isWeiyima in getGift.
     */
    boolean isCangkuEnablePici;
    boolean isCangkuEnableUniqueCode;
    /**
     * Read back from the fragment arguments in setView and sent in MemberStoreRequest.
     */
    public String cardType;
    /**
     * Backs adapter_msg, which numbers each row from 1.
     */
    public List<String> listMSG = new ArrayList<>();
    public List<Bean_DataLine_SearchGood2> listGift = new ArrayList<>();
    public List<Bean_Content_chongzhi_youhuiquan> listYouhuiquan = new ArrayList<>();
    /**
     * Card tiers in server order, plus the synthetic "other amount" entry appended last when it is
     * enabled. Grid rows and clicks index this list by position.
     */
    public List<MemberStore> list = new ArrayList<>();
    /**
     * Null until the first tap. It is the same object as the element in `list`, so qitaJinE
     * written by the text watcher lands on the list entry.
     */
    public MemberStore currentCongZhiItem;
    ScrollView scrollView;
    String whsId;

    /**
     * 保存当前选中的 ：其他金额 ，那个option
     */
    public BeanQiTaJinE otherJinE;

    /**
     * Stores cardType under the key "cardType", which setView reads with getArguments. A fragment
     * created without this factory has no arguments for that read.
     */
    public static MemberCardCZFragment newInstance(String cardType) {
        Bundle args = new Bundle();
        MemberCardCZFragment fragment = new MemberCardCZFragment();
        String s = cardType;
        args.putString("cardType", s);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.b_fragment_chongzhi;
    }

    @Override
    public void setView(View view) {

        //获取店铺相关信息
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");

        setXTitleBar_Hide();

        // Inflates the shared user-info header into the title area. Clicks on ll_selectUser go to
        // onClick, which opens the guide picker.
        View daogouView = api.getView(getActivity(), R.layout.common_user_info);
        tv_userName = (TextView)daogouView.findViewById(R.id.tv_userName);
        daogouView.findViewById(R.id.ll_selectUser).setOnClickListener(this);
        daogouView.findViewById(R.id.iv_user_bottom_div).setVisibility(View.VISIBLE);
        layout_xHeaderbar.addView(daogouView);


//如果是默认导购
        if(apii.isLoginUserDefaultDaogou("rechargeDefault")){
            userId = XSharePreferencesUtils.getString("SP_LoginUserId");;
            userName = XSharePreferencesUtils.getString("SP_LoginUserName");
            checkCompanyStaff();//请求接口，验证下此导购 是否是此公司的员工
        }

        cardType = getArguments().getString("cardType");
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        layout_actionMsg = view.findViewById(R.id.layout_actionMsg);
        layout_gift = view.findViewById(R.id.layout_gift);
        layout_qitajine = view.findViewById(R.id.layout_qitajine);
        layout_youhuiquan = view.findViewById(R.id.layout_youhuiquan);
        tv_givftMsg = (TextView) view.findViewById(R.id.tv_givftMsg);
        tv_getGift = (TextView) view.findViewById(R.id.tv_getGift);
        tv_item_remark = (TextView) view.findViewById(R.id.tv_item_remark);
        et_qitajine = (EditText) view.findViewById(R.id.et_qitajine);

        // Copies the typed custom amount into the selected tier so the host can read it from
        // getCurrentCongZhiItem.
        et_qitajine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                double ds;
                // Empty input counts as 0 and uses the smaller 14dip hint size; any text switches
                // to 23dip and is parsed as a double.
                if (TextUtils.isEmpty(s)) {
                    et_qitajine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    ds = 0;
                } else {
                    et_qitajine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
                    String str = s.toString().trim();
                    ds = Double.valueOf(str);
                }
                // The amount is stored only while the selected tier's coId equals
                // "otherCardOption". For example, typing "500" with that option selected sets
                // qitaJinE to 500.0; with a normal tier selected the text is not stored anywhere.
                if (currentCongZhiItem != null && currentCongZhiItem.coId.equalsIgnoreCase("otherCardOption")) {
                    currentCongZhiItem.qitaJinE = ds;
                }
            }
        });

        helper = new XRecyclerViewHelper(view, R.id.listview_jine, new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.member_store_item, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder vh, int position) {
                // Each row takes one of two shapes depending on coId: the plain "other amount"
                // label, or the face value with its price and subtitle.
                MemberStore item = list.get(position);
                if (item.coId.equalsIgnoreCase("otherCardOption")) {
                    vh.getItemView(R.id.layout_jine).setVisibility(View.GONE);
                    vh.getTextView(R.id.tv_qita).setVisibility(View.VISIBLE);
                    vh.setVisibility(R.id.tv_chuxiaoTime, View.GONE);
                    vh.setVisibility(R.id.iv_huodong, View.GONE);

                    vh.setTextView(R.id.tv_qita, item.qitaName);

                    //isUserSelect 用户是否选中
                    if (item.isUserSelect) {
                        vh.getItemView(R.id.ll_bg).setBackgroundResource(R.drawable.bg_primary_color_2);
                        vh.getTextView(R.id.tv_qita).setTextColor(getResources().getColor(R.color.primary_color));
                    } else {
                        vh.getItemView(R.id.ll_bg).setBackgroundResource(R.drawable.bg_primary_color_1);
                        vh.getTextView(R.id.tv_qita).setTextColor(getResources().getColor(R.color.primary_color));
                    }

                } else {
                    vh.getItemView(R.id.layout_jine).setVisibility(View.VISIBLE);
                    vh.getTextView(R.id.tv_qita).setVisibility(View.GONE);
                    vh.setTextView(R.id.tv_faceMoney, XNumberUtils.formatDoubleX2(item.getFaceValue()));
                    // nper, isActivities and isPromotion together pick the subtitle in
                    // tv_chuxiaoTime and which price tv_money shows.
                    int nper = item.nper;//0 不分期 ; 否则为返还期数
                    int isActivities = item.isActivities;//是否参加活动 0 否 ; 1 是
                    int isPromotion = item.isPromotion;//仅在参加“活动（isActivities = 1）”时使用此字段，0 否，售价：不促销的售价;(saleValue);  1 是：售价：促销价(promotionPrice)
                    // In an activity: the badge is shown. With nper 0, a promotion shows the dates
                    // and promotionPrice; without a promotion the subtitle is hidden and saleValue
                    // is shown. With nper above 0, a promotion shows dates plus "/ 分N期返还" and
                    // promotionPrice; without one it shows only the periods and saleValue.
                    if (isActivities == 1) {
                        vh.setVisibility(R.id.iv_huodong, View.VISIBLE);
                        String promotionBeginTime = "";
                        if (!TextUtils.isEmpty(item.promotionBeginTime)) {
                            // Both dates are parsed with pattern "yyyy-MM-dd HH:mm:ss" and
                            // reprinted as "MM.dd". An empty field leaves "" on that side of the
                            // "~" in the label.
                            long l = XDateUtils.getLongOfDate(item.promotionBeginTime, "yyyy-MM-dd HH:mm:ss");
                            promotionBeginTime = XDateUtils.getStringOfDate(new Date(l), "MM.dd");
                        }
                        String promotionEndTime = "";
                        if (!TextUtils.isEmpty(item.promotionEndTime)) {
                            long l2 = XDateUtils.getLongOfDate(item.promotionEndTime, "yyyy-MM-dd HH:mm:ss");
                            promotionEndTime = XDateUtils.getStringOfDate(new Date(l2), "MM.dd");
                        }

                        if (nper == 0) {
                            //不分期
                            if (isPromotion == 1) {
                                vh.setVisibility(R.id.tv_chuxiaoTime, View.VISIBLE);
                                //不分期,参加活动,仅促销,直接显示活动时间
                                vh.setTextView(R.id.tv_chuxiaoTime, "活动时间:" + promotionBeginTime + "~" + promotionEndTime);
                                vh.setTextView(R.id.tv_money, "售价¥" + XNumberUtils.formatDoubleX2(item.promotionPrice));
                            } else {
                                //不分期,参加活动,促销和分期,都不做显示
                                vh.setVisibility(R.id.tv_chuxiaoTime, View.GONE);
                                vh.setTextView(R.id.tv_money, "售价¥" + XNumberUtils.formatDoubleX2(item.saleValue));
                            }

                        } else {
                            vh.setVisibility(R.id.tv_chuxiaoTime, View.VISIBLE);
                            if (isPromotion == 1) {
                                //参加分期,参加活动,并且还促销,显示活动时间和分期
                                vh.setTextView(R.id.tv_chuxiaoTime, "活动时间:" + promotionBeginTime + "~" + promotionEndTime + " / " + "分" + nper + "期返还");
                                vh.setTextView(R.id.tv_money, "售价¥" + XNumberUtils.formatDoubleX2(item.promotionPrice));
                            } else {
                                //参加分期,参加活动,但是没有促销,不显示活动时间,只显示分期
                                vh.setTextView(R.id.tv_chuxiaoTime, "分" + nper + "期返还");
                                vh.setTextView(R.id.tv_money, "售价¥" + XNumberUtils.formatDoubleX2(item.saleValue));
                            }
                        }
                    } else {
                        //未参加活动,不显示促销,只显示分期
                        if (nper == 0) {
                            vh.setVisibility(R.id.tv_chuxiaoTime, View.GONE);
                        } else {
                            vh.setVisibility(R.id.tv_chuxiaoTime, View.VISIBLE);

                            //是否是全额返还 0 否 ; 1 是  2,赠送金额分期（实体分期，充值卡可以两个都用）
                            int wayType = item.wayType;
                            if (wayType == 1) {
                                vh.setTextView(R.id.tv_chuxiaoTime, "全额分" + nper + "期返还");
                            } else if (wayType == 2) {
                                vh.setTextView(R.id.tv_chuxiaoTime, "赠送金额分" + nper + "期返还");
                            } else {
                                vh.setTextView(R.id.tv_chuxiaoTime, "分" + nper + "期返还");
                            }

                        }
                        vh.setVisibility(R.id.iv_huodong, View.GONE);
                        vh.setTextView(R.id.tv_money, "售价¥" + XNumberUtils.formatDoubleX2(item.saleValue));
                    }

                    if (item.isUserSelect) {
                        vh.getItemView(R.id.ll_bg).setBackgroundResource(R.drawable.bg_primary_color_2);
                        vh.getTextView(R.id.tv_faceMoney).setTextColor(getResources().getColor(R.color.primary_color));
                        vh.getTextView(R.id.tv_money).setTextColor(getResources().getColor(R.color.primary_color));
                        vh.getTextView(R.id.tv_danwei).setTextColor(getResources().getColor(R.color.primary_color));
                    } else {
                        vh.getItemView(R.id.ll_bg).setBackgroundResource(R.drawable.bg_primary_color_1);
                        vh.getTextView(R.id.tv_faceMoney).setTextColor(getResources().getColor(R.color.primary_color));
                        vh.getTextView(R.id.tv_money).setTextColor(getResources().getColor(R.color.primary_color));
                        vh.getTextView(R.id.tv_danwei).setTextColor(getResources().getColor(R.color.primary_color));
                    }
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder vh, View view, int position) {
                MemberStore item = list.get(position);
                chongzhiMiane = item.getFaceValue();
                if (currentCongZhiItem == null || !currentCongZhiItem.equals(item)) {
                    currentCongZhiItem = item;
                    selectInfterface.notis();

                    // Leaves exactly one entry in `list` with isUserSelect true, the tapped
                    // position, before the grid is redrawn.
                    for (int i = 0; i < list.size(); i++) {
                        MemberStore item2 = list.get(i);
                        if (i == position) {
                            item2.isUserSelect = true;
                        } else {
                            item2.isUserSelect = false;
                        }
                    }

                    helper.adapter.notifyDataSetChanged();
                    // For the other-amount option the gift and remark areas are hidden, the input
                    // is shown, and the page scrolls down. Clearing listGift makes getGiftList
                    // return null for this choice.
                    if (item.coId.equalsIgnoreCase("otherCardOption")) {
                        layout_gift.setVisibility(View.GONE);
                        layout_actionMsg.setVisibility(View.GONE);
                        layout_qitajine.setVisibility(View.VISIBLE);

                        api.scrollToScreenPosition(scrollView, myHandler, View.FOCUS_DOWN);
                        //选中了其他金额,隐藏赠品布局,并且将已经查询的赠品信息恢复默认

                        listGift.clear();
                        tv_getGift.setText("领赠品");
                        adapter_g.notifyDataSetChanged();
                    } else {
                        layout_qitajine.setVisibility(View.GONE);
                        layout_actionMsg.setVisibility(View.VISIBLE);
                        // For a normal tier, gifts from the previous tier are cleared before
                        // deciding whether to show the gift area, so they never carry over.
                        tv_item_remark.setText(item.remark);

                        //选中了其他的卡段,判断是否显示赠品布局
                        listGift.clear();
                        tv_getGift.setText("领赠品");
                        adapter_g.notifyDataSetChanged();
                        // Kept in a field because getYouhuiquan's asynchronous reply reads it to
                        // build the combined gift-and-coupon message.
                        isGive = item.isGive;//是否赠送,0 否;1 是
                        if (isGive == 1) {
                            layout_gift.setVisibility(View.VISIBLE);
                            // The gift message is set here, before getYouhuiquan runs, because its
                            // reply may append the coupon count to this text.
                            tv_givftMsg.setText(item.getGiveItemMsg());
                            int giftCount = currentCongZhiItem.giftCount;
                            // giftCount 1 triggers the automatic gift fetch; any other value waits
                            // for the user to open the gift picker.
                            if (giftCount == 1) {
                                //默认需要获取赠品列表
                                getGift();
                            }
                        } else {
                            layout_gift.setVisibility(View.GONE);
                        }

                        //选中了其他的卡段,判断是否显示优惠券布局
                        int coupon = item.coupon;//是否需要优惠券

                        // Hidden first, so only a non-empty coupon reply from getYouhuiquan shows
                        // the coupon area again. getGift and getYouhuiquan may both be in flight,
                        // and each one calls showLoad and hideLoad.
                        layout_youhuiquan.setVisibility(View.GONE);
                        if (coupon == 1) {
                            //需要显示优惠券
                            getYouhuiquan();
                        }

                    }
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder vh, View view, int position) {

            }
        })).setGridToRecyclerView(2, 1, false, false);

        // Adds 10dp of horizontal padding around the grid.
        int pading = api.dp2px(10);
        helper.recyclerView.setPadding(pading, 0, pading, 0);

        layout_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the selected tier and the current gifts as JSON with request code 1305;
                // onActivityResult replaces listGift with the result.
                api.startActivityForResultSerializable(getActivity(),
                        ChongZhiGiftListActivity.class, 1305, "TAG_member_chongzhi_gift",
                        currentCongZhiItem, XJsonUtils.obj2String(listGift));
            }
        });

        init_listview_gift(view);//初始化赠品listview
        init_listview_msg(view);
        init_listview_youhuiquan(view);//初始化优惠券listview

        new StoreTask().send();
    }

    /**
     * Checks the login user's id with the server. The name is shown only when response.data is
     * true, and a failed request is shown as a toast.
     */
    private void checkCompanyStaff() {
        showLoad();
        apii.checkCompanyStaff(getActivity(), XSharePreferencesUtils.getString("SP_LoginUserId"), new XResponseListener2<Response_check_companyStaff>() {
            @Override
            public void succeed(Response_check_companyStaff response, Map<String,String> managerMap) {
                hideLoad();
                if(response.data) {//如果返回true，则是此员工
                    tv_userName.setText(userName);
                }
            }
            @Override
            public void failed(String request, String error) {
                hideLoad();
                toast(error);
            }
        });
    }

    /**
     * Gift rows with XFixHeightListView. A gift counts as out of stock when invQty is 0, stock is
     * tracked (isStock 1) and negative stock is not allowed (isNegativeStock 0); such a row is
     * greyed with #cccccc, shows the no-stock overlay and displays count "0".
     */
    private void init_listview_gift(View view) {
        XFixHeightListView listview_g = (XFixHeightListView) view.findViewById(R.id.listview_g);
        listview_g.setDividerHeight(0);
        adapter_g = new X1Adapter_ListView(R.layout.d_listview_chongzhi_gift_item2, listGift, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder vh, int position) {
                Bean_DataLine_SearchGood2 giftItem = listGift.get(position);
                vh.setTextView(R.id.tv_giftname, giftItem.itemName);
                vh.setTextView(R.id.tv_giftspec, giftItem.specName);
                vh.setTextView(R.id.tv_giftcount, XNumberUtils.formatDoubleX(giftItem.userSelectQuantity));
                XGlideUtils.loadImage(getActivity(), giftItem.imageUrlFull, vh.getImageView(R.id.iv_giftheadImg), R.mipmap.defualt_square, R.mipmap.defualt_square);

                // Both views are reset to GONE on every bind, so a recycled row never keeps a
                // stale overlay or stock note.
                vh.setVisibility(R.id.layout_itemPhoto_noCount, View.GONE);
                vh.setVisibility(R.id.tv_kucun, View.GONE);
                //缺货的判断
                if (giftItem.invQty == 0 && giftItem.isStock == 1 && giftItem.isNegativeStock == 0) {
                    vh.setVisibility(R.id.layout_itemPhoto_noCount, View.VISIBLE);
                    vh.getTextView(R.id.tv_giftname).setTextColor(Color.parseColor("#cccccc"));
                    vh.getTextView(R.id.tv_giftspec).setTextColor(Color.parseColor("#cccccc"));
                    vh.getTextView(R.id.tv_giftprice).setTextColor(Color.parseColor("#cccccc"));
                    vh.getTextView(R.id.tv_giftcount).setTextColor(Color.parseColor("#cccccc"));

                    vh.setVisibility(R.id.tv_kucun, View.GONE);
                    vh.setTextView(R.id.tv_giftcount, "0");
                } else {
                    vh.getTextView(R.id.tv_giftname).setTextColor(Color.parseColor("#333333"));
                    vh.getTextView(R.id.tv_giftspec).setTextColor(Color.parseColor("#666666"));
                    vh.getTextView(R.id.tv_giftprice).setTextColor(Color.parseColor("#999999"));
                    vh.getTextView(R.id.tv_giftcount).setTextColor(Color.parseColor("#999999"));
                    // Stock notes appear only under tracked, non-negative stock. For example,
                    // giftMustQty 3 with invQty 1 shows "(必选3件,剩余库存1)". A lone gift whose stock is
                    // below the tier's giveCount shows only the remaining stock.
                    if (giftItem.isStock == 1 && giftItem.isNegativeStock == 0) {
                        if (giftItem.giftMustQty > 0 && giftItem.invQty < giftItem.giftMustQty) {
                            vh.setVisibility(R.id.tv_kucun, View.VISIBLE);
                            vh.setTextView(R.id.tv_kucun, "(必选" + giftItem.giftMustQty + "件,剩余库存" + giftItem.invQty + ")");
                        } else if (listGift.size() == 1 && giftItem.invQty < currentCongZhiItem.giveCount) {
                            //如果赠品是单品,并且库存不足
                            vh.setVisibility(R.id.tv_kucun, View.VISIBLE);
                            vh.setTextView(R.id.tv_kucun, "(剩余库存" + giftItem.invQty + ")");
                        }
                    }
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder vh, View view, int position) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder vh, View view, int position) {
            }
        });

        listview_g.setAdapter(adapter_g);
    }


    private void init_listview_msg(View view) {
        XFixHeightListView listivew_msg = (XFixHeightListView) view.findViewById(R.id.listivew_msg);
        listivew_msg.setDividerHeight(0);
        adapter_msg = new X1Adapter_ListView(R.layout.d_listview_chongzhi_msg, listMSG, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder vh, int position) {
                String item = listMSG.get(position);
                // Position 0 renders as "1." followed by the text.
                vh.setTextView(R.id.tv_name, (position + 1) + "." + item);
            }

            @Override
            public void onItemClick(X1BaseViewHolder vh, View view, int position) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder vh, View view, int position) {
            }
        });
        listivew_msg.setAdapter(adapter_msg);
        // The message list stays hidden after setup.
        listivew_msg.setVisibility(View.GONE);
    }

    private void init_listview_youhuiquan(View view) {
        XFixHeightListView listview_youhuiquan = (XFixHeightListView) view.findViewById(R.id.listview_youhuiquan);
        listview_youhuiquan.setDividerHeight(0);
        adapter_youhuiquan = new X1Adapter_ListView(R.layout.d_listview_item_chongzhi_youhuiquan, listYouhuiquan, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder vh, int position) {
                Bean_Content_chongzhi_youhuiquan giftItem = listYouhuiquan.get(position);
                vh.setTextView(R.id.tv_name, giftItem.couponName);
                // Each coupon row shows its name and "×" plus the quantity.
                vh.setTextView(R.id.tv_count, "×" + giftItem.qty);

            }

            @Override
            public void onItemClick(X1BaseViewHolder vh, View view, int position) {
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder vh, View view, int position) {
            }
        });

        listview_youhuiquan.setAdapter(adapter_youhuiquan);
    }


    /**
     * Empties listYouhuiquan before the request; the reply fills it only when both data and
     * content are non-null.
     */
    private void getYouhuiquan() {
        listYouhuiquan.clear();
        showLoad();
        apii.getChuzhongYouhuiquanList(getActivity(), currentCongZhiItem.coId, new XResponseListener2<Response_chongZhi_youhuiquanList>() {
            @Override
            public void succeed(Response_chongZhi_youhuiquanList response, Map<String,String> managerMap) {
                hideLoad();
                Bean_Data_chongzhi_youhuiquan data = response.data;
                if (data != null) {
                    List<Bean_Content_chongzhi_youhuiquan> content = data.content;
                    if (content != null) {
                        listYouhuiquan.addAll(content);
                    }
                }

                // With coupons present, both the coupon and gift areas are shown, even when the
                // tier gives no gift, because tv_givftMsg inside the gift area carries the coupon
                // message.
                if (listYouhuiquan.size() != 0) {
                    //有优惠券
                    layout_youhuiquan.setVisibility(View.VISIBLE);
                    adapter_youhuiquan.notifyDataSetChanged();

                    layout_gift.setVisibility(View.VISIBLE);

                    // Totals the quantities across coupon types; for example two entries with qty
                    // 2 and 1 give 3.
                    int youhuiquanCount = 0;
                    for (Bean_Content_chongzhi_youhuiquan hyq : listYouhuiquan) {
                        youhuiquanCount += hyq.qty;
                    }

                    //既需要赠品领取，也需要优惠券
                    if (isGive == 1) {
                        tv_getGift.setVisibility(View.VISIBLE);

                        String s = tv_givftMsg.getText().toString()
                                + "和"
                                + youhuiquanCount + "张优惠券";
                        tv_givftMsg.setText(s);
                    } else {
                        tv_getGift.setVisibility(View.GONE);
                        // chongzhiMiane is the face value saved by the last tap, formatted with
                        // formatDoubleX.
                        String s = "充值满" + XNumberUtils.formatDoubleX(chongzhiMiane)
                                + ",赠" + youhuiquanCount + "张优惠券";
                        tv_givftMsg.setText(s);
                    }

                } else {
                    //没有优惠券
                    layout_youhuiquan.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(String request, String error) {
                hideLoad();
                // On a failed coupon request the error is shown as the toast, and the coupon
                // area stays hidden.
                toast(error);
                //没有优惠券
                layout_youhuiquan.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 默认需要获取赠品列表
     */
    private void getGift() {

        // Acts only when the server returns exactly one gift. For any other count listGift stays
        // as onItemClick left it, cleared, and the user picks gifts through the gift screen.
        showLoad();
        apii.chongZhiGiftList(getActivity(), currentCongZhiItem.coId, new XResponseListener<Response_chongZhi_giftList>() {
            @Override
            public void succeed(Response_chongZhi_giftList response) {
                hideLoad();
                List<Bean_DataLine_SearchGood2> DataLine = response.DataLine;
                if (DataLine != null && DataLine.size() == 1) {
                    //默认拿第一项,但要判断唯一码和批次
                    Bean_DataLine_SearchGood2 item = DataLine.get(0);

                    // If apii.isWeiyima or apii.isPici reports the gift as unique-code or batch
                    // managed, the method returns early and no gift is added automatically.
                    if (apii.isWeiyima(tag, item, isCangkuEnableUniqueCode)
                            || apii.isPici(tag, item, isCangkuEnablePici)) return;

                    // The quantity is giftMustQty when it is above 0, otherwise the tier's
                    // giveCount, capped by stock only under tracked, non-negative stock. For
                    // example giveCount 5 with invQty 2 gives 2 when isStock is 1 and
                    // isNegativeStock is 0, and 5 otherwise. A negative invQty under that rule
                    // gives 0.
                    if (item.giftMustQty > 0) {
                        //必选>0,按数量领 giftMustQty （剩余库存要>=必选数量）
                        if (item.invQty >= item.giftMustQty) {
                            item.userSelectQuantity = item.giftMustQty;
                        } else {
                            //当库存不足时:
                            if (item.isStock == 1 && item.isNegativeStock == 0) {
                                //如果有库存,并且不允许负库存
                                if (item.invQty < 0) {
                                    item.userSelectQuantity = 0;
                                } else {
                                    item.userSelectQuantity = item.invQty;//数量为当前现存量
                                }
                            } else {
                                //如果无需控制库存,或者可以负库存,则数量为必选数量
                                item.userSelectQuantity = item.giftMustQty;
                            }
                        }
                    } else {
                        //无必选数量,可领值giveCount，（剩余库存要>=此设置的赠送数量）
                        if (item.invQty >= currentCongZhiItem.giveCount) {
                            item.userSelectQuantity = currentCongZhiItem.giveCount;
                        } else {
                            //当库存不足时:
                            if (item.isStock == 1 && item.isNegativeStock == 0) {
                                //如果有库存,并且不允许负库存
                                if (item.invQty < 0) {
                                    item.userSelectQuantity = 0;
                                } else {
                                    item.userSelectQuantity = item.invQty;//数量为当前现存量
                                }
                            } else {
                                //如果无需控制库存,或者可以负库存,则数量为赠送数量
                                item.userSelectQuantity = currentCongZhiItem.giveCount;
                            }
                        }
                    }
                    // Replaces the gift list with this single gift and relabels the button for
                    // picking again.
                    listGift.clear();
                    listGift.add(item);
                    adapter_g.notifyDataSetChanged();
                    tv_getGift.setText("重领赠品");
                }

            }

            @Override
            public void failed(int commandID, String msg) {
                hideLoad();
                // A failed gift request is shown as a toast and leaves listGift unchanged.
                toast(msg);
            }
        });
    }


    /**
     * userId and userName come from the default-guide setup in setView or from the picker result
     * with request code 200.
     */
    TextView tv_userName;
    String userId;
    String userName;

    @Override
    public int[] getOnClickListenerViewIds() {
        // No view ids are returned here; the ll_selectUser listener is attached directly in
        // setView.
        return new int[0];
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.ll_selectUser:
                // Opens the guide picker with request code 200 and passes the name currently
                // shown.
                api.startActivityForResultSerializable(getActivity(), SelectGuideActivity.class, 200, tv_userName.getText().toString().trim());
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1305) {
                String json = data.getStringExtra("0");
                listGift.clear();
                List<Bean_DataLine_SearchGood2> newGifts = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
                listGift.addAll(newGifts);
                adapter_g.notifyDataSetChanged();
                tv_getGift.setText("重领赠品");
            }else if(requestCode == 200){
                userId = data.getStringExtra("id");
                userName = data.getStringExtra("name");
                tv_userName.setText(userName);
            }
        }
    }

    /**
     * Returns null until the user has tapped a tier.
     */
    public MemberStore getCurrentCongZhiItem() {
        return currentCongZhiItem;
    }

    /**
     * Returns null rather than an empty list when no gifts are held. Otherwise each gift becomes a
     * Bean_ChongZhiGift2 whose quantity is userSelectQuantity cast to int; the batch and barcode
     * lists are assigned by reference.
     */
    public List<Bean_ChongZhiGift2> getGiftList() {
        if (listGift.size() == 0) return null;
        List<Bean_ChongZhiGift2> gifts = new ArrayList<>();
        for (Bean_DataLine_SearchGood2 iitem : listGift) {
            Bean_ChongZhiGift2 b = new Bean_ChongZhiGift2();
            b.itemId = iitem.itemId;
            b.specId = iitem.specId;
            b.quantity = (int) iitem.userSelectQuantity;
            b.batchList = iitem.batchList;
            b.barcodeList = iitem.barcodeList;
            gifts.add(b);
        }
        return gifts;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        selectInfterface = (SelectInterface) activity;
    }

    /**
     * notis is called after a new tier becomes currentCongZhiItem, so the host can read it at that
     * point.
     */
    public interface SelectInterface {
        void notis();
    }


    /**
     * Passed to api.scrollToScreenPosition when the other-amount option is chosen.
     */
    Handler myHandler = new Handler();
    /**
     * Passed as the first argument to apii.isWeiyima and apii.isPici in getGift.
     */
    String tag = "TAG_member_chongzhi";


    int isGive;//是否赠送,0 否;1 是
    /**
     * Written on every tier tap and read in getYouhuiquan's reply to build the coupon-only
     * message.
     */
    double chongzhiMiane;//保存充值面额,优惠券要用


    /**
     * Requests the card tiers for cardType and the host's memberId; getRequest casts the host to
     * StoreTopupActivity to get that id.
     */
    private class StoreTask extends AsyncHttpTask<MemberStoreResponse> {

        @Override
        public void onNormal(MemberStoreResponse res) {

            // A null DataLine leaves `list` empty, apart from the optional other-amount entry.
            List<MemberStore> DataLine = res.DataLine;//卡段列表
            list.clear();
            if (DataLine != null) {
                list.addAll(DataLine);
            }

            //其他金额信息
            BeanQiTaJinE otherCardOption = res.otherCardOption;
            if (otherCardOption != null) {
                String status = otherCardOption.status;
                // Only a status equal to "Y", ignoring case, adds the synthetic entry. It copies
                // coId, min and max, and the hint shows min and max with two decimals.
                if ("Y".equalsIgnoreCase(status)) {
                    otherJinE = otherCardOption;
                    MemberStore qita = new MemberStore();
                    qita.qitaName = "其他金额";
                    qita.coId = otherJinE.coId;
                    qita.qitaJinEMax = otherJinE.max;
                    qita.qitaJinEMin = otherJinE.min;
                    list.add(qita);

                    et_qitajine.setHint("请输入" + XNumberUtils.formatDoubleX2(otherJinE.min) + "~" + XNumberUtils.formatDoubleX2(otherJinE.max) + "的整数");
                }
            }

            // The grid is redrawn once, after the tiers and the optional entry are both in place.
            helper.adapter.notifyDataSetChanged();
        }

        @Override
        protected BaseRequest getRequest() {
            String memberId = ((StoreTopupActivity) getActivity()).memberId;
            return new MemberStoreRequest(cardType, memberId);
        }

        @Override
        protected Activity onBindActivity() {
            return getActivity();
        }
    }

}
