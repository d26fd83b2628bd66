/*
 * Holds one component row of a bundled product: identifiers, bundle type, barcode, names, image
 * and a decimal quantity.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui;

public class Bean_BomProductSet {
    public String itemId;
    public String itemCode;

    public String specId;
    public String itemType;//套餐类型
    public String skuBarcode;
    public String itemName;
    public String specName;
    public String headImage;
    public double quantity;
}
