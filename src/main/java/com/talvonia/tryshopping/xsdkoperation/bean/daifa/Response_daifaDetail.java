/*
 * Serializable response that wraps one Bean_Data_daifa in data, with monitorRequestId and
 * exceptionStackInfo strings beside BaseResponse_Talvonia's own fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daifa;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_daifaDetail extends BaseResponse_Talvonia implements Serializable
{
	public Bean_Data_daifa data;
	public String monitorRequestId;
	public String exceptionStackInfo;
}
