/*
 * Response that lists Bean_can_refund_shitikaquan entries in data, with monitorRequestId and
 * exceptionStackInfo strings; data stays null until it is set.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_can_refund_shitikaquan extends BaseResponse_Talvonia {
    public List<Bean_can_refund_shitikaquan> data;
    public String monitorRequestId;
    public String exceptionStackInfo;

}
