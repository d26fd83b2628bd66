/*
 * Holds one search option: its label and value, a range flag, and min and max bounds for a custom
 * option.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.common.advancefilter;

import java.io.Serializable;

public class Bean_XSearch_high_grade_items implements Serializable {
    /**
     * isRange : 1
     * itemName : 今天
     * itemValue : today
     */

    public String isRange;
    public String itemName;
    public String itemValue;

    public String minValue;
    public String maxValue;
    public String isCustom;//0 不是自定义 1自定义
}
