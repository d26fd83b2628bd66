package com.talvonia.tryshopping.entity.response.stock;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 新增调价
 */
public class AddStockResponse extends BaseResponse {

}
