package com.talvonia.tryshopping.xsdkoperation.entity.member.booking;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

/**
 * 预约单发货
 */
public class Response_bookOrderSend extends BaseResponse_Page_Talvonia {



}
