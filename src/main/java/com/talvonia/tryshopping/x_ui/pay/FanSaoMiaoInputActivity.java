/*
 * Takes a payment code typed by the user instead of scanned, showing the amount to collect from
 * intent extra "0". Input comes from an on-screen custom keyboard or the system keyboard, and
 * touching the field switches to the custom one. A non-empty code from the keyboard's OK key or
 * from the editor action is handed back through api.startActivityWithResultSerializable. The scan
 * button simply finishes this screen.
 */
package com.talvonia.tryshopping.x_ui.pay;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.x_ui.base.XBaseActivity;

import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.framework.view.subview.XCustomKeyboard;

public class FanSaoMiaoInputActivity extends XBaseActivity {
    double realPayAmount;
    XCustomKeyboard xCustomKeyboard;
    EditText et_payCode;
    View layout_customKeyboard;
    @Override
    public int getContentView() {
        return R.layout.a_activity_fansaomiao_input;
    }

    @Override
    public void setView() {
        // Defaults to 0 when the caller passes no amount; formatDouble(2, ...) then shows it with
        // two decimals, e.g. 12.5 as 12.50.
        realPayAmount = getIntent().getDoubleExtra("0", 0);
        setTextView(R.id.tv_total_money, "¥"+XNumberUtils.formatDouble(2,realPayAmount));
        api.setTopStatusBarBackgroundColor(this, "#000000");
        setXTitleBar_CenterText("扫码收款");
        setXTitleBar_BackgroundColor("#000000");
        setXTitleBar_CenterTextColor("#ffffff");
        setXTitleBar_HideBottomLine();
        layout_customKeyboard = getItemView(R.id.layout_customKeyboard);
        xCustomKeyboard = new XCustomKeyboard(activity, null, new XCustomKeyboard.CustomKeyboardCallBack() {
            @Override
            public void notifyResult(String value, int rKey_id) {
                // Every key press mirrors the custom keyboard's current value into the field, so
                // the field shows what OK will return.
                setEditText(R.id.et_payCode, value);
                switch (rKey_id) {
                    // Hides the custom panel before showing the system keyboard so the two do not
                    // overlap.
                    case R.id.xKey_xitongjianpan:
                        layout_customKeyboard.setVisibility(View.GONE);
                        api.showSoftInput(activity);
                        break;
                    case R.id.xKey_ok:
                        // An empty value on OK is ignored and the screen stays open.
                        if (!TextUtils.isEmpty(value)) {
                            api.startActivityWithResultSerializable(activity, value);
                        }
                        break;
                    case R.id.xKey_hideCustomKeyboard:
                        layout_customKeyboard.setVisibility(View.GONE);
                        break;
                }
            }
        });
        et_payCode = getEditText(R.id.et_payCode);
        // 触摸输入框时显示自定义键盘并收起系统键盘
        et_payCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                layout_customKeyboard.setVisibility(View.VISIBLE);
                api.hideSoftKeyboard(activity);
                // Returning true consumes the touch, so the EditText's own touch handling, which
                // would normally raise the system keyboard, does not run.
                return true;
            }
        });
        et_payCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The text is trimmed here, while the custom-keyboard path passes its value
                // untrimmed.
                String value=textView.getText().toString().trim();
                if (!TextUtils.isEmpty(value)) {
                    api.startActivityWithResultSerializable(activity, value);
                }
                // Returns true for every editor action, even on an empty field, so the default
                // action handling is skipped.
                return true;
            }
        });
    }

    @Override
    public int[] getOnClickListenerViewIds() {
        return new int[]{R.id.tv_scanCode};
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_scanCode:
                // Finishing returns to the screen that opened this one, without calling the result
                // helper used for a typed code.
                finish();
                break;
        }
    }

}
