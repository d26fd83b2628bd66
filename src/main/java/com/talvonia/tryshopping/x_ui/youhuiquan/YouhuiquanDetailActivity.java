/*
 * Shows one coupon's details, fetched by the id passed in the intent extra "0", lets the user
 * share it and hand it out to members. update() calls youhuiquanDetail; on success it keeps the
 * response in current_response, rebuilds the popup menu and fills the header views. The header
 * also decides whether the list holds the coupon as one row or stays empty under a poster image.
 * The title-bar icon opens a popup menu: one entry opens MemberIndexActivity with request code
 * 660, whose result posts sendYouhuiquan and then calls update() again. The share icon fetches a
 * QR response first and then opens one of two share screens with current_response passed as JSON.
 */
package com.talvonia.tryshopping.x_ui.youhuiquan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.ui.member.MemberIndexActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Bean_Coupon;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Bean_MemberIdsMap_send_yhq;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Bean_couponSetShare;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Bean_shiyong_condition;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Response_youhuiquan_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan.Response_youhuiquan_qrcode;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XDateUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The list adapter renders at most one row, the same coupon that the header describes, and reads
 * current_response for its usage conditions.
 */
public class YouhuiquanDetailActivity extends XBaseRecyclerViewActivity {
    /**
     * Coupon id from the intent extra "0"; used for the detail request, for distributing and for
     * the distribution record screen.
     */
    String orderId;
    /**
     * Popup menu shown under the title-bar icon; its rows come from list_pop.
     */
    PopupWindow topPopWindow;
    RecyclerView listview_pop;
    XRecyclerViewHelper helper;

    /**
     * Last successful detail response; stays null until the first request succeeds, and the row
     * binder, getQR and the distribute entry all read it.
     */
    Response_youhuiquan_detail current_response;


    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    String whsId;

    @Override
    public void setView() {
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        // If the extra is missing, orderId is null and the detail request is still sent with it.
        orderId = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("优惠券详情");
        // initTopBar casts adapter and adds a header to it, so the adapter from
        // getRecyclerViewAdapter must already exist at this point.
        initTopBar();
        // initPop creates helper, which handleMenuPop needs after every successful detail
        // response.
        initPop();
    }

    TextView tv_orderName, tv_payStatus, tv_orderStatus, tv_creater, tv_createTime;
    TextView tv_quan_name, tv_type, tv_miane, tv_faxing_count;
    TextView tv_shiyongqixian, tv_shiyongtiaojian, tv_shiyongmiaosu;
    TextView tv_youxiaoqi, tv_state;
    TextView tv_shiyongchangjing, tv_shangchanglingqu, tv_shengyushuliang, tv_goodTitlebar_tag;
    ImageView iv_goodTitlebar;

    View layout_haibao;
    ImageView iv_haibao;

    /**
     * Inflates the coupon header, caches its views in fields for handleYouhuiquan, and adds it as
     * the list's header so it scrolls with the coupon row.
     */
    private void initTopBar() {
        View orderInfoView = api.getView(activity, R.layout.a_activity_common_detail_youhuiquan);
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_orderName = (TextView) orderInfoView.findViewById(R.id.tv_orderName);
        tv_payStatus = (TextView) orderInfoView.findViewById(R.id.tv_payStatus);
        tv_orderStatus = (TextView) orderInfoView.findViewById(R.id.tv_orderStatus);
        tv_creater = (TextView) orderInfoView.findViewById(R.id.tv_creater);
        tv_createTime = (TextView) orderInfoView.findViewById(R.id.tv_createTime);
        tv_quan_name = (TextView) orderInfoView.findViewById(R.id.tv_quan_name);
        tv_type = (TextView) orderInfoView.findViewById(R.id.tv_type);
        tv_miane = (TextView) orderInfoView.findViewById(R.id.tv_miane);
        tv_faxing_count = (TextView) orderInfoView.findViewById(R.id.tv_faxing_count);
        tv_shiyongqixian = (TextView) orderInfoView.findViewById(R.id.tv_shiyongqixian);
        tv_shiyongtiaojian = (TextView) orderInfoView.findViewById(R.id.tv_shiyongtiaojian);
        tv_shiyongmiaosu = (TextView) orderInfoView.findViewById(R.id.tv_shiyongmiaosu);
        tv_youxiaoqi = (TextView) orderInfoView.findViewById(R.id.tv_youxiaoqi);
        tv_state = (TextView) orderInfoView.findViewById(R.id.tv_state);
        tv_shiyongchangjing = (TextView) orderInfoView.findViewById(R.id.tv_shiyongchangjing);
        tv_shangchanglingqu = (TextView) orderInfoView.findViewById(R.id.tv_shangchanglingqu);
        tv_shengyushuliang = (TextView) orderInfoView.findViewById(R.id.tv_shengyushuliang);
        tv_goodTitlebar_tag = (TextView) orderInfoView.findViewById(R.id.tv_goodTitlebar_tag);
        tv_goodTitlebar_tag.setText("优惠券");
        iv_goodTitlebar = (ImageView) orderInfoView.findViewById(R.id.iv_goodTitlebar);
        // The share icon stays hidden until a detail response carries share settings with
        // openShare not 0.
        iv_goodTitlebar.setVisibility(View.GONE);
        // This activity is the click listener; onClick sends clicks on this id to getQR.
        iv_goodTitlebar.setOnClickListener(this);

        layout_haibao = orderInfoView.findViewById(R.id.layout_haibao);
        // The poster area stays hidden until a response has a non-empty posterImageUrlFull.
        layout_haibao.setVisibility(View.GONE);
        iv_haibao = (ImageView) orderInfoView.findViewById(R.id.iv_haibao);
        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(orderInfoView);
    }

