/*
 * Adds no members; a phone update reply is whatever BaseResponse holds.
 */
package com.talvonia.tryshopping.entity.response.mine;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

public class UpdatePhoneResponse extends BaseResponse{

}
