package com.talvonia.tryshopping.xsdkoperation.bean.order_chuku;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_chuku_wuliuList extends BaseRequest_TokenId_Talvonia {
    public String orderId;
    public String expressNo;
}
