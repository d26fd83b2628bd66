/*
 * Request with public fields for a shop cart id and, optionally, planId, itemId, specId and pid.
 * The one-argument constructor leaves the last four null, and the no-argument one leaves all five
 * null for direct assignment.
 */
package com.talvonia.tryshopping.entity.request.shopcart;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/ShopCart/Gifts")
public class ShopCartGESRequest extends BaseRequest {

    public String shopCartId;

    public String planId;
    public String itemId;
    public String specId;
    public String pid;

    public ShopCartGESRequest() {
    }

    public ShopCartGESRequest(String shopCartId) {
        this.shopCartId = shopCartId;
    }

    public ShopCartGESRequest(String shopCartId, String planId, String itemId, String specId, String pid) {
        this.shopCartId = shopCartId;
        this.planId = planId;
        this.itemId = itemId;
        this.specId = specId;
        this.pid = pid;
    }
}
