/*
 * Describes one product under a label: its ids, a double quantity, an int priceType code, and two
 * doubles for the sale price and the label price.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

public class Bean_LabelProductSet_bomItemList {

    public String itemId;
    /** 商品的规格ID*/
    public String specId;
    /** BOM中商品的数量对应的标签数量（订单商品基本单位，包含BOM中商品负数量的绝对值数量）*/
    public double quantity;
    /** 商品条形码*/

    public String skuBarcode;

    public String itemName;
    /** 商品编码 */
    public String itemCode;
    /** 1=原价，2=会员价，3=促销价，4=销售价*/
    public int priceType;
    /** 商品售价*/
    public double salePrice;
    /** 商品标签组中对应的标签售价*/
    public double labelSalePrice;
}
