/*
 * Paged response with an ErrorCode, an overall totalMoney and totalCount, a recordCount, and
 * DateJson rows of Bean_DateJson_memberCZ, one per time label.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_memberCZ extends BaseResponse_Page_Talvonia {
    public String ErrorCode; //D010---充值总账户  D020---赠送充值账户

    public double totalMoney;//"totalMonery": "888.40"   账户额度
    public int totalCount;//"totalCount": "4",    人次
    public int recordCount;

    public List<Bean_DateJson_memberCZ> DateJson;
}
