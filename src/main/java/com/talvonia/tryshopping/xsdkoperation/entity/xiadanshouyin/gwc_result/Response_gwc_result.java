/*
 * Response for the cart result, carrying the result in data along with a code and a message.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_gwc_result extends BaseResponse_Talvonia implements Serializable {
	/**
	 * Held as a String, so a check for 200 compares text rather than numbers.
	 */
	public String code;//成功 200 失败 非200 错误码
	public Bean_Data_gwcResult data;
	public String msg;// 错误信息
}
