/*
 * Paged response with an ErrorCode, countNewAll and totalCount as ints, and DateJson points of
 * type Bean_DateJson_memberGK.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_memberGK extends BaseResponse_Page_Talvonia {
    public String ErrorCode;

    public int countNewAll;//:"778",新增会员总量
    public int totalCount;//:"3",
    public List<Bean_DateJson_memberGK> DateJson;
}
