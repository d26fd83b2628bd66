/*
 * Request that pairs one scId with a list of member id strings, on BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daogou;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_memberFP2Daogou extends BaseRequest_TokenId_Talvonia
{
	public String scId;
	public List<String> memberIds;
}
