/*
 * MPAndroidChart axis formatter that chooses its label from the current horizontal zoom of a
 * ViewPortHandler. Only at zoom 1 or below does it print the value itself, to one decimal place.
 */
package hyl.xsdk.sdk.api.android.other_api.chart.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class XMyCustomXAxisValueFormatter implements IAxisValueFormatter
{
    private DecimalFormat mFormat;
    private ViewPortHandler mViewPortHandler;

    /**
     * The handler is read on every call, so labels follow zoom changes made after this object is
     * built.
     */
    public XMyCustomXAxisValueFormatter(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis)
    {
        float xScale = mViewPortHandler.getScaleX();
        // Checks run from the largest threshold down, e.g. scaleX 6 gives "4", exactly 5 gives
        // "3", 2 gives "2", and 1 falls through so that 12.34 prints as 12.3.
        if(xScale > 5)
        {
            return "4";
        } else if(xScale > 3) {
            return "3";
        } else if(xScale > 1) {
            return "2";
        } else {
            return mFormat.format(value);
        }
    }
}
