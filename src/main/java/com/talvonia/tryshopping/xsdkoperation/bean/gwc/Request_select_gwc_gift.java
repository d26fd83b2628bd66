/*
 * Picks the gift for one cart line in one cart. Both the item key and the product list are limited
 * to a single entry.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/** 选择赠品接口：pos.shopCart.shopItemProductSale */
public class Request_select_gwc_gift extends BaseRequest_TokenId_Talvonia {

    public String itemKey;//[Y]	商品key（只允许传入单个）
    public List<Bean_ProductList_gwc_gift> productList;//	 [array] 被选中的可加赠品的列表（只允许传入单个，且都是同一个编号）
    public String shopCartKey;//[Y]	购物车key
}
