/*
 * Confirms an allot order and adds no fields, so callers read only the inherited result code and
 * text.
 */
package com.talvonia.tryshopping.entity.response.allot;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class AllotConfirmResponse extends BaseResponse {

}
