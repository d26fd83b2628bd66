/*
 * Returns four read-only values: payAmount as a double, and gatheringType, orderNo and orderId as
 * strings. None of them has a setter, so each stays 0.0 or null unless filled by reflection.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class ConfirmOrderGoBuyResponse extends BaseResponse {

    public double getPayAmount() {
        return payAmount;
    }

    public String getGatheringType() {
        return gatheringType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderId() {
        return orderId;
    }

    private double payAmount;
    private String gatheringType;
    private String orderNo;
    private String orderId;



}
