/*
 * Runs a payment-collection dialog screen. A caller builds an Intent with one of the static
 * factory methods, and the screen reads the amount due, payment type and member flags from it,
 * shapes its layout by payType, and returns the collected amount, change, verification code, card
 * numbers and chosen currency through setResult once submit passes its checks. A custom keypad
 * feeds the amount, code, card-number and bank-card fields; its callbacks send each key to the
 * field selected by intputType, which each field's click listener sets. Physical cards and
 * vouchers are looked up through getShiTiKaInfo, which may pass through a discount check, a
 * confirmation dialog, a cart refresh and a pre-settlement call before the paid amount is
 * prefilled. When multi-currency is on, the due amount is converted from payAmonut_src by the
 * selected rate and rounded up to the currency's smallest unit, and verification switches between
 * an SMS code sent by SendMessageTask and a scanned member QR code.
 */
package com.talvonia.tryshopping.x_ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.message.SendMessageRequest;
import com.talvonia.tryshopping.entity.response.SendMessageResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.CountTimerUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.DoubleUtil;
import com.talvonia.tryshopping.util.KeyBoardUtils;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.common.ScanXActivity;
import com.talvonia.tryshopping.x_ui.member.cardbag.MemberSelectCardbagActivity;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Bean_huilv;
import com.talvonia.tryshopping.xsdkoperation.bean.base.Response_huilvlist;
import com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail.Response_getGWCDetail;
import com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag.Bean_DataJson_member_cardbag;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Bean_DataJson_checkType;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.check_type.Response_check_type;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Bean_Data_check_shitika;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Bean_Data_shitika_yujisuan;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Response_check_shitika;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Response_shitika;
import com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard.Response_shitika_yujisuan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.operation.base.XResponseListener;
import hyl.xsdk.sdk.api.operation.base.XResponseListener2;
import hyl.xsdk.sdk.framework.view.support.adapter.X1Adapter_ListView;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseListener;
import hyl.xsdk.sdk.framework.view.support.adapter.X1BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 收款弹窗
 */
public class PayConfirmDialogActivity extends BaseActivity {
    /**
     * Its visibility is set from the checkTypeForPay response, and on submit it decides whether an
     * empty SMS code blocks payment.
     */
    View ll_checkType;//验证方式布局
    LinearLayout ll_sendCode;//发送验证码
    EditText etMessage;//验证码
    /**
     * Started by SendMessageTask.onNormal after a code is sent and cancelled in onDestroy.
     */
    private CountTimerUtil timerUtil;
    View layout_sjCheckCode;//验证码
    View layout_memberQrCode;//会员二维码
    ImageView iv_sjCheckCode;//验证码
    ImageView iv_memberQrCode;//会员二维码
    ImageView iv_scanMemberQrCode;//二维码扫一扫
    TextView tvSend;//发送
    /**
     * Its text, parsed by Utils.Format2Money, is the payAmount returned on submit and the basis
     * for the change shown.
     */
    EditText et_payAmount;//客付金额
    /**
     * Amount due in the currently selected currency; it starts as the intent's payAmonut and is
     * recomputed from payAmonut_src whenever a currency is applied.
     */
    private double payAmonut;//应付金额
    /**
     * Callbacks for the custom keypad that KeyBoardUtils.initKeyboardPop registers in initView.
     * Each one acts on the field chosen by intputType, and values outside 0 to 3 make addNum,
     * deleteNum and clear do nothing.
     */
    private KeyBoardUtils.keyBoardOpt keyBoardOpt = new KeyBoardUtils.keyBoardOpt() {
        @Override
        public void addNum(String string) {
            // For the amount field, the limit checks below only warn with a toast; the key is
            // still appended afterwards, so an amount over the limit can be typed and is left to
            // the submit checks.
            if (intputType == 0) {
                String str = et_payAmount.getText().toString() + string;
                // The current text plus the new key is parsed. Non-numeric text, for example a
                // lone ".", counts as 0 for the limit checks.
                double payAmount;
                try {
                    payAmount = Double.parseDouble(str);
                } catch (NumberFormatException e) {
                    payAmount = 0;
                }
                // For a physical card the limit is the smaller of the card balance yue and the
                // amount due. For example, with yue 50 and 80 due the second branch runs, and
                // typing 60 warns that the amount exceeds the balance.
                if (payType.equals("shitika")) {
                    if (yue >= payAmonut) {
                        if (payAmount > payAmonut)
                            toast("支付金额大于应付金额.");
                    } else {
                        if (payAmount > yue)
                            toast("支付金额大于余额.");
                    }
                } else if (payType.equals("customPay")) {
                    // customPay is capped only by the amount due; types not listed here, such as
                    // cash, get no warning because any excess becomes change.
                    if (payAmount > payAmonut)
                        toast("支付金额大于应付金额.");
                } else if (payType.equals("chuzhika") || payType.equals("fuwuka")) {
                    // Stored-value and service cards are capped like physical cards, but by
                    // memberMoney, the balance passed in the intent.
                    if (memberMoney >= payAmonut) {
                        if (payAmount > payAmonut)
                            toast("支付金额大于应付金额.");
                    } else {
                        if (payAmount > memberMoney)
                            toast("支付金额大于余额.");
                    }
                }
                // Utils.setPricePoint is consulted first; only when it returns false is the
                // appended text written here, with the cursor moved to its end.
                if (!Utils.setPricePoint(str, et_payAmount)) {
                    et_payAmount.setText(str);
                    et_payAmount.setSelection(str.length());
                }
            } else if (intputType == 1) {
                // Verification code, card number and bank card number take keys as plain text with
                // no checks.
                String str = etMessage.getText().toString() + string;
                etMessage.setText(str);
                etMessage.setSelection(str.length());
            } else if (intputType == 2) {
                String str = et_shitika_no.getText().toString() + string;
                et_shitika_no.setText(str);
                et_shitika_no.setSelection(str.length());
            } else if (intputType == 3) {
                String str = et_bankCark.getText().toString() + string;
                et_bankCark.setText(str);
                et_bankCark.setSelection(str.length());
            }
        }

        @Override
        public void chageKeyboard() {
            // Switches from the custom keypad to the system soft keyboard for the active field,
            // then closes the custom keypad.
            if (intputType == 0) {
                Utils.showSoftInputMethod(et_payAmount, activity);
            } else if (intputType == 1) {
                Utils.showSoftInputMethod(etMessage, activity);
            } else if (intputType == 2) {
                Utils.showSoftInputMethod(et_shitika_no, activity);
            } else if (intputType == 3) {
                Utils.showSoftInputMethod(et_bankCark, activity);
            }
            KeyBoardUtils.disMissKeyboard();
        }

        @Override
        public void deleteNum() {
            // Backspace drops the last character of the active field and leaves the cursor at the
            // new end; an empty field is left alone. For example, "12.5" becomes "12." with the
            // cursor at 3.
            if (intputType == 0) {
                String num = et_payAmount.getText().toString();
                if (num.length() != 0) {
                    et_payAmount.setText(num.substring(0, num.length() - 1));
                    et_payAmount.setSelection(num.length() - 1);
                }
            } else if (intputType == 1) {
                String num = etMessage.getText().toString();
                if (num.length() != 0) {
                    etMessage.setText(num.substring(0, num.length() - 1));
                    etMessage.setSelection(num.length() - 1);
                }
            } else if (intputType == 2) {
                String num = et_shitika_no.getText().toString();
                if (num.length() != 0) {
                    et_shitika_no.setText(num.substring(0, num.length() - 1));
                    et_shitika_no.setSelection(num.length() - 1);
                }
            } else if (intputType == 3) {
                String num = et_bankCark.getText().toString();
                if (num.length() != 0) {
                    et_bankCark.setText(num.substring(0, num.length() - 1));
                    et_bankCark.setSelection(num.length() - 1);
                }
            }
        }

        @Override
        public void submit() {
            // The keypad's confirm key acts only on the card-number field, where a non-blank
            // number starts the card lookup; for every field it then closes the keypad.
            if (intputType == 2) {
                String cardNo = et_shitika_no.getText().toString().trim();
                if (!TextUtils.isEmpty(cardNo)) {
                    getShiTiKaInfo(cardNo);
                }
            }
            KeyBoardUtils.disMissKeyboard();
        }

        @Override
        public void disListener() {
            // Runs when the custom keypad closes. The 260 dp bottom margin that the click
            // listeners added to lift the layout is removed, change is recalculated, and every
            // input field stops taking focus on touch.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTotallayout.getLayoutParams();
            layoutParams.bottomMargin = DisplayUtil.dip2px(0);
            llTotallayout.setLayoutParams(layoutParams);
            // Change is recalculated only when the amount field was the one being edited.
            if (intputType == 0) {
                if (StringUtil.isNotEmpty(et_payAmount.getText().toString())) {
                    // An amount below the amount due gives change of 0.0 and hides the yuan
                    // equivalent.
                    if (DoubleUtil.sub(Utils.Format2Money(et_payAmount.getText().toString()), payAmonut) < 0) {
                        tvChange.setText("0.0");
                        tv_change_renminbi.setVisibility(View.GONE);
                    } else {
                        // Otherwise change is the excess over the amount due. For a currency other
                        // than 人民币, the yuan equivalent, change times exchangeRate, is shown
                        // beside it; for example, 2 in change at a rate of 7.1 is about ¥14.2.
                        double zl = DoubleUtil.sub(Utils.Format2Money(et_payAmount.getText().toString()), payAmonut);
                        tvChange.setText(Utils.MoneyFormat(zl));
                        // currentHuilvItem is null until getHuilvList sets it or a currency is
                        // picked; while it is null, the yuan line keeps its previous visibility.
                        if (currentHuilvItem != null) {
                            if ("人民币".equals(currentHuilvItem.currencyName)) {
                                tv_change_renminbi.setVisibility(View.GONE);
                            } else {
                                tv_change_renminbi.setVisibility(View.VISIBLE);
                                tv_change_renminbi.setText("(¥" + XNumberUtils.d2d(2, currentHuilvItem.exchangeRate * zl) + ")");
                            }
                        }
                    }
                } else {
                    // An empty amount field shows 0 minus the amount due, which is negative
                    // whenever something is due.
                    tvChange.setText(Utils.MoneyFormat(DoubleUtil.sub(Double.valueOf(0.0), Double.valueOf(payAmonut)).doubleValue()));
                    tv_change_renminbi.setVisibility(View.GONE);
                }
            }
            // Focus-on-touch is switched off so the next tap on a field fires its click listener,
            // which switches it back on.
            etMessage.setFocusableInTouchMode(false);
            et_payAmount.setFocusableInTouchMode(false);
            et_shitika_no.setFocusableInTouchMode(false);
            et_bankCark.setFocusableInTouchMode(false);
        }

        @Override
        public void clear() {
            // The clear key empties only the field selected by intputType.
            if (intputType == 0) {
                et_payAmount.setText("");
            } else if (intputType == 1) {
                etMessage.setText("");
            } else if (intputType == 2) {
                et_shitika_no.setText("");
            } else if (intputType == 3) {
                et_bankCark.setText("");
            }
        }
    };
    /**
     * Defaults to 0, so keypad input goes to the amount field until another field is tapped.
     */
    private int intputType;//0 客付金额输入框 //1 验证码输入框  //2 实体卡号 //3 刷卡账号
    /**
     * Root layout whose bottom margin is raised to 260 dp while the custom keypad is open and
     * reset to 0 by disListener.
     */
    LinearLayout llTotallayout;//总布局;
    LinearLayout ll_kfk;
    LinearLayout llSubmit;
    LinearLayout llCancel;
    /**
     * Displayed amount due. The submit checks parse this text rather than payAmonut, so they see
     * the selected currency and its rounding; it is also the anchor the custom keypad is shown
     * against.
     */
    TextView tvPayAmount;//应收金额
    LinearLayout llChange;//找零布局
    /**
     * Its parsed text is returned as change on submit.
     */
    TextView tvChange;//找零
    View view2;//空白区域

