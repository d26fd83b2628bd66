/*
 * Paged request for recommended goods; pageSize starts at 20, while pageIndex takes Java's default
 * of 0.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.search;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 *    商家推荐搜索商品
 */
public class Request_recommend_goods extends BaseRequest_TokenId_Talvonia {

	public int pageIndex, pageSize = 20;
}
