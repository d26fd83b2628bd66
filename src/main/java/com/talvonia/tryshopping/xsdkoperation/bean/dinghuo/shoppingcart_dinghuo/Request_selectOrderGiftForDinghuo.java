/*
 * Request body pairing a levelId with a list of gift-selection product beans; unlike the
 * shopping-cart gift request, it carries no itemKey.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/**
 * 描述：编辑购物车为订单，对每个商品的赠品编辑
 */
public class Request_selectOrderGiftForDinghuo extends BaseRequest_TokenId_Talvonia {
    public String levelId;

    public List<Bean_ProductList_selectGift_shoppingcart_dinghuo> productList;
}
