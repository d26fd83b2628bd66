package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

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
public class Request_zjglPay2 extends BaseRequest_TokenId_Talvonia {
	public String orderId;
	public String orderType;
	/**
	 * Total amount to be paid, which the per-category payFee entries are meant to make up.
	 */
	public double payAmount;
	/**
	 * Carries a JSON array string of {payType, payFee} entries, not a list object, so callers
	 * serialize it before sending.
	 */
	public String paySubcategory;
}
