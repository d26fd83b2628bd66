/*
 * Paged query for the coupons usable on an order, identified by member, order amount and the item
 * IDs in the order.
 */
package com.talvonia.tryshopping.entity.request.place;

import com.talvonia.tryshopping.entity.request.common.PageRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Coupon/getAvailableList")//用券前的提交订单

public class OrderCouponRequest extends PageRequest
{
    private String memberId;
    /**
     * The order total, held as a double and stored unchanged.
     */
    private double orderAmt;
    private List<String> itemIds;


    public OrderCouponRequest(String memberId, double orderAmt, List<String> itemIds)
    {
        this.memberId = memberId;
        this.orderAmt = orderAmt;
        this.itemIds = itemIds;
    }
}
