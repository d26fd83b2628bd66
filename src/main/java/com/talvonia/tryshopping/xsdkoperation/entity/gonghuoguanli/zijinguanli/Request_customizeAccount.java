/*
 * Paged request for the custom account call, adding an account id and a supplier id.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/*
	openapi/zjgl/customizeAccount
		自定义账号
*/
public class Request_customizeAccount extends BaseRequest_Page_Talvonia {
	public String accountId;//	String	账号
	public String companyId;//	String	供货商id
}
