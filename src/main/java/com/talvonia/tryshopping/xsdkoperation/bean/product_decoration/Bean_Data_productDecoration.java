package com.talvonia.tryshopping.xsdkoperation.bean.product_decoration;

/**
 * One display field setting for products; code names the field, as invQty does in the sample.
 */
public class Bean_Data_productDecoration {
    /**
     * id : 16295f8b5776482e42b3cae462ed3374
     * isRequired : 1
     * code : invQty
     * name : 库存
     * isShow : 1
     */

    public String id;
    /**
     * Sample value 1; both flags are ints, not booleans, so they match the wire format.
     */
    public int isRequired;
    public String code;
    public String name;
    public int isShow;
}
