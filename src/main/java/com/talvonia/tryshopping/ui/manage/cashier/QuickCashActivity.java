/*
 * Runs an add-and-subtract calculator whose running total becomes the amount charged for a quick
 * sale. Digit and point keys go to addNum, which builds tempnum and shows it in inputFirst.
 * Operator keys go through jia or jian to setOpr, which copies the current result into second and
 * clears the input. The equ key, or the next operator key, calls jisuan, which combines the total
 * held in result with the typed operand. The submit key starts NewConfirmOrderActivity with the
 * text of result and the member from the launch intent, and calls OkFinish when that screen
 * returns RESULT_OK.
 */
package com.talvonia.tryshopping.ui.manage.cashier;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.math.BigDecimal;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MemberItemBean;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.x_ui.shopcart.NewConfirmOrderActivity;

public class QuickCashActivity extends BaseActivity implements View.OnClickListener {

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
    TextView tvPrice;
    TextView tvSubmit;

    /**
     * Stores member under the key "member". initView reads it back with getSerializableExtra under
     * the same key, so both sides must change together.
     */
    public static Intent createIntent(Context context, MemberItemBean member) {
        Intent intent = new Intent(context, QuickCashActivity.class)
                .putExtra("member", member);
        return intent;
    }

    private MemberItemBean member;

    private double count = 0;
    private String text = "";
    private String tempnum = ""; //当前正在输入的数字

