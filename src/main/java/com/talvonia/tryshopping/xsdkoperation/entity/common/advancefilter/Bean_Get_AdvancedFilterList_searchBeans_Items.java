/*
 * Holds one filter option: label and value, a range flag, min and max bounds, and custom and
 * selection flags.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter;

public class Bean_Get_AdvancedFilterList_searchBeans_Items {

    /**
     * itemName : 123
     * itemValue : 1
     */

    public String itemName;
    public String itemValue;

    public String isRange;

    public String minValue;

    public String maxValue;
    public String isCustom;// 0 非自定义
    public String isSelect;
}
