/*
 * Response with an ErrorCode, a memberBenefitDays count and memberBenefitSaleList, whose entries
 * are Bean_MemberBenefitSaleList options.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.util.List;

public class Response_quanyiMoneyList extends BaseResponse_Talvonia {
    public String ErrorCode;
    public int memberBenefitDays;//有效期  0表示永久有效
    public List<Bean_MemberBenefitSaleList> memberBenefitSaleList;
}
