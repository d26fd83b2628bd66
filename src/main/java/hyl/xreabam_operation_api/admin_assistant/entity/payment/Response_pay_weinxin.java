/*
 * WeChat pay response carrying orderNo and tradeNo strings plus a sign info object.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.payment;

import hyl.xreabam_operation_api.admin_assistant.entity.weixin.Bean_weinxin_SignInfo;
import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_pay_weinxin extends BaseResponse_Talvonia implements Serializable{

	public String orderNo,tradeNo;
	/**
	 * Unlike the Alipay response, this is an object rather than a plain string.
	 */
	public Bean_weinxin_SignInfo signInfo;
}