    /**
     * Backing list of the main adapter; handleYouhuiquan clears it on every response and adds back
     * either one coupon or nothing.
     */
    List<Bean_Coupon> list = new ArrayList<>();
    /**
     * Popup menu labels; onItemClick matches these exact strings, so any label change must be made
     * in both places.
     */
    List<String> list_pop = new ArrayList<>();

    @Override
    public void update() {
        // Failure only shows a toast, so header and list keep whatever the last successful
        // response put there.
        apii.youhuiquanDetail(activity, orderId, new XResponseListener2<Response_youhuiquan_detail>() {
            @Override
            public void succeed(Response_youhuiquan_detail response, Map<String, String> requestMap) {
                // The refresh spinner is stopped on success and on failure alike.
                setSwipeRefreshLayoutIsRefreshing(false);
                // Stored before handleYouhuiquan, because notifyDataSetChanged there makes the row
                // binder read current_response.
                current_response = response;
                handleMenuPop(response.coupon);
                handleYouhuiquan(response);
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(errorMessage);
            }
        });

    }

    /**
     * Copies the coupon fields into the header views, builds the usage text, then picks between a
     * poster and a coupon row from the share settings, and finally refreshes the adapter.
     */
    private void handleYouhuiquan(Response_youhuiquan_detail response) {
        Bean_Coupon coupon = response.coupon;
        tv_orderName.setText(coupon.coupnsCode);
        tv_creater.setText(coupon.createName);
        tv_createTime.setText(coupon.createDate);
        tv_quan_name.setText(coupon.title);
        tv_type.setText(coupon.couponTypeName);//优惠券类型   0金额券 1折扣券 2兑换券
        tv_miane.setText("¥" + XNumberUtils.formatDouble(2, coupon.price));
        tv_faxing_count.setText(XNumberUtils.formatDoubleX(coupon.qty) + "张");
        // useLimit: 0不可叠加，1可叠加，2可叠加（阶梯）
        String str_useLimit = "";
        // Any useLimit other than 0, 1 or 2 leaves the label empty.
        int useLimit = coupon.useLimit;
        if (useLimit == 0) {
            str_useLimit = "不可叠加使用";
        } else if (useLimit == 1) {
            str_useLimit = "可叠加使用";
        } else if (useLimit == 2) {
            str_useLimit = "可叠加使用(阶梯)";
        }
        tv_shiyongqixian.setText(str_useLimit);


        String use_conditions = "";
        List<Bean_shiyong_condition> useLimits = response.useLimits;

        // With no conditions list, text appears only for useLimit 0: useLimitAmt formatted by
        // formatDoubleX after a fixed prefix; useLimit 1 or 2 then gives an empty string.
        if (useLimits == null || useLimits.size() == 0) {
            if (useLimit == 0) {
                use_conditions += "商品金额每满" + XNumberUtils.formatDoubleX(coupon.useLimitAmt) + "可用";
            }
        } else {
            // Each condition adds one part; every part but the last ends in ";\n", so two
            // conditions, amount 100 with canUseQty 1 and amount 200 with canUseQty 2, give two
            // lines, the last ending in "; ".
            for (int i = 0; i < useLimits.size(); i++) {
                Bean_shiyong_condition ud = useLimits.get(i);
                if (i != useLimits.size() - 1) {
                    use_conditions += "商品金额每满" + ud.amount + "可用" + ud.canUseQty + "张;\n";
                } else {
                    use_conditions += "商品金额每满" + ud.amount + "可用" + ud.canUseQty + "张; ";
                }
            }
        }
        tv_shiyongtiaojian.setText(use_conditions);
        tv_shiyongmiaosu.setText(coupon.detail);


        String dateTypeCode = coupon.dateTypeCode;
        // "FixedDays", matched ignoring case, shows a day count; any other code shows a date
        // range.
        if ("FixedDays".equalsIgnoreCase(dateTypeCode)) {
            tv_youxiaoqi.setText(coupon.days + "天");
        } else {
            // substring(0, 10) keeps the first ten characters, the yyyy-MM-dd part of a
            // "yyyy-MM-dd HH:mm:ss" value, so each date needs at least ten characters.
            tv_youxiaoqi.setText(coupon.beginDate.substring(0, 10) + "~" + coupon.endDate.substring(0, 10));
        }


        // Only 0 shows as stopped; any other value shows as enabled. isOpen below follows the same
        // rule.
        tv_state.setText(coupon.isActive == 0 ? "停用" : "启用");
        int scene = coupon.scene;
        String scene_str = "";
        // scene 0, 1 or 2 picks the label; other values leave it empty.
        if (scene == 0) {
            scene_str = "线下线上";
        } else if (scene == 1) {
            scene_str = "线下";
        } else if (scene == 2) {
            scene_str = "线上";
        }
        tv_shiyongchangjing.setText(scene_str);
        tv_shangchanglingqu.setText(coupon.isOpen == 0 ? "停用" : "启用");
        tv_shengyushuliang.setText(XNumberUtils.formatDoubleX(coupon.surplusQty) + "张");
        /*
        分享参数为空时，不显示分享图标，且隐藏海报的布局，列表显示优惠券
        分享参数不为空时，按openShare显示分享图标，
        当posterImageUrlFull为空时，隐藏海报布局，列表显示优惠券
        当posterImageUrlFull不为空时，显示海报图片，列表清空
        */
        Bean_couponSetShare couponSetShare = response.couponSetShare;
        // Share settings present: openShare controls the icon, and the poster URL decides between
        // poster and list row.
        if (couponSetShare != null) {
            if (couponSetShare.openShare == 0) {
                iv_goodTitlebar.setVisibility(View.GONE);
            } else {
                iv_goodTitlebar.setVisibility(View.VISIBLE);
            }
            String posterImageUrlFull = couponSetShare.posterImageUrlFull;
            // No poster: the header's poster area is hidden and the coupon becomes the list's only
            // row.
            if (TextUtils.isEmpty(posterImageUrlFull)) {
                layout_haibao.setVisibility(View.GONE);
                list.clear();
                list.add(coupon);
            } else {
                // A poster replaces the row, so the list is left empty and only the header and
                // image remain.
                layout_haibao.setVisibility(View.VISIBLE);
                // The same default drawable is passed twice, as the placeholder and as the error
                // image.
                XGlideUtils.loadImage_fitCenter(activity, posterImageUrlFull, iv_haibao, R.mipmap.defualt_square, R.mipmap.defualt_square);
                list.clear();
            }
        } else {
            // No share settings: no share icon and no poster, and the coupon is shown as the
            // single row.
            iv_goodTitlebar.setVisibility(View.GONE);
            layout_haibao.setVisibility(View.GONE);
            list.clear();
            list.add(coupon);
        }
        // Needed for both the header changes and the replaced list content to show.
        adapter.notifyDataSetChanged();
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
        // The row layout repeats the coupon's type, value, conditions, validity and description;
        // clicks on the row are ignored.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_youhuiquan_item, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder cell, int position) {
                // position indexes list directly, so the header offset is assumed to be handled
                // inside the adapter.
                Bean_Coupon item = list.get(position);
                XTagsTextView tv_name = (XTagsTextView) cell.getItemView(R.id.tv_tagtext);
                List<String> tags = new ArrayList<>();
                tags.add(item.couponTypeName);
                tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_maincolor, item.title);


