/*
 * Request tagged with ApiCode "System/SendMsg" whose three constructors fill more fields in turn.
 * All three set mobile, msgType and memberId, the second adds orderId, and the third also adds
 * payAmount. Any field a constructor skips keeps its Java default: null for orderId and 0.0 for
 * payAmount.
 */
package com.talvonia.tryshopping.entity.request.message;

import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.util.constants.ApiCode;

@ApiCode("System/SendMsg")
public class SendMessageRequest extends BaseRequest {

    /*
    "mobile": "",//客户手机号
	"msgType": "",//消息类型
		"OrderPay"      //订单支付消息
		"Reg"               //注册消息
	"orderId": ""                //订单Id (msgType 为OrderPay)
     */

    private String mobile;
    private String msgType;
    private String memberId;
    private String orderId;
    /**
     * Stays 0.0 unless the five-argument constructor is used.
     */
    private double payAmount;

    public SendMessageRequest(String mobile, String msgType, String memberId) {
        this.mobile = mobile;
        this.msgType = msgType;
        this.memberId = memberId;
    }

    /**
     * orderId comes before memberId here, and both are strings, so swapping them still compiles.
     */
    public SendMessageRequest(String mobile, String msgType, String orderId, String memberId) {
        this.mobile = mobile;
        this.msgType = msgType;
        this.orderId = orderId;
        this.memberId = memberId;
    }

    public SendMessageRequest(String mobile, String msgType, String orderId, double payAmount, String memberId) {
        this.mobile = mobile;
        this.msgType = msgType;
        this.orderId = orderId;
        this.memberId = memberId;
        this.payAmount = payAmount;

    }
}
