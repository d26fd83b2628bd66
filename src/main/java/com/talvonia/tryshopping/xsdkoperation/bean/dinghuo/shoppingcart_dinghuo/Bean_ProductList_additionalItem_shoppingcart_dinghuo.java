/*
 * Names an item by specId and itemUnit with a double quantity.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

public class Bean_ProductList_additionalItem_shoppingcart_dinghuo {
    public double itemQuantity;
    public String specId;
    public String itemUnit;
}
