/*
 * Serializable named and colored group that holds a list of XChartValue_Bar_MoreItem values.
 */
package hyl.xsdk.sdk.api.android.other_api.chart.beanData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XChart_Bar_MoreItem implements Serializable {
    /** 每一个item的item名字,比如:一年级，二年级，三年级 */
    public String itemName;
    /** 每一个item的颜色,比如:红色，绿色*/
    public String itemColor;
    /**
     * Starts as an empty list, so callers can add values without a null check.
     */
    public List<XChartValue_Bar_MoreItem> itemData = new ArrayList<>();

    public XChart_Bar_MoreItem() {}
}
