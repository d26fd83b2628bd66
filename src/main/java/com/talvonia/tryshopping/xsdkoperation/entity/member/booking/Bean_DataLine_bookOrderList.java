/*
 * Serializable summary row of a booking order in the list response; it carries a smaller set of
 * the detail fields, all as strings, and its orderId can be passed to the detail request.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.member.booking;

import java.io.Serializable;

public class Bean_DataLine_bookOrderList implements Serializable {


    public String assignStatusName;
    public String statusName;
    public String companyName;
    public String remark;
    public String assignStatus;
    public String bookingItemName;
    public String orderId;
    public String createDate;
    public String userName;
    public String address;
    public String createName;
    public String phone;
    public String orderNo;
    public String status;
    public String bookingTypeName;
    public String bookingDate;

}
