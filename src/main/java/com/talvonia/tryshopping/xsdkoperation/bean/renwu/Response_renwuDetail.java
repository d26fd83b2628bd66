/*
 * Response wrapping one Bean_Data_renwuDetail in data, with an exceptionStackInfo string beside
 * the inherited base response fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_renwuDetail extends BaseResponse_Talvonia implements Serializable {

    public Bean_Data_renwuDetail data;
    public String exceptionStackInfo;

}
