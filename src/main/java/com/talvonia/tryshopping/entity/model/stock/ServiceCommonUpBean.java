/*
 * Pairs an item reference with an integer quantity, and optionally a second item id, for
 * serialization. The two-argument constructor leaves itemId null until setItemId is called.
 */
package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class ServiceCommonUpBean implements Serializable {
    private String oItemId;
    private int quantity;
    private String itemId;

    /**
     * Both assignments are plain field stores, so their order has no effect.
     */
    public ServiceCommonUpBean(String oItemId, int quantity) {
        this.quantity = quantity;
        this.oItemId = oItemId;
    }

    public ServiceCommonUpBean(String oItemId, int quantity, String itemId) {
        this.oItemId = oItemId;
        this.quantity = quantity;
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * The lowercase "o" after "get" and "set" is kept in the accessor names, so the bean property
     * they expose is named "oItemId".
     */
    public String getoItemId() {
        return oItemId;
    }

    public void setoItemId(String oItemId) {
        this.oItemId = oItemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
