/*
 * Shows the payment methods available for one order and carries a payment through whichever method
 * the cashier taps. setView reads launch extras according to the mode string in tag. update loads
 * member balances when there is a member, then the verification flags, then PayTypeTask fetches
 * the methods and filters them into list. A tap opens a confirm dialog; its result either creates
 * the order first through getPayMethod or goes straight to swithPayType, which charges through the
 * pay API or hands off to a card terminal, scanner, QR screen or cash-box screen. Successful
 * charges end in GatheringDetailTask, which opens the result screen or shows paid and remaining
 * amounts and reloads. The steps share state through fields, so payType, payTypeCode,
 * realPayAmount, checkType and messeageCode must be set by the confirm result before swithPayType
 * runs.
 */
package com.talvonia.tryshopping.x_ui.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.pay.PayTypeBean;
import com.talvonia.tryshopping.entity.request.SerialNumberDetailRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.pay.IBoxBoolRequest;
import com.talvonia.tryshopping.entity.request.pay.PayTypeRequest;
import com.talvonia.tryshopping.entity.request.stock.QuickGOrderRequest;
import com.talvonia.tryshopping.entity.response.member.SerialNumberDetailResponse;
import com.talvonia.tryshopping.entity.response.pay.IBoxBoolResponse;
import com.talvonia.tryshopping.entity.response.pay.PayTypeResponse;
import com.talvonia.tryshopping.entity.response.stock.QuickGOrderResponse;
import com.talvonia.tryshopping.ui.common.CashBoxPayActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.manage.pay.ScanPayActivity;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.base.XBaseRecyclerViewActivity;
import com.talvonia.tryshopping.x_ui.common.ScanFanSaoMiaoPayActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.order.OrderListActivity;
import com.talvonia.tryshopping.x_ui.shexiao_jiesuan.SellOnCreditListActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Bean_huilv;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_AddOrder;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Bean_Data_memberInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_add_order;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.Response_get_gwc_memberInfo;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_Member;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Bean_BenefitsPayParameter_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Bean_Data_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Bean_MicroPayParameter_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Bean_OfflinePayParameter_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Bean_ScanPayResult_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Bean_SumiPayParameter_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay.Response_pay;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Bean_GiftInfo_jifengood;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Response_add_jifen_good;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Bean_DataJson_checkType_2;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Response_check_type;
import com.talvonia.tryshopping.xsdkoperation.entity.shangmi.Request_shangmi_yinhangka_zhifu;
import com.talvonia.tryshopping.xsdkoperation.entity.shangmi.Response_shangmi_yinhangka_zhifu;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_RecyclerView_addHeaderFooter;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Payment-method list screen built on the base recycler screen. The base class supplies activity,
 * api, apii, adapter, layout_topbar and the loader helpers used throughout, none of which are
 * declared here.
 */
public class PayTypeListActivity extends XBaseRecyclerViewActivity {
    /**
     * Top-bar labels for the amount already paid and the amount still due. They are filled in only
     * when an order is partly paid.
     */
    TextView tv_havePay;
    TextView tv_notPay;
    TextView tv_moling;

    /**
     * Filtered payment methods backing the adapter. PayTypeTask.onNormal rebuilds it, and
     * onItemClick reads it by the tapped position.
     */
    List<PayTypeBean> list = new ArrayList<>();

    /**
     * Entry mode read from intent extra "0". It decides how setView reads the other numbered
     * extras, which methods PayTypeTask keeps, how getPayMethod creates an order and where
     * GatheringDetailTask goes next.
     */
    String tag;
    String id;
    /**
     * Amount still to collect in the base currency. It is replaced after an order is created and
     * after a partial payment, and it is passed to every confirm dialog.
     */
    double payAmount;
    String orderType;
    String sourceTypeCode;
    String couponId;
    String itemId;
    String specId;
    Bean_GiftInfo_jifengood giftInfo;
    private String shopCartKey;

    /**
     * The row the cashier last tapped. payTypeCode is the server code sent with each pay call,
     * while payType is the local key that swithPayType and onActivityResult switch on.
     */
    PayTypeBean currentItem;
    String payTypeCode;
    String payType;
    /**
     * Verification choice and code returned by the confirm dialog. checkType "1", "2" and "3" are
     * turned into Captcha, Password and QrCode when a request is built.
     */
    String checkType;
    String messeageCode;
    /**
     * Copied from the tapped row and forwarded to the confirm dialog by the creatIntent overloads
     * that accept it.
     */
    public int manualInput;
    double moneyCustom;

    /**
     * Copied from a WxScanPay or AliQrPay row. With 0 the charge is sent at once and may come back
     * with a QR code; with any other value a code is first taken from ScanFanSaoMiaoPayActivity
     * and stored in fanSaoMaCode.
     */
    int defaultWay;
    String fanSaoMaCode;

    /**
     * True once an order exists on the server. It is preset for modes that arrive with an order
     * and set after getPayMethod or QuickGOrderTask creates one. It decides whether a confirmed
     * payment skips order creation and whether leaving asks for confirmation.
     */
    boolean isCreatOrder;
    String orderId;
    String orderNo;
    String memberId;

    /**
     * Member from the launch extras; IntegralPay needs this object with a phone, not only
     * memberId.
     */
    Bean_Member member;
    String isVerification;
    /**
     * Verification flags from checkTypeForPay; a value of 1 makes the matching method ask for
     * verification in the confirm dialog.
     */
    public int couponVerification;
    public int integralVerification;
    public int cardVerification;

    /**
     * Tendered amount and change, worked out from the confirm result. They are sent with cash
     * payments and shown on the result screen.
     */
    double guestPayment;
    double changePayment;

    /**
     * Amount the current attempt charges, in the chosen currency. It comes from the confirm dialog
     * and is capped for xianjin and shangmi.
     */
    double realPayAmount;

    double jifenDiKouMoney;
    /**
     * Order total shown in the title; when it is 0, PayTypeTask keeps only CashPay.
     */
    double orderTotalPrice;

    /**
     * Refunded amount for an existing sales order; when it is positive it is added to the title.
     */
    double refundAmount;
    /**
     * Member balances loaded in update and zeroed when the server returns no data. MCardPay,
     * SCardPay and IntegralPay refuse to open the dialog when the matching value is not positive.
     */
    double memnerShoppingAmount;
    double memnerServiceAmount;
    double memnerIntegral;

    String userId;
    String userName;

    String moneyTotal;
    String deliveryType;
    List<String> couponIds;
    String etMsgcode;
    String consignee;
    String Sphone;
    String isDeduct;

    String remark;

    String cardId;
    String memberPhone;

    /**
     * Pay calls send this item's currency id and rate, or a null id and rate 1 while it is null.
     */
    Bean_huilv currentHuilvItem;//当前选择的汇率
    /**
     * Created once in initAlertDialog and shown by the back key and the title back button after an
     * order exists, except in quanyi mode.
     */
    AlertDialog notPayAllDialog;

    /**
     * Whether the caller applied member coupons; combined with couponVerification in
     * checkTypeForPay.
     */
    boolean isUseMemberYouhuiQuan;
    /**
     * When true, every method opens its confirm dialog with verification required.
     */
    boolean isNeedCheckForMemberYouhuiQuan;

    /**
     * Full-screen popup shown while a scanned-code payment is pending. GatheringDetailTask checks
     * it so that a second loader does not appear over it.
     */
    PopupWindow fanSaoMiaoLoading;

    public int memberServiceVerification;
    public int entityCardVerification;
    public int entityVoucherVerification;

    /**
     * Deductible amount passed to the IntegralPay confirm dialog; in quick-pay mode it equals
     * jifenDiKouMoney.
     */
    double availableDeductAmount;

    /**
     * Set in setView from the device brand and model; it makes PayTypeTask ask for the sumipay
     * method list.
     */
    boolean isShangMiDevice;

    String whsId;
    /**
     * Warehouse tracking flags from preferences, handed to apii.isPici and apii.isWeiyima when
     * gift bom items are collected in getPayMethod.
     */
    boolean isCangkuEnableUniqueCode;
    boolean isCangkuEnablePici;

