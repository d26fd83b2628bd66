/*
 * Holds a scanned payment code and an attach string, both passed to the single constructor.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay;

//付款码支付参数
public class Bean_MicroPayParameter_pay {

    public String authCode;// 微信/支付宝付款条码
    public String attach;

    public Bean_MicroPayParameter_pay(String authCode, String attach) {
        this.authCode = authCode;
        this.attach = attach;
    }
}
