/*
 * Response for currency settings: data holds a Bean_data_huilv, and exceptionStackInfo and
 * monitorRequestId are extra strings.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.base;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_huilvlist extends BaseResponse_Talvonia implements Serializable {
    public String exceptionStackInfo;
    public Bean_data_huilv data;

    public String monitorRequestId;
}
