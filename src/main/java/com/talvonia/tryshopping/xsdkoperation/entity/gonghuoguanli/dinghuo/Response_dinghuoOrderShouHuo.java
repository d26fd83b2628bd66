package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.dinghuo;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Talvonia;

/**零售供货收货返回参数*/
public class Response_dinghuoOrderShouHuo extends BaseResponse_Talvonia {
//	Code	字符串	0  请求成功 	                1 请求失败
//	Message	字符串	信息提示
//	Data	对象			收货成功后的数据列表
}
