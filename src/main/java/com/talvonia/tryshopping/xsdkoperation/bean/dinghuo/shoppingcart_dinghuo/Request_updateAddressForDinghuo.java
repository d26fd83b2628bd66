/*
 * Request body carrying a single addressId besides the inherited token fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_updateAddressForDinghuo extends BaseRequest_TokenId_Talvonia{

    public String addressId;

}
