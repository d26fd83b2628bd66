/*
 * Names a cart line by itemKey, specId and itemUnit, with a double quantity.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

public class Bean_UpdateRequestList_shoppingcart_item_dinghuo {
    public String itemKey;
    public double itemQuantity;
    public String specId;
    public String itemUnit;
}
