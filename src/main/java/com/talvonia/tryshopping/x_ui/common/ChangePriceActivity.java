/*
 * Shows a full-screen price editor that takes three intent extras: a mode tag, a starting value
 * and an optional upper limit. It checks each edit to the field and returns the accepted number to
 * the caller as a serializable result when OK is tapped. The text watcher trims any input that
 * breaks a rule and writes the corrected text back into the field. Because that write fires the
 * watcher again, every rule has to settle on text that passes. The OK handler repeats the limit
 * checks because input ending in "." skips the watcher's limit checks.
 */
package com.talvonia.tryshopping.x_ui.common;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;

/**
 * 更改价格
 */
public class ChangePriceActivity extends XBaseActivity {

    /**
     * Compared only against the literal titles "批量修改价格", which picks the screen title, and "积分抵扣",
     * which picks the wording of the over-limit toast.
     */
    String tag;//"批量修改价格" "积分抵扣"
    double currentCount;
    /**
     * A value of 0 or below, which is also the default when extra "2" is absent, means there is no
     * caller limit, and only maxLinit applies.
     */
    double limitCount;
    /**
     * Hard ceiling, checked whether or not limitCount is set.
     */
    double maxLinit = 999999;

    /**
     * A value of 0 forbids the decimal point entirely, and a negative value turns the decimal
     * check off.
     */
    int limit_decimal_place = 4;//限制小数位数

