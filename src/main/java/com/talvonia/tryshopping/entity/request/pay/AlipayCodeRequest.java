/*
 * Holds order id, order type, amount and an optional member pair for the Business/Pay/AliQrPay
 * route.
 */
package com.talvonia.tryshopping.entity.request.pay;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Pay/AliQrPay")
public class AlipayCodeRequest extends BaseRequest {
    /**
     * The fields are public, so callers may fill them directly after using the empty constructor.
     */
    public String orderId;
    public String orderType;
    public double payAmount;
    public String memberId;
    public String memberName;//id和name要同时存在或者同时不存在


    /**
     * Leaves every field at its default: null for the Strings and 0.0 for payAmount.
     */
    public AlipayCodeRequest() {
    }

    public AlipayCodeRequest(String orderId, String orderType, double payAmount, String memberId, String memberName) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.payAmount = payAmount;
        this.memberId = memberId;
        this.memberName = memberName;
    }

}
