/*
 * One menu entry of the analysis reply held in Response_Data_Analysis_List.DataJson, with totals,
 * min and max labels, and the chart line points.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import hyl.xsdk.sdk.api.android.other_api.chart.beanData.XChartValue_Line;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Bean_DataAnalysisList implements Serializable {
    public String name;//业务场景名称
    public String type;//0:门店查看，1：经营者查看
    public boolean isShowChart = false;//是否显示图表
    public boolean isShowChartAnim = true;//是否显示动画
    public double Money;
    public double quantity;
    public double min;
    public double max;
    public String maxname;
    public String minname;
    /**
     * Starts as an empty list, so points can be added without a null check; serializing the bean
     * also serializes each point.
     */
    public List<XChartValue_Line> data = new ArrayList<>();
}
