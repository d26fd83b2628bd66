/*
 * Pays an order for the Business/Pay/MCardPay route, with an amount and one verification string
 * whose kind is marked by payPwdType.
 */
package com.talvonia.tryshopping.entity.request.pay;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Pay/MCardPay")
public class MCardPayRequest extends BaseRequest {
    private String orderId;
    private String orderType;
    private double payAmount;
    private String payMsgCode;
    private String payPwdType;//支付密码类型 0密码1:短信验证码。
    /**
     * Not a constructor parameter. It is set to the same value as payMsgCode, so after
     * construction both fields hold that one string, whether it is a password or an SMS code.
     */
    private String payPwd;

    public MCardPayRequest(String orderId, String orderType, double payAmount, String payMsgCode, String payPwdType) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.payAmount = payAmount;
        this.payMsgCode = payMsgCode;
        this.payPwdType = payPwdType;
        this.payPwd = payMsgCode;
    }
}
