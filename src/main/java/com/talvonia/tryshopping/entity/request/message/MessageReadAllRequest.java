/*
 * Fieldless request tagged with ApiCode "UserCenter/Message/ReadAll"; its explicit no-argument
 * constructor does nothing beyond the implicit superclass call.
 */
package com.talvonia.tryshopping.entity.request.message;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("UserCenter/Message/ReadAll")
public class MessageReadAllRequest extends BaseRequest{
    public MessageReadAllRequest() {
    }
}
