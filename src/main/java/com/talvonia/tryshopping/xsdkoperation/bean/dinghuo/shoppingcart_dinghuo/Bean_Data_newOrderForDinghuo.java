/*
 * Holds a new order's number and id with an int needPay flag.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

public class Bean_Data_newOrderForDinghuo {

    /**
     * orderNo : SH201911160009
     * needPay : 1
     * orderId : e5d80199899c44f9961c5b26607f67ea
     */

    public String orderNo;
    public int needPay;
    public String orderId;
}
