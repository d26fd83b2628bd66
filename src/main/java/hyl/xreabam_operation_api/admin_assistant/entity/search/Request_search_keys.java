/*
 * Keyword list request whose only own field, maxResult, is 0 unless the caller sets it.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.search;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 获取商家的搜索商品的关键字列表
 */
public class Request_search_keys extends BaseRequest_TokenId_Talvonia {

	public int  maxResult ;//最多结果 多少条关键字
}
