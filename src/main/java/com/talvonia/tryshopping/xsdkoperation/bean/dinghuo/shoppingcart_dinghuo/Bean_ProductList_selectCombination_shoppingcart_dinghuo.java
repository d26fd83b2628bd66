/*
 * Same specId, itemUnit and double quantity shape as the other item beans.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

public class Bean_ProductList_selectCombination_shoppingcart_dinghuo {
    public double itemQuantity;
    public String specId;
    public String itemUnit;
}
