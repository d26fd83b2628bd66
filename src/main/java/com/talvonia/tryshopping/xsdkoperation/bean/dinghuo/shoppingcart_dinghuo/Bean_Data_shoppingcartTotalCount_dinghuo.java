/*
 * Holds the cart's total quantity and item amount paid, both as double.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

public class Bean_Data_shoppingcartTotalCount_dinghuo {

    /**
     * totalQuantity : 10
     * itemsAmountActuallyPaid : 101
     */

    public double totalQuantity;
    public double itemsAmountActuallyPaid;
}
