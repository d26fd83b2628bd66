/*
 * Adds no fields to its token base request; the empty constructor matches the default one Java
 * would supply anyway.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_cleanShoppingcartForDinghuo extends BaseRequest_TokenId_Talvonia {
    public Request_cleanShoppingcartForDinghuo() {
    }
}
