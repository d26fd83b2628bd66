package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;

/**
 * Gift line shown under an order-confirm plan. quantity is a double here, so fractional counts
 * pass through unchanged.
 */
public class Bean_ShopcartOrderGiftsItem implements Serializable {
    public double totalMoney;//"<number>"
    public double dealPrice;//"<number>"
    public double salePrice;//"<number>"
    public double quantity;//"<number>",
    /**
     * Kept as an int flag, whereas CombiIndexItemBean holds the same-named flag as an int too but
     * isCurrentPlan as a string.
     */
    public int isUniqueCode;//"<int>",
    public String itemId;//"<string>",
    public String imageUrl;//"<string>",
    public String specName;//"<string>"
    public String specId;//"<string>"
    public String skuBarcode;//"<string>"
    public String spType;//"<string>",
    public String spTypeName;//"<string>",
    public String itemName;//"<string>",
    public String itemCode;//": "<string>",
    public String id;

}
