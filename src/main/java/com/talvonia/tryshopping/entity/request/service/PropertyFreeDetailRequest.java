/*
 * Request object holding one property fee ID, tagged with the Estate/Fee/Detail API code.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 物业缴费详情--业务通信
 */
@ApiCode("Estate/Fee/Detail")
public class PropertyFreeDetailRequest extends BaseRequest {

    private String feeId;//feeId	String	Y			物业费ID

    /**
     * Stored unchanged, with no null check.
     */
    public PropertyFreeDetailRequest(String feeId) {
        this.feeId = feeId;
    }
}
