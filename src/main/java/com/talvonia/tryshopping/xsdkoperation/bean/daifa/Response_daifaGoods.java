/*
 * Paged response whose data is a Bean_Data_diafa of goods lines, with the same two diagnostic
 * strings as Response_daifaDetail.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.daifa;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

public class Response_daifaGoods extends BaseResponse_Page_Talvonia implements Serializable
{
	public Bean_Data_diafa data;
	public String monitorRequestId;
	public String exceptionStackInfo;
}
