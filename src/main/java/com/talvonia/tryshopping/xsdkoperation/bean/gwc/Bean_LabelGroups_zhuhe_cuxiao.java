/*
 * Package-private, so only this package can use it. It has the same shape as
 * Bean_LabelGroups_bomItemList but holds Bean_LabelSet_zhuhe_chuxiao entries.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.util.List;

class Bean_LabelGroups_zhuhe_cuxiao {
    /**
     * 标签组数量
     * */
    public double quantity;
    public double amount;
    public double price;
    /**
     * 标签组临时id
     * */
    public String labelGroupTmpId;

    public List<Bean_LabelSet_zhuhe_chuxiao> labelSet;
}
