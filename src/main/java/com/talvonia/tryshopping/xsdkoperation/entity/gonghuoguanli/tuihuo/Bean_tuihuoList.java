/*
 * One row of the paged return list, holding order number, money, date, status codes with names,
 * and quantity. It is Serializable, so a row can be passed through Java object serialization.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

import java.io.Serializable;

//退货 列表
public class Bean_tuihuoList implements Serializable {

    public String createName;///null,
    public int isOpenOrderPay;
    public String orderId;
    public String orderNo;// "PD20171800000134",
    public double totalMoney;// 51.4,
    /**
     * Unlike the detail bean, refundMoney is a double here, so a missing value reads as 0.
     */
    public double refundMoney;// 0,
    public String orderDate;// "2017-10-18T12:09:45",
    public String refundStatusName;/// "待退货",
    /**
     * Status values are code strings, not numbers, so comparisons must use string equality.
     */
    public String refundStatus;/// "1",
    public String orderStatus;/// "0"
    public String orderStatusName;/// "0"
    public String refundTypeName;/// "0"
    public double totalQuantity;
    public String itemTypes;

}
