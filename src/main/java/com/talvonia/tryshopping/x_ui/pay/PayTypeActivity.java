/*
 * Runs the checkout payment screen: it shows the payment methods that are enabled for an order,
 * takes the cashier's choice and amount, and records the payment with the server. initView reads
 * the launch extras, loads the verification settings through checkTypeForPay and then, in
 * PayTypeTask, the list of enabled payment types that decides which rows are visible. A row click
 * stores payType (a local key) and payTypeCode (the server code) and opens
 * PayConfirmDialogActivity with request code 1004. Its result either pays an order that already
 * exists through swithPayType, or first creates the order in getPayMethod and then pays it. Every
 * payment branch that reports a gid ends in GatheringDetailTask, which opens PayResultActivity
 * once the order is fully paid, or keeps the screen open with the new outstanding amount so a
 * second method can cover the rest.
 */
package com.talvonia.tryshopping.x_ui.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.pay.MCardPayBean;
import com.talvonia.tryshopping.entity.model.pay.PayTypeBean;
import com.talvonia.tryshopping.entity.model.pay.SCardPayBean;
import com.talvonia.tryshopping.entity.model.place.ProportionBean;
import com.talvonia.tryshopping.entity.model.place.StaffsBean;
import com.talvonia.tryshopping.entity.model.stock.StockUpGoodsIdsBean;
import com.talvonia.tryshopping.entity.request.SerialNumberDetailRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageRequest;
import com.talvonia.tryshopping.entity.request.pay.AlipayCodeRequest;
import com.talvonia.tryshopping.entity.request.pay.GetMCardPayRequest;
import com.talvonia.tryshopping.entity.request.pay.IBoxBoolRequest;
import com.talvonia.tryshopping.entity.request.pay.MCardPayRequest;
import com.talvonia.tryshopping.entity.request.pay.MarketPayRequest;
import com.talvonia.tryshopping.entity.request.pay.NBoxRequest;
import com.talvonia.tryshopping.entity.request.pay.PayCashCommonRequest;
import com.talvonia.tryshopping.entity.request.pay.PayTypeRequest;
import com.talvonia.tryshopping.entity.request.pay.PayWXCommonRequest;
import com.talvonia.tryshopping.entity.request.pay.SCardPayRequest;
import com.talvonia.tryshopping.entity.request.stock.NewConfirmOrderGoBuyRequest;
import com.talvonia.tryshopping.entity.request.stock.QuickGOrderRequest;
import com.talvonia.tryshopping.entity.response.NBoxResponse;
import com.talvonia.tryshopping.entity.response.SendMessageResponse;
import com.talvonia.tryshopping.entity.response.member.SerialNumberDetailResponse;
import com.talvonia.tryshopping.entity.response.pay.AlipayCodeResponse;
import com.talvonia.tryshopping.entity.response.pay.GetMCardPayResponse;
import com.talvonia.tryshopping.entity.response.pay.IBoxBoolResponse;
import com.talvonia.tryshopping.entity.response.pay.MCardPayResponse;
import com.talvonia.tryshopping.entity.response.pay.MarketPayResponse;
import com.talvonia.tryshopping.entity.response.pay.PayCashCommonResponse;
import com.talvonia.tryshopping.entity.response.pay.PayTypeResponse;
import com.talvonia.tryshopping.entity.response.pay.PayWXCommonResponse;
import com.talvonia.tryshopping.entity.response.pay.SCardPayResponse;
import com.talvonia.tryshopping.entity.response.stock.NewConfirmOrderGoBuyResponse;
import com.talvonia.tryshopping.entity.response.stock.QuickGOrderResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.CashBoxPayActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.manage.pay.ScanPayActivity;
import com.talvonia.tryshopping.util.CountTimerUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.common.ScanFanSaoMiaoPayActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.entity.member.jifen.Response_add_jifen_good;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Bean_DataJson_checkType_2;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Response_check_type;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.custompay.Response_custom_pay;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.fansaomiao.Response_fansaomiao_pay;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.jifen.Response_jifen_pay;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Response_shitika_pay;
import com.talvonia.tryshopping.xsdkoperation.entity.shangmi.Request_shangmi_yinhangka_zhifu;
import com.talvonia.tryshopping.xsdkoperation.entity.shangmi.Response_shangmi_yinhangka_zhifu;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared mutable fields carry one payment attempt from a row click, through the confirm dialog
 * result, into order creation and the payment request, so their order of assignment matters more
 * than their declarations suggest.
 */
public class PayTypeActivity extends BaseActivity {


    /**
     * Member chosen upstream; may be null, and then every request below sends null member id, name
     * and address instead of reading it.
     */
    private MemberItemBean member;
    /**
     * Flow kind passed by the caller; the code compares it to "chuzhi", "quanyi", "ShoppingCard",
     * "ServiceCard", "EntityCard", "jifenGood" and "shouyin" to decide which rows are shown and
     * whether a dialog or an order creation step is used.
     */
    private String type;
    /**
     * Resolved in initView: the member object's id, otherwise the "memberId" extra, and a
     * non-empty "xMemberId" extra overrides both. An empty value hides the card rows in
     * PayTypeTask.
     */
    private String memberId;
    /**
     * "Costom" sends order creation through QuickGOrderTask and triggers the card balance lookup;
     * null makes getGoodsIds read the order list instead of the stock list.
     */
    private String placeType;
    private String deliveryType;
    private double moneyCustom;
    private String remark;
    private List<String> couponIds;
    private String etMsgcode;
    private String consignee;
    private String Sphone;
    /**
     * Kept as text and converted with Utils.Format2Money only when QuickGOrderTask builds its
     * request.
     */
    private String moneyTotal;
    private String planId;
    private String realMoney;
    private String pid;
    private String docType;
    private String takeExpiryDate;
    private String pendId;
    private String userId;
    private String userName;
    private double jifenDiKouMoney;
    /**
     * Read from the launch extras, then overwritten by the "cardNo" value that the confirm dialog
     * returns under request code 1004.
     */
    private String cardNo;
    /**
     * Only sent by addjifenGood when type is "jifenGood"; the other flows leave them unused.
     */
    String id, sourceTypeCode, couponId, itemId, specId;
    /**
     * A non-zero value makes initView show the payment info block with this amount.
     */
    double maling;


    /**
     * One StaffsBean per non-zero staff proportion, built in initView and sent with both order
     * creation requests.
     */
    private List<StaffsBean> staffsList = new ArrayList<>();

    private TextView tvsend;
    private CountTimerUtil timerUtil;

    /**
     * Snapshot of the starting payAmount; it is not updated when partial payments shrink
     * payAmount, so PayResultActivity still receives the original total.
     */
    private double orderTotalPrice;

    /**
     * Balance data for the stored-value card row; replaced by the launch extra, by GetMCardPayTask
     * and by GatheringDetailTask, and its amount must be above zero before that row opens the
     * dialog.
     */
    private MCardPayBean mCardPayBean = new MCardPayBean();
    /**
     * Same role as mCardPayBean for the service card row, with the same sources and the same
     * above-zero gate.
     */
    private SCardPayBean sCardPayBean = new SCardPayBean();

    /**
     * Amount still owed on the order. Order creation responses, the PAY_A result and a partial
     * GatheringDetailTask result each replace it.
     */
    private double payAmount;
    /**
     * orderNo, orderId and payCode identify the order for every payment request; when the order is
     * created here they come from the creation response, with payCode taken from its order type.
     */
    private String orderNo;
    private String orderId;
    private String payCode;
    private String moneyType;
    private double bPay;
    /**
     * A non-empty value means the order already exists, so getPayMethod pays it directly instead
     * of creating one.
     */
    private String entrancePay;
    private String isDeduct;
    String isVerification;

    LinearLayout llZhifubao;
    LinearLayout llWeixin;
    LinearLayout llXianjing;
    LinearLayout ll_shangmi;
    LinearLayout ll_fanshao;
    LinearLayout llChuzhika;
    LinearLayout ll_jifen;
    LinearLayout llDaishou;
    LinearLayout llFuwuka;
    LinearLayout llShaohou;
    LinearLayout llShuaka;
    LinearLayout llPayinfo;
    TextView tvTotalMoney;
    TextView tvHavePay;
    TextView tvNotPay;
    TextView tvMCardBalance;
    TextView tvSCardBalance;
    TextView tv_moling;
    ScrollView scrollView;

    /**
     * Local key of the chosen method, set by onClick or the custom list click; swithPayType and
     * the 1004 result branch dispatch on it.
     */
    private String payType;
    /**
     * Server code for the chosen method; sent by order creation, customPay and shangmiPay. The
     * jifen row leaves it null.
     */
    private String payTypeCode;
    private String payStatus;
    /**
     * True only when the device brand matches a fixed string and the model contains "P1"; it makes
     * PayTypeTask request the "sumipay" variant.
     */
    boolean isShangMiDevice;

    /**
     * When true every row asks the confirm dialog for a verification check, whatever the
     * per-method flags say.
     */
    boolean isNeedCheckForYouHui;

    /**
     * Amount the cashier confirmed in the dialog. Cash and shangmi cap it at payAmount; for
     * "chuzhi", "quanyi", "ShoppingCard", "ServiceCard", "EntityCard" and "jifenGood" initView
     * presets it to payAmount so the rows that skip the dialog still have a value.
     */
    private double realPayAmount;
    private double jifen;

