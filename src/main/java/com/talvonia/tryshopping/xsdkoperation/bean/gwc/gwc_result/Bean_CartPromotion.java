/*
 * Describes the cart-level promotion plan: its ids, names, status, and type and sub-type labels,
 * plus the coupon and integral it gives.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_result;

public class Bean_CartPromotion{

    /**
     * Uses the same button flag bean as item-level promotions.
     */
    public Bean_ButtonCtrl buttonCtrl;
    public String giveCouponId;
    public double giveIntegral;
    public String levelId;
    public String planId;
    public String planName;
    public int planStatus;
    public String planTitle;
    public String planType;
    public String planTypeName;
    public String spType;
    public String spTypeName;
}
