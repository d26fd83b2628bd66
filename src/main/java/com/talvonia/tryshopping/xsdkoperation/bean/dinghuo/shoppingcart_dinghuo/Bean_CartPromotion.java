/*
 * Describes the promotion plan applied to the cart: plan identity and type names, gift, integral
 * and coupon settings, button flags in buttonCtrl, and further plans stacked on it in
 * superimposedPromotions. Bean_Data_getShoppingcartNoteForDinghuo holds one in cartPromotion.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import java.util.List;

public class Bean_CartPromotion {

    /**
     * giftSelectType : 0
     * hasGiveIntegral : 1
     * giveIntegral : 1
     * planId : 0bf09b577468409fbf4521f8da90f0e4
     * planTypeName : 买赠方案
     * planName : 24k99.9g
     * gcn : 0
     * planStatus : 1
     * spType : 1
     * hasSuperimposedPromotion : 0
     * hasGiveCoupon : 0
     * addAmount : 1
     * levelId : 5
     * giveCouponId : null
     * productBom : {"bomId":"0","quantity":0,"isControlQty":1}
     * planType : 01
     * spTypeName : 涨价方案
     * multiple : 5
     * hasGiveProduct : 1
     */

    public int giftSelectType;
    public int hasGiveIntegral;
    public int giveIntegral;
    public String planId;
    public String planTypeName;
    public String planName;
    public int planStatus;
    public int packageType;
    public String spType;
    public String levelId;
    public String planType;
    public String spTypeName;
    public int multiple;
    public String giveCouponId;
    /**
     * Bundle tied to the plan, holding bomId, a double quantity and an int isControlQty flag.
     */
    public Bean_ProductBom productBom;
    public int hasSuperimposedPromotion;
    public int addAmount;
    public boolean exclIntegralRule;
    public int hasGiveCoupon;
    public String planTitle;
    public String projectId;
    public Bean_ButtonCtrl buttonCtrl;
    /**
     * Plans layered on this one, each with its own productBom and its own gift, integral and
     * coupon flags.
     */
    public List<Bean_SuperimposedPromotions> superimposedPromotions;
    public int hasGiveProduct;
}
