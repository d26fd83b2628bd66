/*
 * Two double totals for a summary; both read 0.0 when not set.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

public class Bean_Data_gwc_simpleInfo {
    /** 实际支付金额*/
    public double itemsAmountActuallyPaid;
    /** 总件数*/
    public double totalQuantity;
}
