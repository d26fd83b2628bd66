package com.talvonia.tryshopping.xsdkoperation.bean.order_caigou;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_delCaiGouTuiHuoOrder extends BaseRequest_TokenId_Talvonia {
    public String id;
}
