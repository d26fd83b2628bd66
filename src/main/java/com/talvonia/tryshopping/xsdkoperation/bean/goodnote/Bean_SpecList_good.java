/*
 * One colour and size variant of a product, with its own prices, stock and safety-stock range.
 * Bean_Item_good holds a list of these.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.goodnote;

public class Bean_SpecList_good {

    public String itemId;

    public String specId;

    public String specName;

    /**
     * 成本价
     */
    public double costPrice;

    /**
     * 成交价
     */
    public double dealPrice;

    /**
     * 规格价
     */
    public double specPrice;

    public double specInv;

    public double minSafeQty;

    public double maxSafeQty;

    public String skuBarcode;

    public int isActive;

    public int isSafe;

    public String colourName;

    public String colourId;

    public String sizeName;

    public String sizeId;
}
