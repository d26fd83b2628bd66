/*
 * Paged request that adds memberId to the inherited paging fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.jifen;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

public class Request_jifen_goodsList extends BaseRequest_Page_Talvonia {

    public String memberId;
}
