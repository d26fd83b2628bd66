/*
 * Carries order, order type, amount and member pair for the Business/Pay/WxScanPay route.
 */
package com.talvonia.tryshopping.entity.request.pay;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("Business/Pay/WxScanPay")
public class PayWXCommonRequest extends BaseRequest {

    private String orderId;// 订单编号
    private String orderType;// 0 现款单 1 预收款单 2 装修单 3 赏金单
    private double payAmount;// 支付金额
    private String memberId;// 会员id 注意二者必须都传 或者都不传
    private String memberName;// 会员姓名

    /**
     * All five values are required positional arguments, stored as given. Keeping the two member
     * fields both set or both absent is left to the caller.
     */
    public PayWXCommonRequest(String orderId,String orderType,double payAmount,String memberId,String memberName) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.payAmount = payAmount;
        this.memberId = memberId;
        this.memberName = memberName;
    }

}