    private double change;
    /**
     * Set once an order has been created on this screen; afterwards payments go straight to
     * swithPayType, and the back key or back button finish through OkFinish instead of finish.
     */
    private boolean isCreatOrder = false;
    /**
     * Set together with changePayment from the 1004 result: 100 entered against 80 owed gives
     * guestPayment 100 and changePayment 20, while 60 entered gives 60 and 0. PayCashTask sends
     * both.
     */
    double guestPayment;
    double changePayment;
    /**
     * Request codes: PAY_A is used for ScanPayActivity, and PAY_C, PAY_B and PAY_W only end the
     * screen through OkFinish when a matching result arrives.
     */
    private final int PAY_C = 1000;
    private final int PAY_B = 1001;
    private final int PAY_A = 1002;
    private final int PAY_W = 1003;

    /**
     * Code returned by the confirm dialog; depending on checkType it is sent as a captcha, as QR
     * content, or alongside a password mode.
     */
    private String messeageCode;
    /**
     * Per-method check flags loaded by checkTypeForPay. A value of 1 makes the matching row ask
     * for verification when isNeedCheckForYouHui is false; they stay 0 if the response carries no
     * verificationType.
     */
    public int cardVerification;
    public int memberServiceVerification;
    public int entityCardVerification;
    public int entityVoucherVerification;
    public int couponVerification;
    public int integralVerification;
    /**
     * Verification mode from the dialog: "1" maps to "Captcha", "2" to "Password" and "3" to
     * "QrCode"; any other value sends a null mode.
     */
    String checkType;
    boolean isNeedCheck;
    String xMemberId;
    /**
     * Bank card number from the dialog, sent only by NBoxTask.
     */
    String bankCarkNO;
    /**
     * A non-zero value switches the header to show this as the receivable total, with paidMoney as
     * already collected and payAmount as outstanding.
     */
    private double realPayMoney;
    /**
     * Any amount above zero hides the daishou row in PayTypeTask.
     */
    private double paidMoney;
    int manualInput;
    String memberPhone;


    @Override
    protected int getContentView() {
        return R.layout.a_activity_pay_type;

    }

    /**
     * Builds the launch intent for paying an order that already exists, so orderNo, orderId and
     * code arrive ready for swithPayType; isFirst is stored under "isJiFenUseMSGCheck".
     */
    public static Intent createIntent(Context ctx, double pay, String orderNo, String orderId, String moneyType, String code, double bPay, MemberItemBean member, String type,
                                      String memberId, String entrancePay, MCardPayBean mCardPayBean, SCardPayBean sCardPayBean, double paidMoney, double realPayMoney, double jifendiKou,
                                      double jifenTatal, boolean isFirst, double maling, String isVerification) {
        return new Intent(ctx, PayTypeActivity.class)
                .putExtra("payAmount", pay)
                .putExtra("orderNo", orderNo)
                .putExtra("orderId", orderId)
                .putExtra("moneyType", moneyType)
                .putExtra("code", code)
                .putExtra("bPay", bPay)
                .putExtra("member", member)
                .putExtra("type", type)
                .putExtra("memberId", memberId)
                .putExtra("entrancePay", entrancePay)
                .putExtra("mCardPayBean", mCardPayBean)
                .putExtra("sCardPayBean", sCardPayBean)
                .putExtra("paidMoney", paidMoney)
                .putExtra("realPayMoney", realPayMoney)
                .putExtra("jifenDiKou", jifendiKou)
                .putExtra("jifenTotal", jifenTatal)
                .putExtra("isJiFenUseMSGCheck", isFirst)
                .putExtra("maling", maling)
                .putExtra("isVerification", isVerification);
    }

    /**
     * Shorter launch intent for an existing order when no member object is available; member
     * fields stay null and memberId comes from the plain extra.
     */
    public static Intent createCartIntent(Context ctx, double pay, String orderNo, String orderId, String moneyType, String code, double bPay, String type, String memberId, String entrancePay) {
        return new Intent(ctx, PayTypeActivity.class)
                .putExtra("payAmount", pay)
                .putExtra("orderNo", orderNo)
                .putExtra("orderId", orderId)
                .putExtra("moneyType", moneyType)
                .putExtra("code", code)
                .putExtra("bPay", bPay)
                .putExtra("type", type)
                .putExtra("memberId", memberId)
                .putExtra("entrancePay", entrancePay);
    }

    /**
     * Launch intent for redeeming with points: no order exists yet, so getPayMethod calls
     * addjifenGood with id, sourceTypeCode, couponId, itemId and specId. isFirst becomes
     * "isNeedCheckForYouHui", and the phone is sent as "xMemberPhone", which initView prefers over
     * the member object.
     */
    public static Intent createJinfenIntent(Context ctx, String type, String xMemberId, String xMemberPhone, double payAmount, double jiffen, boolean isFirst, String id, String sourceTypeCode, String couponId, String itemId, String specId) {
        return new Intent(ctx, PayTypeActivity.class)
                .putExtra("payAmount", payAmount)
                .putExtra("jifen_use", jiffen)
                .putExtra("xMemberId", xMemberId)
                .putExtra("xMemberPhone", xMemberPhone)
                .putExtra("isNeedCheckForYouHui", isFirst)
                .putExtra("id", id)
                .putExtra("sourceTypeCode", sourceTypeCode)
                .putExtra("couponId", couponId)
                .putExtra("itemId", itemId)
                .putExtra("specId", specId)
                .putExtra("type", type);
    }

    /**
     * Launch intent that carries everything needed to build a new order (delivery, coupons,
     * consignee, plan, stock document fields); without orderId the first payment goes through
     * getPayMethod, which creates the order before paying.
     */
    public static Intent createIntent(Context ctx, MemberItemBean member, String type, String memberId, String placeType, String deliveryType, double moneyCustom, String remark,
                                      List<String> couponIds, String etMsgcode, String consignee, String Sphone, String moneyTotal, String tv_dikou, String planId, String itemId,
                                      String specId, String realMoney, String pid, MCardPayBean mCardPayBean, double payAmount, String docType, String takeExpiryDate, SCardPayBean sCardPayBean,
                                      String isDeduct, String pendId, String userId, String userName, double jifenDiKou, double jifenTatal, double maling, boolean isFirst) {
        return new Intent(ctx, PayTypeActivity.class)
                .putExtra("member", member)
                .putExtra("type", type)
                .putExtra("memberId", memberId)
                .putExtra("placeType", placeType)
                .putExtra("deliveryType", deliveryType)
                .putExtra("moneyCustom", moneyCustom)
                .putExtra("remark", remark)
                .putExtra("couponIds", (Serializable) couponIds)
                .putExtra("etMsgcode", etMsgcode)
                .putExtra("consignee", consignee)
                .putExtra("Sphone", Sphone)
                .putExtra("moneyTotal", moneyTotal)
                .putExtra("tvDikou", tv_dikou)
                .putExtra("planId", planId)
                .putExtra("itemId", itemId)
                .putExtra("specId", specId)
                .putExtra("realMoney", realMoney)
                .putExtra("pid", pid)
                .putExtra("mCardPayBean", mCardPayBean)
                .putExtra("payAmount", payAmount)
                .putExtra("docType", docType)
                .putExtra("takeExpiryDate", takeExpiryDate)
                .putExtra("sCardPayBean", sCardPayBean)
                .putExtra("isDeduct", isDeduct)
                .putExtra("pendId", pendId)
                .putExtra("userId", userId)
                .putExtra("userName", userName)
                .putExtra("jifenDiKou", jifenDiKou)
                .putExtra("jifenTotal", jifenTatal)
                .putExtra("isNeedCheckForYouHui", isFirst)
                .putExtra("maling", maling);
    }

