package com.talvonia.tryshopping.entity.model.place;

import java.io.Serializable;

public class ShopCartAddBean implements Serializable {

    public int quantity;
    public String specId;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }
}
