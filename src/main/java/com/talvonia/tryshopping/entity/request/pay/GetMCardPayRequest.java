/*
 * Carries a member id and an amount for the Business/Order/GetMCardPay route.
 */
package com.talvonia.tryshopping.entity.request.pay;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Order/GetMCardPay")
public class GetMCardPayRequest extends BaseRequest {
    private String memberId;
    /**
     * A primitive double, so it can never be null; passing zero stores 0.0.
     */
    private double realMoney;

    public GetMCardPayRequest(String memberId, double realMoney) {
        this.memberId = memberId;
        this.realMoney = realMoney;
    }
}
