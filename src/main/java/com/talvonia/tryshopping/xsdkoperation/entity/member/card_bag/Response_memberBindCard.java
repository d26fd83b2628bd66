package com.talvonia.tryshopping.xsdkoperation.entity.member.card_bag;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

/**
 * 绑定会员卡接口
 */
public class Response_memberBindCard extends BaseResponse_Page_Talvonia {
}
