/*
 * Paged list request, filtered by a search word and a list of FilterBean conditions.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.unpack_assemble;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_good_assemble_list extends BaseRequest_Page_Talvonia {
    public String sword;
    public List<FilterBean> searchBeans;
}
