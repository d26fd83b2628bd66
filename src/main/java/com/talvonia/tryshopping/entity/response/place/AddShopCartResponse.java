/*
 * Returns a ShopCartItemBean together with totalMoney, cItemQty and totalQty as doubles, plus an
 * int isBomItem flag. All of them are public fields.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.model.shopcart.ShopCartItemBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class AddShopCartResponse extends BaseResponse{


    public ShopCartItemBean getShopCart() {
        return shopCart;
    }

    public void setShopCart(ShopCartItemBean shopCart) {
        this.shopCart = shopCart;
    }


    public ShopCartItemBean shopCart;
    public double totalMoney;
    public double cItemQty;
    public double totalQty;
    /**
     * isBomItem has no getter, so it is read through the public field, and it defaults to 0.
     */
    public int isBomItem;


    public double getTotalMoney() {
        return totalMoney;
    }

    /**
     * The getter keeps the lowercase c from the field name, so it is named getcItemQty, not
     * getCItemQty.
     */
    public double getcItemQty() {
        return cItemQty;
    }

    public double getTotalQty() {
        return totalQty;
    }
}
