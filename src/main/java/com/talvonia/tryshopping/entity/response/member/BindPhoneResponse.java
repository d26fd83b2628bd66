package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * Empty body; the bind result is carried by BaseResponse fields.
 */
public class BindPhoneResponse extends BaseResponse{

}
