package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

//开单收银-购物车结果请求参数
public class Request_gwc_result extends BaseRequest_TokenId_Talvonia {

}
