/*
 * Paged request that adds a search word, a record id and a list of FilterBean search conditions to
 * BaseRequest_Page_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daifa;

import com.talvonia.tryshopping.entity.model.FilterBean;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

import java.util.List;

public class Request_daifaDetailGoods extends BaseRequest_Page_Talvonia
{
	public String sword;
	public String id;

	public List<FilterBean> searchBeans;
}
