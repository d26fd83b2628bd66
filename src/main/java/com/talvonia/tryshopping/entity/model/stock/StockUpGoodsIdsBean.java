/*
 * Carries an item id, a spec id, a unit price and a quantity in private fields reached through the
 * accessors. The no-argument constructor leaves all of them unset.
 */
package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class StockUpGoodsIdsBean implements Serializable {
    private String itemId;
    private String specId;
    private double dealPrice;
    private double quantity;

    /**
     * The price comes before the quantity, the reverse of StockUpBean's four-argument constructor.
     * Both are doubles, so swapping them still compiles: new StockUpGoodsIdsBean(i, s, 5, 2) sets
     * dealPrice to 5 and quantity to 2.
     */
    public StockUpGoodsIdsBean(String itemId, String specId, double dealPrice, double quantity) {
        this.itemId = itemId;
        this.specId = specId;
        this.dealPrice = dealPrice;
        this.quantity = quantity;
    }

    /**
     * Leaves both ids null and both numbers at 0.0.
     */
    public StockUpGoodsIdsBean() {
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getSpecId() {
        return specId;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public double getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(double dealPrice) {
        this.dealPrice = dealPrice;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }
}
