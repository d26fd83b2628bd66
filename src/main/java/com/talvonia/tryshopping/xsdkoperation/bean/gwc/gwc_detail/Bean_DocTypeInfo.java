package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail;

import java.io.Serializable;

/**
 * "docTypeInfo": {
 "docType": "SR",
 "docTypeName": "销售单",
 "orderTypeCode": "PRT20160727155822103658",
 "orderTypeName": "体验订单",
 "creditPeriod": 2,
 "creditPeriodName": "款到发货",
 "takeExpiryDays": 10,
 "notChangeTakeExpiryDate": 1,
 "takeExpiryDate": "2016-08-08",
 "bookingMemberMust": -1
 }
 */
public class Bean_DocTypeInfo implements Serializable {
    /**
     * The document type code, such as SR for a sales order.
     */
    public String docType;
    public String docTypeName;
    public String orderTypeCode;
    public String orderTypeName;
    /**
     * A code with a paired name, such as 2 for payment before delivery.
     */
    public int creditPeriod;
    public String creditPeriodName;
    /**
     * The number of days the pickup stays valid. takeExpiryDate is sent as a yyyy-MM-dd string.
     */
    public int takeExpiryDays;
    /**
     * 1 means the pickup expiry date cannot be changed.
     */
    public int notChangeTakeExpiryDate;
    public String takeExpiryDate;
    /**
     * -1 in the sample.
     */
    public int bookingMemberMust;
}
