/*
 * Request body that ties a product list to one cart line through itemKey, reusing the same product
 * bean type as the order-level request.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 描述：加价购，对订单及购物车的商品筛选
 */
public class Request_selectShoppingcartAdditionalItemForDinghuo extends BaseRequest_TokenId_Talvonia {
    public String itemKey;


    public List<Bean_ProductList_additionalItem_shoppingcart_dinghuo> productList;

}
