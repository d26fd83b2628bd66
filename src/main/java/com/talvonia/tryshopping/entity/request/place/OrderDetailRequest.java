/*
 * Order-detail request keyed by a public orderId field. It can be set through the constructor, or
 * assigned directly after using the no-argument form.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Order/Detail")//订单详情 Business/Order/Detail
public class OrderDetailRequest extends BaseRequest
{
    public String orderId;

    public OrderDetailRequest()
    {
    }

    public OrderDetailRequest(String orderId)
    {
        this.orderId = orderId;
    }
}
