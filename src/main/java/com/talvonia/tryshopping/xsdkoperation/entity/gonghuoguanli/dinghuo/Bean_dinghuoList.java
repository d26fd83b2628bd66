/*
 * A serializable list row for an order, holding ids, dates, statuses with their names, consignee
 * details, totals and payment fields.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.io.Serializable;

public class Bean_dinghuoList implements Serializable {

    public String itemTypes;
    public String consiPhone;
    public String orderDate;
    public String requestDate;
    public String orderStatus;
    public String orderId;
    public double totalMoney;
    public String payStatusName;
    public String orderStatusName;
    public String consignee;
    /**
     * totalUnitQty and totalQuantity are separate doubles, and neither is computed from the other
     * in this class.
     */
    public double totalUnitQty;
    public double totalQuantity;
    public String createName;
    public String payStatus;
    public String conAddress;
    public String orderNo;
    public String orderTypeName;

    public String payType;
    /**
     * An int that defaults to 0.
     */
    public int isOpenOrderPay;
}
