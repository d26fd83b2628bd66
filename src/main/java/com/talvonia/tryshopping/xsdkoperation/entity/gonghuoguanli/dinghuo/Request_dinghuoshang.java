package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**B2B订货下单前页面加载获取收货地址，配送信息，账户信息*/
public class Request_dinghuoshang extends BaseRequest_TokenId_Talvonia {
}
