/*
 * Pays an order on Business/Order/Pay with a pay type string and an amount.
 */
package com.talvonia.tryshopping.entity.request.pay;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Order/Pay")
public class PayRequest extends BaseRequest {

    private String orderId;
    private String payType;
    /**
     * A boxed Double, unlike the primitive amounts in the other payment requests, so it can hold
     * null.
     */
    private Double payAmount;

    public PayRequest(String orderId, String payType, Double payAmount) {
        this.orderId = orderId;
        this.payType = payType;
        this.payAmount = payAmount;
    }
}
