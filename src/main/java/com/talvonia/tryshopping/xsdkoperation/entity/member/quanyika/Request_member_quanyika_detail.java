/*
 * Paged request that selects one card account by its integer cardAccountId.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyika;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_member_quanyika_detail extends BaseRequest_Page_Talvonia {
    public int cardAccountId;//会员权益卡id
}
