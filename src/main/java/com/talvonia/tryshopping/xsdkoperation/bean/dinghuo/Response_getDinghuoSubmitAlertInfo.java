/*
 * Response that wraps a Bean_Data_dinghuo_submit_alert, which holds one gift rather than a list,
 * plus exceptionStackInfo.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_getDinghuoSubmitAlertInfo extends BaseResponse_Talvonia implements Serializable
{
	public Bean_Data_dinghuo_submit_alert data;
	public String exceptionStackInfo;

}
