/*
 * Paged query body with memberId and a list of FilterBean criteria. Paging fields come from
 * BaseRequest_Page_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_memberFWList extends BaseRequest_Page_Talvonia{

    public String memberId;
    public List<FilterBean> searchBeans;
}
