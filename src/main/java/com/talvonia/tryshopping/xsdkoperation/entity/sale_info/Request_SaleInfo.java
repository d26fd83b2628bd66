/*
 * Token-bearing query bounded by the beginDate and endDate strings and narrowed by an optional
 * list of FilterBean entries. Dates are not parsed or checked here.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.sale_info;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_SaleInfo extends BaseRequest_TokenId_Talvonia {
    public String beginDate  ;//开始时间
    public String endDate;
    public List<FilterBean> searchBeans;
}