    /**
     * Shown only for physical cards after a lookup: the deductible amount always, and the
     * discounted price only when it is positive and differs from the amount due.
     */
    View layout_kedikoujine, layout_zhehoujia;//可抵扣金额布局 折后价布局

    TextView tv_kedikoujine, tv_zhehoujine;

    /**
     * "1" selects the SMS code and "3" the member QR code. It stays null when the server lists no
     * methods or the methods are never requested, and uiCheckType then hides the code row.
     */
    String checkType;//支付验证
    /**
     * Null is treated the same as "0" by getContentView and by every verification check here.
     */
    String isVerification;//用于判断是否是会员 当isVerification=0是非会员

    // 实体卡/券支付

    TextView tv_yue;//余额
    EditText et_shitika_no;//实体卡号

    LinearLayout ll_shitika_no;//实体卡号布局

    View iv_scan;//扫一扫;
    LinearLayout ll_yhkh;//银行卡号布局
    EditText et_bankCark;//银行卡号

    /**
     * Must be present, because the switch in initView and several equals calls dereference it.
     * Other values handled here include customPay, fansaozhifu, shangmi, shitiquan, cunjifen,
     * shaohou, daishou, zhengsaozhifu, chuzhika, fuwuka and jifenPay.
     */
    private String payType;//支付方式 xianjin 现金 shuaka 刷卡 weixin 微信 zhifubao 支付宝 shitika 实体卡
    private String phone;
    private String orderId;
    String memberId;

    View layout_select_card;
    ImageView iv_select_card;

    /**
     * Set when a card is chosen from the member card bag and cleared when the original-price
     * dialog is cancelled; it is returned with the result for most payment types.
     */
    boolean isBindMemberCard;
    private double memberMoney;//会员卡余额
    double jifen;//积分总数
    /**
     * Maximum points deduction; for jifenPay the deduction field is prefilled with the smaller of
     * this and the amount due.
     */
    double availableDeductAmount;//可抵扣金额
    LinearLayout ll_jifendikou, layout_jifeninfo;//积分抵扣,积分信息
    EditText et_jifendikou;//积分抵扣
    TextView tv_jinfeninfo_totaljifen, tv_jinfeninfo_money;//积分信息

    private String type;//收款类型

    boolean isNeedCheck;//是否需要验证
    /**
     * For physical cards and vouchers, this replaces isNeedCheck in deciding whether the
     * verification block stays visible once the methods are loaded.
     */
    boolean isNeedCheckForYouHui;//用于判断实体卡或券是否能优惠
    /**
     * 0 disables typing a physical card number, leaving scanning and the card bag as the only ways
     * to enter it; any other value allows typing. Vouchers always allow typing.
     */
    int manualInput;//是否可以手动输入

    /**
     * Every currency conversion divides this value, not payAmonut, so switching currencies several
     * times does not compound rounding. gwclist replaces it with the refreshed cart amount.
     */
    private double payAmonut_src;//原支付金额

    /**
     * Backing list shared with adapterHuilv; getHuilvList refills it in place so the adapter keeps
     * the same reference.
     */
    List<Bean_huilv> list_huilv = new ArrayList<>();

    LinearLayout ll_weishoukuan;//未收款布局
    View ll_duohuobi;//多货币布局
    TextView tv_duohuobi;


    LinearLayout ll_yue;

    /**
     * Decimal places for the selected currency; a server value of 0 is replaced by 2.
     */
    int scale;//保留分位数
    PopupWindow popHuilv;
    X1Adapter_ListView adapterHuilv;

    /**
     * Returned as HuilvItem on submit. When multi-currency is off it is a locally built item named
     * 人民币.
     */
    Bean_huilv currentHuilvItem;//当前选中的货币

    /**
     * Kept in a field so its own button handler can dismiss it.
     */
    AlertDialog dialog_shitika_noPassCheck;