    private boolean isOperation = false;
    private boolean isOver = false; //选择运算符后为 true，再次选择运算符时先计算上一步
    /**
     * True until an operator is pressed. While it is true, addNum also copies each typed number
     * straight into result, so the first operand becomes the running total.
     */
    private boolean isFirst = true;
    private double lastResult = 0;
    private String currentResult = "0";
    private String lastSign = "";   //上一个符号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_quick_cash;
    }

    /**
     * Only the keypad keys and submit get this activity as click handler; opr, second, inputFirst,
     * result and tvPrice only display values.
     */
    @Override
    protected void initView() {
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
        tvSubmit.setOnClickListener(this);

        // Without the extra, member stays null and is passed on as null on submit.
        if (getIntent().getSerializableExtra("member") != null) {
            member = (MemberItemBean) getIntent().getSerializableExtra("member");
        }

        api.setTopStatusBarBackgroundColor(activity, "#0d1321");
    }

    private void isEnable(boolean isEnable) {
        result.setEnabled(isEnable);
        inputFirst.setEnabled(isEnable);
        opr.setEnabled(isEnable);
        second.setEnabled(isEnable);
        tv0.setEnabled(isEnable);
        tv1.setEnabled(isEnable);
        tv2.setEnabled(isEnable);
        tv3.setEnabled(isEnable);
        tv4.setEnabled(isEnable);
        tv5.setEnabled(isEnable);
        tv6.setEnabled(isEnable);
        tv7.setEnabled(isEnable);
        tv8.setEnabled(isEnable);
        tv9.setEnabled(isEnable);
        back.setEnabled(isEnable);
        equ.setEnabled(isEnable);
        sub.setEnabled(isEnable);
        add.setEnabled(isEnable);
        point.setEnabled(isEnable);
    }

    //当发生click 事件时获取用户点击后的内容，并给 TV_RESULT 赋值
    private void addNum(String string) {
        if (tempnum.contains(".") && string.equals(".")) {  //只能输入一次小数
            return;
        }
        // Caps the fraction at two digits. For tempnum "3.4" the tail from the last point is ".4"
        // (length 2), so a digit is accepted, giving "3.45". The tail ".45" then has length 3, and
        // any further digit is refused with a toast.
        if (tempnum.contains(".")) {
            String poit = tempnum.substring(tempnum.lastIndexOf("."));
            if (poit.length() > 2) {
                Toast.makeText(this, "最多两位小数", Toast.LENGTH_SHORT).show();
                return;
            }
        }


        // A leading point becomes "0." so the operand still parses; pressing point and then 5
        // gives "0.5".
        if (tempnum.length() == 0 && string.equals(".")) {
            string = "0.";  //第一输入的为 . 时，插入0.
        }
        tempnum += string;
        setInputTxt(tempnum);
        if (isFirst) {
            setResult(tempnum);
        }
    }

    /**
     * setOpr("") runs first; it clears tempnum and the input and sets isOver. The result then goes
     * back to 0, second is blanked, and isFirst is restored so the next number starts a new total.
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
     * If an operation is still pending (isOver), it is folded into result first, so 5 + 3 + shows
     * 8 before the next operand is typed. jian follows the same steps with "-".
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
     * Uses the sign in opr to combine the total in result (sec) with the operand in inputFirst
     * (first). Trace: type 5 (result is 5 while isFirst), press + (second shows 5, input cleared),
     * type 3, press equ. Now first is 3, sec is 5, and result becomes 8. An empty input counts as
     * 0. Clearing isOver means an operator pressed right after equ only sets the sign.
     */
    private void jisuan() {
        isFirst = false;
        isOver = false;
        double first = 0;
        if (StringUtil.isNotEmpty(inputText())) {
            first = Double.parseDouble(inputText());
        }
        double sec = 0;
        if (StringUtil.isNotEmpty(result.getText().toString())) {
            sec = Utils.Format2Money(result.getText().toString());
        }
        if ("+".equals(opr())) {
            setResult(BigDecimal.valueOf(sec).add(BigDecimal.valueOf(first)).toPlainString());
        } else if ("-".equals(opr())) {
            setResult(BigDecimal.valueOf(sec).subtract(BigDecimal.valueOf(first)).toPlainString());
        } else {
            // With no sign set, the operand replaces the total; "" + first gives text such as
            // "5.0", which setResult parses again.
            setResult("" + first);
        }
    }


    //获取TV何值。
    private String inputText() {
        return inputFirst.getText().toString();
    }

    //显示输入的内容
    private void setInputTxt(String content) {
        inputFirst.setText(content);
    }

    //获取 opr 的内容
    private String opr() {
        return opr.getText().toString();
    }

    //设置运算符，把当前结果显示在 second 中并清空输入
    private void setOpr(String sign) {
        opr.setText(sign);

        second.setText(resultText());

        tempnum = "";
        setInputTxt("");
        // Marks an operation as pending, so the next jia or jian computes it before setting the
        // new sign.
        isOver = true;
    }

    private String resultText() {
        return result.getText().toString();
    }

    private void setResult(String string) {
        // Strings of 13 or more characters are dropped and the previous result stays. jisuan
        // adds and subtracts in decimal, so sums such as 0.1 + 0.2 stay short.
        if (string.length() >= 13) {
            return;
        }
        // Later steps read the total back from the text of result, so this display is the
        // calculator's memory. tvPrice mirrors it.
        result.setText(Utils.MoneyFormat(Double.parseDouble(string)));
        tvPrice.setText(result.getText().toString());
    }

    private void setIsOperationFalse() {
        isOperation = false;
    }

    private void setIsOperationTrue() {
        isOperation = true;
    }

    @Override
    public void onClick(View v) {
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
            case R.id.tv_back:
                back();
                break;
            case R.id.tv_equ:
                equal();
                break;
            case R.id.tv_sub:
                jian();
                break;
            case R.id.tv_add:
                jia();
                break;
            case R.id.tv_point:
                addNum(".");
                break;
            case R.id.tv_submit:
                // Refuses to submit while the shown total is "0" or "0.00", and shows a toast
                // instead.
                if (result.getText().equals("0") || result.getText().equals("0.00")) {
                    toast("请先输入要收取的金额");
                    break;
                }
                // Passes the displayed total as text, with the fixed type string and the member.
                // onActivityResult matches request code 1000.
                startActivityForResult(NewConfirmOrderActivity.createIntent(
                        activity, "Costom", result.getText().toString(), member), 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 返回的结果有：
        // Activity.RESULT_OK -1
        // Activity.RESULT_CANCELED 0
        // RESULT_FIRST_USER 1
        if (resultCode != RESULT_OK) {
            return;
        }

        // Only request 1000 with RESULT_OK reaches OkFinish. Any other result leaves the
        // calculator open with its state unchanged.
        switch (requestCode) {
            case 1000:
                // 结束当前页面
                OkFinish();
                break;
        }
    }
}
