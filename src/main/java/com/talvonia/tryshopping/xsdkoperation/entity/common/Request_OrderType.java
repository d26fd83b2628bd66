package com.talvonia.tryshopping.xsdkoperation.entity.common;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * optionName selects which document type's settings are returned.
 */
public class Request_OrderType extends BaseRequest_TokenId_Talvonia {
    public String companyId;//	公司编码	STRING(50)
    public String optionName;//	单据类型（如：IMPORTANCE SALESORDER GOODSDELICERY BONUSPROPORTION）（微信订单：WECHATSALESORDER）	STRING(50)
}
