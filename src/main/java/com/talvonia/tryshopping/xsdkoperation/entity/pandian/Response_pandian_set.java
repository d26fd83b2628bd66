/*
 * Paged response that carries one Bean_Data_pandianSet in data, plus an exceptionStackInfo string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pandian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_pandian_set extends BaseResponse_Page_Talvonia {
    public Bean_Data_pandianSet data;
    public String exceptionStackInfo;
}
