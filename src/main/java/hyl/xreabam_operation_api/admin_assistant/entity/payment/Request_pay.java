package hyl.xreabam_operation_api.admin_assistant.entity.payment;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 * Payment request for one order; payAmount is a double, so it carries binary rounding.
 */
public class Request_pay extends BaseRequest_TokenId_Talvonia {

	/**
	orderId	订单号
	orderType	订单类型
	payMsgCode	付款渠道
	payType	付款方式
	payAmount	付款金额
	 */
	public String orderId,orderType,payMsgCode,payType;
	/**
	 * Sent as a floating value, e.g. 0.1 is not held exactly.
	 */
	public double payAmount;
}
