/*
 * Paged coupon list for one member under Business/MCoupon/List, narrowed by searchType.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/MCoupon/List")
public class MemberCouponRequest extends PageRequest {

    private String memberId;//会员Id：memberId
    private int searchType;//0是全部1是有效2是无效

    /**
     * searchType is stored unchecked, so a value outside 0 to 2 passes through as given.
     */
    public MemberCouponRequest(String memberId, int searchType) {
        this.memberId = memberId;
        this.searchType = searchType;
    }
}
