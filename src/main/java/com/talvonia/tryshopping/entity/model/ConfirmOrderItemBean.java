package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class ConfirmOrderItemBean implements Serializable {

    public double dealPrice;
    public int quantity;
    public String headImageFull;
    public String itemCode;
    public String itemName;
    public String specName;

    public double getDealPrice() {
        return dealPrice;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getHeadImageFull() {
        return headImageFull;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSpecName() {
        return specName;
    }
}
