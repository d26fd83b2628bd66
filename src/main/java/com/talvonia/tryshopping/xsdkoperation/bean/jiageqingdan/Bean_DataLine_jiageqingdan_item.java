/*
 * One item row of a price list's detail: item and spec identifiers, barcode, image, sale price and
 * price range.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.jiageqingdan;

public class Bean_DataLine_jiageqingdan_item {

    public double priceRange;
    public String itemCode;
    public String headImageFull;
    public String itemId;
    public String itemName;
    public String skuBarcode;
    public String specName;
    public String specId;
    public double salePrice;

}
