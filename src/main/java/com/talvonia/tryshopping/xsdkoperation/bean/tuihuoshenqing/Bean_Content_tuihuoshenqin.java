/*
 * Plain holder for one row of the list in Bean_Data_tuihuoshenqin.content. It has public fields
 * and no logic, so unset Strings stay null and the double totals stay 0.0.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.tuihuoshenqing;

public class Bean_Content_tuihuoshenqin {
    public String id;
    public String createDate;
    public String refundRemark;
    public double totalRefundAmount;
    public String memberName;
    public String memberPhone;
    public double totalArAmount;
    public String docType;
    public String docTypeName;
    public String createName;
    public String itemTypes;
    public String modifyName;
    public String staffName;
    public String statusCode;
    public String statusName;
    public String modifyDate;
    public String applyNo;
    public String companyName;

    public double totalRefundQty;
}
