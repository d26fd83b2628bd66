/*
 * Adds a purchase price to the inherited stock-line fields of item, spec and quantity.
 */
package com.talvonia.tryshopping.entity.model.stock;

import java.io.Serializable;

public class StockPurchaseBean extends StockUpBean implements Serializable {

    private double purchasePrice;

    /**
     * Runs StockUpBean's no-argument constructor implicitly, so itemId, specId and quantity stay
     * null or 0.0 and only purchasePrice is set.
     */
    public StockPurchaseBean(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    /**
     * The inherited dealPrice stays 0.0 here, because the price goes into the separate
     * purchasePrice field.
     */
    public StockPurchaseBean(String itemId, String specId, double quantity, double purchasePrice) {
        super( itemId,  specId,  quantity);
        this.purchasePrice = purchasePrice;
    }
}
