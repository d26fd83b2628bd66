/*
 * Token-only request that declares no fields of its own beyond the inherited base.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.renzheng;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_member_needcheckcode extends BaseRequest_TokenId_Talvonia {
    //请求参数：tokenId(B)
    //登录人员ID:staffId(S)
}
