/*
 * Paged response for one payment order's detail: an error code, one detail object and a list of
 * attachment images.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;
import java.util.List;

/*
	openapi/zjgl/dakuanOrderDetail
		打款单详情
*/
public class Response_DaKuanOrderDetail extends BaseResponse_Page_Talvonia implements Serializable {
	public String ErrorCode;//	String	错误码
	public Bean_DataLine_dakuanOrderDetail DataLine;//	Object	数据行
	/**
	 * Serializing an instance also serializes this list, so its elements must be Serializable at
	 * runtime.
	 */
	public List<Bean_dakuanOrder_img> attachments;//	Array	附件图片数组
}
