/*
 * Holds one product inside a label: item and spec ids, item code and name, barcode, quantity, sale
 * price and a price-type code.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import java.io.Serializable;

public class Bean_LabelProductSet implements Serializable{
    public String itemCode;
    public String itemId;
    public String itemName;
    public double labelSalePrice;  //标签价格
    public int priceType;
    public double quantity;
    public double salePrice;
    public String skuBarcode;
    public String specId;
}
