/*
 * Carries cart figures on top of BaseResponse: one ShopCartItemBean in shopCart, several quantity
 * and money totals, and an isBomItem flag. Every field is public and most also have a getter and
 * setter, so values can be read or written either way. Nothing is validated or derived.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.model.shopcart.ShopCartItemBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ShopCartMergeResponse extends BaseResponse {
    /**
     * The ySel values (ySelQty, ySelMoney, ySelRealMoney, ySelPromotionMoney) are separate from
     * the total values. This class does not relate one set to the other.
     */
    public double ySelQty;

    public double getySelQty() {
        return ySelQty;
    }

    public void setySelQty(double ySelQty) {
        this.ySelQty = ySelQty;
    }

    public double totalPromotionMoney;
    public double totalRealMoney;
    public double ySelMoney;

    public double getTotalPromotionMoney() {
        return totalPromotionMoney;
    }

    public void setTotalPromotionMoney(double totalPromotionMoney) {
        this.totalPromotionMoney = totalPromotionMoney;
    }

    public double getTotalRealMoney() {
        return totalRealMoney;
    }

    public void setTotalRealMoney(double totalRealMoney) {
        this.totalRealMoney = totalRealMoney;
    }

    public double getySelMoney() {
        return ySelMoney;
    }

    public void setySelMoney(double ySelMoney) {
        this.ySelMoney = ySelMoney;
    }

    /**
     * A single cart line, null unless set.
     */
    public ShopCartItemBean shopCart;

    public ShopCartItemBean getShopCart() {
        return shopCart;
    }

    public void setShopCart(ShopCartItemBean shopCart) {
        this.shopCart = shopCart;
    }

    public double ySelRealMoney;

    public double getySelRealMoney() {
        return ySelRealMoney;
    }

    public void setySelRealMoney(double ySelRealMoney) {
        this.ySelRealMoney = ySelRealMoney;
    }

    public double ySelPromotionMoney;

    public double getySelPromotionMoney() {
        return ySelPromotionMoney;
    }

    public void setySelPromotionMoney(double ySelPromotionMoney) {
        this.ySelPromotionMoney = ySelPromotionMoney;
    }

    /**
     * cItemQty and cItemTotalQty are independent doubles, and nothing here keeps them consistent.
     * isBomItem has no accessor and is reached only through the public field.
     */
    public double totalQty;
    public double cItemQty;
    public double cItemTotalQty;
    public double totalMoney;
    public int isBomItem;


    public double getTotalQty() {
        return totalQty;
    }

    /**
     * The parameter is an int widened into the double field, so a value such as 2.5 cannot be
     * passed here. Assign the public field directly for fractional quantities.
     */
    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public double getcItemQty() {
        return cItemQty;
    }

    public void setcItemQty(double cItemQty) {
        this.cItemQty = cItemQty;
    }

    public double getcItemTotalQty() {
        return cItemTotalQty;
    }

    public void setcItemTotalQty(double cItemTotalQty) {
        this.cItemTotalQty = cItemTotalQty;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
