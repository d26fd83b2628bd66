/*
 * Cancels a pending order by id, with a remark, for the PendOrder/Cancel route.
 */
package com.talvonia.tryshopping.entity.request.order;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("PendOrder/Cancel")
public class PendOrderCancelRequest extends BaseRequest {
    private String remark;
    private String orderId;

    /**
     * The parameters come as orderId then remark, the reverse of the field order, so callers must
     * follow the parameter list.
     */
    public PendOrderCancelRequest(String orderId,String remark) {
        this.remark = remark;
        this.orderId = orderId;
    }
}
