package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;

public class ShopcartGiftsItemBean implements Serializable {

    public String pid;
    public String itemId;
    public String specId;
    public String isCurrent;
    public int isUniqueCode;
    public int quantity;
    public String id;
    public String tagName;
    public String title;
    public String imageUrl;
    public String itemName;
    public String skuBarcode;
    public String specName;
    public int dealPrice;
    public double specInv;
    public String isAvailable;

    public String getPid() {
        return pid;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSpecId() {
        return specId;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSpecName() {
        return specName;
    }

    public int getDealPrice() {
        return dealPrice;
    }

    public double getSpecInv() {
        return specInv;
    }

    public String getIsAvailable() {
        return isAvailable;
    }
}
