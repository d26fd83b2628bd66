package com.talvonia.tryshopping.entity.model.purchase;

import java.io.Serializable;

public class ArrivalItemUpBean implements Serializable {

    public int quantity;
    public double purchasePrice;
    public String porderItemId;
    public String itemId;
    public String specId;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setPorderItemId(String porderItemId) {
        this.porderItemId = porderItemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }
}
