/*
 * Extends BaseRequest_Page_Talvonia with a year and a month, a taskType, FilterBean filters, and a
 * sort order and field.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

/**
 * 数据分析 -其他 - 个人绩效
 */
public class Request_Data_Analysis_GRJX extends BaseRequest_Page_Talvonia {

    /**
     * Unlike the date-range requests, the period here is two ints; if left unset they stay 0.
     */
    public int month;
    public int year;
    public String taskType;
    public List<FilterBean> searchBeans;
    public String orderSort;
    public String orderField;
}
