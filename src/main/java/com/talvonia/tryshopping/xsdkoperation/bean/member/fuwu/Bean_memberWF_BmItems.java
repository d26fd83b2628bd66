/*
 * Serializable row for one entry of an order line's bmItems, with ids, codes, names, images, spec,
 * units and several separate quantity fields.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.member.fuwu;

import java.io.Serializable;

public class Bean_memberWF_BmItems implements Serializable {
    public boolean hasReplaceItem;
    public String itemId;
    public String itemUnit;
    public String skuBarcode;
    public String billmaterialsItemId;
    public String itemCode;
    public String itemName;
    public double realQuantity;
    public String headImageFull;
    public double quantity;
    public String unit;
    public String headImage;
    public String specId;
    public String specName;
    public double num;
    /**
     * Kept apart from quantity, realQuantity and num; this class never reconciles any of them.
     */
    public double userSelectQuantity;
}
