/*
 * Token-bearing request with six string fields, each null until assigned.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.jifen;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_jifen_good extends BaseRequest_TokenId_Talvonia {

    public String memberId, id, couponId, itemId, sourceTypeCode, specId;
}
