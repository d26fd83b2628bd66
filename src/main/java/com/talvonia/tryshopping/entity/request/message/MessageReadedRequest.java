/*
 * Request tagged with ApiCode "UserCenter/Message/Read" that carries a single mid string, which
 * can be set only through the constructor because the class has no setter.
 */
package com.talvonia.tryshopping.entity.request.message;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("UserCenter/Message/Read")
public class MessageReadedRequest extends BaseRequest {

    private String mid;// "mid":编号

    public MessageReadedRequest(String mid) {
        this.mid = mid;
    }
}
