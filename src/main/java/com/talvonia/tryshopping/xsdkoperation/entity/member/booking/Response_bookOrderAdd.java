/*
 * Response to the booking add request, adding no fields to its paged base.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.booking;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_bookOrderAdd extends BaseResponse_Page_Talvonia {


}
