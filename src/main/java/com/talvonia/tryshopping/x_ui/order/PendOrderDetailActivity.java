/*
 * Shows the details of one held order: a header view with order, member, delivery and amount
 * fields, a list of goods rows, and a top-right popup menu for checking out or cancelling the
 * order. setView builds the header and the popup once, and onResume clears two stored preferences
 * and then checks the check-code setting. When that check succeeds it sends PendOrderDetailTask,
 * whose response fills the goods list, the header fields, orderBean, the two doc-type fields and
 * the popup items. The popup actions use orderBean, so they depend on a detail response having
 * arrived. A cancel done in OrderOperateActivity comes back through onActivityResult and loads the
 * details again.
 */
package com.talvonia.tryshopping.x_ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.DeliveryBean;
import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.OrderDetailBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.order.PendOrderDetailRequest;
import com.talvonia.tryshopping.entity.response.order.PendOrderDetailResponse;
import com.talvonia.tryshopping.ui.order.OrderOperateActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.goods_note.GoodsNoteDetailActivity;
import com.talvonia.tryshopping.x_ui.shopcart.SubmitXDSYOrderActivity;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;
import com.talvonia.tryshopping.xsdkoperation.entity.common.Response_isUseCheckCode;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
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
import java.util.List;
import java.util.Map;

/**
 * 挂单详情
 */

public class PendOrderDetailActivity extends XBaseRecyclerViewActivity {

    /**
     * Set from response.isOpen in isUseCheck just before each detail load starts.
     */
    int isUseCheckCode;
    /**
     * Read from the intent extra keyed "0". It is used for the detail request, for the stored
     * PENDID value and for the unique-code screen.
     */
    String orderId;
    TextView tv_orderName;
    TextView tv_payStatus,tv_orderStatus;
    View ll_shezhang;
    TextView tv_sheqi;
    TextView tv_creater;
    TextView tv_createTime;
    TextView tv_orderType;
    TextView tv_member;
    TextView tv_remark;
    TextView tv_identify;//唯一码
    View layout_xcth;
    View layout_shsm;//商户送货地址View
    View ll_takeExpiryDate;//提货有效期
    TextView tv_takeExpiryDate;//提货有效期
    TextView tv_psType;//配送方式
    View layout_takeDate;
    TextView tv_thTime;
    TextView tv_thStore;
    TextView tv_storeaddress;
    TextView tv_psyunfei;
    TextView tv_yuPeiSongTime;
    TextView tv_shPerson;
    TextView tv_shAddress;
    TextView tv_number;
    View ll_totalNum;
    View ll_deduct;
    TextView tv_deductMoney;//抵扣金额
    TextView tv_totalMoney;//订单总额
    TextView tv_preferentialMoney;//优惠金额
    View ll_preferentialMoney;
    TextView tv_tickmoney;//满减金额
    View ll_tickmoney;
    TextView tv_yunfei_2;//运费2
    View ll_expressFee;
    TextView tv_couponMoney;//优惠券
    View ll_couponMoney;
    TextView tv_realMoney;//实收金额
    /**
     * Stays null until the first detail response. The popup click handlers call
     * orderBean.getOrderId(), and the popup only gets items after a response has arrived.
     */
    OrderDetailBean orderBean;

    /**
     * Backs the header/footer adapter from getRecyclerViewAdapter. onNormal clears and refills it
     * on every response, so rows always match the latest order.
     */
    List<Bean_DataLine_SearchGood2> list = new ArrayList<Bean_DataLine_SearchGood2>();//商品列表

    PopupWindow topPopWindow;//右上角弹出框

    /**
     * Request code for the cancel screen. Only a RESULT_OK reply with this code triggers a reload.
     */
    private final int ORDEROPERATE=1003;
    /**
     * Both this and docType come from the order's doc type. orderDocType picks which price a row
     * shows, and docType decides whether the quantity text links to the unique-code screen.
     */
    String orderDocType;

    @Override
    public void setView() {
        // Pull-to-refresh is off. Details reload only from onResume and from a successful cancel
        // result.
        setSwipeRefreshLayoutEnable(false);
        orderId=getIntent().getStringExtra("0");

        setXTitleBar_CenterText("挂单详情");

        // initTopBar casts adapter to the header/footer adapter type that getRecyclerViewAdapter
        // returns and adds the order header to it. It must run before initPop only because setView
        // calls them in this order; initPop must run before any response so that handlePop finds
        // helper set.
        initTopBar();

        initPop();
    }

