/*
 * Returns one Bean_MemberServiceUseRecord_FWDetail but extends the paged base, so paging fields
 * are present as well.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

public class Response_memberFW_Detail extends BaseResponse_Page_Talvonia{

    public String ErrorCode;
    public Bean_MemberServiceUseRecord_FWDetail memberServiceUseRecord;
}
