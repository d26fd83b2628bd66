/*
 * Holds the single order id for the GoodsIn/Order/Detail call; only the constructor sets it,
 * because the class declares no setter.
 */
package com.talvonia.tryshopping.entity.request.goodsin;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("GoodsIn/Order/Detail")
public class GoodsInOrderDetailRequest extends BaseRequest {

    private String orderId;

    public GoodsInOrderDetailRequest(String orderId) {
        this.orderId = orderId;
    }
}
