/*
 * Response that wraps one Bean_Data_check_shitika in data, with monitorRequestId and
 * exceptionStackInfo strings.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_check_shitika extends BaseResponse_Talvonia {
    public Bean_Data_check_shitika data;
    public String monitorRequestId;
    public String exceptionStackInfo;
}
