package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 购物车清空接口 */
public class Request_clean_gwc extends BaseRequest_TokenId_Talvonia {
}