                // couponType picks one of three value areas and hides the other two; any other
                // type leaves all three as the layout or a recycled view had them.
                if (item.couponType == 0) {
                    cell.setVisibility(R.id.layout_jine, View.VISIBLE);
                    cell.setVisibility(R.id.layout_zhekou, View.GONE);
                    cell.setVisibility(R.id.tv_duihuan, View.GONE);
                    cell.setTextView(R.id.tv_money, XNumberUtils.formatDouble(2, item.price));
                } else if (item.couponType == 1) {
                    cell.setVisibility(R.id.layout_jine, View.GONE);
                    cell.setVisibility(R.id.layout_zhekou, View.VISIBLE);
                    cell.setVisibility(R.id.tv_duihuan, View.GONE);
                    // The discount is shown as the raw number converted with string concatenation,
                    // with no formatting.
                    cell.setTextView(R.id.tv_zhekou, item.discount + "");
                } else if (item.couponType == 2) {
                    cell.setVisibility(R.id.layout_jine, View.GONE);
                    cell.setVisibility(R.id.layout_zhekou, View.GONE);
                    cell.setVisibility(R.id.tv_duihuan, View.VISIBLE);
                    cell.setTextView(R.id.tv_duihuan, "兑换");
                }


                String use_conditions = "";
                // Conditions come from current_response, not from item; the two are the same
                // coupon because list only ever holds current_response.coupon.
                List<Bean_shiyong_condition> useLimits = current_response.useLimits;

