package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

/**
 * Has no fields of its own; the result comes back through the paged base response.
 */
public class Response_shouhuoForDinghuo extends BaseResponse_Page_Talvonia {
//	Code	字符串	0  请求成功 	                1 请求失败
//	Message	字符串	信息提示
//	Data	对象	    订货详情
}
