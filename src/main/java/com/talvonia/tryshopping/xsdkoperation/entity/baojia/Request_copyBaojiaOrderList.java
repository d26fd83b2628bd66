/*
 * Same shape as the cancel request: the token-based base plus one orderId.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_copyBaojiaOrderList extends BaseRequest_TokenId_Talvonia {
    public String orderId;
}
