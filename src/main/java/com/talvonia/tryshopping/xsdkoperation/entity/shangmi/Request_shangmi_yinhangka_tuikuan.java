/*
 * Four-value request in which every value, AMOUNT included, is a String, so callers must format
 * numbers and dates before setting them.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shangmi;

public class Request_shangmi_yinhangka_tuikuan {

    public String BUSINESS_ID;
    public String AMOUNT;
    public String ORIG_REF_NO;
    public String ORIG_DATE;

    /**
     * The empty constructor leaves all four fields null so callers can set them one by one. The
     * other constructor takes them in declaration order.
     */
    public Request_shangmi_yinhangka_tuikuan() {
    }

    public Request_shangmi_yinhangka_tuikuan(String BUSINESS_ID,String AMOUNT,String ORIG_REF_NO,String ORIG_DATE) {
        this.BUSINESS_ID = BUSINESS_ID;
        this.AMOUNT = AMOUNT;
        this.ORIG_REF_NO = ORIG_REF_NO;
        this.ORIG_DATE = ORIG_DATE;
    }
}
