package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class PropertyFreeItems implements Serializable {

    public String feeType;
    public double unitPrice;
    public String unitName;
    public double quantity;
    public String feeTypeName;

    public String getFeeType() {
        return feeType;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getUnitName() {
        return unitName;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getFeeTypeName() {
        return feeTypeName;
    }
}
