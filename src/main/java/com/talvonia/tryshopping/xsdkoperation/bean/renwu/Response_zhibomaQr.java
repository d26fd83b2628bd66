/*
 * Response whose data is a Bean_Data_zhibomaQR holding just an image URL, plus an
 * exceptionStackInfo string.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_zhibomaQr extends BaseResponse_Talvonia implements Serializable {

    public Bean_Data_zhibomaQR data;
    public String exceptionStackInfo;

}
