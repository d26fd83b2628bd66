package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class SourceCompanyProductBean implements Serializable {

    public String imageUrl;
    public String itemName;
    public String salePrice;
    public String isAgency;
    public String itemId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getIsAgency() {
        return isAgency;
    }

    public String getItemId() {
        return itemId;
    }
}
