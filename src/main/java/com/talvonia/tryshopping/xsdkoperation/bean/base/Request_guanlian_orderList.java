/*
 * Token-based request carrying the orderType and orderId filters for the order-list call.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.base;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_guanlian_orderList extends BaseRequest_TokenId_Talvonia {

    public String orderType;
    public String orderId;
}
