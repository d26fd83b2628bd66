/*
 * Plain holder for one entry of Bean_Data_tuihuoshenqin_detail.sourceOrders; quantity is a double
 * and every other field is a String.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing;

public class Bean_SourceOrders_tuihuoshenqin {
    public String orderId;
    public String orderNo;
    public String companyName;
    public String createDate;
    public String createName;
    public double quantity;
    public String statusName;
    public String remark;
    public String companyId;
    public String orderType;
}
