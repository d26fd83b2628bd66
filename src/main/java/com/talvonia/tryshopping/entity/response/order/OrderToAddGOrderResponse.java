/*
 * Extends the shopping cart confirm response with three private doubles: totalMoney,
 * promotionMoney and payAmount. They have getters but no setters, so only reflection-based
 * population can change them from 0.0.
 */
package com.talvonia.tryshopping.entity.response.order;

import com.talvonia.tryshopping.entity.response.shopcart.ShopCartConfirmResponse;

public class OrderToAddGOrderResponse extends ShopCartConfirmResponse {


    private double totalMoney;
    private double promotionMoney;
    private double payAmount;

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getPromotionMoney() {
        return promotionMoney;
    }

    public double getPayAmount() {
        return payAmount;
    }
}
