package com.talvonia.tryshopping.xsdkoperation.entity.member.booking;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

/**
 * 确认预约单到/离店
 */
public class Response_bookOrderHandle extends BaseResponse_Page_Talvonia {


}
