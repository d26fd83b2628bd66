/*
 * Paged request for a date range, sorted by orderField in the orderSort direction and narrowed by
 * a FilterBean list.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_memberGK extends BaseRequest_Page_Talvonia {
    public String beginDate;
    public String endDate;
    public String orderField;//: "totalMoney",用户日期分析  金额
    public String orderSort;//: "desc",
    public List<FilterBean> searchBeans;
}
