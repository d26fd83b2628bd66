/*
 * Fieldless BaseRequest subclass tagged with ApiCode "MsgCenter/List"; it adds no fields or
 * methods.
 */
package com.talvonia.tryshopping.entity.request.message;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("MsgCenter/List")
public class MsgIndexRequest extends BaseRequest {

}
