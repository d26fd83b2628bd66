/*
 * Cart summary with totals, fees, discounts, integral and coupon figures, plus the nested user,
 * cartPromotion, cartCoupon, stockInfo and giveCoupons objects. Every amount here is int, unlike
 * the double amounts in Bean_ShopCartItemProducts_p007, so these fields hold whole numbers only.
 * In the sample, totalAmount and orderDiscountAmount are both 1095 while expressFee is 5600.
 */
package com.talvonia.tryshopping.xsdkoperation.bean.dinghuo.shoppingcart_dinghuo;

import java.util.List;

public class Bean_Data_getShoppingcartNoteForDinghuo {

    /**
     * expressFee : 5600
     * giveIntegral : 0
     * amountActuallyPaid : 0
     * promotionSelectionStatus : 0
     * orderDiscountAmount : 1095
     * rtSyncStatus : 1
     * giveIntegralMultiple : 1
     * deductAmount : 0
     * itemsTotalSelectAmount : 1095
     * amountPayable : 0
     * totalQuantity : 0
     * deductIntegral : 0
     * isB2bFreight : 1
     * deductMultiple : 1
     * expressFeeCalculateType : 2
     * costExpressFee : 5600
     * beforeCustomDiscountDealAmount : 1095
     * itemsTotalDiscountAmount : 0
     * deductCustomerMoney : 0
     * totalDiscountAmount : 1095
     * totalAmount : 1095
     * isSyncAccount : 1
     * hasAvailablePromotion : 0
     */

    public int expressFee;
    public int giveIntegral;
    public String couponId;
    public int amountActuallyPaid;
    public int promotionSelectionStatus;
    public int orderDiscountAmount;
    public int giveIntegralMultiple;
    public int deductAmount;
    public int amountPayable;
    public int totalQuantity;
    public int isB2bFreight;
    public int expressFeeCalculateType;
    public int costExpressFee;
    public int beforeCustomDiscountDealAmount;
    public int itemsTotalDiscountAmount;
    public int totalDiscountAmount;
    public int totalAmount;
    public int hasAvailablePromotion;
    /**
     * Coupons granted with the order, each giving a name, an id and a giveCount.
     */
    public List<Bean_GiveCoupons> giveCoupons;
    /**
     * Id, name and login type of the cart's user.
     */
    public Bean_User user;
    /**
     * Order-level plan currently applied, with its button flags and stacked plans.
     */
    public Bean_CartPromotion cartPromotion;
    public String remark;
    /**
     * Stock-check switches and warehouse id for this cart.
     */
    public Bean_StockInfo stockInfo;
    public int roundingAmount;
    public int itemsAmountActuallyPaid;
    public int couponAmount;
    public int canReceiveGiftQuantity;
    public int additionalProductPriceAmount;
    public int totalSelectQuantity;
    /**
     * Single coupon applied to the cart, separate from the giveCoupons list.
     */
    public Bean_CartCoupon cartCoupon;
    public int couponCanUseQty;

}
