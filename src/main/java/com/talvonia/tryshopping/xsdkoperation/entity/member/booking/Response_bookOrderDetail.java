/*
 * Response for one booking order's detail: dataJson holds the full record and ErrorCode a string
 * code.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.booking;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

/**
 *小程序(微信) 客户预约单（飞嘀库或者商家）详情(详细)
 */
public class Response_bookOrderDetail extends BaseResponse_Page_Talvonia {

    public Bean_DataJson_bookOrderDetail dataJson;
    public String ErrorCode;
}
