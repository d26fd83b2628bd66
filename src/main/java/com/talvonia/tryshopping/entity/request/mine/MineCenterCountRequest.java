/*
 * Fieldless request tagged with ApiCode "UserCenter/DataInfo"; the empty constructor adds nothing
 * to BaseRequest.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("UserCenter/DataInfo")
public class MineCenterCountRequest extends BaseRequest {

    public MineCenterCountRequest() {

    }
}
