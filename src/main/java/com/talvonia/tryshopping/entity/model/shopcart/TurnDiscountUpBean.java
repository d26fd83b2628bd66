/*
 * Pairs a cart id with the discount amount to apply to it; the only constructor takes both, so
 * each instance starts fully set.
 */
package com.talvonia.tryshopping.entity.model.shopcart;

import java.io.Serializable;

/**
 * 购物车--转换折扣和买贵后金额数据结构
 */
public class TurnDiscountUpBean implements Serializable {
    private String shopCartId;//": "购物车标识",
    private double preferentialPrice;//": "优惠的金额"

    /**
     * There is no no-argument constructor, so code creating instances must supply both values up
     * front.
     */
    public TurnDiscountUpBean(String shopCartId, double preferentialPrice) {
        this.shopCartId = shopCartId;
        this.preferentialPrice = preferentialPrice;
    }
    public double getPreferentialPrice() {
        return preferentialPrice;
    }
    public void setPreferentialPrice(double preferentialPrice) {
        this.preferentialPrice = preferentialPrice;
    }
    public String getShopCartId() {
        return shopCartId;
    }
    public void setShopCartId(String shopCartId) {
        this.shopCartId = shopCartId;
    }
}
