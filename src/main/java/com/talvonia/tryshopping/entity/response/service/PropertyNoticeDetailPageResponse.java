/*
 * Adds one String field, noticePage, to BaseResponse, and getNoticePage returns it as stored or
 * null.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class PropertyNoticeDetailPageResponse extends BaseResponse {

    private String noticePage;

    public String getNoticePage() {
        return noticePage;
    }
}
