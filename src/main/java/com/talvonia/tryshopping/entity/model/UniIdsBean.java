/*
 * Serializable wrapper for a single item id, set through the constructor or setter; the no-arg
 * constructor leaves it null.
 */
package com.talvonia.tryshopping.entity.model;

import java.io.Serializable;

public class UniIdsBean implements Serializable {

    private String itemID;

    public UniIdsBean(String itemID) {
        this.itemID = itemID;
    }

    public UniIdsBean() {
    }

    public String getItemID() {
        return itemID;
    }

    public void setItemID(String itemID) {
        this.itemID = itemID;
    }
}
