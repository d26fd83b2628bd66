/*
 * One item line in Response_copyBaojiaOrderList.items, with list price, total money and the units
 * that can be chosen for the item.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.baojia;

import java.util.List;

public class Bean_Items_copyBaojiaOrderList {
    public String orderItemId;
    public String supplierCode;
    public String supplierName;
    public String itemId;
    public String itemCode;
    public String itemName;
    public String specId;
    public String specName;
    public double quantity;
    public double listPrice;
    public double totalMoney;
    public double itemQuantity;
    public String unit;
    public String unitCode;
    public String itemUnit;
    public String itemUnitCode;
    public String remark;
    /**
     * Each entry is a Bean_UnitList_copyBaojiaOrderList that describes one selectable unit with
     * its rate and fee.
     */
    public List<Bean_UnitList_copyBaojiaOrderList> unitList;
    public String barcodes;

}
