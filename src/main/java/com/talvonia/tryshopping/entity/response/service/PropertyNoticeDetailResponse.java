/*
 * Adds one String field, content, which getContent returns unchanged or null.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class PropertyNoticeDetailResponse extends BaseResponse {

    private String content;

    public String getContent() {
        return content;
    }
}
