/*
 * One order line in Request_addBaojiaOrder.items, giving a spec, a unit, a quantity and a remark.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

public class Bean_Items_addBaojiaOrder {
    public String specId;
    public String unitId;
    public double quantity;
    public String remark;
}
