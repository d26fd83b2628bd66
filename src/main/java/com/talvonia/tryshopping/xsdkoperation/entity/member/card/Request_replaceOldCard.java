/*
 * Token-based request to swap an old member card for a new one, carrying the member, the card
 * number, a message code and an amount.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 *加盟商（微营销）新会员卡充值 -- 用旧卡换新卡
 */
public class Request_replaceOldCard extends BaseRequest_TokenId_Talvonia {

    public String memberId;
    public String cardNo;
    public String msgCode;
    public double  amount;//零售单金额或者充值金额
}
