/*
 * Adds only an orderId to the token-based base request.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_baojiaOrderDetial extends BaseRequest_TokenId_Talvonia {
    public String orderId;//订单ID
}
