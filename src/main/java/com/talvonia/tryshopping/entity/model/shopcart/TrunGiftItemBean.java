package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;

public class TrunGiftItemBean implements Serializable {

    public String headImageFull;
    public String itemName;
    public String specName;
    public String dealPrice;
    public double quantity;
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

    public String getDealPrice() {
        return dealPrice;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getId() {
        return id;
    }
}
