/*
 * Extends BaseResponse with an isConcern flag held as a String, so callers must compare it as
 * text, not as a number.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class AttentionResponse extends BaseResponse {

    private String isConcern;//0未关注 1关注

    public String getIsConcern() {
        return isConcern;
    }
}
