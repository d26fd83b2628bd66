/*
 * Response envelope that puts the warning payload in data, plus a stack-info string, on the
 * non-paged base response.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiaoban;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_jiaobanWarning extends BaseResponse_Talvonia implements Serializable {

    public String exceptionStackInfo;
    public Bean_Data_jiaobanWarning data;

}
