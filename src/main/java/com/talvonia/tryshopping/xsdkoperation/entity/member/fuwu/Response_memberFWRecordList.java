/*
 * Paged response with Bean_DataLine_memberRecordList rows in DataLine and an ErrorCode string,
 * alongside the inherited paging fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_memberFWRecordList extends BaseResponse_Page_Talvonia{

    public String ErrorCode;
    public List<Bean_DataLine_memberRecordList> DataLine;
}
