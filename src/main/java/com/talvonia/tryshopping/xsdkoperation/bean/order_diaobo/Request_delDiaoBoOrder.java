package com.talvonia.tryshopping.xsdkoperation.bean.order_diaobo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_delDiaoBoOrder extends BaseRequest_TokenId_Talvonia {
    public String id;
}
