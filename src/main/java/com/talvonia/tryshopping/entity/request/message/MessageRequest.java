/*
 * Paged request tagged with ApiCode "UserCenter/Message/List"; all of its state comes from
 * PageRequest.
 */
package com.talvonia.tryshopping.entity.request.message;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("UserCenter/Message/List")
public class MessageRequest extends PageRequest {

}
