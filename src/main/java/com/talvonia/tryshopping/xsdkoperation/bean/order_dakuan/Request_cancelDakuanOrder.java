package com.talvonia.tryshopping.xsdkoperation.bean.order_dakuan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_cancelDakuanOrder extends BaseRequest_TokenId_Talvonia {
    public String orderId;
    public String type;
}
