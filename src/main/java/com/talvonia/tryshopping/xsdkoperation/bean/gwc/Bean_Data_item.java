/*
 * Links one specId to its list of Bean_Plans_item entries.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

import java.util.List;

public class Bean_Data_item {
    /** 商品的规格ID*/
    public String specId;
    /**
     * 方案列表
     */
    public List<Bean_Plans_item> plans;

}
