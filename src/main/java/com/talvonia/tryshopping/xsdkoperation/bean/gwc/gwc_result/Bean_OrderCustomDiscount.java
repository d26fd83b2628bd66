/*
 * Order-level custom discount, with the same three fields as the per-line Bean_CustomDiscount.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

public class Bean_OrderCustomDiscount {
    public int customDiscountType;
    public String customDiscountTypeName;
    public double discountVal;
}
