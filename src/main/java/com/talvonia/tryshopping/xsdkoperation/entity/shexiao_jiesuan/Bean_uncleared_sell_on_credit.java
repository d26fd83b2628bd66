package com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan;

/**
 * One unsettled credit document that the user can pick for settlement. The same type is sent back
 * in Request_add_sell_on_credit.addBills, so its field names must match the request keys too.
 */
public class Bean_uncleared_sell_on_credit {

    /*
            "docType": "string",
            "docTypeName": "string",
            "orderDocType": "string",
            "orderDocTypeName": "string",
            "orderId": "string",
            "orderNo": "string",
            "orderStatus": "string",
            "orderStatusName": "string",
            "orderType": "string",
            "paidAmount": 0,
            "payStatus": "string",
            "payStatusName": "string",
            "payableAmount": 0,
            "postingDate": "string",
            "preferentialMoney": 0,
            "refundAmount": 0,
            "remark": "string",
            "thisPaidAmount": 0,
            "thisPayableAmount": 0,
            "unpaidAmount": 0

    * */

    public String docType;
    public String docTypeName;
    public String orderDocType;
    public String orderDocTypeName;
    public String orderId;
    public String orderNo;
    public String orderStatus;
    public String orderStatusName;
    public String orderType;
    public double paidAmount;
    public String payStatus;
    public String payStatusName;
    public double payableAmount;
    public String postingDate;
    public double preferentialMoney;
    public double refundAmount;
    public String remark;
    public double thisPaidAmount;
    public double thisPayableAmount;
    public double unpaidAmount;


    /**
     * Client-side selection flag. It is not in the response sample, but as a public field it is
     * likely to be serialized into addBills when the request is sent.
     */
    public boolean isUserSelect;
}