    /**
     * Extra values from the last confirm result: the channel for zhengsaozhifu, the entity card or
     * voucher number, the bank card number for shuaka, and the bind flag for entity payments.
     */
    String zsPayType;
    String cardNo;
    String bankCarkNO;
    boolean isBindMemberCard;
    /**
     * Reads the launch extras for the mode in tag, then builds the title, the top bar, the scan
     * loader and the leave dialog. Extras use position keys whose meaning differs per mode, so the
     * caller and each branch must agree on the order. An unknown tag leaves every amount at 0, so
     * only CashPay is listed later.
     */
    @Override
    public void setView() {
        whsId=XSharePreferencesUtils.getString("SP_whsId");
        isCangkuEnableUniqueCode=XSharePreferencesUtils.getBoolean("SP_isCangkuEnableUniqueCode");
        isCangkuEnablePici=XSharePreferencesUtils.getBoolean("SP_isCangkuEnablePici");
        tag = getIntent().getStringExtra("0");
        L.sdk("---tag=" + tag);

        // Multi-currency is switched on and the symbol reset to ¥ for every entry; the card,
        // quanyi, deposit and credit branches switch the preference back off.
        XSharePreferencesUtils.saveBoolean("SP_isSupportMoreMonetary", true);
        App.huobi_fuhao = "¥";
        // Cart checkout and member benefit card modes. Extras carry the amount, the member, the
        // coupon flag, the deductible amount and the cart key that update, checkTypeForPay and
        // order creation send to the server.
        if ("TAG_Add_New_XiaDan_XiaoShou".equalsIgnoreCase(tag) || ("TAG_Member_quanyi_card".equalsIgnoreCase(tag))) {
            payAmount = getIntent().getDoubleExtra("1", 0);
            member = (Bean_Member) getIntent().getSerializableExtra("2");
            isUseMemberYouhuiQuan = getIntent().getBooleanExtra("3", false);
            // A member may be absent; memberId then stays empty and update skips the balance
            // lookup.
            if (member != null) {
                memberId = member.id;
                memberPhone = member.phone;
            }
            availableDeductAmount = getIntent().getDoubleExtra("4", 0);
            orderTotalPrice = payAmount;

            shopCartKey = getIntent().getStringExtra("5");
        } else if ("TAG_Add_New_Quick_Pay".equalsIgnoreCase(tag)) {
            member = (Bean_Member) getIntent().getSerializableExtra("1");
            moneyTotal = getIntent().getStringExtra("2");
            deliveryType = getIntent().getStringExtra("3");
            moneyCustom = getIntent().getDoubleExtra("4", 0.00);
            remark = getIntent().getStringExtra("5");
            String json_couponIds = getIntent().getStringExtra("6");
            if (json_couponIds != null) {
                couponIds = XJsonUtils.jsonToList(json_couponIds);
            }
            etMsgcode = getIntent().getStringExtra("7");
            consignee = getIntent().getStringExtra("8");
            Sphone = getIntent().getStringExtra("9");

            isDeduct = getIntent().getStringExtra("10");
            userId = getIntent().getStringExtra("11");
            userName = getIntent().getStringExtra("12");

            // The points deduction is both a request field and the deductible amount offered to
            // IntegralPay.
            jifenDiKouMoney = getIntent().getDoubleExtra("13", 0);
            payAmount = getIntent().getDoubleExtra("14", 0);
            isUseMemberYouhuiQuan = getIntent().getBooleanExtra("15", false);
            if (member != null) {
                memberId = member.id;
                memberPhone = member.phone;
            }
            availableDeductAmount = jifenDiKouMoney;
            orderTotalPrice = payAmount;
        } else if ("TAG_Detail_Order_xiaoshou".equalsIgnoreCase(tag)) {
            isCreatOrder = true;
            orderType = "order";
            payAmount = getIntent().getDoubleExtra("1", 0);
            member = (Bean_Member) getIntent().getSerializableExtra("2");
            if (member != null) {
                memberId = member.id;
                memberPhone = member.phone;
            }
            availableDeductAmount = getIntent().getDoubleExtra("3", 0);
            isVerification = getIntent().getStringExtra("4");

            orderNo = getIntent().getStringExtra("5");
            orderId = getIntent().getStringExtra("6");
            orderTotalPrice = getIntent().getDoubleExtra("7", 0);

            refundAmount = getIntent().getDoubleExtra("8", 0);


            L.sdk("payAmount=" + payAmount + " orderTotalPrice=" + orderTotalPrice);

        } else if ("ShoppingCard".equals(tag) || "ServiceCard".equals(tag) || "EntityCard".equals(tag)) {
            XSharePreferencesUtils.saveBoolean("SP_isSupportMoreMonetary", false);
            payAmount = getIntent().getDoubleExtra("1", 0);
            realPayAmount = payAmount;
            orderTotalPrice = payAmount;
            orderNo = getIntent().getStringExtra("2");
            orderId = getIntent().getStringExtra("3");

            memberId = getIntent().getStringExtra("4");
            cardId = getIntent().getStringExtra("5");

            orderType = "card";
            isCreatOrder = true;
        } else if ("quanyi".equals(tag)) {
            XSharePreferencesUtils.saveBoolean("SP_isSupportMoreMonetary", false);
            payAmount = getIntent().getDoubleExtra("1", 0);
            realPayAmount = payAmount;
            orderTotalPrice = payAmount;
            orderNo = getIntent().getStringExtra("2");
            orderId = getIntent().getStringExtra("3");

            memberId = getIntent().getStringExtra("4");

            orderType = "memberBenefitBuyOrder";
            isCreatOrder = true;
        } else if ("jifenGood".equals(tag)) {
            payAmount = getIntent().getDoubleExtra("1", 0);
            realPayAmount = payAmount;
            orderTotalPrice = payAmount;
            memberId = getIntent().getStringExtra("2");
            memberPhone = getIntent().getStringExtra("3");
            id = getIntent().getStringExtra("4");

            sourceTypeCode = getIntent().getStringExtra("5");
            couponId = getIntent().getStringExtra("6");
            itemId = getIntent().getStringExtra("7");
            specId = getIntent().getStringExtra("8");


            String json_gift = getIntent().getStringExtra("9");
            giftInfo = XJsonUtils.json2Obj(json_gift, Bean_GiftInfo_jifengood.class);

        } else if ("TAG_Member_deposit_order".equals(tag) || "TAG_Add_Sell_On_Credit".equals(tag)) {
            if ("TAG_Add_Sell_On_Credit".equals(tag)) {
                orderType = "order";
            }
            XSharePreferencesUtils.saveBoolean("SP_isSupportMoreMonetary", false);
            orderId = getIntent().getStringExtra("1");
            orderType = getIntent().getStringExtra("2");
            payAmount = getIntent().getDoubleExtra("3", 0);
            realPayAmount = payAmount;
            orderTotalPrice = payAmount;

            memberId = getIntent().getStringExtra("4");
            memberPhone = getIntent().getStringExtra("5");

            isCreatOrder = true;
        }

        // Amounts are formatted to two decimals, so a total of 88.5 shows as 88.50, and the refund
        // is appended only when positive.
        if (refundAmount > 0) {
            setXTitleBar_CenterText("应收款" + " ¥" + XNumberUtils.formatDoubleXX(2, orderTotalPrice) + "(已退" + XNumberUtils.formatDoubleXX(2, refundAmount) + ")");
        } else {
            setXTitleBar_CenterText("应收款" + " ¥" + XNumberUtils.formatDoubleXX(2, orderTotalPrice));
        }

        setSwipeRefreshLayoutEnable(false);

        // The top bar is added once here and only shown or hidden later.
        View topbar_paytypelist = api.getView(activity, R.layout.c_topbar_paytypelist);
        tv_havePay = (TextView) topbar_paytypelist.findViewById(R.id.tv_havePay);
        tv_notPay = (TextView) topbar_paytypelist.findViewById(R.id.tv_notPay);
        tv_moling = (TextView) topbar_paytypelist.findViewById(R.id.tv_moling);
        layout_topbar.addView(topbar_paytypelist);
        // Shown at entry only for an existing sales order that is partly paid; other modes show it
        // after a partial payment.
        if ("TAG_Detail_Order_xiaoshou".equalsIgnoreCase(tag) && orderTotalPrice > payAmount) {
            layout_topbar.setVisibility(View.VISIBLE);
            tv_havePay.setText("￥" + XNumberUtils.formatDoubleXX(2, (orderTotalPrice - payAmount)));
            tv_notPay.setText("￥" + XNumberUtils.formatDoubleXX(2, payAmount));
        } else {
            layout_topbar.setVisibility(View.GONE);
        }

        // The scan loader is created here so that swithPayType and GatheringDetailTask can show
        // and dismiss it without null checks.
        View fansaoMiao_mendian_loading = api.getView(activity, R.layout.c_layout_fansaomiao_pay_loading);
        fanSaoMiaoLoading = api.createPopupWindowFullScreen(fansaoMiao_mendian_loading, false, false);

        /**判断是否是商米设备*/
        String brand = api.getDeviceBRAND();
        String model = api.getDeviceMODEL();
        String MANUFACTURER = api.getDeviceMANUFACTURER();
        L.sdk("-----------------brand=" + brand + ",model=" + model + ",MANUFACTURER=" + MANUFACTURER);
        // Only a matching brand with a model containing P1 sets the flag; a null brand or model
        // leaves it false.
        if (brand != null && brand.equals("SUNMI")) {
            if (model != null) {
                if (model.contains("P1")) {
                    isShangMiDevice = true;
                } else {
                    isShangMiDevice = false;
                }
            } else {
                isShangMiDevice = false;
            }
        } else {
            isShangMiDevice = false;
        }
        // The leave dialog must exist before onBackPressed or onClick can show it.
        initAlertDialog();
    }

