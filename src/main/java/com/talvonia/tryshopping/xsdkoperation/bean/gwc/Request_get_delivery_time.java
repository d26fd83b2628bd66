/*
 * Asks for the pickup times of one cart. companyId may stay empty, in which case the cart's
 * delivery department is used.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/** 接口: shopCartDeliveryTime */
public class Request_get_delivery_time extends BaseRequest_TokenId_Talvonia {
    public String shopCartKey;//;[Y]购物车标识
    public String companyId;//;[N]收货部门的ID，默认填写购物车的配送部门ID
}
