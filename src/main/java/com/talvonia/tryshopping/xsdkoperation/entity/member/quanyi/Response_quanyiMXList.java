/*
 * Paged response whose DataLine holds Bean_DataLine_quanyiMX rows, with an ErrorCode besides the
 * base fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_quanyiMXList extends BaseResponse_Page_Talvonia {
    public String ErrorCode;
    public List<Bean_DataLine_quanyiMX> DataLine;
}