    /**
     * On yes, broadcasts the order-list refresh action (app name, version code and constant) and
     * replaces this screen with the credit list in credit mode or with the order list otherwise.
     * Any other button only dismisses the dialog.
     */
    private void initAlertDialog() {
        notPayAllDialog = api.createAlertDialog(activity, "当前单未支付完成,是否离开?", "是", "否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        notPayAllDialog.dismiss();
                        api.sendBroadcastSerializable(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_update_orderList);
                        if ("TAG_Add_Sell_On_Credit".equals(tag)) {
                            startActivityWithAnim(SellOnCreditListActivity.class, true);
                        } else {
                            startActivityWithAnim(OrderListActivity.class, true);
                        }
                        return;
                    default:
                        notPayAllDialog.dismiss();
                        return;
                }
            }
        });
    }

    /**
     * Loads data for the screen: member balances first when a member id is known, then
     * checkTypeForPay. It runs again after a partial payment, so balances and the method list
     * match what remains. A failure stops the chain with a toast and keeps the old list.
     */
    @Override
    public void update() {
        if (TextUtils.isEmpty(memberId)) {
            checkTypeForPay();
        } else {
            showLoad();
            apii.getGWCmemberInfo(activity, memberId, shopCartKey, new XResponseListener2<Response_get_gwc_memberInfo>() {
                @Override
                public void succeed(Response_get_gwc_memberInfo response, Map<String, String> headerMap) {
                    Bean_Data_memberInfo data = response.data;
                    if (data != null) {
                        // Null data zeroes the balances so that values from an earlier load are
                        // not kept.
                        memnerIntegral = data.integral;
                        memnerShoppingAmount = data.shoppingAmount;
                        memnerServiceAmount = data.serviceAmount;
                    } else {
                        memnerIntegral = 0;
                        memnerShoppingAmount = 0;
                        memnerServiceAmount = 0;
                    }
                    checkTypeForPay();
                }

                @Override
                public void failed(String errorCode, String errorMessage) {
                    hideLoad();
                    toast(errorMessage);
                }
            });
        }
    }


    /**
     * Fetches the per-method verification flags for the cart key, derives
     * isNeedCheckForMemberYouhuiQuan and then starts PayTypeTask, which takes over the loader. If
     * the response has no verificationType, the flags keep their previous values.
     */
    private void checkTypeForPay() {
        showLoad();
        apii.checkTypeForPay_buyNow(activity, shopCartKey, new XResponseListener<Response_check_type>() {
            @Override
            public void succeed(Response_check_type response_check_type) {
                Bean_DataJson_checkType_2 json = response_check_type.verificationType;
                if (json != null) {
                    couponVerification = json.couponVerification;
                    integralVerification = json.integralVerification;
                    cardVerification = json.cardVerification;
                    memberServiceVerification = json.memberServiceVerification;
                    entityCardVerification = json.entityCardVerification;
                    entityVoucherVerification = json.entityVoucherVerification;
                }
                // Coupon verification applies only when the coupon rule is on and member coupons
                // were used; in jifenGood mode the points rule alone decides.
                if (couponVerification == 1 && isUseMemberYouhuiQuan) {
                    isNeedCheckForMemberYouhuiQuan = true;
                } else {
                    isNeedCheckForMemberYouhuiQuan = false;
                }
                if ("jifenGood".equals(tag)) {
                    if (integralVerification == 0) {
                        isNeedCheckForMemberYouhuiQuan = false;
                    } else {
                        isNeedCheckForMemberYouhuiQuan = true;
                    }
                }
                new PayTypeTask().send();
            }

            @Override
            public void failed(int retCode, String errorInfo) {
                hideLoad();
                toast(errorInfo);
            }
        });
    }

    @Override
    public int getRecyclerViewDividerHeight() {
        return 0;
    }

    @Override
    public String getRecyclerViewDividerColor() {
        return null;
    }

    /**
     * Binds list rows to d_listview_item_pay_type. Taps are routed by row code and lead to the
     * confirm dialog.
     */
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new X1Adapter_RecyclerView_addHeaderFooter(list, R.layout.d_listview_item_pay_type, null, new X1BaseListener() {
            @Override
            public void onItemClick(X1BaseViewHolder helper, View itemView, int pos) {
                currentItem = list.get(pos);
                payTypeCode = currentItem.code;
                manualInput = currentItem.manualInput;

                L.sdk("-----payTypeCode=" + payTypeCode);

                // Cleared so that a code entered for an earlier method is not sent with this one.
                checkType = null;
                messeageCode = null;
                boolean isNeedCheck;
                // isSystem 0 marks a merchant-defined method, which is treated as customPay
                // whatever its code.
                if (currentItem.isSystem == 0) {
                    payType = "customPay";
                    if (isNeedCheckForMemberYouhuiQuan) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                    // Two creatIntent shapes are in use: this one forwards manualInput and
                    // orderId, while the CashPay and sumipay branches pass tag instead.
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForMemberYouhuiQuan, manualInput, orderId), 1004);
                } else if ("CashPay".equalsIgnoreCase(payTypeCode)) {
                    payType = "xianjin";
                    if (isNeedCheckForMemberYouhuiQuan) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, tag, isNeedCheck, isVerification, memberPhone, memberId), 1004);
                } else if ("sumipay".equalsIgnoreCase(payTypeCode)) {
                    payType = "shangmi";
                    if (isNeedCheckForMemberYouhuiQuan) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, tag, isNeedCheck, isVerification, memberPhone, memberId), 1004);
                } else if ("CardPay".equalsIgnoreCase(payTypeCode)) {
                    payType = "shuaka";
                    if (isNeedCheckForMemberYouhuiQuan) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForMemberYouhuiQuan, manualInput, orderId), 1004);
                } else if ("MCardPay".equalsIgnoreCase(payTypeCode)) {
                    // Stored-value and service cards need a positive balance, which is passed to
                    // the dialog along with the amount due.
                    if (memnerShoppingAmount > 0) {
                        payType = "chuzhika";
                        if (isNeedCheckForMemberYouhuiQuan) {
                            isNeedCheck = true;
                        } else if (cardVerification == 1) {
                            isNeedCheck = true;
                        } else {
                            isNeedCheck = false;
                        }
                        startActivityForResult(PayConfirmDialogActivity.createMemberMoneyIntent(activity, payAmount, memnerShoppingAmount, payType, memberPhone, orderId, isNeedCheck, isVerification, memberId), 1004);
                    } else {
                        toast("余额不足，请选择其他支付方式");
                    }
                } else if ("SCardPay".equalsIgnoreCase(payTypeCode)) {
                    if (memnerServiceAmount > 0) {
                        payType = "fuwuka";
                        if (isNeedCheckForMemberYouhuiQuan) {
                            isNeedCheck = true;
                        } else if (cardVerification == 1) {
                            isNeedCheck = true;
                        } else {
                            isNeedCheck = false;
                        }
                        startActivityForResult(PayConfirmDialogActivity.createMemberMoneyIntent(activity, payAmount, memnerServiceAmount, payType, memberPhone, orderId, isNeedCheck, isVerification, memberId), 1004);
                    } else {
                        toast("余额不足，请选择其他支付方式");
                    }
                } else if ("WxScanPay".equalsIgnoreCase(payTypeCode)) {
                    payType = "weixin";
                    // defaultWay is stored now because onActivityResult and swithPayType read it
                    // after the dialog returns.
                    defaultWay = currentItem.defaultWay;
                    if (isNeedCheckForMemberYouhuiQuan) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForMemberYouhuiQuan, manualInput, orderId), 1004);

                } else if ("AliQrPay".equalsIgnoreCase(payTypeCode)) {
                    payType = "zhifubao";
                    defaultWay = currentItem.defaultWay;
                    if (isNeedCheckForMemberYouhuiQuan) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForMemberYouhuiQuan, manualInput, orderId), 1004);
                } else if ("ZsQrCodePay".equalsIgnoreCase(payTypeCode)) {
                    payType = "zhengsaozhifu";
                    if (isNeedCheckForMemberYouhuiQuan) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForMemberYouhuiQuan, manualInput, orderId), 1004);
                } else if ("BcQrCodePay".equalsIgnoreCase(payTypeCode)) {
                    payType = "fansaozhifu";
                    if (isNeedCheckForMemberYouhuiQuan) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForMemberYouhuiQuan, manualInput, orderId), 1004);
                } else if ("IntegralPay".equalsIgnoreCase(payTypeCode)) {
                    // Points need the member object with a phone and a positive points balance;
                    // each failed check only shows a toast.
                    if (member != null && !TextUtils.isEmpty(member.phone)) {
                        if (memnerIntegral > 0) {
                            payType = "jifenPay";
                            if (isNeedCheckForMemberYouhuiQuan) {
                                isNeedCheck = true;
                            } else if (integralVerification == 1) {
                                isNeedCheck = true;
                            } else {
                                isNeedCheck = false;
                            }
                            // The points balance and the deductible amount go to the dialog
                            // instead of manualInput and orderId.
                            startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, memnerIntegral, availableDeductAmount, memberPhone, isNeedCheck, isVerification, memberId), 1004);
                        } else {
                            toast("积分不足，请选择其他支付方式");
                        }
                    } else {
                        toast("没有选择会员.");
                    }
                } else if ("MarketPay".equalsIgnoreCase(payTypeCode)) {
                    payType = "daishou";
                    if (isNeedCheckForMemberYouhuiQuan) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForMemberYouhuiQuan, manualInput, orderId), 1004);
                } else if ("other".equalsIgnoreCase(payTypeCode)) {
                    payType = "shaohou";
                    if ("chuzhi".equals(tag) || "quanyi".equals(tag)) {
                        getPayMethod();
                    } else {
                        if (isNeedCheckForMemberYouhuiQuan) {
                            isNeedCheck = true;
                        } else {
                            isNeedCheck = false;
                        }
                        startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForMemberYouhuiQuan, manualInput, orderId), 1004);

                    }
                } else if ("EntityCard".equalsIgnoreCase(payTypeCode)) {
                    // Entity card and voucher use their own verification flags,
                    // entityCardVerification and entityVoucherVerification.
                    payType = "shitika";
                    if (isNeedCheckForMemberYouhuiQuan) {
                        isNeedCheck = true;
                    } else if (entityCardVerification == 1) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForMemberYouhuiQuan, manualInput, orderId), 1004);

                } else if ("EntityCertificate".equalsIgnoreCase(payTypeCode)) {
                    payType = "shitiquan";
                    if (isNeedCheckForMemberYouhuiQuan) {
                        isNeedCheck = true;
                    } else if (entityVoucherVerification == 1) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForMemberYouhuiQuan, manualInput, orderId), 1004);
                }
            }

            @Override
            public void onItemLongClick(X1BaseViewHolder helper, View itemView, int pos) {
            }

            // Rows are recycled, so the balance and info labels are hidden first and then shown
            // only for the codes that use them.
            @Override
            public void viewHolder(X1BaseViewHolder helper, int pos) {
                PayTypeBean bean = list.get(pos);
                helper.setVisibility(R.id.tv_member_value, View.GONE);
                helper.setVisibility(R.id.tv_info, View.GONE);
                helper.setTextView(R.id.tv_pay, bean.name);
                // Merchant-defined methods load their logo with a default placeholder; system
                // methods pick a bundled icon by code, and unknown codes keep whatever icon the
                // row had.
                if (bean.isSystem == 0) {
                    XGlideUtils.loadImage(activity, bean.logo, helper.getImageView(R.id.iv_pay), R.mipmap.defualt_square, R.mipmap.defualt_square);
                } else {
                    String code = bean.code;
                    if ("CashPay".equalsIgnoreCase(code)) {
                        helper.setImageView(R.id.iv_pay, R.mipmap.xianjinzhifu);
                        // A zero total leaves CashPay as the only row, and the row explains that.
                        if (orderTotalPrice == 0) {
                            helper.setVisibility(R.id.tv_info, View.VISIBLE);
                            helper.setTextView(R.id.tv_info, "当应付金额为0时,只能使用现金支付");
                        }
                    } else if ("sumipay".equalsIgnoreCase(code)) {
                        helper.setImageView(R.id.iv_pay, R.mipmap.shangmizhifu);
                    } else if ("CardPay".equalsIgnoreCase(code)) {
                        helper.setImageView(R.id.iv_pay, R.mipmap.shuakazhifu);
                    } else if ("MCardPay".equalsIgnoreCase(code)) {
                        helper.setVisibility(R.id.tv_member_value, View.VISIBLE);
                        helper.setTextView(R.id.tv_member_value, "¥" + XNumberUtils.formatDoubleXX(2, memnerShoppingAmount) + "可用");
                        helper.setImageView(R.id.iv_pay, R.mipmap.gouwukazhifu);
                    } else if ("SCardPay".equalsIgnoreCase(code)) {
                        helper.setVisibility(R.id.tv_member_value, View.VISIBLE);
                        helper.setTextView(R.id.tv_member_value, "¥" + XNumberUtils.formatDoubleXX(2, memnerServiceAmount) + "可用");
                        helper.setImageView(R.id.iv_pay, R.mipmap.fuwukazhifu);
                    } else if ("WxScanPay".equalsIgnoreCase(code)) {
                        helper.setImageView(R.id.iv_pay, R.mipmap.weixinzhifu);
                    } else if ("AliQrPay".equalsIgnoreCase(code)) {
                        helper.setImageView(R.id.iv_pay, R.mipmap.zhifubaozhifu);
                    } else if ("ZsQrCodePay".equalsIgnoreCase(code)) {
                        helper.setImageView(R.id.iv_pay, R.mipmap.fansaozhifu);
                    } else if ("BcQrCodePay".equalsIgnoreCase(code)) {
                        helper.setImageView(R.id.iv_pay, R.mipmap.fansaozhifu);
                    } else if ("IntegralPay".equalsIgnoreCase(code)) {
                        helper.setImageView(R.id.iv_pay, R.mipmap.jifenzhifu);
                    } else if ("MarketPay".equalsIgnoreCase(code)) {
                        helper.setImageView(R.id.iv_pay, R.mipmap.shangchangdaishou);
                    } else if ("other".equalsIgnoreCase(code)) {
                        helper.setImageView(R.id.iv_pay, R.mipmap.shaohouzhifu);
                    } else if ("EntityCard".equalsIgnoreCase(code)) {
                        helper.setImageView(R.id.iv_pay, R.mipmap.shitikazhifu);
                    } else if ("EntityCertificate".equalsIgnoreCase(code)) {
                        helper.setImageView(R.id.iv_pay, R.mipmap.shitiquanzhifu);
                    }
                }

            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[0];
    }

    /**
     * Fetches every payment method and keeps those with status Y that suit the current mode and
     * member; rows with any other status are dropped.
     */
    private class PayTypeTask extends AsyncHttpTask<PayTypeResponse> {

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onFinish() {
            hideLoad();
        }

        @Override
        public void onNormal(PayTypeResponse res) {
            // Results are dropped once the screen is finishing, so the adapter is not updated
            // after it closes.
            if (isFinishing()) return;
            // Cleared before refilling, so a reload after a partial payment does not duplicate
            // rows.
            list.clear();
            List<PayTypeBean> DataLine = res.DataLine;
            if (DataLine != null) {
                for (int i = 0; i < DataLine.size(); i++) {
                    PayTypeBean item = DataLine.get(i);
                    String code = item.code;
                    if ("Y".equalsIgnoreCase(item.status)) {
                        L.sdk("---code=" + code);
                        // With a zero total only CashPay is kept, whatever else is enabled.
                        if (orderTotalPrice == 0) {
                            if ("CashPay".equalsIgnoreCase(code)) {
                                list.add(item);
                            }
                        } else {
                            // Card balances need a member id and are hidden in the card and
                            // benefit purchase modes.
                            if ("SCardPay".equalsIgnoreCase(code) || "MCardPay".equalsIgnoreCase(code)) {
                                if (!"chuzhi".equals(tag) && !"ShoppingCard".equals(tag) && !"ServiceCard".equals(tag) && !"quanyi".equals(tag)) {
                                    if (!TextUtils.isEmpty(memberId)) {
                                        list.add(item);
                                    }
                                }
                            } else if ("IntegralPay".equalsIgnoreCase(code) || "other".equalsIgnoreCase(code) || "EntityCard".equalsIgnoreCase(code) || "EntityCertificate".equalsIgnoreCase(code)) {
                                if (!"jifenGood".equals(tag) && !"chuzhi".equals(tag) && !"ShoppingCard".equals(tag) && !"ServiceCard".equals(tag) && !"quanyi".equals(tag) && !"TAG_Member_quanyi_card".equals(tag)) {
                                    if (!"TAG_Add_Sell_On_Credit".equals(tag)) {
                                        list.add(item);
                                    }
                                }
                            } else if ("XuanLifePay".equalsIgnoreCase(code)) {
                                // XuanLifePay is never listed
                            } else if ("CardPay".equalsIgnoreCase(code) || "MarketPay".equalsIgnoreCase(code)) {
                                if (!"TAG_Add_Sell_On_Credit".equals(tag)) {
                                    list.add(item);
                                }
                            } else {
                                list.add(item);
                            }
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        protected BaseRequest getRequest() {
            if (isShangMiDevice) {
                return new PayTypeRequest("sumipay");
            } else {
                return new PayTypeRequest();
            }
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Makes sure an order exists before charging. With one it goes straight to swithPayType;
     * otherwise it creates the order according to tag and then charges with the confirmed payType.
     * Tags without a branch do nothing. A failed creation shows a toast and leaves isCreatOrder
     * false, so the next confirmation tries again.
     */
    private void getPayMethod() {
        if (isCreatOrder) {
            swithPayType(payType);
        } else {
            if ("TAG_Add_New_XiaDan_XiaoShou".equalsIgnoreCase(tag) || "TAG_Member_quanyi_card".equalsIgnoreCase(tag)) {
                showLoad();
                String pwdType = null;
                // Maps checkType 1, 2 and 3 to Captcha, Password and QrCode; any other value sends
                // null.
                if ("1".equalsIgnoreCase(checkType)) {
                    pwdType = "Captcha";
                } else if ("2".equalsIgnoreCase(checkType)) {
                    pwdType = "Password";
                } else if ("3".equalsIgnoreCase(checkType)) {
                    pwdType = "QrCode";
                }
                apii.addOrder_buyNow(activity, payTypeCode, null, pwdType, messeageCode, null, shopCartKey, new XResponseListener2<Response_add_order>() {
                    @Override
                    public void succeed(Response_add_order response, Map<String, String> headerMap) {
                        hideLoad();
                        Bean_Data_AddOrder data = response.data;
                        if (data != null) {
                            StockUtil.clearDisplay(null);
                            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_CENTER_RECEIVER));

                            orderNo = data.orderNo;
                            orderId = data.orderId;
                            // Cart checkout orders are always of type order, whatever mode started
                            // the screen.
                            orderType = "order";
                            swithPayType(payType);
                            // Marked as created after the charge starts, so any later method
                            // choice reuses this order instead of creating another.
                            isCreatOrder = true;
                        }
                    }

                    @Override
                    public void failed(String errorCode, String errorMessage) {
                        hideLoad();
                        toast(errorMessage);
                    }
                });

            } else if ("TAG_Add_New_Quick_Pay".equalsIgnoreCase(tag)) {
                new QuickGOrderTask().send();
            } else if ("jifenGood".equals(tag)) {
                showLoad();
                List<Bean_Items_detail_uniqueCode> barcodeList = null;
                List<BeanPdaPici> batchList = null;
                // Only one kind of stock detail is sent: batches if the gift tracks batches, else
                // unique codes, else the items of a type-2 bom. Each entry takes the gift's spec
                // id, and a batch quantity is taken from the user's selected quantity.
                if (giftInfo.isBatch == 1 && giftInfo.batchList != null && giftInfo.batchList.size() != 0) {
                    batchList = new ArrayList<>();
                    for (BeanPdaPici pici : giftInfo.batchList) {
                        pici.quantity = pici.userSelectQuantity;
                        pici.specId = giftInfo.specId;
                        batchList.add(pici);
                    }
                } else if (giftInfo.isUniqueCode == 1 && giftInfo.barcodeList != null && giftInfo.barcodeList.size() != 0) {
                    barcodeList = new ArrayList<>();
                    for (Bean_Items_detail_uniqueCode uuid : giftInfo.barcodeList) {
                        uuid.specId = giftInfo.specId;
                        barcodeList.add(uuid);
                    }
                } else if (giftInfo.bomType == 2 && giftInfo.userBomItemList != null && giftInfo.userBomItemList.size() != 0) {
                    // For bom items each component is checked against the warehouse flags; a
                    // component that matches neither adds nothing.
                    batchList = new ArrayList<>();
                    barcodeList = new ArrayList<>();
                    for (Bean_DataLine_SearchGood2 data : giftInfo.userBomItemList) {
                        if (apii.isPici(tag, data, isCangkuEnablePici)) {
                            if (data.batchList != null) {
                                for (BeanPdaPici pici : data.batchList) {
                                    pici.quantity = pici.userSelectQuantity;
                                    pici.specId = data.specId;
                                    batchList.add(pici);
                                }
                            }
                        } else if (apii.isWeiyima(tag, data, isCangkuEnableUniqueCode)) {
                            if (data.barcodeList != null) {
                                for (Bean_Items_detail_uniqueCode uuid : data.barcodeList) {
                                    uuid.specId = data.specId;
                                    barcodeList.add(uuid);
                                }
                            }
                        }
                    }
                    // Empty lists are sent as null, just as when no tracking applies.
                    if (batchList.size() == 0) {
                        batchList = null;
                    }
                    if (barcodeList.size() == 0) {
                        barcodeList = null;
                    }
                }
                // Verification is sent as QrCode only for checkType 3 and as Captcha otherwise.
                apii.addjifenGood(activity, memberId, id, sourceTypeCode, couponId, itemId, specId, payType, checkType != null && checkType.equals("3") ? "QrCode" : "Captcha", messeageCode, barcodeList, batchList, new XResponseListener<Response_add_jifen_good>() {
                    @Override
                    public void succeed(Response_add_jifen_good response_add_jifen_good) {
                        hideLoad();
                        // The server's amount, number, id and type replace the local ones, so the
                        // charge and any later partial amounts follow the created order.
                        payAmount = response_add_jifen_good.payAmount;
                        orderNo = response_add_jifen_good.orderNo;
                        orderId = response_add_jifen_good.orderId;
                        orderType = response_add_jifen_good.orderType;
                        swithPayType(payType);
                        isCreatOrder = true;
                    }

                    @Override
                    public void failed(int retCode, String errorInfo) {
                        hideLoad();
                        toast(errorInfo);
                    }
                });
            }
        }
    }


    /**
     * Once an order exists, leaving asks for confirmation because it may still be unpaid; in
     * quanyi mode, or before any order exists, the screen just closes.
     */
    @Override
    public void onBackPressed() {
        if (isCreatOrder) {
            if ("quanyi".equals(tag)) {
                finish();
            } else {
                notPayAllDialog.show();
            }
        } else {
            finish();
        }
    }

    /**
     * The title-bar back button follows the same rule as the back key.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.x_titlebar_left_iv:
                if (isCreatOrder) {
                    if ("quanyi".equals(tag)) {
                        finish();
                    } else {
                        notPayAllDialog.show();
                    }
                } else {
                    finish();
                }
                break;
        }
    }


    /**
     * Moves the payment flow on by request code. 3230 is the card terminal's reply and is handled
     * whatever the result code. For an OK result, 1004 is the confirm dialog, 3000 the scanned
     * code and 1002 the QR payment screen; any other OK result, such as 1000 from the result
     * screen, goes to NavActivity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3230) {
            // A missing intent or extras counts as no reply, and nothing further happens.
            String responseData = data != null && data.getExtras() != null ? data.getExtras().getString("RESPONSE") : null;
            L.sdk("------responseData=" + responseData);
            if (!TextUtils.isEmpty(responseData)) {
                Response_shangmi_yinhangka_zhifu response_shangmi_yinhangka_zhifu = XJsonUtils.json2Obj(responseData, Response_shangmi_yinhangka_zhifu.class);
                if (response_shangmi_yinhangka_zhifu != null) {
                    // The terminal's date and reference number are forwarded to the pay API as the
                    // offline parameter; any other reject code shows the terminal's REJCODE_CN
                    // text.
                    if (response_shangmi_yinhangka_zhifu.REJCODE.equals("00")) {//成功
                        showLoad();
                        apii.pay(activity, payTypeCode, orderType, orderId, realPayAmount, new Bean_OfflinePayParameter_pay(new Bean_SumiPayParameter_pay(response_shangmi_yinhangka_zhifu.DATE, response_shangmi_yinhangka_zhifu.REF_NO)), null, currentHuilvItem == null ? null : currentHuilvItem.currencyId, currentHuilvItem == null ? 1 : currentHuilvItem.exchangeRate, new XResponseListener2<Response_pay>() {
                            @Override
                            public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                                hideLoad();
                                StockUtil.clearDisplay(null);
                                Bean_Data_pay data = response_pay.data;
                                if (data != null) {
                                    new GatheringDetailTask(data.gatheringId).send();
                                }
                            }

                            @Override
                            public void failed(String errorCode, String errorMessage) {
                                hideLoad();
                                toast(errorMessage);
                            }
                        });
                    } else {
                        toast(response_shangmi_yinhangka_zhifu.REJCODE_CN);
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1004) {
                // Values the confirm dialog collected for this attempt, read before the switch so
                // that every later step sees them.
                zsPayType = data.getStringExtra("zsPayType");
                realPayAmount = data.getDoubleExtra("payAmount", 0);
                messeageCode = data.getStringExtra("code");
                checkType = data.getStringExtra("checkType");
                cardNo = data.getStringExtra("cardNo");

                bankCarkNO = data.getStringExtra("bankcardNo");
                isBindMemberCard = data.getBooleanExtra("isBindMemberCard",false);

                currentHuilvItem = (Bean_huilv) data.getSerializableExtra("HuilvItem");
                L.sdk("---currentHuilvItem=" + XJsonUtils.obj2String(currentHuilvItem));
                // The amount due is converted into the chosen currency by dividing by its rate and
                // keeping two decimals; payAmount 100 at rate 4 gives 25.00. Without a choice an
                // empty Bean_huilv is installed and payAmount is used unchanged.
                double payAmount_huilv;
                if (currentHuilvItem != null) {
                    payAmount_huilv = XNumberUtils.d2d(2, payAmount / currentHuilvItem.exchangeRate);
                } else {
                    currentHuilvItem = new Bean_huilv();
                    payAmount_huilv = payAmount;
                }
                // The shared currency symbol follows the chosen currency for the screens that come
                // next.
                App.huobi_fuhao = currentHuilvItem.currencySymbol;
                L.sdk("-----checkType=" + checkType);
                L.sdk("-----payAmount_huilv=" + payAmount_huilv);
                // Tendering more than the converted amount due gives change: with 25.00 due and 30
                // tendered the change is 5. Otherwise the change is 0.
                if (realPayAmount > payAmount_huilv) {
                    guestPayment = realPayAmount;
                    changePayment = realPayAmount - payAmount_huilv;
                } else {
                    guestPayment = realPayAmount;
                    changePayment = 0;
                }
                // weixin and zhifubao with defaultWay 0 charge at once, while other defaultWay
                // values and fansaozhifu first open ScanFanSaoMiaoPayActivity for request 3000.
                // xianjin and shangmi cap the charge at the converted amount due, so change is not
                // charged. Other types go on to create the order or charge.
                switch (payType) {
                    case "xianjin":
                    case "shangmi":
                    case "fansaozhifu":
                    case "weixin":
                    case "zhifubao":
                        if ("weixin".equals(payType) || "zhifubao".equals(payType)) {
                            if (defaultWay == 0) {
                                if (isCreatOrder) {
                                    swithPayType(payType);
                                } else {
                                    getPayMethod();
                                }
                            } else {
                                api.startActivityForResultSerializable(activity, ScanFanSaoMiaoPayActivity.class, 3000, realPayAmount);
                            }
                        } else if ("shangmi".equals(payType) || "xianjin".equals(payType)) {
                            if (realPayAmount > payAmount_huilv) {
                                realPayAmount = payAmount_huilv;
                            }
                            if (isCreatOrder) {
                                swithPayType(payType);
                            } else {
                                getPayMethod();
                            }
                        } else {
                            api.startActivityForResultSerializable(activity, ScanFanSaoMiaoPayActivity.class, 3000, realPayAmount);
                        }
                        break;
                    case "shuaka":
                        if (isCreatOrder) {
                            swithPayType(payType);
                        } else {
                            getPayMethod();
                        }
                        break;
                    default:
                        if (isCreatOrder) {
                            swithPayType(payType);
                        } else {
                            getPayMethod();
                        }
                        break;
                }
            } else if (requestCode == 3000) {
                // The scanned code from extra "0" is sent later inside Bean_MicroPayParameter_pay.
                String code = data.getStringExtra("0");
                fanSaoMaCode = code;

                // In chuzhi and quanyi mode the code goes through getPayMethod, which charges
                // directly once an order exists.
                if ("chuzhi".equals(tag) || "quanyi".equals(tag)) {
                    getPayMethod();
                } else {
                    if (isCreatOrder) {
                        swithPayType(payType);
                    } else {
                        getPayMethod();
                    }
                }
            } else if (requestCode == 1002) {
                // A non-zero paidMoney means the QR payment covered only part. The remaining
                // amount becomes both payAmount and realPayAmount, and the top bar shows paid and
                // due; with 100 owed and 60 paid it shows 60 and 40. Zero paidMoney returns to
                // NavActivity.
                if (data.getDoubleExtra("paidMoney", 0) != 0) {
                    realPayAmount = data.getDoubleExtra("payAmount", 0);
                    payAmount = data.getDoubleExtra("payAmount", 0);
                    layout_topbar.setVisibility(View.VISIBLE);
                    tv_havePay.setText("￥" + XNumberUtils.formatDoubleXX(2, data.getDoubleExtra("paidMoney", 0)));
                    tv_notPay.setText("￥" + XNumberUtils.formatDoubleXX(2, payAmount));
                } else {
                    startActivityWithAnim(NavActivity.class, true);
                }
            } else {
                startActivityWithAnim(NavActivity.class, true);
            }
        }
    }


    /**
     * Charges the existing order for the given local pay type using realPayAmount and the stored
     * verification and scan values. Most branches call apii.pay and, on success, check the
     * gathering record with GatheringDetailTask. A failure only hides the loader and shows a
     * toast, so the order can be paid again. An unknown type does nothing.
     */
    private void swithPayType(String payType) {
        switch (payType) {
            case "xianjin":
                showLoad();
                // Cash sends the tendered amount and the change worked out in onActivityResult.
                apii.pay(activity, payTypeCode, orderType, orderId, realPayAmount, new Bean_OfflinePayParameter_pay(guestPayment, changePayment), null, currentHuilvItem == null ? null : currentHuilvItem.currencyId, currentHuilvItem == null ? 1 : currentHuilvItem.exchangeRate, new XResponseListener2<Response_pay>() {
                    @Override
                    public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                        hideLoad();
                        StockUtil.clearDisplay(null);
                        Bean_Data_pay data = response_pay.data;
                        if (data != null) {
                            new GatheringDetailTask(data.gatheringId).send();
                        }
                    }

                    @Override
                    public void failed(String errorCode, String errorMessage) {
                        hideLoad();
                        toast(errorMessage);
                    }
                });
                break;
            case "shangmi":
                L.sdk("----实际支付金额realPayAmount=" + realPayAmount);
                // The card-terminal app takes the amount in cents as a 12-digit string. The amount
                // is rounded to the nearest cent. For example, 12.34 becomes "1234", which
                // the loop below pads to "000000001234".
                String shangmiJinE = ((int) Math.round(realPayAmount * 100)) + "";
                // Amounts with twelve or more digits are sent without padding.
                if (shangmiJinE.length() < 12) {
                    int wei = 12 - shangmiJinE.length();
                    String buling = "";
                    for (int i = 0; i < wei; i++) {
                        buling += "0";
                    }
                    shangmiJinE = buling + shangmiJinE;
                }
                L.sdk("---shangmiJinE=" + shangmiJinE);
                // Starts the card-terminal app by explicit component with the JSON request under
                // REQUEST; the reply comes back to onActivityResult as request 3230.
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.allinpay.usdk", "com.allinpay.usdk.MainActivity"));
                Bundle bundle = new Bundle();
                String paramJson = XJsonUtils.obj2String(new Request_shangmi_yinhangka_zhifu("100100001", shangmiJinE));
                L.sdk("----paramJson=" + paramJson);
                bundle.putSerializable("REQUEST", paramJson);
                intent.putExtras(bundle);
                startActivityForResult(intent, 3230);
                break;
            case "shuaka":
                // shuaka asks GetIBoxTask whether to use the cash-box screen or charge the card
                // directly.
                new GetIBoxTask().send();
                break;
            case "fansaozhifu":
                // The normal loader is swapped for the full-screen scan loader, which both
                // callbacks dismiss.
                hideLoad();
                api.showAtLocationPopWindow(activity, fanSaoMiaoLoading);
                apii.pay(activity, payTypeCode, orderType, orderId, realPayAmount, new Bean_OfflinePayParameter_pay(new Bean_MicroPayParameter_pay(fanSaoMaCode, null)), null, currentHuilvItem == null ? null : currentHuilvItem.currencyId, currentHuilvItem == null ? 1 : currentHuilvItem.exchangeRate, new XResponseListener2<Response_pay>() {
                    @Override
                    public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                        fanSaoMiaoLoading.dismiss();
                        StockUtil.clearDisplay(null);
                        Bean_Data_pay data = response_pay.data;
                        if (data != null) {
                            new GatheringDetailTask(data.gatheringId).send();
                        }
                    }

                    @Override
                    public void failed(String errorCode, String errorMessage) {
                        fanSaoMiaoLoading.dismiss();
                        toast(errorMessage);
                    }
                });
                break;
            case "weixin":
            case "zhifubao":
                // With defaultWay 0 the charge is sent without parameters. If the response has a
                // base64 QR code, the customer pays in ScanPayActivity for request 1002; otherwise
                // the gathering is checked at once. Data without scanPayResult leads nowhere
                // further.
                if (defaultWay == 0) {
                    showLoad();
                    apii.pay(activity, payTypeCode, orderType, orderId, realPayAmount, null, null, currentHuilvItem == null ? null : currentHuilvItem.currencyId, currentHuilvItem == null ? 1 : currentHuilvItem.exchangeRate, new XResponseListener2<Response_pay>() {
                        @Override
                        public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                            hideLoad();
                            StockUtil.clearDisplay(null);
                            Bean_Data_pay data = response_pay.data;
                            if (data != null) {
                                Bean_ScanPayResult_pay scanPayResult = data.scanPayResult;
                                if (scanPayResult != null) {
                                    if (StringUtil.isNotEmpty(scanPayResult.qrCodeBase64)) {
                                        startActivityForResult(ScanPayActivity.creaeIntent(activity, orderId, orderType, realPayAmount, payType, member, tag, memberId, data.gatheringId, scanPayResult.qrCodeBase64, cardId), 1002);
                                    } else {
                                        new GatheringDetailTask(data.gatheringId).send();
                                    }
                                }
                            }
                        }

                        @Override
                        public void failed(String errorCode, String errorMessage) {
                            hideLoad();
                            toast(errorMessage);
                        }
                    });
                } else {
                    // For weixin the code becomes BcQrCodePay and WXPAY is sent as the channel,
                    // while zhifubao keeps its code and sends a null channel; both pass the code
                    // scanned earlier.
                    String zfb_wx = null;
                    if (payType.equals("weixin")) {
                        zfb_wx = "WXPAY";
                        payTypeCode = "BcQrCodePay";
                    }
                    hideLoad();
                    api.showAtLocationPopWindow(activity, fanSaoMiaoLoading);
                    apii.pay(activity, payTypeCode, orderType, orderId, realPayAmount, new Bean_OfflinePayParameter_pay(new Bean_MicroPayParameter_pay(fanSaoMaCode, zfb_wx)), null, currentHuilvItem == null ? null : currentHuilvItem.currencyId, currentHuilvItem == null ? 1 : currentHuilvItem.exchangeRate, new XResponseListener2<Response_pay>() {
                        @Override
                        public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                            fanSaoMiaoLoading.dismiss();
                            StockUtil.clearDisplay(null);
                            Bean_Data_pay data = response_pay.data;
                            if (data != null) {
                                new GatheringDetailTask(data.gatheringId).send();
                            }
                        }

                        @Override
                        public void failed(String errorCode, String errorMessage) {
                            fanSaoMiaoLoading.dismiss();
                            toast(errorMessage);
                        }
                    });
                }
                break;
            case "daishou":
                // MarketPay sends only the code, amount and currency, with no offline or benefit
                // parameter.
                apii.pay(activity, payTypeCode, orderType, orderId, realPayAmount, null, null, currentHuilvItem == null ? null : currentHuilvItem.currencyId, currentHuilvItem == null ? 1 : currentHuilvItem.exchangeRate, new XResponseListener2<Response_pay>() {
                    @Override
                    public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                        hideLoad();
                        StockUtil.clearDisplay(null);
                        Bean_Data_pay data = response_pay.data;
                        if (data != null) {
                            new GatheringDetailTask(data.gatheringId).send();
                        }
                    }

                    @Override
                    public void failed(String errorCode, String errorMessage) {
                        hideLoad();
                        toast(errorMessage);
                    }
                });
                break;
            // Member card, points, custom and entity methods are handled by their own helpers
            // below.
            case "chuzhika":
            case "fuwuka":
                GWCardFWCardPay();
                break;
            case "jifenPay":
                jifenPay();
                break;
            case "customPay":
                customPay();
                break;
            // Pay-later charges nothing here and returns to NavActivity, leaving the order unpaid.
            case "shaohou":
                startActivityWithAnim(NavActivity.class, true);
                break;
            case "shitika":
                shitikaPay();
                break;
            case "shitiquan":
                shitiquanPay();
                break;
            case "zhengsaozhifu":
                // zsPay uses the channel chosen in the confirm dialog and a fixed rate of 1.0; the
                // QR handling matches the defaultWay 0 branch.
                Bean_OfflinePayParameter_pay offlinePayParameter = new Bean_OfflinePayParameter_pay();
                offlinePayParameter.payChannelCode = zsPayType;//渠道code
                offlinePayParameter.guestPayment = realPayAmount;//用户支付的钞票或硬币总面值

                showLoad();
                apii.zsPay(activity, orderType, orderId, realPayAmount,offlinePayParameter, null, 1.0, new XResponseListener2<Response_pay>() {
                    @Override
                    public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                        hideLoad();
                        StockUtil.clearDisplay(null);
                        Bean_Data_pay data = response_pay.data;

                        hideLoad();
                        StockUtil.clearDisplay(null);
                        if (data != null) {
                            Bean_ScanPayResult_pay scanPayResult = data.scanPayResult;
                            if (scanPayResult != null) {
                                if (StringUtil.isNotEmpty(scanPayResult.qrCodeBase64)) {
                                    startActivityForResult(ScanPayActivity.creaeIntent(activity, orderId, orderType, realPayAmount, payType, member, tag, memberId, data.gatheringId, scanPayResult.qrCodeBase64, cardId), 1002);
                                } else {
                                    new GatheringDetailTask(data.gatheringId).send();
                                }
                            }
                        }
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

    /**
     * Charges the member's stored-value or service card balance. A benefit parameter with the
     * verification type and code is sent only when a code was entered, and its last argument is 0
     * here. The currency is null with rate 1.0, whatever currency was picked.
     */
    public void GWCardFWCardPay() {
        showLoad();
        String pwdType = null;
        if ("1".equals(checkType)) {
            pwdType = "Captcha";
        } else if ("2".equals(checkType)) {
            pwdType = "Password";
        } else if ("3".equals(checkType)) {
            pwdType = "QrCode";
        }
        Bean_BenefitsPayParameter_pay benefitPayParameter = null;
        if (!TextUtils.isEmpty(messeageCode)) {
            benefitPayParameter = new Bean_BenefitsPayParameter_pay(pwdType, messeageCode, 0);
        }
        apii.pay(activity, payTypeCode, orderType, orderId, realPayAmount, null, benefitPayParameter, null, 1.0, new XResponseListener2<Response_pay>() {
            @Override
            public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                hideLoad();
                StockUtil.clearDisplay(null);
                Bean_Data_pay data = response_pay.data;
                if (data != null) {
                    new GatheringDetailTask(data.gatheringId).send();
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
     * Charges member points with the same request shape as the card balance path; payTypeCode is
     * IntegralPay because jifenPay is only set in that branch.
     */
    public void jifenPay() {
        showLoad();
        String pwdType = null;
        if ("1".equals(checkType)) {
            pwdType = "Captcha";
        } else if ("2".equals(checkType)) {
            pwdType = "Password";
        } else if ("3".equals(checkType)) {
            pwdType = "QrCode";
        }
        Bean_BenefitsPayParameter_pay benefitPayParameter = null;
        if (!TextUtils.isEmpty(messeageCode)) {
            benefitPayParameter = new Bean_BenefitsPayParameter_pay(pwdType, messeageCode, 0);
        }
        apii.pay(activity, payTypeCode, orderType, orderId, realPayAmount, null, benefitPayParameter, null, 1.0, new XResponseListener2<Response_pay>() {
            @Override
            public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                hideLoad();
                StockUtil.clearDisplay(null);
                Bean_Data_pay data = response_pay.data;
                if (data != null) {
                    new GatheringDetailTask(data.gatheringId).send();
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
     * Merchant-defined methods send only their code and amount, with the chosen currency id and
     * rate.
     */
    public void customPay() {
        showLoad();
        apii.pay(activity, payTypeCode, orderType, orderId, realPayAmount, null, null, currentHuilvItem == null ? null : currentHuilvItem.currencyId, currentHuilvItem == null ? 1 : currentHuilvItem.exchangeRate, new XResponseListener2<Response_pay>() {
            @Override
            public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                hideLoad();
                StockUtil.clearDisplay(null);
                Bean_Data_pay data = response_pay.data;
                if (data != null) {
                    new GatheringDetailTask(data.gatheringId).send();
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
     * Entity voucher payment. The card number from the dialog goes in the second slot of the
     * offline parameter, and the benefit parameter carries 1 when isBindMemberCard is set.
     */
    public void shitiquanPay() {
        showLoad();
        String pwdType = null;
        if ("1".equals(checkType)) {
            pwdType = "Captcha";
        } else if ("2".equals(checkType)) {
            pwdType = "Password";
        } else if ("3".equals(checkType)) {
            pwdType = "QrCode";
        }

        Bean_BenefitsPayParameter_pay benefitPayParameter = null;
        if (!TextUtils.isEmpty(messeageCode)) {
            benefitPayParameter = new Bean_BenefitsPayParameter_pay(pwdType, messeageCode,isBindMemberCard?1:0);
        }
        apii.pay(activity, payTypeCode, orderType, orderId, realPayAmount, new Bean_OfflinePayParameter_pay(null, cardNo),
                benefitPayParameter, null, 1.0, new XResponseListener2<Response_pay>() {
            @Override
            public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                hideLoad();
                StockUtil.clearDisplay(null);
                Bean_Data_pay data = response_pay.data;
                if (data != null) {
                    new GatheringDetailTask(data.gatheringId).send();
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
     * Entity card payment, built the same way as the voucher path: card number in the offline
     * parameter and the bind flag in the benefit parameter.
     */
    public void shitikaPay() {
        showLoad();
        String pwdType = null;
        if ("1".equals(checkType)) {
            pwdType = "Captcha";
        } else if ("2".equals(checkType)) {
            pwdType = "Password";
        } else if ("3".equals(checkType)) {
            pwdType = "QrCode";
        }

        Bean_BenefitsPayParameter_pay benefitPayParameter = null;
        if (!TextUtils.isEmpty(messeageCode)) {
            benefitPayParameter = new Bean_BenefitsPayParameter_pay(pwdType, messeageCode,isBindMemberCard?1:0);
        }
        apii.pay(activity, payTypeCode, orderType, orderId, realPayAmount, new Bean_OfflinePayParameter_pay(null, cardNo), benefitPayParameter, null, 1.0, new XResponseListener2<Response_pay>() {
            @Override
            public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                hideLoad();
                StockUtil.clearDisplay(null);
                Bean_Data_pay data = response_pay.data;
                if (data != null) {
                    new GatheringDetailTask(data.gatheringId).send();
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
     * Looks up the record of a finished pay call by gathering id and decides what follows: the
     * result screen when the mode pays one amount or the order is fully paid; otherwise the paid
     * and due amounts are shown and the screen reloads for another method.
     */
    private class GatheringDetailTask extends AsyncHttpTask<SerialNumberDetailResponse> {

        private String gid;

        public GatheringDetailTask(String gid) {
            this.gid = gid;
        }

        @Override
        public void onStart() {
            // Shows its own loader only when the scan popup is not already covering the screen.
            if (!fanSaoMiaoLoading.isShowing()) {
                showLoad("订单支付中...", true);
            }
        }

        @Override
        public void onFinish() {
            hideLoad();
            if (fanSaoMiaoLoading.isShowing()) {
                fanSaoMiaoLoading.dismiss();
            }
        }

        @Override
        public void onNormal(SerialNumberDetailResponse res) {
            if (isFinishing()) return;
            String payStatus = res.getStatus();
            // A status other than Y leaves the screen as it is, with onFinish clearing the
            // loaders.
            if (payStatus.equalsIgnoreCase("Y")) {
                isVerification = res.orderInfo.isVerification;
                payAmount = res.getOrderInfo().getPayAmount();
                // Card, benefit, deposit and credit modes go straight to the result screen with
                // request 1000; its OK result returns to NavActivity through onActivityResult.
                if ("ShoppingCard".equals(tag) || "ServiceCard".equals(tag) || "EntityCard".equals(tag) || "quanyi".equals(tag) || "TAG_Member_deposit_order".equals(tag) || "TAG_Add_Sell_On_Credit".equals(tag)) {
                    startActivityForResult(PayResultActivity.createIntent(activity, payStatus, payAmount, orderId, payType, tag, memberId, guestPayment, changePayment, orderTotalPrice, res, cardId), 1000);
                } else {
                    // Other modes open the result screen only when the order's pay status is YP;
                    // any other status shows paid and due amounts from the order and calls update
                    // so that another method can be chosen.
                    if (res.getOrderInfo().getPayStatus().equals("YP")) {
                        startActivityForResult(PayResultActivity.createIntent(activity, payStatus, payAmount, orderId, payType, tag, memberId, guestPayment, changePayment, orderTotalPrice, res, cardId), 1000);
                    } else {
                        layout_topbar.setVisibility(View.VISIBLE);
                        tv_havePay.setText("￥" + XNumberUtils.formatDoubleXX(2, res.getOrderInfo().getPaidMoney()));
                        tv_notPay.setText("￥" + XNumberUtils.formatDoubleXX(2, res.getOrderInfo().payAmount));

                        update();
                    }
                }
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new SerialNumberDetailRequest(gid);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        /**
         * Errors also hide the scan popup, which onError would otherwise leave on screen.
         */
        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            hideLoad();
            if (fanSaoMiaoLoading.isShowing()) {
                fanSaoMiaoLoading.dismiss();
            }
        }

    }

    /**
     * Creates a quick-pay order from the extras saved in setView plus the confirmed method,
     * verification code and card number, then charges it through swithPayType.
     */
    public class QuickGOrderTask extends AsyncHttpTask<QuickGOrderResponse> {

        @Override
        public void onStart() {
            showLoad();
        }

        @Override
        public void onNormal(QuickGOrderResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            hideLoad();
            StockUtil.clearDisplay(null);
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_CENTER_RECEIVER));

            // The server's amount, number, id and type replace the local values before the charge
            // starts.
            payAmount = res.getPayAmount();
            orderNo = res.getOrderNo();
            orderId = res.getOrderId();
            orderType = res.getOrderType();
            swithPayType(payType);
            // Marked as created so that a later method choice charges this order instead of
            // creating another.
            isCreatOrder = true;
        }

        @Override
        protected BaseRequest getRequest() {
            // Without a member, the member id, name, address and consignee fields are sent as
            // null; with one, the member's id, name and address and the consignee fields from the
            // extras are sent. goodsAmount is moneyTotal after Utils.Format2Money.
            QuickGOrderRequest request;
            if (member == null) {
                request = new QuickGOrderRequest(
                        null,//id
                        null,//name
                        Utils.Format2Money(moneyTotal), //goodsAmount
                        deliveryType, //deliveryType
                        0.0,
                        moneyCustom,
                        null,//address
                        remark,
                        couponIds,
                        etMsgcode,
                        null,//收件人
                        null,//收货电话
                        null,
                        isDeduct,
                        userId,
                        userName,
                        jifenDiKouMoney,
                        payTypeCode,
                        messeageCode,
                        cardNo);
            } else {
                request = new QuickGOrderRequest(
                        member.id,//id
                        member.userName,//name
                        Utils.Format2Money(moneyTotal), //goodsAmount
                        deliveryType, //deliveryType
                        0.0,
                        moneyCustom,
                        member.address,//address
                        remark,
                        couponIds,
                        etMsgcode,
                        consignee,//收件人
                        Sphone,//收货电话
                        null,
                        isDeduct,
                        userId,
                        userName,
                        jifenDiKouMoney,
                        payTypeCode,
                        messeageCode,
                        cardNo);
            }
            return request;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            hideLoad();
        }
    }


    /**
     * Asks whether a cash-box link exists. A value of 1 hands the charge to CashBoxPayActivity,
     * started without a result; any other value charges the card directly with the bank card
     * number from the dialog.
     */
    private class GetIBoxTask extends AsyncHttpTask<IBoxBoolResponse> {

        @Override
        public void onStart() {
            showLoad();
        }

        /**
         * Left empty so that the loader stays up into the pay call; each branch and onError hide
         * it.
         */
        @Override
        public void onFinish() {
        }

        @Override
        public void onNormal(IBoxBoolResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            // The cash-box screen takes over with the order and amount, and this screen does not
            // hear back from it.
            if (res.getHasTordeRel() == 1) {
                hideLoad();
                startActivity(CashBoxPayActivity.createIntent(activity, orderId, orderType, realPayAmount));
            } else {
                showLoad();
                apii.pay(activity, payTypeCode, orderType, orderId, realPayAmount, new Bean_OfflinePayParameter_pay(bankCarkNO, null), null, currentHuilvItem == null ? null : currentHuilvItem.currencyId, currentHuilvItem == null ? 1 : currentHuilvItem.exchangeRate, new XResponseListener2<Response_pay>() {
                    @Override
                    public void succeed(Response_pay response_pay, Map<String, String> headerMap) {
                        hideLoad();
                        StockUtil.clearDisplay(null);
                        Bean_Data_pay data = response_pay.data;
                        if (data != null) {
                            new GatheringDetailTask(data.gatheringId).send();
                        }
                    }

                    @Override
                    public void failed(String errorCode, String errorMessage) {
                        hideLoad();
                        toast(errorMessage);
                    }
                });
            }
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            hideLoad();
        }

        @Override
        protected BaseRequest getRequest() {
            return new IBoxBoolRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }
}
