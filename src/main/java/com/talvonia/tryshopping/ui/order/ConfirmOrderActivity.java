/*
 * Runs the order confirmation step of the shopping cart. On start it loads the cart lines, sums
 * them into cMoney and shows them in a fragment. The user then chooses a member, either from a
 * list, by adding one or by scanning a code, plus a consignee address, coupons, delivery and
 * install types with times, and a discount or deposit. Each choice comes back through
 * onActivityResult into shared fields such as member, couponList, couponCode and dCouponCode.
 * OntMoney then recomputes the discount, deposit and total from those fields. Submitting runs
 * proving, collects the selected coupon ids, posts the order and opens the payment screen.
 */
package com.talvonia.tryshopping.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;

import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.AddressManageBean;
import com.talvonia.tryshopping.entity.model.CommonTypeBean;
import com.talvonia.tryshopping.entity.model.ConfirmOrderItemBean;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.MemberDetailRequest;
import com.talvonia.tryshopping.entity.request.place.ConfirmOrderGoBuyRequest;
import com.talvonia.tryshopping.entity.request.place.ConfirmOrderRequest;
import com.talvonia.tryshopping.entity.request.place.OrderCouponRequest;
import com.talvonia.tryshopping.entity.response.mem.MemberDetailResponse;
import com.talvonia.tryshopping.entity.response.place.ConfirmOrderGoBuyResponse;
import com.talvonia.tryshopping.entity.response.place.ConfirmOrderResponse;
import com.talvonia.tryshopping.entity.response.place.OrderCouponResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.ui.coupon.CouponDetailActivity;
import com.talvonia.tryshopping.ui.manage.common.CommonMemberListActivity;
import com.talvonia.tryshopping.ui.manage.common.CommonTypeActivity;
import com.talvonia.tryshopping.ui.manage.pay.PayIndexActivity;
import com.talvonia.tryshopping.ui.member.AddressManageActivity;
import com.talvonia.tryshopping.ui.member.MemberDetailActivity;
import com.talvonia.tryshopping.ui.scan.ScanCodeSingleActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.InputMethodUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.member.NewMemberActivity;
import com.talvonia.tryshopping.xsdkoperation.StockUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Also serves as the click listener for the coupon rows built in orderCoupon.
 */
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_userName)//导购员姓名
            TextView userName;
    @Bind(R.id.ll_notMember)
    LinearLayout notMember;
    @Bind(R.id.ll_memberInfo)
    LinearLayout memberInfo;
    @Bind(R.id.tv_number)
    TextView number;
    @Bind(R.id.tv_money)
    TextView money;
    /**
     * The selected state of this image mirrors isMan, the deposit-mode flag flipped in
     * OnClick_Sex.
     */
    @Bind(R.id.iv_SelectDj)
    ImageView sexSelect;
    @Bind(R.id.tv_remark)
    EditText remark;
    /**
     * Discount amount. It is editable only when the "no discount" choice (code "0") is picked;
     * otherwise it is computed from the chosen rate.
     */
    @Bind(R.id.et_moneycustom)
    EditText moneyCustom;
    /**
     * Deposit amount. It is editable when the deposit rate code is "0"; otherwise OnDtcMoney
     * overwrites it with a computed value.
     */
    @Bind(R.id.et_dmoney)
    EditText dmoney;
    @Bind(R.id.tv_install)
    TextView install;
    @Bind(R.id.tv_Distribution)
    TextView distribution;
    @Bind(R.id.tv_customBuy)
    TextView customBuy;
    @Bind(R.id.tv_dMoney)
    TextView dmoneys;
    @Bind(R.id.tv_yhMoney)//优惠金额
            TextView yhMoney;
    /**
     * Shown only while deposit mode is on.
     */
    @Bind(R.id.custom_price)
    LinearLayout customInputMoney;
    @Bind(R.id.tv_name)
    TextView memberName;
    @Bind(R.id.tv_phone)
    TextView memberPhone;
    @Bind(R.id.iv_sex)
    ImageView memberSex;
    @Bind(R.id.tv_myName)
    TextView makeMember;
    @Bind(R.id.tv_myPhone)
    TextView makePhone;
    @Bind(R.id.tv_myAddress)
    TextView makeAddress;
    @Bind(R.id.ll_make_member)
    LinearLayout linearMember;
    @Bind(R.id.tv_sTime)
    TextView sTime;
    @Bind(R.id.tv_iTime)
    TextView iTime;
    @Bind(R.id.tv_total)
    TextView moneyTotal;//合计金额
    /**
     * Holds one inflated row per coupon; orderCoupon sizes its height to 48dp times the number of
     * coupons.
     */
    @Bind(R.id.ll_memberCoupon)
    LinearLayout memberCoupon;

    /**
     * Stays null until MemberDetailTask succeeds. proving refuses to submit while it is null, and
     * the member detail and address handlers read it directly.
     */
    private MemberItemBean member;

    public static Intent createIntent(Context context) {
        return new Intent(context, ConfirmOrderActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.shopcart_confirm_order;
    }

    /**
     * Both watchers are attached before the cart request is sent, so later edits recalculate
     * against cMoney. Until that request answers, cMoney is still 0.
     */
    @Override
    protected void initView() {
        super.initView();
        userName.setText(LoginManager.getUserName());
        moneyCustom.addTextChangedListener(tw);
        dmoney.addTextChangedListener(dtw);
        new ConfirmTask().send();
        // The member panel stays hidden until a member's details load; MemberDetailTask then swaps
        // it in for the "no member" panel.
        memberInfo.setVisibility(View.GONE);
    }


    /**
     * 默认会员
     */
    public void OnClick_DefaultMember() {
    }

    /**
     * 添加会员
     */
    public void OnClick_AddMember() {
        // Opens the new-member screen with a fixed extra. Its result arrives under MEMBER_ADD and
        // reloads member details and coupons.
        api.startActivityForResultSerializable(activity, NewMemberActivity.class, MEMBER_ADD, "其他");
    }

    /**
     * 会员列表
     */
    public void OnClick_MemberList() {
        startActivityForResult(CommonMemberListActivity.createIntent(activity), MEMBER_LIST);
    }

    /**
     * 定制明细价格（是否优惠）
     */
    public void OnClick_CustomBuy() {
        // Passes the type key and the currently shown label so the chooser can mark the current
        // choice. The picked CommonTypeBean returns under MONEY.
        startActivityForResult(CommonTypeActivity.createIntent(activity, "DiscountRate", customBuy.getText().toString().trim()), MONEY);
    }


    /**
     * 定金定制价格（是否优惠）
     */
    public void OnClick_DCustom() {
        startActivityForResult(CommonTypeActivity.createIntent(activity, "EarnestRate", dmoneys.getText().toString().trim()), DMONEY);
    }


    /**
     * 配送方式
     */
    public void OnClick_Distribution() {
        startActivityForResult(CommonTypeActivity.createIntent(activity, "DeliveryType", distribution.getText().toString().trim()), DISTRIBUTION);

    }

    /**
     * 安装方式
     */
    public void OnClick_Install() {
        startActivityForResult(CommonTypeActivity.createIntent(activity, "InstallType", install.getText().toString().trim()), INSTALL);

    }

    /**
     * 送货时间
     */
    public void OnClick_STime() {
        // Both time fields share selectDate, which writes the chosen value back into the tapped
        // view.
        selectDate(sTime);
    }

    /**
     * 安装时间
     */
    public void OnClick_ITime() {
        selectDate(iTime);
    }

    /**
     * 定金
     */
    public void OnClick_Sex() {
        // Turning deposit mode off hides the custom price area. Turning it on first clears the
        // deposit so OnDtcMoney recomputes it from the rate. In both branches the flag is set
        // before OntMoney runs, so the total follows the new mode.
        if (isMan) {
            sexSelect.setSelected(false);
            isMan = false;
            OntMoney();
            customInputMoney.setVisibility(View.GONE);
        } else {
            dmoney.setText("");
            sexSelect.setSelected(true);
            isMan = true;
            OntMoney();
            customInputMoney.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 会员详情
     */
    public void OnClick_MemberInfo() {
        // Requires member to be non-null. The panel carrying this click is only made visible once
        // MemberDetailTask has set member.
        startActivityForResult(MemberDetailActivity.createIntent(activity, member.getMemberId()), DETAIL);
    }

    /**
     * 收货会员
     */
    public void OnClick_MakeMember() {
        startActivityForResult(AddressManageActivity.createIntent(activity, member.getMemberId(), "selected"), MAKE);
    }

    /**
     * Request codes that pair each startActivityForResult call with its branch in
     * onActivityResult. The scanner uses the literal 10001, which is kept apart from these.
     */
    private final int MEMBER_LIST = 1000;
    private final int MEMBER_ADD = 1001;
    private final int MONEY = 1002;
    private final int DMONEY = 1003;
    private final int DISTRIBUTION = 1004;
    private final int INSTALL = 1005;
    private final int BUY = 1006;
    private final int DETAIL = 10007;
    private final int MAKE = 1008;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen changes nothing. Every branch below reads data, so
        // only RESULT_OK answers reach them.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {

            case MAKE:
                AddressManageBean bean = (AddressManageBean) data.getSerializableExtra("item");
                if (bean != null) {
                    makeMember.setText(bean.getName());
                    makePhone.setText(bean.getPhone());
                    makeAddress.setText(bean.getProvinceName() + bean.getCityName() + bean.getRegionName() + bean.getAddress());
                    // The concatenated address replaces the member's stored address, and that
                    // stored address is what the order request sends. consignee and Sphone are
                    // overwritten in the same way.
                    member.setAddress(bean.getProvinceName() + bean.getCityName() + bean.getRegionName() + bean.getAddress());
                    consignee = bean.getName();
                    Sphone = bean.getPhone();
                }
                break;
            case DETAIL:
            case MEMBER_ADD:
            case MEMBER_LIST:
                //取会员信息，并填充布局
                MemberItemBean mem = (MemberItemBean) data.getSerializableExtra("item");
                // The member selected, added or viewed is reloaded from the server instead of used
                // as returned. Coupons are fetched again against the current cMoney, because their
                // eligibility is tied to the order amount.
                new MemberDetailTask(mem.getMemberId()).send();
                new OrderCouponTask(mem.getMemberId(), cMoney).send();
                break;
            case MONEY:
                CommonTypeBean cb = (CommonTypeBean) data.getSerializableExtra("item");
                customBuy.setText(cb.getContent());
                //定制金额（是否有优惠）
                if (cb.getCode().equals("0")) {
                    // Code "0" means manual entry: the field is enabled, reset to 0 and the rate
                    // is cleared. Any other code is read as a rate.
                    moneyCustom.setEnabled(true);
                    InputMethodUtil.showSoftInput(moneyCustom);
                    moneyCustom.setText("0");
                    moneyCustom.addTextChangedListener(tw);
                    couponCode = 0;
                } else {
                    moneyCustom.setEnabled(false);
                    moneyCustom.setText(cb.getContent());
                    moneyCustom.removeTextChangedListener(tw);
                    // With a rate, the discount is the coupon-adjusted amount minus rate times
                    // that amount. For example, cMoney 100, coupons 10 and code 0.1 give t = 90
                    // and a discount field of 90 − 9 = 81.00. The watcher is removed first so this
                    // write does not recalculate midway.
                    double t = cMoney - getCouponPrice();
                    couponCode = Double.parseDouble(cb.getCode());
                    moneyCustom.setText(String.format("%.2f", t - (Double.parseDouble(cb.getCode()) * t)));
                }
                OntMoney();
                break;
            case DMONEY:
                CommonTypeBean dcb = (CommonTypeBean) data.getSerializableExtra("item");
                //定金定制金额（是否有优惠）
                if (dcb.getCode().equals("0")) {
                    // Code "0" lets the user type the deposit and clears dCouponCode, so
                    // OnDtcMoney's computed value becomes 0 and leaves the field empty.
                    dmoney.setEnabled(true);
                    dmoney.setText("0");
                    dmoneys.setText(dcb.getContent());
                    dCouponCode = 0;
                } else {
                    dmoney.setEnabled(false);
                    dmoney.setText(dcb.getContent());
                    dmoneys.setText(dcb.getContent());
                    // The deposit is the rate times what remains after coupons and discount. For
                    // example, t = 50 and code 0.3 give 50 − 0.7 × 50 = 15.00.
                    double t = cMoney - getCouponPrice() - Utils.getPrice(moneyCustom);
                    dCouponCode = Double.parseDouble(dcb.getCode());
                    dmoney.setText(String.format("%.2f", t - ((1 - Double.parseDouble(dcb.getCode())) * t)));
                }
                OntMoney();
                break;
            case DISTRIBUTION:
                CommonTypeBean scb = (CommonTypeBean) data.getSerializableExtra("item");
                distribution.setText(scb.getContent());
                // Only the code is kept for the request. Its value decides in proving whether a
                // delivery time is required.
                deliveryCode = scb.getCode();
                break;
            case INSTALL:
                CommonTypeBean icb = (CommonTypeBean) data.getSerializableExtra("item");
                install.setText(icb.getContent());
                installTypeCode = icb.getCode();
                break;
            case BUY:
                // The payment screen returned OK, and its result is handed on to OkFinish.
                OkFinish(data);
                break;

            // The scanned code is used as the member id. Member details and that member's coupons
            // are reloaded here.
            case 10001:
                // The scanned text is used as the member id both for the detail request and for
                // the coupon request.
                String mCode = data.getStringExtra("code");
                new MemberDetailTask(mCode).send();
                new OrderCouponTask(mCode, cMoney).send();
                break;
        }
    }

    /**
     * 扫一扫
     */
    public void OnClick_scanCode() {
        startActivityForResult(ScanCodeSingleActivity.createIntent(activity), 10001);
    }

    /**
     * 提交
     */
    public void OnClick_Submit() {
        //提交订单
        if (proving()) {
            // The coupon ids must be gathered before the task is sent, because getRequest reads
            // couponIds when the request is built.
            getSelectCouponId();
            new ConfirmOrderGoBuyTask().send();
        }
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. In deposit mode
     * the deposit must be above 0 and below cMoney. Otherwise the discount must be below cMoney.
     * The delivery time is required unless deliveryCode is null or "xcth", and the install time
     * unless installTypeCode is null or "wxaz". The total shown must not be negative.
     */
    public boolean proving() {
        if (member == null) {
            toast("请选择会员");
            return false;
        }
        if (!StringUtil.isNotEmpty(makeAddress.getText().toString())) {
            toast("会员收货地址不能为空");
            return false;
        }

        if (isMan) {
            if (Utils.getPrice(dmoney) <= 0) {
                toast("请输入订金");
                return false;
            }
        }

        if (isMan) {
            if (Utils.getPrice(dmoney) >= cMoney) {
                toast("定金金额必须小于订单金额");
                return false;
            }

            if (Utils.getPrice(dmoney) > 0) {
            }
        } else {
            if (Utils.getPrice(moneyCustom) >= cMoney) {
                toast("折扣金额必须小于订单金额");
                return false;
            }
        }

        if (deliveryCode != null && !deliveryCode.equals("xcth")) {
            // The time views keep the layout's placeholder text, beginning with the prompt prefix,
            // until selectDate writes a value.
            if (sTime.getText().toString().startsWith("请选择")) {
                toast("请选择送货时间");
                return false;
            }
        }

        if (installTypeCode != null && !installTypeCode.equals("wxaz")) {
            if (iTime.getText().toString().startsWith("请选择")) {
                toast("请选择安装时间");
                return false;
            }
        }

        // The total is parsed back from its formatted text, so this check uses whatever OntMoney
        // last displayed.
        if (Utils.Format2Money(moneyTotal.getText().toString()) < 0) {
            toast("金额不能小于0");
            return false;
        }
        return true;
    }

    /**
     * Loads the cart lines for this order. If the load fails, the screen passes control to
     * OkFinish instead of staying open with no amount.
     */
    public class ConfirmTask extends AsyncHttpTask<ConfirmOrderResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ConfirmOrderResponse res) {
            if (isFinishing()) return;
            //填充数据到布局
            number.setText(res.getTotalQuantity() + "");
            // The subtotal is the sum of deal price times quantity over every line. For example,
            // 50 × 2 plus 30 × 1 gives 130. An empty list gives 0.
            double priceTotal = 0;
            if (CollectionUtil.isNotEmpty(res.getDataLine()))
                for (int i = 0; i < res.getDataLine().size(); i++) {
                    ConfirmOrderItemBean co = res.getDataLine().get(i);
                    priceTotal += co.getDealPrice() * co.getQuantity();
                }
            // cMoney is the base for every later calculation of discount, deposit, coupon limit
            // and total.
            cMoney = priceTotal;
            money.setText(Utils.MoneyFormat(priceTotal));
            moneyTotal.setText(Utils.MoneyFormat(cMoney));
            yhMoney.setText(Utils.MoneyFormat(priceTotal));

            //设置商品列表
            if (CollectionUtil.isNotEmpty(res.getDataLine()))
                fragmentManager.beginTransaction()
                        .replace(R.id.fl_content, ConfirmOrderFragment.newInstance(res.getDataLine()))
                        .commitAllowingStateLoss();
        }

        @Override
        public void onError(int retCode, String errorInfo) {
            super.onError(retCode, errorInfo);
            OkFinish();
        }

        @Override
        protected BaseRequest getRequest() {
            return new ConfirmOrderRequest();
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * 获取会员详情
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
            // Skips all view updates when the activity is already finishing, since the response
            // can arrive after the screen was closed.
            if (isFinishing()) return;

            notMember.setVisibility(View.GONE);
            memberInfo.setVisibility(View.VISIBLE);

            // A fresh bean replaces any earlier member, so switching members never mixes ids or
            // addresses.
            member = new MemberItemBean();
            member.setMemberId(res.getMemberId());
            member.setUserName(res.getUserName());
            member.setAddress(res.getConsigneeAddr());
            // The consignee name and phone start from the member's default receiver and are
            // replaced if an address is later picked under MAKE.
            Sphone = res.getConsigneePhone();
            consignee = res.getConsigneeName();

            memberName.setText(res.getUserName());
            // The member's phone is also kept in the static App.memberPhone, besides being shown
            // here.
            App.memberPhone = res.getPhone();
            memberPhone.setText(res.getPhone());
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


    public void selectDate(final TextView tv) {
        // Builds a dialog with date and time pickers, sized to half the screen width. It starts at
        // the current moment and writes "date time" into tv only when OK is pressed.
        final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.init_date_time_layout, null);
        layout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth() / 2, ViewGroup.LayoutParams.WRAP_CONTENT));

        DatePicker datePicker = (DatePicker) layout.findViewById(R.id.date_picker);
        TimePicker timePicker = (TimePicker) layout.findViewById(R.id.time_picker);
        Button btn_cancel = (Button) layout.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) layout.findViewById(R.id.btn_ok);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // dt holds the text as the pickers change. Month and minute are not zero-padded, so minute
        // 7 is written as 7.
        final DateTime dt = new DateTime();
        if (hour > 12 && minute > 0)
            dt.setAmPmValues("PM");
        else
            dt.setAmPmValues("AM");
        dt.setDate(year + "-" + month + "-" + day);
        dt.setTime(hour + ":" + minute);

        // DatePicker months are zero-based
        datePicker.init(year, month - 1, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The listener's month is zero-based, so 1 is added to match the format of the
                // initial value.
                dt.setDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        });
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                if (hourOfDay > 12 && minute > 0)
                    dt.setAmPmValues("PM");
                else
                    dt.setAmPmValues("AM");
                dt.setTime(hourOfDay + ":" + minute);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses whatever the dialog field holds when tapped. The field is assigned
                // below before the dialog is shown, so that is this dialog.
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves tv unchanged; only OK writes the value back.
                tv.setText(dt.getDate() + " " + dt.getTime());
                dialog.dismiss();
            }
        });

        // Each call replaces the shared dialog field, and both buttons above dismiss through it.
        dialog = new Dialog(activity, R.style.ShareDialog);
        dialog.setContentView(layout);
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        layout.setTag(dialog);
    }

    /**
     * Shared between selectDate and its button listeners; only the most recently opened dialog is
     * referenced.
     */
    private Dialog dialog;

    /**
     * Mutable holder that the picker listeners fill as the selection changes; OK reads its date
     * and time.
     */
    class DateTime {
        private String date;
        private String time;
        private String amPmValues;

        public String getAmPmValues() {
            return amPmValues;
        }

        public void setAmPmValues(String amPmValues) {
            this.amPmValues = amPmValues;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    private String Sphone;//收货电话

    /**
     * True while deposit mode is on. It selects between the deposit and the discount rules in
     * proving, OntMoney and the order request.
     */
    private boolean isMan = false;
    private boolean isCoupon = false;
    /**
     * Order subtotal from the cart load; 0 until that request returns.
     */
    private double cMoney;
    /**
     * Discount rate from the MONEY chooser; 0 means the amount is entered by hand.
     */
    private double couponCode = 0.00;
    /**
     * Deposit rate from the DMONEY chooser; 0 means the deposit is entered by hand or left empty.
     */
    private double dCouponCode = 0.00;
    /**
     * Both codes stay null until a type is chosen. A null code skips the time check and sends a
     * null time.
     */
    private String deliveryCode;
    private String installTypeCode;
    /**
     * Rebuilt by getSelectCouponId right before each submit.
     */
    private List<String> couponIds;
    private String consignee;

    /**
     * 去结算，提交订单
     */
    public class ConfirmOrderGoBuyTask extends AsyncHttpTask<ConfirmOrderGoBuyResponse> {

        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onFinish() {
            dismissLoading();
        }

        @Override
        public void onNormal(ConfirmOrderGoBuyResponse res) {
            super.onNormal(res);
            // After the order is accepted, a local broadcast goes out on the receiver action, then
            // the payment screen opens with the returned amount and order identifiers. Its answer
            // comes back under BUY.
            if (isFinishing()) return;
            //发送本地广播通知刷新
            AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.MINE_CENTER_RECEIVER));

            //跳转到支付页
            startActivityForResult(PayIndexActivity
                    .createIntent(activity, res.getPayAmount(), res.getOrderNo(), res.getOrderId(),
                            res.getGatheringType(), "A", res.getPayAmount()), BUY);
        }

        @Override
        protected BaseRequest getRequest() {
            // member is non-null here because proving runs before this task is sent. The deposit
            // flag goes out as "Y" or "N", and each time is sent only when its type code exists.
            return new ConfirmOrderGoBuyRequest(member.getMemberId(),
                    member.getUserName(), deliveryCode,
                    installTypeCode, 0.00, Utils.getPrice(moneyCustom),
                    isMan ? "Y" : "N", Utils.getPrice(dmoney),
                    member.getAddress(),
                    remark.getText().toString(),
                    deliveryCode == null ? null : sTime.getText().toString(), installTypeCode == null ? null : iTime.getText().toString(),
                    couponIds,
                    consignee, Sphone
            );
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Every edit of the discount field recalculates the amounts. OntMoney detaches this watcher
     * while it writes, so its own writes do not re-enter it.
     */
    private TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            OntMoney();
        }
    };

    /**
     * Set when the user edits the deposit. It tells OnDtcMoney to skip overwriting the typed value
     * once, and is reset there.
     */
    private boolean isInput = false;
    private TextWatcher dtw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            isInput = true;
            OntMoney();
        }
    };

    /**
     * The row's tag is the CouponBean set in orderCoupon. Every list entry with that coupon id
     * flips between "Y" and "N", then the rows are redrawn and the amounts recalculated.
     */
    @Override
    public void onClick(View view) {
        //优惠券选中方法
        CouponBean cb = (CouponBean) view.getTag();

        if (CollectionUtil.isNotEmpty(couponList)) {
            for (int i = 0; i < couponList.size(); i++) {
                CouponBean b = couponList.get(i);
                if (b.getCouponId().equals(cb.getCouponId())) {
                    if (cb.isSelect().equals("Y")) {
                        b.setIsSelect("N");
                    } else {
                        b.setIsSelect("Y");
                    }
                }
            }
            orderCoupon(couponList);
        }
        OntMoney();
    }

    /**
     * Sums the prices of the coupons marked "Y". It also redraws the coupon rows through
     * orderCoupon, so every call re-inflates the list.
     */
    public double getCouponPrice() {
        double price = 0.00;

        if (CollectionUtil.isNotEmpty(couponList)) {
            for (int i = 0; i < couponList.size(); i++) {
                CouponBean b = couponList.get(i);
                if (b.isSelect().equals("Y")) {
                    price += b.getPrice();
                }
            }
            orderCoupon(couponList);
        }
        return price;
    }

    /**
     * Collects the ids of the coupons marked "Y". With no coupons the result is an empty list, not
     * null.
     */
    public void getSelectCouponId() {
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

    /**
     * Recalculates discount, deposit and total. The total is the deposit in deposit mode;
     * otherwise it is cMoney minus coupons minus the discount. For example, 100 − 10 − 81 gives
     * 9.00.
     */
    public void OntMoney() {
        // Both watchers come off first so the setText calls below do not trigger OntMoney again.
        // onTCMoney and OnDtcMoney each attach their watcher back.
        moneyCustom.removeTextChangedListener(tw);
        dmoney.removeTextChangedListener(dtw);
        onTCMoney();
        yhMoney.setText(Utils.MoneyFormat(cMoney - getCouponPrice() - Utils.getPrice(moneyCustom)));
        if (isMan) {
            OnDtcMoney();
            moneyTotal.setText(Utils.MoneyFormat(Utils.getPrice(dmoney)));
        } else {
            OnDtcMoney();
            moneyTotal.setText(Utils.MoneyFormat(cMoney - getCouponPrice() - Utils.getPrice(moneyCustom)));
        }
    }

    /**
     * Shows the coupon-adjusted amount after the rate, then re-attaches the discount watcher.
     */
    public void onTCMoney() {
        double t = cMoney - getCouponPrice();
        yhMoney.setText(String.format("%.2f", t - (couponCode * t)));
        moneyCustom.addTextChangedListener(tw);

    }

    /**
     * Unless the user just typed the deposit, the deposit becomes the rate times what remains
     * after coupons and discount. A result of exactly 0, as with rate 0, leaves the field empty.
     */
    public void OnDtcMoney() {
        double t = cMoney - getCouponPrice() - Utils.getPrice(moneyCustom);
        if (isInput) {
            isInput = false;
        } else {
            double tol = t - ((1 - dCouponCode) * t);
            if (tol == 0.0) {
                dmoney.setText("");
            } else {
                dmoney.setText(String.format("%.2f", tol));
            }
        }
        dmoney.addTextChangedListener(dtw);
    }

    /**
     * Rebuilds one row per coupon, showing its price and selection and linking its details. Each
     * row's tag carries its bean for onClick. An empty or null list removes all rows and lets the
     * container wrap its content.
     */
    public void orderCoupon(List<CouponBean> list) {
        if (CollectionUtil.isNotEmpty(list)) {

            memberCoupon.removeAllViews();
            for (final CouponBean cb : list) {
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.order_coupon, null);

                ImageView iv_coupon = (ImageView) layout.findViewById(R.id.iv_coupon);
                if (cb.isSelect().equals("Y")) {
                    iv_coupon.setSelected(true);
                } else {
                    iv_coupon.setSelected(false);
                }

                // Tagging the row with the bean itself lets onClick find the coupon without an
                // index.
                layout.setTag(cb);
                layout.setOnClickListener(this);
                TextView money = (TextView) layout.findViewById(R.id.tv_couponMoney);
                money.setText("" + cb.getPrice());
                TextView detail = (TextView) layout.findViewById(R.id.tv_details);
                detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(CouponDetailActivity.createIntent(activity, cb.getCouponId()));
                    }
                });
                memberCoupon.addView(layout);
            }
            // The container height is fixed at 48dp per row. For example, 3 coupons make 144dp.
            memberCoupon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(48) * list.size()));
        } else {
            memberCoupon.removeAllViews();
            memberCoupon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * 获取会员优惠券信息
     */
    public class OrderCouponTask extends AsyncHttpTask<OrderCouponResponse> {
        /**
         * The coupons are requested for a member against an order amount. The amount is captured
         * when the task is created, so it is the cMoney at that moment.
         */
        private String memberId;
        private double orderAmt;

        public OrderCouponTask(String memberId, double orderAmt) {
            this.memberId = memberId;
            this.orderAmt = orderAmt;
        }

        @Override
        public void onNormal(OrderCouponResponse res) {
            super.onNormal(res);
            if (isFinishing()) return;
            //填充页面

            couponList = res.getDataLine();
            // couponList and the drawn rows come from the same response list, so a row's tagged
            // bean is the one that onClick and getCouponPrice read.
            orderCoupon(res.getDataLine());
        }

        @Override
        protected BaseRequest getRequest() {
            return new OrderCouponRequest(memberId, orderAmt, StockUtil.getItemIdList(null));
        }

        @Override
        protected Activity onBindActivity() {
            return activity;
        }
    }

    /**
     * Null until OrderCouponTask answers. Every reader checks it with CollectionUtil.isNotEmpty
     * first.
     */
    private List<CouponBean> couponList;

}
