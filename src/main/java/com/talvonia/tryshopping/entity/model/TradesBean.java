package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class TradesBean implements Serializable {

    public String payStatus;
    public String orderStatus;
    public String orderNo;
    public String totalQuantity;
    public String orderType;
    public String source;
    public String orderDate;
    public double realMoney;
    public String itemTypes;
    public String memberName;
    public String cashierName;
    public String orderId;
    public String payStatusName;
    public String orderStatusName;
    public String docTypeName;
    public double refundAmount;
    public double realSpendingAmount;

    public String getPayStatus() {
        return payStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getSource() {
        return source;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public String getItemTypes() {
        return itemTypes;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getOrderId() {
        return orderId;
    }
}
