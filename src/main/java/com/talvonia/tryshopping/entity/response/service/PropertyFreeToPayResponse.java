/*
 * Holds the same nine fields as PropertyFreeDetailResponse plus a coupon list, each exposed by a
 * plain getter. The two classes share no type, so a change to one is not carried into the other.
 */
package com.talvonia.tryshopping.entity.response.service;

import com.talvonia.tryshopping.entity.model.PropertyCouponBean;
import com.talvonia.tryshopping.entity.model.PropertyFreeItems;
import com.talvonia.tryshopping.entity.response.common.BaseResponse;

import java.util.List;

public class PropertyFreeToPayResponse extends BaseResponse {
    private String fid;
    private String feeNo;
    private String feeDate;
    private double totalMoney;
    /**
     * couponMoney is not computed from the coupon list here, because the two are set
     * independently.
     */
    private double couponMoney;
    private String payDate;
    private String payStatus;
    private String payStatusName;
    private List<PropertyFreeItems> items;
    /**
     * getCoupon returns this same list reference, which is null when never set.
     */
    private List<PropertyCouponBean> coupon;

    public String getFid() {
        return fid;
    }
    public String getFeeNo() {
        return feeNo;
    }
    public String getFeeDate() {
        return feeDate;
    }
    public double getTotalMoney() {
        return totalMoney;
    }
    public double getCouponMoney() {
        return couponMoney;
    }
    public String getPayDate() {
        return payDate;
    }
    public String getPayStatus() {
        return payStatus;
    }
    public String getPayStatusName() {
        return payStatusName;
    }
    public List<PropertyFreeItems> getItems() {
        return items;
    }
    public List<PropertyCouponBean> getCoupon() {
        return coupon;
    }

}
