/*
 * Requests one booking order's detail under 'Booking/Order/Detail', identified only by the orderId
 * passed to the constructor.
 */
package com.talvonia.tryshopping.entity.request.bookorder;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 预约订单详情
 */
@ApiCode("Booking/Order/Detail")
public class BookOrderDeatilRequest extends BaseRequest {
    private String orderId;

    public BookOrderDeatilRequest(String orderId) {
        this.orderId = orderId;
    }
}
