/*
 * Field-free request under 'Common/GetUserAuthStatus' that carries only what BaseRequest holds.
 */
package com.talvonia.tryshopping.entity.request.common;

import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Common/GetUserAuthStatus")
public class LoginInfoRequest extends BaseRequest {
}