    /**
     * Balance of the looked-up card or voucher, set by either lookup path and used as a limit by
     * addNum.
     */
    double yue;
    /**
     * Read from shared preferences in initView; when it is false, no exchange-rate request is
     * made.
     */
    boolean isSupportMoreMonetary;//是否支持多货币
    TextView tv_payAmount_fuhao, tv_change_fuhao, tv_change_renminbi;

    /**
     * Shown only for zhengsaozhifu; its checked button decides the zsPayType in the result.
     */
    RadioGroup rg_payType;

    /**
     * Builds an intent without payAmonut, so the screen opens with an amount due of 0 and no
     * orderId, type or card-lookup flags.
     */
    public static Intent creatjifenGoodIntent(Context activity, String payType, boolean isNeedCheck, String phone, String memberId) {
        Bundle bundle = new Bundle();
        bundle.putString("payType", payType);
        bundle.putBoolean("isNeedCheck", isNeedCheck);
        bundle.putString("phone", phone);
        bundle.putString("memberId", memberId);
        return new Intent(activity, PayConfirmDialogActivity.class).putExtras(bundle);
    }

    /**
     * Variant for flows with card lookup. isNeedCheckForYouHui controls verification for cards and
     * vouchers, manualInput decides whether a card number may be typed, and a non-empty orderId
     * sends lookups to getShiTiCardInfo.
     */
    public static Intent creatIntent(Context activity, Double payAmonut, String payType, boolean isNeedCheck,
                                     String isVerification, String phone, String memberId, boolean isNeedCheckForYouHui,
                                     int manualInput, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putDouble("payAmonut", payAmonut);
        bundle.putString("payType", payType);
        bundle.putBoolean("isNeedCheck", isNeedCheck);
        bundle.putString("isVerification", isVerification);
        bundle.putString("phone", phone);
        bundle.putString("memberId", memberId);
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isNeedCheckForYouHui", isNeedCheckForYouHui);
        bundle.putInt("manualInput", manualInput);
        return new Intent(activity, PayConfirmDialogActivity.class).putExtras(bundle);
    }

    /**
     * Points-deduction variant; jifenTotal and availableDeductAmount fill the points information
     * block shown for jifenPay.
     */
    public static Intent creatIntent(Context activity, Double payAmonut, String payType, double jifenTotal,
                                     double availableDeductAmount, String phone,
                                     boolean isNeedCheck, String isVerification, String memberId) {
        Bundle bundle = new Bundle();
        bundle.putDouble("payAmonut", payAmonut);
        bundle.putString("payType", payType);
        bundle.putDouble("jifenTotal", jifenTotal);
        bundle.putString("phone", phone);
        bundle.putBoolean("isNeedCheck", isNeedCheck);
        bundle.putString("isVerification", isVerification);
        bundle.putString("memberId", memberId);
        bundle.putDouble("availableDeductAmount", availableDeductAmount);
        return new Intent(activity, PayConfirmDialogActivity.class).putExtras(bundle);
    }

    /**
     * Carries the collection type; only the value chuzhi changes validation, where it requires at
     * least the amount due.
     */
    public static Intent creatIntent(Context activity, Double payAmonut, String payType, String type,
                                     boolean isNeedCheck,
                                     String isVerification, String phone, String memberId) {
        Bundle bundle = new Bundle();
        bundle.putDouble("payAmonut", payAmonut);
        bundle.putString("payType", payType);
        bundle.putString("type", type);//收款类型
        bundle.putBoolean("isNeedCheck", isNeedCheck);
        bundle.putString("phone", phone);
        bundle.putString("isVerification", isVerification);
        bundle.putString("memberId", memberId);
        return new Intent(activity, PayConfirmDialogActivity.class).putExtras(bundle);
    }

    /**
     * Cart variant carrying an orderId, which makes physical-card lookups skip the discount check
     * and go through getShiTiCardInfo.
     */
    public static Intent creatCartIntent(Context activity, Double payAmonut, String payType,
                                         String phone, String orderId,
                                         boolean isNeedCheck, String isVerification, String memberId) {
        Bundle bundle = new Bundle();
        bundle.putDouble("payAmonut", payAmonut);
        bundle.putString("payType", payType);
        bundle.putString("phone", phone);
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isNeedCheck", isNeedCheck);
        bundle.putString("isVerification", isVerification);
        bundle.putString("memberId", memberId);
        return new Intent(activity, PayConfirmDialogActivity.class).putExtras(bundle);
    }

