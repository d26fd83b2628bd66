/*
 * Response whose data is a bare int rather than an object; it stays 0 until set.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_getDinghuoshowInv extends BaseResponse_Talvonia implements Serializable
{
	public int data;

}
