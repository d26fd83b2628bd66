/*
 * One row of Response_baojiaOrderList.DataLine, with order identity, status codes beside their
 * display names, totals, consignee details and dates.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

public class Bean_DataLine_baojiaOrderList_Item {
    public String orderId;
    public String orderNo;
    public String orderDate;
    public String orderStatus;
    public String orderStatusName;
    /**
     * Quantities and money are doubles, while status and payment fields are Strings paired with a
     * readable name.
     */
    public double totalQuantity;
    public double totalMoney;
    public String payType;
    public String payStatus;
    public String payStatusName;
    public String createName;
    public String remark;
    public String consignee;
    public String consiPhone;
    public String conAddress;
    public double totalUnitQty;
    public String itemTypes;
    public String requestDate;
}
