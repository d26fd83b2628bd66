package com.talvonia.tryshopping.entity.response.mem;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 会员开通
 */
public class MemberDevelopResponse extends BaseResponse {

    /**
     * page is a String with no setter, so it stays null until filled from outside this class.
     */
    private String page;

    public String getPage() {
        return page;
    }
}
