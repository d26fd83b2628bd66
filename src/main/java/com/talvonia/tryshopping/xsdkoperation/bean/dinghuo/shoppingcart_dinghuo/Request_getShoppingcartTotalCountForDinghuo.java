/*
 * Adds no fields to BaseRequest_TokenId_Talvonia; the class type is its only content.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_getShoppingcartTotalCountForDinghuo extends BaseRequest_TokenId_Talvonia {
}