    /**
     * Intent with no extras: numeric fields read as 0, strings and beans as null.
     */
    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, PayTypeActivity.class);
    }


    /**
     * Rows for entity card and entity voucher payment; PayTypeTask shows them only for "shouyin"
     * and "jifenGood" flows.
     */
    LinearLayout ll_shitika, ll_shitiquan;

    /**
     * Reads the launch extras into fields, fills the header amounts, builds the staff list and
     * fires the card balance lookup. It then loads the verification settings; only their success
     * callback loads the payment types, so no system payment rows are set while that call is
     * pending or after it fails.
     */
    @Override
    protected void initView() {

        // Stores the more-monetary flag as true on each launch of this screen.
        XSharePreferencesUtils.saveBoolean("SP_isSupportMoreMonetary", true);

        Intent intent = getIntent();
        payAmount = intent.getDoubleExtra("payAmount", 0);
        jifenDiKouMoney = intent.getDoubleExtra("jifenDiKou", 0);
        jifen = intent.getDoubleExtra("jifenTotal", 0);
        isNeedCheckForYouHui = intent.getBooleanExtra("isNeedCheckForYouHui", false);
        orderNo = intent.getStringExtra("orderNo");
        orderId = intent.getStringExtra("orderId");
        payCode = intent.getStringExtra("code");
        isVerification = intent.getStringExtra("isVerification");
        moneyType = intent.getStringExtra("moneyType");
        bPay = intent.getDoubleExtra("bPay", 0);
        type = intent.getStringExtra("type");

        member = (MemberItemBean) intent.getSerializableExtra("member");
        // With a member object its id wins; otherwise a non-empty "memberId" extra is used, else
        // null. The xMemberId check just below can still replace it.
        memberId = member != null ? member.getMemberId()
                : StringUtil.isNotEmpty(intent.getStringExtra("memberId")) ? intent.getStringExtra("memberId") : null;
        // Phone resolution follows the same order, and a non-empty "xMemberPhone" extra replaces
        // the result a few lines later.
        memberPhone = member != null ? member.phone
                : StringUtil.isNotEmpty(intent.getStringExtra("xMemberPhone")) ? intent.getStringExtra("xMemberPhone") : null;

        xMemberId = intent.getStringExtra("xMemberId");
        if (!TextUtils.isEmpty(xMemberId))
            memberId = xMemberId;
        String xMemberPhone = intent.getStringExtra("xMemberPhone");
        if (!TextUtils.isEmpty(xMemberPhone))
            memberPhone = xMemberPhone;

        placeType = intent.getStringExtra("placeType");
        deliveryType = intent.getStringExtra("deliveryType");
        moneyCustom = intent.getDoubleExtra("moneyCustom", 0);
        remark = intent.getStringExtra("remark");
        couponIds = (List<String>) intent.getSerializableExtra("couponIds");
        etMsgcode = intent.getStringExtra("etMsgcode");
        consignee = intent.getStringExtra("consignee");
        Sphone = intent.getStringExtra("Sphone");
        moneyTotal = intent.getStringExtra("moneyTotal");

        entrancePay = intent.getStringExtra("entrancePay");

        planId = intent.getStringExtra("planId");
        realMoney = intent.getStringExtra("realMoney");
        realPayMoney = intent.getDoubleExtra("realPayMoney", 0);

        paidMoney = intent.getDoubleExtra("paidMoney", 0);
        pid = intent.getStringExtra("pid");
        docType = intent.getStringExtra("docType");
        isDeduct = intent.getStringExtra("isDeduct");
        takeExpiryDate = intent.getStringExtra("takeExpiryDate");
        pendId = intent.getStringExtra("pendId");

        // These casts replace the default empty beans, so a caller that passed no bean leaves the
        // field null.
        mCardPayBean = (MCardPayBean) intent.getSerializableExtra("mCardPayBean");
        sCardPayBean = (SCardPayBean) intent.getSerializableExtra("sCardPayBean");
        // First shows payAmount as the receivable; the realPayMoney branch below can overwrite
        // this text.
        tvTotalMoney.setText(String.format("应收款￥%s", Utils.MoneyFormat(payAmount)));
        orderTotalPrice = payAmount;

        userId = intent.getStringExtra("userId");
        userName = intent.getStringExtra("userName");

        cardNo = intent.getStringExtra("cardNo");
        id = intent.getStringExtra("id");
        sourceTypeCode = intent.getStringExtra("sourceTypeCode");
        couponId = intent.getStringExtra("couponId");
        itemId = intent.getStringExtra("itemId");
        specId = intent.getStringExtra("specId");
        type = intent.getStringExtra("type");
        maling = intent.getDoubleExtra("maling", 0);
        if (maling != 0) {
            llPayinfo.setVisibility(View.VISIBLE);
            tv_moling.setText(String.format("￥%s", Utils.MoneyFormat(maling)));
        }

        // Example: realPayMoney 100, paidMoney 30 and payAmount 70 show 100 as the receivable, 30
        // as collected and 70 as still owed.
        if (realPayMoney != 0) {
            llPayinfo.setVisibility(View.VISIBLE);
            tvHavePay.setText(String.format("已收款 ￥%s", Utils.MoneyFormat(paidMoney)));
            tvNotPay.setText(String.format("￥%s", Utils.MoneyFormat(payAmount)));
            tvTotalMoney.setText(String.format("应收款￥%s", Utils.MoneyFormat(realPayMoney)));
        }
        // 配置员工比例
        List<ProportionBean> proportionBeanlist = StockUtil.getProList("proportion");
        // Keeps only entries with a non-zero proportion; the loop then creates one StaffsBean per
        // kept entry. Index i lines up with staffsList because the list starts empty here.
        proportionBeanlist = Stream.of(proportionBeanlist)
                .filter(upBean -> upBean.getProportion() != 0 || upBean == null)
                .collect(Collectors.toList());
        int len = proportionBeanlist.size();
        for (int i = 0; i < len; i++) {
            staffsBean = new StaffsBean();
            staffsList.add(staffsBean);
            if (proportionBeanlist.get(i).getProportion() != 0) {
                staffsList.get(i).setStaffId(proportionBeanlist.get(i).getStaffId());
                staffsList.get(i).setProportion(proportionBeanlist.get(i).getProportion());
            }
        }

        // Only for this order type with a known member: fetch card balances now, so the card rows
        // can show their available amounts.
        if (placeType != null && placeType.equals("Costom") && StringUtil.isNotEmpty(memberId)) {   // 下滑单
            new GetMCardPayTask().send();
        }

        // For these flows the whole payAmount is the amount to charge, which lets the rows that
        // skip the confirm dialog (weixin, zhifubao, fanshao in "chuzhi" and "quanyi") send a
        // non-zero amount.
        if ("chuzhi".equals(type) || "ShoppingCard".equals(type) || "ServiceCard".equals(type) || "EntityCard".equals(type) || "quanyi".equals(type) || "jifenGood".equals(type))
            realPayAmount = payAmount;


        String brand = api.getDeviceBRAND();
        String model = api.getDeviceMODEL();
        String MANUFACTURER = api.getDeviceMANUFACTURER();
        L.sdk("-----------------brand=" + brand);
        L.sdk("-----------------model=" + model);
        L.sdk("-----------------MANUFACTURER=" + MANUFACTURER);

        // Chooses the device-specific payment type request in PayTypeTask; a null brand or model
        // counts as a different device.
        if (brand != null && brand.equals("SUNMI") && model != null) { //商米设备
            if (model.contains("P1"))
                isShangMiDevice = true;
            else
                isShangMiDevice = false;
        } else{
            isShangMiDevice = false;
        }

        showLoading();
        // The order inside succeed matters: initCustomPayListView creates adapter_customPay before
        // PayTypeTask calls notifyDataSetChanged, and the full-screen popup exists before any
        // GatheringDetailTask checks isShowing on it.
        apii.checkTypeForPay(activity, new XResponseListener<Response_check_type>() {
            @Override
            public void succeed(Response_check_type response) {

                Bean_DataJson_checkType_2 verificationType = response.verificationType;
                if (verificationType != null) {
                    couponVerification = verificationType.couponVerification;
                    integralVerification = verificationType.integralVerification;
                    cardVerification = verificationType.cardVerification;
                    memberServiceVerification = verificationType.memberServiceVerification;
                    entityCardVerification = verificationType.entityCardVerification;
                    entityVoucherVerification = verificationType.entityVoucherVerification;
                }
                initCustomPayListView();

                View fansaomaLoadingView = api.getView(activity, R.layout.c_layout_fansaomiao_pay_loading);
                fanSaoMiaoLoading = api.createPopupWindowFullScreen(fansaomaLoadingView, false, false);

                new PayTypeTask().send();
            }

            @Override
            public void failed(int errCode, String errInfo) {
                // On failure the loading is cleared and an error shown; no payment types are
                // requested, so the screen stays without system rows.
                dismissLoading();
                toast(errInfo);
            }
        });

    }

    /**
     * The back key is consumed in every case. It is ignored while the scan-pay popup is showing,
     * so a running scan payment cannot be left; otherwise it ends with OkFinish once an order was
     * created here, or a plain finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fanSaoMiaoLoading == null || !fanSaoMiaoLoading.isShowing()) {
                if (isCreatOrder) {
                    OkFinish();
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binds the custom payment list to listCustomPayType, which starts empty and is filled by
     * PayTypeTask.
     */
    private void initCustomPayListView() {
        XFixHeightListView customPayListView = (XFixHeightListView) findViewById(R.id.customPayListView);
        customPayListView.setDividerHeight(0);
        customPayListView.setAdapter(adapter_customPay = new X1Adapter_ListView(R.layout.d_listview_item_custom_pay_type, listCustomPayType, null,
                new X1BaseListener() {
                    @Override
                    public void viewHolder(X1BaseViewHolder holder, int position) {
                        PayTypeBean item = listCustomPayType.get(position);
                        String photo = item.getLogo();
                        String name = item.getName();
                        holder.setTextView(R.id.tv_pay, name);
                        XGlideUtils.loadImage(activity, photo, holder.getImageView(R.id.iv_pay), R.mipmap.defualt_square, R.mipmap.defualt_square);
                    }

                    @Override
                    public void onItemClick(X1BaseViewHolder holder, View v, int position) {
                        // Custom methods have no per-method check flag, so isNeedCheckForYouHui is
                        // passed as the check requirement; the result returns under 1004 and ends
                        // in customPay.
                        payType = "customPay";
                        payTypeCode = listCustomPayType.get(position).getCode();
                        startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheckForYouHui, isVerification, memberPhone, memberId, isNeedCheckForYouHui,
                                manualInput,orderId), 1004);
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder holder, View v, int position) {

                    }
                }));
    }


    /**
     * Click listener that requests a verification message for the member's phone through
     * SendMessageTask.
     */
    private View.OnClickListener sendCode = v -> {
        new SendMessageTask().send();
    };

    /**
     * Filled only with non-system types whose status is "Y"; cleared on each PayTypeTask response.
     */
    List<PayTypeBean> listCustomPayType = new ArrayList<>();
    X1Adapter_ListView adapter_customPay;


    /**
     * Handles the payment row clicks and the return button. Each row sets payType and payTypeCode,
     * decides isNeedCheck, and usually opens the confirm dialog under 1004. Flows of type "chuzhi"
     * or "quanyi" behave differently: the entity card, entity voucher and jifen rows do nothing,
     * weixin and zhifubao skip the dialog, and fanshao opens the scanner directly.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                if (isCreatOrder)
                    OkFinish();
                else
                    finish();
                break;
            case R.id.ll_shitika:

                payType = "shitika";
                payTypeCode = "EntityCard";
                // Example: in a "shouyin" flow with isNeedCheckForYouHui false and
                // entityCardVerification 1, the dialog opens with isNeedCheck true; with the flag
                // at 0 it opens with false.
                if (!"chuzhi".equals(type) && !"quanyi".equals(type)) {
                    if (isNeedCheckForYouHui) {
                        isNeedCheck = true;
                    } else {
                        if (entityCardVerification == 1)
                            isNeedCheck = true;
                        else
                            isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId,
                            isNeedCheckForYouHui, manualInput,orderId), 1004);
                }
                break;
            case R.id.ll_shitiquan:
                payType = "shitiquan";
                payTypeCode = "EntityCertificate";
                if (!"chuzhi".equals(type) && !"quanyi".equals(type)) {
                    if (isNeedCheckForYouHui) {
                        isNeedCheck = true;
                    } else {
                        if (entityVoucherVerification == 1)
                            isNeedCheck = true;
                        else
                            isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId,
                            isNeedCheckForYouHui, manualInput, orderId), 1004);
                }
                break;
            case R.id.ll_weixin:
                payType = "weixin";
                payTypeCode = "WxScanPay";
                // These flows skip the dialog and use the realPayAmount preset in initView, going
                // straight to order creation or payment.
                if ("chuzhi".equals(type) || "quanyi".equals(type)) {
                    getPayMethod();
                } else {
                    if (isNeedCheckForYouHui) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForYouHui,
                            manualInput, orderId), 1004);
                }
                break;
            case R.id.ll_xianjing:
                payType = "xianjin";
                payTypeCode = "CashPay";
                if (isNeedCheckForYouHui) {
                    isNeedCheck = true;
                } else {
                    isNeedCheck = false;
                }
                // Cash and shangmi use a dialog overload that takes type and no orderId or
                // manualInput.
                startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, type, isNeedCheck, isVerification, memberPhone, memberId), 1004);
                break;
            case R.id.ll_shangmi:
                payType = "shangmi";
                payTypeCode = "sumipay";
                if (isNeedCheckForYouHui) {
                    isNeedCheck = true;
                } else {
                    isNeedCheck = false;
                }
                startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, type, isNeedCheck, isVerification, memberPhone, memberId), 1004);
                break;
            case R.id.ll_shuaka:
                payType = "shuaka";
                payTypeCode = "CardPay";
                if (isNeedCheckForYouHui) {
                    isNeedCheck = true;
                } else {
                    isNeedCheck = false;
                }
                startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForYouHui,
                        manualInput,orderId), 1004);
                break;
            case R.id.ll_fanshao:
                payType = "fansaozhifu";
                payTypeCode = "BcQrCodePay";
                L.sdk("!!!!!!type=" + type);
                if ("chuzhi".equals(type) || "quanyi".equals(type)) {
                    // Scanner result comes back under request code 3000 with the scanned value,
                    // and onActivityResult then pays.
                    api.startActivityForResultSerializable(activity, ScanFanSaoMiaoPayActivity.class, 3000, realPayAmount);
                } else {
                    if (isNeedCheckForYouHui) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForYouHui,
                            manualInput, orderId), 1004);
                }
                break;
            case R.id.ll_chuzhika:
                // A zero or negative balance blocks the row with a message; the dialog is the cart
                // variant that passes memberPhone and orderId.
                if (mCardPayBean.getAmount() > 0) {
                    payType = "chuzhika";
                    payTypeCode = "MCardPay";
                    if (isNeedCheckForYouHui) {
                        isNeedCheck = true;
                    } else {
                        if (cardVerification == 1)
                            isNeedCheck = true;
                        else
                            isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatCartIntent(activity, payAmount, payType, memberPhone, orderId, isNeedCheck, isVerification, memberId), 1004);
                } else
                    toast("余额不足，请选择其他支付方式");
                break;
            case R.id.ll_fuwuka:
                if (sCardPayBean.getAmount() > 0) {
                    payType = "fuwuka";
                    payTypeCode = "SCardPay";
                    if (isNeedCheckForYouHui) {
                        isNeedCheck = true;
                    } else {
                        if (cardVerification == 1)
                            isNeedCheck = true;
                        else
                            isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatCartIntent(activity, payAmount, payType, memberPhone, orderId, isNeedCheck, isVerification, memberId), 1004);
                } else
                    toast("余额不足，请选择其他支付方式");
                break;
            case R.id.ll_jifen:
                // Points payment needs the member object with a phone; a memberId alone is not
                // enough here.
                if (member == null || TextUtils.isEmpty(member.phone)) {
                    toast("没有选择会员.");
                    return;
                }
                L.sdk("---member.phone=" + member.phone);
                payType = "jifenPay";
                // No server code for points; a new order is created with a null payTypeCode, and
                // jifenPay does not send one.
                payTypeCode = null;
                if (!"chuzhi".equals(type) && !"quanyi".equals(type)) {
                    if (isNeedCheckForYouHui) {
                        isNeedCheck = true;
                    } else {
                        if (integralVerification == 1)
                            isNeedCheck = true;
                        else
                            isNeedCheck = false;
                    }
                    // The points dialog also receives the point total and the deduction amount
                    // read from the launch extras.
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, jifen, jifenDiKouMoney, memberPhone, isNeedCheck, isVerification, memberId), 1004);
                }
                break;
            case R.id.ll_daishou:
                payType = "daishou";
                payTypeCode = "MarketPay";
                if (isNeedCheckForYouHui) {
                    isNeedCheck = true;
                } else {
                    isNeedCheck = false;
                }
                startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForYouHui, manualInput,orderId), 1004);
                break;
            case R.id.ll_zhifubao:
                payType = "zhifubao";
                payTypeCode = "AliQrPay";
                if ("chuzhi".equals(type) || "quanyi".equals(type)) {
                    getPayMethod();
                } else {
                    if (isNeedCheckForYouHui) {
                        isNeedCheck = true;
                    } else {
                        isNeedCheck = false;
                    }
                    startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForYouHui, manualInput,orderId), 1004);
                }
                break;
            case R.id.ll_shaohou:
                payType = "shaohou";
                // After the dialog, swithPayType only finishes the screen through OkFinish; no
                // payment request is sent.
                payTypeCode = "other";
                if (isNeedCheckForYouHui) {
                    isNeedCheck = true;
                } else {
                    isNeedCheck = false;
                }
                startActivityForResult(PayConfirmDialogActivity.creatIntent(activity, payAmount, payType, isNeedCheck, isVerification, memberPhone, memberId, isNeedCheckForYouHui, manualInput,orderId), 1004);
                break;
        }
    }

    /**
     * Receives the results of the confirm dialog (1004), the scanner (3000), the external card
     * terminal (3230) and the QR pay screen (PAY_A and the other PAY_ codes).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.sdk("------resultCode=" + resultCode + ",requestCode=" + requestCode);

        // The terminal result is checked before resultCode, so its response is read even when
        // resultCode is not RESULT_OK; a missing or empty "RESPONSE" string ends handling
        // silently.
        if (requestCode == 3230) {
            Bundle bundle = data == null ? null : data.getExtras();
            String responseData = bundle == null ? null : bundle.getString("RESPONSE"); //RESPONSE 返回数据
            L.sdk("------responseData=" + responseData);
            if (TextUtils.isEmpty(responseData))
                return;
            Response_shangmi_yinhangka_zhifu response = XJsonUtils.json2Obj(responseData, Response_shangmi_yinhangka_zhifu.class);
            if (response != null) {
                // When REJCODE equals "00", the terminal date and reference number are recorded on
                // the server and the payment result is then fetched; any other code shows
                // REJCODE_CN.
                if (response.REJCODE.equals("00")) {
                    apii.shangmiPay(activity, orderId, payCode, realPayAmount, payTypeCode, response.DATE, response.REF_NO, new XResponseListener<Response_custom_pay>() {
                        @Override
                        public void succeed(Response_custom_pay response) {
                            StockUtil.clearDisplay(null);
                            new GatheringDetailTask(response.gid).send();
                        }

                        @Override
                        public void failed(int errCode, String errInfo) {
                            dismissLoading();
                            toast(errInfo);
                        }
                    });
                } else
                    toast(response.REJCODE_CN);
            }
            return;
        }

        // All remaining branches act only on a confirmed result, so a cancelled dialog or scanner
        // leaves the screen as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 3000) {      // 扫码
            // The scanned code is stored under extra key "0" and read later by the fansaozhifu
            // branch of swithPayType.
            fanSaoMaCode = data.getStringExtra("0");
            if ("chuzhi".equals(type) || "quanyi".equals(type)) {
                getPayMethod();
            } else {
                // If the order already exists, pay it now; otherwise getPayMethod creates it first
                // and then pays with the same code.
                if (isCreatOrder)
                    swithPayType(payType);
                else
                    getPayMethod();
            }
            return;
        }
        switch (requestCode) {
            case PAY_C:
                OkFinish();
                break;
            case PAY_B:
                OkFinish();
                break;
            // A non-zero paidMoney means the QR payment covered only part of the order: payAmount
            // and realPayAmount become the remainder, the header updates, and daishou is hidden.
            // Zero paid ends the screen through OkFinish.
            case PAY_A:
                if (data.getDoubleExtra("paidMoney", 0) != 0) {
                    llPayinfo.setVisibility(View.VISIBLE);
                    realPayAmount = data.getDoubleExtra("payAmount", 0);
                    payAmount = data.getDoubleExtra("payAmount", 0);
                    tvHavePay.setText(String.format("已收款 ￥%s", Utils.MoneyFormat(data.getDoubleExtra("paidMoney", 0))));
                    tvNotPay.setText(String.format("￥%s", Utils.MoneyFormat(data.getDoubleExtra("payAmount", 0))));
                    if (data.getDoubleExtra("paidMoney", 0) > 0) {
                        llDaishou.setVisibility(View.GONE);
                    }
                } else {
                    OkFinish();
                }
                break;
            case PAY_W:
                OkFinish();
                break;

            // Reads everything the confirm dialog returns; checkType, messeageCode, cardNo,
            // bankCarkNO and isBindMemberCard are then used by the payment requests.
            case 1004:
                change = data.getDoubleExtra("change", 0);
                realPayAmount = data.getDoubleExtra("payAmount", 0);
                messeageCode = data.getStringExtra("code");
                checkType = data.getStringExtra("checkType");
                cardNo = data.getStringExtra("cardNo");
                bankCarkNO = data.getStringExtra("bankcardNo");
                isBindMemberCard = data.getBooleanExtra("isBindMemberCard", false);
                L.sdk("-----checkType=" + checkType);

                // Example: 100 entered against 80 owed gives guestPayment 100 and changePayment
                // 20; 50 entered gives guestPayment 50 and changePayment 0.
                if (realPayAmount > payAmount) {
                    guestPayment = realPayAmount;
                    changePayment = realPayAmount - payAmount;
                } else {
                    guestPayment = realPayAmount;
                    changePayment = 0;
                }

                switch (payType) {
                    case "xianjin":
                        // Cash charges no more than is owed: with 100 tendered against 80,
                        // realPayAmount becomes 80 while guestPayment stays 100.
                        if (realPayAmount > payAmount) {
                            realPayAmount = payAmount;
                        }
                        if (isCreatOrder) {
                            swithPayType(payType);
                        } else
                            getPayMethod();
                        break;
                    case "fansaozhifu":           //  扫码付
                        // Opens the scanner under request code 3000; payment continues from the
                        // 3000 branch with realPayAmount passed on.
                        api.startActivityForResultSerializable(activity, ScanFanSaoMiaoPayActivity.class, 3000, realPayAmount);
                        break;
                    case "shangmi":
                        L.sdk("--------------shangmi商米");
                        // Shangmi is capped the same way as cash before the terminal amount is
                        // built.
                        if (realPayAmount > payAmount) {
                            realPayAmount = payAmount;
                        }
                        if (isCreatOrder) {
                            swithPayType(payType);
                        } else
                            getPayMethod();
                        break;
                    default:
                        if (isCreatOrder) {
                            swithPayType(payType);
                        } else
                            getPayMethod();
                        break;
                }
                break;
        }
    }

    /**
     * Converts the stored goods into request items of item id, spec id, parsed current price and
     * current total; placeType null reads the order list, any other value the stock list. A price
     * that is not numeric text makes Double.valueOf throw NumberFormatException.
     */
    private List<StockUpGoodsIdsBean> getGoodsIds() {
        List<GoodsBean> gList;
        if (placeType == null) {
            gList = StockUtil.getOrderList();
        } else {
            gList = StockUtil.getStockList();
        }
        List<StockUpGoodsIdsBean> list = new ArrayList<>();
        for (GoodsBean gb : gList) {
            list.add(new StockUpGoodsIdsBean(gb.getItemId(), gb.getSpecId(), Double.valueOf(gb.getCurrentPrice()), gb.getCurrentTotal()));
        }
        return list;
    }

    /**
     * Either pays right away, when the order came with entrancePay or was already created here, or
     * creates the order through one of three calls that each end in swithPayType and set
     * isCreatOrder.
     */
    private void getPayMethod() {
        if (StringUtil.isNotEmpty(entrancePay) || isCreatOrder) {       // 小票支付
            swithPayType(payType);
        } else {    // 算账支付


            if ("jifenGood".equals(type)) {
                showLoading();
                // For points redemption the check mode is "QrCode" when checkType is "3" and
                // "Captcha" for any other value, including null.
                apii.addjifenGood(activity, memberId, id, sourceTypeCode, couponId, itemId, specId, payType,
                        checkType != null && checkType.equals("3") ? "QrCode" : "Captcha", messeageCode,
                        null, null,
                        new XResponseListener<Response_add_jifen_good>() {
                            @Override
                            public void succeed(Response_add_jifen_good res) {
                                dismissLoading();
                                payAmount = res.payAmount;
                                orderNo = res.orderNo;
                                orderId = res.orderId;
                                payCode = res.orderType;
                                swithPayType(payType);
                                // Set after swithPayType returns; swithPayType only starts
                                // asynchronous work, so its callbacks already see true.
                                isCreatOrder = true;
                            }

                            @Override
                            public void failed(int errCode, String errInfo) {
                                dismissLoading();
                                toast(errInfo);
                            }
                        });
            } else {
                if (placeType != null && placeType.equals("Costom")) {  // 下划单收银
                    new QuickGOrderTask().send();
                } else {        // 收银生成 或者 购物生成
                    new NewConfirmOrderGoBuyTask().send();
                }
            }
        }
    }

    /**
     * Dispatches on the payType key to the matching request; a key with no case does nothing.
     */
    private void swithPayType(String payType) {
        switch (payType) {
            case "shangmi":
                L.sdk("----实际支付金额realPayAmount=" + realPayAmount);
                // Amount goes to the card terminal as whole cents, rounded to the nearest cent;
                // for example 12.5 becomes "1250" and is then left-padded
                // to "000000001250".
                String shangmiJinE = Math.round(realPayAmount * 100) + "";
                // 金额以分为单位，左侧补零到 12 位
                if (shangmiJinE.length() < 12) {
                    // Example: "1250" has length 4, so wei is 8 and eight zeros are prepended.
                    int wei = 12 - shangmiJinE.length();
                    String buling = "";
                    for (int i = 0; i < wei; i++) {
                        buling += "0";
                    }
                    shangmiJinE = buling + shangmiJinE;
                }
                L.sdk("---shangmiJinE=" + shangmiJinE);
                // 商米 银行卡消费
                Intent intent = new Intent();
                // Starts an external terminal app by explicit component; if that app is not
                // installed, Android throws ActivityNotFoundException here. The answer arrives
                // under 3230.
                ComponentName cn = new ComponentName("com.allinpay.usdk", "com.allinpay.usdk.MainActivity");
                intent.setComponent(cn);
                Bundle bundle = new Bundle();
                // The request object is serialized to JSON and placed under "REQUEST"; the
                // terminal's reply is read back from "RESPONSE" in onActivityResult.
                Request_shangmi_yinhangka_zhifu param = new Request_shangmi_yinhangka_zhifu("100100001", shangmiJinE);
                String paramJson = XJsonUtils.obj2String(param);
                L.sdk("----paramJson=" + paramJson);
                bundle.putSerializable("REQUEST", paramJson);
                intent.putExtras(bundle);
                startActivityForResult(intent, 3230);
                break;
            case "xianjin":
                new PayCashTask().send();
                break;
            case "weixin":      // 微信收款码
                new PayWXTask().send();
                break;
            case "zhifubao":
                new AlipayTask().send();
                break;
            case "shuaka":
                new GetIBoxTask().send();
                break;
            case "shitika":
                shitikaPay();
                break;
            case "shitiquan":
                shitiquanPay();
                break;
            case "customPay":
                customPay();
                break;
            case "jifenPay":
                jifenPay();
                break;
            case "daishou":         // 代收
                new MarketPayTask().send();
                break;
            case "chuzhika":          // 储值卡
                new MCardPayTask().send();
                break;
            case "fuwuka":          // 服务卡
                new SCardPayTask().send();
                break;
            case "fansaozhifu":     //  扫码付
                // Swaps the normal loading for the full-screen popup, which blocks the back key
                // until GatheringDetailTask finishes or fails, or the payment call fails.
                dismissLoading();
                api.showAtLocationPopWindow(activity, fanSaoMiaoLoading);
                apii.fansaomiaoPay(activity, orderId, payCode, fanSaoMaCode, realPayAmount, new XResponseListener<Response_fansaomiao_pay>() {
                    @Override
                    public void succeed(Response_fansaomiao_pay response) {
                        new GatheringDetailTask(response.gid).send();
                    }

                    @Override
                    public void failed(int errCode, String errInfo) {
                        fanSaoMiaoLoading.dismiss();
                        toast(errInfo);
                    }
                });
                break;
            case "shaohou":

                // Finishes with OK without sending any payment request.
                OkFinish();
                break;
        }

    }

    /**
     * Pays with an entity card: checkType picks the mode, and messeageCode is sent as the captcha
     * only in "Captcha" mode and as QR content only in "QrCode" mode. Example: checkType "2" sends
     * "Password" with both fields null.
     */
    public void shitikaPay() {
        showLoading();
        String pwdType = null;
        if ("1".equals(checkType)) {
            pwdType = "Captcha";
        } else if ("2".equals(checkType)) {
            pwdType = "Password";
        } else if ("3".equals(checkType)) {
            pwdType = "QrCode";
        }

        apii.ShiTiCardPay(activity, orderId, payCode, realPayAmount, cardNo,
                isBindMemberCard == false ? "0" : "1", pwdType, "Captcha".equals(pwdType) ? messeageCode : null, "QrCode".equals(pwdType) ? messeageCode : null,
                new XResponseListener<Response_shitika_pay>() {
                    @Override
                    public void succeed(Response_shitika_pay response) {
                        StockUtil.clearDisplay(null);
                        new GatheringDetailTask(response.gid).send();
                    }

                    @Override
                    public void failed(int errCode, String errInfo) {
                        dismissLoading();
                        toast(errInfo);
                    }

                });
    }

    /**
     * Same flow as shitikaPay, sent through the entity voucher call with the same mode mapping and
     * binding flag.
     */
    public void shitiquanPay() {
        showLoading();

        String pwdType = null;
        if ("1".equals(checkType)) {
            pwdType = "Captcha";
        } else if ("2".equals(checkType)) {
            pwdType = "Password";
        } else if ("3".equals(checkType)) {
            pwdType = "QrCode";
        }
        apii.ShiTiQuanPay(activity, orderId, payCode, realPayAmount, cardNo,
                isBindMemberCard == false ? "0" : "1", pwdType, "Captcha".equals(pwdType) ? messeageCode : null, "QrCode".equals(pwdType) ? messeageCode : null,
                new XResponseListener<Response_shitika_pay>() {
                    @Override
                    public void succeed(Response_shitika_pay response) {
                        StockUtil.clearDisplay(null);
                        new GatheringDetailTask(response.gid).send();
                    }

                    @Override
                    public void failed(int errCode, String errInfo) {
                        dismissLoading();
                        toast(errInfo);
                    }

                });
    }


    /**
     * Pays with the custom method chosen from the list, sending its payTypeCode and the confirmed
     * amount.
     */
    public void customPay() {
        showLoading();

        apii.customPay(activity, orderId, payCode, realPayAmount, payTypeCode, new XResponseListener<Response_custom_pay>() {
            @Override
            public void succeed(Response_custom_pay response) {
                //清除购物车中已购买商品
                StockUtil.clearDisplay(null);
                //执行后续流程，跳图到支付结果页
                new GatheringDetailTask(response.gid).send();
            }

            @Override
            public void failed(int errCode, String errInfo) {
                dismissLoading();
                toast(errInfo);
            }
        });

    }


    /**
     * Points payment: the mode comes from checkType as in the card payments, but messeageCode is
     * sent in every mode.
     */
    public void jifenPay() {
        showLoading();

        String pwdType = null;
        if ("1".equals(checkType)) {
            pwdType = "Captcha";
        } else if ("2".equals(checkType)) {
            pwdType = "Password";
        } else if ("3".equals(checkType)) {
            pwdType = "QrCode";
        }
        apii.jifenPay(activity, orderId, payCode, realPayAmount, pwdType, messeageCode, new XResponseListener<Response_jifen_pay>() {
            @Override
            public void succeed(Response_jifen_pay response) {
                //清除购物车中已购买商品
                StockUtil.clearDisplay(null);
                //执行后续流程，跳图到支付结果页
                new GatheringDetailTask(response.gid).send();
            }

            @Override
            public void failed(int errCode, String errInfo) {
                dismissLoading();
                toast(errInfo);
            }
        });

    }

    /**
     * Creates the order from the cart and stock data and then pays it with the chosen method.
     * onFinish does nothing, so only onNormal or onError clears the loading.
     */
    public class NewConfirmOrderGoBuyTask extends AsyncHttpTask<NewConfirmOrderGoBuyResponse> {
        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading("订单数据生成中...");
        }

        @Override
        protected BaseRequest getRequest() {
            L.sdk("--pendId=" + pendId);
            if (member == null) {
                // Without a member, member id, name, address, consignee, phone and the QR fields
                // are all null.
                return new NewConfirmOrderGoBuyRequest(null, null, deliveryType, 0, moneyCustom, null, remark,
                        couponIds, etMsgcode, null, null, getGoodsIds(), staffsList, planId, payAmount, pid, docType, takeExpiryDate, isDeduct, pendId,userId,
                        userName,jifenDiKouMoney,payTypeCode,messeageCode,cardNo,0,null,null,null);
            }

            // The last three arguments carry QR mode values and the scanned code only when
            // checkType is "3"; otherwise they are null.
            return new NewConfirmOrderGoBuyRequest(member.getMemberId(),
                    member.getUserName(), deliveryType, 0, moneyCustom, member.getAddress(), remark,
                    couponIds, etMsgcode, consignee, Sphone, getGoodsIds(), staffsList, planId, payAmount, pid, docType, takeExpiryDate, isDeduct, pendId,userId,
                    userName,jifenDiKouMoney,payTypeCode,messeageCode,cardNo,0,
                    checkType!=null && checkType.equals("3")?"QrCode":null,
                    checkType!=null && checkType.equals("3")?"QrCode":null,
                    checkType!=null && checkType.equals("3")?messeageCode:null);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onNormal(NewConfirmOrderGoBuyResponse response) {
            super.onNormal(response);
            // Skips the response if the screen is closing, so no payment is started for a finished
            // screen.
            if (isFinishing())
                return;

            dismissLoading();
            //清除购物车中已购买商品
            StockUtil.clearDisplay(null);
            // Local broadcast so the member center screen can react to the new order.
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_CENTER_RECEIVER));
            payAmount = response.getPayAmount();
            orderNo = response.getOrderNo();
            orderId = response.getOrderId();
            payCode = response.getOrderType();
            moneyType = response.getGatheringType();
            // bPay takes the same value as payAmount from the response.
            bPay = response.getPayAmount();
            swithPayType(payType);
            isCreatOrder = true;
        }

        @Override
        public void onError(int errCode, String e) {
            super.onError(errCode, e);
            dismissLoading();
        }
    }

    // 下滑订单
    public class QuickGOrderTask extends AsyncHttpTask<QuickGOrderResponse> {
        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading("订单数据生成中...");
        }

        @Override
        protected BaseRequest getRequest() {
            QuickGOrderRequest request;
            if (member == null) {
                request = new QuickGOrderRequest(null, null,
                        Utils.Format2Money(moneyTotal), deliveryType, 0,
                        moneyCustom, null, remark, couponIds, etMsgcode, null, null, staffsList, isDeduct, userId, userName,jifenDiKouMoney,payTypeCode,messeageCode,cardNo);
            } else {
                request = new QuickGOrderRequest(member.getMemberId(), member.getMemberName(),
                        Utils.Format2Money(moneyTotal), deliveryType, 0,
                        moneyCustom, member.getAddress(), remark, couponIds, etMsgcode, consignee, Sphone, staffsList, isDeduct, userId, userName,jifenDiKouMoney,payTypeCode,messeageCode,cardNo);
            }
            return request;
        }

        @Override
        public void onNormal(QuickGOrderResponse response) {
            super.onNormal(response);
            if (isFinishing())
                return;

            //清除购物车中已购买商品
            StockUtil.clearDisplay(null);
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_CENTER_RECEIVER));
            payAmount = response.getPayAmount();
            orderNo = response.getOrderNo();
            orderId = response.getOrderId();
            payCode = response.getOrderType();
            moneyType = response.getGatheringType();
            bPay = response.getPayAmount();
            dismissLoading();
            swithPayType(payType);
            isCreatOrder = true;
        }

        @Override
        public void onError(int errCode, String e) {
            super.onError(errCode, e);
            dismissLoading();
        }

    }

    /**
     * Fetches stored-value and service card balances for memberId and payAmount. A row is shown
     * when its bean status is "Y" in any case; its onFinish does not clear the loading.
     */
    private class GetMCardPayTask extends AsyncHttpTask<GetMCardPayResponse> {
        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            return new GetMCardPayRequest(memberId, payAmount);
        }

        @Override
        public void onNormal(GetMCardPayResponse response) {
            if (isFinishing())
                return;
            mCardPayBean = response.getMcardPay();
            sCardPayBean = response.getScardPay();
            // PayTypeTask also sets these rows, so their visibility ends up as set by whichever of
            // the two responses arrives last.
            if (mCardPayBean != null && "Y".equalsIgnoreCase(mCardPayBean.getStatus())) {
                llChuzhika.setVisibility(View.VISIBLE);
                tvMCardBalance.setText(String.format("￥%s可用", Utils.MoneyFormat(mCardPayBean.getAmount())));
            }
            if (sCardPayBean != null && "Y".equalsIgnoreCase(sCardPayBean.getStatus())) {
                llFuwuka.setVisibility(View.VISIBLE);
                tvSCardBalance.setText(String.format("￥%s可用", Utils.MoneyFormat(sCardPayBean.getAmount())));
            }
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * Asks the server to send a verification message for this order to the member's phone; it
     * reads member directly, so it needs a member object.
     */
    public class SendMessageTask extends AsyncHttpTask<SendMessageResponse> {
        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            return new SendMessageRequest(member.getPhone(), "V", orderId);
        }

        @Override
        public void onNormal(SendMessageResponse response) {
            // Starts the resend countdown after a successful send, then shows the server's
            // message.
            timerUtil.start();
            toast(response.getResultString());
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }

    /**
     * Requests a QR code for the zhifubao method and opens ScanPayActivity with it under PAY_A;
     * the PAY_A branch of onActivityResult handles partial or full payment.
     */
    private class AlipayTask extends AsyncHttpTask<AlipayCodeResponse> {
        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            AlipayCodeRequest request;
            request =
                    new AlipayCodeRequest(orderId, payCode, realPayAmount, member == null ? null : member.getMemberId(),
                            member == null ? null : member.getMemberName());

            return request;
        }

        @Override
        public void onNormal(AlipayCodeResponse response) {
            super.onNormal(response);
            startActivityForResult(ScanPayActivity.creaeIntent(activity, orderId, payCode, realPayAmount, "zhifubao", member, type, memberId, response.gid,response.qrCodeBase64), PAY_A);
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }

    /**
     * Requests a weixin collection code; with a QR code the cashier goes to ScanPayActivity under
     * PAY_A, and with an empty code the payment result is fetched at once by gid.
     */
    private class PayWXTask extends AsyncHttpTask<PayWXCommonResponse> {
        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            PayWXCommonRequest request;
            request = new PayWXCommonRequest(orderId, payCode, realPayAmount,
                    member == null ? null : member.getMemberId(),
                    member == null ? null : member.getUserName());
            return request;
        }

        @Override
        public void onNormal(PayWXCommonResponse response) {
            if (isFinishing())
                return;
            if (StringUtil.isNotEmpty(response.getQrCode())) {
                startActivityForResult(ScanPayActivity.creaeIntent(activity, orderId, payCode, realPayAmount, "weixin", member, type, memberId, response.getGid(), response.getQrCodeBase64()), PAY_A);
            } else {
                new GatheringDetailTask(response.getGid()).send();
            }
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }

    /**
     * Card payment through the terminal path, sending the bank card number from the dialog;
     * success fetches the result by gid.
     */
    private class NBoxTask extends AsyncHttpTask<NBoxResponse> {
        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            NBoxRequest request;
            request = new NBoxRequest(orderId, payCode, realPayAmount, member == null ? null : member.getMemberId(),
                    member == null ? null : member.getUserName(), bankCarkNO);
            return request;
        }

        @Override
        public void onNormal(NBoxResponse response) {
            super.onNormal(response);
            if (isFinishing())
                return;
            new GatheringDetailTask(response.getGid()).send();
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onError(int errCode, String e) {
            super.onError(errCode,e);
            dismissLoading();
        }

    }

    /**
     * Asks the server which card payment path to use; the request carries no parameters.
     */
    private class GetIBoxTask extends AsyncHttpTask<IBoxBoolResponse> {
        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            return new IBoxBoolRequest();
        }

        @Override
        public void onNormal(IBoxBoolResponse response) {
            super.onNormal(response);
            if (isFinishing())
                return;
            // When getHasTordeRel is 1, payment goes to the cash box screen, which is started
            // without a result code, so this page gets no callback. Any other value falls back to
            // NBoxTask.
            if (response.getHasTordeRel() == 1) {
                startActivity(CashBoxPayActivity.createIntent(activity, orderId, payCode, realPayAmount));
            } else {
                new NBoxTask().send();
            }
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onError(int errCode, String e) {
            super.onError(errCode,e);
            dismissLoading();
        }

    }

    /**
     * Cash payment: sends the capped realPayAmount together with the tendered amount and the
     * change computed from the dialog result.
     */
    private class PayCashTask extends AsyncHttpTask<PayCashCommonResponse> {
        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading("订单支付中...");
        }

        @Override
        protected BaseRequest getRequest() {
            return new PayCashCommonRequest(orderId, payCode, realPayAmount, guestPayment, changePayment);
        }

        @Override
        public void onNormal(PayCashCommonResponse response) {
            if (isFinishing())
                return;
            //清除购物车中已购买商品
            StockUtil.clearDisplay(null);
            //执行后续流程，跳图到支付结果页
            new GatheringDetailTask(response.getGid()).send();
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onError(int errCode, String e) {
            super.onError(errCode, e);
            dismissLoading();
        }
    }

    /**
     * Collection payment sends the whole outstanding payAmount, not the amount entered in the
     * dialog.
     */
    private class MarketPayTask extends AsyncHttpTask<MarketPayResponse> {
        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading("订单支付中...");
        }

        @Override
        protected BaseRequest getRequest() {
            return new MarketPayRequest(orderId, payCode, payAmount);
        }

        @Override
        public void onNormal(MarketPayResponse response) {
            if (isFinishing())
                return;
            //清除购物车中已购买商品
            StockUtil.clearDisplay(null);
            //执行后续流程，跳图到支付结果页
            new GatheringDetailTask(response.getGid()).send();
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onError(int errCode, String e) {
            super.onError(errCode, e);
            dismissLoading();
        }
    }

    /**
     * Service card payment with the checkType mode; messeageCode is sent whatever the mode.
     */
    private class SCardPayTask extends AsyncHttpTask<SCardPayResponse> {
        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading("订单支付中...");
        }

        @Override
        protected BaseRequest getRequest() {

            String pwdType = null;
            if ("1".equals(checkType)) {
                pwdType = "Captcha";
            } else if ("2".equals(checkType)) {
                pwdType = "Password";
            } else if ("3".equals(checkType)) {
                pwdType = "QrCode";
            }

            return new SCardPayRequest(orderId, payCode, realPayAmount, messeageCode, pwdType);
        }

        @Override
        public void onNormal(SCardPayResponse response) {
            if (isFinishing())
                return;
            new GatheringDetailTask(response.getGid()).send();
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onError(int errCode, String e) {
            super.onError(errCode, e);
            dismissLoading();
        }
    }

    /**
     * Stored-value card payment, built the same way as SCardPayTask.
     */
    private class MCardPayTask extends AsyncHttpTask<MCardPayResponse> {
        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading("订单支付中...");
        }

        @Override
        protected BaseRequest getRequest() {

            String pwdType = null;
            if ("1".equals(checkType)) {
                pwdType = "Captcha";
            } else if ("2".equals(checkType)) {
                pwdType = "Password";
            } else if ("3".equals(checkType)) {
                pwdType = "QrCode";
            }

            return new MCardPayRequest(orderId, payCode, realPayAmount, messeageCode, pwdType);
        }

        @Override
        public void onNormal(MCardPayResponse response) {
            if (isFinishing())
                return;
            new GatheringDetailTask(response.getGid()).send();
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onError(int errCode, String e) {
            super.onError(errCode, e);
            dismissLoading();
        }
    }

    /**
     * Loads the payment types and sets row visibility from them. Non-system types with status "Y"
     * fill the custom list; system types toggle their fixed rows by code, and codes not listed
     * keep the layout's default visibility. The rules after the loop run last, so they override
     * the server settings.
     */
    private class PayTypeTask extends AsyncHttpTask<PayTypeResponse> {

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            if (isShangMiDevice)
                return new PayTypeRequest("sumipay");
            return new PayTypeRequest();
        }

        @Override
        public void onNormal(PayTypeResponse response) {
            if (isFinishing())
                return;
            listCustomPayType.clear();
            List<PayTypeBean> payTypeBeanList = response.getDataLine();
            for (PayTypeBean item : payTypeBeanList) {
                // isSystem 0 marks a custom type; any other value is matched against the fixed row
                // codes.
                if (item.getIsSystem() == 0) {
                    if ("Y".equals(item.getStatus()))
                        listCustomPayType.add(item);
                } else {
                    if ("CashPay".equals(item.getCode())) {
                        if ("Y".equals(item.getStatus()))
                            llXianjing.setVisibility(View.VISIBLE);
                        else
                            llXianjing.setVisibility(View.GONE);
                    } else if ("sumipay".equals(item.getCode())) {
                        if ("Y".equals(item.getStatus()))
                            ll_shangmi.setVisibility(View.VISIBLE);
                        else
                            ll_shangmi.setVisibility(View.GONE);
                    } else if ("CardPay".equals(item.getCode())) {
                        if ("Y".equals(item.getStatus()))
                            llShuaka.setVisibility(View.VISIBLE);
                        else
                            llShuaka.setVisibility(View.GONE);
                    } else if ("MCardPay".equals(item.getCode())) {
                        // Card rows need the server type enabled and their own bean status exactly
                        // "Y", so a missing bean hides the row.
                        if ("Y".equals(item.getStatus()) && mCardPayBean != null && "Y".equals(mCardPayBean.getStatus())) {
                            tvMCardBalance.setText(String.format("￥%s可用", Utils.MoneyFormat(mCardPayBean.getAmount())));
                            llChuzhika.setVisibility(View.VISIBLE);
                        } else
                            llChuzhika.setVisibility(View.GONE);
                    } else if ("SCardPay".equals(item.getCode())) {
                        if ("Y".equals(item.getStatus()) && sCardPayBean != null && "Y".equals(sCardPayBean.getStatus())) {
                            tvSCardBalance.setText(String.format("￥%s可用", Utils.MoneyFormat(sCardPayBean.getAmount())));
                            llFuwuka.setVisibility(View.VISIBLE);
                        } else
                            llFuwuka.setVisibility(View.GONE);
                    } else if ("WxScanPay".equals(item.getCode())) {
                        if ("Y".equals(item.getStatus()))
                            llWeixin.setVisibility(View.VISIBLE);
                        else
                            llWeixin.setVisibility(View.GONE);
                    } else if ("AliQrPay".equals(item.getCode())) {
                        if ("Y".equals(item.getStatus()))
                            llZhifubao.setVisibility(View.VISIBLE);
                        else
                            llZhifubao.setVisibility(View.GONE);

                    } else if ("BcQrCodePay".equals(item.getCode())) {
                        if ("Y".equals(item.getStatus()))
                            ll_fanshao.setVisibility(View.VISIBLE);
                        else
                            ll_fanshao.setVisibility(View.GONE);
                    } else if ("IntegralPay".equals(item.getCode())) {
                        if ("Y".equals(item.getStatus()))
                            ll_jifen.setVisibility(View.VISIBLE);
                        else
                            ll_jifen.setVisibility(View.GONE);
                    } else if ("MarketPay".equals(item.getCode())) {
                        if ("Y".equals(item.getStatus()))
                            llDaishou.setVisibility(View.VISIBLE);
                        else
                            llDaishou.setVisibility(View.GONE);
                    } else if ("other".equals(item.getCode())) {
                        // The "other" row appears only in "shouyin" flows.
                        if ("Y".equals(item.getStatus()) && (type.equals("shouyin")))
                            llShaohou.setVisibility(View.VISIBLE);
                        else
                            llShaohou.setVisibility(View.GONE);
                    } else if ("EntityCard".equals(item.getCode())) {
                        // Entity card and voucher rows appear only in "shouyin" and "jifenGood"
                        // flows.
                        if ("Y".equals(item.getStatus()) && ("shouyin".equals(type) || "jifenGood".equals(type)))
                            ll_shitika.setVisibility(View.VISIBLE);
                        else
                            ll_shitika.setVisibility(View.GONE);
                    } else if ("EntityCertificate".equals(item.getCode())) {
                        if ("Y".equals(item.getStatus()) && ("shouyin".equals(type) || "jifenGood".equals(type)))
                            ll_shitiquan.setVisibility(View.VISIBLE);
                        else
                            ll_shitiquan.setVisibility(View.GONE);
                    }
                }
            }
            adapter_customPay.notifyDataSetChanged();
            // Scrolls the page back to the top once the row set has changed.
            api.scrollToScreenPosition(scrollView, mHandler, View.FOCUS_UP);
            /**
             * 没有会员就不能显示储值卡，服务卡...
             */
            if (!StringUtil.isNotEmpty(memberId)) {
                llFuwuka.setVisibility(View.GONE);
                llChuzhika.setVisibility(View.GONE);
            }
            if ("chuzhi".equals(type) || "quanyi".equals(type)) {   //寄存/选券的单子没有储值卡，服务卡...，快速购物
                llFuwuka.setVisibility(View.GONE);
                llChuzhika.setVisibility(View.GONE);
            }

            // Points redemption cannot be paid with points or by the "other" method.
            if ("jifenGood".equals(type)) {
                ll_jifen.setVisibility(View.GONE);
                llShaohou.setVisibility(View.GONE);
            }
            // Once part of the order is paid, daishou is no longer offered.
            if (paidMoney > 0) {
                llDaishou.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }

    //获取支付结果信息
    private class SerialNumberDetailTask extends AsyncHttpTask<SerialNumberDetailResponse> {
        private String gid;

        public SerialNumberDetailTask(String gid) {
            this.gid = gid;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        protected BaseRequest getRequest() {
            return new SerialNumberDetailRequest(gid);
        }

        @Override
        public void onNormal(SerialNumberDetailResponse response) {
            super.onNormal(response);
            if (isFinishing())
                return;

            if (response.getStatus().toUpperCase().equals("Y")) {
                payStatus = response.getStatus();
                if (payStatus.equals("Y"))  //支付成功
                    startActivityForResult(PayResultActivity.createIntent(activity, payStatus, payAmount, orderId, payType, type, memberId, guestPayment,
                            changePayment, orderTotalPrice, response, null), 1000);
            }
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }
    }

    //获取支付结果信息(新流程)
    private class GatheringDetailTask extends AsyncHttpTask<SerialNumberDetailResponse> {
        private String gid;

        public GatheringDetailTask(String gid) {
            this.gid = gid;
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onStart() {
            // While the scan-pay popup is showing it already acts as the loading indicator, so no
            // second one is shown.
            if (!fanSaoMiaoLoading.isShowing()) {
                showLoading("订单支付中...");
            }
        }

        @Override
        protected BaseRequest getRequest() {
            return new SerialNumberDetailRequest(gid);
        }

        @Override
        public void onNormal(SerialNumberDetailResponse response) {
            if (isFinishing())
                return;

            payStatus = response.getStatus();
            L.sdk("-------payStatus=" + payStatus);
            if (payStatus.equalsIgnoreCase("Y")) {
                L.sdk("-------type=" + type);
                //储值订单
                if ("chuzhi".equals(type) || "quanyi".equals(type)) {  //支付成功
                    startActivityForResult(PayResultActivity.createIntent(activity, payStatus, payAmount, orderId, payType, type, memberId, guestPayment,
                            changePayment, orderTotalPrice, response, null), 1000);
                } else {
                    tvHavePay.setText(String.format("已收款 ￥%s", Utils.MoneyFormat(response.getOrderInfo().getPaidMoney())));
                    tvNotPay.setText(String.format("￥%s", Utils.MoneyFormat(response.getOrderInfo().getPayAmount())));
                    llPayinfo.setVisibility(View.VISIBLE);
                    // "YP" marks the order as fully paid; any other order status keeps the screen
                    // open for another payment.
                    if (response.getOrderInfo().getPayStatus().equals("YP")) { //全部支付
                        startActivityForResult(PayResultActivity.createIntent(activity, payStatus, payAmount, orderId, payType, type, memberId, guestPayment,
                                changePayment, orderTotalPrice, response, null), 1000);
                    } else {
                        // Example: on a 100 order with 60 paid, the header shows 60 collected and
                        // 40 owed, and payAmount becomes 40 for the next row click.
                        payAmount = response.getOrderInfo().getPayAmount();
                        if (response.getOrderInfo().getPaidMoney() > 0) {
                            llDaishou.setVisibility(View.GONE);
                        }
                        mCardPayBean = response.getMcardPay();
                        sCardPayBean = response.getScardPay();
                        if (mCardPayBean != null) {
                            tvMCardBalance.setText(String.format("￥%s可用", Utils.MoneyFormat(mCardPayBean.getAmount())));
                        }
                        if (sCardPayBean != null) {
                            tvSCardBalance.setText(String.format("￥%s可用", Utils.MoneyFormat(sCardPayBean.getAmount())));
                        }
                        // The server's verification setting for the order replaces the one passed
                        // at launch, and later dialogs receive it.
                        isVerification = response.orderInfo.isVerification;
                    }
                }
            }
        }

        @Override
        public void onFinish() {
            // Clears both the loading and the scan popup, ending the back-key block for scan
            // payments.
            dismissLoading();
            if (fanSaoMiaoLoading.isShowing())
                fanSaoMiaoLoading.dismiss();
        }

        @Override
        public void onError(int errCode, String e) {
            super.onError(errCode, e);
            dismissLoading();
            if (fanSaoMiaoLoading.isShowing())
                fanSaoMiaoLoading.dismiss();
        }
    }


    Handler mHandler = new Handler();
    /**
     * Scanned payment code from the 3000 result, read by the fansaozhifu branch of swithPayType.
     */
    String fanSaoMaCode;
    /**
     * Full-screen popup created in the checkTypeForPay success callback; GatheringDetailTask calls
     * isShowing on it without a null check.
     */
    PopupWindow fanSaoMiaoLoading;
    /**
     * Temporary holder reused for each entry while initView builds staffsList.
     */
    private StaffsBean staffsBean;
    /**
     * Whether the dialog bound a member card; the entity card and voucher calls send it as "1" or
     * "0".
     */
    boolean isBindMemberCard;


}
