package com.talvonia.tryshopping.xsdkoperation.bean.gwc.gwc_detail;

import java.io.Serializable;

/**
 * "superimposedPromotions": [
 {
 "groupItemType": "1",
 "spType": "GIVE_INTEGRAL",
 "hasGiveCoupon": 0,
 "hasGiveIntegral": 1,
 "hasGiveProduct": 0,
 "planStatus": 1
 },
 {
 "groupItemType": "2",
 "spType": "GIVE_PRODUCT",
 "hasGiveCoupon": 1,
 "hasGiveIntegral": 0,
 "hasGiveProduct": 1,
 "planStatus": 1
 },
 {
 "groupItemType": "3",
 "spType": "EXCHANGE_COUPON",
 "hasGiveCoupon": 1,
 "hasGiveIntegral": 0,
 "hasGiveProduct": 0,
 "planStatus": 1
 }
 ]
 */
public class Bean_SuperimposedPromotions implements Serializable {
    /**
     * Carries "1", "2" or "3" as a string. In the samples these go with GIVE_INTEGRAL,
     * GIVE_PRODUCT and EXCHANGE_COUPON.
     */
    public String groupItemType;// 1,2,3表示3个类型中的一个,具体在详情展示
    /**
     * "spType": "GIVE_INTEGRAL",  ------积分
     * "hasGiveCoupon": 0,
     * "hasGiveIntegral": 1,
     * "hasGiveProduct": 0,
     * "planStatus": 1
     */
    /**
     * "spType": "GIVE_PRODUCT",   ------赠品
     * "hasGiveCoupon": 1,
     * "hasGiveIntegral": 0,
     * "hasGiveProduct": 1,
     * "planStatus": 1
     */
    /**
     * "spType": "EXCHANGE_COUPON", ------优惠劵
     * "hasGiveCoupon": 1,
     * "hasGiveIntegral": 0,
     * "hasGiveProduct": 0,
     * "planStatus": 1
     */
    /**
     *
     * groupItemType: 1
     * ExchangeCoupon
     * 赠送积分   GiveProduct
     * 赠送产品   GiveIntegral
     * */
    public String spType;// 可能等于   GIVE_INTEGRAL  GIVE_PRODUCT  EXCHANGE_COUPON
    /**
     * The three hasGive flags use 0/1. More than one can be 1, as with GIVE_PRODUCT, which gives
     * both coupon and product.
     */
    public int hasGiveCoupon;
    public int hasGiveIntegral;
    public int hasGiveProduct;
    /**
     * 1 in every sample.
     */
    public int planStatus;
}
