/*
 * Asks for the express fee of an order. The member id and order amount are fixed when the object
 * is built and cannot be changed afterwards.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Order/ExpressFee")
public class ExpressFeeRequest extends BaseRequest {
    private String memberId;
    private double orderAmount;
    public ExpressFeeRequest(String memberId, double orderAmount) {
        this.memberId = memberId;
        this.orderAmount = orderAmount;
    }
}
