/*
 * Drives the order-confirmation screen shown before payment: it loads prices from the server, lets
 * staff pick a member, coupons, a promotion plan, a sale type, delivery and an order discount, and
 * then hands the order on. There are two load paths. The cart path, used when placeType is null,
 * runs ShopCartIndexTask, which then chains ShopCartConfirmTask. The custom-price path, used when
 * placeType is set, runs OrderTOAddGOrderTask against the price extra. Both tasks copy server
 * totals into shared fields such as couponList, custonYHMoney, planId and the ySel amounts, which
 * later requests and the payment intents read back. onResume always fetches the
 * coupon-verification setting first and only then starts a load. Submission goes to a payment
 * screen, to a confirmation dialog that posts a credit-sale order, or to PendAddTask for a pending
 * order.
 */
package com.talvonia.tryshopping.x_ui.shopcart;

import android.app.Activity;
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

import androidx.appcompat.app.AlertDialog;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.garravio.util.AppBridge;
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
import com.talvonia.tryshopping.ui.manage.common.CommonTypeActivity;
import com.talvonia.tryshopping.ui.member.AddressManageActivity;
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
import com.talvonia.tryshopping.x_ui.common.ScanActivity_SingTask;
import com.talvonia.tryshopping.x_ui.common.SelectGuideActivity;
import com.talvonia.tryshopping.x_ui.index.NavActivity;
import com.talvonia.tryshopping.x_ui.member.MemberSearchListActivity;
import com.talvonia.tryshopping.x_ui.member.MemberSearchList_ItemDetailActivity;
import com.talvonia.tryshopping.x_ui.order.OrderGiftListActivity;
import com.talvonia.tryshopping.x_ui.order.OrderListActivity;
import com.talvonia.tryshopping.x_ui.order.SheZhangQiListActivity;
import com.talvonia.tryshopping.x_ui.pay.PayTypeActivity;
import com.talvonia.tryshopping.x_ui.pay.PayTypeListActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;
import com.talvonia.tryshopping.xsdkoperation.TryShopping_API;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result.Bean_Member;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Bean_Data_hangyouhui_type;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui.Response_hangyouhui_type;
import com.talvonia.tryshopping.xsdkoperation.entity.order.BeanSheZhangQi;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Bean_DataJson_checkType_2;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Response_check_type;
import com.talvonia.tryshopping.xsdkoperation.entity.shopcart.Response_changeshopcartdaogou;

import hyl.xsdk.sdk.api.android.other_api.XGlideUtils;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.subview.XCustomKeyboard;
import hyl.xsdk.sdk.framework.view.subview.XFixHeightListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener only for the inflated coupon rows, which route into onClick. The
 * SurfaceHolder.Callback methods are empty.
 */
public class NewConfirmOrderActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback {

    @Override
    protected int getContentView() {
        return R.layout.a_activity_new_confirm_order;
    }

    /**
     * Carries only the place type. initView stores it, and onResume picks the cart path when it is
     * null and the custom-price path otherwise.
     */
    public static Intent createIntent(Context context, String placeType) {
        return new Intent(context, NewConfirmOrderActivity.class)
                .putExtra("placeType", placeType);
    }

    /**
     * Used for the custom-price path. The price extra is read by proving, onResume and
     * OrderTOAddGOrderTask. The member extra is used only when no member is stored in
     * PreferenceUtil under "member".
     */
    public static Intent createIntent(Context context, String placeType, String price, MemberItemBean member) {
        return new Intent(context, NewConfirmOrderActivity.class)
                .putExtra("placeType", placeType)
                .putExtra("price", price)
                .putExtra("member", member);
    }

    /**
     * Opens the screen to resume a pending order. A non-null pendbean makes initView seed
     * couponIds and set isPendCoupon, and makes onResume call pendInitView instead of
     * ShopCartIndexTask. The staff list is cast to Serializable so it can go into the intent.
     * pendingOrderTotalPrice becomes totalShopCarMoney, and pendId is forwarded to the payment and
     * pending-order requests.
     */
    public static Intent createIntent_pend(Context context, PendOrderSubmitBean pendbean, MakeMember send, MemberItemBean member, List<StaffsBean> staffs, double pendingOrderTotalPrice, String pendId) {
        return new Intent(context, NewConfirmOrderActivity.class)
                .putExtra("pendbean", pendbean)
                .putExtra("send", send)
                .putExtra("member", member)
                .putExtra("staffs", (Serializable) staffs)
                .putExtra("pendingOrderTotalPrice", pendingOrderTotalPrice)
                .putExtra("pendId", pendId);
    }

    /**
     * Sets no placeType, so this launch takes the cart path. The memberId extra is used for
     * ShopCartIndexTask unless initView replaces it with the id of a stored or passed member.
     */
    public static Intent createIntent_shopcart(Context context, String memberId, MemberItemBean member) {
        return new Intent(context, NewConfirmOrderActivity.class)
                .putExtra("memberId", memberId)
                .putExtra("member", member);
    }

