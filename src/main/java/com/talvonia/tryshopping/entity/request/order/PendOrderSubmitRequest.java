/*
 * Submits an existing pending order, named only by its id, to the PendOrder/Submit route.
 */
package com.talvonia.tryshopping.entity.request.order;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("PendOrder/Submit")
public class PendOrderSubmitRequest extends BaseRequest {
    private String orderId;

    public PendOrderSubmitRequest(String orderId) {
        this.orderId = orderId;
    }
}
