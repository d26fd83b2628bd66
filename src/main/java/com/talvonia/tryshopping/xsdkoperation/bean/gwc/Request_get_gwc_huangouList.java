/*
 * Paged query for exchange-purchase items offered for one cart line; sword optionally filters
 * them.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/** 推荐的换购商品列表: pos.shopCart.shopItemExchangeList */
public class Request_get_gwc_huangouList extends BaseRequest_Page_Talvonia {
    public String itemKey;
    public String sword;
}
