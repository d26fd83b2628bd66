/*
 * Holds two string identifiers for an order; both start as null.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

public class Bean_Data_AddOrder {
    /**
     * 订单id
     */
	public String orderId;

    /**
     * 订单编号
     */
	public String orderNo;
}
