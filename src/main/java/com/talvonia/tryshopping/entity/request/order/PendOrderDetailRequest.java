/*
 * Fetches one pending order from the PendOrder/Detail route, keyed by the order id given to the
 * constructor.
 */
package com.talvonia.tryshopping.entity.request.order;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("PendOrder/Detail")
public class PendOrderDetailRequest extends BaseRequest {
    private String orderId;

    public PendOrderDetailRequest(String orderId) {
        this.orderId = orderId;
    }
}
