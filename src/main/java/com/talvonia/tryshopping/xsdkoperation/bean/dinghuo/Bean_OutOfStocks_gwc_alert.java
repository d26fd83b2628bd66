/*
 * One stock shortfall line, identified by itemId and specId, with invQty beside quantity, both
 * doubles.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo;

public class Bean_OutOfStocks_gwc_alert {
    public String itemName;
    public String skuBarcode;
    public String specId;
    public double invQty;
    public String itemId;
    public double quantity;
}
