/*
 * Paged base response extended with two strings, an error code and an orderId, and marked
 * Serializable for transport.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo.dinghuo_shopcart;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

public class Response_newDinghuoOrder extends BaseResponse_Page_Talvonia implements Serializable {
    public String ErrorCode;
    public String orderId;
}
