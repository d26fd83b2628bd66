/*
 * Request object holding one notice ID under Estate/Notice/DetailPage, the same shape as the
 * Estate/Notice/Detail request.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 公告详情（H5网页） --业务通信
 */
@ApiCode("Estate/Notice/DetailPage")
public class PropertyNoticeDetailPageRequest extends BaseRequest {

    private String noticeId;//noticeId	String	Y			公告ID


    /**
     * Stored as given, with no checks.
     */
    public PropertyNoticeDetailPageRequest(String noticeId) {
        this.noticeId = noticeId;
    }
}
