/*
 * Payment result response with an error code and one DataInfo object.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/*
	openapi/zjgl/payResult
		打款结果
*/
public class Response_zjglPayResult extends BaseResponse_Talvonia {
	public String ErrorCode;//	String	错误码
	
	/**
	 * A single object, not a list, despite the row comment.
	 */
	public Bean_DataInfo_zjglPayResult DataInfo;//	Object	数据行
}
