/*
 * Pairs an id with a warehouse name. The two-argument constructor sets both at once, while the
 * no-argument one leaves both null until the setters fill them.
 */
package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class StockList implements Serializable {
    private String id;
    private String whsName;

    public StockList(String id, String whsName) {
        this.id = id;
        this.whsName = whsName;
    }

    public StockList() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWhsName() {
        return whsName;
    }

    public void setWhsName(String whsName) {
        this.whsName = whsName;
    }
}
