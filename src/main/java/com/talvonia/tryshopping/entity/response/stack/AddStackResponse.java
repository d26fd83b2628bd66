package com.talvonia.tryshopping.entity.response.stack;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 添加堆头
 */
public class AddStackResponse extends BaseResponse {

}
