/*
 * Records a cash payment on Business/Pay/CashPay: the amount due, what the guest handed over and
 * the change. An optional member pair is set only by the longer constructor.
 */
package com.talvonia.tryshopping.entity.request.pay;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Pay/CashPay")
public class PayCashCommonRequest extends BaseRequest {

    private String orderId;
    private String orderType;
    private double payAmount;
    /**
     * Nothing here derives change from the other figures. For example, payAmount 85 and
     * guestPayment 100 give changePayment 15 only if the caller computes and passes 15.
     */
    private double guestPayment;
    private double changePayment;
    private String memberId;
    private String memberName;

    /**
     * With this constructor, memberId and memberName stay null together.
     */
    public PayCashCommonRequest(String orderId, String orderType, double payAmount, double guestPayment, double changePayment) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.payAmount = payAmount;
        this.guestPayment = guestPayment;
        this.changePayment = changePayment;
    }

    /**
     * memberId and memberName sit between payAmount and the two cash figures. The shared
     * parameters therefore do not line up by position with those of the short constructor.
     */
    public PayCashCommonRequest(String orderId, String orderType, double payAmount, String memberId, String memberName, double guestPayment, double changePayment) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.payAmount = payAmount;
        this.memberId = memberId;
        this.memberName = memberName;
        this.guestPayment = guestPayment;
        this.changePayment = changePayment;
    }
}
