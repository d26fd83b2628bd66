/*
 * Request body with an itemKey and a list of combination-selection product beans, sent on top of
 * the inherited token fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 描述：编辑购物车为订单，对订单的的商品组合的编辑
 */
public class Request_selectShoppingcartCombinationForDinghuo extends BaseRequest_TokenId_Talvonia {
    public String itemKey;

    public List<Bean_ProductList_selectCombination_shoppingcart_dinghuo> productList;
}
