package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 购物车简单信息获取 接口: shopCart/getSimpleInfo */
public class Request_get_gwc_simpleInfo extends BaseRequest_TokenId_Talvonia {

}
