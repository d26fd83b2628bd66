/*
 * One unit option with a rate, an expressFee, a double lineNum and an int isOrder.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

public class Bean_UnitList_goodDetail {
    public double unitRate;
    public double expressFee;
    public double lineNum;
    public int isOrder;
    public String unitId;
    public String unitName;
}