                if (useLimits == null || useLimits.size() == 0) {
                    int useLimit = current_response.coupon.useLimit;
                    if (useLimit == 0) {
                        use_conditions += "商品金额每满" + XNumberUtils.formatDoubleX(current_response.coupon.useLimitAmt) + "可用";
                    }
                } else {
                    for (int j = 0; j < useLimits.size(); j++) {
                        Bean_shiyong_condition ud = useLimits.get(j);
                        if (j != useLimits.size() - 1) {
                            use_conditions += "商品金额每满" + ud.amount + "可用" + ud.canUseQty + "张;\n";
                        } else {
                            // Unlike the header text, the last part here ends in ";" with no
                            // trailing space.
                            use_conditions += "商品金额每满" + ud.amount + "可用" + ud.canUseQty + "张;";
                        }
                    }

                }
                cell.setTextView(R.id.tv_shiyongtiaojian, use_conditions);


                String dateTypeCode = item.dateTypeCode;
                if ("FixedDays".equalsIgnoreCase(dateTypeCode)) {
                    cell.setTextView(R.id.tv_youxiaoqi, item.days + "天");
                } else {
                    // Same ten-character slicing as the header, so the same length precondition
                    // holds.
                    cell.setTextView(R.id.tv_youxiaoqi, item.beginDate.substring(0, 10) + "~" + item.endDate.substring(0, 10));
                }


