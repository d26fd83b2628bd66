/*
 * Adds to BaseResponse one private memberId string, readable through its getter and null until
 * assigned.
 */
package com.talvonia.tryshopping.entity.response.mem;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 新增更新会员
 */
public class AddMemberResponse extends BaseResponse {

    public String getMemberId() {
        return memberId;
    }

    private String memberId;
}
