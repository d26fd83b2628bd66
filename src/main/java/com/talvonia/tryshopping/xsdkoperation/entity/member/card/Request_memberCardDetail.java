/*
 * Token-based request naming the member whose card balances are fetched.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 会员中心：“充值”里面的“会员卡可用余额，金额，赠送余额”接口
 */
public class Request_memberCardDetail extends BaseRequest_TokenId_Talvonia {
    public String memberId;
}
