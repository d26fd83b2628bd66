/*
 * Payment request that holds the order id and type, the amount as a double, and an authCode
 * string; this class validates none of them.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.fansaomiao;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_fansaomiao_pay extends BaseRequest_TokenId_Talvonia {
    /**
     * 订单ID
     */
    public String orderId;
    /**
     * 订单类型
     */
    public String orderType;
    /**
     * 应支付金额
     */
    public double payAmount;
    /**
     * 支付码
     */
    public String authCode;
}
