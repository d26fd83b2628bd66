package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**
 * Only Code and Message come back, both held in the base response.
 */
public class Response_dinghuoOrderCancel extends BaseResponse_Talvonia {
//	Code	字符串	0  请求成功 	                1 请求失败
//	Message	字符串	信息提示
}
