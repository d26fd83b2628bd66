/*
 * Asks for one cart item by its itemKey; the token comes from the base class.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_shopcartItem extends BaseRequest_TokenId_Talvonia {

    public String itemKey;
}
