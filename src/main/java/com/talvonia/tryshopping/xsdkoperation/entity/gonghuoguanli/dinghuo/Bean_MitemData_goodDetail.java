/*
 * Goods detail for one spec: price, codes, names, expressFee and a list of
 * Bean_UnitList_goodDetail units, each starting null or 0.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import java.util.List;

public class Bean_MitemData_goodDetail {
    public double dealPrice;
    public String specId;
    public List<Bean_UnitList_goodDetail> unitList;
    public String itemCode;
    public String itemName;
    public double expressFee;
    public String itemId;
    public String skuBarcode;
    public String specName;

}
