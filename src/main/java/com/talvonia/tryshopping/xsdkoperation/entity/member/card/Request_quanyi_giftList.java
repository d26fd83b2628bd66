/*
 * Token-based request for the entitlement gift list, adding only oId to the base fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 权益赠品列表
 */
public class Request_quanyi_giftList extends BaseRequest_TokenId_Talvonia {
    public String oId;
}
