/*
 * Bundles the money figures and options for the Business/Order/ToAddGOrder route: total, discount,
 * points deduction amount and discount rate, plus member, delivery type, deduction flag and chosen
 * coupons.
 */
package com.talvonia.tryshopping.entity.request.order;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Order/ToAddGOrder")
public class OrderToAddGOrderRequest extends BaseRequest {
    private double totalMoney;
    private String memberId;
    private String deliveryType;
    private double discountMoney;
    /**
     * Kept as a String flag rather than a boolean, so it holds whatever value the caller passes.
     */
    private String isDeduct;
    private List<String> couponIds;
    private double deductMoney; //会员积分抵扣的钱
    /**
     * Unlike the other money fields, the rate is a String and keeps the caller's own format.
     */
    private String discountRate;

    /**
     * Parameter order matters. totalMoney, discountMoney and deductMoney are all doubles, so
     * swapping any two of them compiles but stores the wrong figures.
     */
    public OrderToAddGOrderRequest(double totalMoney, String memberId, String deliveryType, double discountMoney, String isDeduct, List<String> couponIds, double deductMoney, String discountRate) {
        this.totalMoney = totalMoney;
        this.memberId = memberId;
        this.deliveryType = deliveryType;
        this.discountMoney = discountMoney;
        this.isDeduct = isDeduct;
        this.couponIds = couponIds;
        this.deductMoney = deductMoney;
        this.discountRate = discountRate;
    }
}
