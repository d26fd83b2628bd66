/*
 * Paged, Serializable response for the custom account call, wrapping a single
 * Bean_customizeAccount in data.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

/*
	openapi/zjgl/customizeAccount
		自定义账号
*/
public class Response_customizeAccount extends BaseResponse_Page_Talvonia implements Serializable {
	public Bean_customizeAccount data;
}
