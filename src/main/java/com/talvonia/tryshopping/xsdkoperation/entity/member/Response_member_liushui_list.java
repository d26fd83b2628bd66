/*
 * Paged response for transaction history: data holds the totals and the page of entries, with
 * exception stack text alongside.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_member_liushui_list extends BaseResponse_Page_Talvonia {


    public String exceptionStackInfo;
    public Bean_Data_memberLiushui data;

}
