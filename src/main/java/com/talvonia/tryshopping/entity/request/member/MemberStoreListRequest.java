/*
 * Paged request for Business/Member/CardRecords; because memberId is public, a caller can use the
 * no-argument constructor and assign the id afterwards.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Member/CardRecords")
public class MemberStoreListRequest extends PageRequest {

    public String memberId;//会员ID

    public MemberStoreListRequest() {
    }

    public MemberStoreListRequest(String memberId) {
        this.memberId = memberId;
    }
}
