package com.talvonia.tryshopping.xsdkoperation.entity.gwc;

import hyl.xreabam_operation_api.base.entity.BaseRequest_Page_Talvonia;

/*
	yun_list_cart:
		获取购物车数据;
			request:
					memberId <str> 			用户id可不传
					selStatus <str> 		购物车选择状态(1选择 ,0 未选择,7全部)
					isTrunDiscount <str> 	是否计算购物卡满减活动(否 0,是 1)
					isTrunGift <str> 		是否计算购物卡赠送活动(否 0,是 1)
			response:
					code:			state/code <str> 	返回状态码
					message:		msg <str> 			返回状态说明
					errcode:		error errcode: <str> 返回错误码
					errmsg:			error errmsg: <str> 消息
					errinfo:		error errinfo <str> 说明
				data: data <json>
					selStatus:			<str> 			购物车选择状态
					isTrunGift:			<str> 			是否计算购物卡赠送活动(否 0,是 1)
					isTrunDiscount: 	<str> 			是否计算购物卡满减活动(否 0,是 1)
					totalQty:	 		<num> 			购物车数量
					totalMoney: 		<num> 			购物车总金额,还没有优惠
					ySelMoney: 			<num> 			购物车选择状态总金额,还没有优惠
					totalPromotionMoney:<num>			优惠 后金额
					totalRealMoney:		<num> 			购物车实际付款
					trunDiscount:		<num> 			是否有满减优惠
					DataLine: <json>array 购物车项目
		failure:
			同上
*/
public class Request_gwcList extends BaseRequest_Page_Talvonia {
	/**
	 * May be left null; the other documented filters come from the base request or are not sent.
	 */
	public String memberId;
}
