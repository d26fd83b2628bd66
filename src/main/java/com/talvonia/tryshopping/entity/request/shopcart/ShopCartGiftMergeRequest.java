/*
 * Request carrying a shop cart id, a quantity and isSelect, all fixed by the only constructor.
 * quantity is a double, so fractional amounts are kept, and isSelect is a String, not a boolean.
 */
package com.talvonia.tryshopping.entity.request.shopcart;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/ShopCart/Modify")
public class ShopCartGiftMergeRequest extends BaseRequest {

    private String shopCartId;
    private double quantity;
    private String isSelect;

    public ShopCartGiftMergeRequest(String shopCartId, double quantity, String isSelect) {
        this.shopCartId = shopCartId;
        this.quantity = quantity;
        this.isSelect = isSelect;
    }
}
