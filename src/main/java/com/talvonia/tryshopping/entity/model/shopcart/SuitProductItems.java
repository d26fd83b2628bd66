package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;
import java.util.List;

public class SuitProductItems implements Serializable {

    public String imageUrl;
    public String itemName;
    public String specName;
    public double dealPrice;
    public double quantity;
    public int isUniqueCode;
    public List<String> barcodes;
    public String pid;
    public String itemId;
    public String id;
    public String specId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSpecName() {
        return specName;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getPid() {
        return pid;
    }

    public String getItemId() {
        return itemId;
    }
}
