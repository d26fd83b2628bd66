/*
 * Paged request for one member's integral records under Business/Member/findIntegralList, keyed by
 * member id.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Member/findIntegralList")
public class IntegralRequest extends PageRequest {

    private String memberId;//会员ID:memberId

    public IntegralRequest(String memberId) {
        this.memberId = memberId;
    }
}
