/*
 * Pairs an item key with the per-spec custom discounts to apply to it.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang;

import java.util.List;

public class Bean_ItemCustomDiscountList{
    public String itemKey;
    public List<Bean_Items_hang> items;
}
