package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**购物车本地获取*/
public class Request_gwc_result extends BaseRequest_TokenId_Talvonia {
}
