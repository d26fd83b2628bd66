package com.talvonia.tryshopping.xsdkoperation.bean.order_pandian;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_pandian_bom_detail extends BaseRequest_TokenId_Talvonia {
    public String bomId;
    public String ckvId;
}
