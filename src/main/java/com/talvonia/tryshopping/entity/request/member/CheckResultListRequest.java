/*
 * Paged list of check results for one member under BodyCheck/CheckResult/List, with the paging
 * fields inherited from PageRequest.
 */
package com.talvonia.tryshopping.entity.request.member;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("BodyCheck/CheckResult/List")
public class CheckResultListRequest extends PageRequest {

    private String memberId;

    public CheckResultListRequest(String memberId) {
        this.memberId = memberId;
    }
}
