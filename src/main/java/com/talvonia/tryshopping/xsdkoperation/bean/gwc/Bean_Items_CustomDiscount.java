/*
 * Holds one specId with a double discount value and an int discount type.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc;

public class Bean_Items_CustomDiscount {
    /** 商品规格ID*/
    public String specId;
    /** 优惠项值*/
    public double discountVal;
    /** 优惠类型，1=减金额，2=减比例*/
    public int customDiscountType;
}