    @Override
    public int getContentView() {
        return R.layout.a_activity_change_count;
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();

        api.setTopStatusBarBackgroundColor(activity, "#000000");

        tag = getIntent().getStringExtra("0");
        currentCount = getIntent().getDoubleExtra("1", 0);
        limitCount = getIntent().getDoubleExtra("2", 0);//积分抵扣 最大只能输入限制的积分金额

        if ("批量修改价格".equals(tag)) {
            setTextView(R.id.tv_title, "批量修改价格");
        } else {
            setTextView(R.id.tv_title, "更改价格");
        }

        // Pre-filled with the current value, which is selected in full further down so the first
        // keystroke replaces it.
        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentCount));

        getEditText(R.id.et_count).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String result = s.toString().trim();

                // An empty field is allowed so the user can clear it; the OK handler rejects empty
                // input instead.
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                // A leading point is cleared outright rather than turned into "0.".
                if (result.startsWith(".")) {
                    setEditText(R.id.et_count, "");
                    return;
                }

                // Over the caller limit, the final character is dropped: with a limit of 50,
                // typing "59" is cut back to "5".
                if (limitCount > 0 && !result.endsWith(".") && Double.parseDouble(result) > limitCount) {//限制金额
                    if ("积分抵扣".equals(tag)) {
                        toast("本次抵扣金额不能大于" + XNumberUtils.formatDoubleX(limitCount) + "元");
                    } else {
                        toast("输入的价格已超出限制数:" + XNumberUtils.formatDoubleX(limitCount));
                    }
                    result = result.substring(0, result.length() - 1);
                    setEditText(R.id.et_count, result);
                    return;
                }

                // Unlike the caller limit, which trims, going over the ceiling replaces the text
                // with the ceiling itself.
                if (!result.endsWith(".") && Double.parseDouble(result) > maxLinit) {
                    toast("输入的价格已超出限制数:" + XNumberUtils.formatDoubleX(maxLinit));
                    setEditText(R.id.et_count, XNumberUtils.formatDoubleX(maxLinit));
                    return;
                }

                // A leading zero followed by a digit is stripped, so "05" becomes "5". Every other
                // two-character value, such as "5.", returns here and skips the decimal checks
                // below.
                if (result.length() == 2) {
                    if (result.charAt(0) == '0' && result.charAt(1) != '.') {//首位不能为0，除非小数点
                        result = result.substring(1, result.length());
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(result));
                        return;
                    }
                    return;
                }

                if (limit_decimal_place == 0) {
                    // In integer-only mode a typed point is removed again, so "12." goes back to
                    // "12".
                    if (result.endsWith(".")) {//0表示整数，不允许输入小数点
                        result = result.substring(0, result.length() - 1);
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(result));
                        return;
                    }
                } else if (limit_decimal_place > 0) {
                    L.sdk("------=" + result);
                    int dianIndex = result.indexOf(".");
                    if (dianIndex != -1) {//输入的数值含有小数点
                        int len = result.length();
                        // Counts the digits after the point: for "3.14159" the point is at index 1
                        // and the length is 7, giving 5 decimals, which is more than 4, so the
                        // text is trimmed to "3.1415".
                        int lenDian = len - dianIndex - 1;//小数位
                        if (lenDian > limit_decimal_place) {
                            toast("超出小数位的限制");
                            result = result.substring(0, result.length() - 1);

                            setEditText(R.id.et_count, result);
                        }
                    }
                }

            }
        });

        getEditText(R.id.et_count).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, such as Done, only hides the keyboard and consumes the event;
                // it does not confirm the value.
                api.hideSoftKeyboard(activity);
                return true;
            }
        });

        getEditText(R.id.et_count).requestFocus();
        api.setEditTextSelectAll(getEditText(R.id.et_count));

        // The stepper buttons start hidden, but their click handling below stays in place.
        setVisibility(R.id.iv_del, View.GONE);
        setVisibility(R.id.iv_add, View.GONE);

        getItemView(R.id.iv_del).setTag("XFreeClick");
        getItemView(R.id.iv_add).setTag("XFreeClick");
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_cancel, R.id.tv_ok, R.id.iv_del, R.id.iv_add};
    }

    @Override
    public int initAnimOfActivityIn() {
        return android.R.anim.fade_in;
    }

    @Override
    public int initAnimOfActivityOut() {
        return android.R.anim.fade_out;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:

                String countStr = getStringByEditText(R.id.et_count);

                if (TextUtils.isEmpty(countStr)) {
                    toast("请输入价格");
                    return;
                }

                try {
                    // Text that is not a number makes this throw, which the catch turns into a
                    // toast; "12." parses as 12.
                    double countD = Double.valueOf(countStr);

                    if (limitCount > 0 && countD > limitCount) {//限制金额
                        if ("积分抵扣".equals(tag)) {
                            toast("本次抵扣金额不能大于" + XNumberUtils.formatDoubleX(limitCount) + "元");
                        } else {
                            toast("输入的价格已超出限制数:" + XNumberUtils.formatDoubleX(limitCount));
                        }
                        return;
                    }
                    if (countD > maxLinit) {
                        toast("输入的价格已超出限制数:" + XNumberUtils.formatDoubleX2(maxLinit));
                        return;
                    }

                    api.hideSoftKeyboard(activity);

                    // Sends back the parsed double, not the typed text.
                    api.startActivityWithResultSerializable(activity, countD);
                } catch (Exception e) {
                    L.sdk(e);
                    toast("请输入正确价格");
                }
                break;
            case R.id.iv_del: {
                String countStr1 = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr1)) {
                    // This parse is not wrapped in a try, unlike the OK handler.
                    double countD1 = Double.valueOf(countStr1);
                    // Values above 1 drop by exactly 1, values in (0, 1] become 0 (so 0.5 goes to
                    // 0), and values of 0 or below are left as they are.
                    if (countD1 > 1) {
                        double countD2 = XNumberUtils.sub(countD1, 1);
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(countD2));
                    } else if (countD1 > 0) {
                        countD1 = 0;
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(countD1));
                    }
                } else {
                    setEditText(R.id.et_count, "0");
                }
            }
            break;
            case R.id.iv_add: {
                String countStr1 = getStringByEditText(R.id.et_count);
                if (!TextUtils.isEmpty(countStr1)) {
                    double countD1 = Double.valueOf(countStr1);


                    // Refuses the step when it would cross either limit, leaving the value
                    // unchanged rather than clamping it.
                    if (limitCount > 0 && countD1 + 1 > limitCount) {//限制金额
                        if ("积分抵扣".equals(tag)) {
                            toast("本次抵扣金额不能大于" + XNumberUtils.formatDoubleX(limitCount) + "元");
                        } else {
                            toast("输入的价格已超出限制数:" + XNumberUtils.formatDoubleX(limitCount));
                        }
                        return;
                    }
                    if (countD1 + 1 > maxLinit) {
                        toast("输入的价格已超出限制数:" + XNumberUtils.formatDoubleX2(maxLinit));
                        return;
                    }

                    countD1 = XNumberUtils.add(countD1, 1);
                    setEditText(R.id.et_count, XNumberUtils.formatDoubleX(countD1));
                } else {
                    setEditText(R.id.et_count, "0");
                }
            }
            break;
        }
    }

}
