package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/*
	openapi/zjgl/shouKuanZhangHuList
		收款账户列表

	返回
	code 	String 	 
	message 	String 	 
	DataLine 	java.util.List 	数据行
	ErrorCode 	String 	错误码

*/
public class Request_shoukuanZhangHuList extends BaseRequest_TokenId_Talvonia {
	
}
