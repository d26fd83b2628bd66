package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/*
	modifyOrderPayAmount
		订单修改支付金额
	
			Request:
				orderId: 		<str>
				orderType: 		<str> 			单据类型;1采购订单,2采购单退单
				payAmount: 		<number> 		总支付金额
				paySubcategory:		<json>array 	支付分类
						payType: 			<str> 		:1.现金，2：微信，3：支付宝，4：银联刷卡，5：银企联，6：余额支付，7：信用支付（挂帐），8：上门自提 9银行转账
						payFee:				<number> 	:支付分类的金额
			
			Response:
				成功：
						code:
						message:
						errcode:
						errmsg:
						errinfo:
				失败：
						同上
*/
public class Response_zjglPay2 extends BaseResponse_Talvonia {
	/**
	 * Typed data part of the reply; on failure the reply carries the same fields as on success.
	 */
	public Bean_Data_pay2 data;
	
	/**
	 * Server-side error stack text for diagnosis, not meant for display.
	 */
	public String exceptionStackInfo;
}
