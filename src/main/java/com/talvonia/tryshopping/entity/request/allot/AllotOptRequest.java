/*
 * Sends one operation, named by optType, against allot order orderId with a remark, under
 * 'Allot/Order/Dispose'; all three values are fixed at construction.
 */
package com.talvonia.tryshopping.entity.request.allot;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 调拨操作
 */
@ApiCode("Allot/Order/Dispose")
public class AllotOptRequest extends BaseRequest {
    private String optType;
    private String orderId;
    private String remark;

    public AllotOptRequest(String optType, String orderId, String remark) {
        this.optType = optType;
        this.orderId = orderId;
        this.remark = remark;
    }
}
