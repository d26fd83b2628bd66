package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class ProductSearchBean implements Serializable {

    public String imageUrl;
    public String itemName;
    public String skuBarcode;
    public double specInv;
    public double dealPrice;
    public String unit;
    public String specName;
    public String itemId;
    public String specId;
    public int isUniqueCode;
    public String barcode;
    public int hasLabel;
    public double minPrice;
    public double maxPrice;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public double getSpecInv() {
        return specInv;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public String getUnit() {
        return unit;
    }

    public String getSpecName() {
        return specName;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSpecId() {
        return specId;
    }

    public int getIsUniqueCode() {
        return isUniqueCode;
    }

    public String getBarcode() {
        return barcode;
    }
}
