/*
 * Serializable holder for one float y value; XChart_Bar_MoreItem keeps a list of these.
 */
package hyl.xsdk.sdk.api.android.other_api.chart.beanData;

import java.io.Serializable;

public class XChartValue_Bar_MoreItem implements Serializable {
    public float y;

    public XChartValue_Bar_MoreItem() {}
}
