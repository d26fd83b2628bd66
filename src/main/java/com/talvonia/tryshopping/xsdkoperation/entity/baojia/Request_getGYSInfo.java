package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

//获取供应商信息(报价单订货）
public class Request_getGYSInfo extends BaseRequest_TokenId_Talvonia {
}
