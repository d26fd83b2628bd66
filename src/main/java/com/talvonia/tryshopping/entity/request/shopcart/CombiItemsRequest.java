/*
 * Paged request carrying sword and a shop cart id, both fixed at construction.
 */
package com.talvonia.tryshopping.entity.request.shopcart;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/ShopCart/CombiItems")
public class CombiItemsRequest extends PageRequest {

    private String sword;
    private String shopCartId;

    /**
     * Takes sword before shopCartId, and both are Strings, so swapped arguments still compile and
     * fill the wrong fields.
     */
    public CombiItemsRequest(String sword, String shopCartId) {
        this.sword = sword;
        this.shopCartId = shopCartId;
    }
}
