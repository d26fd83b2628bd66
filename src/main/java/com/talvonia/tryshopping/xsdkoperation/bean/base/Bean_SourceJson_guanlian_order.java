/*
 * Carries one order row with ids, numbers, names and dates as strings and a double quantity.
 * Response_guanlian_order_list holds a list of these rows.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.base;

public class Bean_SourceJson_guanlian_order {

    public String orderId;
    public String orderType;
    public String orderTypeName;
    public String docTypeName;
    public String orderNo;
    public String statusName;
    public String createDate;
    public String companyId;
    public String companyName;
    public String remark;
    public double quantity;
    public String createName;
    public String outOrderNo;
}
