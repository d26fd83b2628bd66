/*
 * Keeps the unread flag as text rather than a boolean, so callers compare strings to read it.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 描述：检测消息是否存在（包括任务消息和系统消息）
 */
public class HasMsgResponse extends BaseResponse {

    private String hasNRead; //是否存在未读消息 ：Y-存在，N-不存在

    public String getHasNRead() {
        return hasNRead;
    }
}
