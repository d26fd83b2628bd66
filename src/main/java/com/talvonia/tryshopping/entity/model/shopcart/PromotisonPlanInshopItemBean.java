package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;

public class PromotisonPlanInshopItemBean implements Serializable {

    public String headImageFull;
    public String itemName;
    public String specName;
    public double invQty;
    public String dealPrice;
    public double quantity;
    public int isUniqueCode;
    public String skuBarcode;
    public double suitQty;
    public double suitItemQty;
    public String id;

    public String getHeadImageFull() {
        return headImageFull;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSpecName() {
        return specName;
    }

    public double getInvQty() {
        return invQty;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public double getSuitQty() {
        return suitQty;
    }

    public double getSuitItemQty() {
        return suitItemQty;
    }

    public String getId() {
        return id;
    }
}
