package com.talvonia.tryshopping.xsdkoperation.bean.pici;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_pici_kucun extends BaseRequest_TokenId_Talvonia {
    public String specId;
    public String whsId;
    public List<String> batchNoList;
}
