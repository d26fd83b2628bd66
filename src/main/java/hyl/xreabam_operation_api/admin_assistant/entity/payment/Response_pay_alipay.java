/*
 * Alipay pay response with orderNo, tradeNo and signInfo, all kept as plain strings.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.payment;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

import java.io.Serializable;

public class Response_pay_alipay extends BaseResponse_Talvonia implements Serializable{

	public String orderNo,tradeNo,signInfo;
}
