/*
 * Card payment request for Business/Pay/CardPay, carrying order, amount and an optional member
 * pair. Only the longer constructor also sets the card track data.
 */
package com.talvonia.tryshopping.entity.request.pay;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Pay/CardPay")
public class NBoxRequest extends BaseRequest {
    private String orderId;
    private String orderType;
    private double payAmount;
    private String memberId;//领取一卡通时，memberId和memberName需要同时存在或者同时不存在
    private String memberName;//领取一卡通时，memberId和memberName需要同时存在或者同时不存在
    private String cardNumber;//cardNumber格式:Track2,Track3

    /**
     * With this constructor, cardNumber stays null.
     */
    public NBoxRequest(String orderId, String orderType, double payAmount, String memberId, String memberName) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.payAmount = payAmount;
        this.memberId = memberId;
        this.memberName = memberName;
    }

    /**
     * The card number must already be in the Track2,Track3 form noted on the field. The
     * constructor neither splits nor checks it, and it takes the member pair as given.
     */
    public NBoxRequest(String orderId, String orderType, double payAmount, String memberId, String memberName, String cardNumber) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.payAmount = payAmount;
        this.memberId = memberId;
        this.memberName = memberName;
        this.cardNumber = cardNumber;
    }
}
