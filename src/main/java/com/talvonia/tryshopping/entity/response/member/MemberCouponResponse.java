/*
 * Extends PageResponse with a DataLine list of CouponBean items read through getDataLine; the
 * explicit constructor does nothing beyond the default one.
 */
package com.talvonia.tryshopping.entity.response.member;

import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class MemberCouponResponse extends PageResponse {
    private List<CouponBean> DataLine;

    public MemberCouponResponse() {
    }

    public List<CouponBean> getDataLine() {
        return DataLine;
    }
}
