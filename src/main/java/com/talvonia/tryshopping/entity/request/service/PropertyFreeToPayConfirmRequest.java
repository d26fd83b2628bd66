/*
 * Request object for confirming a property fee payment under Estate/Fee/AliPay, holding fee ID,
 * pay type, amount and coupon IDs.
 */
package com.talvonia.tryshopping.entity.request.service;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

/**
 * 确认缴费-业务通信
 */
@ApiCode("Estate/Fee/AliPay")
public class PropertyFreeToPayConfirmRequest extends BaseRequest{

    private String feeId;//			物业费ID

    private String payType;//			WX YL ZFB

    /**
     * A primitive double, so the amount is always present and never null, even though its note
     * marks it optional.
     */
    private double payAmount;//    Number	N			支付金额

    private List<String> couponIds;//couponIds	Array	N			优惠券ID

    public PropertyFreeToPayConfirmRequest(String feeId, String payType, double payAmount, List<String> couponIds) {
        this.feeId = feeId;
        this.payType = payType;
        this.payAmount = payAmount;
        this.couponIds = couponIds;
    }
}
