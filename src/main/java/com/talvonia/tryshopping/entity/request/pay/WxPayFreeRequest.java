/*
 * Pays a fee, given by feeId, through the Estate/Fee/wxPay route, with an amount and the coupons
 * to apply.
 */
package com.talvonia.tryshopping.entity.request.pay;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Estate/Fee/wxPay")
public class WxPayFreeRequest extends BaseRequest {
    private String feeId;
    private double payAmount;
    /**
     * Stored by reference, so a null or empty coupon list is kept exactly as passed.
     */
    private List<String> couponIds;


    public WxPayFreeRequest(String feeId, double payAmount, List<String> couponIds) {
        this.feeId = feeId;
        this.payAmount = payAmount;
        this.couponIds = couponIds;
    }
}
