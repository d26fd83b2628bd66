/*
 * Paged response whose data is a Bean_Data_daifaList, alongside monitorRequestId and
 * exceptionStackInfo strings, on BaseResponse_Page_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daifa;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

public class Response_daifaList extends BaseResponse_Page_Talvonia implements Serializable
{
	public Bean_Data_daifaList data;
	public String monitorRequestId;
	public String exceptionStackInfo;
}
