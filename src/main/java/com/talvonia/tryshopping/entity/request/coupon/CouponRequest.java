/*
 * Extends PageRequest with one dataType string for the Business/Coupon/getList call, set only
 * through the constructor.
 */
package com.talvonia.tryshopping.entity.request.coupon;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Coupon/getList")
public class CouponRequest extends PageRequest {
    private String dataType;

    public CouponRequest(String dataType) {
        this.dataType = dataType;
    }
}
