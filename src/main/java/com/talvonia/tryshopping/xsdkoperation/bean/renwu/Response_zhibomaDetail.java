/*
 * Response wrapping one Bean_Data_zhiboma record in data, with an exceptionStackInfo string beside
 * the inherited base response fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_zhibomaDetail extends BaseResponse_Talvonia implements Serializable {

    public Bean_Data_zhiboma data;
    public String exceptionStackInfo;

}
