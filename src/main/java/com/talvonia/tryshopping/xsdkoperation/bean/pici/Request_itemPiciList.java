package com.talvonia.tryshopping.xsdkoperation.bean.pici;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_itemPiciList extends BaseRequest_TokenId_Talvonia {
    public String docItemId;
    public String docType;
    public int isDraft;
    public int inOrOut;
}
