/*
 * Requests a market payment for an order on Business/Pay/MarketPay. The two constructors differ
 * only in whether the member id and name are set.
 */
package com.talvonia.tryshopping.entity.request.pay;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Pay/MarketPay")
public class MarketPayRequest extends BaseRequest {
    private String orderId;
    private String orderType;
    private double payAmount;
    private String memberId;//领取一卡通时，memberId和memberName需要同时存在或者同时不存在
    private String memberName;//领取一卡通时，memberId和memberName需要同时存在或者同时不存在


    /**
     * Leaves memberId and memberName both null, which meets the both-or-neither rule noted on
     * those fields.
     */
    public MarketPayRequest(String orderId, String orderType, double payAmount) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.payAmount = payAmount;
    }

    /**
     * Stores both member values as given without comparing them, so pairing them, with both set or
     * both null, is up to the caller.
     */
    public MarketPayRequest(String orderId, String orderType, double payAmount, String memberId, String memberName) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.payAmount = payAmount;
        this.memberId = memberId;
        this.memberName = memberName;
    }
}
