/*
 * Adds only an orderId, naming the order, to the token-based base request.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_cancelBaojiaOrder extends BaseRequest_TokenId_Talvonia {
    public String orderId;
}
