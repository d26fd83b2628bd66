/*
 * Shows and edits a "buy now" order whose cart lives on the server under shopCartKey, then sends
 * it to payment, to credit-sale placement or to a held order. Most edits follow one loop: a
 * request changes a cart field, its success handler calls gwclist, and handleGWCListResponse
 * redraws from the new currentGWCData snapshot. The sub-screens for guide, order type, address,
 * discount, credit period, remark, gifts, deposit orders and delivery time return through
 * onActivityResult. Member changes and cart refreshes arrive as broadcasts. Flags such as member,
 * docType, isPeisong and isSheZhang are rebuilt on each redraw and decide which actions and submit
 * checks apply.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.AddressManageBean;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.ui.common.DocTypeActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.member.AddressManageActivity;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;
import com.talvonia.tryshopping.x_ui.common.AddUniqueCodeActivity;
import com.talvonia.tryshopping.x_ui.common.CustomKeyBoard1Activity;
import com.talvonia.tryshopping.x_ui.common.GoodsListsActivity;
import com.talvonia.tryshopping.x_ui.common.RemarkActivity;
import com.talvonia.tryshopping.x_ui.common.SelectGuideActivity;
import com.talvonia.tryshopping.x_ui.common.TypeListActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.member.MemberSearchListActivity;
import com.talvonia.tryshopping.x_ui.member.MemberSearchList_ItemDetailActivity;
import com.talvonia.tryshopping.x_ui.member.depositOrder.DepositOrderListActivity;
import com.talvonia.tryshopping.x_ui.order.OrderListActivity;
import com.talvonia.tryshopping.x_ui.pay.PayTypeListActivity;
import com.talvonia.tryshopping.x_ui.pici.ItemEditPiciActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_address;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_ProductList_zpItem;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_delivery_time;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_order;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_update_gwc_CreditPeriod;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_update_gwc_daogouInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_update_gwc_docType;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_CartPromotion;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_Data_gwc;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_DeductInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_DocTypeInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_SuperimposedPromotions;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Bean_rebatesReward_redoubled;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Response_getGWCDetail;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_CartCoupon;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_DeliveryTypeInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_ExchangeCoupon;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_GiveCoupons;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_Member;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_Staff;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Bean_Data_hangyouhui_type;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Response_hangyouhui_type;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan.Bean_Coupons;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan.Bean_Data;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan.Response_gwc_youhuiquan;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.common.BeanType;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_deduct_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.member.depositOrder.Bean_depositOrder;
import com.talvonia.tryshopping.xsdkoperation.entity.order.Response_check_companyStaff;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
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
 * Activity whose layout comes from getContentView, whose start-up work runs in setView, and whose
 * clicks go to onClick for the ids listed in getOnClickListenerViewIds. It registers a broadcast
 * receiver in setView and unregisters it in onDestroy.
 */
public class SubmitXDSYOrderActivity extends XBaseActivity {

    /**
     * Intent extra "0", read in setView. The values "customPay" and "TAG_Member_quanyi_card"
     * change the start-up path and block adding goods. The tag is also passed to the batch and
     * unique-code helpers and to the pay screen.
     */
    String tag;

    /**
     * Set from the cart snapshot only when a member is attached. showGWCMember resets it to null
     * at the start of every redraw.
     */
    Bean_ExchangeCoupon exchangeCoupon;

