/*
 * Request with no fields of its own, extending BaseRequest and tagged with ApiCode
 * "MsgCenter/NReadCount".
 */
package com.talvonia.tryshopping.entity.request.message;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("MsgCenter/NReadCount")
public class HasMsgRequest extends BaseRequest {

}
