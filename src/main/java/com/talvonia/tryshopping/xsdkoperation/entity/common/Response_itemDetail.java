/*
 * Serializable response wrapping one item spec detail in data, with exception stack and monitor
 * request id strings.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_itemDetail extends BaseResponse_Talvonia implements Serializable {
    public String exceptionStackInfo;
    public String monitorRequestId;
    public Bean_Data_itemDetail data;
}
