/*
 * Adds a single order id string to BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_reOrder extends BaseRequest_TokenId_Talvonia {
    public String orderId;//原订单ID
}
