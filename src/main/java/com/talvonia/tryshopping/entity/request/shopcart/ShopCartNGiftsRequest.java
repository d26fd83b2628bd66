/*
 * Paged request with sword and a shop cart id, both set only by the constructor.
 */
package com.talvonia.tryshopping.entity.request.shopcart;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/ShopCart/NGifts")
public class ShopCartNGiftsRequest extends PageRequest {
    private String shopCartId;
    private String sword;

    /**
     * Same argument order as CombiItemsRequest, sword first. The body assigns shopCartId first,
     * which changes nothing because the two assignments are independent.
     */
    public ShopCartNGiftsRequest(String sword, String shopCartId) {
        this.shopCartId = shopCartId;
        this.sword = sword;
    }
}
