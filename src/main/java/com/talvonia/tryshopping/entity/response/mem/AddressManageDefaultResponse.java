package com.talvonia.tryshopping.entity.response.mem;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 设置默认地址
 */
public class AddressManageDefaultResponse extends BaseResponse {
}
