/*
 * Field-free request under 'Common/LoginOut'; like LoginInfoRequest, it adds nothing to
 * BaseRequest.
 */
package com.talvonia.tryshopping.entity.request.common;

import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/LoginOut")
public class LoginOutRequest extends BaseRequest {

}
