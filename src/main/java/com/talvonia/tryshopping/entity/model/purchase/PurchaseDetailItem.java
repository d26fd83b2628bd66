package com.talvonia.tryshopping.entity.model.purchase;

import java.io.Serializable;

public class PurchaseDetailItem implements Serializable {

    public String purchaseItemId;
    public int quantity;
    public int returnQty;
    public String porderItemId;
    public int deliveryQty;
    public String itemId;
    public String specId;
    public double purchasePrice;
    public String imageUrlFull;
    public String itemCode;
    public String itemName;
    public String specName;

    public String getPurchaseItemId() {
        return purchaseItemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getReturnQty() {
        return returnQty;
    }

    public String getPorderItemId() {
        return porderItemId;
    }

    public int getDeliveryQty() {
        return deliveryQty;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSpecId() {
        return specId;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public String getImageUrlFull() {
        return imageUrlFull;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public String getSpecName() {
        return specName;
    }
}
