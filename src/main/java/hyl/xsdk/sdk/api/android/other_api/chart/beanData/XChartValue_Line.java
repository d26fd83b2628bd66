/*
 * Serializable point record with float x and y, an int icon resource id, axis texts and two color
 * strings. All fields are public, and the empty constructor leaves them unset.
 */
package hyl.xsdk.sdk.api.android.other_api.chart.beanData;

import java.io.Serializable;

public class XChartValue_Line implements Serializable {
    /** 折线大头针样式图片 */
    public int R_mipmap_icon;
    /** 每个点的X轴数值,用于计算每个点的X轴坐标 */
    public float x;
    /** 每个点的Y轴数值,用于计算每个点的Y轴坐标 */
    public float y;
    /** X轴文字，用于底部文字 */
    public String XAxisText;
    /** Y轴文字，用于地步指示器显示 */
    public String YAxisText;
    public String lineColor;
    public String circleColor;

    public XChartValue_Line() {}
}
