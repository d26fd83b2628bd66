/*
 * Paged request with a BeginDate to EndDate range, FilterBean filters, sort settings, a taskType
 * and a type.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

/**
 * 数据分析——服务推广——个人绩效
 */
public class Request_Data_Analysis_gerenjixiao extends BaseRequest_Page_Talvonia {
    /**
     * Plain strings; the samples end the range at 23:59:59 so that the whole last day is covered.
     */
    public String BeginDate;//,"BeginDate":"2020-12-14 00:00:00"时间段开始日期    String    是    开始日期
    public String EndDate;//,"EndDate":"2020-12-14 23:59:59"时间段结束日期    String    是    结束日期
    public String orderSort;
    public List<FilterBean> searchBeans;
    public String orderField;
    public String taskType;//,"taskType":"MX_NTYJ"
    public String type;
}
