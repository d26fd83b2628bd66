package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 上下架
 */
public class AddDisplayResponse extends BaseResponse {

}
