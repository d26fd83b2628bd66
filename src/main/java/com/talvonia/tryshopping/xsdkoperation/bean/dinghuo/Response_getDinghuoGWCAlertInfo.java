/*
 * Response that wraps a Bean_Data_gwc_alert in data, with an exceptionStackInfo string beside
 * BaseResponse_Talvonia's fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_getDinghuoGWCAlertInfo extends BaseResponse_Talvonia implements Serializable
{
	public Bean_Data_gwc_alert data;
	public String exceptionStackInfo;

}
