/*
 * Paged request for the coupons tied to one recharge card, identified by id.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.card;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_chongZhi_youhuiquanList extends BaseRequest_Page_Talvonia {
    public String id;//chongzhicardId
}
