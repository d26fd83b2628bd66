/*
 * Adds one String, signInfo, to BaseResponse, and getSignInfo returns it as stored or null.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class PropertyFreeToPayConfirmResponse extends BaseResponse {

    private String signInfo;

    public String getSignInfo() {
        return signInfo;
    }
}
