package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/*
	openapi/zjgl/payType/list
		资金管理支付方式列表
		参数：
	
	返回:
		code	String
		message	String
		ErrorCode	String
		data	Bean_Data_paylist	数据集
		ret	String
		
		成功
			code=1
			message=查询支付方式成功！
			ErrorCode=null
			
			data.[0].typeCode=1
						.typeName=银行转账
			[1].typeCode=2
						.typeName=支付宝
			[2].typeCode=3
						.typeName=微信
*/
public class Request_zjglPayList extends BaseRequest_TokenId_Talvonia {
	/**
	 * Optional; the documented response lists codes 1 bank transfer, 2 Alipay and 3 WeChat.
	 */
	public String payType;
}