    /**
     * Stored-value variant; memberMoney is the balance that caps and prefills the amount for
     * chuzhika and fuwuka.
     */
    public static Intent createMemberMoneyIntent(Context activity, Double payAmonut, double memberMoney, String payType,
                                                 String phone, String orderId,
                                                 boolean isNeedCheck, String isVerification, String memberId) {
        Bundle bundle = new Bundle();
        bundle.putDouble("payAmonut", payAmonut);
        bundle.putDouble("memberMoney", memberMoney);
        bundle.putString("payType", payType);
        bundle.putString("phone", phone);
        bundle.putString("orderId", orderId);
        bundle.putBoolean("isNeedCheck", isNeedCheck);
        bundle.putString("isVerification", isVerification);
        bundle.putString("memberId", memberId);
        return new Intent(activity, PayConfirmDialogActivity.class).putExtras(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These extras are read before super.onCreate. getContentView depends on isVerification
        // and isNeedCheck, and initView reads those two again.
        isNeedCheck = getIntent().getBooleanExtra("isNeedCheck", false);
        isVerification = getIntent().getStringExtra("isVerification");
        memberId = getIntent().getStringExtra("memberId");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        // The _max layout is chosen only for a non-member (isVerification null or "0") who needs
        // verification; every other case gets the _min layout.
        if (isVerification == null || isVerification.equals("0")) {
            if (isNeedCheck)
                return R.layout.a_activity_pay_confrim_dialog_max;
            else
                return R.layout.a_activity_pay_confrim_dialog_min;
        } else {
            return R.layout.a_activity_pay_confrim_dialog_min;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The status bar is set to black first. All intent extras are then read, falling back to
        // 0, false or null where a factory method did not supply them.
        api.setTopStatusBarBackgroundColor(this, "#000000");

        isSupportMoreMonetary = XSharePreferencesUtils.getBoolean("SP_isSupportMoreMonetary");

        payAmonut = getIntent().getDoubleExtra("payAmonut", 0);
        // The unconverted amount is kept so that every currency switch starts from it.
        payAmonut_src = payAmonut;
        memberMoney = getIntent().getDoubleExtra("memberMoney", 0);
        jifen = getIntent().getDoubleExtra("jifenTotal", 0);
        availableDeductAmount = getIntent().getDoubleExtra("availableDeductAmount", 0);
        isNeedCheck = getIntent().getBooleanExtra("isNeedCheck", false);
        isNeedCheckForYouHui = getIntent().getBooleanExtra("isNeedCheckForYouHui", false);
        isVerification = getIntent().getStringExtra("isVerification");//isVerification=0时 非会员
        payType = getIntent().getStringExtra("payType");
        phone = getIntent().getStringExtra("phone");
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");
        manualInput = getIntent().getIntExtra("manualInput", 0);


        tvPayAmount.setText(Utils.MoneyFormat(payAmonut));
        // The amount field starts as the raw double text, for example 100.0 for 100 due, until a
        // payType-specific prefill or a currency conversion replaces it.
        et_payAmount.setText(payAmonut + "");
        et_payAmount.setSelection(et_payAmount.getText().toString().length());
        tvChange.setText("0.00");
        timerUtil = new CountTimerUtil(1000 * 60, 1000, tvSend);

        L.sdk("payType=" + payType + ",isVerification=" + isVerification + ",isNeedCheck=" + isNeedCheck);


        // Creates the popup and adapterHuilv. This must come before any getHuilvList call, whose
        // success handler calls adapterHuilv.notifyDataSetChanged.
        initHuilvListPop();

        // Shapes the dialog for the payment type. A payType with no case keeps the layout's
        // defaults, and cash is the only type that shows change.
        switch (payType) {
            case "customPay":
                ll_kfk.setVisibility(View.VISIBLE);
                llChange.setVisibility(View.GONE);
                getHuilvList();
                break;
            case "xianjin":
                ll_kfk.setVisibility(View.VISIBLE);
                llChange.setVisibility(View.VISIBLE);
                getHuilvList();
                break;
            case "fansaozhifu":
                ll_kfk.setVisibility(View.VISIBLE);
                llChange.setVisibility(View.GONE);
                getHuilvList();
                break;
            case "shangmi":
                ll_kfk.setVisibility(View.VISIBLE);
                llChange.setVisibility(View.GONE);
                getHuilvList();
                break;
            case "zhifubao":
                ll_kfk.setVisibility(View.VISIBLE);
                llChange.setVisibility(View.GONE);
                getHuilvList();
                break;
            case "weixin":
                ll_kfk.setVisibility(View.VISIBLE);
                llChange.setVisibility(View.GONE);
                getHuilvList();
                break;
            case "shuaka":
                ll_kfk.setVisibility(View.VISIBLE);
                ll_yhkh.setVisibility(View.VISIBLE);
                llChange.setVisibility(View.GONE);
                getHuilvList();
                break;
            // For a physical card the amount is cleared until a card lookup prefills it, and the
            // currency selector is hidden with no exchange-rate request.
            case "shitika":
                ll_kfk.setVisibility(View.GONE);
                ll_yue.setVisibility(View.GONE);
                llChange.setVisibility(View.GONE);
                ll_shitika_no.setVisibility(View.VISIBLE);
                ll_duohuobi.setVisibility(View.GONE);
                iv_select_card.setImageResource(R.mipmap.shitika);
                et_payAmount.setText("");
                et_shitika_no.setHint("请扫描实体卡号");
                if (manualInput == 0)
                    et_shitika_no.setEnabled(false);
                else
                    et_shitika_no.setEnabled(true);
                // Choosing a card from the member card bag is offered only when a member id was
                // passed.
                if (TextUtils.isEmpty(memberId)) {
                    layout_select_card.setVisibility(View.GONE);
                } else {
                    layout_select_card.setVisibility(View.VISIBLE);
                }
                break;
            case "shitiquan":
                ll_kfk.setVisibility(View.GONE);
                ll_yue.setVisibility(View.GONE);
                llChange.setVisibility(View.GONE);
                ll_shitika_no.setVisibility(View.VISIBLE);
                ll_duohuobi.setVisibility(View.GONE);
                iv_select_card.setImageResource(R.mipmap.shitiquan);
                et_shitika_no.setHint("请扫描实体券号");
                et_payAmount.setText("");
                et_shitika_no.setEnabled(true);
                if (TextUtils.isEmpty(memberId)) {
                    layout_select_card.setVisibility(View.GONE);
                } else {
                    layout_select_card.setVisibility(View.VISIBLE);
                }
                break;
            // Storing points hides the unpaid block and the currency selector; submit skips the
            // amount checks for this type.
            case "cunjifen"://存积分
                ll_weishoukuan.setVisibility(View.GONE);
                ll_duohuobi.setVisibility(View.GONE);
                break;
            // These two types lock the amount at the amount due by disabling the field.
            case "shaohou":
            case "daishou":
                ll_kfk.setVisibility(View.VISIBLE);
                llChange.setVisibility(View.GONE);
                et_payAmount.setEnabled(false);
                getHuilvList();
                break;
            // Scan-to-pay shows the radio group that sets zsPayType and makes no exchange-rate
            // request, so currentHuilvItem stays null.
            case "zhengsaozhifu":
                rg_payType.setVisibility(View.VISIBLE);
                ll_kfk.setVisibility(View.VISIBLE);
                llChange.setVisibility(View.GONE);
                break;
            case "chuzhika":
            case "fuwuka":
                ll_kfk.setVisibility(View.VISIBLE);
                llChange.setVisibility(View.GONE);
                ll_duohuobi.setVisibility(View.GONE);
                // The prefill is the smaller of the card balance and the amount due; for example,
                // a balance of 30 against 50 due gives 30.
                if (memberMoney >= payAmonut) {
                    et_payAmount.setText(XNumberUtils.formatDoubleX(payAmonut));
                } else {
                    et_payAmount.setText(XNumberUtils.formatDoubleX(memberMoney));
                }
                et_payAmount.setSelection(et_payAmount.getText().toString().length());
                break;
            case "jifenPay":
                ll_kfk.setVisibility(View.GONE);
                ll_yue.setVisibility(View.GONE);
                llChange.setVisibility(View.GONE);
                ll_jifendikou.setVisibility(View.VISIBLE);
                layout_jifeninfo.setVisibility(View.VISIBLE);
                ll_duohuobi.setVisibility(View.GONE);

                tv_jinfeninfo_totaljifen.setText(XNumberUtils.formatDoubleX(jifen));
                tv_jinfeninfo_money.setText(XNumberUtils.formatDoubleX(availableDeductAmount));
                // The deduction prefill is the smaller of the deductible amount and the amount
                // due; for example, 20 deductible against 50 due gives 20.
                if (payAmonut > availableDeductAmount) {
                    et_jifendikou.setText(XNumberUtils.formatDoubleX(availableDeductAmount));
                } else {
                    et_jifendikou.setText(XNumberUtils.formatDoubleX(payAmonut));
                }
                break;
        }

        //监听实体卡号的键盘回车事件
        et_shitika_no.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard action key on the card-number field looks up a non-blank number.
                // Returning true consumes every action, even when the field is blank.
                String cardNo = et_shitika_no.getText().toString().trim();
                if (!TextUtils.isEmpty(cardNo)) {
                    getShiTiKaInfo(cardNo);
                }
                return true;
            }
        });
        // Verification methods are fetched only for a non-member when isNeedCheck is set, the same
        // condition that picks the _max layout.
        if ((isVerification == null || isVerification.equals("0")) && isNeedCheck) {
            showLoading();
            apii.checkTypeForPay(activity, new XResponseListener<Response_check_type>() {
                @Override
                public void succeed(Response_check_type response) {
                    dismissLoading();
                    List<Bean_DataJson_checkType> list_checkType = response.DataJson;
                    if (list_checkType == null || list_checkType.size() == 0) {
                        ll_checkType.setVisibility(View.GONE);
                    } else {
                        ll_checkType.setVisibility(View.VISIBLE);
                        // Code 1 reveals the SMS-code option and code 3 the member-QR option; code
                        // 2 reveals nothing.
                        for (Bean_DataJson_checkType iitem : list_checkType) {
                            String code = iitem.code;
                            if (code.equals("1")) {
                                layout_sjCheckCode.setVisibility(View.VISIBLE);
                            } else if (code.equals("2")) {
                            } else if (code.equals("3")) {
                                layout_memberQrCode.setVisibility(View.VISIBLE);
                            }
                        }
                        // The server's payDefault wins; otherwise the first listed method is used,
                        // and uiCheckType then draws it.
                        checkType = response.payDefault;
                        if (TextUtils.isEmpty(checkType))
                            checkType = list_checkType.get(0).code;
                        L.sdk("----默认值checkType=" + checkType);
                        uiCheckType();
                        //实体卡/券是否展示验证取决于isNeedCheckForYouHui
                        if ("shitika".equals(payType) || "shitiquan".equals(payType)) {
                            if (isNeedCheckForYouHui) {
                                ll_checkType.setVisibility(View.VISIBLE);
                            } else {
                                ll_checkType.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void failed(int code, String message) {
                    // On failure checkType stays null, so the code row is never set up.
                    dismissLoading();
                    toast(message);
                }
            });
        }

        //隐藏系统键盘
        KeyBoardUtils.initKeyboardPop(activity, keyBoardOpt);
        // The system keyboard is suppressed on each input field so that the custom keypad is used
        // instead.
        Utils.hideSoftInputMethod(et_payAmount, activity);
        et_payAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the amount field empties it, makes it the keypad target and lifts the
                // layout 260 dp so the keypad does not cover it.
                et_payAmount.setText("");
                intputType = 0;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTotallayout.getLayoutParams();
                layoutParams.bottomMargin = DisplayUtil.dip2px(260);
                llTotallayout.setLayoutParams(layoutParams);
                et_payAmount.setFocusableInTouchMode(true);
                if (!Utils.isSoftShowing(activity)) {
                    Utils.hideSoftInputMethod(et_payAmount, activity);
                    //界面上没有偏移的话就把自定义的键盘给弹出来
                    KeyBoardUtils.showKeyboard(tvPayAmount);
                }
                et_payAmount.requestFocus();
            }
        });
        Utils.hideSoftInputMethod(etMessage, activity);
        etMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for the code field, except that its text is kept.
                intputType = 1;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTotallayout.getLayoutParams();
                layoutParams.bottomMargin = DisplayUtil.dip2px(260);
                llTotallayout.setLayoutParams(layoutParams);
                etMessage.setFocusableInTouchMode(true);
                if (!Utils.isSoftShowing(activity)) {
                    Utils.hideSoftInputMethod(etMessage, activity);
                    //界面上没有偏移的话就把自定义的键盘给弹出来
                    KeyBoardUtils.showKeyboard(tvPayAmount);
                }
                etMessage.requestFocus();
            }
        });
        // This tap handler is attached only for vouchers. Physical card numbers come from
        // scanning, the card bag, or typing followed by the editor action key.
        if (payType.equals("shitiquan"))
            et_shitika_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    et_shitika_no.setText("");
                    intputType = 2;
                    ll_kfk.setVisibility(View.GONE);
                    ll_yue.setVisibility(View.GONE);
                    ll_shitika_no.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTotallayout.getLayoutParams();
                    layoutParams.bottomMargin = DisplayUtil.dip2px(260);
                    llTotallayout.setLayoutParams(layoutParams);
                    et_shitika_no.setFocusableInTouchMode(true);
                    if (!Utils.isSoftShowing(activity)) {
                        Utils.hideSoftInputMethod(et_shitika_no, activity);
                        //界面上没有偏移的话就把自定义的键盘给弹出来
                        KeyBoardUtils.showKeyboard(tvPayAmount);
                    }
                    et_shitika_no.requestFocus();
                }
            });
        Utils.hideSoftInputMethod(et_bankCark, activity);
        et_bankCark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bank card number field, shown for shuaka; its trimmed text is returned as
                // bankcardNo.
                intputType = 3;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTotallayout.getLayoutParams();
                layoutParams.bottomMargin = DisplayUtil.dip2px(260);
                llTotallayout.setLayoutParams(layoutParams);
                et_bankCark.setFocusableInTouchMode(true);
                if (!Utils.isSoftShowing(activity)) {
                    Utils.hideSoftInputMethod(et_bankCark, activity);
                    //界面上没有偏移的话就把自定义的键盘给弹出来
                    KeyBoardUtils.showKeyboard(tvPayAmount);
                }
                et_bankCark.requestFocus();
            }
        });
    }

    private void showAlterDialog_shitika_noPassCheck(String msg, final String cardNo) {
        // Asks whether to pay the original price after the card check fails, with msg naming what
        // the card conflicts with. Confirm clears the card-incompatible discounts on the server,
        // then gwclist reloads the due amount and continues to pre-settlement. Cancel unbinds any
        // bag card and resets to an empty card field ready for scanning.
        dialog_shitika_noPassCheck = api.createAlertDialogWithTheme(activity, R.style.AlterDialogBackground_FFF, "参与(" + msg + ")后，使用当前实体卡只能按原价支付，是否确认按原价支付?", "原价支付", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog_shitika_noPassCheck.dismiss();
                    //清空优惠 原价支付
                    showLoading();
                    apii.clear_Shitika_noSupport_youhui(activity, cardNo, new XResponseListener2<BaseResponse_Talvonia>() {
                        @Override
                        public void succeed(BaseResponse_Talvonia baseResponse_talvonia, Map<String, String> map) {
                            dismissLoading();
                            gwclist(cardNo);
                        }

                        @Override
                        public void failed(String errorCode, String errorMessage) {
                            dismissLoading();
                            toast(errorMessage);
                        }
                    });
                } else {
                    // The cancel path restores the state a fresh physical-card dialog starts from,
                    // with the scan icon visible again.
                    dialog_shitika_noPassCheck.dismiss();
                    isBindMemberCard = false;
                    ll_kfk.setVisibility(View.GONE);
                    ll_yue.setVisibility(View.GONE);
                    llChange.setVisibility(View.GONE);
                    ll_checkType.setVisibility(View.GONE);
                    ll_shitika_no.setVisibility(View.VISIBLE);
                    et_payAmount.setText("");
                    et_shitika_no.setFocusableInTouchMode(true);
                    et_shitika_no.setText("");
                    et_shitika_no.setHint("请扫描实体卡号");
                    iv_scan.setVisibility(View.VISIBLE);
                }
            }
        });
        dialog_shitika_noPassCheck.show();
    }

    private void gwclist(final String cardNo) {
        // Refreshes the cart after discounts were cleared. The amount actually payable becomes
        // both payAmonut and payAmonut_src, the amount field is emptied, and shitika_yujisuan then
        // prefills it for cardNo.
        showLoading();
        apii.getGWCDetail(activity, new XResponseListener2<Response_getGWCDetail>() {
            @Override
            public void succeed(Response_getGWCDetail response, Map<String, String> headerMap) {
                dismissLoading();
                payAmonut = response.data.amountActuallyPaid;
                payAmonut_src = payAmonut;
                et_payAmount.setText("");
                shitika_yujisuan(cardNo);
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                dismissLoading();
                toast(errorMessage);
            }
        });
    }

    private void initHuilvListPop() {
        // Builds the currency picker: a list popup over list_huilv, as wide as the screen minus
        // 148 dp and 148 dp tall, on a transparent background. Picking a row converts and rounds
        // the amount due and fills both amount views with the currency's symbol.
        View huilvpopView = api.getView(activity, R.layout.c_pop_listview2);
        huilvpopView.setPadding(api.dp2px(5), 0, api.dp2px(5), 0);
        huilvpopView.setBackgroundResource(R.drawable.bg_ccc_2);

        ListView huilvListView = (ListView) huilvpopView.findViewById(R.id.poplistview);
        huilvListView.setAdapter(adapterHuilv = new X1Adapter_ListView(R.layout.d_listview_item_pop_unit, list_huilv, null,
                new X1BaseListener() {
                    @Override
                    public void onItemClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {
                        currentHuilvItem = list_huilv.get(position);
                        scale = currentHuilvItem.scale;
                        if (scale == 0) scale = 2;
                        // 人民币 is shown by name alone; other currencies show their name followed by
                        // the rate in brackets.
                        String huilv = "人民币".equals(currentHuilvItem.currencyName) ? "人民币" :
                                currentHuilvItem.currencyName + "(" + XNumberUtils.formatDoubleX(currentHuilvItem.exchangeRate) + ")";
                        tv_duohuobi.setText(huilv);
                        //PayAmonut=resultPayAmonut/exchangeRate
                        payAmonut = XNumberUtils.d2d(scale, payAmonut_src / currentHuilvItem.exchangeRate);
                        //向上取到最小size的倍数
                        payAmonut = Math.round(
                                quMo(payAmonut, currentHuilvItem.smallestSize) ? payAmonut / currentHuilvItem.smallestSize : payAmonut / currentHuilvItem.smallestSize + 0.5
                        ) * currentHuilvItem.smallestSize;
                        // Both amount views are formatted to scale places, and the symbol labels
                        // switch to the chosen currency.
                        tvPayAmount.setText(XNumberUtils.formatDouble(scale, payAmonut));

                        et_payAmount.setText(XNumberUtils.formatDouble(scale, payAmonut));
                        et_payAmount.setSelection(et_payAmount.getText().toString().length());

                        tv_payAmount_fuhao.setText(currentHuilvItem.currencySymbol);
                        tv_change_fuhao.setText(currentHuilvItem.currencySymbol);
                        popHuilv.dismiss();
                    }

                    @Override
                    public void onItemLongClick(X1BaseViewHolder x1BaseViewHolder, View view, int position) {

                    }

                    @Override
                    public void viewHolder(X1BaseViewHolder x1BaseViewHolder, int position) {
                        // Each row shows the currency name and rate, including for 人民币, unlike the
                        // selector label.
                        Bean_huilv itemhuilv = list_huilv.get(position);
                        x1BaseViewHolder.setTextView(R.id.tv_name, itemhuilv.currencyName + "(" + XNumberUtils.formatDoubleX(itemhuilv.exchangeRate) + ")");
                    }
                }));
        popHuilv = api.createPopupWindow(huilvpopView, api.getDisplaySize(activity, "Width") - api.dp2px(148), api.dp2px(148),
                new ColorDrawable(Color.parseColor("#00000000")), true, true);
    }

    private void getHuilvList() {
        // Without multi-currency support, only a local 人民币 item is installed and the selector
        // hidden, so payAmonut stays unconverted.
        if (!isSupportMoreMonetary) {
            currentHuilvItem = new Bean_huilv();
            currentHuilvItem.currencyName = "人民币";
            ll_duohuobi.setVisibility(View.GONE);
            return;
        }

        showLoad(false);
        apii.huilvList(activity, new XResponseListener2<Response_huilvlist>() {
            @Override
            public void succeed(Response_huilvlist response, Map<String, String> map) {
                dismissLoading();
                // The list is cleared before the response is read, so a response without data
                // leaves it empty and applies no default currency.
                list_huilv.clear();
                boolean isOpenMutiCurrency = false;
                if (response.data != null) {
                    List<Bean_huilv> rateDtos = response.data.rateDtos;
                    list_huilv.addAll(rateDtos);
                    isOpenMutiCurrency = response.data.isOpenMutiCurrency;
                    ll_duohuobi.setVisibility(isOpenMutiCurrency ? View.VISIBLE : View.GONE);
                }
                adapterHuilv.notifyDataSetChanged();
                // Only the first item flagged isDef is applied. If none is flagged,
                // currentHuilvItem keeps its previous value, null on first load, and the amounts
                // stay unconverted.
                for (Bean_huilv hb : list_huilv) {
                    if (hb.isDef) {
                        currentHuilvItem = hb;

                        scale = currentHuilvItem.scale;
                        if (scale == 0) scale = 2;
                        String huilv = "人民币".equals(currentHuilvItem.currencyName) ? "人民币" :
                                currentHuilvItem.currencyName + "(" + XNumberUtils.formatDoubleX(currentHuilvItem.exchangeRate) + ")";
                        tv_duohuobi.setText(huilv);
                        payAmonut = XNumberUtils.d2d(scale, payAmonut_src / currentHuilvItem.exchangeRate);

                        // Here rounding to smallestSize happens only when the server reports
                        // multi-currency as open, whereas a pick in the popup always rounds.
                        if (isOpenMutiCurrency) {
                            //向上取到最小size的倍数
                            payAmonut = Math.round(
                                    quMo(payAmonut, currentHuilvItem.smallestSize) ? payAmonut / currentHuilvItem.smallestSize : payAmonut / currentHuilvItem.smallestSize + 0.5
                            ) * currentHuilvItem.smallestSize;
                            L.sdk("--------------------" + quMo(48, 0.01));
                        }

                        tvPayAmount.setText(XNumberUtils.formatDouble(scale, payAmonut));

                        et_payAmount.setText(XNumberUtils.formatDouble(scale, payAmonut));
                        et_payAmount.setSelection(et_payAmount.getText().toString().length());

                        tv_payAmount_fuhao.setText(currentHuilvItem.currencySymbol);
                        tv_change_fuhao.setText(currentHuilvItem.currencySymbol);
                        break;
                    }
                }
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                dismissLoading();
                toast(errorMessage);
            }
        });
    }

    //取模，判断m是否为n的整数倍
    private boolean quMo(double m, double n) {
        // Both values go through Double.toString into BigDecimal so that decimals compare as
        // written: 0.3 and 0.1 give a remainder of 0 and true, while double arithmetic 0.3 % 0.1
        // gives about 0.1. n must be non-zero, because BigDecimal.remainder throws
        // ArithmeticException on a zero divisor.
        BigDecimal bigM = new BigDecimal(Double.toString(m));
        BigDecimal bigN = new BigDecimal(Double.toString(n));
        double result = bigM.remainder(bigN).doubleValue();
        return result == 0;
    }

    private void uiCheckType() {
        // Redraws the verification row for checkType. "1" selects the SMS option, shows the send
        // button and asks for a code; "3" selects the QR option and shows the scan icon; both
        // clear any code already entered. Any other non-null value shows the row without changing
        // it, and null hides it.
        L.sdk("---checkType=" + checkType);
        if (checkType != null) {
            ll_sendCode.setVisibility(View.VISIBLE);
            if (checkType.equals("1")) {//验证码验证
                iv_sjCheckCode.setImageResource(R.mipmap.d_xuanzhong);
                iv_memberQrCode.setImageResource(R.mipmap.d_weixuanzhong);
                iv_scanMemberQrCode.setVisibility(View.GONE);

                tvSend.setVisibility(View.VISIBLE);
                etMessage.setText("");
                etMessage.setHint("请输入验证码");
                etMessage.setHintTextColor(Color.parseColor("#999999"));
            } else if (checkType.equals("3")) {//展示扫码
                iv_sjCheckCode.setImageResource(R.mipmap.d_weixuanzhong);
                iv_memberQrCode.setImageResource(R.mipmap.d_xuanzhong);
                iv_scanMemberQrCode.setVisibility(View.VISIBLE);
                tvSend.setVisibility(View.GONE);
                etMessage.setText("");
                etMessage.setHint("请扫描会员二维码");
                etMessage.setHintTextColor(Color.parseColor("#999999"));
            }
        } else {
            ll_sendCode.setVisibility(View.GONE);
        }
    }

    private void shitika_yujisuan(final String cardNo) {
        // Pre-settles the cart against a card or voucher and prefills the amount. The card type
        // must match payType, EntityCard with shitika or EntityCertificate with shitiquan; any
        // other pairing clears the card and amount with a not-found toast. A null data block only
        // dismisses loading.
        showLoading();
        apii.Shitika_yujisuan(activity, cardNo, new XResponseListener2<Response_shitika_yujisuan>() {
            @Override
            public void succeed(Response_shitika_yujisuan response, Map<String, String> map) {
                dismissLoading();
                if (response.data != null) {
                    Bean_Data_shitika_yujisuan data = response.data;
                    String cardCode = data.cardType;//EntityCard //EntityCertificate
                    // The number returned by the server replaces the one that was typed or
                    // scanned.
                    String cardNo = data.cardNo;
                    if (cardCode.equals("EntityCard") && payType.equals("shitika")) {
                        yue = data.balance;
                        ll_yue.setVisibility(View.VISIBLE);
                        ll_kfk.setVisibility(View.VISIBLE);
                        tv_yue.setText("¥" + yue);
                        et_shitika_no.setText(cardNo);
                        double cardPayAmount = data.cardActuallyPaid;
                        double discountPrice = data.discountAmount;
                        // The discounted-price row appears only for a positive price that differs
                        // from the amount due.
                        if (discountPrice > 0 && discountPrice != payAmonut) {
                            layout_zhehoujia.setVisibility(View.VISIBLE);
                            tv_zhehoujine.setText("¥" + XNumberUtils.formatDouble(2, discountPrice));// 折后价
                        } else {
                            layout_zhehoujia.setVisibility(View.GONE);
                        }
                        layout_kedikoujine.setVisibility(View.VISIBLE);
                        tv_kedikoujine.setText("¥" + XNumberUtils.formatDouble(2, cardPayAmount));// 可抵扣金额
                        // The prefill is the smaller of the card's payable amount and the amount
                        // due; for example, 60 payable against 80 due gives 60, and 100 against 80
                        // gives 80.
                        if (cardPayAmount >= payAmonut) {
                            et_payAmount.setText(XNumberUtils.formatDoubleX(payAmonut));
                        } else {
                            et_payAmount.setText(XNumberUtils.formatDoubleX(cardPayAmount));
                        }
                    } else if (cardCode.equals("EntityCertificate") && payType.equals("shitiquan")) {
                        yue = data.balance;
                        ll_yue.setVisibility(View.VISIBLE);
                        ll_kfk.setVisibility(View.VISIBLE);
                        tv_yue.setText("¥" + yue);
                        // The voucher prefill uses raw double text, so a balance of 50 shows as
                        // 50.0.
                        if (yue >= payAmonut)
                            et_payAmount.setText(payAmonut + "");
                        else
                            et_payAmount.setText(yue + "");
                        et_shitika_no.setText(cardNo);
                    } else {
                        toast("没有找到相关的实体卡/券.");
                        ll_yue.setVisibility(View.GONE);
                        ll_kfk.setVisibility(View.GONE);
                        et_shitika_no.setText("");
                        et_payAmount.setText("");
                    }
                    // Focus-on-touch is switched off so that the next tap on each field runs its
                    // click listener.
                    etMessage.setFocusableInTouchMode(false);
                    et_payAmount.setFocusableInTouchMode(false);
                    et_shitika_no.setFocusableInTouchMode(false);
                }
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                dismissLoading();
                toast(errorMessage);
            }
        });
    }

    private void getShiTiKaInfo(final String cardNo) {
        // Looks up a card or voucher number. Without an orderId, a physical card first goes
        // through checkShitika: a pass continues to shitika_yujisuan, a fail opens the
        // original-price dialog, and missing data ends with loading dismissed. Otherwise
        // getShiTiCardInfo is called with the orderId, and its result is applied the same way as
        // in shitika_yujisuan.
        showLoading();

        //是否优惠
        if (TextUtils.isEmpty(orderId) && payType.equals("shitika")) {
            apii.checkShitika(activity, cardNo, new XResponseListener2<Response_check_shitika>() {
                @Override
                public void succeed(Response_check_shitika response_check_shitika, Map<String, String> stringStringMap) {
                    dismissLoading();
                    Bean_Data_check_shitika data = response_check_shitika.data;
                    if (data != null) {
                        boolean pass = data.pass;
                        if (pass) {
                            shitika_yujisuan(cardNo);
                        } else {
                            showAlterDialog_shitika_noPassCheck(data.msg, cardNo);
                        }
                    }
                }

                @Override
                public void failed(String errorCode, String errorMessage) {
                    dismissLoading();
                    toast(errorMessage);
                }
            });
        } else {
            apii.getShiTiCardInfo(activity, cardNo, orderId, new XResponseListener<Response_shitika>() {
                @Override
                public void succeed(Response_shitika response) {
                    dismissLoading();
                    // This lookup reads the card fields from the top level of the response:
                    // cardCode, balance, cardPayAmount and discountPrice.
                    String cardCode = response.cardCode;
                    String cardNo = response.cardNo;
                    if (cardCode.equals("EntityCard") && payType.equals("shitika")) {
                        yue = response.balance;
                        ll_yue.setVisibility(View.VISIBLE);
                        ll_kfk.setVisibility(View.VISIBLE);
                        tv_yue.setText("¥" + yue);
                        et_shitika_no.setText(cardNo);
                        double cardPayAmount = response.cardPayAmount;
                        double discountPrice = response.discountPrice;
                        if (discountPrice > 0 && discountPrice != payAmonut) {
                            layout_zhehoujia.setVisibility(View.VISIBLE);
                            tv_zhehoujine.setText("¥" + XNumberUtils.formatDouble(2, discountPrice));// 折后价
                        } else {
                            layout_zhehoujia.setVisibility(View.GONE);
                        }
                        layout_kedikoujine.setVisibility(View.VISIBLE);// 可抵扣金额
                        tv_kedikoujine.setText("¥" + XNumberUtils.formatDouble(2, cardPayAmount));// 可抵扣金额
                        if (cardPayAmount >= payAmonut) {
                            et_payAmount.setText(XNumberUtils.formatDoubleX(payAmonut));
                        } else {
                            et_payAmount.setText(XNumberUtils.formatDoubleX(cardPayAmount));
                        }
                    } else if (cardCode.equals("EntityCertificate") && payType.equals("shitiquan")) {
                        yue = response.balance;
                        ll_yue.setVisibility(View.VISIBLE);
                        ll_kfk.setVisibility(View.VISIBLE);
                        tv_yue.setText("¥" + yue);
                        if (yue >= payAmonut)
                            et_payAmount.setText(payAmonut + "");
                        else
                            et_payAmount.setText(yue + "");
                        et_shitika_no.setText(cardNo);
                    } else {
                        toast("没有找到相关的实体卡/券.");
                        ll_yue.setVisibility(View.GONE);
                        ll_kfk.setVisibility(View.GONE);
                        et_shitika_no.setText("");
                        et_payAmount.setText("");
                    }
                    etMessage.setFocusableInTouchMode(false);
                    et_payAmount.setFocusableInTouchMode(false);
                    et_shitika_no.setFocusableInTouchMode(false);
                }

                @Override
                public void failed(int code, String message) {
                    dismissLoading();
                    toast(message);
                    // A failed lookup also hides the balance and amount rows.
                    ll_yue.setVisibility(View.GONE);
                    ll_kfk.setVisibility(View.GONE);
                }
            });
        }

    }

    public void onClick(View view) {
        // Routes taps by view id. The outside areas close the dialog except for stored-value and
        // service cards, and cancel always closes it; submit validates and returns a result, while
        // the remaining ids switch the verification method, open a scanner or the card bag, or
        // show the currency picker.
        switch (view.getId()) {
            case R.id.view1:
                if (!"chuzhika".equals(payType) && !"fuwuka".equals(payType)) {
                    finish();
                }
                break;
            case R.id.view2:
                if (!"chuzhika".equals(payType) && !"fuwuka".equals(payType)) {
                    finish();
                }
                break;
            case R.id.ll_cancel:
                finish();
                break;
            case R.id.ll_submit:
                // An SMS code is required only when the verification block is visible and the SMS
                // method is selected.
                if (ll_checkType.getVisibility() == View.VISIBLE && checkType.equals("1")
                        && TextUtils.isEmpty(etMessage.getText().toString().trim())) {
                    toast("请输入验证码");
                    return;
                }

                // For points deduction, the entered amount is reduced to two places and must not
                // exceed the amount due; for example, 30.00 against 25 due is refused. This result
                // omits bankcardNo and isBindMemberCard.
                if (payType.equals("jifenPay")) {
                    String strJifendikou = et_jifendikou.getText().toString().trim();
                    if (TextUtils.isEmpty(strJifendikou)) {
                        toast("积分抵扣金额");
                        return;
                    }
                    double jifendikoujine = XNumberUtils.d2d(2, Double.valueOf(strJifendikou));
                    if (jifendikoujine > payAmonut) {
                        toast("积分抵扣金额不能大于未付款.");
                        return;
                    }
                    setResult(Activity.RESULT_OK, new Intent()
                            .putExtra("payAmount", XNumberUtils.d2d(2, jifendikoujine))//积分抵扣金额
                            .putExtra("change", Utils.Format2Money(tvChange.getText().toString()))
                            .putExtra("code", etMessage.getText().toString())
                            .putExtra("checkType", checkType)
                            .putExtra("cardNo", et_shitika_no.getText().toString())
                            .putExtra("HuilvItem", currentHuilvItem)
                    );
                } else if ("cunjifen".equals(payType)) {
                    // Storing points returns the entered amount with no amount checks and without
                    // isBindMemberCard.
                    setResult(Activity.RESULT_OK, new Intent()
                            .putExtra("payAmount", Utils.Format2Money(et_payAmount.getText().toString()))
                            .putExtra("change", Utils.Format2Money(tvChange.getText().toString()))
                            .putExtra("code", etMessage.getText().toString())
                            .putExtra("checkType", checkType)
                            .putExtra("cardNo", et_shitika_no.getText().toString())
                            .putExtra("bankcardNo", et_bankCark.getText().toString().trim())
                            .putExtra("HuilvItem", currentHuilvItem)
                    );
                } else {
                    // Every other type needs a non-empty amount.
                    if (!StringUtil.isNotEmpty(et_payAmount.getText().toString())) {
                        toast("客付款金额不能为空");
                        return;
                    }

                    // For the "chuzhi" collection type, an amount paid below the amount due is
                    // rejected.
                    if ("chuzhi".equals(type)) {
                        if (Utils.Format2Money(et_payAmount.getText().toString()) < Utils.Format2Money(tvPayAmount.getText().toString())) {
                            toast("客付款金额不能小于应收款金额！");
                            return;
                        }
                    }

                    // The comparison uses the displayed amount due in tvPayAmount. Overpaying is
                    // refused for card, WeChat-type, Alipay-type and shangmi payments, while cash,
                    // customPay and the remaining types may exceed the amount due.
                    if (Utils.Format2Money(tvPayAmount.getText().toString()) < Utils.Format2Money(et_payAmount.getText().toString())) {
                        //以下支付方式客付款不可以大于未收款
                        if ("shuaka".equals(payType)
                                || "weixin".equals(payType)
                                || "zhifubao".equals(payType)
                                || "chuzhika".equals(payType)
                                || "fuwuka".equals(payType)
                                || "shangmi".equals(payType)) {
                            toast("客付款金额不能大于未收款金额！");
                            return;
                        }
                    }
                    L.sdk("payType=" + payType + "," + Utils.Format2Money(tvPayAmount.getText().toString()));
                    // A zero payment is rejected unless the amount due is also zero.
                    if (Utils.Format2Money(et_payAmount.getText().toString().trim()) == 0 && Utils.Format2Money(tvPayAmount.getText().toString()) != 0) {
                        toast("不能0支付.");
                        return;
                    }

                    // Scan-to-pay adds zsPayType: ALP when rb_zhifubao is checked, and WXP in any
                    // other state, including no selection.
                    if (payType.equals("zhengsaozhifu")) {
                        setResult(Activity.RESULT_OK, new Intent()
                                .putExtra("payAmount", Utils.Format2Money(et_payAmount.getText().toString()))
                                .putExtra("change", Utils.Format2Money(tvChange.getText().toString()))
                                .putExtra("code", etMessage.getText().toString())
                                .putExtra("checkType", checkType)
                                .putExtra("cardNo", et_shitika_no.getText().toString())
                                .putExtra("bankcardNo", et_bankCark.getText().toString().trim())
                                .putExtra("isBindMemberCard", isBindMemberCard)
                                .putExtra("HuilvItem", currentHuilvItem)
                                .putExtra("zsPayType", rg_payType.getCheckedRadioButtonId() == R.id.rb_zhifubao ? "ALP" : "WXP")
                        );
                        finish();
                        return;
                    }


                    // Common result for all remaining types; payAmount and change are parsed from
                    // the amount field and the change label.
                    setResult(Activity.RESULT_OK, new Intent()
                            .putExtra("payAmount", Utils.Format2Money(et_payAmount.getText().toString()))
                            .putExtra("change", Utils.Format2Money(tvChange.getText().toString()))
                            .putExtra("code", etMessage.getText().toString())
                            .putExtra("checkType", checkType)
                            .putExtra("cardNo", et_shitika_no.getText().toString())
                            .putExtra("bankcardNo", et_bankCark.getText().toString().trim())
                            .putExtra("isBindMemberCard", isBindMemberCard)
                            .putExtra("HuilvItem", currentHuilvItem)
                    );
                }
                // Also reached by the points and storing branches after their results are set.
                finish();
                break;
            case R.id.iv_scanMemberQrCode://会员二维码扫描;
                // Request 222 scans a member QR code, and onActivityResult puts the result into
                // the code field.
                api.startActivityForResultSerializable(activity, ScanXActivity.class, 222, "memberQrCode");
                break;
            case R.id.layout_memberQrCode:
                // The view is redrawn only on an actual switch, because uiCheckType clears the
                // code and tapping the already selected option should keep it.
                if (!checkType.equals("3")) {
                    checkType = "3";
                    uiCheckType();
                }
                break;
            case R.id.layout_sjCheckCode:
                if (!checkType.equals("1")) {
                    checkType = "1";
                    uiCheckType();
                }
                break;
            case R.id.iv_scan://扫一扫;
                // Request 200 scans a physical card number, which onActivityResult looks up.
                api.startActivityForResultSerializable(activity, ScanXActivity.class, 200, "shitika");
                break;
            case R.id.layout_select_card://选择会员卡// Bean_DataJson_member_cardbag
                // Request 300 opens the member card bag, passing memberId and payType.
                api.startActivityForResultSerializable(activity, MemberSelectCardbagActivity.class, 300, memberId, payType);
                break;
            case R.id.tv_duohuobi:
                // The currency picker drops down below the tapped label.
                popHuilv.showAsDropDown(view);
                break;
            default:
                break;
        }
    }

    public void onClick_send() {
        // Sends a verification SMS after checking that the amount, or for points the deduction,
        // has been filled in.
        if (payType.equals("jifenPay")) {//判断积分抵扣金额不为空
            if (TextUtils.isEmpty(et_jifendikou.getText().toString().trim())) {
                toast("抵扣金额不能为空");
                return;
            }
        } else if (!StringUtil.isNotEmpty(et_payAmount.getText().toString())) {
            toast("客付款金额不能为空");
            return;
        }

        new SendMessageTask().send();
    }

    /**
     * Asynchronous request for the verification SMS. Loading is shown for its duration, and on a
     * normal response the resend countdown starts and the server's result text is shown as a
     * toast.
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
            timerUtil.start();
            toast(res.getResultString());
        }

        @Override
        protected BaseRequest getRequest() {
            // The message type is C for points deduction and V otherwise. The request carries the
            // phone, orderId, memberId and the amount parsed from the pay amount field, which is
            // also used for points.
            String strPhone = phone;
            String strMsgTYpe = "V";
            if ("jifenPay".equals(payType)) {//积分使用 积分抵扣短信发送
                strMsgTYpe = "C";
            } else {
                strMsgTYpe = "V";
            }
            return new SendMessageRequest(strPhone, strMsgTYpe, orderId, Utils.Format2Money(et_payAmount.getText().toString()), memberId);
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the activity is torn down, and the custom keypad is
        // dismissed afterwards.
        if (timerUtil != null) {
            timerUtil.cancel();
        }
        super.onDestroy();
        KeyBoardUtils.disMissKeyboard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each scanner or picker returns its value under the extra key "0"; results other than
        // RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                String shitikaNo = data.getStringExtra("0");
                getShiTiKaInfo(shitikaNo);
            } else if (requestCode == 222) {
                String memberQr = data.getStringExtra("0");
                L.sdk("-----222 memberQr=" + memberQr);
                etMessage.setText(memberQr);
            } else if (requestCode == 300) {//选择会员卡
                Bean_DataJson_member_cardbag item = (Bean_DataJson_member_cardbag) data.getSerializableExtra("0");
                // A card from the bag becomes bound: manual entry and scanning are turned off and
                // its number is filled in before the lookup.
                isBindMemberCard = true;
                et_shitika_no.setEnabled(false);
                iv_scan.setVisibility(View.GONE);
                et_shitika_no.setText(item.cardNo);

                // For a non-member who needs verification, choosing a bag card forces the
                // verification block visible with the SMS method selected.
                if ((isVerification == null || isVerification.equals("0")) && (isNeedCheck || isNeedCheckForYouHui)) {
                    ll_checkType.setVisibility(View.VISIBLE);
                    checkType = "1";
                    uiCheckType();
                }
                getShiTiKaInfo(item.cardNo);
            }
        }
    }
}
