/*
 * Response envelope for the IM configuration request that adds the payload and a stack-info string
 * to the paged base response.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.im;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

public class Response_getIMConfig extends BaseResponse_Page_Talvonia implements Serializable {

    public String exceptionStackInfo;
    public Bean_Data_imConfig data;


}
