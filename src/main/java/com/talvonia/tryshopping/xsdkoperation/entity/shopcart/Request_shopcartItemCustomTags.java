/*
 * Asks for the custom tags of the cart entry given by id, with the token.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shopcart;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_shopcartItemCustomTags extends BaseRequest_TokenId_Talvonia {

    public String id;
}
