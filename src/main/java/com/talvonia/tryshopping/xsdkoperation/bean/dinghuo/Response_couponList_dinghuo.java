/*
 * Response that lists Bean_Data_coupon_dinghuo entries in data plus an exceptionStackInfo string;
 * it is the only response here that is not Serializable.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_couponList_dinghuo extends BaseResponse_Talvonia
{
	public List<Bean_Data_coupon_dinghuo> data;
	public String exceptionStackInfo;

}
