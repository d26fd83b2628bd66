/*
 * Request object holding one purchase-request ID, tagged with the Business/MbReq/getDetail API
 * code.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 求购详情
 */
@ApiCode("Business/MbReq/getDetail")
public class BuyNeedDetailRequest extends BaseRequest {

    private String reqID;//reqID	String	Y		求购Id

    public BuyNeedDetailRequest(String reqID) {
        // Stored unchecked, so a null or empty ID passes through.
        this.reqID = reqID;
    }
}
