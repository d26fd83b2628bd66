package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import java.io.Serializable;

/**
 * Serializable, so any bean held in one of its fields must be Serializable too, or serializing
 * this object fails at runtime.
 */
public class Bean_BomProductSet_p007 implements Serializable{

    /**
     * isNegativeStock : 2
     * quantity : 4
     * costPrice : 30
     * itemUnit : 5dcd66c3345f41db91695909716d85cd
     * listUnitPrice : 35
     * skuBarcode : 999
     * itemId : b768b1b49b2e44c68d667255302a7383
     * bomId : 57850b9469b3492f8504ff58c2ea6df9
     * costTypeCode : 需求以此为价格
     * num : 1
     * memberRightsProject : 01
     * isServiceMitem : 2
     * listUnitPriceTotal : 35
     * isStock : 2
     * serviceProject : 17
     * unit : 5dcd66c3345f41db91695909716d85cd
     * equityType : 1
     * bomPath : 155235i4o1e40,155235i4o1e56,57850b9469b3492f8504ff58c2ea6df9
     * specId : 8d5ecee5f6ae4e79815c7cb8b130d130
     * itemCode : 20191119006
     * unitRate : 1
     * itemName : 测试了五吨纸
     * invQty : 0
     * quantity : 4
     * itemType : 3
     * isNegativeStock : 2
     */


    public int equityType;
    /**
     * The sample repeats quantity and isNegativeStock, but each key maps to the single field of
     * that name here.
     */
    public String itemName;
    /**
     * Quantities and prices are double because sample values elsewhere carry fractions, such as
     * 99.99 and 100.99.
     */
    public double quantity;
    public int isNegativeStock;
    public double costPrice;
    public String itemUnit;
    public double listUnitPrice;
    public String skuBarcode;
    public String itemId;
    public String bomId;
    public String costTypeCode;
    public double num;
    public int isServiceMitem;
    public String specName;
    public double listUnitPriceTotal;
    public int isStock;
    public String unit;
    public String bomPath;
    public String specId;
    public String itemCode;
    public double unitRate;
    /**
     * Declared int even though the sample sends the string "01", so parsing depends on the JSON
     * library turning numeric strings into numbers.
     */
    public int memberRightsProject;
    public double invQty;
    public String itemType;
    /**
     * Also an int, while the sample sends the quoted string "17".
     */
    public int serviceProject;
    public String headImage;
}
