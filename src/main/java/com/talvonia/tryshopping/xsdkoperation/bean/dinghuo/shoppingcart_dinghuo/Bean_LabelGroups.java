/*
 * Holds one quantity, an int here, unlike the double quantities elsewhere.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

public class Bean_LabelGroups {
    public int quantity;
}
