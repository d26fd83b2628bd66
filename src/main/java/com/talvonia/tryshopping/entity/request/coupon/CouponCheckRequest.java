/*
 * Wraps the single serial number sn for a Business/Coupon/Check call; the package-private field is
 * set only by the constructor.
 */
package com.talvonia.tryshopping.entity.request.coupon;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Coupon/Check")
public class CouponCheckRequest extends BaseRequest {
    String sn;

    public CouponCheckRequest(String sn) {
        this.sn = sn;
    }
}
