/*
 * Paged search request: a search word plus optional item, order, company, status, filter and spec
 * ids, int isShopCart and inOrOut values, and a sort field and direction.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/**
 * 市场搜索条形码专用
 */
public class Request_searchItem_newApi extends BaseRequest_Page_Talvonia {

    public String itemId;
    public String sword;//如果是条形码请做trim()处理
    public String orderId;//订单id
    public String companyId;//商家ID
    public String itemStatusId;//商品类型
    public String filterType;//过滤
    public int isShopCart;//创提货单时传入1
    public int inOrOut;
    public String specId;
    public String orderField;
    public String orderSort;
}
