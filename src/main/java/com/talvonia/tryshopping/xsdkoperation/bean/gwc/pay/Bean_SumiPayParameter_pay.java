/*
 * Holds a transaction date string and a payment reference number, both set by the constructor.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.pay;

//商米 商米银联
public class Bean_SumiPayParameter_pay {

    public String transactionDate;// 支付日期
    public String referenceNo;// 商米支付凭证

    public Bean_SumiPayParameter_pay(String transactionDate, String referenceNo) {
        this.transactionDate = transactionDate;
        this.referenceNo = referenceNo;
    }
}
