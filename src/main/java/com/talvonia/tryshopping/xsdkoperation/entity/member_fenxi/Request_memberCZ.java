/*
 * Paged request bounded by beginDate and endDate, shown as yyyyMMdd strings in the field comments.
 * It also carries a sort field, a sort direction and FilterBean filters.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_memberCZ extends BaseRequest_Page_Talvonia {
    public String beginDate ;// : "20180101",
    public String endDate;//: "20180510",
    public String orderField;//: "totalCount",  totalCount人次 ，totalMoney(金额)
    public String orderSort;//: "desc",
    public List<FilterBean> searchBeans ;

}
