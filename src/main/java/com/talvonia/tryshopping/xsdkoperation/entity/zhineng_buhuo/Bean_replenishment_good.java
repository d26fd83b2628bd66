package com.talvonia.tryshopping.xsdkoperation.entity.zhineng_buhuo;

import java.io.Serializable;

/**
 * One replenishment line: stock levels, safety bounds and the quantity to order.
 */
public class Bean_replenishment_good implements Serializable {

    /**
     * imageUrlFull : string
     * itemCode : string
     * itemId : string
     * itemName : string
     * maxSafeQty : 0
     * minSafeQty : 0
     * onHandQty : 0
     * quantity : 0
     * safetyCycleDay : 0
     * skubarcode : string
     * specId : string
     * specName : string
     * specPrice : 0
     * unit : string
     */

    public String imageUrlFull;
    public String itemCode;
    public String itemId;
    public String itemName;
    /**
     * Doubles, so fractional quantities are allowed.
     */
    public double maxSafeQty;
    public double minSafeQty;
    public double onHandQty;
    public double quantity;
    /**
     * Whole days, held as int.
     */
    public int safetyCycleDay;
    /**
     * Spelled skubarcode in lower case, unlike skuBarcode in other beans.
     */
    public String skubarcode;
    public String specId;
    public String specName;
    public double specPrice;
    public String unit;


}
