/*
 * Sends the order-level gift products chosen for the cart named by shopCartKey.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 选中商品赠品: pos.shopCart.orderChooseListChoose */
public class Request_select_gwc_order_zpItem extends BaseRequest_TokenId_Talvonia {

    public String shopCartKey;//    [Y]	购物车Key
    public List<Bean_ProductList_zpItem> productList;//    [Y]	被选中的商品列表
}
