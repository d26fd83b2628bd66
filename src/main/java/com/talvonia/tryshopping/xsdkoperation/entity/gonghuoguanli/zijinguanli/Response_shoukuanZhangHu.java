/*
 * Paged response for the receiving account list, with an error code and one
 * Bean_DataLine_shouKuanZhangHu per row.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/*
	openapi/zjgl/shouKuanZhangHuList
		收款账户列表
*/
public class Response_shoukuanZhangHu extends BaseResponse_Page_Talvonia {
	public String ErrorCode;//	String	错误码
	public List<Bean_DataLine_shouKuanZhangHu> DataLine;//	Array	数据行
}
