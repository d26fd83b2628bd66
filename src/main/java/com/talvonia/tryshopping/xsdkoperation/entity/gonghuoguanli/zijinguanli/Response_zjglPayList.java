package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/*
	openapi/zjgl/payType/list
		资金管理支付方式列表
		data	<json>
	
	data	
		typeCode	<str>
		typeName	<str>支付方式名称”1”银行转账”，”2”支付宝”等。

*/
public class Response_zjglPayList extends BaseResponse_Talvonia {
	public String exceptionStackInfo;//	<str>	错误堆栈信息
	
	/**
	 * Holds typeCode and typeName pairs; typeCode is the value sent as payType.
	 */
	public Bean_Data_paylist data;//	<json>	数据集
}
