/*
 * Bundles the password type, the password and a source code for a stored-value card payment, and
 * its constructor sets all three.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay;

//储值卡支付参数
public class Bean_BenefitsPayParameter_pay {

    public String payPwdType;// 支付密码类型 1-支付密码 2-登陆密码
    public String payPwd;
    public int fromUser;// 支付来源 0:运营 8:微信自营（小程序）

    public Bean_BenefitsPayParameter_pay(String payPwdType, String payPwd, int fromUser) {
        this.payPwdType = payPwdType;
        this.payPwd = payPwd;
        this.fromUser = fromUser;
    }
}
