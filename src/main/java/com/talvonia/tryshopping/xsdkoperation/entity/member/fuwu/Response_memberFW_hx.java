/*
 * Extends the paged base response and adds only the useRecordId string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_memberFW_hx extends BaseResponse_Page_Talvonia{

    public String useRecordId;
}
