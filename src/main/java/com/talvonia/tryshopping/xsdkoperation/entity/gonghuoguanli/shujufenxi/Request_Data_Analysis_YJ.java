/*
 * Paged request with a date range, filters and sorting.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

/**
 * 数据分析 -服务推广 - 营销人员绩效
 */
public class Request_Data_Analysis_YJ extends BaseRequest_Page_Talvonia {

    /**
     * Named startDate and endDate, unlike the BeginDate and EndDate of sibling requests; keep the
     * exact names when copying code between them.
     */
    public String startDate;
    public String endDate;
    public String orderSort;
    public List<FilterBean> searchBeans;
    public String orderField;
}
