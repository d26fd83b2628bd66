package com.talvonia.tryshopping.entity.response.exchange;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 新增退换货单据 响应类
 * 
 *
 */
public class ExchangeAddSubmitResponse extends BaseResponse{
}
