// Stand-in for MPAndroidChart's LargeValueFormatter (1500 -> "1.5k", 2000000 -> "2m", at most 5 characters).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LargeValueFormatter implements IValueFormatter, IAxisValueFormatter {

    private String[] mSuffix = new String[]{"", "k", "m", "b", "t"};
    private int mMaxLength = 5;
    private String mText = "";

    public LargeValueFormatter() {
    }

    /** text appended to every formatted value, e.g. a unit */
    public LargeValueFormatter(String appendix) {
        mText = appendix;
    }

    public void setAppendix(String appendix) {
        mText = appendix;
    }

    public void setSuffix(String[] suffix) {
        mSuffix = suffix;
    }

    public void setMaxLength(int maxLength) {
        mMaxLength = maxLength;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return makePretty(value) + mText;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return makePretty(value) + mText;
    }

    private String makePretty(double number) {
        String sign = number < 0 ? "-" : "";
        double abs = Math.abs(number);
        int step = 0;
        while (abs >= 1000 && step < mSuffix.length - 1) {
            abs /= 1000;
            step++;
        }
        String suffix = mSuffix[step];
        // keep as many decimals as fit into the maximum length
        int room = mMaxLength - sign.length() - suffix.length();
        String digits = new BigDecimal(abs).setScale(0, RoundingMode.HALF_UP).toPlainString();
        for (int scale = 2; scale >= 1; scale--) {
            String candidate = new BigDecimal(abs).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            if (candidate.length() <= room) {
                digits = candidate;
                break;
            }
        }
        return sign + digits + suffix;
    }
}
