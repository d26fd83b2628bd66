/*
 * Returns the coupons a member can use as a list, together with that member's info. Both fields
 * are private with only getters, so they stay null if unfilled.
 */
package com.talvonia.tryshopping.entity.response.coupon;

import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.model.coupon.CouponMemberInfoBean;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

/**
 * 可使用的卡券
 */
public class CouponBeUsedResponse extends BaseResponse {
    private List<CouponBean> coupons;
    private CouponMemberInfoBean member;

    public CouponMemberInfoBean getMember() {
        return member;
    }

    public List<CouponBean> getCoupons() {
        return coupons;
    }
}
