/*
 * Request holding shop cart confirmation data: member, plan, discount and deduct amounts, coupons,
 * delivery type, and an optional single item given by itemId, specId and pid. All fields are
 * public and may be assigned directly. The four constructors fill growing subsets, and any field a
 * constructor skips stays null, or 0.0 for the two doubles.
 */
package com.talvonia.tryshopping.entity.request.shopcart;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/ShopCart/Confirm")
public class ShopCartConfirmRequest extends BaseRequest {
    public String planId;
    public String memberId;
    public double discountMoney;
    public List<String> couponIds;
    public String deliveryType;
    public String isDeduct;
    public String itemId;
    public String specId;
    public String pid;
    public double deductMoney;
    public String discountRate;

    public ShopCartConfirmRequest() {
    }

    /**
     * Takes memberId first even though planId is stored first, and both are Strings, so swapped
     * arguments compile and silently trade values.
     */
    public ShopCartConfirmRequest(String memberId, String planId) {
        this.planId = planId;
        this.memberId = memberId;
    }

    /**
     * Here planId comes first, the reverse of the two-argument constructor, and itemId, specId,
     * pid, deductMoney and discountRate stay unset.
     */
    public ShopCartConfirmRequest(String planId, String memberId, double discountMoney, List<String> couponIds, String deliveryType, String isDeduct) {
        this.planId = planId;
        this.memberId = memberId;
        this.discountMoney = discountMoney;
        this.couponIds = couponIds;
        this.deliveryType = deliveryType;
        this.isDeduct = isDeduct;
    }

    /**
     * The full form adds one item by itemId, specId and pid. discountRate is a String while
     * discountMoney and deductMoney are doubles.
     */
    public ShopCartConfirmRequest(String planId, String itemId, String specId, String pid, String memberId,
                                  double discountMoney, List<String> couponIds,
                                  String deliveryType, String isDeduct, double deductMoney, String discountRate) {
        this.planId = planId;
        this.itemId = itemId;
        this.specId = specId;
        this.pid = pid;
        this.memberId = memberId;
        this.discountMoney = discountMoney;
        this.couponIds = couponIds;
        this.deliveryType = deliveryType;
        this.isDeduct = isDeduct;
        this.deductMoney = deductMoney;
        this.discountRate = discountRate;
    }
}
