package com.talvonia.tryshopping.entity.response.exchange;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 确认退换货 响应类
 * 
 *
 */
public class ExchangeConfirmSubmitResponse extends BaseResponse{
}
