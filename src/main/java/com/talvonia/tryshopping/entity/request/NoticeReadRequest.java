/*
 * Marks one notice as read, carrying only the notice id given to the constructor.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Estate/Notice/Read")
public class NoticeReadRequest extends BaseRequest {
    private String noticeId;

    public NoticeReadRequest(String noticeId) {
        this.noticeId = noticeId;
    }
}