                cell.setTextView(R.id.tv_shiyongshuoming, item.detail);
            }

            @Override
            public void onItemClick(X1BaseViewHolder cell, View view, int position) {

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder cell, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra ids are registered here; the share icon gets its listener in initTopBar.
        return new int[]{};
    }

    @Override
    public void onClick(View v) {
        // super runs first so any base-class handling of the click still happens.
        super.onClick(v);
        int id = v.getId();
        // The title-bar image set in handleMenuPop opens the menu anchored under the tapped view.
        if (id == R.id.x_titlebar_right_iv) {
            topPopWindow.showAsDropDown(v);
            return;
        } else if (id == R.id.iv_goodTitlebar) {
            getQR();
            return;
        }
    }

    /**
     * Asks for the coupon's QR data, then on success opens a share screen and hands it the whole
     * detail response as JSON; the QR response itself is not passed on.
     */
    private void getQR() {
        showLoad();
        // Reads current_response.coupon, so this needs a detail response to have arrived first.
        apii.getYouhuiquanQR(activity, current_response.coupon.couponId, new XResponseListener2<Response_youhuiquan_qrcode>() {
            @Override
            public void succeed(Response_youhuiquan_qrcode response, Map<String, String> requestMap) {
                hideLoad();

                Bean_couponSetShare couponSetShare = current_response.couponSetShare;

                // The choice matches the header: an empty poster URL opens the plain share screen,
                // any other URL opens the poster share screen.
                if (TextUtils.isEmpty(couponSetShare.posterImageUrlFull)) {
                    startActivityWithAnim(ShareYouhuiquanActivity.class, false, XJsonUtils.obj2String(current_response));
                } else {
                    startActivityWithAnim(ShareYouhuiquanHaibaoActivity.class, false, XJsonUtils.obj2String(current_response));
                }
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                hideLoad();
                toast(errorMessage);
            }
        });
    }


    /**
     * Builds the popup with a transparent background and the width App.menu_pop_listview_width
     * converted from dp, plus its list; list_pop is filled later by handleMenuPop.
     */
    private void initPop() {

        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
        topPopWindow = api.createPopupWindow(view_menu_list,
                api.dp2px(App.menu_pop_listview_width),
                RecyclerView.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")),
                false, true);

        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView cell, int position) {
                cell.setTextView(R.id.tv_name, list_pop.get(position));

                // The divider under the last row is hidden; the others are shown again explicitly
                // because row views are recycled.
                if (position == list_pop.size() - 1) {
                    cell.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    cell.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView cell, View view, int position) {
                String vaule = list_pop.get(position);
                // The popup is closed before any branch, including the ones that return early.
                topPopWindow.dismiss();

                if (vaule.equals("派发优惠券")) {
                    // Before the first detail response, or with a null coupon, the distribute
                    // entry does nothing.
                    if (current_response != null) {
                        Bean_Coupon coupon = current_response.coupon;
                        if (coupon != null) {
                            // A remaining count of zero or less stops distribution.
                            if (coupon.surplusQty <= 0) {
                                toast("优惠券已派完");
                                return;
                            }


                            String dateTypeCode = coupon.dateTypeCode;

                            // Fixed-day coupons skip the expiry check and go straight to member
                            // selection; 660 must match the case in onActivityResult.
                            if ("FixedDays".equalsIgnoreCase(dateTypeCode)) {
                                api.startActivityForResultSerializable(activity, MemberIndexActivity.class, 660, "派发优惠券");
                            } else {
                                //到期时间
                                String endDate = coupon.endDate;
                                // The end date must be non-empty and, parsed as "yyyy-MM-dd
                                // HH:mm:ss", not earlier than now; an end time exactly equal to
                                // now still counts as valid.
                                if (!TextUtils.isEmpty(endDate) && XDateUtils.getLongOfDate(endDate, "yyyy-MM-dd HH:mm:ss") >= new Date().getTime()) {
                                    api.startActivityForResultSerializable(activity, MemberIndexActivity.class, 660, "派发优惠券");
                                } else {
                                    toast("优惠券已失效");
                                }
                            }


                        }
                    }
                } else if (vaule.equals("派发记录")) {
                    // The record list receives orderId as its parameter.
                    startActivityWithAnim(YouhuiquanSendNoteListActivity.class, false, orderId);
                }
            }
        }));
        helper.setLinearToRecyclerView(1, 0, null);
    }

    /**
     * Shows the title-bar menu icon and rebuilds list_pop on each detail response; the coupon
     * parameter is not read.
     */
    private void handleMenuPop(Bean_Coupon coupon) {
        setXTitleBar_RightImage(R.mipmap.more);
        // Cleared first so repeated refreshes do not add the entries twice.
        list_pop.clear();
        // The distribute entry is added only when Utils.funs returns true for this key; the record
        // entry is always present, so the menu has one or two rows.
        if (Utils.funs("member:coupon:distribute")) {
            list_pop.add("派发优惠券");
        }
        list_pop.add("派发记录");
        // Uses helper, which exists only after initPop has run.
        helper.adapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including cancel, is ignored before data is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 660://选客户
                // Extra "0" carries the selected members as a JSON list.
                String json = data.getStringExtra("0");
                List<MemberItemBean> selectMembers = XJsonUtils.jsonToListX(json, MemberItemBean.class);
                List<Bean_MemberIdsMap_send_yhq> memberIdsMap = new ArrayList<>();
                // Each selected member becomes one id entry; an empty selection still sends the
                // request with an empty list.
                for (MemberItemBean m : selectMembers) {
                    Bean_MemberIdsMap_send_yhq iitem = new Bean_MemberIdsMap_send_yhq(m.memberId);
                    memberIdsMap.add(iitem);
                }
                showLoad();
                // Distributes the coupon identified by orderId to the collected member ids.
                apii.sendYouhuiquan(activity, orderId, memberIdsMap, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia response, Map<String, String> requestMap) {
                        hideLoad();
                        toast("派发成功!");
                        // Reloads the detail so the remaining count and the rest of the header
                        // show the effect of the distribution.
                        update();
                    }

                    @Override
                    public void failed(String errorCode, String errorMessage) {
                        hideLoad();
                        toast(errorMessage);
                    }
                });
                break;
        }
    }
}
