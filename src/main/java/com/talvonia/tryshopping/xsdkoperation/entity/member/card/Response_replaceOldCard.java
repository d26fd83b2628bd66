package com.talvonia.tryshopping.xsdkoperation.entity.member.card;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * 加盟商（微营销）新会员卡充值 -- 用旧卡换新卡
 */
public class Response_replaceOldCard extends BaseResponse_Talvonia {
}
