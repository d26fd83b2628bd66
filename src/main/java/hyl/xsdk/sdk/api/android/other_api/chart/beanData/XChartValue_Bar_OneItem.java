/*
 * Serializable value for one bar: a color string that defaults to #666666, axis texts that default
 * to empty strings, and a float y.
 */
package hyl.xsdk.sdk.api.android.other_api.chart.beanData;

import java.io.Serializable;

public class XChartValue_Bar_OneItem implements Serializable {
    /** 柱子的颜色 */
    public String barColor = "#666666";
    /** x轴的文本 */
    public String XAxisText = "";
    /** y轴的文本 */
    public String YAxisText = "";
    /** y轴 */
    public float y;

    public XChartValue_Bar_OneItem() {}
}
