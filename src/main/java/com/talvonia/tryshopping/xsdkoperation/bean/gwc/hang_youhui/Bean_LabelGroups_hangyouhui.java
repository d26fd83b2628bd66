/*
 * One label group on a product: the group template id, the labels chosen in it, a price and a
 * quantity.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui;

import java.util.List;

public class Bean_LabelGroups_hangyouhui {

    public String labelGroupTmpId;
    public List<Bean_LabelSet_hangyouhui> labelSet;
    public double price;
    public double quantity;
}
