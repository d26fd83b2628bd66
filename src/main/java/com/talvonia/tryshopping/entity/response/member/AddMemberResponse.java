/*
 * Extends BaseResponse with one memberId string, exposed by a getter but assigned nowhere in this
 * class.
 */
package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class AddMemberResponse extends BaseResponse {

    private String memberId;

    public String getMemberId() {
        return memberId;
    }
}
