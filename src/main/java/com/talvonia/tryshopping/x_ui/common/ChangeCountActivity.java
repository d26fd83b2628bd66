/*
 * Lets the user edit a decimal quantity in one text field, starting from the value in the
 * launching intent, and passes the confirmed value on. A TextWatcher checks every edit against two
 * optional caps (active only when positive) and the fixed ceiling maxLinit. It undoes the last
 * typed character or clamps to maxLinit, and it also enforces limit_decimal_place. The plus button
 * and OK recheck the same three caps before OK hands the value to
 * api.startActivityWithResultSerializable, while cancel just finishes. A focus listener empties a
 * zero value so the user's typing replaces it.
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

/*
 * 基础组件--修改数量
 */
public class ChangeCountActivity extends XBaseActivity {

    String tag;
    double currentCount;
    /**
     * First optional cap, from intent extra "2"; every check on it is guarded by > 0, so 0 or a
     * negative value turns it off.
     */
    double limitCount;
    /**
     * Second optional cap, from extra "3", with the same > 0 guard; an input must stay within both
     * caps when both are set.
     */
    double limitCount2;
    /**
     * Hard ceiling checked on every path regardless of the intent extras.
     */
    double maxLinit = 999999;
    int limit_decimal_place = 4;//限制小数位数,0:没有小数位;如78.54,就是有2位小数;788就是有0位小数;-1:不限制小数位数

    @Override
    public int getContentView() {
        return R.layout.a_activity_change_count;
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();
        api.setTopStatusBarBackgroundColor(activity, "#000000");

        tag = getIntent().getStringExtra("0");
        // Missing extras default to 0, which for the two caps means no limit.
        currentCount = getIntent().getDoubleExtra("1", 0);
        limitCount = getIntent().getDoubleExtra("2", 0);
        limitCount2 = getIntent().getDoubleExtra("3", 0);

        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(currentCount));

