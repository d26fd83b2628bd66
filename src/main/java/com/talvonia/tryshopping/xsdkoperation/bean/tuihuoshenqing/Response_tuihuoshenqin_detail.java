/*
 * Response whose data field carries one Bean_Data_tuihuoshenqin_detail, next to the
 * exceptionStackInfo and monitorRequestId Strings added to BaseResponse_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_tuihuoshenqin_detail extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_tuihuoshenqin_detail data;
    public String exceptionStackInfo;
    public String monitorRequestId;
}
