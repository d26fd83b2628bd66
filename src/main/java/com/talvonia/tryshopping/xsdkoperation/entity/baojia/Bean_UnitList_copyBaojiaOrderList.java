/*
 * One unit option for an item line, with its rate, line number, express fee and an isOrder flag.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

public class Bean_UnitList_copyBaojiaOrderList {
    public String unitId;
    public String unitName;
    public double unitRate;
    public int lineNum;
    public double expressFee;
    public int isOrder;
}
