/*
 * Holds one page of CouponBean rows in a private DataLine list with only a getter. All other data
 * comes from PageResponse.
 */
package com.talvonia.tryshopping.entity.response.place;

import com.talvonia.tryshopping.entity.model.coupon.CouponBean;
import com.talvonia.tryshopping.entity.response.common.PageResponse;

import java.util.List;

public class OrderCouponResponse extends PageResponse{

    private List<CouponBean> DataLine;

    public List<CouponBean> getDataLine() {
        return DataLine;
    }
}
