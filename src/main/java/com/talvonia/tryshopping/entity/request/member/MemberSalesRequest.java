/*
 * Paged request under Business/MAct/List, keyed by the member id given to the constructor.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/MAct/List")
public class MemberSalesRequest extends PageRequest {

    private String memberId;//会员ID：memberId

    public MemberSalesRequest(String memberId) {
        this.memberId = memberId;
    }
}
