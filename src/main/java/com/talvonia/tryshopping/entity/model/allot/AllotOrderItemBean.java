package com.talvonia.tryshopping.entity.model.allot;

import java.io.Serializable;

public class AllotOrderItemBean implements Serializable {

    public String orderNo;
    public String allotType;
    public String inWhsName;
    public String outWhsName;
    public String status;
    public String createName;
    public String createDate;
    public String itemTypes;
    public double totalQuantity;
    public String totalMoney;
    public String orderId;
    public String statusName;
    public String arrivedDate;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAllotType() {
        return allotType;
    }

    public String getInWhsName() {
        return inWhsName;
    }

    public String getOutWhsName() {
        return outWhsName;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getItemTypes() {
        return itemTypes;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getOrderId() {
        return orderId;
    }
}
