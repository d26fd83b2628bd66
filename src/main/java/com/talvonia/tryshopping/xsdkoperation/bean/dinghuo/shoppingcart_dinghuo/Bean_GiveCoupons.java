package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

/**
 * The sample's couponCanUseQty and couponType have no fields here and are dropped on parse.
 */
public class Bean_GiveCoupons {

    /**
     * couponName : 正价外的单品券
     * couponCanUseQty : 1
     * couponType : 2
     * couponId : j412ct9dfa2b4yt095k7ibbb7d883i24
     * giveCount : 1
     */

    public String couponName;
    public String couponId;
    public int giveCount;

}
