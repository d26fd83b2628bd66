/*
 * Holds one custom discount on a cart line: its type code, display name and value.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

import java.io.Serializable;

/**自定义优惠（明细）*/
public class Bean_CustomDiscount implements Serializable{
    public int customDiscountType;  // 自定义优惠类型：-1. 现价优惠（减现价）  2：现价打折
    public String customDiscountTypeName;
    public double discountVal;  //优惠金额或折扣
}
