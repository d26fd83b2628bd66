/*
 * Query for the paged transfer-order list, adding a search keyword and a list of filter beans to
 * the paging fields inherited from BaseRequest_Page_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_DakuanOrderList extends BaseRequest_Page_Talvonia {

    public String sword;// 搜索关健字

    public List<FilterBean> searchBeans;// 筛选
}
