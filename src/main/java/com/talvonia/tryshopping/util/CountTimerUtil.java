package com.talvonia.tryshopping.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时: 计时中按钮不可点并显示剩余秒数, 结束后恢复原文字
 */
public class CountTimerUtil extends CountDownTimer {

    private final TextView textView;
    private final CharSequence text;

    public CountTimerUtil(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.text = textView.getText().toString();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(text.length() > 0 ? text : "重新获取");
        textView.setEnabled(true);
    }
}
