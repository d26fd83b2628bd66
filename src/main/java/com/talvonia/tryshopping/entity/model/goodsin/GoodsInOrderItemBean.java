package com.talvonia.tryshopping.entity.model.goodsin;

import java.io.Serializable;

public class GoodsInOrderItemBean implements Serializable {

    public String orderId;
    public String orderNo;
    public String status;
    public String createName;
    public String supplierName;
    public String createDate;
    public String itemTypes;
    public double totalQuantity;
    public String totalMoney;
    public String statusName;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateName() {
        return createName;
    }

    public String getSupplierName() {
        return supplierName;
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
}
