/*
 * One line of a new return request: the order item and spec being returned, how many, in which
 * unit, plus a free remark.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.tuihuo;

public class Bean_Items_tuihuoOrderAdd {

    public String orderItemId;
    public String specId;
    public double quantity;
    public String unit;
    public String remark;
}
