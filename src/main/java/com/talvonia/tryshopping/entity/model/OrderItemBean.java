package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class OrderItemBean implements Serializable {

    public String orderId;
    public String orderNo;
    public String payStatus;
    public String orderStatus;
    public String memberName;
    public String source;
    public String orderDate;
    public String itemTypes;
    public double totalQuantity;
    public double totalMoney;
    public String docTypeName;
    public String docType;
    public String realMoney;
    public String cashierName;
    public double earnestMoney;
    public int giveCount;
    public int useCount;
    public String payStatusName;
    public String orderStatusName;
    public String memberPhone;
    public String paidMoney;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getSource() {
        return source;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getItemTypes() {
        return itemTypes;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public String getDocTypeName() {
        return docTypeName;
    }

    public String getDocType() {
        return docType;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public String getCashierName() {
        return cashierName;
    }

    public double getEarnestMoney() {
        return earnestMoney;
    }

    public int getGiveCount() {
        return giveCount;
    }

    public int getUseCount() {
        return useCount;
    }
}
