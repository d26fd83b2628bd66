/*
 * Shows one return application (退货申请单) by its id as a scrolling list: a header filled from the
 * detail response, a paged list of returned goods under it, a list of linked source orders inside
 * the header, and a title-bar menu whose actions depend on the status. initializeView reads
 * warehouse flags and the id, then builds the header, the close dialog, the menu popup and the
 * linked-order list. updateOfPage loads the detail and, only after that call succeeds, the
 * requested page of goods. The status name kept from the detail decides the menu items, extra
 * goods-row fields and the broadcast sent on leaving. Accept and reject go through
 * OrderOperateActivity and onActivityResult, close goes through a confirm dialog, and each
 * successful action reloads from the first page.
 */
package com.talvonia.tryshopping.x_ui.tuihuoshenqin;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.ui.exchange.ExchangeDetailVer2Activity;
import com.talvonia.tryshopping.ui.member.MemberDetailActivity;
import com.talvonia.tryshopping.ui.order.OrderOperateActivity;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBasePageListActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderDetailItemUUIDAttrActivity;
import com.talvonia.tryshopping.x_ui.tuikuan.ExchangeConfrimVer2Activity;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Bean_Content_tuihuoshenqin_detail_good;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Bean_Data_tuihuoshenqin_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Bean_Data_tuihuoshenqin_detail_good;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Bean_SourceOrders_tuihuoshenqin;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Response_tuihuoshenqin_detail;
import com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing.Response_tuihuoshenqin_detail_goods_list;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart.Bean_bmItems;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.subview.XTagsTextView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapterListener_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.XAdapter_RecyclerView;
import hyl.xsdk.sdk.framework.view.support.adapter.XViewHolder_RecyclerView_ListView;
import hyl.xsdk.sdk.framework.view.support.recyclerview.XRecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * All screen state lives in fields shared by the network callbacks, the adapters and the click
 * handlers; statueName, set from each detail response, is read by the menu builder, the goods rows
 * and the leave broadcast.
 */
public class TuihuoShenqinDetailActivity extends XBasePageListActivity {//退货申请单详情

    AlertDialog tuiKuanDialog;
    AlertDialog tuiKuanAcceptDialog;
    AlertDialog orderTuiHuoAcceptDialog;
    /**
     * Created in initAlertDialog and shown from the 关闭 (close) menu item; its positive button
     * sends the close request for this id.
     */
    AlertDialog closeOrderDialog;
    String whsId;
    /**
     * Read once in initializeView; a goods row treats its quantity as a link only when this is
     * true and the item's isUniqueCode is 1.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    /**
     * Passed as the first extra when a goods row opens OrderDetailItemUUIDAttrActivity.
     */
    String tag = "TAG_Detail_Order_tuihuoshenqing";
    /**
     * Comes from the "0" intent extra and is used by the detail, goods, accept and close requests
     * and by the leave broadcast.
     */
    String id;
    String keyword;
    /**
     * Backs the goods recycler adapter; a response for page 0 or 1 replaces it, and any later page
     * is appended.
     */
    List<Bean_Content_tuihuoshenqin_detail_good> list = new ArrayList<>();
    /**
     * Passed unchanged, together with keyword, to every goods-page request.
     */
    List<FilterBean> filterList = new ArrayList<>();
    /**
     * Backs adapter_guanlian; its contents are replaced only when a detail response carries source
     * orders.
     */
    List<Bean_SourceOrders_tuihuoshenqin> list_guanlian = new ArrayList<>();


    X1Adapter_ListView adapter_guanlian;
    /**
     * Expand state of the header's "more" section, toggled by layout_moreBar; starts collapsed.
     */
    boolean isShow = false;
    /*顶部view*/
    TextView tv_orderName;
    TextView tv_payStatus;
    TextView tv_orderStatus;
    TextView tv_creater;
    TextView tv_createTime;
    TextView tv_type;
    TextView tv_member;
    ImageView iv_member;
    TextView tv_remark;
    TextView tv_tuihuo_yuanyin;
    TextView tv_tuihuo_totalcount;
    TextView tv_tuihuo_jine;
    TextView tv_tuihuo_shuoming;
    TextView tv_no_payType;
    String statueName;
    /**
     * Three header thumbnails, so at most the first three certificate images are shown.
     */
    ImageView[] imageViews;
    TextView tv_rlRemark;
    View tv_nullfujian;
    /**
     * Kept from the last detail so showPop can open the image at the index of the tapped
     * thumbnail.
     */
    List<String> certificateImages;
    /**
     * When empty, tapping the member row opens nothing.
     */
    String memberId;
    TextView tv_identify;
    View ll_totalNum;
    TextView tv_number;
    View layout_paylist;
    XFixHeightListView listview_paytype;
    View layout_guanlian;
    XFixHeightListView listview_guanlian;
    View layout_moreBar;
    View layout_slRemark;
    /**
     * Replaced on every showPop call; the image's click listener dismisses whichever popup this
     * field holds at that moment.
     */
    PopupWindow pop_BigPhoto;


