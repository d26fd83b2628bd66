/*
 * Carries one couponID for a Business/Coupon/Detail call; the constructor sets it once, with no
 * null or empty check.
 */
package com.talvonia.tryshopping.entity.request.coupon;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Coupon/Detail")
public class CouponDetailRequest extends BaseRequest {
    private String couponID;

    public CouponDetailRequest(String couponID) {
        this.couponID = couponID;
    }
}
