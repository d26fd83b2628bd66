/*
 * Response that wraps one Bean_Data_shitika_yujisuan in data, with exceptionStackInfo and
 * monitorRequestId strings.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_shitika_yujisuan extends BaseResponse_Talvonia {
    public String exceptionStackInfo;
    public String monitorRequestId;
    public Bean_Data_shitika_yujisuan data;
}
