/*
 * Extends BaseResponse with read-only orderId, orderNo, orderType and payAmount values; this class
 * assigns none of them.
 */
package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class GenerateOrderResponse extends BaseResponse {
    private String orderId;
    private String orderNo;
    private String orderType;
    /**
     * Reads as 0.0 when nothing has assigned a value.
     */
    private double payAmount;//所需支付金额

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public double getPayAmount() {
        return payAmount;
    }
}
