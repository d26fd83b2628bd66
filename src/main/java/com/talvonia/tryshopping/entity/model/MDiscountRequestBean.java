package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class MDiscountRequestBean implements Serializable {

    public String itemId;
    public String specId;
    public double dealPrice;
    public int quantity;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
