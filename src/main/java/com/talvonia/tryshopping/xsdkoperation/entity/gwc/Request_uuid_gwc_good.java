/*
 * Token request naming a cart entry and a spec for the cart goods detail call.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

//openapi/cart/shopping/goods/detail.jsn
public class Request_uuid_gwc_good extends BaseRequest_TokenId_Talvonia {
	public String shopCartId;
	public String specId;
}
