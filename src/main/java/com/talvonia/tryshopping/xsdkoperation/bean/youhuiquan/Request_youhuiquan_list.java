/*
 * Page request that holds isActive and couponType as Strings, although Bean_Coupon holds both as
 * ints. It also carries sword, companyId and a FilterBean list.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.youhuiquan;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_youhuiquan_list extends BaseRequest_Page_Talvonia {
    public String isActive;
    public String sword;
    public String couponType;
    public String companyId;
    public List<FilterBean> searchBeans;
}
