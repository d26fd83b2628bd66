/*
 * Paged response whose rows sit in DateJson, with a string ErrorCode field declared in this class.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pandian;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_pandian_muban extends BaseResponse_Page_Talvonia {
    public String ErrorCode;
    public Bean_DateJson_pandianMuban DateJson;
}
