/*
 * Holds the cart result: order totals, grouped item data in itemMap, gifts, add-on items and
 * coupons, plus member, staff, delivery, stock, document type, coupon, promotion, operator and
 * store details. Response_gwc_result carries one of these in data.
 */
package com.talvonia.tryshopping.xsdkoperation.entity.xiadanshouyin.gwc_result;

import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;

import java.util.List;

public  class Bean_Data_gwcResult{
	public double totalDiscountAmount;//非商品活动优惠汇总number
	public double totalQuantity;//商品总数量number
	public double totalAmount;//账单总金额number
	public double giveIntegral;//预期获取积分number
	public double amountActuallyPaid;//实际需要支付金额number
	public double orderDiscountAmount;//原单折扣汇总number

	/**
	 * Bean_ItemMap wraps a single Bean_MapKey, which keeps its own gift, add-on and coupon lists
	 * apart from the order-level ones below.
	 */
	public Bean_ItemMap itemMap;//票据项目分组对象object
	public List<Bean_DataLine_SearchGood2> giftProductSet;//赠品，contek同一结构
	public List<Bean_DataLine_SearchGood2> additionalItemProductSet;//换购商品接口，contek同一结构
	public List<Bean_GiveCoupons> giveCoupons;//可获得的优惠券列表arrary

	public Bean_Member member;//会员信息Object
	public Bean_OrderCustomDiscount orderCustomDiscount;//整单一折优惠Object
	public Bean_Staff staff;//导购信息Object

	public Bean_DeliveryTypeInfo deliveryTypeInfo;//配送方式Object
	public Bean_StockInfo stockInfo;//备货信息Object
	public Bean_DocTypeInfo docTypeInfo;//单据类型Object

	public Bean_CartCoupon cartCoupon;//(同创建零售单接口)优惠券Object
	public Bean_CartPromotion cartPromotion;//(同创建零售单接口)购物车的优惠Object
	/**
	 * Typed as Object, so code reading pendIds must check and cast the value it holds.
	 */
	public Object pendIds;//(同创建零售单接口)挂单ID数量Object
	public String couponId;//门店selectAvailableCoupon接口传入的优惠券ID
	public String remark;//备注

	public Bean_User user;//操作人Object
	public Bean_CartCompanyInfo cartCompanyInfo;//订单所属店铺信息Object
}
