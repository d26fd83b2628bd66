/*
 * Paged response whose DataLine holds Bean_DataLine_memberFWList rows. isValid and ErrorCode are
 * kept as strings.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_memberFWList extends BaseResponse_Page_Talvonia{

    public String isValid, ErrorCode;
    public List<Bean_DataLine_memberFWList> DataLine;
}
