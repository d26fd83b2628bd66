/*
 * Paged response for the payment order list: an error code plus one Bean_DataLine_dakuanOrder per
 * row.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.util.List;

/*
	openapi/zjgl/dakuanOrderList
		打款单列表
*/
public class Response_DaKuanOrderList extends BaseResponse_Page_Talvonia {
	public String ErrorCode;//	String	错误码
	public List<Bean_DataLine_dakuanOrder> DataLine;//	Array	数据行
	
}
