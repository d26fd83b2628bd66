/*
 * Groups a line's quantity and key with its custom discount and the list of product rows it
 * covers.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui;

import java.util.List;

public class Bean_Data_hangyouhui {

    public double quantity;
    public String itemKey;
    public Bean_CustomDiscount customDiscount;
    public List<Bean_ProductSet_hangyouhui> productSet;
}
