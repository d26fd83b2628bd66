package com.talvonia.tryshopping.entity.model.bookorder;

import java.io.Serializable;

public class BookOrderIndexBean implements Serializable {

    public String orderNo;
    public String statusName;
    public String memberName;
    public String bookingDate;
    public String bookingItemName;
    public int isCheck;
    public String bookingTime;
    public String orderId;

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingItemName() {
        return bookingItemName;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public String getOrderId() {
        return orderId;
    }
}
