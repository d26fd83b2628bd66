package com.talvonia.tryshopping.entity.response.mem;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 编辑地址管理
 */
public class AddressManageEditResponse extends BaseResponse {
}
