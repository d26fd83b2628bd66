/*
 * Response for the cart goods detail call, whose DataLine holds plain strings.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gwc;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

//openapi/cart/shopping/goods/detail.jsn
public class Response_uuid_gwc_good extends BaseResponse_Talvonia {
	public List<String> DataLine;

}
