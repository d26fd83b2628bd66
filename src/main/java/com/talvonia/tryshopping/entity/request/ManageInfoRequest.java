/*
 * Fieldless request whose ApiCode value, Business/Index, is all that sets it apart from other
 * BaseRequest subclasses.
 */
package com.talvonia.tryshopping.entity.request;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

/**
 * 说明：管理中心数据请求类<br>
 */
@ApiCode("Business/Index")
public class ManageInfoRequest extends BaseRequest {
    public ManageInfoRequest() {
    }
}
