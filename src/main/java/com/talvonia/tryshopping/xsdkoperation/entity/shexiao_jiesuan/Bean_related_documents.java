/*
 * Plain data holder for one document linked to a credit settlement statement, as returned in a
 * page of related documents; every amount, from payable and paid to refund and unpaid, is a
 * double.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan;

public class Bean_related_documents {

    public String id;
    public String postingDate;
    public double payableAmount;
    public double paidAmount;
    public String orderNo;
    public String orderDocType;
    public String orderDocTypeName;
    public String creditStatementId;
    public String docType;
    public String docTypeName;
    public String orderId;
    public String orderType;
    public String remark;
    public double refundAmount;
    public double preferentialMoney;
    public double thisPaidAmount;
    public double thisPayableAmount;
    public double unpaidAmount;
}
