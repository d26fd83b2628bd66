/*
 * Adds no fields, so it carries only what BaseResponse defines.
 */
package com.talvonia.tryshopping.entity.response;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class SendMessageResponse extends BaseResponse {
}
