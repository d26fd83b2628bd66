/*
 * Funds list response whose only own field is a company summary object.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/*
	openapi/zjgl/list
		资金管理列表
*/
public class Response_zijinguanliList extends BaseResponse_Talvonia {
	public Bean_Syscompany_zjglList Syscompany;//	Object	公司,账总账数
	
}
