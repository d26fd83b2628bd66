/*
 * Request object holding one notice ID under Estate/Notice/Detail; it differs from the DetailPage
 * request only in its API code.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 公告详情（APP调取） --业务通信
 */
@ApiCode("Estate/Notice/Detail")
public class PropertyNoticeDetailRequest extends BaseRequest {

    private String noticeId;//noticeId	String	Y			公告ID


    public PropertyNoticeDetailRequest(String noticeId) {
        this.noticeId = noticeId;
    }
}
