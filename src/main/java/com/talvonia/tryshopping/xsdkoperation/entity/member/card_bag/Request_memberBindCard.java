/*
 * Token-based request that binds a card to a member; all three fields are marked mandatory, and
 * the password is sent as a String field of the request body.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 绑定会员卡接口
 */
public class Request_memberBindCard extends BaseRequest_TokenId_Talvonia {

    public String memberId;//必传
    public String cardNo;//卡号;必传
    public String password;//密码;必传
}
