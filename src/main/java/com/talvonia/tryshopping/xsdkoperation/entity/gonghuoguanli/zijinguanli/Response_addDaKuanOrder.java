package com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.zijinguanli;

import hyl.xreabam_operation_api.base.entity.BaseResponse_Page_Talvonia;

import java.io.Serializable;

/*
	openapi/zjgl/addDakuanOrder
		添加打款单
*/
public class Response_addDaKuanOrder extends BaseResponse_Page_Talvonia implements Serializable {
	public String ErrorCode;//	String	错误码
	/**
	 * The header notes this id is needed when later submitting this order.
	 */
	public String orderId;//	String	单号id,在对该订单进行传单时需要 1校验(String)
	public String orderNo;//	String	订单编号
	public double payAmount;//	double	打款金额
}
