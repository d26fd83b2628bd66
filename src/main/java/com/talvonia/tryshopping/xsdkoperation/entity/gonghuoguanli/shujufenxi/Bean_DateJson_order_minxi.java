/*
 * One order row of Response_order_mingxi.DateJson.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.shujufenxi;

public class Bean_DateJson_order_minxi {
    public String orderNo;
    /**
     * Kept as a string, so sorting or comparing dates needs parsing first.
     */
    public String createDate;
    public String orderId;
    public String payStatusName;
    public String cashierName;
    public String docTypeName;
    public String memberName;
    public String memberPhone;
    public double paidMoney;
    public double saleAmount;
    public String statusName;
}
