/*
 * Request that adds only an id to BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daifa;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_daifaDetail extends BaseRequest_TokenId_Talvonia
{
	public String id;
}
