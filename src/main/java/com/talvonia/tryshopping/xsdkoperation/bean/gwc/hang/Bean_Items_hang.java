/*
 * Holds one spec's custom discount: type code, value and spec id.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang;

public class Bean_Items_hang{
    public int customDiscountType;
    public double discountVal;
    public String specId;
}
