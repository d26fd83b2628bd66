package com.talvonia.tryshopping.xsdkoperation.entity.yaohuo;

import java.io.Serializable;

/**
 * One spec row of a template good; colourId and sizeId pair identify it.
 */
public class Bean_yhmb_Spec implements Serializable {

    /**
     * colourId : 8a75cb9e7029e15f017029f5c01a0001
     * invQty : 0
     * quantity : 5
     * sizeId : 8a75cb9e7029e15f017029f504280002
     * skuBarcode : 
     * specName : 淡黑色  S
     * specPrice : 85
     */

    public String colourId;
    public int invQty;
    /**
     * Whole-unit count; the sample shows 5 against invQty 0.
     */
    public int quantity;
    public String sizeId;
    public String skuBarcode;
    public String specName;
    /**
     * Stored as double so fractional prices keep their value.
     */
    public double specPrice;
}
