package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 客户下单---提交订单
 */
public class OrderAcceptResponse extends BaseResponse {


}
