/*
 * Extends PageResponse with a public list of CouponBean rows and two public string flags, isValid
 * and manualVerification, which have no getters.
 */
package com.talvonia.tryshopping.entity.response.mem;

import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

/**
 * 会员优惠券
 */
public class MemberCouponResponse extends PageResponse{

    public List<CouponBean> getDataLine() {
        return DataLine;
    }

    public String isValid;
    public String manualVerification;
    public List<CouponBean> DataLine;
}
