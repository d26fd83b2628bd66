/*
 * Adds no fields to BaseRequest_TokenId_Talvonia; only its type sets it apart.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_delAllGoodsToShoppingcartForDinghuo extends BaseRequest_TokenId_Talvonia {
}
