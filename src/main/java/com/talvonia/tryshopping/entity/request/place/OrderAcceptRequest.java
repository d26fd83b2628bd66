/*
 * Request to change an order's status, naming the order, the operation type and an optional
 * remark.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Order/Accept")//订单确认收款 Business/Order/Accept
public class OrderAcceptRequest extends BaseRequest
{
    /**
     * Stored exactly as given. The Accepted, Shipped and Completed values are only documented;
     * this class does not enforce them.
     */
    private String optType;//(必选:Accepted已接单  Shipped已发货  Completed已完成)
    private String orderId;
    private String remark;

    public OrderAcceptRequest(String optType, String orderId, String remark)
    {
        this.optType = optType;
        this.orderId = orderId;
        this.remark = remark;
    }
}
