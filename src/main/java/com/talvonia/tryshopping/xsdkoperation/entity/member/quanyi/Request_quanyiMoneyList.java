/*
 * Token-based request that carries only the memberId whose list is wanted.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.quanyi;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_quanyiMoneyList extends BaseRequest_TokenId_Talvonia {
    public String memberId;
}
