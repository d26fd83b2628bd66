/*
 * Paged response whose DataLine holds the booking summary rows for the page, with a string
 * ErrorCode beside them.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.booking;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/**
 * 获取预约单据列表（飞嘀库单据或者商家的单据）
 */
public class Response_bookOrderList extends BaseResponse_Page_Talvonia {

    public List<Bean_DataLine_bookOrderList> DataLine;
    public String ErrorCode;



}
