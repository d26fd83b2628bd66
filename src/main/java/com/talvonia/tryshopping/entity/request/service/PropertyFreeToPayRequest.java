/*
 * Request object holding one property fee ID, tagged with the Estate/Fee/ToPay API code.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 提交缴费-业务通信
 */
@ApiCode("Estate/Fee/ToPay")
public class PropertyFreeToPayRequest extends BaseRequest{

    private String feeId;//			物业费ID

    /**
     * No checks are made, so the ID is stored as passed.
     */
    public PropertyFreeToPayRequest(String feeId) {
        this.feeId = feeId;
    }
}
