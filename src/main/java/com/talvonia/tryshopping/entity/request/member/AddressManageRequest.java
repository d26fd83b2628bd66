/*
 * Paged request that lists one member's addresses under Business/Member/Address, keyed by the
 * member id given to the constructor.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Member/Address")
public class AddressManageRequest extends PageRequest {

    private String memberId;//会员ID：memberId

    public AddressManageRequest(String memberId) {
        this.memberId = memberId;
    }
}
