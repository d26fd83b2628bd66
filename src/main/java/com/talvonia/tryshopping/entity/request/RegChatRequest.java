/*
 * Registers a member for chat by sending a member id and a user type code. The type string is
 * stored without being checked against any set of codes.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Chat/RegChat")
public class RegChatRequest extends BaseRequest {
    private String memberId;//会员id
    private String userType;//用户类型 MD门店；DP网点

    public RegChatRequest(String memberId, String userType) {
        this.memberId = memberId;
        this.userType = userType;
    }
}
