package com.talvonia.tryshopping.entity.response.coupon;

import com.talvonia.tryshopping.entity.response.common.BaseResponse;

/**
 * 优惠券发行，送出
 */

public class CouponAddResponse extends BaseResponse {

}