    @Override
    public void initializeView() {
        // Warehouse id and flags come from shared preferences, not from the intent.
        this.whsId = XSharePreferencesUtils.getString("SP_whsId");
        this.isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");  //仓库是否启用了唯一码
        this.isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici"); //仓库是否启用了批次

        setSwipeRefreshLayoutEnable(false);
        // The id must be read before the first updateOfPage, since every request sends it.
        id = getIntent().getStringExtra("0");
        setXTitleBar_CenterText("退货申请单详情");

        // initTopBar must run before initGuanlianList, which configures listview_guanlian found in
        // the header view.
        initTopBar();

        initAlertDialog();

        // initPop must run before a detail response reaches handlePop, which refreshes helper's
        // adapter.
        initPop();
        initGuanlianList();
    }

    private void showPop(int position) {

        // Builds a white full-screen image for certificateImages[position]; position comes from
        // iv_1 to iv_3, and each is visible only when that index exists in the list.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundColor(Color.parseColor("#ffffff"));
        XGlideUtils.loadImage_fitCenter(activity, certificateImages.get(position), imageView, R.mipmap.defualt_square, R.mipmap.defualt_square);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pop_BigPhoto != null) {
                    pop_BigPhoto.dismiss();
                }
            }
        });
        // A new full-screen popup is created on every tap; tapping the image dismisses it through
        // pop_BigPhoto.
        pop_BigPhoto = api.createPopupWindowFullScreen(imageView, true, true);
        api.showAtLocationPopWindow(activity, pop_BigPhoto);
    }

    private void initGuanlianList() {
        listview_guanlian.setDividerHeight(0);
        // Each row maps orderType case-insensitively to a label; an unrecognized type gets an
        // empty label, so the row shows only "(orderNo)".
        adapter_guanlian = new X1Adapter_ListView(R.layout.d_listview_item_guanlian, list_guanlian, null, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_SourceOrders_tuihuoshenqin bean = list_guanlian.get(position);
                String orderType = bean.orderType;
                String name = "";
                if ("Dorder".equalsIgnoreCase(orderType)) {
                    name = "零售订单";
                } else if ("DrefundApply".equalsIgnoreCase(orderType)) {
                    name = "退货申请单";
                } else if ("Drefund".equalsIgnoreCase(orderType)) {
                    name = "退货订单";
                } else if ("WhsIn".equalsIgnoreCase(orderType)) {
                    name = "入库单";
                } else if ("WhsOut".equalsIgnoreCase(orderType)) {
                    name = "出库单";
                }

                // A null createDate is left out; a longer value keeps only its first 10
                // characters, so a 19-character timestamp shows its first 10, and a value of 10 or
                // fewer characters is shown whole.
                if (bean.createDate == null) {
                    viewHolder.setTextView(R.id.tv_item, name + "(" + bean.orderNo + ")");
                } else {
                    viewHolder.setTextView(R.id.tv_item, name + "(" + bean.orderNo + ")   " + (bean.createDate.length() > 10 ? bean.createDate.substring(0, 10) : bean.createDate));
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                Bean_SourceOrders_tuihuoshenqin bean = list_guanlian.get(position);
                String orderType = bean.orderType;

                // Only Dorder and Drefund rows open a screen, each with the source orderId and the
                // same tag; taps on other types do nothing.
                if ("Dorder".equalsIgnoreCase(orderType)) {
                    startActivityWithAnim(OrderDetailActivity.class, false, bean.orderId, "TAG_Detail_Order_tuihuoshenqing");
                } else if ("Drefund".equalsIgnoreCase(orderType)) {
                    startActivityWithAnim(ExchangeDetailVer2Activity.class, false, bean.orderId, "TAG_Detail_Order_tuihuoshenqing");
                }

            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }

        });
        listview_guanlian.setAdapter(adapter_guanlian);
    }

    /*顶部view*/
    private void initTopBar() {
        // Inflated once and added as the recycler adapter's header, so it scrolls with the goods
        // list.
        View view_top = api.getView(activity, R.layout.a_activity_common_detail_tuihuoshenqin);

        view_top.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        tv_orderName = view_top.findViewById(R.id.tv_orderName);
        tv_payStatus = view_top.findViewById(R.id.tv_payStatus);
        tv_orderStatus = view_top.findViewById(R.id.tv_orderStatus);
        tv_creater = view_top.findViewById(R.id.tv_creater);
        tv_createTime = view_top.findViewById(R.id.tv_createTime);
        tv_type = view_top.findViewById(R.id.tv_type);

        tv_member = view_top.findViewById(R.id.tv_member);
        tv_remark = view_top.findViewById(R.id.tv_remark);

        tv_tuihuo_yuanyin = view_top.findViewById(R.id.tv_tuihuo_yuanyin);
        tv_tuihuo_totalcount = view_top.findViewById(R.id.tv_tuihuo_totalcount);
        tv_tuihuo_jine = view_top.findViewById(R.id.tv_tuihuo_jine);
        tv_tuihuo_shuoming = view_top.findViewById(R.id.tv_tuihuo_shuoming);
        tv_no_payType = view_top.findViewById(R.id.tv_no_payType);
        layout_guanlian = view_top.findViewById(R.id.layout_guanlian);
        layout_slRemark = view_top.findViewById(R.id.layout_slRemark);
        tv_identify = view_top.findViewById(R.id.tv_identify);
        tv_number = view_top.findViewById(R.id.tv_number);
        ll_totalNum = view_top.findViewById(R.id.ll_totalNum);
        layout_paylist = view_top.findViewById(R.id.layout_paylist);
        listview_paytype = view_top.findViewById(R.id.listview_paytype);
        listview_guanlian = view_top.findViewById(R.id.listview_guanlian);
        tv_rlRemark = view_top.findViewById(R.id.tv_rlRemark);
        tv_nullfujian = view_top.findViewById(R.id.tv_nullfujian);

        iv_member = view_top.findViewById(R.id.iv_member);
        // The member row, the three thumbnails and the more bar all route to this activity's
        // onClick.
        view_top.findViewById(R.id.layout_member).setOnClickListener(this);
        imageViews = new ImageView[]{view_top.findViewById(R.id.iv_1), view_top.findViewById(R.id.iv_2), view_top.findViewById(R.id.iv_3)};
        view_top.findViewById(R.id.iv_1).setOnClickListener(this);
        view_top.findViewById(R.id.iv_2).setOnClickListener(this);
        view_top.findViewById(R.id.iv_3).setOnClickListener(this);

        layout_moreBar = view_top.findViewById(R.id.layout_moreBar);
        layout_moreBar.setOnClickListener(this);

        ((X1Adapter_RecyclerView_addHeaderFooter) adapter).addHeaderView(view_top);
    }

    /**
     * Runs on every successful detail load, so each visibility and text is set again rather than
     * assumed from the previous load.
     */
    private void handleDetailResponse(Bean_Data_tuihuoshenqin_detail data) {
        statueName = data.statusName;
        tv_orderName.setText(data.applyNo);
        tv_orderStatus.setText(statueName);
        tv_orderStatus.setVisibility(View.VISIBLE);
        tv_orderStatus.setTextColor(Color.parseColor(apii.getStatusColor(statueName)));
        tv_creater.setText(data.createName); //制单人姓名

        tv_createTime.setText(data.createDate);
        tv_type.setText(data.docTypeName); //单据类型

        memberId = data.memberId;
        // With a member name the row shows "name(phone)" and the member arrow; otherwise it shows
        // the fixed retail-member label and hides the arrow.
        if (StringUtil.isNotEmpty(data.memberName)) {
            tv_member.setText(data.memberName + "(" + data.memberPhone + ")");
            iv_member.setVisibility(View.VISIBLE);
        } else {
            tv_member.setText("零售会员");
            iv_member.setVisibility(View.GONE);
        }

        tv_remark.setText(TextUtils.isEmpty(data.remark) ? "无" : data.remark);

        ll_totalNum.setVisibility(View.VISIBLE);
        tv_number.setText(XNumberUtils.formatDoubleX(data.totalRefundQty));  //总退货数量
        tv_identify.setVisibility(View.VISIBLE);
        // Quantity is formatted with formatDoubleX, and the amount with two decimals after ",¥",
        // appended after the quantity in the summary.
        tv_identify.setText(",¥" + XNumberUtils.formatDouble(2, data.totalRefundAmount));  //总退货金额

        // All three thumbnails are hidden first, so a reload with fewer images leaves no stale
        // one; five images show iv_1 to iv_3, and two images show iv_1 and iv_2 with iv_3 hidden.
        for (int i = 0; i < 3; i++) {
            imageViews[i].setVisibility(View.GONE);
        }
        certificateImages = data.certificateImages;
        if (null == certificateImages || certificateImages.size() == 0) {
            tv_nullfujian.setVisibility(View.VISIBLE);
        } else {
            tv_nullfujian.setVisibility(View.GONE);
            for (int i = 0; i < certificateImages.size() && i < imageViews.length; i++) {
                imageViews[i].setVisibility(View.VISIBLE);
                XGlideUtils.loadImage(activity, certificateImages.get(i), imageViews[i], R.mipmap.defualt_square, R.mipmap.defualt_square);
            }
        }

        tv_tuihuo_yuanyin.setText(data.refundReason); //退货原因
        tv_tuihuo_totalcount.setText(XNumberUtils.formatDoubleX(data.totalRefundQty) + "件"); //退货数量
        // Shows totalArAmount unformatted after "¥", unlike the two-decimal totalRefundAmount in
        // the summary above.
        tv_tuihuo_jine.setText("¥" + data.totalArAmount); //退货应退金额
        tv_tuihuo_shuoming.setText(data.refundRemark); //退货说明
        // The acceptance-remark section is hidden only while the status is 待受理 (pending
        // acceptance).
        if ("待受理".equals(statueName)) {
            layout_slRemark.setVisibility(View.GONE);
        } else {
            layout_slRemark.setVisibility(View.VISIBLE);
        }

        List<Bean_SourceOrders_tuihuoshenqin> sourceOrders = data.sourceOrders;
        // When there are no source orders the section is hidden, and list_guanlian keeps whatever
        // it held before.
        if (sourceOrders == null || sourceOrders.size() == 0) {
            layout_guanlian.setVisibility(View.GONE);
        } else {
            layout_guanlian.setVisibility(View.VISIBLE);

            list_guanlian.clear();
            list_guanlian.addAll(sourceOrders);
            adapter_guanlian.notifyDataSetChanged();
        }

        tv_rlRemark.setText(data.acceptRemark);
    }

    /**
     * Labels of the title-bar menu, rebuilt by handlePop after each detail load.
     */
    List<String> list_pop = new ArrayList<>();

    PopupWindow topPopWindow;
    RecyclerView listview_pop;
    XRecyclerViewHelper helper;

    /**
     * Saved from the detail and passed to the return-confirm screen when 退货 is chosen.
     */
    String orderId;
    String refundApplyId;

    /**
     * Rebuilds the menu from the status: pending with the "retail:apply:return:approve" permission
     * gives confirm and reject, pending without it gives nothing, 已受理 (accepted) gives return and
     * close, and any other status gives nothing. An empty menu hides the right title-bar icon, so
     * the popup can only be opened when it has items.
     */
    private void handlePop() {
        list_pop.clear();
        if (("待受理".equals(statueName)) || "已受理".equals(statueName)) {
            if ("待受理".equals(statueName)) {
                if (Utils.funs("retail:apply:return:approve")) {
                    list_pop.add("确认受理");
                    list_pop.add("拒绝受理");
                }
            } else if ("已受理".equals(statueName)) {
                list_pop.add("退货");
                list_pop.add("关闭");
            }
        }
        if (list_pop.size() == 0) {
            setXTitleBar_HideRight();
        } else {
            setXTitleBar_RightImage(R.mipmap.more);
        }
        helper.adapter.notifyDataSetChanged();
    }

    @Override
    public void updateOfPage(int pageIndex) {
        // The goods request is sent from inside the detail success callback, so a failed detail
        // call loads no goods and only shows its message.
        apii.tuihuoshenqinDetail(activity, id, new XResponseListener2<Response_tuihuoshenqin_detail>() {
            @Override
            public void succeed(Response_tuihuoshenqin_detail bean, Map<String, String> map) {
                Bean_Data_tuihuoshenqin_detail data = bean.data;
                if (null != data) {
                    // Ids are stored before the header and menu are rebuilt, so menu actions
                    // always use the latest detail.
                    orderId = data.orderId;
                    refundApplyId = data.id;
                    handleDetailResponse(data);
                    handlePop();
                }

                // Sent whenever the detail call succeeded, even if its data was null, with the
                // page index the base class asked for.
                apii.tuihuoshenqingDetailGoodsList(activity, pageIndex, id, keyword, filterList, new XResponseListener2<Response_tuihuoshenqin_detail_goods_list>() {
                    @Override
                    public void succeed(Response_tuihuoshenqin_detail_goods_list bean, Map<String, String> map) {
                        setSwipeRefreshLayoutIsRefreshing(false);
                        Bean_Data_tuihuoshenqin_detail_good data = bean.data;
                        if (null != data) {
                            // The server's page index and page count replace the base class paging
                            // fields.
                            PageIndex = data.pageIndex;
                            PageCount = data.pageCount;
                            // Page 0 or 1 means a fresh load and replaces the list; a response for
                            // page 2 is appended to page 1's rows.
                            if (PageIndex == 0 || PageIndex == 1) {
                                list.clear();
                            }
                            List<Bean_Content_tuihuoshenqin_detail_good> content = data.content;
                            if (null != content) {
                                list.addAll(content);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failed(String code, String msg) {
                        setSwipeRefreshLayoutIsRefreshing(false);
                        toast(msg);
                    }
                });
            }

            @Override
            public void failed(String code, String msg) {
                setSwipeRefreshLayoutIsRefreshing(false);
                toast(msg);
            }
        });

    }


    /**
     * RecyclerView
     */
    @Override
    public int getRecyclerViewDividerHeight() {
        // Zero height and a null color ask for no divider between goods rows.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }


    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Binds one returned-goods row; tv_number and ll_bmItems_show are the views whose clicks
        // reach onItemClick below.
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_order_detail_goods_item, new int[]{R.id.ll_bmItems_show, R.id.tv_number}, new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                Bean_Content_tuihuoshenqin_detail_good bean = list.get(position);
                XTagsTextView tv_name = (XTagsTextView) viewHolder.getItemView(R.id.tv_name);
                // A barcode, when present, is appended as " [barcode]" to the item name.
                String skuBarcodeX = TextUtils.isEmpty(bean.skuBarcode) ? "" : String.format(" [%s]", bean.skuBarcode);
                tv_name.setText(bean.itemName + skuBarcodeX);
                XGlideUtils.loadImage(activity, bean.imageUrlFull, viewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                viewHolder.setTextView(R.id.tv_spec, bean.specName);
                // Price shows refundAmount and unit; quantity shows the formatted quantity
                // followed by the unit.
                viewHolder.setTextView(R.id.tv_price, bean.refundAmount + "/" + bean.unit);
                viewHolder.setTextView(R.id.tv_number, "数量 " + XNumberUtils.formatDoubleX(bean.quantity) + bean.unit);

                // Every bind sets these visibilities again because rows are recycled;
                // layout_moreInfo1 starts hidden and is shown below only for the 已完成 (completed)
                // status.
                viewHolder.setVisibility(R.id.layout_moreInfo, View.VISIBLE);
                viewHolder.setVisibility(R.id.layout_moreInfo1, View.GONE);
                viewHolder.setVisibility(R.id.layout_moreInfo2, View.VISIBLE);
                viewHolder.setTextView(R.id.tv_moreInfo_key1, "实退单价");
                viewHolder.setTextView(R.id.tv_moreInfo_value1, "￥" + bean.arAmount);
                viewHolder.setTextView(R.id.tv_moreInfo_key2, "服务导购");
                viewHolder.setTextView(R.id.tv_moreInfo_value2, bean.staffName);


                if ("已完成".equals(statueName)) {
                    viewHolder.setVisibility(R.id.layout_moreInfo1, View.VISIBLE);
                }


                // Styling is reset in both branches, so a recycled row never keeps the underline
                // or link color of a previous item.
                if (bean.isUniqueCode == 1 && isCangkuEnableUniqueCode) {
                    api.setTextUnderLine(viewHolder.getTextView(R.id.tv_number), true);
                    viewHolder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                } else {
                    api.setTextUnderLine(viewHolder.getTextView(R.id.tv_number), false);
                    viewHolder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                }

                List<Bean_bmItems> bmItems = bean.bmItems;
                // Without bundle items the whole bundle section is hidden, along with its expand
                // toggle.
                if (null == bmItems || bmItems.size() == 0) {
                    viewHolder.setVisibility(R.id.ll_bmItems, View.GONE);

                } else {
                    viewHolder.setVisibility(R.id.ll_bmItems, View.VISIBLE);

                    // userIsShowBom is a per-item flag flipped by the toggle; while it is true, a
                    // new list adapter is built for the bundle items on every bind.
                    if (bean.userIsShowBom) {
                        viewHolder.setVisibility(R.id.list_bmItems, View.VISIBLE);
                        viewHolder.setTextView(R.id.tv_bmItems_show, "收起");
                        viewHolder.setImageView(R.id.iv_bmItems_show, R.mipmap.shouqi);
                        final XFixHeightListView list_bmItems = (XFixHeightListView) viewHolder.getItemView(R.id.list_bmItems);
                        list_bmItems.setDividerHeight(0);
                        X1Adapter_ListView adapter_bmItems = new X1Adapter_ListView(R.layout.d_listview_userselect_record_item_ghgl_bomitem, bmItems, null, new X1BaseListener() {
                            @Override
                            public void viewHolder(X1BaseViewHolder viewHolder, int position) {
                                Bean_bmItems bmItems1 = bmItems.get(position);
                                viewHolder.setTextView(R.id.tv_name, bmItems1.itemName);
                                viewHolder.setTextView(R.id.tv_spec, bmItems1.specName);
                                // Each bundle line shows real quantity with unit, and sale price
                                // with "/unit" in a separate view.
                                viewHolder.setTextView(R.id.tv_selectCount, XNumberUtils.formatDoubleX(bmItems1.realQuantity) + bmItems1.unit);
                                viewHolder.setTextView(R.id.tv_price, bmItems1.salePrice + "");
                                viewHolder.setTextView(R.id.tv_unit, "/" + bmItems1.unit);
                                XGlideUtils.loadImage(activity, bmItems1.headImageFull, viewHolder.getImageView(R.id.iv_headImg), R.mipmap.defualt_square, R.mipmap.defualt_square);

                            }

                            @Override
                            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {

                            }

                            @Override
                            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

                            }
                        });
                        list_bmItems.setAdapter(adapter_bmItems);
                    } else {
                        viewHolder.setVisibility(R.id.list_bmItems, View.GONE);
                        viewHolder.setTextView(R.id.tv_bmItems_show, "展开");
                        viewHolder.setImageView(R.id.iv_bmItems_show, R.mipmap.gengduo);
                    }

                }


            }

            @Override
            public void onItemClick(X1BaseViewHolder viewHolder, View view, int position) {
                Bean_Content_tuihuoshenqin_detail_good bean = list.get(position);
                switch (view.getId()) {
                    case R.id.tv_number:
                        // Uses the same condition as the link styling, so only underlined
                        // quantities open the unique-code screen, passing tag, the application id
                        // and the item's orderItemId.
                        if (bean.isUniqueCode == 1 && isCangkuEnableUniqueCode) {
                            api.startActivitySerializable(activity, OrderDetailItemUUIDAttrActivity.class, false, tag, id, bean.orderItemId);
                        }
                        break;
                    case R.id.ll_bmItems_show:
                        // Flips the item's flag and refreshes the whole adapter, which rebinds
                        // this row with its bundle list expanded or collapsed.
                        bean.userIsShowBom = !bean.userIsShowBom;
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder viewHolder, View view, int position) {

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        // No ids are returned here; the header's clickable views get this activity as listener
        // directly in initTopBar.
        return new int[0];
    }

    @Override
    public void onBackPressed() {
        // The action name joins app name, version code and the list-update constant, and carries
        // the id and current status; the title-bar back button sends the same broadcast.
        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_tuihuoshenqinList, id, statueName);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_tuihuoshenqinList, id, statueName);
                finish();
                break;
            case R.id.x_titlebar_right_iv:
                // The icon is shown only when handlePop put items in list_pop.
                topPopWindow.showAsDropDown(v);
                break;
            case R.id.layout_moreBar:
                // Toggles the header's extra section and swaps the arrow image and label to match.
                if (isShow) {
                    isShow = false;
                    setImageView(R.id.iv_moreBar, R.mipmap.shouqihui_);
                    setTextView(R.id.tv_moreBar, "展开更多");
                    setVisibility(R.id.layout_more, View.GONE);
                } else {
                    isShow = true;
                    setImageView(R.id.iv_moreBar, R.mipmap.zhankaihui_);
                    setTextView(R.id.tv_moreBar, "收起更多");
                    setVisibility(R.id.layout_more, View.VISIBLE);
                }
                break;
            case R.id.iv_1:
                // Each thumbnail passes its own index, matching the order in which
                // handleDetailResponse filled them.
                showPop(0);
                break;
            case R.id.iv_2:
                showPop(1);
                break;
            case R.id.iv_3:
                showPop(2);
                break;
            case R.id.layout_member:
                // Opens the member page only when the detail had a member id.
                if (!TextUtils.isEmpty(memberId)) {
                    startActivity(MemberDetailActivity.createIntent(activity, memberId));
                }
                break;
            default:
                break;
        }
    }

    private void initAlertDialog() {
        // Positive button closes the application on the server; negative only dismisses.
        closeOrderDialog = api.createAlertDialog(activity, "是否关闭单据?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE: // Yes button clicked
                        // The dialog is dismissed and the loading view shown before the request,
                        // and hidden again on either outcome.
                        TuihuoShenqinDetailActivity.this.closeOrderDialog.dismiss();

                        showLoad();
                        apii.closeTuihuoShenqin(activity, id, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia bean, Map<String, String> map) {
                                hideLoad();
                                // A reload from the first page fetches the new status, so header,
                                // menu and goods rows update.
                                restartToGetFristPage();
                            }

                            @Override
                            public void failed(String code, String msg) {
                                hideLoad();
                                toast(msg);
                            }
                        });
                        break;
                    case DialogInterface.BUTTON_NEGATIVE: // No button clicked
                        closeOrderDialog.dismiss();
                        break;
                }
            }
        });
    }

    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = view_menu_list.findViewById(R.id.listView_menu_pop);
        // The menu popup has a transparent background and a width from App.menu_pop_listview_width
        // converted from dp.
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), false, true);
        helper = new XRecyclerViewHelper(activity, listview_pop, new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop, null, new XAdapterListener_RecyclerView_ListView() {
            @Override
            public void viewHolder(XViewHolder_RecyclerView_ListView viewHolder, int position) {
                viewHolder.setTextView(R.id.tv_name, list_pop.get(position));
                // The separator line is hidden under the last menu item only.
                if (position == list_pop.size() - 1) {
                    viewHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                } else {
                    viewHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(XViewHolder_RecyclerView_ListView viewHolder, View view, int position) {
                // Actions are chosen by label text, so these strings must match the ones added in
                // handlePop.
                String vaule = list_pop.get(position);
                topPopWindow.dismiss();
                if (vaule.equals("拒绝受理")) {
                    // Request code 100 marks reject and 200 marks confirm; onActivityResult maps
                    // them to status codes.
                    startActivityForResult(OrderOperateActivity.createIntent(activity, "拒绝受理", null), 100);
                } else if (vaule.equals("确认受理")) {
                    startActivityForResult(OrderOperateActivity.createIntent(activity, "确认受理", null), 200);
                } else if (vaule.equals("退货")) {
                    // Opens the return-confirm screen with the orderId and refundApplyId from the
                    // latest detail.
                    startActivity(ExchangeConfrimVer2Activity.createIntent_tuihuoshenqin(activity, "TAG_TuihuoShenqin_Detail_tihuo", orderId, refundApplyId));
                } else if (vaule.equals("关闭")) {
                    closeOrderDialog.show();
                }
            }
        }));
        helper.setLinearToRecyclerView(1, 0, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK continues; the remark comes from the "0" extra, request 100 sends "YR"
        // and request 200 sends "YA".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                String remark = data.getStringExtra("0");
                acceptTuihuoShenqin("YR", remark);
            } else if (requestCode == 200) {
                String remark = data.getStringExtra("0");
                acceptTuihuoShenqin("YA", remark);
            }
        }
    }

    /**
     * Sends the status code and remark for this id; success hides the loader and reloads from the
     * first page, failure shows the server message.
     */
    private void acceptTuihuoShenqin(String statusCode, String remark) {
        showLoad();
        apii.acceptTuihuoShenqin(activity, id, statusCode, remark, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia bean, Map<String, String> map) {
                hideLoad();
                restartToGetFristPage();
            }

            @Override
            public void failed(String code, String msg) {
                hideLoad();
                toast(msg);
            }
        });
    }

}
