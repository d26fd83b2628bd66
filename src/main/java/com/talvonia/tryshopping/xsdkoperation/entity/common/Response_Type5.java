/*
 * Paged response whose DataLine rows keep every value as a string, plus its own ErrorCode field.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

public class Response_Type5 extends BaseResponse_Page_Talvonia implements Serializable {
    public List<Bean_DataLine_type5> DataLine;
    public String ErrorCode;

}
