package com.talvonia.tryshopping.entity.model.delivery;

import java.io.Serializable;

public class DeliveryListItem implements Serializable {

    public String deliveryNo;
    public String deliveryStatus;
    public String memberName;
    public String source;
    public String deliveryDate;
    public String itemTypes;
    public double totalQuantity;
    public String totalMoney;
    public String deliveryType;
    public String deliveryId;
    public String deliveryStatusName;
    public String deliveryTypeName;

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getSource() {
        return source;
    }

    public String getDeliveryDate() {
        return deliveryDate;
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

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDeliveryId() {
        return deliveryId;
    }
}
