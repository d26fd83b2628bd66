/*
 * Describes one label group: its quantity, amount, price, a temporary id and its
 * Bean_LabelSet_bomItemList entries.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.util.List;

public class Bean_LabelGroups_bomItemList {
    /**
     * 标签组数量
     * */
    public double quantity;
    /**
     * Has no comment of its own; it is 0.0 if absent.
     */
    public double amount;
    public double price;
    /**
     * 标签组临时id
     * */
    public String labelGroupTmpId;
    /**
     * 挂标对应的商品
     * */
    public List<Bean_LabelSet_bomItemList> labelSet;
}
