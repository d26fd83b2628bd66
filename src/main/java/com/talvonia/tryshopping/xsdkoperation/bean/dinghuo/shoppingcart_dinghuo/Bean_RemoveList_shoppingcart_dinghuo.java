/*
 * One removeList entry, naming a cart line by specId and itemKey.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

public class Bean_RemoveList_shoppingcart_dinghuo {
    public String specId;
    public String itemKey;
}