        getEditText(R.id.et_count).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        String count = getStringByEditText(R.id.et_count);
                        if (!TextUtils.isEmpty(count)) {
                            // Any text parsing to zero, such as "0" or "0.00", is cleared on focus
                            // so typing starts from an empty field; a parse failure is only
                            // logged.
                            if (XNumberUtils.string2Double(count) == 0.0d) {
                                setEditText(R.id.et_count, "");
                            }
                        }
                    } catch (Exception e) {
                        L.sdk(e);
                    }
                }
            }
        });
        getEditText(R.id.et_count).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String count = s.toString().trim();
                // An empty field is allowed and returns early, which also keeps Double.parseDouble
                // from seeing "".
                if (TextUtils.isEmpty(count)) return;
                // A value starting with "." is wiped rather than read as a fraction.
                if (count.startsWith(".")) {
                    setEditText(R.id.et_count, "");
                } else {
                    if (limitCount > 0) {
                        // A value ending in "." is not range-checked until a digit follows. Over
                        // the cap, only the last character is dropped: with limitCount 50, typing
                        // "5" then "6" gives "56", which is trimmed back to "5".
                        if (!count.endsWith(".") && Double.parseDouble(count) > limitCount) {
                            toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(limitCount));
                            count = count.substring(0, count.length() - 1);//删除最后输入的一位
                            setEditText(R.id.et_count, count);
                            return;
                        }
                    }
                    if (limitCount2 > 0) {
                        if (!count.endsWith(".") && Double.parseDouble(count) > limitCount2) {
                            toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(limitCount2));
                            count = count.substring(0, count.length() - 1);//删除最后输入的一位
                            setEditText(R.id.et_count, count);
                            return;
                        }
                    }
                    // Unlike the caps above, exceeding maxLinit replaces the whole text with the
                    // formatted maxLinit, so "1000000" becomes 999999.
                    if (!count.endsWith(".") && Double.parseDouble(count) > maxLinit) {//超过最大值时改为最大值
                        toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(maxLinit));
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX((maxLinit)));
                        return;
                    }
                    // Two-character values only get the leading-zero strip: "05" becomes "5", but
                    // "0." is kept so a fraction can be typed. The decimal-place check in the else
                    // branch is skipped for them.
                    if (count.length() == 2) {
                        if (count.charAt(0) == '0') {
                            if (!(count.charAt(1) == '.')) {//去掉开头的0
                                count = count.substring(1, count.length());
                                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                            }
                        }
                    } else {
                        // With 0 decimal places, a trailing "." is stripped as soon as it is
                        // typed, so a point can never stay in the field.
                        if (limit_decimal_place == 0) {//限制没有小数点
                            if (count.endsWith(".")) {
                                count = count.substring(0, count.length() - 1);//删除最后输入的一位
                                setEditText(R.id.et_count, XNumberUtils.formatDoubleX(count));
                                return;
                            }
                        } else if (limit_decimal_place > 0) {//限制小数点位数>=1
                            L.sdk("------=" + count);
                            int index = count.indexOf(".");
                            if (index != -1) {//有小数点
                                // Number of digits after the point: for "3.14159", index is 1 and
                                // sum is 7 - 1 - 1 = 5. That exceeds 4, so the last digit is
                                // dropped, giving "3.1415".
                                int sum = count.length() - index - 1;
                                if (sum > limit_decimal_place) {
                                    toast("超出小数位的限制");
                                    count = count.substring(0, count.length() - 1);
                                    setEditText(R.id.et_count, count);
                                    return;
                                }
                            }
                        }
                    }

                }
            }
        });
        getEditText(R.id.et_count).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Returning true consumes the editor action, so the keyboard is only hidden and
                // nothing else runs.
                api.hideSoftKeyboard(activity);
                return true;
            }
        });

        getItemView(R.id.iv_del).setTag("XFreeClick");
        getItemView(R.id.iv_add).setTag("XFreeClick");
        // Both step buttons are hidden here, though their cases in onClick remain in place.
        setVisibility(R.id.iv_del, View.GONE);
        setVisibility(R.id.iv_add, View.GONE);

        // The focus listener is registered above, before this request, so it can clear a zero
        // start value. Selecting all then lets typing replace whatever is left.
        getEditText(R.id.et_count).requestFocus();
        api.setEditTextSelectAll(getEditText(R.id.et_count));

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
            // An empty field becomes "0", not 1. Each cap is tested against counts + 1, so a step
            // that would pass a cap is refused and the field stays as it was. For example, with
            // limitCount 5 and 4.5 in the field, 5.5 > 5 only shows the toast.
            case R.id.iv_add://此处没有判断小于等于0的情况
                String add = getStringByEditText(R.id.et_count);
                if (TextUtils.isEmpty(add)) {
                    setEditText(R.id.et_count, "0");
                } else {
                    double counts = Double.valueOf(add);
                    if (limitCount > 0) {
                        if (counts + 1 > limitCount) {
                            toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(limitCount));
                            return;
                        }
                    }
                    if (limitCount2 > 0) {
                        if (counts + 1 > limitCount2) {
                            toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(limitCount2));
                            return;
                        }
                    }
                    if (counts + 1 > maxLinit) {
                        toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX2(maxLinit));
                        return;
                    }
                    counts = XNumberUtils.add(counts, 1.0);
                    setEditText(R.id.et_count, XNumberUtils.formatDoubleX(counts));
                }
                break;
            case R.id.iv_del:
                String del = getStringByEditText(R.id.et_count);
                if (TextUtils.isEmpty(del)) {
                    setEditText(R.id.et_count, "0");
                } else {
                    double counts = Double.valueOf(del);
                    // Values above 1 step down by 1 through XNumberUtils.sub. Values between 0 and
                    // 1, such as 0.5, drop to 0, and values at or below 0 are left unchanged.
                    if (counts > 1) {
                        counts = XNumberUtils.sub(counts, 1.0);
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(counts));
                    } else if (counts > 0) {//小于1时减到0
                        counts = 0;
                        setEditText(R.id.et_count, XNumberUtils.formatDoubleX(counts));
                    }
                }
                break;

            case R.id.tv_ok:
                final String text = getStringByEditText(R.id.et_count);
                if (TextUtils.isEmpty(text)) {
                    toast("请输入数量");
                    return;
                }
                try {
                    // Text that is not a number throws here and ends in the "enter a correct
                    // quantity" toast below.
                    double d = Double.valueOf(text);
                    if (limitCount > 0) {
                        if (d > limitCount) {
                            toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(limitCount));
                            return;
                        }
                    }
                    if (limitCount2 > 0) {
                        if (d > limitCount2) {
                            toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX(limitCount2));
                            return;
                        }
                    }
                    // maxLinit is rechecked here because OK acts on whatever text the field
                    // currently holds.
                    if (d > maxLinit) {
                        toast("输入的数量已超出限定数:" + XNumberUtils.formatDoubleX2(maxLinit));
                        return;
                    }
                    api.hideSoftKeyboard(activity);

                    // The keyboard is hidden first, then the checked double is handed on as the
                    // result value.
                    api.startActivityWithResultSerializable(activity, d);


                } catch (Exception e) {
                    L.sdk(e);
                    toast("请输入正确数量");
                }

                break;

            case R.id.tv_cancel:
                // Cancel finishes without passing any value on.
                finish();
                break;


            default:
                break;
        }
    }
}
