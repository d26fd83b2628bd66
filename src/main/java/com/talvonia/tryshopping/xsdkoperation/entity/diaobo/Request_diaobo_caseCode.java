/*
 * Asks for the case codes already scanned on one order, by order ID.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 查询调拨单里已经扫描的箱码
 */
public class Request_diaobo_caseCode extends BaseRequest_TokenId_Talvonia {
    public String orderId;
}
