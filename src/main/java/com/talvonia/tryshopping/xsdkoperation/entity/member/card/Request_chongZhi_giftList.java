/*
 * Request body for the franchisee gift list, adding an optional company id to the token-based base
 * request.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 加盟商赠品列表
 */
public class Request_chongZhi_giftList extends BaseRequest_TokenId_Talvonia {

    public String coId;//公司Id(非必传,下级公司可看到上级公司赠品列表)
}
