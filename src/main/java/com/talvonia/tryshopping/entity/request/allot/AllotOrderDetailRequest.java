/*
 * Asks for one allot order's detail under 'Allot/Order/Detail'; the order is named only by the
 * orderId given at construction.
 */
package com.talvonia.tryshopping.entity.request.allot;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 调拨详情
 */
@ApiCode("Allot/Order/Detail")
public class AllotOrderDetailRequest extends BaseRequest{
    private String orderId;

    public AllotOrderDetailRequest(String orderId) {
        this.orderId = orderId;

    }

}
