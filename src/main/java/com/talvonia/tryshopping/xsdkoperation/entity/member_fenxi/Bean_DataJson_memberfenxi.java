/*
 * Serializable series row holding a type, a name, counts, a total money, chart flags and the
 * XChartValue_Line points for a line chart.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi;

import hyl.xsdk.sdk.api.android.other_api.chart.beanData.XChartValue_Line;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Bean_DataJson_memberfenxi implements Serializable {

    public String type;//日期类型：按自定义日期，显示日期：20180416 类型：自定义
    public String name;
    public int totalCount;//总量
    public int countAll;

    public double totalMoney;//总额
    public int countNew;//累计
    //----line图
    public boolean isShowChart;
    public boolean isShowChartAnim = true;//防止图表加动画后又重新加防止卡顿

    public List<XChartValue_Line> data;//x轴：count;y轴:日期
//        data:[{"date":"04-16","count":1}]

    public Bean_DataJson_memberfenxi() {
        super();
        // Starts as an empty list so a new bean can be iterated without a null check. The field is
        // public, so it can still be reassigned.
        data = new ArrayList<>();
    }
}
