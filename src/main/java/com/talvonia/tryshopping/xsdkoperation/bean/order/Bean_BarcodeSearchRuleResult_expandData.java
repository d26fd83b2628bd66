/*
 * Numeric quantities and unit data attached to an item found by barcode;
 * Bean_FirstBaseMitemResult_searchItem holds it as expandData.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.order;

/**
 * 扫码规则返回的信息集合
 */
public class Bean_BarcodeSearchRuleResult_expandData {
    //{"inQuantity":1,"inWhsQuantity":129.01,"itemQuantity":1,"itemUnit":"支","orderItemId":"772CED45891F14D7A642DEF4FFA17395","outQuantity":1,"quantity":1,"unitInQuantity":1,"unitOutQuantity":1,"unitRate":1}

    public double inQuantity;
    public double inWhsQuantity;
    public double itemQuantity;
    public double outQuantity;
    public double quantity;
    public double unitInQuantity;
    public double unitOutQuantity;

    public String itemUnit;
    public String orderItemId;
    /**
     * Starts at 1, like the sample above, while every other numeric field here defaults to 0.
     */
    public double unitRate = 1;
}
