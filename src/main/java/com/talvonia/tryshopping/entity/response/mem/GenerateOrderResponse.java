/*
 * Adds four private order fields to BaseResponse, each with a getter only; orderId, orderNo and
 * orderType are strings, and payAmount is a double that reads 0.0 if never set.
 */
package com.talvonia.tryshopping.entity.response.mem;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 创建订单
 */
public class GenerateOrderResponse extends BaseResponse {

    private String orderId;
    private String orderNo;
    private String orderType;
    private double payAmount;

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
