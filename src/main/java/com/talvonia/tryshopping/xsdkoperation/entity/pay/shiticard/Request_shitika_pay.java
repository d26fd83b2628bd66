/*
 * Card payment request: order id and type, a double amount, a message code, a password flag and
 * password, an optional fromUser, and the card number, none of them checked here.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pay.shiticard;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

public class Request_shitika_pay extends BaseRequest_TokenId_Talvonia {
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
    public String pwdType;//是否需要验证码验证 非必填 0否，1是

    /**
     * 非必填
     */
    public String fromUser;

    /**
     * 非必填，支付密码
     */
    public String payPwd;

    public String cardNo;
}
