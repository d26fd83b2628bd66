/*
 * Extends BaseRequest_TokenId_Talvonia to ask for a held cart's item list, chosen by shopCartKey
 * and an integer cart item type.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**购物车挂单获取商品列表（本地）*/
public class Request_get_gwc_hang_itemlist extends BaseRequest_TokenId_Talvonia{
    public int cartItemType;
    public String shopCartKey;
}
