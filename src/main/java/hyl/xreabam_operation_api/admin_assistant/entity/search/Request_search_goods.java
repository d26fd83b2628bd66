/*
 * Paged goods search request carrying sword and isShopCart, which starts as "Y".
 */
package hyl.xreabam_operation_api.admin_assistant.entity.search;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 商家搜索商品
 */
public class Request_search_goods extends BaseRequest_TokenId_Talvonia {

	/**
	 * The "= 20" applies to pageSize only; pageIndex starts at 0.
	 */
	public int pageIndex,pageSize = 20;
	public String sword;
	public String isShopCart="Y";
}
