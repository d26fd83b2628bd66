/*
 * Response to the pay call, carrying a gid plus the aliPaySign and wxPaySign objects.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/*
	openapi/zjgl/pay
		资金管理打款
*/
public class Response_zjglPay extends BaseResponse_Talvonia {
	/**
	 * Shares its name with the gid sent in Request_zjglPayResult.
	 */
	public String gid;//	String	
	
	public Bean_zjglPay_PayInfo_aliPay aliPaySign;//	Object	
	public Bean_zjglPay_PayInfo_weixin wxPaySign;//	Object	
}