    /**
     * Request codes for startActivityForResult. onActivityResult also handles the literal codes
     * 125, 200, 201, 300, 400, 500, 833 and 7100, so new codes must not clash with any of these.
     */
    private static final int CODE_CLEARHYJ_ORDER=1001;
    private static final int CODE_CHOOSE_DEPOSIT_ORDER=1002;
    private static final int CODE_CHOOSE_DELIVERY_TIME=1003;
    RecyclerView listview_pop;
    /**
     * Row labels for the title-bar popup menu. onItemClick compares against these exact strings,
     * so renaming a label means changing that comparison as well.
     */
    List<String> list_pop = new ArrayList<String>();
    XRecyclerViewHelper helper;
    PopupWindow topPopWindow;
    /**
     * Read from the intent only when tag is TAG_Member_quanyi_card; on every other path it stays
     * null. It is then passed as-is to each _buyNow request and to the child screens.
     */
    private String shopCartKey;
    View layout_notblankShopcart1, layout_notblankShopcart2, layout_notblankShopcart3;
    /**
     * Warehouse settings read once in setView. With tag, they decide whether a gift row needs the
     * batch editor or the unique-code editor.
     */
    String whsId;
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;
    /**
     * 提货/配送/快递
     */
    boolean isPeisong;
    /**
     * Member attached to the cart, copied from each cart response; null means no member. It gates
     * deposit orders, address selection, turning delivery on, and the Booking and CreditSale
     * submit checks.
     */
    Bean_Member member;
    AlertDialog clearShopCardAllDiscountDialog;
    /**
     * 赊账
     */
    boolean isSheZhang;
    /**
     * Confirmation dialog for credit-sale orders. When isSheZhang is true, submit_shouyin shows it
     * instead of opening the pay screen. onDestroy dismisses it if it is still showing.
     */
    AlertDialog pop_shezhang;
    /**
     * The cart's current member coupon. It is handed to the coupon selection screen so that screen
     * starts from the current choice.
     */
    Bean_CartCoupon currentCartCoupon;
    /**
     * Ends each redraw equal to member != null. showOrderType clears it, and showGWCMember runs
     * after it and sets it again.
     */
    boolean isSelectMember;
    /**
     * A value of 1 makes a presale order need a member in submitCheckOk. showOrderType sets it to
     * 0 before reading it again, so it only applies to Booking orders.
     */
    int bookingMemberMust;
    /**
     * A value of 1 makes the take-expiry-date row ignore taps. It is only assigned for Booking
     * orders and is not cleared by the other branches.
     */
    private int notChangeTakeExpiryDate;
    @Override
    public int getContentView() {
        return R.layout.a_activity_submit_xdsy_order;
    }
    @Override
    public void setView() {
        // Warehouse settings are read before any view or list is built, because the gift row
        // binding later reads them.
        whsId = XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode = XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");//是否启用了唯一码
        isCangkuEnablePici = XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");//是否启用了批次
        // Registered before the first cart load, so member selections and refresh requests sent by
        // other screens are received while this screen exists.
        registerBroadcastReceiver();
        setXTitleBar_CenterText("确认订单");
        // Feature flag. When true, tapping a gift or add-price row opens ChangeOrderHangActivity
        // with that list.
        if(Utils.funs("inventory:double:point"))
            isFdHbForGift=true;
        else
            isFdHbForGift=false;
        sw_peisong = (Switch)getItemView(R.id.sw_peisong);
        layout_notblankShopcart1 = getItemView(R.id.layout_notblankShopcart1);
        layout_notblankShopcart2= getItemView(R.id.layout_notblankShopcart2);
        layout_notblankShopcart3= getItemView(R.id.layout_notblankShopcart3);
        initSheZhangPop();
        // The whole-order discount row is shown only when the guide discount permission is
        // granted.
        if(!Utils.funs("saleOrder:orderDiscount:guide")){
            setVisibility(R.id.layout_orderYH, View.GONE);
        }else{
            setVisibility(R.id.layout_orderYH, View.VISIBLE);
        }
        tag = getIntent().getStringExtra("0");
        initAlertDialog();
        // initPop creates helper, and helper.adapter is notified a few lines below, so this call
        // must stay before that notify.
        initPop();
        // In this branch, intent extra "1" must be a numeric string; otherwise Double.parseDouble
        // throws. This branch does not build the popup rows and does not load the cart.
        if("customPay".equalsIgnoreCase(tag)){//自定义支付金额
            String customPayStr=getIntent().getStringExtra("1");
            double customPay=Double.parseDouble(customPayStr);
        }else{
            if(tag!=null&&tag.equals("TAG_Member_quanyi_card")){
                shopCartKey=getIntent().getStringExtra("1");
            }
            // The list is cleared first and the member-price row is guarded with contains, so
            // running this block again never duplicates a row.
            list_pop.clear();
            list_pop.add("清除促销");
            if(Utils.funs("retail:shoppingcart:memberprice:clear")&&!list_pop.contains("清除会员价")){
                list_pop.add("清除会员价");
            }
            helper.adapter.notifyDataSetChanged();
            // In this branch the list always holds at least the clear-promotion row, so the title
            // bar gets the "more" image rather than being hidden.
            if(list_pop.size() ==0)
                setXTitleBar_HideRight();
            else
                setXTitleBar_RightImage(R.mipmap.more);
            gwclist();
        }
    }
    /**
     * Builds the confirmation for clearing every item and order promotion. Confirming sends the
     * clear request. On success it refreshes through gwclist, which hides the loading indicator
     * when the cart arrives; on failure it hides the indicator and shows the message.
     */
    private void initAlertDialog() {
        clearShopCardAllDiscountDialog = api.createAlertDialog(activity, "是否确定清除所有商品促销和订单促销?", "确定", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case AlertDialog.BUTTON_POSITIVE:
                        clearShopCardAllDiscountDialog.dismiss();
                        showLoad();
                        apii.clearShopCardAllDiscount_buyNow(activity, shopCartKey, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response_getItemPici, Map<String, String> headers) {
                                gwclist();
                            }

                            @Override
                            public void failed(String errCode, String errMessage) {
                                hideLoad();
                                toast(errMessage);
                            }
                        });
                        break;
                    case AlertDialog.BUTTON_NEGATIVE:
                    default:
                        clearShopCardAllDiscountDialog.dismiss();
                        break;
                }
            }
        });
    }
    /**
     * Builds the title-bar dropdown: a RecyclerView inside a PopupWindow whose width is
     * App.menu_pop_listview_width converted with dp2px and whose background is transparent. Rows
     * come from list_pop.
     */
    private void initPop() {
        View view_menu_list = api.getView(activity, R.layout.pop_menu_listview);
        listview_pop = (RecyclerView) view_menu_list
                .findViewById(R.id.listView_menu_pop);

        topPopWindow = api.createPopupWindow(view_menu_list,
                api.dp2px(App.menu_pop_listview_width), ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")),
                false, true);
        helper = new XRecyclerViewHelper(activity, listview_pop,new XAdapter_RecyclerView(list_pop,R.layout.d_listview_orderdetail_menu_pop, null,
                new XAdapterListener_RecyclerView_ListView() {
                    @Override
                    public void onItemClick(XViewHolder_RecyclerView_ListView holder, View view,int position) {
                        // The popup is dismissed before acting. "Clear promotions" opens the
                        // confirm dialog; "clear member price" opens ClearHYJOrderActivity, whose
                        // result triggers a cart refresh.
                        String vaule = list_pop.get(position);
                        topPopWindow.dismiss();
                        if(vaule.equals("清除促销"))
                            clearShopCardAllDiscountDialog.show();
                        else if(vaule.equals("清除会员价"))
                            api.startActivityForResultSerializable(activity, ClearHYJOrderActivity.class,CODE_CLEARHYJ_ORDER);
                    }

                    @Override
                    public void viewHolder(XViewHolder_RecyclerView_ListView viewHolder, int position) {
                        viewHolder.setTextView(R.id.tv_name, list_pop.get(position));
                        // The last row hides its divider line so the menu does not end with a
                        // separator.
                        if(position == list_pop.size()-1)
                            viewHolder.getItemView(R.id.iv_line).setVisibility(View.GONE);
                        else
                            viewHolder.getItemView(R.id.iv_line).setVisibility(View.VISIBLE);
                    }
                }));
        helper.setLinearToRecyclerView(1, 0, null);
    }
    /**
     * Warns that a delivery order has no recipient. Confirming still continues to submit_shouyin;
     * cancelling only closes the dialog.
     */
    AlertDialog pop_noAddress;
    /**
     * Builds both submit-time dialogs. Confirming the credit-sale dialog places the order directly
     * with addOrder_buyNow and skips the pay screen. The null arguments plus shopCartKey are all
     * that order request gets.
     */
    private void initSheZhangPop() {
        pop_shezhang = api.createAlertDialog(activity,
                "确认提交赊销订单?", "确定", "取消" , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                showLoad();
                                apii.addOrder_buyNow(activity, null, null, null, null, null,shopCartKey,
                                        new XResponseListener2<Response_add_order>() {
                                            @Override
                                            public void succeed(Response_add_order response, Map<String, String> headers) {
                                                hideLoad();
                                                // After a successful credit-sale order, the local
                                                // stock display is cleared and two refresh
                                                // broadcasts are sent. The order list then opens
                                                // with the true flag.
                                                StockUtil.clearDisplay(null);
                                                AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_CENTER_RECEIVER));
                                                // The action string uses the same app name + version
                                                // code + constant pattern as the actions registered
                                                // in registerBroadcastReceiver.
                                                api.sendBroadcastSerializable(api.getAppName()+ api.getAppVersionCode()+App.BroadcastReceiver_Action_update_orderList);//刷新订单列表.
                                                api.startActivitySerializable(activity, OrderListActivity.class,true);
                                            }
                                            @Override
                                            public void failed(String errCode, String errMessage) {
                                                hideLoad();
                                                toast(errMessage);
                                            }
                                        });
                                break;
                            case DialogInterface.BUTTON_NEGATIVE://(已取消)
                                pop_shezhang.dismiss();
                                break;
                        }
                    }
                });
        pop_noAddress = api.createAlertDialog(activity,
                "订单未设置收货信息，是否继续下单?", "确定", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                pop_noAddress.dismiss();
                                // The missing address is accepted here. submit_shouyin still runs
                                // its member checks and the credit-sale branch.
                                submit_shouyin();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE://(已取消)
                                pop_noAddress.dismiss();
                                break;
                        }
                    }
                });
    }
    /**
     *  获取购物车信息
     */
    private void gwclist() {
        // Central refresh. Fetches the cart for shopCartKey and redraws the screen. Most update
        // requests in this activity call it on success instead of patching views locally, so every
        // view reflects the server's recalculated totals.
        showLoad();
        apii.getGWCDetail_buyNow(activity,shopCartKey, new XResponseListener2<Response_getGWCDetail>() {
            @Override
            public void succeed(Response_getGWCDetail response, Map<String, String> headers) {
                hideLoad();
                // The whole snapshot is replaced, not merged. If data is null,
                // handleGWCListResponse leaves all views as they were.
                currentGWCData = response.data;
                handleGWCListResponse();
            }
            @Override
            public void failed(String errCode, String errMessage) {
                hideLoad();
                toast(errMessage);
            }
        });
    }
    Bean_Data_gwc currentGWCData;
    /**
     * Redraws the screen from currentGWCData. Headline numbers and staff are drawn first, then
     * type, member, promotion, gifts and add-price goods. showOrderType must run before
     * showGWCMember because it clears isSelectMember, which showGWCMember sets again.
     * showOrderPromotion must run before the gift and add-price lists because it hides their
     * containers and those lists reopen them.
     */
    private void handleGWCListResponse() {
        if (currentGWCData != null) {
            // These static flags are reset to 0 on each redraw, so a cart without rebatesReward or
            // redoubled does not keep values from a previous cart.
            App.fd_openFunction=0;
            App.hb_openFunction=0;
            final Bean_rebatesReward_redoubled rebatesReward=currentGWCData.rebatesReward;
            final Bean_rebatesReward_redoubled redoubled=currentGWCData.redoubled;
            if(rebatesReward!=null){
                App.fd_openFunction=rebatesReward.openFunction;//返点表盘	0：关闭，1：开启
            }
            if(redoubled!=null){
                App.hb_openFunction=redoubled.openFunction;//红包	0：关闭，1：开启
            }
            // The cart counts as empty only when both selected quantity and item amount are 0. For
            // example, a quantity of 0 with an item amount of 5 still shows the order sections.
            if(currentGWCData.totalSelectQuantity==0&& currentGWCData.itemsAmountActuallyPaid==0){
                layout_notblankShopcart1.setVisibility(View.GONE);
                layout_notblankShopcart2.setVisibility(View.GONE);
                layout_notblankShopcart3.setVisibility(View.GONE);
                setXTitleBar_CenterText("下单收银");
            }else{
                layout_notblankShopcart1.setVisibility(View.VISIBLE);
                layout_notblankShopcart2.setVisibility(View.VISIBLE);
                layout_notblankShopcart3.setVisibility(View.VISIBLE);
                setXTitleBar_CenterText("确认订单");
            }
            setTextView(R.id.tv_depositPrice, "¥"+XNumberUtils.formatDouble(2, currentGWCData.depositOrderDeductionMoney));
            // The local deposit list is replaced only when the response has entries. A null or
            // empty list keeps the previous selection, which is later passed to the deposit
            // picker.
            if(currentGWCData.depositOrders!=null&&currentGWCData.depositOrders.size()>0){
                list_depositOrder.clear();
                list_depositOrder.addAll(currentGWCData.depositOrders);
            }
            // The total and the discounted-money label both show amountActuallyPaid.
            setTextView(R.id.tv_total, ""+ XNumberUtils.formatDouble(2, currentGWCData.amountActuallyPaid));
            setTextView(R.id.tv_yhMoney, ""+ XNumberUtils.formatDouble(2, currentGWCData.amountActuallyPaid));
            setTextView(R.id.tv_orderYHJEOrZK, "-¥" + XNumberUtils.formatDouble(2, currentGWCData.orderDiscountAmount));
            setTextView(R.id.tv_number, XNumberUtils.formatDoubleX(currentGWCData.totalSelectQuantity));
            setTextView(R.id.tv_money, XNumberUtils.formatDouble(2, currentGWCData.itemsAmountActuallyPaid));
            setTextView(R.id.tv_remark,currentGWCData.remark);
            // This overwrites the text set a few lines above, so the label ends up showing
            // customDiscountAmount.
            setTextView(R.id.tv_orderYHJEOrZK, "-¥" + XNumberUtils.formatDouble(2, currentGWCData.customDiscountAmount));
            // With no staff on the cart, the login user is checked as a store guide only when the
            // "cashDefault" rule applies. A successful assignment triggers another refresh, which
            // then takes the staff branch.
            Bean_Staff staff = currentGWCData.staff;
            if(staff!=null){
                setTextView(R.id.tv_userName, staff.staffName);
            }else{
                if(apii.isLoginUserDefaultDaogou("cashDefault")){
                    checkCompanyStaff();
                }
            }
            showOrderType();
            showGWCMember();
            showOrderPromotion();
            showOrderGiftList();
            showOrderHGList();
        } else
            currentGWCData = null;
    }
    /**
     * Draws the order-promotion block. With hasAvailablePromotion 0, the block is hidden.
     * Otherwise the sub-rows are hidden first and then shown per spType: "orderGive" for gifts of
     * points, coupons or goods, "orderAddPrice" for add-price purchase, and anything else for an
     * order discount. Superimposed promotions are handled afterwards and write into the same
     * views, so the last one wins. For example, a main points gift followed by a superimposed
     * coupon gift leaves the row showing coupons.
     */
    private void showOrderPromotion() {
        if (currentGWCData != null) {// 是否有可用促销（int类型 1-是    0-否   ） 是否允许选择促销（int类型 1-是    0-否   ）
            int hasAvailablePromotion = currentGWCData.hasAvailablePromotion;
            int promotionSelectionStatus = currentGWCData.promotionSelectionStatus;
            Bean_CartPromotion cartPromotion = currentGWCData.cartPromotion;
            if(hasAvailablePromotion == 0){
                setVisibility(R.id.ll_plans, View.GONE);
            }else{
                setVisibility(R.id.ll_plans, View.VISIBLE);
                setVisibility(R.id.ll_preferential, View.VISIBLE);
                // The gift and add-price containers are hidden here. showOrderGiftList and
                // showOrderHGList run after this method and show them again when the cart holds
                // such goods.
                setVisibility(R.id.layout_giftList, View.GONE);
                setVisibility(R.id.layout_hgList, View.GONE);
                setVisibility(R.id.layout_reduction, View.GONE);
                setVisibility(R.id.listview_giftGoods, View.GONE);
                setVisibility(R.id.listview_HGGoods, View.GONE);
                if(cartPromotion!=null){
                    setTextView(R.id.tv_preferentialDescribe,cartPromotion.planTitle);
                    if("orderGive".equalsIgnoreCase(cartPromotion.spType)){
                        // A gift row is drawn only when the plan is active (planStatus 1) and the
                        // matching gift flag is 1.
                        if(cartPromotion.hasGiveIntegral==1&&cartPromotion.planStatus==1) {
                            setVisibility(R.id.layout_reduction, View.VISIBLE);
                            setTextView(R.id.tv_orderplanType, "[赠]");
                            setTextView(R.id.tv_orderplan, "积分");
                            setTextView(R.id.tv_promotionPrice, XNumberUtils.formatDoubleX(currentGWCData.giveIntegral));
                        }
                        if(cartPromotion.hasGiveCoupon==1&&cartPromotion.planStatus==1) {
                            List<Bean_GiveCoupons> giveCoupons=currentGWCData.giveCoupons;
                            if(giveCoupons!=null&&giveCoupons.size()!=0){
                                setVisibility(R.id.layout_reduction, View.VISIBLE);
                                setTextView(R.id.tv_orderplanType, "[赠]");
                                setTextView(R.id.tv_orderplan, "优惠券");
                                // Joins the coupons as name×count, with commas only between
                                // entries. For example, two coupons A with count 1 and B with
                                // count 2 give "A×1,B×2".
                                StringBuffer sb=new StringBuffer();
                                for(int i=0;i<giveCoupons.size();i++){
                                    Bean_GiveCoupons giveCoupon=giveCoupons.get(i);
                                    if(i==giveCoupons.size()-1)
                                        sb.append(giveCoupon.couponName+"×"+giveCoupon.giveCount);
                                    else
                                        sb.append(giveCoupon.couponName+"×"+giveCoupon.giveCount+",");
                                }
                                setTextView(R.id.tv_promotionPrice, sb.toString());
                            }
                        }
                        if(cartPromotion.hasGiveProduct==1&&cartPromotion.planStatus==1){//赠品相关
                            // The button text depends on whether gifts are already chosen: a
                            // non-empty giftProductSet shows the "choose again" label, and an
                            // empty one shows the "get gifts" label.
                            if(cartPromotion.buttonCtrl.displayGiftButton==1){
                                setVisibility(R.id.layout_giftList, View.VISIBLE);
                                final List<Bean_DataLine_SearchGood2> giftProductSet = currentGWCData.giftProductSet;
                                if(giftProductSet!=null&&giftProductSet.size()!=0){
                                    setTextView(R.id.tv_dj_goPromotion,"重领赠品");
                                }else{
                                    setTextView(R.id.tv_dj_goPromotion,"领赠品");
                                }
                            }
                        }
                    }else if("orderAddPrice".equalsIgnoreCase(cartPromotion.spType)){
                        if(cartPromotion.buttonCtrl.displayAdditionalButton==1){
                            setVisibility(R.id.layout_hgList, View.VISIBLE);
                            final List<Bean_DataLine_SearchGood2> additionalItemProductSet = currentGWCData.additionalItemProductSet;
                            if(additionalItemProductSet!=null&&additionalItemProductSet.size()!=0){
                                setTextView(R.id.tv_dj_goHG,"重新换购");
                            }else{
                                setTextView(R.id.tv_dj_goHG,"去换购");
                            }
                        }
                    }else{//订单优惠
                        // For an order-discount plan, the amount shown is orderDiscountAmount with
                        // a minus sign, and only while the plan is active.
                        if(cartPromotion.planStatus==1){
                            setVisibility(R.id.layout_reduction, View.VISIBLE);
                            setTextView(R.id.tv_orderplanType, "[促]");
                            setTextView(R.id.tv_orderplan, "订单优惠");
                            setTextView(R.id.tv_promotionPrice, "-¥"+XNumberUtils.formatDouble(2, currentGWCData.orderDiscountAmount));
                        }
                    }
                    // Superimposed promotions do not check planStatus. Each one can show the same
                    // rows as the main promotion.
                    if(cartPromotion.hasSuperimposedPromotion==1){
                        L.sdk("------整单叠加促销");
                        List<Bean_SuperimposedPromotions> superimposedPromotions = cartPromotion.superimposedPromotions;
                        for(Bean_SuperimposedPromotions superimposedPromotion:superimposedPromotions){
                            if("orderGive".equalsIgnoreCase(superimposedPromotion.spType)){
                                if(superimposedPromotion.hasGiveIntegral==1) {
                                    setVisibility(R.id.layout_reduction, View.VISIBLE);
                                    setTextView(R.id.tv_orderplanType, "[赠]");
                                    setTextView(R.id.tv_orderplan, "积分");
                                    setTextView(R.id.tv_promotionPrice, XNumberUtils.formatDoubleX(currentGWCData.giveIntegral));
                                }
                                if(superimposedPromotion.hasGiveCoupon==1) {
                                    List<Bean_GiveCoupons> giveCoupons=currentGWCData.giveCoupons;
                                    if(giveCoupons!=null&&giveCoupons.size()!=0){
                                        setVisibility(R.id.layout_reduction, View.VISIBLE);
                                        setTextView(R.id.tv_orderplanType, "[赠]");
                                        setTextView(R.id.tv_orderplan, "优惠券");
                                        StringBuffer sb=new StringBuffer();
                                        for(int i=0;i<giveCoupons.size();i++){
                                            Bean_GiveCoupons giveCoupon=giveCoupons.get(i);
                                            if(i==giveCoupons.size()-1)
                                                sb.append(giveCoupon.couponName+"×"+giveCoupon.giveCount);
                                            else
                                                sb.append(giveCoupon.couponName+"×"+giveCoupon.giveCount+",");
                                        }
                                        setTextView(R.id.tv_promotionPrice, sb.toString());
                                    }
                                }
                                if(superimposedPromotion.hasGiveProduct==1){//赠品相关
                                    L.sdk("-------赠送商品");
                                    // The gift button uses the main promotion's buttonCtrl, not a
                                    // flag from the superimposed entry.
                                    if(cartPromotion.buttonCtrl.displayGiftButton==1){
                                        L.sdk("-------displayGiftButton=1");
                                        setVisibility(R.id.layout_giftList, View.VISIBLE);
                                        final List<Bean_DataLine_SearchGood2> giftProductSet = currentGWCData.giftProductSet;
                                        if(giftProductSet!=null&&giftProductSet.size()!=0){
                                            setTextView(R.id.tv_dj_goPromotion,"重领赠品");
                                        }else{
                                            setTextView(R.id.tv_dj_goPromotion,"领赠品");
                                        }
                                    }
                                }
                            }else if("orderAddPrice".equalsIgnoreCase(superimposedPromotion.spType)){
                                if(cartPromotion.buttonCtrl.displayAdditionalButton==1){
                                    setVisibility(R.id.layout_hgList, View.VISIBLE);
                                    final List<Bean_DataLine_SearchGood2> additionalItemProductSet = currentGWCData.additionalItemProductSet;
                                    if(additionalItemProductSet!=null&&additionalItemProductSet.size()!=0){
                                        setTextView(R.id.tv_dj_goHG,"重新换购");
                                    }else{
                                        setTextView(R.id.tv_dj_goHG,"去换购");
                                    }
                                }
                            }
                        }
                    }
                }else setTextView(R.id.tv_preferentialDescribe,"不参与促销");
            }
        }
    }
    boolean isFdHbForGift;
    /**
     * Rebuilds the add-price goods list on each redraw. An empty or null list only hides the list
     * view and returns, so layout_hgList keeps whatever visibility showOrderPromotion gave it.
     */
    private void showOrderHGList() {
        if(currentGWCData!=null) {
            final List<Bean_DataLine_SearchGood2> additionalItemProductSet = currentGWCData.additionalItemProductSet;
            if(additionalItemProductSet==null||additionalItemProductSet.size()==0){
                setVisibility(R.id.listview_HGGoods, View.GONE);
                return;
            }
            setVisibility(R.id.layout_hgList, View.VISIBLE);
            setVisibility(R.id.listview_HGGoods, View.VISIBLE);
            XFixHeightListView listview_HGGoods = (XFixHeightListView)getItemView(R.id.listview_HGGoods);
            listview_HGGoods.setDividerHeight(0);
            // No child click ids are passed, so the whole row is the only click target.
            X1Adapter_ListView adapter_listview_HGGoods=new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_giftitem, additionalItemProductSet, null, null,
                    new X1BaseListener() {
                        @Override
                        public void viewHolder(X1BaseViewHolder holder, int position) {
                            Bean_DataLine_SearchGood2 hgItem = additionalItemProductSet.get(position);
                            if(position==additionalItemProductSet.size()-1)
                                holder.setVisibility(R.id.iv_divline,View.GONE);
                            else
                                holder.setVisibility(R.id.iv_divline,View.VISIBLE);
                            XGlideUtils.loadImage(activity, hgItem.headImage,holder.getImageView(R.id.iv_itemPhoto),R.mipmap.defualt_square,R.mipmap.defualt_square);
                            holder.setTextView(R.id.tv_productTypeName, "换购");
                            // The item name gets the SKU barcode in brackets when one exists. For
                            // example, "Tea" with barcode 123 shows as "Tea[123]", and with no
                            // barcode it shows as "Tea".
                            holder.setTextView(R.id.tv_giftname,hgItem.itemName+
                                    (TextUtils.isEmpty(hgItem.skuBarcode)?"":"["+hgItem.skuBarcode+"]"));
                            holder.setTextView(R.id.tv_giftspec,hgItem.specName);
                            // Shows the deal unit price followed by "/" and the unit name.
                            holder.setTextView(R.id.tv_giftprice,XNumberUtils.formatDoubleX(hgItem.dealUnitPrice)+"/"+hgItem.unit);
                            holder.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(hgItem.invQty));
                            holder.setTextView(R.id.tv_giftcount, XNumberUtils.formatDoubleX(hgItem.quantity) + hgItem.unit);
                            holder.setVisibility(R.id.layout_ivy, View.GONE);
                        }
                        @Override
                        public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                            Bean_DataLine_SearchGood2 goodItem = additionalItemProductSet.get(position);//点击条目
                            // A row click opens ChangeOrderHangActivity with the whole add-price
                            // list as JSON, and only when isFdHbForGift is true.
                            if (isFdHbForGift) {
                                startActivityWithAnim(ChangeOrderHangActivity.class, false, "整单加价购",  XJsonUtils.obj2String(additionalItemProductSet));
                            }
                        }
                        @Override
                        public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

                        }
                    });
            listview_HGGoods.setAdapter(adapter_listview_HGGoods);

        }
    }
    /**
     * Set when a gift row control is tapped, and read when the batch (833) or unique-code (125)
     * editor returns. currentGiftItem comes from currentGiftItems, which lets changeGift find the
     * edited row in that list.
     */
    List<Bean_DataLine_SearchGood2> currentGiftItems;
    Bean_DataLine_SearchGood2 currentGiftItem;
    /**
     * Prepares the batch editor for the selected gift. Each batch's userSelectQuantity is set to
     * its current quantity so the editor starts from what is in the cart; a null batch list
     * becomes an empty list. Returns through request code 833.
     */
    private void getGiftPiciInfo(){
        if(currentGiftItem.batchList!=null){
            for(BeanPdaPici item:currentGiftItem.batchList){
                item.userSelectQuantity=item.quantity;
            }
        }else{
            currentGiftItem.batchList=new ArrayList();
        }
        api.startActivityForResultSerializable(activity, ItemEditPiciActivity.class, 833,tag,null,null,XJsonUtils.obj2String(currentGiftItem),null);
    }
    /**
     * Rebuilds the gift list on each redraw. Taps on the count, minus or plus controls open the
     * batch or unique-code editor; other taps open ChangeOrderHangActivity when isFdHbForGift is
     * true. An empty or null list only hides the list view.
     */
    private void showOrderGiftList() {
        if(currentGWCData!=null){
            final List<Bean_DataLine_SearchGood2> giftProductSet = currentGWCData.giftProductSet;
            if(giftProductSet==null||giftProductSet.size()==0){
                setVisibility(R.id.listview_giftGoods, View.GONE);
                return;
            }
            setVisibility(R.id.layout_giftList, View.VISIBLE);
            setVisibility(R.id.listview_giftGoods, View.VISIBLE);
            XFixHeightListView listview_giftGoods = (XFixHeightListView)getItemView(R.id.listview_giftGoods);
            listview_giftGoods.setDividerHeight(0);
            X1Adapter_ListView adapter_listview_giftGoods = new X1Adapter_ListView(R.layout.d_listview_item_shopcartlist2_giftitem, giftProductSet,
                    new int[]{R.id.tv_count2,R.id.iv_del2,R.id.iv_add2}, null,
                    new X1BaseListener() {
                        @Override
                        public void onItemClick(X1BaseViewHolder holder, View view, int position) {
                            // Both the item and its list are stored before any editor opens,
                            // because the result arrives later in onActivityResult and changeGift
                            // needs the whole list.
                            currentGiftItem = giftProductSet.get(position);
                            currentGiftItems = giftProductSet;
                            switch (view.getId()) {
                                case R.id.iv_add2:
                                case R.id.iv_del2:
                                case R.id.tv_count2:
                                    // The batch check runs first, so an item that needs both goes
                                    // to the batch editor. An item that needs neither does nothing
                                    // on these controls.
                                    if (apii.isPici(tag, currentGiftItem, isCangkuEnablePici)) {//批次
                                        getGiftPiciInfo();
                                    } else if (apii.isWeiyima(tag, currentGiftItem, isCangkuEnableUniqueCode)) {
                                        // Opens the unique-code editor with the item's current
                                        // barcode list as JSON. The result returns through request
                                        // code 125.
                                        startActivityForResult(AddUniqueCodeActivity.createIntent(activity, tag, currentGiftItem, XJsonUtils.obj2String(currentGiftItem.barcodeList), -1.0), 125);
                                    }
                                    break;
                                default:
                                    if (isFdHbForGift) {
                                        startActivityWithAnim(ChangeOrderHangActivity.class, false, "整单赠品", XJsonUtils.obj2String(currentGiftItems));
                                    }
                                    break;
                            }
                        }
                        @Override
                        public void onItemLongClick(X1BaseViewHolder holder, View view, int position) {

                        }
                        @Override
                        public void viewHolder(X1BaseViewHolder holder, int position) {
                            Bean_DataLine_SearchGood2 giftItem = giftProductSet.get(position);
                            if(position==giftProductSet.size()-1)
                                holder.setVisibility(R.id.iv_divline,View.GONE);
                            else
                                holder.setVisibility(R.id.iv_divline,View.VISIBLE);
                            XGlideUtils.loadImage(activity, giftItem.headImage,holder.getImageView(R.id.iv_itemPhoto),R.mipmap.defualt_square,R.mipmap.defualt_square);
                            holder.setTextView(R.id.tv_productTypeName, "赠品");
                            holder.setTextView(R.id.tv_giftname,giftItem.itemName+
                                    (TextUtils.isEmpty(giftItem.skuBarcode)?"":"["+giftItem.skuBarcode+"]"));
                            holder.setTextView(R.id.tv_giftspec,giftItem.specName);
                            holder.setTextView(R.id.tv_giftprice,XNumberUtils.formatDoubleX(giftItem.dealUnitPrice)+"/"+giftItem.unit);
                            holder.setTextView(R.id.tv_inq, XNumberUtils.formatDoubleX(giftItem.invQty));
                            holder.setTextView(R.id.tv_giftcount, XNumberUtils.formatDoubleX(giftItem.quantity) + giftItem.unit);
                            holder.setTextView(R.id.tv_count2, XNumberUtils.formatDoubleX(giftItem.quantity));
                            holder.setVisibility(R.id.layout_ivy, View.GONE);
                            // Rows needing batch or unique-code entry show the plus/minus
                            // controls; all other rows show only a plain count.
                            if (apii.isPici(tag, giftItem, isCangkuEnablePici) ||
                                    apii.isWeiyima(tag, giftItem, isCangkuEnableUniqueCode)) {
                                holder.setVisibility(R.id.ll_gift_addordel, View.VISIBLE);
                                holder.setVisibility(R.id.ll_gift_count, View.GONE);
                            } else {
                                holder.setVisibility(R.id.ll_gift_addordel, View.GONE);
                                holder.setVisibility(R.id.ll_gift_count, View.VISIBLE);
                            }
                        }
                    });
            listview_giftGoods.setAdapter(adapter_listview_giftGoods);

        }
    }

    /**
     * Applies the order type from docTypeInfo. All type-specific rows and flags are reset first:
     * no delivery, no credit, pickup mode, no forced member. Retail keeps those defaults. Booking
     * shows delivery time plus either a pickup deadline (xcth) or the address (shsm). CreditSale
     * shows the credit period and switches to delivery only for shsm. Without docTypeInfo, nothing
     * here changes.
     */
    private void showOrderType() {
        if(currentGWCData!=null){
            final Bean_DocTypeInfo docTypeInfo=currentGWCData.docTypeInfo;
            if(docTypeInfo!=null){
                docType = docTypeInfo.docType;
                setTextView(R.id.tv_saleType,docTypeInfo.orderTypeName);
                apii.setCurrentShouYinOrderType(docType);
                setVisibility(R.id.ll_deliveryTime, View.GONE);
                setVisibility(R.id.ll_takeExpiryDate, View.GONE);
                setVisibility(R.id.ll_sheqi, View.GONE);
                isSheZhang=false;
                bookingMemberMust=0;
                isPeisong=false;
                sw_peisong.setChecked(false);
                setVisibility(R.id.ll_addressInfo, View.GONE);
                isSelectMember=false;
                // Pickup is the default mode; only an "shsm" delivery type switches it to PS_type.
                apii.setCurrentZTPSType(TryShopping_API.ZT_type);
                if("Retail".equalsIgnoreCase(docType)){//零售
                }else if("Booking".equalsIgnoreCase(docType)){//预售
                    bookingMemberMust=docTypeInfo.bookingMemberMust;
                    notChangeTakeExpiryDate=docTypeInfo.notChangeTakeExpiryDate;
                    final Bean_DeliveryTypeInfo deliveryTypeInfo = currentGWCData.deliveryTypeInfo;
                    if(deliveryTypeInfo != null){
                        setVisibility(R.id.ll_deliveryTime, View.VISIBLE);
                        final String deliveryType=deliveryTypeInfo.deliveryType;
                        if("xcth".equalsIgnoreCase(deliveryType)){//到店自提[xcth]  送货上门[shsm]
                            setVisibility(R.id.ll_takeExpiryDate, View.VISIBLE);
                            // A deadline longer than 10 characters is cut to its first 10,
                            // dropping the time part such as the " 08:00:00" that the date picker
                            // appends.
                            setTextView(R.id.tv_takeExpiryDate,docTypeInfo.takeExpiryDate!=null&&docTypeInfo.takeExpiryDate.length()>10?docTypeInfo.takeExpiryDate.substring(0,10):docTypeInfo.takeExpiryDate);
                            setTextView(R.id.text_deliveryTime,"提货时间");
                            // Only a takeDate of at least 10 characters is drawn, as its first 10
                            // characters plus the time slot. Otherwise tv_deliveryTime keeps its
                            // earlier text.
                            if(!TextUtils.isEmpty(deliveryTypeInfo.takeDate)&&deliveryTypeInfo.takeDate.length()>=10){
                                setTextView(R.id.tv_deliveryTime, deliveryTypeInfo.takeDate.substring(0,10)+" "+deliveryTypeInfo.takeTimeQuantums);
                            }
                        }else if("shsm".equalsIgnoreCase(deliveryType)){
                            apii.setCurrentZTPSType(TryShopping_API.PS_type);
                            isPeisong=true;
                            sw_peisong.setChecked(true);
                            setVisibility(R.id.ll_addressInfo, View.VISIBLE);
                            setTextView(R.id.text_deliveryTime,"预配送时间");
                            if(!TextUtils.isEmpty(deliveryTypeInfo.takeDate)&&deliveryTypeInfo.takeDate.length()>=10){
                                setTextView(R.id.tv_deliveryTime, deliveryTypeInfo.takeDate.substring(0,10)+" "+deliveryTypeInfo.takeTimeQuantums);
                            }
                            showPeisongAddress();
                        }
                    }
                }
                else if("CreditSale".equalsIgnoreCase(docType)){
                    isSheZhang=true;
                    setVisibility(R.id.ll_sheqi, View.VISIBLE);
                    setTextView(R.id.tv_sheqi,docTypeInfo.creditPeriod+"天");
                    // The credit period in days is saved under "currentSheZhangQi" in shared
                    // preferences as well as shown on screen.
                    XSharePreferencesUtils.saveInt("currentSheZhangQi", docTypeInfo.creditPeriod);
                    final Bean_DeliveryTypeInfo deliveryTypeInfo = currentGWCData.deliveryTypeInfo;
                    if(deliveryTypeInfo != null) {
                        final String deliveryType=deliveryTypeInfo.deliveryType;
                        L.sdk("---deliveryType="+deliveryType);
                        // For a credit sale with pickup, the delivery time row stays hidden.
                        if("xcth".equalsIgnoreCase(deliveryType)){
                            setVisibility(R.id.ll_deliveryTime, View.GONE);
                        }else if("shsm".equalsIgnoreCase(deliveryType)){
                            apii.setCurrentZTPSType(TryShopping_API.PS_type);
                            isPeisong=true;
                            sw_peisong.setChecked(true);
                            setVisibility(R.id.ll_addressInfo, View.VISIBLE);
                            setVisibility(R.id.ll_deliveryTime, View.VISIBLE);
                            setTextView(R.id.text_deliveryTime,"预配送时间");
                            if(!TextUtils.isEmpty(deliveryTypeInfo.takeDate)&&deliveryTypeInfo.takeDate.length()>=10){
                                setTextView(R.id.tv_deliveryTime, deliveryTypeInfo.takeDate.substring(0,10)+" "+deliveryTypeInfo.takeTimeQuantums);
                            }
                            showPeisongAddress();
                        }
                    }
                }
            }
        }
    }
    /**
     * Draws the freight and recipient for delivery orders. The freight row is hidden when
     * expressFee is 0. An address counts as present only when it has a non-empty name; otherwise
     * the fields are blanked and the edit label switches to the "add" text.
     */
    private void showPeisongAddress(){
        if(currentGWCData!=null){
            setTextView(R.id.tv_yunfei, "¥" + XNumberUtils.formatDoubleX(currentGWCData.expressFee));
            if(currentGWCData.expressFee==0){
                setVisibility(R.id.layout_yunfei, View.GONE);
            }else{
                setVisibility(R.id.layout_yunfei, View.VISIBLE);
            }
            //收货地址
            Bean_Data_address address = currentGWCData.address;
            if(address!=null&&!TextUtils.isEmpty(address.name)){
                setVisibility(R.id.tv_noAdress, View.GONE);
                setTextView(R.id.tv_addressEdit,"修改");
                setTextView(R.id.tv_myName, address.name);
                setTextView(R.id.tv_myPhone, address.phone);
                setTextView(R.id.tv_myAddress, address.address);
            }else{
                setTextView(R.id.tv_myName, "");
                setTextView(R.id.tv_myPhone, "");
                setTextView(R.id.tv_myAddress, "");
                setVisibility(R.id.tv_noAdress, View.VISIBLE);
                setTextView(R.id.tv_addressEdit,"添加");
            }
        }
    }

    /**
     * 展示会员信息(和会员优惠券)
     */
    private void showGWCMember() {
        // Both coupons are cleared before anything else, so an order without a member never keeps
        // coupons from an earlier snapshot.
        currentCartCoupon = null;
        exchangeCoupon = null;
        if(currentGWCData!=null){
            member = currentGWCData.member;
            if (member != null) {
                isSelectMember = true;
                App.memberPhone=member.phone;
                setVisibility(R.id.ll_notMember, View.GONE);
                setVisibility(R.id.ll_memberInfo, View.VISIBLE);
                setTextView(R.id.tv_name, member.userName);
                setTextView(R.id.tv_phone, member.phone);
                setTextView(R.id.iv_grade, member.gradeName);
                Utils.setSexBg(member.sex, getImageView(R.id.iv_sex));
                //会员优惠券
                setVisibility(R.id.layout_member_youhuiquan, View.VISIBLE);
                currentCartCoupon = currentGWCData.cartCoupon;//优惠券
                exchangeCoupon = currentGWCData.exchangeCoupon;//兑换券
                // The discount shown is coupon amount + exchange amount + express-fee coupon
                // amount, where a missing coupon counts as 0. For example, 10 + 5 + 2 shows
                // "-¥17", and a total of 0 shows empty text.
                double sum = 0.00;
                if (currentCartCoupon != null) {
                    sum = currentCartCoupon.couponAmount;
                }
                if (exchangeCoupon != null) {
                    sum = XNumberUtils.add(sum, exchangeCoupon.exchangeAmount);
                }
                sum = XNumberUtils.add(sum, currentGWCData.expressFeeCouponAmount);
                if (sum != 0.00)
                    setTextView(R.id.tv_member_youhuiquan, "-¥" + XNumberUtils.formatDoubleX(sum));
                else
                    setTextView(R.id.tv_member_youhuiquan, "");
                // A MemberItemBean copy is stored under "member" in PreferenceUtil. The no-member
                // branch stores null, so the stored value follows the cart.
                MemberItemBean oldMember = new MemberItemBean();
                oldMember.memberId = member.id;
                oldMember.userName = member.userName;
                oldMember.sex = member.sex;
                oldMember.phone = member.phone;
                oldMember.gradeName = member.gradeName;
                oldMember.cardNo = member.cardNo;
                PreferenceUtil.setObject("member", oldMember);
                // The count of usable coupons is reloaded on every redraw that has a member.
                getMemberYHQCount();
            }else{
                PreferenceUtil.setObject("member", null);
                isSelectMember = false;
                setVisibility(R.id.ll_notMember, View.VISIBLE);
                setVisibility(R.id.ll_memberInfo, View.GONE);
                setVisibility(R.id.layout_member_youhuiquan, View.GONE);
            }
        }
    }
    /**
     * Shows "0 usable" first, then replaces it with the size of the returned coupon list. A
     * missing data object or coupon list leaves the 0.
     */
    private void getMemberYHQCount() {
        setTextView(R.id.tv_yhq_count, "0张可用");
        showLoad();
        apii.getMemberYouhuiquan_buyNow(activity, 0, shopCartKey, new XResponseListener2<Response_gwc_youhuiquan>() {
            @Override
            public void succeed(Response_gwc_youhuiquan response, Map<String, String> headers) {
                hideLoad();
                Bean_Data data = response.data;
                if (data != null) {
                    List<Bean_Coupons> coupons = data.coupons;
                    if (coupons != null) {
                        setTextView(R.id.tv_yhq_count, coupons.size() + "张可用");
                    }
                }
            }
            @Override
            public void failed(String errCode, String errMessage) {
                hideLoad();
                toast(errMessage);
            }
        });
    }
    /**
     * The caller flips isPeisong before calling, and this sends the matching type: "shsm" when
     * true, "xcth" when false. On failure the flag is flipped back. For example, turning delivery
     * off sets false and sends "xcth"; if that fails, the flag returns to true.
     */
    private void changeIsPeisong() {
        String deliveryType="";
        if(isPeisong)
            deliveryType="shsm";//送货上门[shsm]
        else
            deliveryType="xcth";//到店自提[xcth]
        showLoad();
        apii.updateGWCDeliveryType_buyNow(activity,deliveryType,shopCartKey, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                gwclist();
            }
            @Override
            public void failed(String errCode, String errMessage) {
                hideLoad();
                isPeisong=!isPeisong;
                toast(errMessage);
            }
        });
    }
    String docType;
    Switch sw_peisong;
    /**
     * The deposit orders currently deducted, taken from the cart. They are passed as JSON to the
     * deposit picker so it can show the current selection.
     */
    private List<Bean_deduct_depositOrder> list_depositOrder=new ArrayList();
    /**
     * A Booking order needs a member only when bookingMemberMust is 1; a CreditSale order always
     * needs one. Other order types pass. On failure a message is shown and false is returned.
     */
    private boolean submitCheckOk() {
        if ("Booking".equalsIgnoreCase(docType)) {//预售
            if(bookingMemberMust==1){
                if(member == null){//预售单选择会员为强制
                    toast("预售订单必须选择会员.");
                    return false;
                }
            }
        }
        else if ("CreditSale".equalsIgnoreCase(docType)) {//赊账销售
            if(member==null){
                toast("赊销订单必须选择会员.");
                return false;
            }
        }
        return true;
    }
    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{
                R.id.ll_selectUser,
                R.id.ll_saleType,
                R.id.ll_sheqi_select,
                R.id.ll_takeExpiryDate, R.id.view_isPeisong,
                R.id.tv_submit, R.id.tv_pend,
                R.id.ll_notMember,
                R.id.ll_member,
                R.id.ll_selectMember,
                R.id.ll_selectAddress,
                R.id.ll_orderDetail,
                R.id.layout_orderYH,
                R.id.tv_edit,
                R.id.layout_member_youhuiquan,
                R.id.ll_dj_gift,
                R.id.ll_dj_hgGoods,
                R.id.layout_remark,
                R.id.iv_scanGoods,
                R.id.iv_selectGoods,
                R.id.layout_depositOrder, R.id.ll_deliveryTime};
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_scanGoods://扫一扫
                // Orders for an equity card cannot have other goods added: scanning, selecting
                // goods and opening the order detail are all refused.
                if(tag!=null&&tag.equals("TAG_Member_quanyi_card")){
                    toast("直接购买权益卡，暂不支持与其他商品一起下单.");
                }else{
                    startActivityWithAnim(ScanActivity_xdsy.class, false, "TAG_Add_New_XiaDan_XiaoShou");
                }
                break;
            case R.id.iv_selectGoods://选商品
                if(tag!=null&&tag.equals("TAG_Member_quanyi_card")){
                    toast("直接购买权益卡，暂不支持与其他商品一起下单.");
                }else{
                    Intent intent = GoodsListsActivity.createIntent(activity, "TAG_Add_New_XiaDan_XiaoShou");
                    startActivity(intent);
                }
                break;
            case R.id.layout_depositOrder://抵扣的订金单
                // Deposit orders belong to a member, so none can be chosen without one. The picker
                // gets the member id, a status, a type code and the current selection as JSON.
                if(member==null){
                    toast("请先选择会员才能选择抵扣的订金单.");
                    return;
                }
                api.startActivityForResultSerializable(activity, DepositOrderListActivity.class, CODE_CHOOSE_DEPOSIT_ORDER,
                        "TAG_Submit_XDSY_Order",member.id,"PROCESSING","YP",XJsonUtils.obj2String(list_depositOrder));
                break;
            case R.id.layout_member_youhuiquan://会员优惠券
                if(currentCartCoupon==null){
                    L.sdk("currentCartCoupon = null");
                }else{
                    L.sdk("currentCartCoupon != null"+XJsonUtils.obj2String(currentCartCoupon));
                }
                startActivityWithAnim(SelectShopCartMemberYHQActivity.class, false, "TAG_Member_choose_youhui_quan", currentCartCoupon,shopCartKey);
                break;
            case R.id.layout_orderYH://整单优惠
                if(currentGWCData!=null){
                    // Refused only when both the amount paid and the existing custom discount are
                    // not above 0. For example, paid 0 with a custom discount of 5 is allowed, so
                    // an existing discount can still be changed.
                    if(!(currentGWCData.amountActuallyPaid>0)&&!(currentGWCData.customDiscountAmount>0)){
                        toast("商品总额为0，不能进行整单手工折扣.");
                    }else
                        orderYouhuiType();
                }
                break;
            case R.id.layout_remark://备注
                api.startActivityForResultSerializable(activity, RemarkActivity.class, 7100,"TAG_Add_New_XiaDan_XiaoShou",getStringByTextView(R.id.tv_remark));
                break;
            case R.id.ll_deliveryTime://选择配送时间
                // The row label and the current time text are passed so the picker knows whether
                // pickup or delivery time is being chosen.
                api.startActivityForResultSerializable(activity, DeliveryTimeTypeListActivity.class,CODE_CHOOSE_DELIVERY_TIME,
                        getTextView(R.id.text_deliveryTime).getText().toString(),getTextView(R.id.tv_deliveryTime).getText().toString());
                break;
            case R.id.ll_dj_gift://赠品有变化
                startActivityWithAnim(SelectShopCartGiftOrHGListActivity.class, false, "整单赠品",   currentGWCData);
                break;
            case R.id.ll_dj_hgGoods://换购有变化
                startActivityWithAnim(SelectShopCartGiftOrHGListActivity.class, false, "整单换购", currentGWCData);
                break;
            case R.id.ll_notMember://未选择会员
                api.startActivitySerializable(activity, MemberSearchListActivity.class, false, null, "TAG_Add_New_XiaDan_XiaoShou","SubmitXDSYOrderActivity");
                break;
            case R.id.ll_member:
            case R.id.ll_selectMember://会员信息
                api.startActivitySerializable(activity, MemberSearchList_ItemDetailActivity.class, false, member.id, null, "TAG_Add_New_XiaDan_XiaoShou","SubmitXDSYOrderActivity");
                break;
            case R.id.ll_orderDetail://
                if(tag!=null&&tag.equals("TAG_Member_quanyi_card")){
                    toast("直接购买权益卡，暂不支持与其他商品一起下单.");
                }else{
                    api.startActivitySerializable(activity, ShopCart2Activity.class, false);
                }
                break;
            case R.id.view_isPeisong://配送/自提
                // Turning delivery off needs no checks. Turning it on needs a Booking or
                // CreditSale order and a member, and returns early on either failure without
                // changing isPeisong.
                if(isPeisong){
                    isPeisong=false;
                    changeIsPeisong();
                }else {
                    if(! "Booking".equalsIgnoreCase(docType) && !"CreditSale".equalsIgnoreCase(docType)){//预售/赊销
                        toast("只有预售/赊销订单才支持配送.");
                        return;
                    }
                    if(isSelectMember){
                        isPeisong=true;
                        changeIsPeisong();
                    }else{
                        toast("请选择会员.");
                        return;
                    }
                }
                break;
            case R.id.ll_selectAddress://选择地址
                if(member==null){
                    toast("请先选择会员");
                    return;
                }
                startActivityForResult( AddressManageActivity.createIntent(activity, member.id, "selected"), 300);
                break;
            case R.id.ll_takeExpiryDate://预售日期
                // When the server locks the pickup deadline, the tap is ignored.
                if(notChangeTakeExpiryDate==1)
                    return;
                api.showDatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                        // The month from DatePicker starts at 0, so 1 is added, and month and day
                        // are padded to two digits. For example, month 2 and day 7 become "03" and
                        // "07", and the request gets "yyyy-MM-dd 08:00:00".
                        int noMonth=month+1;//
                        String monStr=noMonth<10?"0"+noMonth:noMonth+"";
                        String dayStr=dayOfMonth<10?"0"+dayOfMonth:dayOfMonth+"";
                        String endTime = (year + "-" + monStr + "-" + dayStr);
                        showLoad();
                        apii.updateGWCDeliveryTakeDate_buyNow(activity, endTime + " 08:00:00",shopCartKey, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response_getItemPici, Map<String, String> headers) {
                                hideLoad();
                                gwclist();
                            }
                            @Override
                            public void failed(String errCode, String errMessage) {
                                hideLoad();
                                toast(errMessage);
                            }
                        });
                    }
                });
                break;
            case R.id.ll_sheqi_select://选择赊账账期
                api.startActivityForResultSerializable(activity, TypeListActivity.class,500,
                        "TAG_Add_New_XiaDan_XiaoShou",getStringByTextView(R.id.tv_sheqi));
                break;
            case R.id.ll_selectUser://选择导购
                api.startActivityForResultSerializable(activity, SelectGuideActivity.class,200,getStringByTextView(R.id.tv_userName));
                break;
            case R.id.ll_saleType://选择销售类型
                startActivityForResult(DocTypeActivity.createIntent(activity,"DorderType",getStringByTextView(R.id.tv_saleType)), 201);
                break;
            case R.id.x_titlebar_right_iv:
                topPopWindow.showAsDropDown(view);
                break;
            // Holding an order needs a guide, judged by the guide text on screen. On success the
            // order type is reset, the local order is cleared and the app returns to NavActivity.
            case R.id.tv_pend://挂单
                //当无导购时 需要提示才能下单
                if (TextUtils.isEmpty(getStringByTextView(R.id.tv_userName))) {
                    toast("请选择服务导购");
                    return;
                }
                showLoad();
                apii.addOrder_guadan_buyNow(activity, shopCartKey,new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response_getItemPici, Map<String, String> headers) {
                                apii.resetDefaultShouYinOrderType();
                                StockUtil.clearOrder();
                                api.startActivitySerializable(activity, NavActivity.class, true);
                            }
                            @Override
                            public void failed(String errCode, String errMessage) {
                                hideLoad();
                                toast(errMessage);
                            }
                        });
                break;
            case R.id.tv_submit://收银
                //当无导购时 需要提示才能下单
                if (TextUtils.isEmpty(getStringByTextView(R.id.tv_userName))) {
                    toast("请选择服务导购");
                    return;
                }
                // For delivery orders without a recipient name, the warning dialog takes over; its
                // confirm button still calls submit_shouyin.
                if (isPeisong) {
                    Bean_Data_address address = currentGWCData.address;
                    if(address == null || TextUtils.isEmpty(address.name)){
                        pop_noAddress.show();
                        return;
                    }

                }
                submit_shouyin();
                break;
            case R.id.tv_edit:
                startActivityWithAnim(SelectShopCartCuXiaoListActivity.class, false, "确认订单");
                break;
            default:
                break;
        }
    }

    /**
     * Sends the chosen delivery time for this cart and refreshes on success, so the delivery time
     * row shows the server's value.
     */
    private void selectDeliveryTime(Bean_delivery_time deliveryTypeInfo) {
        showLoad();
        apii.selectDeliveryTime(activity, shopCartKey, deliveryTypeInfo, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                hideLoad();
                gwclist();
            }
            @Override
            public void failed(String errCode, String errMessage) {
                hideLoad();
                toast(errMessage);
            }
        });
    }

    /**
     * Final step before payment. Member rules are checked first; a credit sale then goes to the
     * confirm dialog. Any other order opens PayTypeListActivity with the amount, member, coupon
     * flag, available deduct amount and cart key. The tag passed on is the equity-card tag when
     * present, else the default order tag.
     */
    private void submit_shouyin() {
        if(!submitCheckOk())
            return;
        if(isSheZhang){
            pop_shezhang.show();
        }else{
            boolean isUseMemberYouhuiQuan = false;
            // True only when the cart has a member coupon and a member is attached.
            if (currentGWCData != null && currentGWCData.cartCoupon != null && member != null)
                isUseMemberYouhuiQuan = true;
            if (currentGWCData != null) {
                double availableDeductAmount = 0.0;
                Bean_DeductInfo deductInfo = currentGWCData.deductInfo;//抵扣票券
                // With no deductInfo, the deduct amount passed on is 0.0.
                if(deductInfo!=null)
                    availableDeductAmount = deductInfo.availableDeductAmount;
                startActivityWithAnim(PayTypeListActivity.class, false, (tag!=null&&tag.equals("TAG_Member_quanyi_card"))?tag:"TAG_Add_New_XiaDan_XiaoShou", currentGWCData.amountActuallyPaid, member, isUseMemberYouhuiQuan, availableDeductAmount,shopCartKey);
            }
        }
    }
    /**
     * Loads the discount types for the company and cart. With at least one type, it opens the
     * keypad with a maximum of customDiscountAmount + amountActuallyPaid. For example, paid 80
     * with a current discount of 20 gives 100, so the existing discount can be entered again. An
     * empty list asks for types to be set up.
     */
    private void orderYouhuiType() {
        showLoad(false);
        apii.orderYouhuiType_buyNow(activity,PreferenceUtil.getString("CompanyId"),shopCartKey, new XResponseListener2<Response_hangyouhui_type>() {
            @Override
            public void succeed(Response_hangyouhui_type response_result, Map<String, String> headers) {
                hideLoad();
                List<Bean_Data_hangyouhui_type> types = response_result.data;
                if(types!=null&&types.size()!=0){
                    double limitMaxMoney = currentGWCData.amountActuallyPaid;
                    api.startActivityForResultSerializable(activity,CustomKeyBoard1Activity.class,400,currentGWCData.customDiscountAmount + limitMaxMoney,
                            XJsonUtils.obj2String(types));
                }else{
                    toast("请联系管理员维护优惠类型");
                }
            }
            @Override
            public void failed(String errCode, String errMessage) {
                hideLoad();
                toast(errMessage);
            }
        });
    }
    /**
     * 查询登录用户是否为门店导购
     */
    private void checkCompanyStaff() {
        // Checks whether the login user is a store guide. If so, that user is made the cart's
        // guide, which refreshes the cart.
        showLoad();
        apii.checkCompanyStaff(activity, XSharePreferencesUtils.getString("SP_LoginUserId"), new XResponseListener2<Response_check_companyStaff>() {
            @Override
            public void succeed(Response_check_companyStaff response, Map<String, String> headers) {
                hideLoad();
                boolean isDaogou = response.data;
                if(isDaogou){
                    updateGWCDaogouInfo(XSharePreferencesUtils.getString("SP_LoginUserId"));
                }
            }
            @Override
            public void failed(String errCode, String errMessage) {
                hideLoad();
                toast(errMessage);
            }
        });
    }
    /**
     * Stores the guide for this cart. On success the refresh redraws tv_userName from the returned
     * staff.
     */
    private void updateGWCDaogouInfo(String staffId) {
        showLoad();
        apii.updateGWCDaogouInfo_buyNow(activity, staffId,shopCartKey, new XResponseListener2<Response_update_gwc_daogouInfo>() {
            @Override
            public void succeed(Response_update_gwc_daogouInfo response_loyaltyClient, Map<String, String> headers) {
                gwclist();
            }
            @Override
            public void failed(String errCode, String errMessage) {
                hideLoad();
                toast(errMessage);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling any child screen leaves the cart
        // untouched.
        if(resultCode==RESULT_OK){
            if(requestCode==200){
                String staffId = data.getStringExtra("id");
                String staffName = data.getStringExtra("name");
                // Only the staff id is sent; the name shown comes back in the cart refresh.
                updateGWCDaogouInfo(staffId);
            }else if(requestCode==201){
                CommonTypeBean dcb = (CommonTypeBean) data.getSerializableExtra("item");
                // This local variable shadows the field. The field changes only when the refresh
                // runs showOrderType.
                String docType = dcb.getCode();
                showLoad();
                apii.updateGWCDocType_buyNow(activity, docType,shopCartKey, new XResponseListener2<Response_update_gwc_docType>() {
                    @Override
                    public void succeed(Response_update_gwc_docType response_update_gwc_data, Map<String, String> headers) {
                        gwclist();
                    }
                    @Override
                    public void failed(String errCode, String errMessage) {
                        hideLoad();
                        toast(errMessage);
                    }
                });
            } else if (requestCode == 300) {
                AddressManageBean bean = (AddressManageBean) data.getSerializableExtra("item");
                //购物车更新地址(立即购买下单用)
                showLoad();
                apii.change_GWC_shouhuoAddress_buyNow(activity, bean.getAddressId(),shopCartKey, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia response_basePage, Map<String, String> headers) {
                        //刷新购物车界面
                        gwclist();
                    }
                    @Override
                    public void failed(String errCode, String errMessage) {
                        hideLoad();
                        toast(errMessage);
                    }
                });
            }else if (requestCode == 400) {
                if(currentGWCData!=null){
                    // Extra "0" must be a numeric string, since Double.parseDouble reads it below.
                    // Extra "1" is the discount type (0 if absent) and extra "2" is the
                    // quick-discount code.
                    String zhekouOrJinE = data.getStringExtra("0");
                    L.sdk("---zhekouOrJinE="+zhekouOrJinE);
                    int customDiscountType = data.getIntExtra("1",0);
                    //如果是快捷折扣code
                    String fastWayDiscountCode=data.getStringExtra("2");
                    showLoad();
                    apii.setGWCCustomYouhuiquan_buyNow(activity,customDiscountType,Double.parseDouble(zhekouOrJinE),fastWayDiscountCode,shopCartKey,new XResponseListener2<BaseResponse_Talvonia>(){
                        @Override
                        public void succeed(BaseResponse_Talvonia data, Map<String, String> headers) {
                            gwclist();
                        }
                        @Override
                        public void failed(String errCode, String errMessage) {
                            hideLoad();
                            toast(errMessage);
                        }
                    });
                }
            }else if(requestCode == 500){
                BeanType item = (BeanType)data.getSerializableExtra("0");
                L.sdk("----BeanType="+XJsonUtils.obj2String(item));
                if (item != null) {
                    showLoad();
                    apii.updateGWCCreditPeriod_buyNow(activity, item.ckey,shopCartKey, new XResponseListener2<Response_update_gwc_CreditPeriod>() {
                        @Override
                        public void succeed(Response_update_gwc_CreditPeriod response_baseListPage, Map<String, String> responseHeaders) {
                            gwclist();
                        }
                        @Override
                        public void failed(String errCode, String errMessage) {
                            hideLoad();
                            toast(errMessage);
                        }
                    });
                }
            } else if (requestCode == 7100) {//备注
                String remark = data.getStringExtra("0");
                showLoad();
                // An empty remark is sent as null.
                apii.update_gwc_remark_buyNow(activity, TextUtils.isEmpty(remark)?null:remark,shopCartKey, new XResponseListener2<BaseResponse_Talvonia>() {
                            @Override
                            public void succeed(BaseResponse_Talvonia response_baseModel, Map<String, String> headers) {
                                gwclist();
                            }
                            @Override
                            public void failed(String errCode, String errMessage) {
                                hideLoad();
                                toast(errMessage);
                            }
                        });
            }else if (requestCode == 125) {//唯一码返回数据
                String jsonList_g = data.getStringExtra("0");
                List<Bean_Items_detail_uniqueCode> unicodeList_g = XJsonUtils.jsonToListX(jsonList_g, Bean_Items_detail_uniqueCode.class);
                // A unique-code result supplies only codes and a batch result supplies only
                // batches; the other argument is null.
                changeGift(unicodeList_g,null);
            }else if (requestCode == 833) {//批次返回数据
                String json_piciList_g = data.getStringExtra("0");
                List<BeanPdaPici> userPiciList_g = XJsonUtils.jsonToListX(json_piciList_g, BeanPdaPici.class);
                changeGift(null,userPiciList_g);
            }else if(requestCode == CODE_CLEARHYJ_ORDER){
                gwclist();
            }else if(requestCode == CODE_CHOOSE_DEPOSIT_ORDER){//订金单
                doChooseDepositOrder(data);
            }else if(requestCode == CODE_CHOOSE_DELIVERY_TIME){
                // The time picker can return without data, so a null intent or missing extra sends
                // no request.
                if(data==null)
                    return;
                Bean_delivery_time deliveryTypeInfo = (Bean_delivery_time)data.getSerializableExtra("0");
                if(deliveryTypeInfo!=null)
                    selectDeliveryTime(deliveryTypeInfo);
            }
        }
    }
    /**
     * Builds deduction entries from the deposit picker result. Only orders marked isUserSelect are
     * included, each deducting its full availableMoney. If none is selected, no request is sent
     * and the server keeps its earlier deposit choice.
     */
    private void doChooseDepositOrder(Intent data) {
        if(data==null)
            return;
        String jsonStr = data.getStringExtra("0");
        if(!TextUtils.isEmpty(jsonStr)){
            List<Bean_depositOrder> list=XJsonUtils.jsonToListX(jsonStr, Bean_depositOrder.class);
            if(list!=null&&list.size()>0){
                List<Bean_deduct_depositOrder> list1 = new ArrayList();
                for(Bean_depositOrder bean:list){
                    if(bean.isUserSelect){
                        Bean_deduct_depositOrder b = new Bean_deduct_depositOrder();
                        b.retailDepositOrderId=bean.id;
                        b.retailDepositOrderNo=bean.retailDepositOrderNo;
                        b.deductionMoney=bean.availableMoney;
                        b.shopCartKey=shopCartKey;
                        list1.add(b);
                    }
                }
                if(list1.size()>0)
                    chooseDepositOrder(list1);
            }
        }
    }
    private void chooseDepositOrder(List<Bean_deduct_depositOrder> list1) {
        showLoad();
        apii.chooseDepositOrder(activity, list1, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia response, Map<String, String> headers) {
                hideLoad();
                gwclist();
            }
            @Override
            public void failed(String errCode, String errMessage) {
                hideLoad();
                toast(errMessage);
            }
        });
    }
    /**
     * Rebuilds the full gift list so one edited gift can be sent. For the edited item, quantity is
     * the number of unique codes plus the sum of batch quantities; for example 3 codes give 3, and
     * batches of 2 and 3 give 5. The other gifts keep their spec, quantity, codes and batches.
     */
    private void changeGift(final List<Bean_Items_detail_uniqueCode> newbarcodeList,final List<BeanPdaPici> newbatchList) {
        showLoad(false);
        List<Bean_ProductList_zpItem> giftList = new ArrayList();
        for(Bean_DataLine_SearchGood2 gg:currentGiftItems){
            Bean_ProductList_zpItem iitem = new Bean_ProductList_zpItem();
            // currentGiftItem was taken from this same list when the row was tapped, so this
            // comparison finds the row being edited.
            if(gg.equals(currentGiftItem)){
                iitem.specId=gg.specId;
                int total=0;
                if(newbarcodeList!=null){
                    List<String> uniqueCodeSet=new ArrayList();
                    for(Bean_Items_detail_uniqueCode uuid:newbarcodeList){
                        uniqueCodeSet.add(uuid.barcode);
                    }
                    // Only the barcode strings are sent in uniqueCodeSet, and the full code
                    // objects go in barcodeList; each code adds 1 to the quantity.
                    iitem.uniqueCodeSet=uniqueCodeSet;
                    total=uniqueCodeSet.size();
                }
                iitem.barcodeList=newbarcodeList;
                iitem.batchList=newbatchList;
                if(iitem.batchList!=null){
                    for(BeanPdaPici item:iitem.batchList){
                        // Each batch's quantity is set from the user's selection before it is
                        // sent. The other gifts keep their current batch quantities.
                        item.quantity=item.userSelectQuantity;
                        total+=item.quantity;
                    }
                }
                iitem.quantity=total;
            }else{
                iitem.specId=gg.specId;
                iitem.quantity=gg.quantity;
                iitem.uniqueCodeSet=gg.uniqueCodeSet;
                iitem.barcodeList=gg.barcodeList;
                iitem.batchList=gg.batchList;
                if(iitem.batchList!=null){
                    for(BeanPdaPici item:iitem.batchList){
                        // The other gifts' userSelectQuantity is set to their quantity, so their
                        // batch counts match what is sent.
                        item.userSelectQuantity=item.quantity;
                    }
                }
            }
            giftList.add(iitem);
        }
        // The whole rebuilt list is sent with the cart key, and a successful response triggers a
        // refresh.
        apii.select_GWC_order_zpItem_buyNow(activity, giftList,shopCartKey, new XResponseListener2<BaseResponse_Talvonia>() {
            @Override
            public void succeed(BaseResponse_Talvonia data, Map<String, String> headers) {
                gwclist();
            }
            @Override
            public void failed(String errCode, String errMessage) {
                hideLoad();
                toast(errMessage);
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in setView, so broadcasts no longer reach a closed
        // screen.
        unregisterReceiver();
        if(pop_shezhang.isShowing()){
            pop_shezhang.dismiss();
        }
        // Clears the "proportion" entry kept by StockUtil when the screen closes.
        StockUtil.clearProportion("proportion");
    }

    /**
     * Registers three actions, each prefixed with app name and version code: member selected,
     * member removed, and cart refresh. onReceive compares against the same built strings.
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver,
                api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_select_Member_xiadan_newApi,
                api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_no_select_Member_xiadan_newApi,
                api.getAppName()+ api.getAppVersionCode()+App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi
        );
    }
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            L.sdk("-----------------------"+action);
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_select_Member_xiadan_newApi)) {
                // This local variable shadows the field; it is saved to preferences first, and the
                // field is updated by the refresh after the request succeeds.
                MemberItemBean member = (MemberItemBean) intent.getSerializableExtra("0");//选择会员后更新会员信息.
                PreferenceUtil.setObject("member", member);
                String memberId = member.getMemberId();
                showLoad();
                apii.updateGWCmemberInfo_buyNow(activity, memberId, null,shopCartKey, new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia response_baseCode, Map<String, String> headers) {
                        gwclist();
                    }
                    @Override
                    public void failed(String errCode, String errMessage) {
                        hideLoad();
                        toast(errMessage);
                    }
                });
            } else if(action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_no_select_Member_xiadan_newApi)){//清除会员,选回散客
                // Clearing the member stores null in preferences before the removal request; the
                // refresh then redraws the screen with no member.
                showLoad();
                PreferenceUtil.setObject("member", null);
                apii.removeGWCmemberInfo_buyNow(activity, shopCartKey,new XResponseListener2<BaseResponse_Talvonia>() {
                    @Override
                    public void succeed(BaseResponse_Talvonia response_baseModel, Map<String, String> headers) {
                        gwclist();
                    }
                    @Override
                    public void failed(String errCode, String errMessage) {
                        hideLoad();
                        toast(errMessage);
                    }
                });
            }else if(action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_submitXDSYOrder_shopcart_newApi)){
                L.sdk("--------SubmitXDSYOrderActivity更新gwclist");
                // Other screens send this action after changing the cart, so this screen reloads
                // the cart from the server.
                gwclist();
            }
        }

    };

    public void unregisterReceiver() {
        // Paired with registerBroadcastReceiver and called from onDestroy.
        api.unregisterReceiver(myBroadcastReceiver);
    }
}
