/*
 * Fieldless request tagged with ApiCode "System/AppCode/UserType"; the empty constructor adds
 * nothing to BaseRequest.
 */
package com.talvonia.tryshopping.entity.request.mine;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("System/AppCode/UserType")
public class UserTypeRequest extends BaseRequest {

    public UserTypeRequest() {

    }

}
