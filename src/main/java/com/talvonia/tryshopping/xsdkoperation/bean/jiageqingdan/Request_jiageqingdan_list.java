/*
 * Paged price-list search that combines the sword keyword and the company id with a list of
 * FilterBean conditions.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_jiageqingdan_list extends BaseRequest_Page_Talvonia {

    public String sword; //模糊查询，支持价格清单名称，时间查询
    public String companyId; //门店id

    /**
     * Structured filter conditions sent alongside the free-text sword.
     */
    public List<FilterBean> searchBeans;

}
