package com.talvonia.tryshopping.xsdkoperation.bean.order_dakuan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_editDakuanOrder extends BaseRequest_TokenId_Talvonia {
    public String billId;
    public String remark;
    public List<String> attachmentIds;
    public List<String> delIds;
}
