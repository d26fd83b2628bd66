/*
 * Coupon response that adds a data object holding the coupon list, and is Serializable.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.youhuiquan;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_gwc_youhuiquan extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data data;
}
