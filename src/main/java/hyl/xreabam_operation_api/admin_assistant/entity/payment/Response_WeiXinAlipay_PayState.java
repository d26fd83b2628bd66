/*
 * Pay state response whose only own field is the rechargeInfo record, null until filled.
 */
package hyl.xreabam_operation_api.admin_assistant.entity.payment;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

public class Response_WeiXinAlipay_PayState extends BaseResponse_Talvonia {

	public Bean_RechargeInfo_WeiXinAlipay rechargeInfo;

}
