/*
 * Carries offline payment details, and each constructor fills one variant: cash amounts, a vendor
 * payment object, a bank card code with tail digits, or a barcode payment.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay;

//线下支付参数
public class Bean_OfflinePayParameter_pay {
    /**
     * No constructor sets this, so it is assigned directly on the instance.
     */
    public String payChannelCode;// 支付渠道编号

    public Bean_MicroPayParameter_pay microPayParameter;// 微信/支付宝付款条码
    public Bean_SumiPayParameter_pay sumiPayParameter;// 商米银联
    public String unionPayCode;// 银行卡付款条码
    public String cardNo;// 尾数

    public double guestPayment;
    public double changePayment;

    /**
     * Leaves every field null or 0.0, so callers can set the fields directly.
     */
    public Bean_OfflinePayParameter_pay() {
    }

    public Bean_OfflinePayParameter_pay(double guestPayment, double changePayment) {
        this.guestPayment = guestPayment;
        this.changePayment = changePayment;
    }

    public Bean_OfflinePayParameter_pay(Bean_SumiPayParameter_pay sumiPayParameter) {
        this.sumiPayParameter = sumiPayParameter;
    }

    /**
     * This overload owns the (String, String) signature, so another constructor taking two Strings
     * cannot be added.
     */
    public Bean_OfflinePayParameter_pay(String unionPayCode, String cardNo) {
        this.unionPayCode = unionPayCode;
        this.cardNo = cardNo;
    }

    public Bean_OfflinePayParameter_pay(Bean_MicroPayParameter_pay microPayParameter) {
        this.microPayParameter = microPayParameter;
    }
}
