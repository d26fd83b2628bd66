/*
 * A cashier screen where the amount to collect is typed on an on-screen keypad with addition and
 * subtraction, or filled in from a picked order, and is then paid in one of four ways. Keypad
 * clicks go through onClick into addNum, jia, jian, jisuan and back. These keep the running total
 * in the result TextView and the pending operand in tempnum and the inputFirst view. SelectPayType
 * reads that total and starts a payment screen, either directly or after a GetIBoxTask request.
 * onActivityResult handles the results of payments and of member or order selection, and all these
 * paths share the views, the member and order fields, and payCode.
 */
package com.talvonia.tryshopping.ui.manage.cashier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.entity.model.OrderItemBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.pay.IBoxBoolRequest;
import com.talvonia.tryshopping.entity.response.pay.IBoxBoolResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.common.CashBoxPayActivity;
import com.talvonia.tryshopping.ui.manage.pay.PayActivity;
import com.talvonia.tryshopping.ui.member.MemberIndexActivity;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.talvonia.tryshopping.x_ui.order.OrderListActivity;

public class CustomPayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Builds the Intent that opens this screen; it carries no extras.
     */
    public static Intent createIntent(Context activity) {
        return new Intent(activity, CustomPayActivity.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_custom;
    }

    /**
     * These fields have no access modifier, so they are package-private, because
     * CustomPayActivity$$ViewBinder in the same package assigns them directly.
     */
    TextView tv0;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;
    TextView tv9;
    TextView back;
    TextView equ;
    TextView sub;
    TextView add;
    TextView point;
    TextView opr;
    TextView second;
    TextView inputFirst;
    TextView result;
    TextView ali;
    TextView xianjing;
    TextView unicode;
    TextView weChat;
    ImageView popLocation;

    LinearLayout memberPay;
    LinearLayout orderPay;
    TextView memberName;
    TextView memberPhone;
    TextView orderNo;
    TextView sqType;


    /**
     * Drop-down menu built once in initView; the popLocation click in initListener reads it, so it
     * relies on initView having run first.
     */
    private PopupWindow pop;
    /**
     * Payment code sent with every payment. It is "O" for free entry or a member, and "A" when an
     * order has been picked. A successful payment resets it to "O".
     */
    private String payCode = "O";
    /**
     * Request codes are passed to startActivityForResult and matched in onActivityResult.
     * GetIBoxTask uses PAY_B for both of its target screens, and SelectPayType uses the other
     * three.
     */
    private final int PAY_C = 1000, PAY_B = 1001, PAY_A = 1002, PAY_W = 1003;
    /**
     * MEMBER is the request code for the member picker started from the menu; ORDER is matched in
     * onActivityResult for a picked order.
     */
    private final int MEMBER = 1004, ORDER = 1005;
    /**
     * member, orderId and orderNoStr are passed to PayActivity. At most one of a member or an
     * order is bound at a time, because each selection case in onActivityResult clears the other.
     */
    private MemberItemBean member;
    private String orderId;
    private String orderNoStr;

    @Override
    protected void initView() {
        // The view fields are dereferenced right away, so binding must already be done when
        // initView runs.
        super.initView();

        tv0.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);

        back.setOnClickListener(this);
        equ.setOnClickListener(this);
        sub.setOnClickListener(this);
        add.setOnClickListener(this);
        point.setOnClickListener(this);


        // image and txt are parallel arrays. getCount uses image.length, so txt needs at least as
        // many entries, and the popup height below is sized from the same count.
        final int[] image = new int[]{R.mipmap.huiyuan, R.mipmap.dingdan, R.mipmap.lishizhangdan_order};
        final String[] txt = new String[]{"会员", "未付订单", "历史账单"};
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.pop_common, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return image.length;
            }

            @Override
            public Object getItem(int position) {
                return image[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled: a new row is inflated only when convertView is null. Both
                // icon and label are overwritten on every call, so a reused row always shows its
                // own item.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.pop_common_item, null);
                }
                ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_img);
                imageView.setImageResource(image[position]);
                TextView textView = (TextView) convertView.findViewById(R.id.tv_txt);
                textView.setText(txt[position]);
                return convertView;
            }
        });
        // pos is the row index in image and txt: 0 opens the member picker for a MEMBER result, 1
        // the order list and 2 SerialNumberActivity. The menu is dismissed after any row.
        listView.setOnItemClickListener((AdapterView<?> adapterView, View view1, int pos, long id) -> {
            switch (pos) {
                case 0:
                    api.startActivityForResultSerializable(activity, MemberIndexActivity.class, MEMBER, "customPay", null);
                    break;
                case 1:
                    api.startActivitySerializable(activity, OrderListActivity.class, false, "customPay");
                    break;
                case 2:
                    startActivity(SerialNumberActivity.createIntent(activity));
                    break;
            }
            pop.dismiss();
        });

        // The height is one 50dp row per item plus 22dp; with three items that is 3 × 50 + 22 =
        // 172dp, converted to pixels by DisplayUtil.dip2px. The width is 180dp.
        pop = new PopupWindow(view, DisplayUtil.dip2px(180), DisplayUtil.dip2px(50) * image.length + DisplayUtil.dip2px(22), false);
        // A background drawable together with outside touch enabled lets a tap outside the popup
        // close it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
    }

    @Override
    protected void initListener() {
        // The showAsDropDown offsets are in pixels: 10 to the left of popLocation and 5 below it.
        popLocation.setOnClickListener(v -> pop.showAsDropDown(popLocation, -10, 5));
        findViewById(R.id.iv_order_custom).setOnClickListener(v -> {
            startActivity(SerialNumberActivity.createIntent(activity));
        });

        // 现金
        findViewById(R.id.ll_xianjing).setOnClickListener(v -> {
            // Each payment row passes its position, 0 to 3, which SelectPayType maps to a payment
            // type and a request code.
            SelectPayType(0, xianjing);
        });
        // 银联
        findViewById(R.id.ll_UniCode).setOnClickListener(v -> {
            SelectPayType(1, unicode);
        });
        // 支付宝
        findViewById(R.id.ll_aLi).setOnClickListener(v -> {
            SelectPayType(2, ali);
        });
        // 微信
        findViewById(R.id.ll_weChat).setOnClickListener(v -> {
            SelectPayType(3, weChat);
        });
    }

    /**
     * Holds the last chosen payment type. SelectPayType sets it, onActivityResult overwrites it
     * from the returned "type" extra, and GetIBoxTask reads it only when its response arrives.
     */
    private String payType;

    public void SelectPayType(int position, TextView tv) {
        // totalAmount comes from the displayed result text, so whatever the keypad or a picked
        // order last put there is the amount charged.
        String totalAmountStr = result.getText().toString();// 收款金额
        double totalAmount = Utils.Format2Money(totalAmountStr);
        // A zero or negative total is refused with a toast before any label colour is reset. For
        // example, 5 - 8 = leaves -3 here.
        if (totalAmount <= 0) {
            toast("收款金额不能为0");
            return;
        }
        // All four payment labels are set back to R.color.text_6 before the chosen type is
        // handled.
        xianjing.setTextColor(getResources().getColor(R.color.text_6));
        unicode.setTextColor(getResources().getColor(R.color.text_6));
        ali.setTextColor(getResources().getColor(R.color.text_6));
        weChat.setTextColor(getResources().getColor(R.color.text_6));
        switch (position) {
            case 0:// 现金支付
                payType = "CashPay";
                startActivityForResult(PayActivity.createIntent(activity, payType,
                        totalAmount, orderNoStr, orderId, payCode, member), PAY_C);
                break;

            case 1:// 银联支付
                // This type does not open a screen right away. It first asks GetIBoxTask which
                // screen to use, passing the amount fixed at this moment.
                payType = "TordeRel";
                new GetIBoxTask(totalAmount).send();
                break;

            case 2:// 支付宝支付
                payType = "AliPay";
                startActivityForResult(PayActivity.createIntent(activity, payType,
                        totalAmount, orderNoStr, orderId, payCode, member), PAY_A);
                break;

            case 3:// 微信支付
                payType = "wx_pay";
                startActivityForResult(PayActivity.createIntent(activity, payType,
                        totalAmount, orderNoStr, orderId, payCode, member), PAY_W);
                break;

            default:
                toast("不支持当前支付类型！");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing. Any RESULT_OK result must carry an Intent,
        // because data is read without a null check.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Every successful result overwrites payType with its "type" extra, including member and
        // order selections.
        payType = data.getStringExtra("type");
        switch (requestCode) {
            // 买单完成
            case PAY_C:
            case PAY_B:
            case PAY_A:
            case PAY_W:
                toast("收款成功");
                // After a successful payment the keypad, the member/order panels and the bound
                // member/order are cleared.
                initInput();
                initInfo();
                member = null;
                orderId = null;
                orderNoStr = null;
                payCode = "O";
                isEnable(true);
                break;
            case MEMBER:
                // Showing the member panel hides the order panel. The member is stored as a new
                // bean holding only its id and member name, and any bound order is dropped. The
                // keypad is unlocked and the typed total is kept.
                memberPay.setVisibility(View.VISIBLE);
                orderPay.setVisibility(View.GONE);
                MemberItemBean itemBean = (MemberItemBean) data.getSerializableExtra("item");
                memberName.setText(itemBean.getUserName());
                memberPhone.setText(String.format("(%s)", itemBean.getPhone()));
                member = new MemberItemBean(itemBean.getMemberId(), itemBean.getMemberName());
                orderNoStr = null;
                orderId = null;
                isEnable(true);
                payCode = "O";
                break;
            case ORDER:
                memberPay.setVisibility(View.GONE);
                orderPay.setVisibility(View.VISIBLE);
                OrderItemBean orderItemBean = (OrderItemBean) data.getSerializableExtra("item");
                orderNo.setText(orderItemBean.getOrderNo());
                // Status "P" charges only the remainder: a total of 100 with 30 earnest shows 70.
                // Any other status charges getRealMoney. getOrderStatus must not return null here.
                if (orderItemBean.getOrderStatus().equals("P")) {
                    sqType.setText("收尾款:");
                    result.setText(Utils.MoneyFormat(orderItemBean.getTotalMoney() - orderItemBean.getEarnestMoney()));
                } else {
                    sqType.setText("收全款");
                    result.setText(Utils.MoneyFormat(orderItemBean.getRealMoney()));
                }
                member = null;
                orderNoStr = orderItemBean.getOrderNo();
                orderId = orderItemBean.getOrderId();
                // The keypad is locked so the order's amount cannot be edited before payment, and
                // payCode "A" marks this as an order payment.
                isEnable(false);
                payCode = "A";
                break;
        }
    }

    /**
     * Sends IBoxBoolRequest through AsyncHttpTask to decide which screen the card-type payment
     * should use, then starts that screen with request code PAY_B.
     */
    private class GetIBoxTask extends AsyncHttpTask<IBoxBoolResponse> {
        private double payAmount;

        public GetIBoxTask(double payAmount) {
            this.payAmount = payAmount;

        }

        @Override
        public void onNormal(IBoxBoolResponse res) {
            super.onNormal(res);

            // The response may arrive after the user has left the screen, so no activity is
            // started from a finishing one.
            if (isFinishing()) {
                return;
            }

            // A getHasTordeRel value of 1 opens CashBoxPayActivity with only the type, payCode and
            // amount, and no order or member. Any other value opens PayActivity with the full set.
            // payType, payCode, orderNoStr, orderId and member are read now, when the response
            // arrives, not when the task was sent.
            if (res.getHasTordeRel() == 1) {
                startActivityForResult(CashBoxPayActivity.createIntent(activity, payType, payCode,
                        payAmount), PAY_B);
            } else {
                startActivityForResult(PayActivity.createIntent(activity, payType,
                        payAmount, orderNoStr, orderId, payCode, member), PAY_B);
            }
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

    /**
     * Hides both selection panels, clears their texts and gives sqType back its fixed default
     * label.
     */
    public void initInfo() {
        memberPay.setVisibility(View.GONE);
        orderPay.setVisibility(View.GONE);
        memberName.setText("");
        memberPhone.setText("");
        orderNo.setText("");
        sqType.setText("已全款");
    }

    /**
     * Resets the displays to "0" or empty and clears tempnum; isFirst and isOver keep their
     * current values.
     */
    private void initInput() {
        result.setText("0");
        inputFirst.setText("");
        opr.setText("");
        second.setText("");
        tempnum = "";
    }

    /**
     * Locks or unlocks only the keypad and the amount displays; the payment rows and the menu stay
     * usable either way.
     */
    private void isEnable(boolean enable) {
        result.setEnabled(enable);
        inputFirst.setEnabled(enable);
        opr.setEnabled(enable);
        second.setEnabled(enable);
        tv0.setEnabled(enable);
        tv1.setEnabled(enable);
        tv2.setEnabled(enable);
        tv3.setEnabled(enable);
        tv4.setEnabled(enable);
        tv5.setEnabled(enable);
        tv6.setEnabled(enable);
        tv7.setEnabled(enable);
        tv8.setEnabled(enable);
        tv9.setEnabled(enable);
        back.setEnabled(enable);
        equ.setEnabled(enable);
        sub.setEnabled(enable);
        add.setEnabled(enable);
        point.setEnabled(enable);
    }

    private double count = 0;
    private String text = "";
    /**
     * addNum appends to tempnum, and setOpr clears it when an operator is pressed.
     */
    private String tempnum = "";// 当前输入字符串
    private boolean isOperation = false;
    /**
     * isOver is true after an operator has been pressed but not yet evaluated. While it is true, a
     * further + or - first evaluates the pending step.
     */
    private boolean isOver = false;
    /**
     * isFirst stays true until an operator or equals is pressed. While it is true, each digit also
     * replaces the result, so the first number typed becomes the total.
     */
    private boolean isFirst = true;
    private double lastResult = 0;
    private String currentResult = "0";
    private String lastSign = "";

    private void addNum(String str) {
        // A second point is ignored. Once two digits follow the point, further keys are refused:
        // for "1.25" the tail ".25" has three characters, so a toast is shown instead.
        if (tempnum.contains(".") && str.equals(".")) {
            return;
        }
        if (tempnum.contains(".")) {
            String poit = tempnum.substring(tempnum.lastIndexOf("."));
            if (poit.length() > 2) {
                Toast.makeText(this, "最多两位小数", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // A leading point becomes "0.", which Double.parseDouble in setResult accepts as 0.
        if (tempnum.length() == 0 && str.equals(".")) {
            str = "0.";
        }

        tempnum += str;
        setInputTxt(tempnum);
        if (isFirst)
            setResult(tempnum);

    }

    /**
     * Clears the operator, the operand, the second display and the result, and starts a new first
     * number. Because setOpr sets isOver, the next + or - first runs jisuan, which with no
     * operator copies the input value into the result.
     */
    private void back() {
        setOpr("");
        setInputTxt("");
        setResult("0");
        isFirst = true;
        second.setText("");
    }

    private void equal() {
        jisuan();
    }

    /**
     * For 5 + 3 + 2 =, the second + finds isOver true and evaluates 5 + 3 = 8 before arming +, and
     * then 2 = gives 10.
     */
    private void jia() {
        isFirst = false;
        if (isOver) {
            jisuan();
        }
        setOpr("+");
    }

    private void jian() {
        isFirst = false;
        if (isOver) {
            jisuan();
        }
        setOpr("-");
    }

    /**
     * Combines the result (left side) with inputFirst (right side) using the displayed operator.
     * The operator and input stay in place, so pressing equals again repeats the step: after 5 + 3
     * = shows 8, another = shows 11. With no operator, the input value alone becomes the result.
     */
    private void jisuan() {
        isFirst = false;
        isOver = false;
        double first = 0;
        if (StringUtil.isNotEmpty(inputText())) {
            first = Double.parseDouble(inputText());
        }
        double sec = 0;
        String resStr = result.getText().toString();
        if (StringUtil.isNotEmpty(resStr)) {
            sec = Utils.Format2Money(resStr);
        }

        // BigDecimal.valueOf goes through Double.toString, so 0.1 + 0.2 gives 0.3 rather than
        // 0.30000000000000004.
        if ("+".equals(opr())) {
            // The decimal sum produces a plain string such as "8.0", which setResult parses and
            // formats again.
            setResult(BigDecimal.valueOf(sec).add(BigDecimal.valueOf(first)).toPlainString());
        } else if ("-".equals(opr())) {
            setResult(BigDecimal.valueOf(sec).subtract(BigDecimal.valueOf(first)).toPlainString());
        } else {
            setResult(first + "");
        }

    }

    private String inputText() {
        return inputFirst.getText().toString();
    }

    private void setInputTxt(String str) {
        inputFirst.setText(str);
    }

    private String opr() {
        return opr.getText().toString();
    }

    /**
     * Moves the current result into the second display, clears the operand and sets isOver. back
     * calls this with an empty operator to clear it.
     */
    private void setOpr(String str) {
        opr.setText(str);
        second.setText(resultText());
        tempnum = "";
        setInputTxt("");
        isOver = true;
    }

    private String resultText() {
        return result.getText().toString();
    }

    /**
     * Strings of 13 or more characters are dropped without a message, so the result stops changing
     * once the typed or computed number is that long. Shorter strings are parsed and shown through
     * Utils.MoneyFormat.
     */
    private void setResult(String str) {
        if (str.length() >= 13) {
            return;
        }

        double dd = Double.parseDouble(str);
        result.setText(Utils.MoneyFormat(dd));
    }

    private void setIsOperationFalse() {
        isOperation = false;
    }

    private void setIsOperationTrue() {
        isOperation = true;
    }

    @Override
    public void onClick(View v) {
        // Digit keys append and set isOperation, while the point key appends without touching it.
        // Ids not listed here, such as the payment rows, have their own listeners.
        switch (v.getId()) {
            case R.id.tv_0:
                addNum("0");
                setIsOperationTrue();
                break;
            case R.id.tv_1:
                addNum("1");
                setIsOperationTrue();
                break;
            case R.id.tv_2:
                addNum("2");
                setIsOperationTrue();
                break;
            case R.id.tv_3:
                addNum("3");
                setIsOperationTrue();
                break;
            case R.id.tv_4:
                addNum("4");
                setIsOperationTrue();
                break;
            case R.id.tv_5:
                addNum("5");
                setIsOperationTrue();
                break;
            case R.id.tv_6:
                addNum("6");
                setIsOperationTrue();
                break;
            case R.id.tv_7:
                addNum("7");
                setIsOperationTrue();
                break;
            case R.id.tv_8:
                addNum("8");
                setIsOperationTrue();
                break;
            case R.id.tv_9:
                addNum("9");
                setIsOperationTrue();
                break;
            case R.id.tv_point:
                addNum(".");
                break;
            case R.id.tv_back:
                back();
                break;
            case R.id.tv_add:
                jia();
                break;
            case R.id.tv_sub:
                jian();
                break;
            case R.id.tv_equ:
                equal();
                break;
        }
    }
}
