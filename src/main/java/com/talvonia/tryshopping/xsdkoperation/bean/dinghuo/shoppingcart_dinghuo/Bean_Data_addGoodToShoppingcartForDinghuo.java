/*
 * Holds a cart line's itemKey, an int isBomItem flag and two quantities, kept as double so
 * fractional amounts fit.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

public class Bean_Data_addGoodToShoppingcartForDinghuo {

    /**
     * isBomItem : 0
     * targetProductQuantity : 2
     * itemKey : 96feff2289354010bce3da91894edf54_null
     * totalQuantity : 30
     */

    public int isBomItem;
    public double targetProductQuantity;
    public String itemKey;
    public double totalQuantity;
}
