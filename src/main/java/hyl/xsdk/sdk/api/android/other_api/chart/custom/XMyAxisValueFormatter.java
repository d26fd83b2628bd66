/*
 * MPAndroidChart axis formatter that prints every axis value with one decimal place and thousands
 * grouping.
 */
package hyl.xsdk.sdk.api.android.other_api.chart.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class XMyAxisValueFormatter implements IAxisValueFormatter
{
    private DecimalFormat mFormat;

    public XMyAxisValueFormatter()
    {
        // For example, 1234567.89f prints as 1,234,567.9 and 0 prints as 0.0, because the pattern
        // ends in a forced 0.0; the separators follow the default locale.
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis)
    {
        return mFormat.format(value);
    }
}
