package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class CheckDetailItemBean implements Serializable {

    public int uniqueCode;
    public double itemQuantity;
    public String itemId;
    public String specId;
    public String ckvId;
    public String ckvItemId;
    public String itemName;
    public String specName;
    public String imageUrlFull;
    public String skuBarcode;
    public String itemUnit;
    public double tfQuantity;
    public double inWhsQuantity;
    public String unit;

    public String getItemId() {
        return itemId;
    }

    public String getSpecId() {
        return specId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSpecName() {
        return specName;
    }

    public String getImageUrlFull() {
        return imageUrlFull;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public double getTfQuantity() {
        return tfQuantity;
    }
}