    String docType;

    private void initTopBar(){
        //======订单信息区域
        View orderInfoView= api.getView(activity, R.layout.a_activity_common_detail_xiaoshou_guadan);
        orderInfoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));//warn: 必须先这样设置layoutparmas
        tv_orderName = (TextView) orderInfoView.findViewById(R.id.tv_orderName);
        tv_orderStatus = (TextView) orderInfoView.findViewById(R.id.tv_orderStatus);
        tv_payStatus = (TextView) orderInfoView.findViewById(R.id.tv_payStatus);
        tv_creater = (TextView) orderInfoView.findViewById(R.id.tv_creater);
        tv_createTime = (TextView) orderInfoView.findViewById(R.id.tv_createTime);
        tv_orderType = (TextView) orderInfoView.findViewById(R.id.tv_orderType);
        tv_number = (TextView) orderInfoView.findViewById(R.id.tv_number);
        tv_storeaddress= (TextView) orderInfoView.findViewById(R.id.tv_storeaddress);
        ll_shezhang = orderInfoView.findViewById(R.id.ll_shezhang);
        tv_sheqi= (TextView) orderInfoView.findViewById(R.id.tv_sheqi);
        ll_takeExpiryDate = orderInfoView.findViewById(R.id.ll_takeExpiryDate);

        tv_member = (TextView) orderInfoView.findViewById(R.id.tv_member);
        tv_remark = (TextView) orderInfoView.findViewById(R.id.tv_remark);

        tv_takeExpiryDate = (TextView) orderInfoView.findViewById(R.id.tv_takeExpiryDate);

        tv_thTime = (TextView) orderInfoView.findViewById(R.id.tv_thTime);

        tv_psType= (TextView) orderInfoView.findViewById(R.id.tv_psType);
        layout_xcth= orderInfoView.findViewById(R.id.layout_xcth);
        layout_shsm= orderInfoView.findViewById(R.id.layout_shsm);
        layout_takeDate= orderInfoView.findViewById(R.id.layout_takeDate);
        // Hidden here once. The detail response never changes it, so the take-date row does not
        // appear on this screen.
        layout_takeDate.setVisibility(View.GONE);

        ll_totalNum= orderInfoView.findViewById(R.id.ll_totalNum);
        tv_identify = (TextView) orderInfoView.findViewById(R.id.tv_identify);
        tv_thStore = (TextView) orderInfoView.findViewById(R.id.tv_thStore);
        tv_psyunfei = (TextView) orderInfoView.findViewById(R.id.tv_psyunfei);
        tv_yuPeiSongTime = (TextView) orderInfoView.findViewById(R.id.tv_yuPeiSongTime);
        tv_shPerson = (TextView) orderInfoView.findViewById(R.id.tv_shPerson);
        tv_shAddress = (TextView) orderInfoView.findViewById(R.id.tv_shAddress);
        tv_deductMoney=(TextView)orderInfoView.findViewById(R.id.tv_deductMoney);
        ll_deduct= orderInfoView.findViewById(R.id.ll_deduct);
        tv_totalMoney = (TextView) orderInfoView.findViewById(R.id.tv_totalMoney);
        tv_preferentialMoney = (TextView) orderInfoView.findViewById(R.id.tv_preferentialMoney);
        ll_preferentialMoney= orderInfoView.findViewById(R.id.ll_preferentialMoney);
        tv_tickmoney = (TextView) orderInfoView.findViewById(R.id.tv_tickmoney);
        ll_tickmoney = orderInfoView.findViewById(R.id.ll_tickmoney);
        tv_yunfei_2 = (TextView) orderInfoView.findViewById(R.id.tv_yunfei_2);
        ll_expressFee = orderInfoView.findViewById(R.id.ll_expressFee);
        tv_couponMoney = (TextView) orderInfoView.findViewById(R.id.tv_couponMoney);
        ll_couponMoney = orderInfoView.findViewById(R.id.ll_couponMoney);
        tv_realMoney = (TextView) orderInfoView.findViewById(R.id.tv_realMoney);

        ((X1Adapter_RecyclerView_addHeaderFooter)adapter).addHeaderView(orderInfoView);
    }
    @Override
    public void onResume() {
        super.onResume();
        // PENDID is written just before checkout opens, so this value and the stored member are
        // cleared each time the screen comes back to the front.
        PreferenceUtil.setObject("member",null);
        PreferenceUtil.setString("PENDID",null);
        // Every resume reloads the details through the check-code request, so the status and menu
        // reflect changes made on other screens.
        isUseCheck();
    }
    private void initPop() {
        //====右上角按钮的弹出框
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list.findViewById(R.id.listView_menu_pop);
        // The popup has a transparent background, a fixed width from App in dp, and a height
        // that wraps its content.
        topPopWindow = api.createPopupWindow(view_menu_list, api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), false, true);
        // Binds list_pop to the popup's list. The list starts empty and only handlePop fills it,
        // so the popup has no rows before a detail response arrives.
        helper = new XRecyclerViewHelper(activity, listview_pop,
                new XAdapter_RecyclerView(list_pop, R.layout.d_listview_orderdetail_menu_pop,
                        null,
                        new XAdapterListener_RecyclerView_ListView() {
                            public void viewHolder(XViewHolder_RecyclerView_ListView xViewHolder, int position) {
                                xViewHolder.setTextView(R.id.tv_name, list_pop.get(position));
                                //处理分割线
                                if(position == list_pop.size()-1){
                                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                                }else{
                                    xViewHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                                }
                            }

                            public void onItemClick(XViewHolder_RecyclerView_ListView viewHolder, View itemView, int position) {
                                // The popup is dismissed before acting, so the dialog or the
                                // loader is not drawn under it.
                                String vaule = list_pop.get(position);
                                topPopWindow.dismiss();
                                if(vaule.equals("挂单收银")){
                                    showLoad();
                                    // Takes over the held order on the server. On success it
                                    // switches the current checkout mode to GD_shouyin, stores
                                    // this order's id as PENDID and opens the checkout screen. On
                                    // failure it hides the loader and toasts the message, and
                                    // nothing is stored.
                                    apii.takeOrder_guadan(activity, orderBean.getOrderId(),
                                            new XResponseListener2<BaseResponse_Talvonia>() {

                                        @Override
                                                public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> header) {
                                                    hideLoad();
                                                    apii.setCurrentShouYin(TryShopping_API.GD_shouyin);
                                                    PreferenceUtil.setString("PENDID",orderId);//记录下挂单id
                                                    api.startActivitySerializable(activity, SubmitXDSYOrderActivity.class, false);
                                                }

                                                public void failed(String code, String message) {
                                                    hideLoad();
                                                    toast(message);
                                                }
                                            });
                                }else if(vaule.equals("取消订单")){
                                    // Asks for confirmation first. Only the dialog's submit view
                                    // starts the cancel screen, and its result comes back as
                                    // ORDEROPERATE.
                                    Dialog dialog = AlertDialogUtil.showWithText(activity, "温馨提醒", "确认取消挂单订单？");
                                    dialog.findViewById(R.id.ll_submit).setOnClickListener(v -> {
                                        dialog.dismiss();
                                        startActivityForResult(OrderOperateActivity.createCancalIntent(activity,"3",orderBean.getOrderId(),"pend"),ORDEROPERATE);
                                    });
                                }
                            }
                        }));
        // Vertical list with no divider height for the popup rows.
        helper.setLinearToRecyclerView(LinearLayoutManager.VERTICAL, 0,null);
    }
    /**
     * Shows the loader and fetches the check-code setting. On success the flag is stored and the
     * detail task starts, which shows and hides its own loader. On failure the loader is hidden,
     * the message is toasted and the details are not loaded.
     */
    private void isUseCheck() {
        showLoad();
        apii.isUseCheckCode(this, new XResponseListener<Response_isUseCheckCode>() {
            @Override
            public void succeed(Response_isUseCheckCode response) {
                isUseCheckCode = response.isOpen;
                new PendOrderDetailTask().send();
            }

            @Override
            public void failed(int code, String message) {
                hideLoad();
                toast(message);
            }
        });
    }
    @Override
    public void update() {
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        // No divider between goods rows; the layouts draw their own separation.
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // Clicks on tv_number and iv_img inside each row are routed to onItemClick below. Other
        // child views get no click handling.
        return new X1Adapter_RecyclerView_addHeaderFooter(list,
                R.layout.d_listview_order_detail_goods_item,
                new int[]{R.id.tv_number,R.id.iv_img},new X1BaseListener() {
            @Override
            public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int i) {
                Bean_DataLine_SearchGood2 bean = list.get(i);
                XTagsTextView tv_name = (XTagsTextView) x1BaseViewHolder.getItemView(R.id.tv_name);
                // These four extra-info blocks are hidden for every row on this screen.
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo1, View.GONE);
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo2, View.GONE);
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo4, View.GONE);
                x1BaseViewHolder.setVisibility(R.id.layout_moreInfo5, View.GONE);
                //商品名称
                if(StringUtil.isNotEmpty(bean.productType) && (bean.productType.equals("Exchange") || bean.productType.equals("Gift"))){
                    List<String> tags = new ArrayList<>();
                    tags.add(TextUtils.isEmpty(bean.productTypeName) ? "赠品" : bean.productTypeName);
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_type,
                            bean.itemName+ (!TextUtils.isEmpty(bean.skuBarcode)?String.format(" [%s]", bean.skuBarcode) :""));
                }else if(StringUtil.isNotEmpty(bean.productType) && (bean.productType.equals("ReserveItem") || bean.productType.equals("Deposit"))){
                    List<String> tags = new ArrayList<>();
                    tags.add(("预定"));
                    tv_name.setTextAndTags(tags, R.layout.c_layout_tags_text_blue,
                            bean.itemName+ (!TextUtils.isEmpty(bean.skuBarcode)?String.format(" [%s]", bean.skuBarcode) :""));
                }else{
                    tv_name.setText(bean.itemName + (!TextUtils.isEmpty(bean.skuBarcode)?String.format(" [%s]", bean.skuBarcode) :""));
                }
                //商品图
                XGlideUtils.loadImage(activity,bean.imageUrlFull,x1BaseViewHolder.getImageView(R.id.iv_img), R.mipmap.defualt_square, R.mipmap.defualt_square);
                x1BaseViewHolder.setTextView(R.id.tv_spec, bean.specName);

                // Quantity is shown in the item unit, and the total in the base unit.
                x1BaseViewHolder.setTextView(R.id.tv_number, "数量 " +XNumberUtils.formatDoubleX(bean.itemQuantity)+ bean.itemUnit);
                x1BaseViewHolder.setTextView(R.id.tv_totalumber, "总数 " +XNumberUtils.formatDoubleX(bean.quantity)+ bean.unit);

                //总数
                if (TextUtils.isEmpty(bean.unit) || bean.unit.equalsIgnoreCase(bean.itemUnit)) {
                    x1BaseViewHolder.setVisibility(R.id.tv_totalumber, View.GONE);
                } else {
                    x1BaseViewHolder.setVisibility(R.id.tv_totalumber, View.VISIBLE);
                }

                // Same condition as the tv_number click in onItemClick. Unique-code items outside
                // Booking orders are underlined and blue to mark that tapping the quantity opens
                // their code list. Other rows are reset to plain grey because views are recycled.
                if(bean.isUniqueCode == 1 && !"Booking".equals(docType)){
                    api.setTextUnderLine(x1BaseViewHolder.getTextView(R.id.tv_number),true);
                    x1BaseViewHolder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#0880c6"));
                }else{
                    api.setTextUnderLine(x1BaseViewHolder.getTextView(R.id.tv_number),false);
                    x1BaseViewHolder.getTextView(R.id.tv_number).setTextColor(Color.parseColor("#666666"));
                }
                //MItem 商品显示 listPrice
                if (StringUtil.isNotEmpty(orderDocType)) {
                    if (!"MItem".equals(bean.productType)) {
                        x1BaseViewHolder.setTextView(R.id.tv_price, bean.dealPrice+"/"+bean.unit);
                    } else {
                        x1BaseViewHolder.setTextView(R.id.tv_price, bean.listPrice+"/"+bean.unit);
                    }
                } else {
                    x1BaseViewHolder.setTextView(R.id.tv_price, bean.dealPrice+"/"+bean.unit);
                }
            }

            @Override
            public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {
                Bean_DataLine_SearchGood2 bean = list.get(i);
                switch (view.getId()) {
                    case R.id.iv_img:
                        // Opens the goods note detail for this row's itemId.
                        startActivityWithAnim(GoodsNoteDetailActivity.class,false,bean.itemId);
                        break;
                    case R.id.tv_number:
                        if(bean.isUniqueCode == 1 && !"Booking".equals(docType)){
                            // Passes the tag, the order id and this row's orderItemId. Taps on
                            // non-unique-code rows or Booking orders do nothing.
                            api.startActivitySerializable(activity, OrderDetailItemUUIDAttr_xdsyActivity.class, false,"TAG_Detail_Order_yushou",orderId,bean.orderItemId);
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int i) {

            }
        });
    }
    @Override
    public int[] getOnClickListenerViewIds() {
        // No extra click ids are registered; the title-bar icon still reaches onClick through the
        // base class.
        return new int[0];
    }
    @Override
    public void onClick(View v) {
        // The base class handles its own views first. The right icon then drops the popup down
        // below itself.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.x_titlebar_right_iv:
                topPopWindow.showAsDropDown(v);
                break;
        }
    }


    //======= 支持右上角按钮 相关
    RecyclerView listview_pop;// popwindow里的列表
    XRecyclerViewHelper helper;//list_pop对应的helper
    List<String> list_pop = new ArrayList<>();

    /**
     * Rebuilds the menu from the order status. Only "NP" shows the more icon with the checkout and
     * cancel items; any other status hides the right button and leaves the list empty. The popup
     * adapter is refreshed in both cases.
     */
    private void handlePop(String orderStatus){
        list_pop.clear();
        if(orderStatus.equals("NP")){
            setXTitleBar_RightImage(R.mipmap.more);
            list_pop.add("挂单收银");
            list_pop.add("取消订单");
        }else{
            setXTitleBar_HideRight();
        }
        helper.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and only ORDEROPERATE leads to a reload.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        switch (requestCode) {
            case ORDEROPERATE:
                new PendOrderDetailTask().send();
                break;
        }
    }

    /**
     * Posts PendOrderDetailRequest for orderId. onStart and onFinish wrap the request with the
     * loader, and onNormal applies a successful response to the screen.
     */
    public class PendOrderDetailTask extends AsyncHttpTask<PendOrderDetailResponse> {

        @Override
        protected BaseRequest getRequest() {
            return new PendOrderDetailRequest(orderId);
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
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onNormal(PendOrderDetailResponse res) {
            super.onNormal(res);
            // The activity may have closed while the request was running, so its views are not
            // touched then.
            if (isFinishing()) {
                return;
            }
            // Both doc types are set before notifyDataSetChanged, so rows bound during the refresh
            // already use the new values.
            orderDocType = res.getOrder().getDocType();
            docType = res.order.docType;
            list.clear();
            // A null item list leaves the goods list empty and does not throw.
            if (res.orderItem != null)
                list.addAll(res.orderItem);
            adapter.notifyDataSetChanged();

            // With goods present the total-quantity row is shown and the unique-code text hidden.
            // With none, the opposite applies.
            if (CollectionUtil.isNotEmpty(res.getOrderItem())) {
                ll_totalNum.setVisibility(View.VISIBLE);
                tv_identify.setVisibility(View.GONE);
            } else {
                ll_totalNum.setVisibility(View.GONE);
                tv_identify.setVisibility(View.VISIBLE);
            }

            //订单基本信息
            orderBean=res.getOrder();
            tv_orderName.setText(res.order.getOrderNo());
            tv_payStatus.setText(res.order.payStatusName);
            tv_payStatus.setVisibility(View.VISIBLE);
            tv_payStatus.setTextColor(Color.parseColor(apii.getStatusColor(res.order.payStatusName)));
            tv_creater.setText(orderBean.getSource());
            tv_createTime.setText(orderBean.getCreateDate());
            tv_orderType.setText(orderBean.getDocTypeName());

            if(orderBean!=null){
                // A non-zero bill-day count shows the credit row, for example 30 as "30天". Zero
                // hides it.
                int sheqi=orderBean.getBillDay();
                if(sheqi!=0){
                    ll_shezhang.setVisibility(View.VISIBLE);
                    tv_sheqi.setText(sheqi+"天");
                }else {
                    ll_shezhang.setVisibility(View.GONE);
                }
            }
            tv_number.setText(XNumberUtils.formatDoubleX(orderBean.getTotalQuantity()));//单据数量

            // Only Booking orders show the pickup-expiry row.
            if (orderBean.getDocType().equals("Booking")) {
                ll_takeExpiryDate.setVisibility(View.VISIBLE);
            }else {
                ll_takeExpiryDate.setVisibility(View.GONE);
            }

            //会员信息：有手机号时显示会员名称和手机号，否则显示零售会员
            MemberItemBean memberBean = res.getMember();
            if (StringUtil.isNotEmpty(memberBean.getPhone())) {
                tv_member.setText(memberBean.getMemberName() + "(" + memberBean.getPhone() + ")");
            } else {
                tv_member.setText("零售会员");
            }

            tv_remark.setText(orderBean.getRemark());
            //-----配送信息
            if (res.getOrder().getDeliveryType().equals("xcth")) {
                tv_psType.setText("到店自提");
                layout_xcth.setVisibility(View.VISIBLE);
                layout_shsm.setVisibility(View.GONE);
                tv_thTime.setText(res.getDelivery().getTakeDate());
                tv_takeExpiryDate.setText(res.order.getTakeExpiryDate());
                tv_thStore.setText(res.getDelivery().getCompanyName());
                tv_storeaddress.setText(res.getDelivery().getAddress());
            } else if (res.getOrder().getDeliveryType().equals("shsm")) {
                L.sdk("----快递配送 res.getDelivery()=" + res.getDelivery());
                tv_psType.setText("快递配送");
                layout_xcth.setVisibility(View.GONE);
                layout_shsm.setVisibility(View.VISIBLE);
                // The express fee is formatted with the ￥ prefix. The delivery date and the
                // consignee lines are filled only when their objects are present.
                tv_psyunfei.setText(String.format("￥%s", Utils.MoneyFormat(res.getOrder().getExpressFee().doubleValue())));
                DeliveryBean deliveryBean=res.delivery;
                if(deliveryBean!=null){
                    tv_yuPeiSongTime.setText(deliveryBean.deliveryDate);
                }
                MakeMember send = res.getSend();
                if (send != null) {
                    tv_shPerson.setText(send.getConsignee() + "(" + send.getPhone() + ")");
                    tv_shAddress.setText(send.getAddress());
                }
            }
            // The total has no sign. Preferential, coupon and deduct amounts are prefixed "￥-",
            // the express fee "￥+", and the full-reduction amount "￥". Each row is hidden when its
            // amount is exactly zero.
            tv_totalMoney.setText(String.format("￥%s", Utils.MoneyFormat(orderBean.getTotalMoney())));
            tv_preferentialMoney.setText(String.format("￥-%s", Utils.MoneyFormat(orderBean.getPreferentialMoney())));
            if (orderBean.getPreferentialMoney() == 0.00) {
                ll_preferentialMoney.setVisibility(View.GONE);
            }
            tv_tickmoney.setText(String.format("￥%s", Utils.MoneyFormat(orderBean.getDiscountMoney())));
            if (orderBean.getDiscountMoney() == 0.00) {
                ll_tickmoney.setVisibility(View.GONE);
            }
            tv_yunfei_2.setText(String.format("￥+%s", Utils.MoneyFormat(orderBean.getExpressFee().doubleValue())));
            if (orderBean.getExpressFee().doubleValue() == 0.00) {
                ll_expressFee.setVisibility(View.GONE);
            }
            tv_couponMoney.setText(String.format("￥-%s", Utils.MoneyFormat(orderBean.getCouponMoney())));
            if (orderBean.getCouponMoney() == 0.00) {
                ll_couponMoney.setVisibility(View.GONE);
            }
            tv_deductMoney.setText(String.format("￥-%s", Utils.MoneyFormat(orderBean.getDeductMoney())));
            if (orderBean.getDeductMoney() == 0.00) {
                ll_deduct.setVisibility(View.GONE);
            }
            // The received amount is formatted without a currency prefix.
            tv_realMoney.setText(Utils.MoneyFormat(orderBean.getRealMoney()));

            // Once the order has been taken, the right button is hidden. Otherwise the menu is
            // rebuilt from the order status.
            if(orderBean.takeStatus){
                setXTitleBar_HideRight();
            }else{
                handlePop(orderBean.getOrderStatus());
            }
        }
    }

}
