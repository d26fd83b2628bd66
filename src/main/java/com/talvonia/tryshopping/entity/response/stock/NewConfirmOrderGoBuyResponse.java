/*
 * Returns the result of confirming an order: its type, id and number, the amount to pay and a
 * gathering type, each read-only through a getter.
 */
package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class NewConfirmOrderGoBuyResponse extends BaseResponse {

    private String orderType;//  1订单 2出货单
    /**
     * Held as a double, so decimal amounts are approximate in binary.
     */
    private double payAmount;
    private String gatheringType;
    private String orderNo;
    private String orderId;

    public String getOrderType() {
        return orderType;
    }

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
}
