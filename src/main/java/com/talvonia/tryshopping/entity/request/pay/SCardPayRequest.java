/*
 * Same shape as the MCardPay request, but tagged for Business/Pay/SCardPay. It pays an order with
 * an amount and one verification string.
 */
package com.talvonia.tryshopping.entity.request.pay;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Pay/SCardPay")
public class SCardPayRequest extends BaseRequest {
    private String orderId;
    private String orderType;
    private double payAmount;
    private String payMsgCode;
    private String payPwdType;//支付密码类型 0密码1:短信验证码。
    /**
     * Filled from payMsgCode in the constructor, so the password or SMS code sits in both fields.
     */
    private String payPwd;

    public SCardPayRequest(String orderId, String orderType, double payAmount, String payMsgCode, String payPwdType) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.payAmount = payAmount;
        this.payMsgCode = payMsgCode;
        this.payPwdType = payPwdType;
        this.payPwd = payMsgCode;
    }
}
