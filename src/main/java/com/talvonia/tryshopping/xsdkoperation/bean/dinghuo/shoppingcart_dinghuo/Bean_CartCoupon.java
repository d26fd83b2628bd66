package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

/**
 * The sample itemKey is a specId followed by "_null", so an itemKey may carry a literal "null"
 * suffix when its second part is absent.
 */
public class Bean_CartCoupon {

    /**
     * couponName : 专用于鸡的优惠券
     * couponSku : 3fc245f7ac9c425f8dc8ac42d5e43cfa
     * couponAmount : 1
     * discount : 10
     * couponType : 2
     * itemKey : 07604045b4a44ac193010fb830486b75_null
     * specId : 07604045b4a44ac193010fb830486b75
     * couponReducedPrice : 10
     * couponCanUseQty : 1
     * couponId : 2935fb7c7f2b42ca9ca4078612d1df97
     */

    public String couponName;
    public String couponSku;
    public int couponAmount;
    public int discount;
    public int couponType;
    public String itemKey;
    public String specId;
    /**
     * Declared int, so a fractional reduced price in a response cannot be held exactly here.
     */
    public int couponReducedPrice;
    public int couponCanUseQty;
    public String couponId;

}
