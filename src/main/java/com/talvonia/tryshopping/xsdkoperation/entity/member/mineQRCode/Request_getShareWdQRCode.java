package com.talvonia.tryshopping.xsdkoperation.entity.member.mineQRCode;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 获取店铺二维码
 */
public class Request_getShareWdQRCode extends BaseRequest_TokenId_Talvonia {
}
