/*
 * Paged request for the member list, narrowed by filter beans, a filter type code, a sort field
 * and direction, and a search word.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_member_list extends BaseRequest_Page_Talvonia {


    public List<FilterBean> searchBeans;//筛选条件

//    0 推荐列表(常用)、1 全部会员， 2 没有开卡记录的会员 3 会员卡、4 会员券、5 副卡

    public String filterType;

    public String orderField;//排序字段

    public String orderSort;//排序方式

    public String searchWord;




}
