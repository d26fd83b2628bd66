/*
 * Logistics transit request that names an order by its ID and its type, both strings.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.diaobo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * 物流中转配送
 */
public class Request_diaobo_cangkuzhuanyun extends BaseRequest_TokenId_Talvonia {
    public String orderId;
    public String orderType;

}
