/*
 * Asks for one chat user's info, built from a single user id that is stored as given, with no null
 * check.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Chat/GetChatUserInfo")
public class GetChatUserInfoRequest extends BaseRequest {
    private String userId;

    public GetChatUserInfoRequest(String userId) {
        this.userId = userId;
    }
}
