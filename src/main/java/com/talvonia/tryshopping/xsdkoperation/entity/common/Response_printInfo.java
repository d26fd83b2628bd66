/*
 * Serializable response carrying print settings for one document type, including copies and
 * templates, plus an ErrorCode string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_printInfo extends BaseResponse_Talvonia implements Serializable {
    public String ErrorCode;
    public Bean_PrintSet_printinfo printSet;//	IbasePrintSetEntity	
}
