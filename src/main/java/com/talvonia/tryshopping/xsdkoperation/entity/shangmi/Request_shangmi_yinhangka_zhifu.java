/*
 * Two-value request with a no-argument constructor and a constructor that sets BUSINESS_ID and
 * then AMOUNT, so argument order matters.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shangmi;

public class Request_shangmi_yinhangka_zhifu {

    public String BUSINESS_ID;//订单号
    public String AMOUNT;//金额 为两位小数点

    public Request_shangmi_yinhangka_zhifu() {
    }

    /**
     * AMOUNT is stored exactly as passed, and no rounding to two decimals happens here.
     */
    public Request_shangmi_yinhangka_zhifu(String BUSINESS_ID,String AMOUNT) {
        this.BUSINESS_ID = BUSINESS_ID;
        this.AMOUNT = AMOUNT;
    }
}
