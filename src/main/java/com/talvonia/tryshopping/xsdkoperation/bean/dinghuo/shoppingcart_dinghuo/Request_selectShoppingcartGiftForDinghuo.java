/*
 * Request body combining levelId and itemKey with a list of gift-selection product beans, the same
 * bean type the order-level gift request uses.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 描述：购物车，对每个商品的赠品编辑
 */
public class Request_selectShoppingcartGiftForDinghuo extends BaseRequest_TokenId_Talvonia {
    public String levelId;

    public String itemKey;

    public List<Bean_ProductList_selectGift_shoppingcart_dinghuo> productList;
}
