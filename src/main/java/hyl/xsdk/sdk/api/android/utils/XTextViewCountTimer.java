/*
 * Counts down on a TextView, showing the remaining whole seconds while the view is unclickable and
 * grey. When time runs out it restores the verification-code text, clickability and a red colour.
 */
package hyl.xsdk.sdk.api.android.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

public class XTextViewCountTimer extends CountDownTimer {

    private TextView tv;

    public XTextViewCountTimer(long millisInFuture, TextView tv) {
        super(millisInFuture, 1000);
        this.tv = tv;
    }

    public XTextViewCountTimer(long millisInFuture, long countDownInterval, TextView tv) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv.setClickable(false);
        // Integer division truncates, so 59500 ms left shows "59s".
        tv.setText((millisUntilFinished / 1000) + "s");
        tv.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void onFinish() {
        tv.setText("获取验证码");
        tv.setClickable(true);
        tv.setTextColor(Color.parseColor("#FF3300"));
    }
}
