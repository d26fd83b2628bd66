package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class QuickGOrderResponse extends BaseResponse {

    public double payAmount;
    public String orderNo;
    public String orderId;
    public String orderType;
    public String gatheringType;

    public double getPayAmount() {
        return payAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getGatheringType() {
        return gatheringType;
    }
}
