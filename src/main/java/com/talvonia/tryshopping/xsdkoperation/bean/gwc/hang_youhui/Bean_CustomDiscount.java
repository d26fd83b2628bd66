/*
 * Carries one custom discount as a numeric value, a type code and a type name.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.hang_youhui;

public class Bean_CustomDiscount {
    public double discountVal;
    public int customDiscountType;
    public String customDiscountTypeName;
}
