/*
 * Data wrapper that lists held-order cart entries, each with its item key.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang;

import java.util.List;

public class Bean_Data_hang_itemlist{
    public List<Bean_CartItems_hang_itenlist> cartItems;
}
