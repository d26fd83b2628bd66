package com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan;

public class Bean_sell_on_credit {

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
        "totalDiscountAmount": 0,
        "payDate": "string",
        "createId": "string",
        "createName": "string",
        "remark": "string",
        "createDate": "string",
        "pcId": "string"

     */
    public String id;
    /**
     * The fields mirror the JSON keys one to one, so renaming any of them breaks parsing.
     */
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
    public int status;
    public String statusName;
    public String companyCode;
    public String payType;
    public String payTypeName;
    public double totalPaidAmount;
    public double totalRealAmount;
    public double totalDiscountAmount;
    public String payDate;
    public String createId;
    public String createName;
    public String remark;
    public String createDate;
    public String pcId;
}
