/*
 * Payment result request whose only own field is a gid.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseRequest_TokenId_Talvonia;

/*
	openapi/zjgl/payResult
		打款结果
*/
public class Request_zjglPayResult extends BaseRequest_TokenId_Talvonia {
	/**
	 * Same field name as the gid in Response_zjglPay.
	 */
	public String gid;//		String	
}
