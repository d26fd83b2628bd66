/*
 * Paged request for transaction history entries, narrowed by filter beans and optionally limited
 * to one member through id.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_member_liushui_list extends BaseRequest_Page_Talvonia {


    public List<FilterBean> searchBeans;//筛选条件

    public String id;//查看哪个会员的流水(用于在添加会员中心的列表页面使用的)

}
