/*
 * Request that carries an order id, a reason code and a free-text description, all as strings.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_tuikuanforDinghuo extends BaseRequest_TokenId_Talvonia
{
    public String orderId;//订单ID
    public String refundReasonCode;//退款原因
    public String description;//退款说明

}
