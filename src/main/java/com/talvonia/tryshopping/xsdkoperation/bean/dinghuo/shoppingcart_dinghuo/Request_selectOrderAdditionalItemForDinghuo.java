/*
 * Request body whose only own field is a product list; unlike the shopping-cart variant, it
 * carries no itemKey.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 描述：设置订单的加价购
 */
public class Request_selectOrderAdditionalItemForDinghuo extends BaseRequest_TokenId_Talvonia {
    public List<Bean_ProductList_additionalItem_shoppingcart_dinghuo> productList;
}
