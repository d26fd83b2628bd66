/*
 * Request body for creating a credit settlement, sent with the token from its base class. Its
 * header fields name the company, member, staff and pay date, and carry the total amounts. The
 * bill lines come in addBills. Every amount is a double, so the totals carry binary floating-point
 * rounding unless the caller rounds them.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.shexiao_jiesuan;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

public class Request_add_sell_on_credit extends BaseRequest_TokenId_Talvonia {

    /*
    {
       "companyId":"string",
       "memberId":"string",
       "orderDocType":"orderDocType",
       "orderDocTypeName":"orderDocTypeName",
       "totalDiscountAmount":0,
       "totalPaidAmount":0,
       "totalRealAmount":0,
       "totalRealPaidAmount":0,
       "remark":"remark",
       "staffId":"10001",
       "payDate":"2017-09-01",
      "addBills":[
           {
               "docType":"docType",
               "docTypeName":"docTypeName",
               "orderId":"10090",
               "orderNo":"orderNo",
               "orderType":"orderType",
               "orderDocType":"orderDocType",
               "orderDocTypeName":"orderDocTypeName",
               "payableAmount":38888,
               "paidAmount":23,
               "preferentialMoney":23,
               "refundAmount":23,
               "unpaidAmount":43,
               "thisPayableAmount":34,
               "thisPaidAmount":34,
               "postingDate":"2017-10-30",
               "remark":"remark"
           }
      ]
   }
    * */


    public String companyId;
    public String memberId;
    public String orderDocType;
    public String orderDocTypeName;
    public double totalDiscountAmount;
    public double totalPaidAmount;
    public double totalRealAmount;
    public double totalRealPaidAmount;
    public String remark;
    public String staffId;
    public String payDate;

    /**
     * Uses the same element type as the rows of the uncleared credit list response, so rows picked
     * from that list can be placed here as they are, without conversion.
     */
    public List<Bean_uncleared_sell_on_credit> addBills;
}
