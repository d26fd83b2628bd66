/*
 * Carries a member id, an order total and item lines for the Business/Order/MDiscount route.
 */
package com.talvonia.tryshopping.entity.request.order;

import com.talvonia.tryshopping.entity.model.MDiscountRequestBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

import java.util.List;

@ApiCode("Business/Order/MDiscount")
public class MDiscountRequest extends BaseRequest {
    private String memberId;
    private double orderAmount;
    private List<MDiscountRequestBean> items;

    /**
     * Each argument maps one to one onto a field, with no default, rounding or check applied.
     */
    public MDiscountRequest(String memberId, double orderAmount, List<MDiscountRequestBean> items) {
        this.memberId = memberId;
        this.orderAmount = orderAmount;
        this.items = items;
    }
}
