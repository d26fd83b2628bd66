/*
 * Reply for the recharge coupon query, with the coupon page nested in data rather than at the top
 * level, plus an exceptionStackInfo string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_chongZhi_youhuiquanList extends BaseResponse_Talvonia {

    public String exceptionStackInfo;
    public Bean_Data_chongzhi_youhuiquan data;

}
