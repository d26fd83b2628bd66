/*
 * Carries the serial numbers of the coupons to mark as used, plus optional verification, for the
 * Business/Coupon/BeUsed call.
 */
package com.talvonia.tryshopping.entity.request.coupon;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 优惠券确定使用请求，msgCode,pwdType,payPwd任选一项即可
 */
@ApiCode("Business/Coupon/BeUsed")
public class CouponBeUsedRequest extends BaseRequest{
    public List<String> snList;
    private String msgCode;
    private String pwdType;
    private String payPwd;

    /**
     * The parameter order is pwdType then msgCode, unlike the field order, so swapping those
     * arguments silently swaps the values.
     */
    public CouponBeUsedRequest(List<String> snList, String pwdType, String msgCode, String payPwd) {
        this.snList=snList;
        this.msgCode = msgCode;
        this.pwdType=pwdType;
        this.payPwd=payPwd;
    }

    /**
     * Sets only snList and leaves msgCode, pwdType and payPwd null, for callers that send no
     * verification value.
     */
    public CouponBeUsedRequest(List<String> snList) {
        this.snList=snList;
    }
}
