/*
 * Serializable row for one selectable item, with ids, codes, names, image, spec, barcode, unit,
 * prices and quantities.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu;

import java.io.Serializable;

public class BeanChangeBomlistContent implements Serializable {
    public double costPrice;
    public double dealPrice;
    public String headImageFull;
    public String itemId;
    public String itemCode;
    public String itemName;
    public String specId;
    public String specName;
    public String skuBarcode;
    public double invQty;
    public double num;

    /**
     * Starts false on every new instance; nothing in this class sets it.
     */
    public boolean isUserSelect;

    public String unit;
    public String id;

    /**
     * Stored as given; this class does not derive it from costPrice and num.
     */
    public double totalCostPrice;
}
