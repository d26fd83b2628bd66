/*
 * Token-bearing request that picks out one record by its id string alone.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.fuwu;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_memberFW_Detail extends BaseRequest_TokenId_Talvonia{

    public String id;//和MemberServiceBuyItem的id一样
}
