package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class ShopCartBean implements Serializable {

    public String isSelect;
    public String id;
    public int quantity;
    public double dealPrice;
    public String headImageFull;
    public String itemCode;
    public String itemName;
    public String specName;

    public String getIsSelect() {
        return isSelect;
    }

    public String getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getDealPrice() {
        return dealPrice;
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
