/*
 * Adds one String field, isAgency, returned as stored, and SourceProductDetailResponse has a field
 * of the same name and type.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class SourceProductToDXResponse extends BaseResponse {
    private String isAgency;

    public String getIsAgency() {
        return isAgency;
    }
}
