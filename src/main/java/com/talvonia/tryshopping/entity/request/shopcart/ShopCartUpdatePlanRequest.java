/*
 * Request pairing a shop cart id with a plan id, both fixed by the only constructor. With no
 * setters, a different plan needs a new instance.
 */
package com.talvonia.tryshopping.entity.request.shopcart;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/ShopCart/UpdatePlan")
public class ShopCartUpdatePlanRequest extends BaseRequest {
    private String shopCartId;
    private String planId;

    public ShopCartUpdatePlanRequest(String shopCartId, String planId) {
        this.shopCartId = shopCartId;
        this.planId = planId;
    }
}
