/*
 * One order reference made of number, id, creator name and creation date, all stored as strings.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiaoban;

public class Bean_BdOrders_jiaobanWarning {
    public String orderNo;
    public String orderId;
    public String createName;
    public String createDate;

}
