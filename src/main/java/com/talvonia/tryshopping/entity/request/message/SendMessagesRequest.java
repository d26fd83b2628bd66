/*
 * Request tagged with ApiCode "Business/Member/SendMsg" that carries one message text together
 * with a list of member ids.
 */
package com.talvonia.tryshopping.entity.request.message;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Member/SendMsg")
public class SendMessagesRequest extends BaseRequest {

    /*
    memberIds 会员编号列表
	"message": "消息"                       //消息内容
     */

    private List<String> memberIds;
    private String message;

    /**
     * Keeps the passed list reference itself, so later changes to that list show up in this
     * request.
     */
    public SendMessagesRequest(List memberIds, String message) {
        this.memberIds = memberIds;
        this.message = message;
    }
}
