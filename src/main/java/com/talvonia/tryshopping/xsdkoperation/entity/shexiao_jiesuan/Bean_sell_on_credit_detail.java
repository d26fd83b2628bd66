package com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan;

/**
 * Detail view of one credit statement. It adds totalRealPaidAmount and the staff fields to the
 * list row.
 */
public class Bean_sell_on_credit_detail {

    /*
            "id": "string",
            "companyId": "string",
            "companyName": "string",
            "memberId": "string",
            "memberName": "string",
            "memberPhone": "string",
            "payStatus": "string",
            "payStatusName": "string",
            "orderDocType": "string",
            "orderDocTypeName": "string",
            "orderNo": "string",
            "status": "string",
            "statusName": "string",
            "companyCode": "string",
            "payType": "string",
            "payTypeName": "string",
            "totalPaidAmount": 0,
            "totalRealAmount": 0,
            "totalRealPaidAmount": 0,
            "totalDiscountAmount": 0,
            "payDate": "string",
            "createId": "string",
            "createName": "string",
            "remark": "string",
            "staffCode": "string",
            "staffId": "string",
            "staffName": "string",
            "createDate": "string",
            "pcId": "string"

    * */

    public String id;
    public String companyId;
    public String companyName;
    public String memberId;
    public String memberName;
    public String memberPhone;
    public String payStatus;
    public String payStatusName;
    public String orderDocType;
    public String orderDocTypeName;
    public String orderNo;
    /**
     * Declared int although the sample gives a string, so a non-numeric status fails to parse.
     */
    public int status;
    public String statusName;
    public String companyCode;
    public String payType;
    public String payTypeName;
    public double totalPaidAmount;
    public double totalRealAmount;
    public double totalRealPaidAmount;
    public double totalDiscountAmount;
    public String payDate;
    public String createId;
    public String createName;
    public String remark;
    public String staffCode;
    public String staffId;
    public String staffName;
    public String createDate;
    public String pcId;
}
