package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 获取购物车采购方式 */
public class Request_get_gwc_TakeTypes extends BaseRequest_TokenId_Talvonia {
}
