package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

import java.util.List;

/*
	openapi/zjgl/addDakuanOrder
		添加打款单
*/
public class Request_addDakuanOrder extends BaseRequest_TokenId_Talvonia {
		/**
		 * Amount of this payment slip; a primitive double, so it serializes as 0 when left unset
		 * rather than being omitted.
		 */
		public double payAmount;//	double	金额
		public String payType;//	String	打款方式(1.银行转账2.支付宝3.微信),传编号
		public String payDate;//	String	打款日期(yyyy-MM-dd HH:mm:ss)
		public String remark;//	String	备注
		public String receivableAccount;//	String	销售账号
		public String bankName;//	String	开户行名称
		/**
		 * Required when payType is the bank transfer code "1"; it may be left empty for the other
		 * methods.
		 */
		public String bankAccount;//	String	开户行账号,银行转账时此字段必填

		public List<String> attachmentIds;//	Array	附件ids
}
