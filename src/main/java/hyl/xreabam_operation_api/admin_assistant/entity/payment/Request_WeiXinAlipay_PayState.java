/*
 * Pay state query request adding one tradeNo string, null until set, to the inherited request
 * fields.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.payment;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/**
 微信/支付宝 支付情况查询
 */
public class Request_WeiXinAlipay_PayState  extends  BaseRequest_TokenId_Talvonia{

	public String tradeNo	;
}
