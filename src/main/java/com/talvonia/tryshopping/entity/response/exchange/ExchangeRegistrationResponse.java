package com.talvonia.tryshopping.entity.response.exchange;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 退货登记 响应类
 *
 */
public class ExchangeRegistrationResponse extends BaseResponse {

}
