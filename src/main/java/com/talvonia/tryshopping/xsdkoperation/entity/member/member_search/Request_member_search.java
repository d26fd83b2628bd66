/*
 * Request body for a paged member search that extends the paged request base. It carries a filter
 * type, an entrance, a sort field and direction, FilterBean filters and a free-text word.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.member_search;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_member_search extends BaseRequest_Page_Talvonia {

    public String filterType;
    public String entrance;
    public String orderField;
    public String orderSort;
    public List<FilterBean> searchBeans;
    public String searchWord;
}
