package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/*
	openapi/zjgl/pay
		资金管理打款
		返回: gid
*/
public class Request_zjglPay extends BaseRequest_TokenId_Talvonia {
		/**
		 * Refers to the purchase order or the purchase return, as selected by orderType.
		 */
		public String orderId;//	String	单批号
		public double payAmount;//	double	金额
		/**
		 * Only "1" (purchase order) and "2" (purchase return) are documented.
		 */
		public String orderType;//	String	单据类型:1.采购订单 2.采购退单
		public String payType;//	String	打款方式
		public String payDate;//	String	打款日期
		public String remark;//	String	备注

		public String receivableAccount;//	String	收款账号
		public String bankName;//	String	开户行名称
		/**
		 * Required when payType means bank transfer; attachmentIds may stay null.
		 */
		public String bankAccount;//	String	开户行账号,银行转账时必填
		public List<String> attachmentIds;//	Array	附件信息,非必填
}
