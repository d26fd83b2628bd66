/*
 * Holds a double quantity plus a list of label id strings, which is null until set.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.util.List;

public class Bean_LabelGroups_bomItem {
	/** bom组合标群购物车数量（标签组内标签数量总和及数量）*/
    public double quantity;
    /** 标签组中标签Id*/
    public List<String> labelSet;
}
