/*
 * Integer version of the quantity editor: it edits a whole number from the launching intent and
 * passes the confirmed value on. It shares the decimal version's flow: a TextWatcher applies two
 * optional caps (active when positive) and a ceiling maxLinit of 9999. It has no decimal-point
 * handling. Any text Integer.parseInt rejects is replaced with maxLinit. The plus button and OK
 * recheck the same caps before OK hands the int to api.startActivityWithResultSerializable, and
 * cancel just finishes.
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
public class ChangeCountIntActivity extends XBaseActivity {

    String tag;
    int currentCount;
    /**
     * Optional cap from intent extra "2"; checks are guarded by > 0, so the default 0 means no
     * limit.
     */
    int limitCount;
    int limitCount2;
    /**
     * Hard ceiling applied on every path regardless of the extras.
     */
    int maxLinit = 9999;

    @Override
    public int getContentView() {
        return R.layout.a_activity_change_count_int;
    }

    @Override
    public void setView() {
        setXTitleBar_Hide();
        api.setTopStatusBarBackgroundColor(activity, "#000000");

        tag = getIntent().getStringExtra("0");
        currentCount = getIntent().getIntExtra("1", 0);
        limitCount = getIntent().getIntExtra("2", 0);
        limitCount2 = getIntent().getIntExtra("3", 0);

        // The starting value is shown as a plain decimal string, with no formatting helper.
        setEditText(R.id.et_count, currentCount + "");

        getEditText(R.id.et_count).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    try {
                        String etCount = getStringByEditText(R.id.et_count);
                        if (!TextUtils.isEmpty(etCount)) {
                            // The text is parsed in base 10, and a zero start value is cleared on
                            // focus so typing replaces it. A parse failure is only logged.
                            int count = XNumberUtils.string2IntByRadix(etCount, 10);
                            if (count == 0) {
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
                if (TextUtils.isEmpty(count)) return;
                try {
                    // This catches any text Integer.parseInt rejects, including digit strings past
                    // the int range. For example, "3000000000" is replaced wholesale with "9999"
                    // instead of being trimmed.
                    Integer.parseInt(count);
                } catch (NumberFormatException e) {
                    toast("输入的数量已超出限定数:" + maxLinit);
                    setEditText(R.id.et_count, "" + maxLinit);
                    return;
                }
                if (limitCount > 0) {
                    // Text that is not a plain int was replaced with maxLinit above, so
                    // Integer.parseInt does not throw here.
                    if (Integer.parseInt(count) > limitCount) {
                        toast("输入的数量已超出限定数:" + limitCount);
                        // Only the last typed digit is removed: with limitCount 20, typing "2"
                        // then "5" gives "25", which goes back to "2".
                        count = count.substring(0, count.length() - 1);//删除最后输入的一位
                        setEditText(R.id.et_count, count);
                        return;
                    }
                }
                if (limitCount2 > 0) {
                    if (Integer.parseInt(count) > limitCount2) {
                        toast("输入的数量已超出限定数:" + limitCount2);
                        count = count.substring(0, count.length() - 1);//删除最后输入的一位
                        setEditText(R.id.et_count, count);
                        return;
                    }
                }
                // Past the caps, anything over 9999, such as "12345", is clamped to "9999" rather
                // than trimmed.
                if (Integer.parseInt(count) > maxLinit) {//超过最大值时改为最大值
                    toast("输入的数量已超出限定数:" + maxLinit);
                    setEditText(R.id.et_count, "" + maxLinit);
                    return;
                }
                // Only a two-character value with a leading zero is normalised, so "07" becomes
                // "7".
                if (count.length() == 2) {
                    if (count.charAt(0) == '0') {
                        count = count.substring(1, count.length());
                        setEditText(R.id.et_count, "" + count);
                    }
                }

            }
        });
        getEditText(R.id.et_count).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Returning true consumes the editor action after hiding the keyboard.
                api.hideSoftKeyboard(activity);
                return true;
            }
        });

        getItemView(R.id.iv_del).setTag("XFreeClick");
        getItemView(R.id.iv_add).setTag("XFreeClick");
        // Both step buttons are hidden, though their click cases remain in onClick.
        setVisibility(R.id.iv_del, View.GONE);
        setVisibility(R.id.iv_add, View.GONE);

        // Focus is requested after the focus listener exists, so a zero start value is cleared.
        // The remaining text is then selected so typing overwrites it.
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
            // An empty field becomes "0". Each cap is tested against counts + 1, so with
            // limitCount 5 and 5 in the field the press is refused and only a toast appears.
            case R.id.iv_add://此处没有判断小于等于0的情况
                String add = getStringByEditText(R.id.et_count);
                if (TextUtils.isEmpty(add)) {
                    setEditText(R.id.et_count, "0");
                } else {
                    int counts = Integer.parseInt(add);
                    if (limitCount > 0) {
                        if (counts + 1 > limitCount) {
                            toast("输入的数量已超出限定数:" + limitCount);
                            return;
                        }
                    }
                    if (limitCount2 > 0) {
                        if (counts + 1 > limitCount2) {
                            toast("输入的数量已超出限定数:" + limitCount2);
                            return;
                        }
                    }
                    if (counts + 1 > maxLinit) {
                        toast("输入的数量已超出限定数:" + maxLinit);
                        return;
                    }
                    counts = counts + 1;
                    setEditText(R.id.et_count, counts + "");
                }
                break;
            case R.id.iv_del:
                String del = getStringByEditText(R.id.et_count);
                if (TextUtils.isEmpty(del)) {
                    setEditText(R.id.et_count, "0");
                } else {
                    int counts = Integer.parseInt(del);
                    // Only values above 1 are decremented, so 1 stays 1 and this button never
                    // takes the field to 0 or below.
                    if (counts > 1) {
                        setEditText(R.id.et_count, (counts-1) + "");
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
                    // Non-integer or out-of-range text throws here and leads to the "enter a
                    // correct quantity" toast.
                    int n = Integer.parseInt(text);
                    if (limitCount > 0) {
                        if (n > limitCount) {
                            toast("输入的数量已超出限定数:" + limitCount);
                            return;
                        }
                    }
                    if (limitCount2 > 0) {
                        if (n > limitCount2) {
                            toast("输入的数量已超出限定数:" + limitCount2);
                            return;
                        }
                    }
                    // The same three bounds as the watcher are rechecked against the text
                    // currently in the field before it is accepted.
                    if (n > maxLinit) {
                        toast("输入的数量已超出限定数:" + maxLinit);
                        return;
                    }
                    api.hideSoftKeyboard(activity);

                    // The keyboard is hidden first, then the checked int is handed on as the
                    // result value.
                    api.startActivityWithResultSerializable(activity, n);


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
