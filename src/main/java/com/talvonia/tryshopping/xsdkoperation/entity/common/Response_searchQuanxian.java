/*
 * Serializable response wrapping the dataRightCode lookup status in data, with an exception stack
 * info string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_searchQuanxian extends BaseResponse_Talvonia implements Serializable {
    public Bean_Data_searchQuanxian data;
    public String exceptionStackInfo;
}
