/*
 * Cancels one order by ID with a free-text remark. Both values are fixed at construction because
 * no setters exist.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Order/Cancel")//订单取消 Business/Order/Cancel
public class OrderCancelRequest extends BaseRequest
{
    private String orderId;
    private String remark;

    public OrderCancelRequest(String orderId, String remark)
    {
        this.orderId = orderId;
        this.remark = remark;
    }
}
