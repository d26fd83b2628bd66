/*
 * Paged list request that adds a free-text sword and FilterBean conditions to
 * BaseRequest_Page_Talvonia; it has the shape of Request_daifaDetailGoods without the id.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daogou;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_daogouList extends BaseRequest_Page_Talvonia
{
	public String sword;
	public List<FilterBean> searchBeans;
}
