/*
 * Fieldless request, set apart from other BaseRequest subclasses only by its ApiCode value.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("UserCenter/UpdRefUName")
public class UpdateInfoAllUseRequest  extends BaseRequest {
    public UpdateInfoAllUseRequest() {
    }
}
