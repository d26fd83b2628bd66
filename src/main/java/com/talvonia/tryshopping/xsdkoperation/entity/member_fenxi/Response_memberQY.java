/*
 * Paged response with an ErrorCode, a totalMoney double, totalCount and recordCount ints, and
 * DateJson rows of type Bean_DateJson_memberQY.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member_fenxi;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

public class Response_memberQY extends BaseResponse_Page_Talvonia {
    public String ErrorCode;//:"D010",   D010——权益总账户 D020——赠送权益账户
    public double totalMoney;//:"5537.00",总额
    public int totalCount;//:"5",总量
    public int recordCount;
    public List<Bean_DateJson_memberQY> DateJson;
}
