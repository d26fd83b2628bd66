package com.talvonia.tryshopping.entity.model.purchase;

import java.io.Serializable;

public class MaterialBean implements Serializable {

    public String imageUrlFull;
    public String itemCode;
    public String itemName;
    public String hasSpec;
    public String minPrice;
    public String maxPrice;
    public String salePrice;
    public double invQty;
    public String itemId;

    public String getImageUrlFull() {
        return imageUrlFull;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getHasSpec() {
        return hasSpec;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public double getInvQty() {
        return invQty;
    }

    public String getItemId() {
        return itemId;
    }
}