    /**
     * Receives the member-picker results. Both action strings are the app name plus version code
     * plus a constant, so they match only when the sender builds them the same way. It is
     * registered in initView and unregistered in onDestroy.
     */
    public BroadcastReceiver myBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_select_Member_xiadan)) {
                MemberItemBean mem = (MemberItemBean) intent.getSerializableExtra("0");
                // Persisting the member makes initView prefer it over the intent extra if the
                // screen is created again.
                PreferenceUtil.setObject("member", mem);
                memberId = mem.getMemberId();
                SetMenberInfo(mem);
                // A fresh empty list means the next getSelectCouponId yields no ids, so no coupon
                // chosen for the previous member is sent with the new member. The points switch is
                // reset for the same reason.
                couponList = new ArrayList<>();
                ivIntegral.setChecked(false);

                // Reloads prices through the path this screen is on. On the custom path that is
                // the custom-price task. On a resumed pending order, pendInitView runs again with
                // the new member as pMember. Otherwise the full cart load runs with the new
                // memberId.
                if ("Costom".equals(placeType)) {
                    new OrderTOAddGOrderTask().send();
                } else {

                    if (pendbean != null) {
                        L.sdk("-------back  挂单");
                        pMember = mem;
                        pendInitView();
                    } else {
                        L.sdk("-------back  下单");
                        new ShopCartIndexTask(memberId).send();
                    }
                }
            } else if (action.equals(api.getAppName() + api.getAppVersionCode() + App.BroadcastReceiver_Action_no_select_Member_xiadan)) {
                PreferenceUtil.setObject("member", null);
                finish();
                api.startActivityNewTaskSerializable(NewConfirmOrderActivity.class);
            }
        }
    };
    /**
     * Consignee phone that is sent with payment and credit-sale requests. It is set from member
     * data, from a picked address or from the pending order's delivery data.
     */
    private String Sphone;
    /**
     * Payable amount. It is set from each pricing response, and on the custom path proving also
     * resets it from the price extra.
     */
    private double cMoney;
    private double promotionMoney;
    TextView tv_promotionPrice;
    private double disMoney;//系统整单优惠金额
    private boolean isCoupon = false;
    private TextView tv_couponMoney;
    /**
     * Local copy built by SetMenberInfo. Null means no member is chosen, and that blocks coupons,
     * address picking, delivery, SMS codes and credit sales.
     */
    private MemberItemBean member;
    /**
     * Member carried by a pending order. The member broadcast replaces it before pendInitView is
     * run again.
     */
    private MemberItemBean pMember;
    private MakeMember pSend;
    private List<StaffsBean> pStaffs;
    private PendOrderSubmitBean pendbean;
    private StaffsBean staffsBean;
    /**
     * Staff commission split. It is rebuilt from the stored proportion list when result 10011
     * arrives, and sent by PendAddTask and NewConfirmOrderGoBuyTask.
     */
    private List<StaffsBean> staffsList = new ArrayList<>();
    private boolean isProportionPend = false;
    /**
     * Coupon ids sent to the server. getSelectCouponId rebuilds them from the "Y" entries in
     * couponList, except while isPendCoupon keeps the ids that were copied from the pending order.
     */
    private List<String> couponIds;
    private List<CouponBean> couponList;
    /**
     * Comes from checkTypeForPay in onResume. When it is 1 and coupons are selected, the pricing
     * tasks set isNeedCheckForYouHui to true.
     */
    public int couponVerification;
    /**
     * True only while docType is CreditSale. It makes submit open the credit-sale dialog instead
     * of a payment screen, and it makes a member required.
     */
    boolean isSheZhang;
    /**
     * Set in initView for a pending order and cleared at the end of the first ShopCartConfirmTask
     * result. From then on getSelectCouponId rebuilds couponIds from couponList.
     */
    private boolean isPendCoupon = false;
    /**
     * The switch listener allows "shsm" only when the sale type is presale and a member is chosen.
     * pendInitView treats any stored value other than "xcth" as "shsm".
     */
    private String deliveryType = "xcth"; //xcth：现场提货，shsm：送货上门
    /**
     * planId names the active promotion plan. It is taken from currentPlan on plan-rebuilding
     * responses, from the plan editor result or from the pending order, and is sent in confirm,
     * payment and order requests.
     */
    private String placeType, memberId, planId, consignee;
    /**
     * Computed as pay amount plus points already deducted minus express fee. For example, 90 + 10
     * - 5 gives 95.
     */
    private double thisDeductMoney;
    private double ySelMoney;
    private double ySelPromotionMoney;
    private double yCouponMoney;
    private double totalDeductMoney;
    /**
     * Copied from each confirm response and passed unchanged to PayTypeActivity.
     */
    double maLing;

    /**
     * Both values are passed through XNumberUtils.d2d with precision 2 and come from the deduct
     * info of the latest pricing response. jifenDiKouMoney is sent with every order request.
     */
    double jifenTotal;
    double jifenDiKouMoney;
    private String memPhone;
    TextView tvTogift;
    /**
     * Forwarded to both payment screens. It is true only when coupons were already selected and
     * couponVerification is 1.
     */
    boolean isNeedCheckForYouHui;

    /**
     * Callbacks for the custom numeric keyboard. mEditInput names the field being edited, and
     * typing, delete and clear act only when it is "etMsgcode".
     */
    private KeyBoardUtils.keyBoardOpt keyBoardOpt = new KeyBoardUtils.keyBoardOpt() {
        @Override
        public void addNum(String number) {
            // Appends the digit and moves the cursor to the end, so further digits keep appending.
            if ("etMsgcode".equals(mEditInput)) {
                String text = etMsgcode.getText().toString() + number;
                etMsgcode.setText(text);
                etMsgcode.setSelection(text.length());
            }
        }

        @Override
        public void chageKeyboard() {
            // Swaps to the system soft keyboard for the SMS code field, then closes the custom
            // keyboard popup.
            if ("etMsgcode".equals(mEditInput)) {
                Utils.showSoftInputMethod(etMsgcode, activity);
            }
            KeyBoardUtils.disMissKeyboard();
        }

        @Override
        public void deleteNum() {
            // Drops the last character and moves the cursor back to the end, so "1234" becomes
            // "123" with the cursor at 3. Empty text is left alone.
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

        // When the keyboard is dismissed, the custom-price path always reloads prices, while the
        // cart path reloads only for the "tvHasDeductMoney" input. The code field then stops
        // taking touch focus until its click handler turns that on again.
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

    /**
     * Handles clicks for the submit, plan, guide, gift, credit-term, sale-type, address,
     * expiry-date, pending and SMS buttons by view id.
     */
    public void onClick_total(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_submit:
                // proving must pass first. getSelectCouponId then refreshes couponIds so that the
                // intents and requests below carry the current coupon selection.
                if (proving()) {
                    getSelectCouponId();
                    if (isSheZhang) {
                        pop_shezhang.show();
                    } else {
                        //这里是服务端下单，即：shaopcart-goBuy接口
                        L.sdk("pendId=" + pendId);
                        //预售订单必须选择会员
                        if (docType != null && docType.equalsIgnoreCase("Booking") && needMember == 1) {
                            // needMember comes from the last confirm response. With it set to 1, a
                            // Booking order cannot be submitted without a member.
                            if (memberId == null) {
                                toast("预售订单必须选择会员.");
                                return;
                            }
                        }
                        // custonYHMoney holds the order discount as text. When it is empty or null
                        // the discount sent is 0.
                        double orderdis = 0;
                        if (StringUtil.isNotEmpty(custonYHMoney)) {
                            orderdis = Utils.Format2Money(custonYHMoney);
                        } else {
                            orderdis = 0;
                        }
                        if ("Costom".equals(placeType)) {
                            // Copies the member into a Bean_Member for the quick-pay screen. With
                            // no member chosen, null is passed instead.
                            Bean_Member bm = null;
                            if (member != null) {
                                bm = new Bean_Member();
                                bm.id = member.memberId;
                                bm.userName = member.userName;
                                bm.grade = member.grade;
                                bm.sex = member.sex;
                                bm.gradeName = member.gradeName;
                                bm.phone = member.phone;
                                bm.idCardQrCode = member.idCardQrCode;
                                bm.addressId = member.addressId;
                                bm.address = member.address;
                                bm.cardNo = member.cardNo;
                                bm.staffId = member.staffId;
                                bm.staffName = member.staffName;
                            }
                            api.startActivitySerializable(activity, PayTypeListActivity.class, false, "TAG_Add_New_Quick_Pay",
                                    bm, tvCustomPrice.getText().toString(), deliveryType, orderdis, remark.getText().toString(),
                                    XJsonUtils.obj2String(couponIds), etMsgcode.getText().toString(), consignee, Sphone, isDeduct,
                                    userId, userName.getText().toString(),
                                    jifenDiKouMoney, Utils.Format2Money(moneyTotal.getText().toString()), isNeedCheckForYouHui
                            );
                        } else {
                            // On the cart path every price, plan, discount, coupon, delivery and
                            // points field goes into the payment intent. The screen is started for
                            // BUY, and an OK result ends this screen through OkFinish.
                            intent = PayTypeActivity.createIntent(activity, member, "shouyin", null, placeType, deliveryType, orderdis, remark.getText()
                                    .toString(), couponIds, etMsgcode.getText().toString(), consignee, Sphone, tvCustomPrice.getText()
                                    .toString(), tvDikou.getText().toString(), planId, itemId, specId, moneyTotal.getText()
                                    .toString(), pid, mCardPayBean, Utils.Format2Money(moneyTotal.getText().toString()), docType, tvTakeExpiryDate
                                    .getText().toString(), sCardPayBean, isDeduct, pendId, userId, userName.getText().toString(),
                                    jifenDiKouMoney, jifenTotal, maLing, isNeedCheckForYouHui);
                            startActivityForResult(intent, BUY);
                        }
                    }
                    handler.removeMessages(0);
                }
                break;
            case R.id.tv_edit:
                // Opens the plan editor with the latest plan list. Its EDITPRE result sets planId
                // and reloads with "first_edit".
                startActivityForResult(EditPreferentiaActivity.createIntent_orderConfirm(activity, orderPlans, memberId), EDITPRE);
                break;
            case R.id.ll_selectUser:
                //跳转到员工选择.
                api.startActivityForResultSerializable(activity,
                        SelectGuideActivity.class, SELECT_GUIDE);
                break;
            case R.id.ll_togift:
                // Passes the current plan id to the gift picker. The GIFT result clears itemId,
                // specId and pid and then reloads with "first_gift".
                api.startActivityForResultSerializable(activity, OrderGiftListActivity.class, GIFT, currentPlan.getPlanId());
                break;
            case R.id.ll_sheqi_select: {
                // Credit terms come only from the last confirm response. With no response yet, or
                // an empty bill list, a toast is shown and no picker opens.
                if (shopCartConfirmResponse != null) {
                    List<BeanSheZhangQi> billList = shopCartConfirmResponse.getBillList();
                    if (billList != null && billList.size() != 0) {
                        api.startActivityForResultSerializable(activity,
                                SheZhangQiListActivity.class, ActivityResultCode_SheZhangQiSelect,
                                shopCartConfirmResponse);
                    } else {
                        toast("没有相关的账期.");
                    }
                } else {
                    toast("没有相关的账期.");
                }
                break;
            }
            case R.id.ll_saleType:
                startActivityForResult(DocTypeActivity.createIntent(activity, "OrderDocType",
                        tvSaleType.getText().toString().trim()), SALETYPE);
                break;
            case R.id.ll_selectAddress:
                if (member == null) {
                    toast("请先选择会员");
                    break;
                }
                // Address picking needs a member id. The MAKE result fills the consignee fields.
                startActivityForResult(AddressManageActivity.createIntent(activity, member.getMemberId(), "selected"), MAKE);
                break;
            case R.id.ll_takeExpiryDate:
                Date dt = new Date();
                AlertDialogUtil.showMinDay(activity, dt, new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear counts from 0, so 1 is added and months below 10 get a
                        // leading zero, while the day is left as is. monthOfYear 2 with dayOfMonth
                        // 5 gives month "03" and day "5".
                        if ((monthOfYear + 1) < 10) {
                            tvTakeExpiryDate.setText(year + "-" + "0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        } else {
                            tvTakeExpiryDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }
                });
                break;
            case R.id.tv_pend:
                // Before the confirmation dialog, a presale needs an expiry date and a credit sale
                // needs a member. The pending request only goes out from the dialog's submit
                // button.
                if ("Booking".equals(docType) && !StringUtil.isNotEmpty(tvTakeExpiryDate.getText().toString())) {
                    Utils.VerifyNotEmptyAndShowToast(tvTakeExpiryDate);
                    return;
                }

                if (isSheZhang && member == null) {
                    toast("当前销售类型为赊账，请先选择会员");
                    return;
                }
                final Dialog dialog = AlertDialogUtil.showWithText(activity, "温馨提醒", "确认提交订单到挂单收银？");
                dialog.findViewById(R.id.ll_submit).setOnClickListener(v -> {
                    dialog.dismiss();
                    new PendAddTask().send();
                });
                break;
            case R.id.tv_send:
                // Sends an SMS code to the member's phone. A successful reply starts the resend
                // countdown.
                new SendMessageTask().send();
                break;
        }
    }

    /**
     * Saves the current order as a pending order. On success it resets the default order type,
     * clears the stored order and opens the navigation screen.
     */
    private class PendAddTask extends AsyncHttpTask<PendOrderAddResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(PendOrderAddResponse res) {
            // A reply that arrives after the screen has started finishing is ignored, so no view
            // or state is touched.
            if (isFinishing()) return;
            apii.resetDefaultShouYinOrderType();
            StockUtil.clearOrder();
            api.startActivitySerializable(activity, NavActivity.class, true);
        }

        @Override
        protected BaseRequest getRequest() {
            // Rebuilds couponIds from couponList so the saved pending order keeps the coupons that
            // are ticked now.
            getSelectCouponId();
            return new PendOrderAddRequest(pendId, docType, memberId, deliveryType, tvTakeExpiryDate.getText()
                    .toString(), disMoney, makeMember.getText().toString(), makePhone.getText().toString(), makeAddress
                    .getText().toString(), remark.getText().toString(), isDeduct, couponIds, planId, pid, staffsList, userId, userName
                    .getText().toString(), etMsgcode.getText().toString(), jifenDiKouMoney, currentSheZhangQi
            );
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Runs the submit checks in order and stops at the first one that fails, showing a toast and
     * returning false. While a cart load is in flight shopIsFinish is false and submission is
     * refused. The custom-price path skips that check. A total of exactly 0 passes, and only a
     * parsed total below zero is refused.
     */
    public boolean proving() {
        boolean isSuccess = true;
        if (!shopIsFinish && !"Costom".equals(placeType)) {
            toast("订单数据请求中，请稍候...");
            return false;
        }
        if (docType.equals("Booking") && !StringUtil.isNotEmpty(tvTakeExpiryDate)) {
            toast("预售提货单提货有效期不能为空");
            return false;
        }
        if (isSheZhang && member == null) {
            toast("当前销售类型为赊账，请先选择会员");
            return false;
        }

        // On the custom path, cMoney is reset from the price extra as a side effect of validation.
        if (placeType != null) {
            if (placeType.equals("Costom"))
                cMoney = Utils.Format2Money(getIntent().getStringExtra("price"));
        }
        // Home delivery with a member needs a consignee address. Without a member this check is
        // skipped, because the delivery switch does not allow "shsm" without one.
        if (deliveryType.equals("shsm") && member != null
                && !StringUtil.isNotEmpty(makeAddress.getText().toString())) {
            toast("会员收货地址不能为空");
            return false;
        }
        if (Utils.Format2Money(moneyTotal.getText().toString()) < 0) {
            toast("金额不能小于0");
            return false;
        }
        return isSuccess;
    }

    /**
     * No-op. Surface events are ignored.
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
     * Requests an SMS code for memPhone tied to member.memberId, so a member must be set before
     * tv_send is tapped.
     */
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
            // The countdown was built in initView as 60 seconds with 1-second ticks on tvSend.
            timerUtil.start();
            toast(res.getResultString());
            Log.e("memPhone", "" + memPhone);
        }

        @Override
        protected BaseRequest getRequest() {
            return new SendMessageRequest(memPhone, "C", member.memberId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Loads one member by id and fills the member fields, consignee data and member views from the
     * response, in the same way as SetMenberInfo but from server data. Only userName is set on the
     * new member object.
     */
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

        @Override
        public void onNormal(MemberDetailResponse res) {
            if (isFinishing()) return;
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


    /**
     * Collects the ids of coupons marked "Y" into a new couponIds list, then redraws the coupon
     * rows. A null or empty couponList leaves an empty id list. While isPendCoupon is true nothing
     * is rebuilt, so the pending order's ids survive until the first confirm response.
     */
    public void getSelectCouponId() {
        if (!isPendCoupon) {
            couponIds = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(couponList)) {
                for (int cs = 0; cs < couponList.size(); cs++) {
                    CouponBean b = couponList.get(cs);
                    if (b.isSelect().equals("Y")) {
                        couponIds.add(b.getCouponId());
                    }
                }
                orderCoupon(couponList);
            }
        }

    }

    /**
     * Handles a tap on a coupon row, whose tag holds its CouponBean, and keeps at most one coupon
     * selected. Tapping an unselected coupon clears all others and selects it, while tapping the
     * selected one clears it. With A=Y and B=N, tapping B leaves A=N and B=Y, and tapping B again
     * leaves both N. Prices are then reloaded so the server applies the new choice.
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
                        for (int j = 0; j < couponList.size(); j++) {
                            couponList.get(j).setIsSelect("N");
                        }
                        b.setIsSelect("Y");
                    }
                }
            }
        }
        if (placeType == null) {
            new ShopCartIndexTask(memberId).send();
        } else {
            new OrderTOAddGOrderTask().send();
        }
    }

    /**
     * Rebuilds every coupon row from scratch. Each row is tagged with its bean and clicks into
     * this activity's onClick. Only selected rows show the coupon amount mCouponMoney. Type 0
     * shows a price, other types show a discount rate, and type 2 hides the amount.
     */
    public void orderCoupon(List<CouponBean> list) {

        if (CollectionUtil.isNotEmpty(list)) {
            memberCoupon.removeAllViews();
            for (CouponBean cb : list) {
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.order_coupon, null);
                final ImageView iv_coupon = (ImageView) layout.findViewById(R.id.iv_coupon);
                // The field is reassigned on every pass, so after the loop it refers to the last
                // row's view.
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
                if (cb.getCouponType() == 2) {
                    money.setVisibility(View.GONE);
                } else
                    money.setVisibility(View.VISIBLE);
                LinearLayout layout1 = (LinearLayout) layout.findViewById(R.id.ll_coupon);
                TextView detail = (TextView) layout.findViewById(R.id.tv_details);
                detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The details link opens the coupon detail screen for this row's coupon
                        // id.
                        startActivity(CouponDetailActivity.createIntent(activity, cb.getCouponId()));
                    }
                });
                memberCoupon.addView(layout);
            }
            // The container height is fixed at 48dp per coupon, so three coupons take dip2px(48) ×
            // 3. An empty list clears the rows and returns the container to wrap_content.
            memberCoupon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(48) * list.size()));
        } else {
            memberCoupon.removeAllViews();
            memberCoupon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }


    /**
     * First step of the cart path. It sends the member to the cart index endpoint and, on success,
     * chains ShopCartConfirmTask("first") for the prices. shopIsFinish stays false while it runs,
     * which makes proving refuse submission.
     */
    private class ShopCartIndexTask extends AsyncHttpTask<ShopCartIndexResponse> {
        private String memberId;
        public ShopCartIndexTask(String memberId) {
            this.memberId = memberId;
        }

        @Override
        public void onStart() {
            shopIsFinish = false;
            showLoading();
        }

        @Override
        public void onFinish() {
            shopIsFinish = true;
            super.onFinish();
        }

        @Override
        public void onNormal(ShopCartIndexResponse res) {
            if (isFinishing()) return;
            // Nothing from the index reply is read. Its success only triggers the confirm request.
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

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            // Loading is dismissed here because on failure no confirm task follows to do it.
            dismissLoading();
        }
    }

    /**
     * Fetches the confirmed prices for the current plan, coupons, discount, delivery and points,
     * and copies them into the shared fields and views. The type decides whether the
     * promotion-plan section is rebuilt: only "first", "first_gift" and "first_edit" rebuild it,
     * and any other value only zeroes orderYouHuiMoney.
     */
    private class ShopCartConfirmTask extends AsyncHttpTask<ShopCartConfirmResponse> {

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
        public void onNormal(ShopCartConfirmResponse res) {
            if (isFinishing()) return;
            // These amounts are the base for later local discount calculations in the MONEY result
            // and orderYouhuiType, so they must come from the latest response.
            needMember = res.needMember;
            maLing = res.maLing;
            L.sdk("!!!----------------maLing=" + maLing);
            number.setText(res.getTotalQty() + "");
            double orderPrice = res.getySelRealMoney();
            money.setText(Utils.MoneyFormat(res.getShopCartMoney()));
            totalShopCarMoney = res.getShopCartMoney();
            moneyTotal.setText(Utils.MoneyFormat(orderPrice)); // 合计金额
            yhMoney.setText(Utils.MoneyFormat(orderPrice));
            cMoney = orderPrice;
            promotionMoney = res.getTotalPromotionMoney();
            disMoney = res.getDiscountMoney();
            ySelMoney = res.getySelMoney();
            ySelPromotionMoney = res.getySelPromotionMoney();
            yCouponMoney = res.getCouponMoney();
            // Pay amount plus points already deducted minus the express fee. A pay amount of 90,
            // 10 already deducted and a fee of 5 give 95.
            thisDeductMoney = orderPrice + res.getDeductInfo().getHasDeduct() - res.getExpressFee();
            totalDeductMoney = res.getDeductInfo().getTotalDeduct();
            double orderdis = res.getDiscountMoney();
            // The displayed and resent discount is replaced by the server's value. With 12.5 the
            // label reads "-￥12.5", and with 12.0 the double-to-text conversion gives "12.0".
            custonYHMoney = orderdis + "";
            tv_orderYHJEOrZK.setText("-￥" + custonYHMoney);
            mCardPayBean = res.getMcardPay();
            sCardPayBean = res.getScardPay();

            // Kept for the credit-term picker and for the default term when the sale type changes
            // to CreditSale.
            shopCartConfirmResponse = res;

            // The server's expiry date fills the field only while it is empty, so a date the user
            // picked is kept.
            if (!StringUtil.isNotEmpty(tvTakeExpiryDate)) {
                tvTakeExpiryDate.setText(res.getTakeExpiryDate());
            }
            // Coupons, points and freight are shown only when a member with an id is chosen.
            if (member != null && StringUtil.isNotEmpty(member.getMemberId())) {
                mCouponMoney = res.getCouponMoney();

                // If coupons are already selected and the server returns a list, the local list is
                // kept so its "Y" marks survive. The one exception is the first response for a
                // pending order, which takes the server's list instead. With nothing selected, the
                // server's list replaces the local one.
                if (CollectionUtil.isNotEmpty(couponIds) && CollectionUtil.isNotEmpty(res.getCoupons())) {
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
                jifenTotal = XNumberUtils.d2d(2, res.getDeductInfo().integral);
                // The points row is hidden on every response. Only the amount text and isItntegral
                // are updated.
                llItntegral.setVisibility(View.GONE);
                tvTotalDeductMoney.setText(res.getDeductInfo().getTotalDeduct() + "");
                if ("Y".equals(res.getDeductInfo().getIsSelect())) {
                    isItntegral = true;
                } else {
                    isItntegral = false;
                }
                tvYunfei.setText(String.format("￥%s", Utils.MoneyFormat(res.getExpressFee())));
            }

            // A non-zero promotion amount shows the deduction row and changes the label in front
            // of the total.
            if (promotionMoney != 0) {
                llDikou.setVisibility(View.VISIBLE);
                tvDikou.setText(Utils.MoneyFormat(promotionMoney));
                tvShishou.setText("实付款 ￥");
            } else {
                llDikou.setVisibility(View.GONE);
                tvShishou.setText("金额 ￥");
            }

            // The plan list and current plan are stored on every response, so the plan editor and
            // gift picker always open with the latest ones.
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
                    // Gift and add-price plans hide the reduction row, and the gift row shows only
                    // when the plan is available ("Y"). Items already chosen are listed, and the
                    // button text then offers to redo the choice instead of making a first one.
                    if ("orderGive".equals(item.getSptype()) || "orderAddPrice".equals(item.getSptype())) {
                        llReduction.setVisibility(View.GONE);
                        if (item.getIsAvailable().equals("Y")) {
                            llGift.setVisibility(View.VISIBLE);
                        } else {
                            llGift.setVisibility(View.GONE);
                        }

                        if (item.items != null && item.items.size() != 0) {
                            switch (item.getSptype()) {
                                case "orderGive":
                                    tvTogift.setText("重领赠品");
                                    break;
                                case "orderAddPrice":
                                    tvTogift.setText("重新换购");
                                    break;
                            }
                            listView_orderGift.setVisibility(View.VISIBLE);
                            listView_orderGift.setDividerHeight(0);
                            // Item clicks do nothing. Each row binds type name, item, spec,
                            // quantity and deal price, the last two formatted to 2 decimals, and a
                            // placeholder image is used while the picture loads or if it fails.
                            X1Adapter_ListView adapter_orderGift = new X1Adapter_ListView(R.layout.d_listview_item_order_gift_item, item.items, null, new X1BaseListener() {
                                @Override
                                public void onItemClick(X1BaseViewHolder x1BaseViewHolderGift, View view, int position) {

                                }

                                @Override
                                public void onItemLongClick(X1BaseViewHolder x1BaseViewHolderGift, View view, int position) {

                                }

                                @Override
                                public void viewHolder(X1BaseViewHolder x1BaseViewHolderGift, int position) {
                                    Bean_ShopcartOrderGiftsItem b = item.items.get(position);
                                    x1BaseViewHolderGift.setTextView(R.id.tv_productTypeName, b.spTypeName);
                                    x1BaseViewHolderGift.setTextView(R.id.tv_giftname, b.itemName);
                                    x1BaseViewHolderGift.setTextView(R.id.tv_giftspec, b.specName);
                                    x1BaseViewHolderGift.setTextView(R.id.tv_giftcount, XNumberUtils.formatDoubleX2(b.quantity));

                                    x1BaseViewHolderGift.setTextView(R.id.tv_giftprice, XNumberUtils.formatDouble(2, b.dealPrice));
                                    XGlideUtils.loadImage(activity, b.imageUrl, x1BaseViewHolderGift.getImageView(R.id.iv_giftheadImg),
                                            R.mipmap.defualt_square, R.mipmap.defualt_square);
                                }
                            });
                            listView_orderGift.setAdapter(adapter_orderGift);
                        } else {
                            listView_orderGift.setVisibility(View.GONE);
                            switch (item.getSptype()) {
                                case "orderGive":
                                    tvTogift.setText("领赠品");
                                    break;
                                case "orderAddPrice":
                                    tvTogift.setText("去换购");
                                    break;
                            }
                        }
                        // A gift plan that gives points or a coupon switches the display to the
                        // reduction row through swithGiveType.
                        if (item.getSptype().equals("orderGive")) {
                            swithGiveType(item.getGiveTypeCode(), res.getCurrentPlan().getMemberIntegral(), res.getCurrentPlan().getCoupon());
                        }

                        // Gift-type plans do not lower the order price, so no order promotion
                        // amount is recorded.
                        orderYouHuiMoney = 0;

                    } else if ("without".equals(item.sptype)) {//无
                        llReduction.setVisibility(View.GONE);
                        llGift.setVisibility(View.GONE);
                    } else {//即时减钱
                        llReduction.setVisibility(View.VISIBLE);
                        llGift.setVisibility(View.GONE);
                        // Instant-reduction plans show the plan's promotion price as a negative
                        // amount and record it as orderYouHuiMoney.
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

            // After the first response, pending-order coupon ids stop being protected, and later
            // requests take their ids from couponList.
            isPendCoupon = false;
        }

        @Override
        protected BaseRequest getRequest() {
            // Refreshes couponIds and parses the discount text before building the request. An
            // empty discount sends 0.
            getSelectCouponId();
            double orderdis = 0;
            if (StringUtil.isNotEmpty(custonYHMoney)) {
                orderdis = Utils.Format2Money(custonYHMoney);
            } else {
                orderdis = 0;
            }
            return new ShopCartConfirmRequest(planId, itemId, specId, pid, memberId, orderdis, couponIds,
                    deliveryType, isDeduct, jifenDiKouMoney, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }

    /**
     * Follows the server's points-deduction isSelect flag: "Y" sets it true and anything else sets
     * it false.
     */
    private boolean isItntegral = false;

    /**
     * Copies the chosen member into a new MemberItemBean, using userName as the display name when
     * memberName is empty, and fills the member and consignee views. With no consignee, the
     * empty-address hint shows and the button offers "添加"; otherwise it offers "修改". Any SMS code
     * typed for the previous member is cleared.
     */
    private void SetMenberInfo(MemberItemBean mem) {
        notMember.setVisibility(View.GONE);
        memberInfo.setVisibility(View.VISIBLE);
        member = new MemberItemBean();
        member.setMemberId(mem.getMemberId());
        member.setMemberName(StringUtil.isNotEmpty(mem.getMemberName()) ? mem.getMemberName() : mem.getUserName());
        member.setUserName(StringUtil.isNotEmpty(mem.getMemberName()) ? mem.getMemberName() : mem.getUserName());
        member.setGradeName(mem.getGradeName());
        member.setAddress(mem.getConsigneeAddr());
        member.setPhone(mem.getPhone());
        Sphone = mem.getConsigneePhone();
        memPhone = mem.getPhone();
        consignee = mem.getConsigneeName();
        memberName.setText(member.getMemberName());
        memberPhone.setText(mem.getPhone());
        ivGrade.setText(mem.getGradeName());
        Utils.setSexBg(mem.getSex(), memberSex);
        makeMember.setText(mem.getConsigneeName());
        makePhone.setText(mem.getConsigneePhone());
        makeAddress.setText(mem.getConsigneeAddr());
        if (!StringUtil.isNotEmpty(consignee)) {
            tvNoAdress.setVisibility(View.VISIBLE);
            tvAddressEdit.setText("添加");
        } else {
            tvNoAdress.setVisibility(View.GONE);
            tvAddressEdit.setText("修改");
        }
        etMsgcode.setText("");
    }

    /**
     * Shows what an order-give plan hands out. Points are shown as a number, and a coupon as its
     * face value for type 0 or as a rate for other types. Any other give code leaves the rows as
     * they were set before.
     */
    private void swithGiveType(String giveTypeCode, int memberIntegral, CouponBean coupon) {
        switch (giveTypeCode) {
            case "GiveIntegral":
                llReduction.setVisibility(View.VISIBLE);
                llGift.setVisibility(View.GONE);
                tvOrderplan.setText("赠积分");
                tv_promotionPrice.setText("" + memberIntegral);
                break;
            case "GiveCoupon":
                llReduction.setVisibility(View.VISIBLE);
                llGift.setVisibility(View.GONE);
                tvOrderplan.setText("赠优惠券");
                if (coupon.getCouponType() == 0) {
                    tv_promotionPrice.setText(String.format("面额￥%s", Utils.MoneyFormat(coupon.getPrice())));
                } else {
                    tv_promotionPrice.setText(String.format("%s折", "" + coupon.getDiscount()));
                }
                break;
        }
    }

    private CommonTypeBean cb = new CommonTypeBean();
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so each must
     * stay distinct from the others, including the literal 10011 and
     * ActivityResultCode_SheZhangQiSelect, which is 789.
     */
    private static final int MONEY = 1002;
    private static final int DISTRIBUTION = 1004;
    private static final int INSTALL = 1005;
    private static final int BUY = 1006;
    private static final int DETAIL = 10007;
    private static final int MAKE = 1008;
    private static final int ORDER = 1009;
    private static final int ORDERDEATIAL = 10010;
    private static final int GIFT = 10012;
    private static final int EDITPRE = 10013;
    private static final int SALETYPE = 10014;
    private static final int SELECT_GUIDE = 10015;

    /**
     * Order-discount row. initView shows it only when the "saleOrder:orderDiscount:guide"
     * permission check passes, and a tap opens the discount-type picker.
     */
    LinearLayout layout_orderYH;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The custom keyboard popup is set up again on every return, before the result code is
        // checked. Any result other than RESULT_OK is then ignored.
        KeyBoardUtils.initKeyboardPop(activity, keyBoardOpt);
        L.sdk("--------------requestCode=" + requestCode + ",resultCode=" + resultCode);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case ActivityResultCode_SheZhangQiSelect:
                BeanSheZhangQi beanSheZhangQi = (BeanSheZhangQi) data.getSerializableExtra("0");
                // The picked term's ckey is parsed as a number of days, so "30" becomes 30 and is
                // shown as "30天". It is saved so initView can restore it for a later CreditSale.
                currentSheZhangQi = Integer.valueOf(beanSheZhangQi.ckey);
                tv_sheqi.setText(currentSheZhangQi + "天");
                XSharePreferencesUtils.saveInt("currentSheZhangQi", currentSheZhangQi);
                break;
            case MAKE:
                AddressManageBean makeBean = (AddressManageBean) data.getSerializableExtra("item");
                if (makeBean != null) {
                    makeMember.setText(makeBean.getName());
                    makePhone.setText(makeBean.getPhone());
                    // Province, city, region and street are joined with no separator. The member's
                    // address is updated too, because the credit-sale request reads
                    // member.getAddress().
                    makeAddress.setText(makeBean.getProvinceName() + makeBean.getCityName() + makeBean.getRegionName() + makeBean.getAddress());
                    member.setAddress(makeAddress.getText().toString());
                    consignee = makeBean.getName();
                    Sphone = makeBean.getPhone();
                    tvNoAdress.setVisibility(View.GONE);
                    tvAddressEdit.setText("修改");
                } else {
                    tvNoAdress.setVisibility(View.VISIBLE);
                    tvAddressEdit.setText("添加");
                }
                break;
            case SALETYPE:
                CommonTypeBean saleTypeBean = (CommonTypeBean) data.getSerializableExtra("item");
                tvSaleType.setText(saleTypeBean.getContent());
                // Saves the new sale type globally, then hides the expiry and credit-term rows and
                // clears isSheZhang before the chosen type turns its own row back on.
                docType = saleTypeBean.getCode();
                apii.setCurrentShouYinOrderType(docType);
                llTakeExpiryDate.setVisibility(View.GONE);
                ll_sheqi.setVisibility(View.GONE);
                isSheZhang = false;
                // Retail does not allow delivery. Turning the switch off runs its listener again,
                // which sets pickup and reloads prices.
                if (docType.equals("Retail")) {
                    if (mSwitchDJ.isChecked()) {
                        toast("只有预售订单才支持配送");
                        deliveryType = "xcth";
                        llAddressInfo.setVisibility(View.GONE);
                        mSwitchDJ.setChecked(false);
                    }
                } else if (docType.equals("Booking")) {
                    llTakeExpiryDate.setVisibility(View.VISIBLE);
                } else if (docType.equals("CreditSale")) {
                    isSheZhang = true;
                    ll_sheqi.setVisibility(View.VISIBLE);
                    // The credit term defaults to the first bill entry from the last confirm
                    // response, or 0 when there is none, and is saved the same way as a term
                    // picked by hand.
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
            case MONEY:
                String zhekouOrJinE = data.getStringExtra("0");
                L.sdk("---zhekouOrJinE=" + zhekouOrJinE);
                // selectType decides how the keyboard value becomes a discount amount. 3 uses the
                // value as the amount. 2 reads it as a rate out of 10. 4 reads it as a target
                // price. Any other type leaves custonYHMoney unchanged.
                selectType = data.getIntExtra("1", 0);
                if (selectType == 3) {
                    custonYHMoney = zhekouOrJinE;
                } else if (selectType == 2) {
                    // The base is ySelMoney - (ySelPromotionMoney - yCouponMoney - disMoney), so
                    // 220 - (30 - 5 - 5) = 200. A rate of "8.5" then gives 200 - 0.85 × 200 =
                    // "30.00".
                    double d = (ySelMoney - (ySelPromotionMoney - yCouponMoney - disMoney));
                    custonYHMoney = String.format("%.2f" , (d - (Double.parseDouble(zhekouOrJinE) / 10.0 * d)));
                } else if (selectType == 4) {
                    // The target price is taken from the same base, so a base of 200 and a target
                    // of "150" give "50.00".
                    custonYHMoney = XNumberUtils.formatDouble(2,((ySelMoney - (ySelPromotionMoney - yCouponMoney - disMoney)) - Double.valueOf(zhekouOrJinE)));
                }
                tv_orderYHJEOrZK.setText("-￥" + custonYHMoney);

                // Prices are reloaded so the server applies the new discount. Its reply then
                // overwrites custonYHMoney with the server's figure.
                if ("Costom".equals(placeType)) {
                    new OrderTOAddGOrderTask().send();
                } else {
                    new ShopCartIndexTask(memberId).send();
                }

                break;
            case BUY:
                // The payment screen returned OK, and OkFinish ends this screen.
                OkFinish();
                break;
            case ORDERDEATIAL:
                // After the cart is edited in the order-detail screen, the whole cart path runs
                // again.
                new ShopCartIndexTask(memberId).send();
                break;
            case GIFT:
                // Item, spec and pid are cleared so the next confirm request carries only the plan
                // and member data.
                itemId = null;
                specId = null;
                pid = null;
                new ShopCartConfirmTask("first_gift").send();
                break;
            case EDITPRE:
                itemId = null;
                specId = null;
                pid = null;
                planId = data.getStringExtra("planId");
                new ShopCartConfirmTask("first_edit").send();
                break;
            case 10011:
                // Rebuilds staffsList from the stored proportions that are not zero, then joins
                // the matching staff names with "、". Proportions A 0.6, B 0 and C 0.4 give two
                // entries and the label "A、C". When the stored list is empty, the logged-in user's
                // name is shown instead.
                staffsList = new ArrayList<>();

                List<ProportionBean> proportionBeanlist = StockUtil.getProList("proportion");
                proportionBeanlist = Stream.of(proportionBeanlist).filter(upBean -> upBean.getProportion() != 0f || upBean == null).collect(Collectors.toList());
                int len = proportionBeanlist.size();
                for (int i1 = 0; i1 < len; i1++) {
                    staffsBean = new StaffsBean();
                    staffsList.add(staffsBean);
                    if (proportionBeanlist.get(i1).getProportion() != 0f) {
                        staffsList.get(i1).setStaffId(proportionBeanlist.get(i1).getStaffId());
                        staffsList.get(i1).setProportion(proportionBeanlist.get(i1).getProportion());
                    }
                }

                List<ProportionBean> proportionBean = StockUtil.getProList("proportion");
                String otherUsername = "";
                if (proportionBean.size() != 0) {
                    for (int i1 = 0; i1 < proportionBean.size(); i1++) {
                        if (proportionBean.get(i1).getProportion() != 0f) {
                            if (!otherUsername.isEmpty()) {
                                otherUsername = otherUsername + "、";
                            }
                            otherUsername = otherUsername + proportionBean.get(i1).getStaffName();
                        }
                    }
                    userName.setText(otherUsername);
                } else {
                    userName.setText(LoginManager.getUserName());
                }
                isProportionPend = false;
                break;
            case SELECT_GUIDE:
                // The chosen guide is shown at once, and the server is then asked to move the cart
                // to that guide. Loading is dismissed in both callbacks, and failure only shows
                // the error.
                userId = data.getStringExtra("id");
                userName.setText(data.getStringExtra("name"));
                showLoading();
                apii.changeShopcartDaoGou(activity, null, userId, new XResponseListener<Response_changeshopcartdaogou>() {
                    @Override
                    public void succeed(Response_changeshopcartdaogou response_changeshopcartdaogou) {
                        dismissLoading();
                    }

                    @Override
                    public void failed(int retCode, String errorInfo) {
                        dismissLoading();
                        toast(errorInfo);
                    }
                });
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Prices a custom-amount order from the price extra with the current member, delivery,
     * discount, deduct flag, coupons and points. It fills the same fields and views as
     * ShopCartConfirmTask but has no plan section, and it uses the pay amount as
     * totalShopCarMoney.
     */
    private class OrderTOAddGOrderTask extends AsyncHttpTask<OrderToAddGOrderResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(OrderToAddGOrderResponse res) {
            if (isFinishing()) return;
            double orderPrice = res.getPayAmount();
            moneyTotal.setText(Utils.MoneyFormat(orderPrice)); // 合计金额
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
                // As in the cart path, selected coupons keep the local list and its marks, and
                // without a selection the server's list replaces it.
                if (CollectionUtil.isNotEmpty(couponIds)) {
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

                thisDeductMoney = orderPrice + res.getDeductInfo().getHasDeduct() - res.getExpressFee();
                totalDeductMoney = res.getDeductInfo().getTotalDeduct();
                // The discount text is updated only when a member is chosen. Without one, the
                // previous custonYHMoney remains.
                double orderdis = res.getDiscountMoney();
                custonYHMoney = orderdis + "";
                tv_orderYHJEOrZK.setText("-￥" + custonYHMoney);
                jifenDiKouMoney = XNumberUtils.d2d(2, res.getDeductInfo().getTotalDeduct());
                jifenTotal = XNumberUtils.d2d(2, res.getDeductInfo().integral);
                llItntegral.setVisibility(View.GONE);
                tvTotalDeductMoney.setText(res.getDeductInfo().getTotalDeduct() + "");
                if ("Y".equals(res.getDeductInfo().getIsSelect())) {
                    isItntegral = true;
                } else {
                    isItntegral = false;
                }
                tvYunfei.setText(String.format("￥%s", Utils.MoneyFormat(res.getExpressFee())));
            }

            if (promotionMoney != 0) {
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
            double orderdis = 0;
            if (StringUtil.isNotEmpty(custonYHMoney)) {
                orderdis = Utils.Format2Money(custonYHMoney);
            } else {
                orderdis = 0;
            }
            // The base amount is always read again from the price extra, so changes in this screen
            // cannot alter it.
            return new OrderToAddGOrderRequest(Utils.Format2Money(getIntent().getStringExtra("price")),
                    memberId, deliveryType, orderdis, isDeduct, couponIds, jifenDiKouMoney, null);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }

    }

    /**
     * Builds the goods lines for the credit-sale request, reading the order list on the cart path
     * and the stock list otherwise. Each price string is parsed with Double.valueOf.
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
            list.add(new StockUpGoodsIdsBean(gb.getItemId(), gb.getSpecId(), Double
                    .valueOf(gb.getCurrentPrice()), gb.getCurrentTotal()));
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        // Both receivers are unregistered, the countdown is cancelled, and the dialog and handler
        // are cleared. The stored staff proportions are cleared as well, so the next order starts
        // without this order's split.
        unregisterReceiver();
        if (timerUtil != null) {
            timerUtil.cancel();
        }
        super.onDestroy();
        if(pop_shezhang.isShowing()){
            pop_shezhang.dismiss();
        }
        handler.removeCallbacksAndMessages(null);
        StockUtil.clearProportion("proportion");
        AppBridge.unregisterLocalReceiver(refreshReceiver);
    }

    /**
     * The last confirm response, or null until one arrives. The credit-term lookups read its bill
     * list.
     */
    ShopCartConfirmResponse shopCartConfirmResponse;

    public void OnClick_More() {
        // Drops the scan popup below the "more" icon, offset 100px left and 5px down.
        pop.showAsDropDown(more, -100, 5);
    }

    public void OnClick_return() {
        finish();
    }

    public void registerBroadcastReceiver() {

        // Registers one receiver for both the member-chosen and no-member actions, which use the
        // same name-and-version prefix as the checks in onReceive.
        api.registerBroadcastReceiver(myBroadcastReceiver, api.getAppName() + api.getAppVersionCode()
                + App.BroadcastReceiver_Action_select_Member_xiadan,
                api.getAppName() + api.getAppVersionCode()
                        + App.BroadcastReceiver_Action_no_select_Member_xiadan);

    }

    public void unregisterReceiver() {
        api.unregisterReceiver(myBroadcastReceiver);
    }

    private PopupWindow pop;

    ImageView memberSex;
    ScrollView scrollView;

    LinearLayout llHasDeduct;
    LinearLayout llDeductToplayout, llCustomToplayout;
    View jifenLine;
    Switch ivIntegral;

    private String userId;
    TextView userName;
    /**
     * Defaults to Retail until initView reads the stored order type or a pending order sets it.
     */
    private String docType = "Retail";
    private List<EditPreferentiaItemBean> orderPlans = new ArrayList<EditPreferentiaItemBean>();
    private OrderconfirmPlans currentPlan = new OrderconfirmPlans();


    //*****监听点击shezhang
    AlertDialog pop_shezhang;

    /**
     * Builds the credit-sale confirmation. The positive button posts the order directly through
     * NewConfirmOrderGoBuyTask, and the negative button only closes the dialog.
     */
    private void initSheZhangPop() {

        pop_shezhang = api.createAlertDialog(activity, "确认提交赊销订单?", "确定", "取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                pop_shezhang.dismiss();
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                new NewConfirmOrderGoBuyTask().send();
                                break;
                        }
                    }
                });
    }

    /**
     * Posts a credit-sale order straight to the server. On success it clears the stored display,
     * sends MINE_CENTER_RECEIVER, opens the order list and closes this screen. onFinish is empty,
     * so loading closes only in onError or when the screen is left.
     */
    public class NewConfirmOrderGoBuyTask extends AsyncHttpTask<NewConfirmOrderGoBuyResponse> {

        @Override
        public void onStart() {
            showLoading("订单数据生成中...");
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onNormal(NewConfirmOrderGoBuyResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;

            StockUtil.clearDisplay(null);
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_CENTER_RECEIVER));
            api.startActivitySerializable(activity, OrderListActivity.class, true);
        }

        @Override
        protected BaseRequest getRequest() {
            double orderdis = 0;
            if (StringUtil.isNotEmpty(custonYHMoney)) {
                orderdis = Utils.Format2Money(custonYHMoney);
            } else {
                orderdis = 0;
            }

            // member must be non-null here. proving refuses a credit sale with no member before
            // the dialog is shown.
            NewConfirmOrderGoBuyRequest request = new NewConfirmOrderGoBuyRequest(member.getMemberId(), member.getUserName(), deliveryType, 0,
                    orderdis, member.getAddress(), remark.getText().toString(), couponIds, etMsgcode.getText().toString(), consignee, Sphone,
                    getGoodsIds(), staffsList, planId, Utils.Format2Money(moneyTotal.getText().toString()), pid, docType, null, isDeduct,
                    pendId, userId, userName.getText().toString(), jifenDiKouMoney, null, null, null,
                    currentSheZhangQi, null, null, null);
            return request;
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

    @Override
    protected void initView() {
        // Sets up the receivers, keyboard popup, credit dialog, guide defaults, sale type,
        // countdown, intent state, member and delivery switch, in that order. Receivers are
        // registered before anything can send a member broadcast.
        super.initView();
        refreshReceiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter(ReceiverConstant.NEWCONFIRM_ORDER);
        AppBridge.registerLocalReceiver(refreshReceiver, filter);
        registerBroadcastReceiver();

        View keyboardView = api.getView(activity, R.layout.x_custom_keyboard_1);
        customKeybroadPop = api.createPopupWindow(keyboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new ColorDrawable(Color.parseColor("#00000000")), true, true);
        // The interceptor never blocks a key, and the result callback does nothing.
        xCustomKeyboard = new XCustomKeyboard(keyboardView, new XCustomKeyboard.CustomKeyboardInterceptor() {
            @Override
            public boolean isIntercept(String currValue, int currPosition) {
                return false;
            }
        }, new XCustomKeyboard.CustomKeyboardCallBack() {
            @Override
            public void notifyResult(String currValue, int currPosition) {

            }
        });

        initSheZhangPop();

        // The logged-in user is the default guide, and the id comes from the "fid" preference.
        userName.setText(LoginManager.getUserName());
        userId = PreferenceUtil.getString("fid");
        scrollView.getHeight();
        Utils.hideSoftInputMethod(etMsgcode, activity);
        // Scrolls the SMS code field into view above the keyboard, to the sum of the three section
        // heights plus 48dp. Heights of 100, 60 and 40px, with 48dp as 144px, give 344. It then
        // lets the field take focus and opens the custom keyboard instead of the system one.
        etMsgcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int topDeductHeight = llDeductToplayout.getHeight() + llCustomToplayout.getHeight();
                int height = llHasDeduct.getHeight();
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

        //订单类型显示
        String xShouYinType = apii.getCurrentShouYinOrderType();
        // Restores the stored order type. CreditSale also reloads the last saved term.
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
        // 倒计时
        timerUtil = new CountTimerUtil(60 * 1000, 1000, tvSend);

        // A null placeType is what later selects the cart path in onResume, the member broadcast
        // and the coupon taps.
        placeType = getIntent().getStringExtra("placeType");
        memberId = getIntent().getStringExtra("memberId");
        pendId = getIntent().getStringExtra("pendId");
        L.sdk("---pendId=" + pendId);
        pendbean = (PendOrderSubmitBean) getIntent().getSerializableExtra("pendbean");
        pMember = (MemberItemBean) getIntent().getSerializableExtra("member");
        pSend = (MakeMember) getIntent().getSerializableExtra("send");
        pStaffs = (List<StaffsBean>) getIntent().getSerializableExtra("staffs");
        orderPlans = (List<EditPreferentiaItemBean>) getIntent().getSerializableExtra("plans");
        // Pending-order coupon ids are kept as they are until the first confirm response.
        if (pendbean != null) {
            couponIds = pendbean.getCouponIds();
            isPendCoupon = true;
        }
        memberInfo.setVisibility(View.GONE);
        selectMember.setVisibility(View.VISIBLE);
        // A member saved in preferences takes precedence over the intent extra, and with neither
        // present the consignee fields are blanked.
        if (getIntent().getSerializableExtra("member") == null && PreferenceUtil.getObject("member") == null) {
            makeAddress.setText("");
            makePhone.setText("");
            makeMember.setText("");
        } else {
            if (PreferenceUtil.getObject("member") != null) {
                member = (MemberItemBean) PreferenceUtil.getObject("member");
                memberId = member.getMemberId();
            } else if (getIntent().getSerializableExtra("member") != null) {
                member = (MemberItemBean) getIntent().getSerializableExtra("member");
                memberId = member.getMemberId();
            }
            SetMenberInfo(member);
            // Copies the phone into a static field on App.
            App.memberPhone = member.phone;
        }
        // Only presale allows delivery, checked by the displayed label, and only with a member.
        // Otherwise the switch is turned off, which runs this listener again with false to reset
        // to pickup and reload. An accepted change reloads prices on the current path.
        mSwitchDJ.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                deliveryType = "xcth"; // 现场提货
                llAddressInfo.setVisibility(View.GONE);
            } else {
                if (!tvSaleType.getText().toString().equals("预售")) {
                    toast("只有预售订单才支持配送");
                    deliveryType = "xcth"; // 现场提货
                    llAddressInfo.setVisibility(View.GONE);
                    mSwitchDJ.setChecked(false);
                    return;
                }
                if (member == null) {
                    deliveryType = "xcth"; // 现场提货
                    llAddressInfo.setVisibility(View.GONE);
                    mSwitchDJ.setChecked(false);
                    toast("请先选择会员");
                    return;
                }
                deliveryType = "shsm"; // 送货上门
                llAddressInfo.setVisibility(View.VISIBLE);
            }
            if (placeType == null) {
                new ShopCartIndexTask(memberId).send();
            } else {
                new OrderTOAddGOrderTask().send();
            }
        });

        initPop();

        if(!Utils.funs("saleOrder:orderDiscount:guide")){
            layout_orderYH.setVisibility(View.GONE);
        }else{
            layout_orderYH.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including returns from other screens, so prices always reload. The
        // verification setting arrives first and then picks the path. Failure only shows a toast,
        // and no load runs.
        super.onResume();
        showLoading();
        apii.checkTypeForPay(activity, new XResponseListener<Response_check_type>() {
            @Override
            public void succeed(Response_check_type response_check_type) {
                Bean_DataJson_checkType_2 verificationType = response_check_type.verificationType;
                if (verificationType != null) {
                    couponVerification = verificationType.couponVerification;//优惠券抵扣是否需要核销限制[0-不核销，1-核销]
                }

                if (placeType == null) {
                    if (pendbean != null) {
                        pendInitView();
                    } else {
                        new ShopCartIndexTask(memberId).send();
                    }
                } else {
                    // The custom path hides the pending-order button and the cart detail and shows
                    // the custom price panel.
                    tvPend.setVisibility(View.GONE);
                    llCustomOrder.setVisibility(View.VISIBLE);
                    llOrderDetail.setVisibility(View.GONE);
                    tvCustomPrice.setText(getIntent().getStringExtra("price"));
                    new OrderTOAddGOrderTask().send();
                }
            }

            @Override
            public void failed(int retCode, String errorInfo) {
                dismissLoading();
                toast(errorInfo);
            }
        });
    }

    /**
     * Restores a pending order's state before pricing: guide, sale type, delivery, member,
     * consignee, deduct flag, remark, total, discount, plan and msg code. It then sends
     * ShopCartConfirmTask, using "first_gift" when a pid was saved and "first" otherwise.
     */
    private void pendInitView() {
        userId = pendbean.getUserId();
        userName.setText(pendbean.getUserName());
        isProportionPend = true;
        llTakeExpiryDate.setVisibility(View.GONE);
        ll_sheqi.setVisibility(View.GONE);
        isSheZhang = false;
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
        } else if (pendbean.getDocType().equals("CreditSale")) {
            tvSaleType.setText("赊销");
            docType = "CreditSale";
            isSheZhang = true;
            ll_sheqi.setVisibility(View.VISIBLE);
            currentSheZhangQi = pendbean.getBillDay();
            tv_sheqi.setText(currentSheZhangQi + "天");
            apii.setCurrentShouYinOrderType("CreditSale");
        }
        // Pickup is the default, and it is changed to delivery only when the saved type is not
        // "xcth".
        apii.setCurrentZTPSType(TryShopping_API.ZT_type);

        if ("xcth".equals(pendbean.getDeliveryType())) {
            deliveryType = "xcth";
            llAddressInfo.setVisibility(View.GONE);
            mSwitchDJ.setChecked(false);
        } else {
            apii.setCurrentZTPSType(TryShopping_API.PS_type);
            mSwitchDJ.setChecked(true);
            deliveryType = "shsm";
            llAddressInfo.setVisibility(View.VISIBLE);
        }

        if (pMember != null && StringUtil.isNotEmpty(pMember.getMemberId())) {
            // pMember's memberName is set on the current member before SetMenberInfo replaces that
            // object.
            member.setUserName(pMember.getMemberName());
            PreferenceUtil.setObject("member", pMember);
            memberId = pMember.getMemberId();
            SetMenberInfo(pMember);
            memberName.setText(pMember.getMemberName());
        } else {
            memberInfo.setVisibility(View.GONE);
            notMember.setVisibility(View.VISIBLE);
        }
        // The saved delivery data overrides the consignee values just copied from the member.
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

        if ("N".equals(pendbean.getIsDeduct())) {//不抵扣
            ivIntegral.setChecked(false);
            isDeduct = "N";
            llHasDeduct.setVisibility(View.GONE);
            jifenLine.setVisibility(View.GONE);
        } else {//抵扣
            ivIntegral.setChecked(true);
            isDeduct = "Y";
            llHasDeduct.setVisibility(View.VISIBLE);
            jifenLine.setVisibility(View.VISIBLE);
        }
        remark.setText(pendbean.getRemark());
        totalShopCarMoney = getIntent().getDoubleExtra("pendingOrderTotalPrice", 0);
        // A saved discount of 0 leaves custonYHMoney unchanged.
        if (pendbean.getDiscountMoney() != 0) {
            custonYHMoney = Utils.MoneyFormat(pendbean.getDiscountMoney());
            tv_orderYHJEOrZK.setText("-￥" + custonYHMoney);
        }

        planId = pendbean.getPlanId();
        pid = pendbean.getPid();
        if (StringUtil.isNotEmpty(pid)) {
            new ShopCartConfirmTask("first_gift").send();
        } else {
            new ShopCartConfirmTask("first").send();
        }
        if (StringUtil.isNotEmpty(pendbean.getMsgCode())) {
            etMsgcode.setText(pendbean.getMsgCode());
        }
    }

    private void initPop() {
        // Builds the "more" popup with one action, which closes it and opens the scanner.
        View v = LayoutInflater.from(activity).inflate(R.layout.order_detail_pop, null);
        View hide = v.findViewById(R.id.hide);
        hide.setOnClickListener(v1 -> pop.dismiss());
        TextView l = (TextView) v.findViewById(R.id.tv_scanCode);
        l.setVisibility(View.VISIBLE);
        Utils.setEnable(true, l);
        l.setOnClickListener(clicked -> {
            pop.dismiss();
            startActivity(ScanActivity_SingTask.createIntent(activity, null));
        });
        pop = new PopupWindow();
        pop = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        pop.setBackgroundDrawable(new BitmapDrawable());//点击外部消失
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
    }

    @Override
    protected void initListener() {

        // Opens the cart detail for ORDERDEATIAL, and its OK result reloads the whole cart.
        llOrderDetail.setOnClickListener(v -> {
            startActivityForResult(ShopCartActivity.createIntent(activity, member, memberId,
                    "order"), ORDERDEATIAL);
        });

        /**
         *  未选择会员
         */
        notMember.setOnClickListener(v -> {
            // With no member chosen, this opens member search.
            api.startActivitySerializable(activity, MemberSearchListActivity.class, false, null,
                    "TAG_Add_Old_XiaDan_XiaoShou");
        });
        // 重新选择会员
        selectMember.setOnClickListener(v -> {
            // Opens the current member's detail screen so another member can be picked. member
            // must be set when this row is clickable.
            api.startActivitySerializable(activity, MemberSearchList_ItemDetailActivity.class,
                    false, member.memberId, null, "TAG_Add_Old_XiaDan_XiaoShou");
        });

        layout_orderYH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderYouhuiType();
            }
        });

        distribution.setOnClickListener(v -> {
                    // Opens the delivery-type picker with the current text. DISTRIBUTION has no
                    // branch in onActivityResult, so its result changes nothing here.
                    Intent intent = CommonTypeActivity.createIntent(activity, "DeliveryType",
                            distribution.getText().toString().trim());
                    startActivityForResult(intent, DISTRIBUTION);
                }
        );
    }

    /**
     * Fetches the discount types for the stored company id. An empty list only shows a toast, and
     * otherwise the keyboard screen opens with the base amount and the list as JSON.
     */
    private void orderYouhuiType() {
        showLoad(false);
        apii.orderYouhuiType(activity, PreferenceUtil.getString("CompanyId"), new XResponseListener2<Response_hangyouhui_type>() {
            @Override
            public void succeed(Response_hangyouhui_type response, Map<String, String> headers) {
                dismissLoading();
                List<Bean_Data_hangyouhui_type> data = response.data;
                if(data==null||data.size()==0){
                    toast("请联系管理员维护优惠类型");
                    return;
                }
                // This base must match the one the MONEY result uses to turn a rate or target
                // price into a discount amount. The request code is MONEY, so the result
                // lands in that branch of onActivityResult.
                double totalPay_ = ySelMoney - (ySelPromotionMoney - yCouponMoney - disMoney);
                api.startActivityForResultSerializable(activity, CustomKeyBoard1Activity.class, MONEY, totalPay_, XJsonUtils.obj2String(data));
            }

            @Override
            public void failed(String code, String message) {
                dismissLoading();
                toast(message);
            }
        });
    }

    private InputFilter[] filters;

    /**
     * Discount input type returned by the keyboard screen: 2 is a rate, 3 an amount and 4 a target
     * price.
     */
    int selectType;
    private final int ActivityResultCode_SheZhangQiSelect = 789;

    /**
     * Order discount as text. Pricing replies, the MONEY result and a pending order set it, and
     * every request parses it, with an empty value meaning 0.
     */
    String custonYHMoney;

    /**
     * False while a cart index or confirm request is in flight. proving refuses cart-path
     * submission until it is true again.
     */
    private boolean shopIsFinish = false;
    private boolean isMyKeyboard = true;

    private RefreshReceiver refreshReceiver;

    /**
     * A local NEWCONFIRM_ORDER broadcast reloads only the confirm step, skipping the cart index
     * call.
     */
    private class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals(ReceiverConstant.NEWCONFIRM_ORDER)){
                new ShopCartConfirmTask("first").send();
            }
        }
    }

    /**
     * *************************************** 抽取出来的布局 *******************************
     */

    private ProportionBean proportionBean = new ProportionBean();
    LinearLayout llTakeExpiryDate;
    LinearLayout selectMember, notMember;
    TextView memberName, memberPhone, makeMember, makePhone, makeAddress;
    ImageView more;
    RelativeLayout linearMember;
    LinearLayout memberInfo;
    EditText remark;
    TextView money, number, moneyTotal, yhMoney, dmoneys;
    TextView tvPend;

    XCustomKeyboard xCustomKeyboard;

    LinearLayout ll_sheqi;
    TextView tv_sheqi;
    /**
     * Credit term in days. It is sent with credit and pending orders and kept in shared
     * preferences under "currentSheZhangQi".
     */
    int currentSheZhangQi;

    /**
     * Start as empty beans and are replaced by each pricing response before the payment intent
     * reads them.
     */
    private MCardPayBean mCardPayBean = new MCardPayBean();
    private SCardPayBean sCardPayBean = new SCardPayBean();

    LinearLayout customInputMoney;
    PopupWindow customKeybroadPop;
    TextView distribution;
    EditText etMsgcode;
    private double expressFee;
    /**
     * Set to "Y" or "N" only in pendInitView, and sent as is in every order and pricing request.
     */
    private String isDeduct;
    private String itemId;
    TextView ivGrade;
    XFixHeightListView listView_orderGift;
    LinearLayout llAddressInfo;
    LinearLayout llCustomOrder;
    LinearLayout llDikou;
    LinearLayout llGift;
    LinearLayout llItntegral;
    LinearLayout llMdiscountMoney;
    LinearLayout llOrderDetail;
    LinearLayout llPlans;
    LinearLayout llPreferential;
    LinearLayout llReduction;
    LinearLayout llSelectAddress;
    LinearLayout llStaffProportion;
    /**
     * The server's coupon amount, shown on every selected coupon row.
     */
    private double mCouponMoney;
    private String mEditInput;
    Switch mSwitchDJ;
    LinearLayout memberCoupon;
    private String msgCode;
    int needMember;
    /**
     * Order promotion amount. Only instant-reduction plans set it above 0.
     */
    double orderYouHuiMoney;
    private String pendId;
    private String pid;
    private String specId;
    private CountTimerUtil timerUtil;
    /**
     * Order total before payment, taken from the confirm response, the custom pay amount or the
     * pending-order extra.
     */
    double totalShopCarMoney;
    TextView tvAddressEdit;
    TextView tvCustomPrice;
    TextView tvDikou;
    TextView tvMdiscountMoney;
    TextView tvNoAdress;
    TextView tvOrderplan;
    TextView tvPreferentialDescribe;
    TextView tvSaleType;
    TextView tvSend;
    TextView tvShishou;
    TextView tvSubmit;
    TextView tvTakeExpiryDate;
    TextView tvTotalDeductMoney;
    TextView tvYunfei;
    TextView tv_orderYHJEOrZK;
    private double couponCode = 0.0;
    private Handler handler = new Handler();
    private int[] location = new int[2];

    /**
     * *************************************** 抽取出来的布局 *******************************
     */

}
