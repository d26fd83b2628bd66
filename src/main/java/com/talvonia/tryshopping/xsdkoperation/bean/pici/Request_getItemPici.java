package com.talvonia.tryshopping.xsdkoperation.bean.pici;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_getItemPici extends BaseRequest_TokenId_Talvonia {
    public int pageIndex;
    public String specId;
    public String whsId;
    public String sword;
}
