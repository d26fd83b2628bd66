/*
 * One per-shelf quantity line: shelf name, a double quantity and a unit string.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.pandian;

public class Bean_item_huojiaList_count {
    public String shelfName;
    public double quantity;
    public String unit;
}
