/*
 * Serializable labelled float value with a color string that defaults to #E06437 unless the caller
 * sets another.
 */
package hyl.xsdk.sdk.api.android.other_api.chart.beanData;

import java.io.Serializable;

public class XChartValue_Pie implements Serializable {
    /** 颜色 */
    public String itemColor = "#E06437";
    /** 标签Item Name */
    public String itemName;
    /** value */
    public float value;

    public XChartValue_Pie() {

    }

}
