/*
 * Paged request for one card's transaction rows, keyed by the required fId.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/**
 * 会员卡包详情列表接口
 */
public class Request_memberCardBagDetail extends BaseRequest_Page_Talvonia {

    public String fId;//必传
}
