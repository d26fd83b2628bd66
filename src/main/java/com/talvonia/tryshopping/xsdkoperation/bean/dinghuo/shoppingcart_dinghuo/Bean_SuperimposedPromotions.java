package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

/**
 * Same shape as Bean_CartPromotion, plus an id and a groupItemType.
 */
public class Bean_SuperimposedPromotions {

    /**
     * giftSelectType : 1
     * hasGiveIntegral : 1
     * giveIntegral : 10
     * planId : 2dfddb7177514161b00648a8d6c9a12f
     * planTypeName : 买赠方案
     * planName : 11-09买赠方案
     * groupItemType : 01
     * planStatus : 1
     * id : 6cea4c194d744e84998fe118ab72ac25
     * spType : 1
     * spTypeName : 涨价方案
     * multiple : 40
     * hasGiveProduct : 1
     * addAmount : 10000
     * levelId : 5
     * productBom : {"bomId":"57b8881066ba44b99202cad8e3ca5374","quantity":1,"isControlQty":2}
     * hasGiveCoupon : 1
     */

    public int giftSelectType;
    public int hasGiveIntegral;
    public int giveIntegral;
    public String giveCouponId;
    public String groupItemType;
    public int planStatus;
    public String id;
    public String spType;
    public String spTypeName;
    public int multiple;
    public int hasGiveProduct;
    public int addAmount;
    public String levelId;
    /**
     * In the sample isControlQty is 2 here but 1 in the cart promotion, so read it per plan.
     */
    public Bean_ProductBom productBom;
    public int hasGiveCoupon;

}
