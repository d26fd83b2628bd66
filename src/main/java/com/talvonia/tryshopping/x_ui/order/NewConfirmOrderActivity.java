/*
 * Runs the order confirmation step for a cart order (placeType null) or a custom order (placeType
 * set), using intent extras, a stored member and a persisted sale type. After a check-type call,
 * one of two server flows prices the order: the cart index request chains into the cart confirm
 * request, while custom orders use the add-order request. Each response rewrites shared totals,
 * coupon, points and plan fields, and those same fields feed every later request and the payment
 * screen. Child screens and member broadcasts change a selection and then re-run pricing, so the
 * displayed totals always come from the server. Submit parks the order for pending checkout, opens
 * the payment screen, or for credit sales confirms a dialog and posts the order directly. While a
 * cart pricing request is running, shopIsFinish stays false, and submission is blocked until it
 * becomes true again.
 */
package com.talvonia.tryshopping.x_ui.order;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.garravio.util.AppBridge;
import com.garravio.util.ToastUtil;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.AddressManageBean;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.MakeMember;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.order.PendOrderSubmitBean;
import com.talvonia.tryshopping.entity.model.pay.MCardPayBean;
import com.talvonia.tryshopping.entity.model.pay.SCardPayBean;
import com.talvonia.tryshopping.entity.model.place.ProportionBean;
import com.talvonia.tryshopping.entity.model.place.StaffsBean;
import com.talvonia.tryshopping.entity.model.shopcart.Bean_ShopcartOrderGiftsItem;
import com.talvonia.tryshopping.entity.model.shopcart.EditPreferentiaItemBean;
import com.talvonia.tryshopping.entity.model.shopcart.OrderconfirmPlans;
import com.talvonia.tryshopping.entity.model.stock.StockUpGoodsIdsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageRequest;
import com.talvonia.tryshopping.entity.request.order.OrderToAddGOrderRequest;
import com.talvonia.tryshopping.entity.request.order.PendOrderAddRequest;
import com.talvonia.tryshopping.entity.request.place.ShopCartIndexRequest;
import com.talvonia.tryshopping.entity.request.shopcart.ShopCartConfirmRequest;
import com.talvonia.tryshopping.entity.request.stock.NewConfirmOrderGoBuyRequest;
import com.talvonia.tryshopping.entity.response.SendMessageResponse;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.entity.response.order.OrderToAddGOrderResponse;
import com.talvonia.tryshopping.entity.response.order.PendOrderAddResponse;
import com.talvonia.tryshopping.entity.response.place.ShopCartIndexResponse;
import com.talvonia.tryshopping.entity.response.shopcart.ShopCartConfirmResponse;
import com.talvonia.tryshopping.entity.response.stock.NewConfirmOrderGoBuyResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.DocTypeActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.coupon.CouponDetailActivity;
import com.talvonia.tryshopping.ui.exchange.SelectGuideActivity;
import com.talvonia.tryshopping.ui.manage.common.CommonTypeActivity;
import com.talvonia.tryshopping.ui.member.AddressManageActivity;
import com.talvonia.tryshopping.ui.order.OrderIndexActivity;
import com.talvonia.tryshopping.ui.shopcart.EditPreferentiaActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.CountTimerUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.EditInputFilterUtils;
import com.talvonia.tryshopping.util.KeyBoardUtils;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.common.CustomKeyBoard1Activity;
import com.talvonia.tryshopping.x_ui.common.ScanActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.member.MemberSearchListActivity;
import com.talvonia.tryshopping.x_ui.member.MemberSearchList_ItemDetailActivity;
import com.talvonia.tryshopping.x_ui.pay.PayTypeActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.entity.order.BeanSheZhangQi;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Bean_DataJson_checkType_2;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Response_check_type;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_changeshopcartdaogou;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.widget.X1Adapter_ListView;
import hyl.xsdk.sdk.widget.X1BaseListener;
import hyl.xsdk.sdk.widget.X1BaseViewHolder;
import hyl.xsdk.sdk.widget.XCustomKeyboard;
import hyl.xsdk.sdk.widget.XFixHeightListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//订单确认页
public class NewConfirmOrderActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {

    /**
     * Request codes for startActivityForResult. onActivityResult routes each child result by these
     * values, and the staff-proportion result is matched there as the literal 10011 instead of a
     * constant.
     */
    private final int MONEY = 1002;
    private final int DISTRIBUTION = 1004;
    private final int INSTALL = 1005;
    private final int BUY = 1006;
    private final int DETAIL = 10007;
    private final int MAKE = 1008;
    private final int ORDER = 1009;
    private final int ORDERDEATIAL = 10010;
    private final int GIFT = 10012;
    private final int EDITPRE = 10013;
    private final int SALETYPE = 10014;
    private final int SELECT_GUIDE = 10015;
    /**
     * Request code for the credit-term picker. Its OK result carries the chosen BeanSheZhangQi
     * under extra "0", and its ckey becomes the term in days.
     */
    private final int ActivityResultCode_SheZhangQiSelect = 789;

    /**
     * Read from the intent in initView. Null routes pricing through ShopCartIndexTask, and any
     * non-null value routes it through OrderTOAddGOrderTask.
     */
    private String placeType;//placeType不为空代表是定制订单，反之是销售订单
    private MemberItemBean member;//当前选择的会员
    /**
     * Member extra exactly as passed in. pendInitView applies it to the screen and the stored
     * member only when it has a non-empty member id.
     */
    private MemberItemBean pMember;//挂单传入的会员
    private String memberId;//门店接口first参数memberId
    /**
     * Id of the parked order being resumed, and null for a fresh checkout. It is passed on to the
     * payment screen, the direct-buy request and the pending-save request.
     */
    private String pendId;
    /**
     * The switch listener and pendInitView keep this to the two codes. The listener accepts shsm
     * only while the sale-type label reads as presale and a member is chosen.
     */
    private String deliveryType = "xcth";//xcth门店提货shsm商户送货
    /**
     * Non-null only when the screen is launched through createIntent_pend. Its presence makes the
     * check-type callback run pendInitView instead of a fresh cart load.
     */
    private PendOrderSubmitBean pendbean;
    /**
     * Delivery contact name, and the phone in Sphone below, are sent with direct orders and passed
     * to payment. They are set from the member, from the parked send info or from the address
     * picker.
     */
    private String consignee;
    private String Sphone;
    private MakeMember pSend;
    /**
     * Latest payable total copied from each pricing response. For custom orders, proving
     * overwrites it with the parsed price extra.
     */
    private double cMoney;
    private CommonTypeBean cb = new CommonTypeBean();
    private List<StaffsBean> pStaffs;
    private String itemId;
    private String specId;
    private String pid;
    private Handler handler = new Handler();
    private double expressFee;
    /**
     * Promotion total from the last response. When it is non-zero, the deduction row is shown and
     * the total label changes to the paid-amount wording.
     */
    private double promotionMoney;
    private StaffsBean staffsBean;
    /**
     * Plan list from the last confirm response, handed to the edit-promotion screen. initView
     * first replaces this list with the "plans" extra, which is null when the extra is absent.
     */
    private List<EditPreferentiaItemBean> orderPlans = new ArrayList<EditPreferentiaItemBean>();
    /**
     * Plan that the server marked as current. Its id opens the gift list.
     */
    private OrderconfirmPlans currentPlan = new OrderconfirmPlans();
    /**
     * Plan id sent with the pricing, pending and buy requests. It is set from the current plan on
     * each response, or from the edit-promotion result.
     */
    private String planId;
    /**
     * Guide id. It defaults to the stored "fid" preference and is then overridden by a parked
     * order or by the guide picker.
     */
    private String userId;
    private boolean isCoupon = false;
    private double couponCode = 0;
    /**
     * Ids of the selected coupons. getSelectCouponId rebuilds this list before every request,
     * except while isPendCoupon keeps the parked order's ids.
     */
    private List<String> couponIds;
    /**
     * Coupons with their Y/N select flags. Coupon-row taps flip these flags, and getSelectCouponId
     * reads them back into couponIds.
     */
    private List<CouponBean> couponList;
    /**
     * Sale type code. The branches shown use Retail, Booking and CreditSale, and the code decides
     * which extra rows appear and which checks proving applies.
     */
    private String docType = "Retail";
    /**
     * Coupon amount from the last response, shown on each selected coupon row.
     */
    private double mCouponMoney;
    private MCardPayBean mCardPayBean = new MCardPayBean();
    private SCardPayBean sCardPayBean = new SCardPayBean();
    /**
     * False while a cart pricing task runs. proving refuses to submit a non-custom order until an
     * onFinish sets it back to true.
     */
    private boolean shopIsFinish = false;
    private boolean isMyKeyboard = true;
    private List<StaffsBean> staffsList = new ArrayList<StaffsBean>();
    /**
     * True from a parked-order launch until the first confirm response. While it is set,
     * getSelectCouponId leaves couponIds alone, and that first response adopts the server's coupon
     * list.
     */
    private boolean isPendCoupon = false;
    private ProportionBean proportionBean = new ProportionBean();
    private boolean isProportionPend = false;
    private int[] location = new int[2];
    /**
     * Drop-down menu behind the more icon, built in initPop. It holds the scan entry.
     */
    private PopupWindow pop;
    /**
     * Last full confirm response. Its bill list feeds the credit-term picker and the default term
     * chosen when the sale type switches to credit.
     */
    ShopCartConfirmResponse shopCartConfirmResponse;
    /**
     * Points deduction already applied, plus order price, minus express fee, taken from the last
     * response. For example, 10 + 90 − 5 gives 95.
     */
    private double thisDeductMoney;
    private double totalDeductMoney;

    /**
     * Teardown order is: member receivers, the resend countdown, super, the credit dialog, the
     * handler queue, the stored proportion list and finally the refresh receiver. pop_shezhang is
     * created in initView, so this method expects initView to have run.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver();
        // timerUtil is created in initView, and this check covers a destroy that happens before
        // that point.
        if (timerUtil != null) {
            timerUtil.cancel();
        }
        super.onDestroy();
        // Closes the credit-sale confirmation if it is still showing, so its window does not
        // outlive the activity.
        if (pop_shezhang.isShowing())
            pop_shezhang.dismiss();
        this.handler.removeCallbacksAndMessages(null);
        // Clears the staff proportion list stored under "proportion", which the 10011 result
        // reads.
        StockUtil.clearProportion("proportion");
        AppBridge.unregisterLocalReceiver(refreshReceiver);
    }

    @OnClick(R.id.iv_more)
    public void OnClick_More() {
        // Anchors the menu under the more icon, shifted 100 px left and 5 px down.
        pop.showAsDropDown(more, -100, 5);
    }

    @OnClick(R.id.iv_return)
    public void OnClick_return() {
        NewConfirmOrderActivity.this.finish();
    }


    /**
     * Launch with only a place type. A non-null type sends the screen down the custom-order path.
     */
    public static Intent createIntent(Context context, String placeType) {
        Intent intent = new Intent(context, NewConfirmOrderActivity.class);
        intent.putExtra("placeType", placeType);
        return intent;
    }

