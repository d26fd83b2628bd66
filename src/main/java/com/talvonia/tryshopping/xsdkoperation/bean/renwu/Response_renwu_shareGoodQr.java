/*
 * Response wrapping a Bean_Data_shareGoodQr with its image URL, page and originalId, plus an
 * exceptionStackInfo string.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.renwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_renwu_shareGoodQr extends BaseResponse_Talvonia implements Serializable {

    public Bean_Data_shareGoodQr data;
    public String exceptionStackInfo;
}
