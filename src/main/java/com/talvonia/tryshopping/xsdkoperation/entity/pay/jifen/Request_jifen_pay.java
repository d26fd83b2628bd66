/*
 * Request that adds an order id and type, a double amount, and four string fields for the pay code
 * and password options to BaseRequest_TokenId_Talvonia.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.jifen;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_jifen_pay extends BaseRequest_TokenId_Talvonia {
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
    public String payMsgCode;
    public String pwdType;

    public String payPwd;
    public String payPwdType;
}