    /**
     * Custom-order launch. price is shown as the custom amount and is parsed again by the custom
     * request and by proving. member becomes the member extra.
     */
    public static Intent createIntent(Context context, String placeType, String price, MemberItemBean member) {
        Intent intent = new Intent(context, NewConfirmOrderActivity.class);
        intent.putExtra("placeType", placeType);
        intent.putExtra("price", price);
        intent.putExtra("member", member);
        return intent;
    }

    /**
     * Resumes a parked order. The bean, delivery contact, member, staff list, parked total and
     * pending id all travel as extras, and the staff list is cast to Serializable, so the runtime
     * list must implement it.
     */
    public static Intent createIntent_pend(Context context, PendOrderSubmitBean pendbean, MakeMember send
            , MemberItemBean member, List<StaffsBean> staffs, double pendingOrderTotalPrice, String pendId) {
        Intent intent = new Intent(context, NewConfirmOrderActivity.class);
        intent.putExtra("pendbean", pendbean);
        intent.putExtra("send", send);
        intent.putExtra("member", member);
        intent.putExtra("staffs", (Serializable) staffs);
        intent.putExtra("pendingOrderTotalPrice", pendingOrderTotalPrice);
        intent.putExtra("pendId", pendId);
        return intent;
    }

    /**
     * Cart checkout for a known member. No place type is set, so pricing takes the cart path.
     */
    public static Intent createIntent_shopcart(Context context, String memberId, MemberItemBean member) {
        Intent intent = new Intent(context, NewConfirmOrderActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("member", member);
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.a_activity_new_confirm_order;
    }

    /**
     * Restores the screen from the parked order: guide, sale type and its extra rows, delivery
     * mode, member, delivery contact, points flag, remark, parked total and discount. It then
     * requests pricing. isSheZhang is cleared first, so only a CreditSale bean turns the
     * credit-term row back on. It runs only from the check-type callback, when placeType is null
     * and pendbean is set.
     */
    private void pendInitView() {
        userId = pendbean.getUserId();
        userName.setText(pendbean.getUserName());
        isProportionPend = true;
        llTakeExpiryDate.setVisibility(View.GONE);
        ll_sheqi.setVisibility(View.GONE);
        isSheZhang = false;
        // Each sale-type branch also stores its code through apii.setCurrentShouYinOrderType, the
        // same value initView reads on later launches.
        if ("Retail".equals(pendbean.getDocType())) {
            tvSaleType.setText("零售");
            docType = "Retail";
            apii.setCurrentShouYinOrderType("Retail");
        } else if (pendbean.getDocType().equals("Booking")) {
            tvSaleType.setText("预售");
            docType = "Booking";
            llTakeExpiryDate.setVisibility(View.VISIBLE);
            tvTakeExpiryDate.setText(pendbean.getTakeExpiryDate());
            apii.setCurrentShouYinOrderType("Booking");
        } else if (pendbean.getDocType().equals("CreditSale")) {//赊销
            tvSaleType.setText("赊销");
            docType = "CreditSale";
            isSheZhang = true;
            ll_sheqi.setVisibility(View.VISIBLE);
            // The credit term comes from the parked order's bill day, not from the preference that
            // initView uses.
            currentSheZhangQi = pendbean.getBillDay();
            tv_sheqi.setText(currentSheZhangQi + "天");
            apii.setCurrentShouYinOrderType("CreditSale");
        }


        // The checked-change listener is already attached, so when these calls change the switch
        // state it runs as well. It re-applies its sale-type and member checks and sends a pricing
        // request.
        if ("xcth".equals(pendbean.getDeliveryType())) {
            deliveryType = "xcth";
            llAddressInfo.setVisibility(View.GONE);//门店提货
            mSwitchDJ.setChecked(false);
        } else {
            mSwitchDJ.setChecked(true);
            deliveryType = "shsm";
            llAddressInfo.setVisibility(View.VISIBLE);//上门送货
        }
        // member is already non-null here, because initView loaded it from the stored member or
        // from this same extra. SetMenberInfo then replaces it with a fresh copy, and storing
        // pMember makes it the remembered member.
        if (pMember != null && StringUtil.isNotEmpty(pMember.getMemberId())) {
            member.setUserName(pMember.getMemberName());
            PreferenceUtil.setObject("member", pMember);
            memberId = pMember.getMemberId();
            SetMenberInfo(pMember);
            memberName.setText(pMember.getMemberName());
        } else {
            memberInfo.setVisibility(View.GONE);
            notMember.setVisibility(View.VISIBLE);
        }

        // The parked delivery contact overrides the consignee values that SetMenberInfo took from
        // the member.
        if (pSend != null) {
            makeAddress.setText(pSend.getAddress());
            makeMember.setText(pSend.getConsignee());
            makePhone.setText(pSend.getPhone());
            if (member != null) {
                member.setAddress(makeAddress.getText().toString());
            }
            consignee = pSend.getConsignee();
            Sphone = pSend.getPhone();
            tvNoAdress.setVisibility(View.GONE);
            tvAddressEdit.setText("修改");
        }
        // Any value other than "N", including null, turns points deduction on and shows the
        // deduction rows.
        if ("N".equals(pendbean.getIsDeduct())) {
            ivIntegral.setChecked(false);
            isDeduct = "N";
            llHasDeduct.setVisibility(View.GONE);
            jifenLine.setVisibility(View.GONE);
        } else {
            ivIntegral.setChecked(true);
            isDeduct = "Y";
            llHasDeduct.setVisibility(View.VISIBLE);
            jifenLine.setVisibility(View.VISIBLE);
        }
        remark.setText(pendbean.getRemark());

        // Parked total from the extra, or 0.0 when the extra is absent.
        totalShopCarMoney = getIntent().getDoubleExtra("pendingOrderTotalPrice", 0.0);

        // A zero parked discount leaves custonYHMoney unchanged. The pricing response that follows
        // overwrites it with the server's discount in either case.
        if (pendbean.getDiscountMoney() != 0.0) {
            custonYHMoney = Utils.MoneyFormat(pendbean.getDiscountMoney());
            tv_orderYHJEOrZK.setText("-￥" + custonYHMoney);
        }

        planId = pendbean.getPlanId();
        pid = pendbean.getPid();
        // A parked gift id requests the gift variant. Both type strings reach the same
        // plan-rendering branch in ShopCartConfirmTask.
        if (StringUtil.isNotEmpty(pid)) {
            new ShopCartConfirmTask("first_gift").send();
        } else {
            new ShopCartConfirmTask("first").send();
        }

        // The SMS code is restored last, because SetMenberInfo above clears the field.
        if (StringUtil.isNotEmpty(pendbean.getMsgCode()))
            etMsgcode.setText(pendbean.getMsgCode());
    }

    /**
     * Set true only when coupons are selected and couponVerification is 1. It is passed to the
     * payment screen.
     */
    boolean isNeedCheckForYouHui;
    /**
     * Order-level promotion amount of the current plan. It is set to 0 for gift and add-price
     * plans and when there are no plans, and to the plan's promotion price for reduction plans.
     */
    double orderYouHuiMoney;

    /**
     * Credit-sale confirmation dialog. Its positive button posts the order straight through
     * NewConfirmOrderGoBuyTask, without going through the payment screen.
     */
    AlertDialog pop_shezhang;

    /**
     * Copied from the check-type response before any pricing request is sent. The value 1 marks
     * selected coupons as needing verification.
     */
    public int couponVerification;

    /**
     * Builds the credit-sale dialog once, in initView. Submit shows it whenever isSheZhang is set.
     */
    private void initSheZhangPop() {
        pop_shezhang = api.createAlertDialog(
                activity,
                "确认提交赊销订单?",
                "确定",
                "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog. Confirm sends the order, and on success
                        // NewConfirmOrderGoBuyTask opens the order list.
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE://取消
                                pop_shezhang.dismiss();
                                break;
                            case DialogInterface.BUTTON_POSITIVE://确定
                                new NewConfirmOrderGoBuyTask().send();
                                break;
                            default:
                                break;
                        }
                    }
                }
        );
    }

    XCustomKeyboard xCustomKeyboard;
    PopupWindow customKeybroadPop;//自定义键盘

    /**
     * The setup order matters. Receivers and dialogs come first, then the persisted sale type,
     * then the intent extras and member, then the delivery-switch listener. Last comes an
     * asynchronous check-type call, whose success chooses the first pricing request. placeType and
     * pendbean must be read before that callback, because it branches on them.
     */
    @Override
    protected void initView() {
        super.initView();

        // Any NEWCONFIRM_ORDER local broadcast re-runs the first pricing request with the current
        // selections.
        refreshReceiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter(ReceiverConstant.NEWCONFIRM_ORDER);
        AppBridge.registerLocalReceiver(refreshReceiver, filter);

        // Member picker results arrive as broadcasts rather than as activity results.
        registerBroadcastReceiver();

        View keyboard_v = api.getView(activity, R.layout.x_custom_keyboard_1);//键盘View
        customKeybroadPop = api.createPopupWindow(keyboard_v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new ColorDrawable(Color.parseColor("#00000000")), true, true);//透明背景
        xCustomKeyboard = new XCustomKeyboard(keyboard_v, new XCustomKeyboard.CustomKeyboardInterceptor() {
            @Override
            public boolean isIntercept(String tag, int num) {
                return false;
            }
        }, new XCustomKeyboard.CustomKeyboardCallBack() {
            @Override
            public void notifyResult(String inputModelTag, int inputValue) {
            }
        });

        initSheZhangPop();
        userName.setText(LoginManager.getUserName());
        userId = PreferenceUtil.getString("fid");
        scrollView.getHeight();
        Utils.hideSoftInputMethod(etMsgcode, activity);

        // Scrolls so the code field sits below the deduction and custom rows plus 48 dp, then
        // shows the numeric keypad popup instead of the system keyboard. keyBoardOpt edits this
        // field only while mEditInput is "etMsgcode".
        etMsgcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int topDeductHeight = llDeductToplayout.getHeight() + llCustomToplayout.getHeight();
                llHasDeduct.getHeight();
                scrollView.scrollTo(0, llHasDeduct.getHeight() + topDeductHeight + api.dp2px(48));
                etMsgcode.setFocusableInTouchMode(true);
                mEditInput = "etMsgcode";
                KeyBoardUtils.initKeyboardPop(activity, keyBoardOpt);
                Utils.hideSoftInputMethod(etMsgcode, activity);
                KeyBoardUtils.showKeyboard(tvSubmit);
                etMsgcode.requestFocus();
            }
        });
        filters = new InputFilter[]{new EditInputFilterUtils()};

        // The sale type persists across screens through apii, so a new screen starts with the last
        // one used. A credit sale also reloads the last chosen term from preferences.
        String xShouYinType = apii.getCurrentShouYinOrderType();
        if (xShouYinType.equals("Retail")) {
            tvSaleType.setText("零售");
            docType = "Retail";
        } else if (xShouYinType.equals("Booking")) {
            tvSaleType.setText("预售");
            docType = "Booking";
            llTakeExpiryDate.setVisibility(View.VISIBLE);
        } else if (xShouYinType.equals("CreditSale")) {
            tvSaleType.setText("赊销");
            docType = "CreditSale";
            isSheZhang = true;
            ll_sheqi.setVisibility(View.VISIBLE);
            currentSheZhangQi = XSharePreferencesUtils.getInt("currentSheZhangQi");
            tv_sheqi.setText(currentSheZhangQi + "天");
        }

        handler.removeMessages(0);
        llAddressInfo.setVisibility(View.GONE);
        // Countdown of 60 s in 1 s ticks bound to the send button. SendMessageTask starts it after
        // a successful send.
        timerUtil = new CountTimerUtil(60000L, 1000L, tvSend);
        placeType = getIntent().getStringExtra("placeType");
        memberId = getIntent().getStringExtra("memberId");

        pendId = getIntent().getStringExtra("pendId");
        L.sdk("---pendId=" + pendId);

        // All of these extras are optional. Only pendbean decides whether the screen resumes a
        // parked order.
        pendbean = (PendOrderSubmitBean) getIntent().getSerializableExtra("pendbean");
        pMember = (MemberItemBean) getIntent().getSerializableExtra("member");
        pSend = (MakeMember) getIntent().getSerializableExtra("send");
        pStaffs = (List<StaffsBean>) getIntent().getSerializableExtra("staffs");
        orderPlans = (List) getIntent().getSerializableExtra("plans");
        // Keeps the parked order's coupon ids, so the first response adopts the matching server
        // coupons.
        if (pendbean != null) {
            couponIds = pendbean.getCouponIds();
            isPendCoupon = true;
        }

        // The member card starts hidden and the select row starts visible. SetMenberInfo swaps
        // them when a member is found.
        memberInfo.setVisibility(View.GONE);
        selectMember.setVisibility(View.VISIBLE);
        // The stored member takes precedence over the extra. Only the stored branch also sets
        // memberId, so a member that arrives only as an extra keeps the memberId extra.
        if (getIntent().getSerializableExtra("member") == null
                && PreferenceUtil.getObject("member") == null) {
            makeAddress.setText("");
            makePhone.setText("");
            makeMember.setText("");
        } else {
            if (PreferenceUtil.getObject("member") != null) {
                member = (MemberItemBean) PreferenceUtil.getObject("member");
                memberId = member.getMemberId();
            } else if (getIntent().getSerializableExtra("member") != null) {
                member = (MemberItemBean) getIntent().getSerializableExtra("member");
            }
            SetMenberInfo(member);
        }
        // Delivery can be turned on only while the sale-type label reads as presale and a member
        // is chosen; otherwise the switch is flipped back. Flipping it back re-enters this
        // listener through the off branch, which sends its own pricing request. Each accepted
        // change re-prices through the path that matches placeType.
        mSwitchDJ.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked == false) {//门店提货
                deliveryType = "xcth";
                llAddressInfo.setVisibility(View.GONE);
            } else {//上门送货
                // This check reads the label text, not docType. The label is set to this text
                // whenever the type is Booking.
                if (!tvSaleType.getText().toString().equals("预售")) {
                    ToastUtil.showMessage("只有预售订单才支持配送");
                    deliveryType = "xcth";
                    llAddressInfo.setVisibility(View.GONE);

                    mSwitchDJ.setChecked(false);

                    return;
                }
                if (member == null) {
                    deliveryType = "xcth";
                    llAddressInfo.setVisibility(View.GONE);

                    mSwitchDJ.setChecked(false);
                    ToastUtil.showMessage("请先选择会员");
                    return;
                }
                deliveryType = "shsm";
                llAddressInfo.setVisibility(View.VISIBLE);
            }
            if (placeType == null) {
                new ShopCartIndexTask(memberId).send();
            } else {
                new OrderTOAddGOrderTask().send();
            }
        });
        initPop();
        // A permission key decides whether the manual order-discount row is shown.
        if (!Utils.funs("saleOrder:orderDiscount:guide")) {
            layout_orderYH.setVisibility(View.GONE);
        } else {
            layout_orderYH.setVisibility(View.VISIBLE);
        }


        showLoading();
        // Pricing waits for this call. On failure the loading indicator is dismissed, a toast
        // shows and no pricing request is sent.
        apii.checkTypeForPay(this.activity, new XResponseListener<Response_check_type>() {
            @Override
            public void succeed(Response_check_type response_check_type) {

                Bean_DataJson_checkType_2 verificationType = response_check_type.verificationType;
                if (verificationType != null) {
                    // couponVerification stays 0 when the response has no verification type.
                    couponVerification = verificationType.couponVerification;
                }

                // Cart path: a parked order restores its own state. Otherwise the cart is loaded
                // for memberId, which is null when no member is known.
                if (placeType == null) {
                    if (pendbean != null)
                        pendInitView();
                    else
                        new ShopCartIndexTask(memberId).send();
                } else {
                    // Custom path: the pending button and the cart-detail row are hidden, and the
                    // passed price is shown as the custom amount.
                    tvPend.setVisibility(View.GONE);
                    llCustomOrder.setVisibility(View.VISIBLE);//展示定制金额
                    llOrderDetail.setVisibility(View.GONE);//隐藏订单详情
                    tvCustomPrice.setText(getIntent().getStringExtra("price"));
                    new OrderTOAddGOrderTask().send();
                }
            }

            @Override
            public void failed(int retCode, String errorInfo) {
                dismissLoading();
                ToastUtil.showMessage(errorInfo);
            }
        });
    }

    /**
     * Builds the more menu. The hide view closes it, and the scan entry opens the scanner under
     * request code BUY, so an OK scan result is handled the same way as a payment result.
     */
    private void initPop() {
        View v = LayoutInflater.from(activity).inflate(R.layout.order_detail_pop, null);
        View hide = v.findViewById(R.id.hide);
        hide.setOnClickListener(v1 -> pop.dismiss());
        TextView tv_scanCode = (TextView) v.findViewById(R.id.tv_scanCode);
        tv_scanCode.setVisibility(View.VISIBLE);
        Utils.setEnable(true, tv_scanCode);
        tv_scanCode.setOnClickListener(v1 -> startActivityForResult(ScanActivity.createIntent(activity, null), BUY));
        pop = new PopupWindow();
        pop = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // The background, outside-touchable and focusable settings together let a tap outside the
        // menu, or the back key, close it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
    }


    /**
     * Wires the detail, member, discount and delivery rows. The local variable named activity
     * shadows the inherited field, so activity.activity reaches that field.
     */
    @Override
    protected void initListener() {
        NewConfirmOrderActivity activity = this;
        // Cart detail returns under ORDERDEATIAL, and an OK result reloads the cart.
        llOrderDetail.setOnClickListener(v -> startActivityForResult(ShopCartActivity.createIntent(activity.activity,
                member, memberId, "order"), ORDERDEATIAL));
        // The no-member row opens member search. The selection comes back as a broadcast tagged
        // for this checkout.
        notMember.setOnClickListener(v -> api.startActivitySerializable(activity.activity, MemberSearchListActivity.class, false, null,
                "TAG_Add_New_XiaDan_XiaoShou"));

        // Tapping the shown member opens its detail screen with the current member bean.
        selectMember.setOnClickListener(v -> api.startActivitySerializable(activity.activity, MemberSearchList_ItemDetailActivity.class, false,
                member, null,
                "TAG_Add_New_XiaDan_XiaoShou"));

        layout_orderYH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double foMemberMoney;//最大可输入的优惠金额
                // The cap is the selected goods total minus (promotion total − coupon total −
                // order discount). For example, 200 − (30 − 10 − 5) = 185. The keyboard screen
                // receives the cap as its argument, and its result comes back under request code
                // MONEY.
                foMemberMoney = ySelMoney - (ySelPromotionMoney - yCouponMoney - disMoney);

                api.startActivityForResultSerializable(activity.activity, CustomKeyBoard1Activity.class, MONEY, foMemberMoney);
            }
        });

        // Opens the delivery type list and passes the current label text under the "DeliveryType"
        // key.
        distribution.setOnClickListener(v -> startActivityForResult(CommonTypeActivity.createIntent(activity.activity, "DeliveryType",
                distribution.getText().toString().trim()), DISTRIBUTION));

    }

    /**
     * One ButterKnife handler for the bottom buttons and option rows. Each case either opens a
     * child screen with a request code or starts a network task.
     */
    @OnClick({R.id.ll_saleType,
            R.id.ll_selectAddress,
            R.id.ll_selectUser,
            R.id.ll_sheqi_select,
            R.id.ll_takeExpiryDate,
            R.id.tv_pend,
            R.id.tv_send,
            R.id.ll_togift,
            R.id.tv_edit,
            R.id.tv_submit})
    public void onClick_total(View view) {
        switch (view.getId()) {
            case R.id.ll_selectAddress:
                // Addresses belong to a member, so the picker opens only when a member has been
                // chosen.
                if (member == null) {
                    ToastUtil.showMessage("请先选择会员");
                    return;
                }
                this.startActivityForResult(AddressManageActivity.createIntent(activity, member.getMemberId(), "selected"), MAKE);
                break;
            case R.id.tv_pend:
                // A presale order needs a pickup expiry date before it can be parked.
                if ("Booking".equals(docType)) {
                    if (!StringUtil.isNotEmpty(tvTakeExpiryDate.getText().toString())) {
                        Utils.VerifyNotEmptyAndShowToast(tvTakeExpiryDate);
                        return;
                    }
                }
                if (isSheZhang && member == null) {
                    ToastUtil.showMessage("当前销售类型为赊账，请先选择会员");
                    return;
                }
                // Parking happens only from the dialog's submit view. PendAddTask then clears the
                // local order and returns to navigation.
                Dialog dialog1 = AlertDialogUtil.showWithText(activity, "温馨提醒", "确认提交订单到挂单收银？");

                dialog1.findViewById(R.id.ll_submit).setOnClickListener(v1 -> {
                    dialog1.dismiss();
                    new PendAddTask().send();
                });
                break;
            // The code is sent to memPhone, which only SetMenberInfo and MemberDetailTask assign.
            case R.id.tv_send:
                new SendMessageTask().send();
                break;
            case R.id.tv_submit:
                // getSelectCouponId runs before both branches, so couponIds matches the current
                // selection when the dialog or the payment screen reads it.
                if (proving()) {
                    getSelectCouponId();
                    if (isSheZhang) {
                        pop_shezhang.show();
                    } else {
                        L.sdk("pendId="+pendId);
                        // The manual discount is parsed from custonYHMoney, and empty text counts
                        // as 0.0. For example, "12.50" gives 12.5.
                        double discountMoney = StringUtil.isNotEmpty(custonYHMoney) ? Utils.Format2Money(custonYHMoney) : 0.0;
                        // The payment screen receives the full checkout state as positional
                        // arguments, and its result comes back under BUY.
                        startActivityForResult(PayTypeActivity.createIntent(activity, member
                                , "shouyin"
                                , null, placeType, deliveryType
                                , discountMoney, remark.getText().toString(), couponIds
                                , etMsgcode.getText().toString(), consignee, Sphone, tvCustomPrice.getText().toString()
                                , tvDikou.getText().toString(), planId, itemId, specId, moneyTotal.getText().toString()
                                , pid, mCardPayBean, Utils.Format2Money(moneyTotal.getText().toString()), docType, tvTakeExpiryDate.getText().toString()
                                , sCardPayBean, isDeduct, pendId, userId, userName.getText().toString()
                                , jifenDiKouMoney, jifenTotal, maLing, isNeedCheckForYouHui), BUY);
                    }

                    this.handler.removeMessages(0);
                }
                break;
            case R.id.ll_saleType:
                startActivityForResult(DocTypeActivity.createIntent(activity, "OrderDocType",
                        tvSaleType.getText().toString().trim()), SALETYPE);
                break;
            case R.id.ll_takeExpiryDate:
                // Date picker starting from today. monthOfYear is 0-based, hence the +1, and only
                // the month gets a leading zero: monthOfYear 2 with day 5 yields a date ending in
                // -03-5.
                AlertDialogUtil.showMinDay(activity, new Date(), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        if (monthOfYear + 1 < 10) {
                            tvTakeExpiryDate.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        } else {
                            tvTakeExpiryDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }
                });
                break;
            // The term list comes from the last pricing response. Without a response, or with an
            // empty bill list, only a toast shows.
            case R.id.ll_sheqi_select://赊销账期选择
                if (shopCartConfirmResponse != null) {
                    List<BeanSheZhangQi> billList = shopCartConfirmResponse.getBillList();
                    if (billList == null || billList.size() == 0) {
                        ToastUtil.showMessage("没有相关的账期.");
                    } else {
                        api.startActivityForResultSerializable(activity, SheZhangQiListActivity.class, ActivityResultCode_SheZhangQiSelect, shopCartConfirmResponse);
                    }
                } else {
                    ToastUtil.showMessage("没有相关的账期.");
                }
                break;
            case R.id.ll_togift://领赠品
                // The gift list opens for the current plan id. An OK return clears the local gift
                // selection and re-prices.
                api.startActivityForResultSerializable(activity, OrderGiftListActivity.class, GIFT, currentPlan.getPlanId());
                break;
            case R.id.tv_edit: // 编辑优惠
                // The edit-promotion screen gets the plan list and memberId, and its result
                // supplies a new planId.
                startActivityForResult(EditPreferentiaActivity.createIntent_orderConfirm(activity, orderPlans, memberId), EDITPRE);
                break;
            case R.id.ll_selectUser:
                startActivityForResult(SelectGuideActivity.createIntent(activity), SELECT_GUIDE);
                break;
            default:
                break;
        }
    }

    /**
     * Credit term in days, shown as the number followed by 天. It is sent with the pending and
     * direct-buy requests, and is 0 when no bill entry exists.
     */
    int currentSheZhangQi;

    /**
     * The numeric keypad popup is set up again on every return, and then any result that is not OK
     * is ignored. Most cases update fields and re-run pricing, so the server recalculates the
     * totals.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KeyBoardUtils.initKeyboardPop(activity, keyBoardOpt);

        L.sdk("--------------requestCode=" + requestCode + ",resultCode=" + resultCode);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_GUIDE://导购员
                // The guide id and name are applied on screen first and then pushed to the cart
                // through apii, with loading shown until the call returns.
                userId = data.getStringExtra("id");
                userName.setText(data.getStringExtra("name"));
                showLoading();

                apii.changeShopcartDaoGou(activity, null, userId, new XResponseListener<Response_changeshopcartdaogou>() {
                    @Override
                    public void succeed(Response_changeshopcartdaogou response) {
                        dismissLoading();
                    }

                    @Override
                    public void failed(int retCode, String errorInfo) {
                        dismissLoading();
                        ToastUtil.showMessage(errorInfo);
                    }
                });

                break;
            case EDITPRE: // 编辑优惠
                // Clears the chosen gift item, spec and gift id, so the new plan is priced without
                // the previous gift.
                pid = null;
                itemId = null;
                specId = null;
                planId = data.getStringExtra("planId");
                new ShopCartConfirmTask("first_edit").send();
                break;
            case GIFT://重新领取赠品
                // Clears the local gift item, spec and gift id before the gift-refresh pricing
                // request.
                itemId = null;
                specId = null;
                pid = null;
                new ShopCartConfirmTask("first_gift").send();
                break;
            case MAKE: // 修改送货地址
                // The address is joined with no separators, in province, city, region, street
                // order. A null item switches the row to the add-address state. member is non-null
                // here, because this picker only opens once a member is chosen.
                AddressManageBean bean = (AddressManageBean) data.getSerializableExtra("item");
                if (bean != null) {
                    makeMember.setText(bean.getName());
                    makePhone.setText(bean.getPhone());
                    makeAddress.setText(bean.getProvinceName() + bean.getCityName() + bean.getRegionName() + bean.getAddress());
                    member.setAddress(makeAddress.getText().toString());
                    consignee = bean.getName();
                    Sphone = bean.getPhone();
                    tvNoAdress.setVisibility(View.GONE);
                    tvAddressEdit.setText("修改");
                } else {
                    tvNoAdress.setVisibility(View.VISIBLE);
                    tvAddressEdit.setText("添加");
                }
                break;
            case ORDERDEATIAL: // 查看订单详情
                new ShopCartIndexTask(memberId).send();
                break;
            // Staff commission result. staffsList is rebuilt from the stored proportion list,
            // keeping non-zero shares, and the guide label lists the non-zero staff names joined
            // by 、, or shows the login name when the list is empty. For example, shares A 0.6, B 0
            // and C 0.4 give two staff entries and the label A、C.
            case 10011: {//员工提成比例
                staffsList = new ArrayList<>();
                List<ProportionBean> proportionBeanlist = StockUtil.getProList("proportion");
                proportionBeanlist = Stream.of(proportionBeanlist)
                        .filter(upBean -> upBean.getProportion() != 0.0 || upBean == null)
                        .collect(Collectors.toList());
                int len = proportionBeanlist.size();
                for (int i = 0; i < len; i++) {
                    staffsBean = new StaffsBean();
                    staffsList.add(staffsBean);
                    if (proportionBeanlist.get(i).getProportion() != 0.0) {
                        staffsList.get(i).setStaffId(proportionBeanlist.get(i).getStaffId());
                        staffsList.get(i).setProportion(proportionBeanlist.get(i).getProportion());
                    }
                }
                List<ProportionBean> proportionList = StockUtil.getProList("proportion");
                String otherUsername = "";
                if (proportionList.size() != 0) {
                    for (int i = 0; i < proportionList.size(); i++) {
                        if (proportionList.get(i).getProportion() != 0.0) {
                            if (otherUsername.isEmpty()) {
                                otherUsername = otherUsername + proportionList.get(i).getStaffName();
                            } else {
                                otherUsername = otherUsername + "、" + proportionList.get(i).getStaffName();
                            }
                        }
                    }
                    userName.setText(otherUsername);
                } else {
                    userName.setText(LoginManager.getUserName());
                }
                isProportionPend = false;
                break;
            }
            // A sale-type change first resets the date row, the term row and isSheZhang, then
            // re-enables them for the chosen type. Each type's branch leaves the switch early.
            case SALETYPE: {//销售类型
                CommonTypeBean dcb = (CommonTypeBean) data.getSerializableExtra("item");
                tvSaleType.setText(dcb.getContent());
                docType = dcb.getCode();
                apii.setCurrentShouYinOrderType(docType);
                llTakeExpiryDate.setVisibility(View.GONE);
                ll_sheqi.setVisibility(View.GONE);
                isSheZhang = false;
                // Retail orders cannot be delivered, so an active delivery switch is turned off,
                // which also re-prices through its listener.
                if (docType.equals("Retail")) {
                    if (mSwitchDJ.isChecked()) {
                        ToastUtil.showMessage("只有预售订单才支持配送");
                        deliveryType = "xcth";
                        llAddressInfo.setVisibility(View.GONE);
                        mSwitchDJ.setChecked(false);
                    }
                    break;
                }
                if (docType.equals("Booking")) {
                    llTakeExpiryDate.setVisibility(View.VISIBLE);
                    break;
                }
                // The default term is the first bill entry's ckey parsed as an int, or 0 when the
                // response or its list is missing. It is saved so a later launch restores it.
                if (docType.equals("CreditSale")) {
                    isSheZhang = true;
                    ll_sheqi.setVisibility(View.VISIBLE);
                    currentSheZhangQi = 0;
                    if (shopCartConfirmResponse != null) {
                        List<BeanSheZhangQi> billList = shopCartConfirmResponse.getBillList();
                        if (billList != null && billList.size() != 0) {
                            currentSheZhangQi = Integer.valueOf(billList.get(0).ckey);
                        }
                    }
                    tv_sheqi.setText(currentSheZhangQi + "天");
                    XSharePreferencesUtils.saveInt("currentSheZhangQi", currentSheZhangQi);
                }
                break;
            }
            // A payment or scan result completes the checkout through OkFinish.
            case BUY: // 支付方式
                OkFinish();
                break;
            case MONEY: // 编辑金额
                // The keypad returns its value under "0" and, under "1", a flag telling whether
                // the value is a discount rate.
                String zhekouOrJinE = data.getStringExtra("0");
                L.sdk("---zhekouOrJinE=" + zhekouOrJinE);
                isYHZK = data.getBooleanExtra("1", false);
                // In rate mode, the value is in tenths of the capped amount t. Then t = ySelMoney
                // − (ySelPromotionMoney − yCouponMoney − disMoney), and the discount is t −
                // value/10 × t. With t = 185 and value 8, this gives 185 − 148 = 37.00.
                if (isYHZK) {
                    double t=ySelMoney - (ySelPromotionMoney - yCouponMoney - disMoney);
                    custonYHMoney = String.format("%.2f",t - Double.parseDouble(zhekouOrJinE)/10*t);
                } else {
                    custonYHMoney = zhekouOrJinE;
                }
                tv_orderYHJEOrZK.setText("-￥" + custonYHMoney);
                // Re-prices so the server returns totals that include the new discount.
                if ("Costom".equals(placeType)) {//大订单
                    new OrderTOAddGOrderTask().send();
                } else {//小订单
                    new ShopCartIndexTask(memberId).send();
                }
                break;
            case ActivityResultCode_SheZhangQiSelect://选择账期
                // The picked term arrives under "0". Its ckey is parsed as days and saved for the
                // next launch.
                BeanSheZhangQi beanSheZhangQi = (BeanSheZhangQi) data.getSerializableExtra("0");
                currentSheZhangQi = Integer.valueOf(beanSheZhangQi.ckey);
                tv_sheqi.setText(currentSheZhangQi + "天");
                XSharePreferencesUtils.saveInt("currentSheZhangQi", currentSheZhangQi);
                break;
            default:
                break;
        }
    }


    /**
     * Returns false and shows a toast at the first failed check. The checks run in this order:
     * pricing still running (cart orders only), presale without an expiry date, credit sale
     * without a member, delivery without an address, and a negative total. For a "Costom" place
     * type it also refreshes cMoney from the price extra.
     */
    public boolean proving() {
        if (!shopIsFinish && !"Costom".equals(placeType)) {
            ToastUtil.showMessage("订单数据请求中，请稍候...");
            return false;
        }
        if (docType.equals("Booking")) {
            if (!StringUtil.isNotEmpty(tvTakeExpiryDate)) {
                ToastUtil.showMessage("预售提货单提货有效期不能为空");
                return false;
            }
        }
        if (isSheZhang && member == null) {
            ToastUtil.showMessage("当前销售类型为赊账，请先选择会员");
            return false;
        }
        if (placeType != null && placeType.equals("Costom")) {
            this.cMoney = Utils.Format2Money(getIntent().getStringExtra("price"));
        }

        // A delivery order with no member skips the address check.
        if (deliveryType.equals("shsm") && member != null) {
            if (!StringUtil.isNotEmpty(makeAddress.getText().toString())) {
                ToastUtil.showMessage("会员收货地址不能为空");
                return false;
            }
        }
        // The total is parsed from the displayed text, so it reflects the last pricing response.
        if (Utils.Format2Money(moneyTotal.getText().toString()) < 0) {
            ToastUtil.showMessage("金额不能小于0");
            return false;
        }
        return true;
    }

    /**
     * The SurfaceHolder callbacks are required by the implemented interface and do nothing here.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Re-runs the first pricing request whenever a NEWCONFIRM_ORDER local broadcast arrives.
     */
    private class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ReceiverConstant.NEWCONFIRM_ORDER)) {
                new ShopCartConfirmTask("first").send();
            }
        }
    }

    private RefreshReceiver refreshReceiver;

    //会员选择结果广播
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        // Action strings are prefixed with the app name and version code, matching the actions
        // that registerBroadcastReceiver subscribed to.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_select_Member_xiadan)) {
                // The selected member arrives under "0" and becomes the stored member. The coupon
                // list is reset to empty and the points switch is turned off before re-pricing for
                // that member.
                MemberItemBean mem = (MemberItemBean) intent.getSerializableExtra("0");
                PreferenceUtil.setObject("member", mem);
                memberId = mem.getMemberId();
                SetMenberInfo(mem);
                couponList = new ArrayList<>();
                ivIntegral.setChecked(false);
                if ("Costom".equals(placeType)) {
                    new OrderTOAddGOrderTask().send();
                } else {
                    new ShopCartIndexTask(mem.getMemberId()).send();
                }
            } else if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_no_select_Member_xiadan)) {
                // When no member is chosen, the stored member is cleared and this page is
                // restarted with its original extras, minus the member.
                PreferenceUtil.setObject("member", null);
                // Copying the launch intent keeps placeType, price and the pending extras, and
                // drops both member keys.
                Intent restart = new Intent(getIntent());
                restart.removeExtra("member");
                restart.removeExtra("memberId");
                // The stored member was cleared above, so the new instance starts with no member.
                NewConfirmOrderActivity.this.finish();
                startActivity(restart);
            }
        }
    };

    /**
     * Subscribes one receiver to both member actions. unregisterReceiver in onDestroy undoes it.
     */
    public void registerBroadcastReceiver() {
        api.registerBroadcastReceiver(myBroadcastReceiver,
                api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_select_Member_xiadan,
                api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_no_select_Member_xiadan);
    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    /**
     * Rebuilds couponIds from the coupons flagged Y and redraws the coupon rows, unless
     * isPendCoupon keeps the parked ids. With a null or empty couponList the result is an empty
     * list and the rows are left unchanged. Every request builder and the submit button call it.
     */
    public void getSelectCouponId() {
        if (!isPendCoupon) {
            couponIds = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(couponList)) {
                for (int i = 0; i < couponList.size(); i++) {
                    CouponBean b = couponList.get(i);
                    if (b.isSelect().equals("Y")) {
                        couponIds.add(b.getCouponId());
                    }
                }
                orderCoupon(couponList);
            }
        }
    }

    /**
     * Coupon row tap: the row's tag holds its CouponBean. Tapping a selected coupon clears it, and
     * tapping another clears every flag and selects that one, so a new pick replaces the previous
     * selection. Pricing then re-runs, and its request collects the new ids.
     */
    @Override
    public void onClick(View v) {
        CouponBean cb = (CouponBean) v.getTag();
        if (CollectionUtil.isNotEmpty(couponList)) {
            for (int i = 0; i < couponList.size(); i++) {
                CouponBean b = couponList.get(i);
                if (b.getCouponId().equals(cb.getCouponId())) {
                    if (cb.isSelect().equals("Y")) {
                        b.setIsSelect("N");
                    } else {
                        for (int j = 0; j < couponList.size(); j++) {//将所有改为不选中
                            couponList.get(j).setIsSelect("N");
                        }
                        b.setIsSelect("Y");
                    }
                }
            }
        }
        if (placeType == null) {//小订单下单进入订单确认页,需要按照门店接口下单
            new ShopCartIndexTask(memberId).send();
        } else {//大订单定制进入订单确认页，需要按照定制接口下单
            new OrderTOAddGOrderTask().send();
        }
    }

    /**
     * Amount label of the row most recently built. orderCoupon sets each row's label as that row
     * is created.
     */
    private TextView tv_couponMoney;

    /**
     * Redraws one row per coupon into memberCoupon, each tagged with its bean and wired back to
     * onClick. Selected rows show the order's coupon amount. Type 0 shows its price, other types
     * show a discount, and type 2 hides that value. Height is fixed at 48 dp per row, so 3 coupons
     * give 144 dp, and an empty list resets the layout to wrap content.
     */
    public void orderCoupon(List<CouponBean> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            memberCoupon.removeAllViews();
            for (final CouponBean cb : list) {
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.order_coupon, null);
                ImageView iv_coupon = (ImageView) layout.findViewById(R.id.iv_coupon);
                tv_couponMoney = (TextView) layout.findViewById(R.id.tv_couponMoney2);
                tv_couponMoney.setText(String.format("-￥%s", Utils.MoneyFormat(mCouponMoney)));
                if (cb.isSelect().equals("Y")) {
                    for (int i = 0; i < list.size(); i++) {
                        iv_coupon.setSelected(false);
                    }
                    iv_coupon.setSelected(true);
                    tv_couponMoney.setVisibility(View.VISIBLE);
                } else {
                    iv_coupon.setSelected(false);
                    tv_couponMoney.setVisibility(View.GONE);
                }
                layout.setTag(cb);
                layout.setOnClickListener(this);
                TextView money = (TextView) layout.findViewById(R.id.tv_couponMoney);
                TextView tvCouponName = (TextView) layout.findViewById(R.id.tv_couponName);
                if (cb.getCouponType() == 0) {
                    money.setText(String.format("￥%s", cb.getPrice() + ""));
                } else {
                    money.setText(String.format("%s折", cb.getDiscount() + ""));
                }
                tvCouponName.setText(cb.getTitle());
                if (cb.getCouponType() == 2)
                    money.setVisibility(View.GONE);
                else
                    money.setVisibility(View.VISIBLE);
                layout.findViewById(R.id.ll_coupon);
                TextView detail = (TextView) layout.findViewById(R.id.tv_details);
                // The details link opens the coupon's own page, without changing its selection.
                detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(CouponDetailActivity.createIntent(activity, cb.getCouponId()));
                    }
                });

                memberCoupon.addView(layout);
            }
            memberCoupon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(48) * (list.size())));
        } else {
            memberCoupon.removeAllViews();
            memberCoupon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The heights of these two rows set the scroll offset used when the SMS code field is tapped.
     */
    @Bind(R.id.ll_deductToplayout)
    LinearLayout llDeductToplayout;
    @Bind(R.id.ll_customToplayout)
    LinearLayout llCustomToplayout;

    @Bind(R.id.tv_remark)
    EditText remark;
    @Bind(R.id.tv_preferentialDescribe)
    TextView tvPreferentialDescribe;
    @Bind(R.id.tv_orderplan)
    TextView tvOrderplan;
    @Bind(R.id.tv_promotionPrice)
    TextView tv_promotionPrice;

    @Bind(R.id.ll_customOrder)
    LinearLayout llCustomOrder;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.tv_customPrice)
    TextView tvCustomPrice;
    @Bind(R.id.et_msgcode)
    EditText etMsgcode;

    @Bind(R.id.ll_plans)
    LinearLayout llPlans;
    @Bind(R.id.ll_orderDetail)
    LinearLayout llOrderDetail;
    @Bind(R.id.ll_integral)
    LinearLayout ll_integral;
    @Bind(R.id.ll_preferential)
    LinearLayout llPreferential;
    @Bind(R.id.ll_reduction)
    LinearLayout llReduction;
    @Bind(R.id.ll_gift)
    LinearLayout llGift;
    @Bind(R.id.ll_addressInfo)
    LinearLayout llAddressInfo;
    @Bind(R.id.ll_dikou)
    LinearLayout llDikou;
    @Bind(R.id.tv_money)
    TextView money;
    @Bind(R.id.tv_number)
    TextView number;
    @Bind(R.id.tv_dMoney)
    TextView dmoneys;
    @Bind(R.id.ll_notMember)
    LinearLayout notMember;
    @Bind(R.id.ll_selectAddress)
    LinearLayout llSelectAddress;
    @Bind(R.id.ll_selectMember)
    LinearLayout selectMember;
    @Bind(R.id.ll_make_member)
    RelativeLayout linearMember;
    @Bind(R.id.ll_staffProportion)
    LinearLayout llStaffProportion;

    @Bind(R.id.ll_hasDeduct)
    LinearLayout llHasDeduct; //当前选中了优惠可以抵扣的view

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.tv_userName)
    TextView userName;
    @Bind(R.id.tv_myPhone)
    TextView makePhone;
    @Bind(R.id.tv_myAddress)
    TextView makeAddress;
    @Bind(R.id.tv_myName)
    TextView makeMember;

    @Bind(R.id.ll_memberCoupon)
    LinearLayout memberCoupon;

    @Bind(R.id.tv_saleType)
    TextView tvSaleType;
    @Bind(R.id.ll_takeExpiryDate)
    LinearLayout llTakeExpiryDate;
    @Bind(R.id.tv_takeExpiryDate)
    TextView tvTakeExpiryDate;

    /**
     * Points switch. pendInitView sets it from the parked flag, and a member change turns it off.
     */
    @Bind(R.id.iv_integral)
    Switch ivIntegral;

    /**
     * Gift list filled from the current plan's chosen items.
     */
    @Bind(R.id.listview_order_gift)
    XFixHeightListView listView_orderGift;

    @Bind(R.id.tv_totalDeductMoney)
    TextView tvTotalDeductMoney;
    @Bind(R.id.tv_yunfei)
    TextView tvYunfei;
    @Bind(R.id.tv_orderYHJEOrZK)
    TextView tv_orderYHJEOrZK;//存储折扣还是金额
    @Bind(R.id.tv_mdiscountMoney)
    TextView tvMdiscountMoney;
    @Bind(R.id.ll_mdiscountMoney)
    LinearLayout llMdiscountMoney;
    @Bind(R.id.tv_dikou)
    TextView tvDikou;
    @Bind(R.id.tv_shishou)
    TextView tvShishou;

    @Bind(R.id.iv_more)
    ImageView more;
    @Bind(R.id.tv_pend)
    TextView tvPend;
    @Bind(R.id.tv_name)
    TextView memberName;
    @Bind(R.id.tv_phone)
    TextView memberPhone;
    @Bind(R.id.iv_sex)
    ImageView memberSex;
    @Bind(R.id.ll_memberInfo)
    LinearLayout memberInfo;
    @Bind(R.id.tv_Distribution)
    TextView distribution;

    @Bind(R.id.tv_togift)
    TextView tvTogift;
    @Bind(R.id.jifenLine)
    View jifenLine;
    @Bind(R.id.tv_noAdress)
    TextView tvNoAdress;
    @Bind(R.id.tv_addressEdit)
    TextView tvAddressEdit;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.layout_orderYH)
    LinearLayout layout_orderYH;
    @Bind(R.id.tv_yhMoney)
    TextView yhMoney;
    @Bind(R.id.iv_grade)
    TextView ivGrade;

    /**
     * Credit-term row, shown only while the sale type is CreditSale.
     */
    @Bind(R.id.ll_sheqi)
    LinearLayout ll_sheqi;
    @Bind(R.id.tv_sheqi)
    TextView tv_sheqi;

    /**
     * Displayed payable total. proving and the submit paths parse it back as the order amount.
     */
    @Bind(R.id.tv_total)
    TextView moneyTotal;
    @Bind(R.id.custom_price)
    LinearLayout customInputMoney;
    /**
     * Delivery switch: off means store pickup (xcth) and on means delivery (shsm).
     */
    @Bind(R.id.iv_SelectDj)
    Switch mSwitchDJ;
    private String msgCode;
    /**
     * Tag of the field the numeric keypad edits. This class only ever sets it to "etMsgcode".
     */
    private String mEditInput;
    private CountTimerUtil timerUtil;
    /**
     * The member's own phone, which receives the SMS code.
     */
    private String memPhone;
    /**
     * Manual order discount as text. It is sent as a number with the pricing, payment and buy
     * requests, and each pricing response overwrites it.
     */
    String custonYHMoney;
    /**
     * Points deduction flag, "Y" or "N", sent with every request. Only pendInitView sets it, so it
     * stays null otherwise.
     */
    private String isDeduct;
    double jifenDiKouMoney;//当前积分抵扣的金额
    double jifenTotal;//当前总共拥有的积分
    private boolean isItntegral = false;
    double totalShopCarMoney;//购物车商品的总金额,含各种优惠
    double maLing;//抹零金额


    /**
     * Inputs of the discount cap, refreshed by every pricing response: promotion total of the
     * selected goods, coupon total, order discount and goods total.
     */
    private double ySelPromotionMoney;
    private double yCouponMoney;
    private double disMoney;
    private double ySelMoney;
    /**
     * True when the keypad returned a discount rate rather than an amount.
     */
    boolean isYHZK = false;

    //验证码输入用的自定义数字键盘
    private KeyBoardUtils.keyBoardOpt keyBoardOpt = new KeyBoardUtils.keyBoardOpt() {
        // Appends the digit and moves the cursor to the end of the text.
        @Override
        public void addNum(String number) {
            if ("etMsgcode".equals(mEditInput)) {
                String text = etMsgcode.getText().toString() + number;
                etMsgcode.setText(text);
                etMsgcode.setSelection(text.length());
            }
        }

        @Override
        public void chageKeyboard() {
            if ("etMsgcode".equals(mEditInput)) {
                Utils.showSoftInputMethod(etMsgcode, activity);
            }
            KeyBoardUtils.disMissKeyboard();
        }

        // Drops the last character and puts the cursor at the new end; "1234" becomes "123" with
        // the cursor at 3. Empty text is left as it is.
        @Override
        public void deleteNum() {
            if ("etMsgcode".equals(mEditInput)) {
                String strMsgCode = etMsgcode.getText().toString();
                if (strMsgCode.length() != 0) {
                    etMsgcode.setText(strMsgCode.substring(0, strMsgCode.length() - 1));
                    etMsgcode.setSelection(strMsgCode.length() - 1);
                }

            }
        }

        @Override
        public void submit() {
            KeyBoardUtils.disMissKeyboard();
        }

        // When the keypad closes, custom orders re-price, and cart orders re-price only while the
        // deduct field is the edited one. The code field then stops taking touch focus until it is
        // tapped again.
        @Override
        public void disListener() {
            if ("Costom".equals(placeType)) {
                new OrderTOAddGOrderTask().send();
            } else if ("tvHasDeductMoney".equals(mEditInput)) {
                new ShopCartIndexTask(memberId).send();
            }
            etMsgcode.setFocusableInTouchMode(false);
        }

        @Override
        public void clear() {
            if ("etMsgcode".equals(mEditInput)) {
                etMsgcode.setText("");
            }
        }
    };
    private InputFilter[] filters;

    //根据赠送类型显示赠积分或赠优惠券
    private void swithGiveType(String giveTypeCode, int memberIntegral, CouponBean coupon) {
        // Any other give type changes nothing, so the rows keep their earlier state. The
        // GiveCoupon branch reads coupon, so a coupon must be passed for that type.
        switch (giveTypeCode) {
            case "GiveIntegral"://赠积分
                llReduction.setVisibility(View.VISIBLE);
                llGift.setVisibility(View.GONE);
                tvOrderplan.setText("赠积分");
                tv_promotionPrice.setText(memberIntegral + "");
                break;
            case "GiveCoupon"://赠优惠券
                llReduction.setVisibility(View.VISIBLE);
                llGift.setVisibility(View.GONE);
                tvOrderplan.setText("赠优惠券");
                if (coupon.getCouponType() == 0) {
                    tv_promotionPrice.setText(String.format("面额￥%s", Utils.MoneyFormat(coupon.getPrice())));
                } else {
                    tv_promotionPrice.setText(String.format("%s折", coupon.getDiscount() + ""));
                }
                break;
        }
    }

    /**
     * Copies display fields into a new member object, so later edits such as setAddress do not
     * change the caller's bean. Both name fields fall back to userName when memberName is empty.
     * The delivery contact comes from the consignee fields, and an empty consignee name shows the
     * add-address state. The SMS code is cleared because it belonged to the previous member.
     */
    private void SetMenberInfo(MemberItemBean member) {
        notMember.setVisibility(View.GONE);
        memberInfo.setVisibility(View.VISIBLE);
        this.member = new MemberItemBean();
        this.member.setMemberId(member.getMemberId());
        this.member.setMemberName(StringUtil.isNotEmpty(member.getMemberName()) ? member.getMemberName() : member.getUserName());
        this.member.setUserName(StringUtil.isNotEmpty(member.getMemberName()) ? member.getMemberName() : member.getUserName());
        this.member.setGradeName(member.getGradeName());
        this.member.setAddress(member.getConsigneeAddr());
        this.member.setPhone(member.getPhone());
        this.Sphone = member.getConsigneePhone();
        memPhone = member.getPhone();
        consignee = member.getConsigneeName();
        memberName.setText(this.member.getMemberName());
        memberPhone.setText(member.getPhone());
        ivGrade.setText(member.getGradeName());
        Utils.setSexBg(member.getSex(), memberSex);
        makeMember.setText(member.getConsigneeName());
        makePhone.setText(member.getConsigneePhone());
        makeAddress.setText(member.getConsigneeAddr());
        if (!StringUtil.isNotEmpty(consignee)) {
            tvNoAdress.setVisibility(View.VISIBLE);
            tvAddressEdit.setText("添加");
        } else {
            tvNoAdress.setVisibility(View.GONE);
            tvAddressEdit.setText("修改");
        }
        etMsgcode.setText("");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds goods lines for a direct order: cart orders read the order book and custom orders the
     * stock book. Each line carries item, spec, the price parsed by Double.valueOf, which throws
     * NumberFormatException on non-numeric text, and the quantity.
     */
    private List<StockUpGoodsIdsBean> getGoodsIds() {
        List<GoodsBean> gList = null;
        if (placeType == null) {
            gList = StockUtil.getOrderList();//订单账本
        } else {
            gList = StockUtil.getStockList();//普通账本
        }
        List<StockUpGoodsIdsBean> list = new ArrayList<>();
        for (GoodsBean gb : gList) {
            list.add(new StockUpGoodsIdsBean(gb.getItemId(), gb.getSpecId(), Double.valueOf(gb.getCurrentPrice()), gb.getCurrentTotal()));
        }
        return list;
    }

    //发送验证码任务
    public class SendMessageTask extends AsyncHttpTask<SendMessageResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();

        }

        @Override
        public void onNormal(SendMessageResponse res) {
            timerUtil.start();
            ToastUtil.showMessage(res.getResultString());
            Log.e("memPhone", memPhone + "");
        }

        @Override
        protected BaseRequest getRequest() {
            return new SendMessageRequest(memPhone, "C", memberId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    //会员详情任务
    public class MemberDetailTask extends AsyncHttpTask<MemberDetailResponse> {

        private String memberId;

        public MemberDetailTask(String memberId) {
            this.memberId = memberId;
        }

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        /**
         * Rebuilds member from the detail response in the same way as SetMenberInfo, but sets
         * fewer bean fields and leaves the SMS code alone.
         */
        @Override
        public void onNormal(MemberDetailResponse res) {
            if (isFinishing()) {
                return;
            }
            notMember.setVisibility(View.GONE);
            memberInfo.setVisibility(View.VISIBLE);
            member = new MemberItemBean();
            member.setMemberId(res.getMemberId());
            member.setUserName(res.getUserName());
            member.setAddress(res.getConsigneeAddr());
            Sphone = res.getConsigneePhone();
            memPhone = res.getPhone();
            consignee = res.getConsigneeName();
            memberName.setText(res.getUserName());
            memberPhone.setText(res.getPhone());
            ivGrade.setText(res.getGradeName());
            Utils.setSexBg(res.getSex(), memberSex);
            makeMember.setText(res.getConsigneeName());
            makePhone.setText(res.getConsigneePhone());
            makeAddress.setText(res.getConsigneeAddr());
        }

        @Override
        protected BaseRequest getRequest() {
            return new MemberDetailRequest("memberId", memberId, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /***********************************************************
     * 网络请求
     **************************************************/
    //门店结算界面获取数据
    private class ShopCartIndexTask extends AsyncHttpTask<ShopCartIndexResponse> {

        /**
         * Shadows the activity field, so the request uses the id captured when the task was
         * created.
         */
        private String memberId;

        @Override
        public void onStart() {
            // Blocks submit until an onFinish sets the flag again.
            shopIsFinish = false;
            showLoading();
        }

        @Override
        public void onFinish() {
            shopIsFinish = true;
            super.onFinish();
        }

        public ShopCartIndexTask(String memberId) {
            this.memberId = memberId;
        }

        /**
         * On success the cart is priced by a "first" confirm request, so every cart refresh ends
         * in the same rendering code.
         */
        @Override
        public void onNormal(ShopCartIndexResponse res) {
            if (isFinishing()) {
                return;
            }
            new ShopCartConfirmTask("first").send();
        }

        @Override
        protected BaseRequest getRequest() {
            return new ShopCartIndexRequest(memberId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        /**
         * The error path dismisses loading here, because no confirm task follows to do it.
         */
        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);

            dismissLoading();
        }
    }

    //订单优惠计划接口
    private class ShopCartConfirmTask extends AsyncHttpTask<ShopCartConfirmResponse> {

        /**
         * "first", "first_gift" and "first_edit" all re-render plans and gifts, and these are the
         * only values this class sends. Any other value would only update totals and reset
         * orderYouHuiMoney.
         */
        private String type;

        public ShopCartConfirmTask(String type) {
            this.type = type;
        }

        @Override
        public void onFinish() {
            shopIsFinish = true;
            dismissLoading();
        }

        @Override
        public void onStart() {
            shopIsFinish = false;
            showLoading();
        }

        @Override
        public void onNormal(final ShopCartConfirmResponse res) {
            if (isFinishing()) {
                return;
            }
            maLing = res.maLing;

            L.sdk("!!!----------------maLing=" + maLing);

            number.setText(res.getTotalQty() + "");
            // ySelRealMoney is the payable total. It is shown in two places and stored as cMoney.
            final double orderPrice = res.getySelRealMoney();


            money.setText(Utils.MoneyFormat(res.getShopCartMoney()));
            totalShopCarMoney = res.getShopCartMoney();


            moneyTotal.setText(Utils.MoneyFormat(orderPrice));
            yhMoney.setText(Utils.MoneyFormat(orderPrice));
            cMoney = orderPrice;

            promotionMoney = res.getTotalPromotionMoney();
            disMoney = res.getDiscountMoney();//订单优惠金额

            ySelMoney = res.getySelMoney();//记录下单的商品的总额
            ySelPromotionMoney = res.getySelPromotionMoney();//记录下单的商品的优惠总额
            yCouponMoney = res.getCouponMoney();// 记录优惠券总额


            thisDeductMoney = res.getDeductInfo().getHasDeduct() + orderPrice - res.getExpressFee();
            totalDeductMoney = res.getDeductInfo().getTotalDeduct();
            double discountMoney = res.getDiscountMoney();
            // The server's discount replaces the manual text; for example, 12.5 becomes "12.5".
            custonYHMoney = discountMoney + "";
            tv_orderYHJEOrZK.setText("-￥" + custonYHMoney);

            mCardPayBean = res.getMcardPay();
            sCardPayBean = res.getScardPay();

            shopCartConfirmResponse = res;
            if (!StringUtil.isNotEmpty(tvTakeExpiryDate)) {
                tvTakeExpiryDate.setText(res.getTakeExpiryDate());
            }
            // The coupon, points and freight sections update only for a member with an id.
            if (member != null && StringUtil.isNotEmpty(member.getMemberId())) {
                mCouponMoney = res.getCouponMoney();
                // When ids are already chosen and coupons were returned, a parked order adopts the
                // server list once; otherwise the local list and its flags are redrawn.
                // Verification is needed only when couponVerification is 1.
                if (CollectionUtil.isNotEmpty(couponIds) && CollectionUtil.isNotEmpty(res.getCoupons())) {//有优惠券编号且接口返回了优惠券
                    if (isPendCoupon) {
                        couponList = res.getCoupons();
                        orderCoupon(couponList);
                    }
                    if (CollectionUtil.isNotEmpty(couponList)) {
                        orderCoupon(couponList);
                        memberCoupon.setVisibility(View.VISIBLE);
                    }
                    if (couponVerification == 1) {
                        isNeedCheckForYouHui = true;
                    } else {
                        isNeedCheckForYouHui = false;
                    }
                } else {
                    // With no selection, the server's list is used as it is, and the section is
                    // hidden when that list is empty.
                    couponList = res.getCoupons();
                    if (CollectionUtil.isNotEmpty(couponList)) {
                        orderCoupon(couponList);
                        memberCoupon.setVisibility(View.VISIBLE);
                    } else {
                        memberCoupon.setVisibility(View.GONE);
                    }
                    isNeedCheckForYouHui = false;
                }

                jifenDiKouMoney = XNumberUtils.d2d(2, res.getDeductInfo().getTotalDeduct());
                jifenTotal = XNumberUtils.d2d(2, res.getDeductInfo().integral);//会员的积分
                ll_integral.setVisibility(View.GONE);
                tvTotalDeductMoney.setText(res.getDeductInfo().getTotalDeduct() + "");
                if ("Y".equals(res.getDeductInfo().getIsSelect())) {
                    isItntegral = true;
                } else {
                    isItntegral = false;
                }
                tvYunfei.setText(String.format("￥%s", Utils.MoneyFormat(res.getExpressFee())));
            }

            // A non-zero promotion shows the deduction row and labels the total as the amount
            // paid.
            if (promotionMoney != 0.0) {
                llDikou.setVisibility(View.VISIBLE);
                tvDikou.setText(Utils.MoneyFormat(promotionMoney));
                tvShishou.setText("实付款 ￥");
            } else {
                llDikou.setVisibility(View.GONE);
                tvShishou.setText("金额 ￥");
            }
            orderPlans = res.getOrderPlans();
            currentPlan = res.getCurrentPlan();
            if (type.equals("first") || type.equals("first_gift") || type.equals("first_edit")) {
                if (CollectionUtil.isNotEmpty(res.getOrderPlans())) {
                    llPlans.setVisibility(View.VISIBLE);
                    llPreferential.setVisibility(View.VISIBLE);
                    OrderconfirmPlans item = res.getCurrentPlan();
                    L.sdk("+++++++++item.getSptype()=" + item.getSptype());
                    planId = item.getPlanId();
                    tvPreferentialDescribe.setText(item.getPlanTitle());
                    // Gift and add-price plans show the gift row only when the plan is available.
                    // The chosen items appear as a list, and the button reads as pick or pick
                    // again depending on whether items exist.
                    if ("orderGive".equals(item.getSptype()) || "orderAddPrice".equals(item.getSptype())) {//赠品或加价购
                        llReduction.setVisibility(View.GONE);
                        if (item.getIsAvailable().equals("Y")) {
                            llGift.setVisibility(View.VISIBLE);
                        } else {
                            llGift.setVisibility(View.GONE);
                        }

                        if (item.items == null || item.items.size() == 0) {
                            listView_orderGift.setVisibility(View.GONE);

                            String sptype = item.getSptype();
                            switch (sptype) {
                                case "orderGive"://订单赠品
                                    tvTogift.setText("领赠品");
                                    break;
                                case "orderAddPrice"://订单加价购
                                    tvTogift.setText("去换购");
                                    break;
                            }
                        } else {
                            String sptype = item.getSptype();
                            switch (sptype) {
                                case "orderGive"://订单赠品
                                    tvTogift.setText("重领赠品");
                                    break;
                                case "orderAddPrice"://订单加价购
                                    tvTogift.setText("重新换购");
                                    break;
                            }
                            listView_orderGift.setVisibility(View.VISIBLE);
                            listView_orderGift.setDividerHeight(0);
                            // Each row shows the item's type, name, spec, quantity, deal price and
                            // image; tapping a row does nothing.
                            X1Adapter_ListView adapter_orderGift = new X1Adapter_ListView(R.layout.d_listview_item_order_gift_item, item.items, null, new X1BaseListener() {
                                @Override
                                public void viewHolder(X1BaseViewHolder x1BaseViewHolderGift, int kk) {
                                    Bean_ShopcartOrderGiftsItem giftItem = item.items.get(kk);
                                    x1BaseViewHolderGift.setTextView(R.id.tv_productTypeName, giftItem.spTypeName);
                                    x1BaseViewHolderGift.setTextView(R.id.tv_giftname, giftItem.itemName);
                                    x1BaseViewHolderGift.setTextView(R.id.tv_giftspec, giftItem.specName);
                                    x1BaseViewHolderGift.setTextView(R.id.tv_giftcount, XNumberUtils.formatDoubleX2(giftItem.quantity));
                                    x1BaseViewHolderGift.setTextView(R.id.tv_giftprice, XNumberUtils.formatDouble(2, giftItem.dealPrice));
                                    XGlideUtils.loadImage(activity, giftItem.imageUrl, x1BaseViewHolderGift.getImageView(R.id.iv_giftheadImg), R.mipmap.defualt_square, R.mipmap.defualt_square);
                                }

                                @Override
                                public void onItemClick(X1BaseViewHolder x1BaseViewHolderGift, View view, int kk) {

                                }

                                @Override
                                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolderGift, View view, int k) {

                                }
                            });
                            listView_orderGift.setAdapter(adapter_orderGift);
                        }

                        // Only gift plans can give points or a coupon instead of goods.
                        if (item.getSptype().equals("orderGive")) {
                            swithGiveType(item.getGiveTypeCode(), res.getCurrentPlan().getMemberIntegral(), res.getCurrentPlan().getCoupon());
                        }
                        orderYouHuiMoney = 0;
                    } else if ("without".equals(item.sptype)) {
                        llReduction.setVisibility(View.GONE);
                        llGift.setVisibility(View.GONE);
                    } else {
                        // Any other sptype is a price reduction, shown as a negative amount and
                        // stored in orderYouHuiMoney.
                        llReduction.setVisibility(View.VISIBLE);
                        llGift.setVisibility(View.GONE);
                        tv_promotionPrice.setText(String.format("-￥%s", Utils.MoneyFormat(item.getPromotionPrice())));
                        tvOrderplan.setText("订单优惠");
                        orderYouHuiMoney = item.getPromotionPrice();
                    }
                } else {
                    orderYouHuiMoney = 0;
                    llPlans.setVisibility(View.GONE);
                }
            } else {
                orderYouHuiMoney = 0;
            }
            // Parked-coupon handling applies to the first response only.
            isPendCoupon = false;
        }


        /**
         * Refreshes couponIds first, then sends the plan, gift item, spec, gift id, member,
         * discount, coupons, delivery type, points flag and points amount.
         */
        @Override
        protected BaseRequest getRequest() {
            getSelectCouponId();

            double discountMoney = StringUtil.isNotEmpty(custonYHMoney) ? Utils.Format2Money(custonYHMoney) : 0.0;
            return new ShopCartConfirmRequest(planId, itemId, specId, pid, memberId, discountMoney
                    , couponIds
                    , deliveryType, isDeduct, jifenDiKouMoney, null);
        }


        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }

    //门店接口下单
    public class NewConfirmOrderGoBuyTask extends AsyncHttpTask<NewConfirmOrderGoBuyResponse> {

        @Override
        public void onStart() {
            showLoading("订单数据生成中...");
        }

        /**
         * Nothing happens here, so loading stays up after success while the screen moves to the
         * order list. onError dismisses it on failure.
         */
        @Override
        public void onFinish() {
        }

        @Override
        public void onNormal(NewConfirmOrderGoBuyResponse res) {
            super.onNormal(res);
            if (isFinishing()) {
                return;
            }
            // After success, the display cache is cleared, the mine screen is told to refresh and
            // the order list opens.
            StockUtil.clearDisplay(null);
            //发送广播
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_CENTER_RECEIVER));//刷新我的界面
            api.startActivitySerializable(activity, OrderIndexActivity.class, true);
        }

        @Override
        protected BaseRequest getRequest() {
            // Reached only from the credit-sale dialog. member is dereferenced, which proving
            // guarantees because credit sales require a member.
            double discountMoney = StringUtil.isNotEmpty(custonYHMoney) ? Utils.Format2Money(custonYHMoney) : 0.0;
            return new NewConfirmOrderGoBuyRequest(member.getMemberId(), member.getUserName(), deliveryType
                    , 0.0
                    , discountMoney, member.getAddress(), remark.getText().toString(), couponIds
                    , etMsgcode.getText().toString(), consignee, Sphone, getGoodsIds()
                    , staffsList, planId
                    , Utils.Format2Money(moneyTotal.getText().toString()), pid, docType, null, isDeduct, pendId
                    , userId, userName.getText().toString(), jifenDiKouMoney, null, null, null, currentSheZhangQi, null, null, null);
        }


        @Override
        protected Activity onBindActivity() {
            return activity;
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            dismissLoading();
        }
    }

    //定制接口下单
    private class OrderTOAddGOrderTask extends AsyncHttpTask<OrderToAddGOrderResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        /**
         * Custom-order version of the confirm rendering: payAmount is the total and totalMoney the
         * goods total. There is no plan or gift handling, and discount text and deduction totals
         * update only when a member is set.
         */
        @Override
        public void onNormal(OrderToAddGOrderResponse res) {
            if (isFinishing()) {
                return;
            }
            double orderPrice = res.getPayAmount();
            moneyTotal.setText(Utils.MoneyFormat(orderPrice));
            yhMoney.setText(Utils.MoneyFormat(orderPrice));
            cMoney = orderPrice;
            totalShopCarMoney = orderPrice;

            promotionMoney = res.getPromotionMoney();
            disMoney = res.getDiscountMoney();
            ySelMoney = res.getTotalMoney();
            ySelPromotionMoney = res.getPromotionMoney();
            yCouponMoney = res.getCouponMoney();

            mCardPayBean = res.getMcardPay();
            sCardPayBean = res.getScardPay();
            if (member != null) {
                mCouponMoney = res.getCouponMoney();
                // Unlike the cart path, existing ids keep the local list even when the server
                // returned no coupons.
                if (CollectionUtil.isNotEmpty(couponIds)) {//已有选中的优惠券时沿用当前列表
                    if (CollectionUtil.isNotEmpty(couponList)) {
                        orderCoupon(couponList);
                        memberCoupon.setVisibility(View.VISIBLE);
                    }
                    if (couponVerification == 1) {
                        isNeedCheckForYouHui = true;
                    } else {
                        isNeedCheckForYouHui = false;
                    }
                } else {
                    couponList = res.getCoupons();
                    if (CollectionUtil.isNotEmpty(couponList)) {
                        orderCoupon(couponList);
                        memberCoupon.setVisibility(View.VISIBLE);
                    } else {
                        memberCoupon.setVisibility(View.GONE);
                    }
                    isNeedCheckForYouHui = false;
                }
                thisDeductMoney = res.getDeductInfo().getHasDeduct() + orderPrice - res.getExpressFee();
                totalDeductMoney = res.getDeductInfo().getTotalDeduct();
                double discountMoney = res.getDiscountMoney();
                custonYHMoney = discountMoney + "";
                tv_orderYHJEOrZK.setText("-￥" + custonYHMoney);

                jifenDiKouMoney = XNumberUtils.d2d(2, res.getDeductInfo().getTotalDeduct());
                jifenTotal = XNumberUtils.d2d(2, res.getDeductInfo().integral);//会员的积分
                ll_integral.setVisibility(View.GONE);
                tvTotalDeductMoney.setText(res.getDeductInfo().getTotalDeduct() + "");
                if ("Y".equals(res.getDeductInfo().getIsSelect())) {
                    isItntegral = true;
                } else {
                    isItntegral = false;
                }
                tvYunfei.setText(String.format("￥%s", Utils.MoneyFormat(res.getExpressFee())));
            }

            if (promotionMoney != 0.0) {
                llDikou.setVisibility(View.VISIBLE);
                tvDikou.setText(Utils.MoneyFormat(promotionMoney));
                tvShishou.setText("实付款 ￥");
            } else {
                llDikou.setVisibility(View.GONE);
                tvShishou.setText("金额 ￥");
            }
        }

        @Override
        protected BaseRequest getRequest() {
            getSelectCouponId();
            double discountMoney = StringUtil.isNotEmpty(custonYHMoney) ? Utils.Format2Money(custonYHMoney) : 0.0;

            // The price is parsed from the launch extra on every call. memberId and the coupon ids
            // reflect the current selection.
            return new OrderToAddGOrderRequest(Utils.Format2Money(getIntent().getStringExtra("price"))
                    , memberId, deliveryType, discountMoney, isDeduct, couponIds, jifenDiKouMoney, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    //挂单订单信息接口
    private class PendAddTask extends AsyncHttpTask<PendOrderAddResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        /**
         * On success, resets the stored checkout type to its default, clears the local order and
         * returns to navigation.
         */
        @Override
        public void onNormal(PendOrderAddResponse res) {
            if (isFinishing()) {
                return;
            }
            apii.resetDefaultShouYinOrderType();
            StockUtil.clearOrder();
            api.startActivitySerializable(activity, NavActivity.class, true);
        }

        /**
         * Parks the order with the server-confirmed disMoney rather than the manual text, and with
         * the delivery contact as displayed.
         */
        @Override
        protected BaseRequest getRequest() {
            getSelectCouponId();
            return new PendOrderAddRequest(pendId, docType, memberId, deliveryType, tvTakeExpiryDate.getText().toString()
                    , disMoney, makeMember.getText().toString(), makePhone.getText().toString(), makeAddress.getText().toString()
                    , remark.getText().toString(), isDeduct, couponIds, planId, pid, staffsList, userId, userName.getText().toString(), etMsgcode.getText().toString()
                    , jifenDiKouMoney, currentSheZhangQi);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * True only for CreditSale. It makes submit use the credit dialog and makes a member
     * mandatory.
     */
    boolean isSheZhang;
}
